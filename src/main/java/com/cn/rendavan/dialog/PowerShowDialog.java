/*
 * Asks the user about app permissions. The confirm box hands off to
 * PermissionPageUtils.jumpPermissionPage with the dialog's context, and the cancel box closes the
 * dialog. Views are bound in onCreate, so initdata can only run after the dialog has been shown.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.handlers.JsonHandle;
import com.cn.rendavan.tools.PermissionPageUtils;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.OSHelper;

import org.json.JSONObject;

public class PowerShowDialog extends AlertDialog {
    private LinearLayout queding;
    private LinearLayout quxiao;
    private TextView mTextViewQueDing;
    Context context;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }

    public PowerShowDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PowerShowDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_powershow_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        // The dialog is not dismissed here, so it is still showing when the user comes back from
        // the permission page.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定
                LogUtil.e("shuchuquanxian", "0");

                OSHelper mOSHelper = new OSHelper();
                LogUtil.e("shuchuquanxian", "7");

                PermissionPageUtils pageUtils = new PermissionPageUtils(context);
                pageUtils.jumpPermissionPage();

            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });
    }


    private String resMess;

    /**
     * Keeps the response text so initdata can parse it later; on the first show this triggers
     * onCreate.
     */
    public void show(String resMess) {
        this.resMess = resMess;
        super.show();
    }


    /**
     * Walks the parsed resMess through result and then data to read isforce and versionnum. It
     * then makes both boxes visible and sets the commit text to "结束对话". queding, quxiao and
     * mTextViewQueDing are assigned in onCreate, so this must run after the first show.
     */
    public void initdata() {
        JSONObject result = JsonHandle.getJSON(resMess);

        JSONObject items = JsonHandle.getJSON(result, "result");
        JSONObject jsonData = JsonHandle.getJSON(items, "data");
        int isforce = JsonHandle.getInt(jsonData, "isforce");
        int versionnum = JsonHandle.getInt(jsonData, "versionnum");

        queding.setVisibility(View.VISIBLE);
        quxiao.setVisibility(View.VISIBLE);
        mTextViewQueDing.setText("结束对话");
    }
}
