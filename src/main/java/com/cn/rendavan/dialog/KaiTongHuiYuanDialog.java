/*
 * Shows a membership prompt whose confirm box routes the user by login state. Logged-in users go
 * to BeiDanCiGouMaiJinBiActivity with a bundle of fixed flags, the language id and the wid set
 * through setdata; everyone else goes to PhoneLoginActivity. In both cases the dialog then closes,
 * and cancel only closes it. setdata must be called before the confirm tap, or the bundle carries
 * a null wid.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiGouMaiJinBiActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.util.SpUtil;

/**
 * 开通会员弹窗
 */
public class KaiTongHuiYuanDialog extends AlertDialog {


    Context context;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    /**
     * Passed to the purchase screen under "wid". It stays null until setdata is called.
     */
    private String wid;
    private LinearLayout queding, quxiao;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        mAPPChoosePayWayListener = appChoosePayWayListener;
    }

    public KaiTongHuiYuanDialog(Context context) {
        super(context);
        this.context = context;
    }

    public KaiTongHuiYuanDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_kaitonghuiyuan_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read at tap time, not when the dialog is built, so a login made
                // while the dialog is showing is seen.
                if (User.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    // "type" carries the current language id from SpUtil. The other values are
                    // constants fixed here, including needgoold as "-1".
                    bundle.putString("type", SpUtil.getLanguageId());
                    bundle.putString("jumptype", "0");
                    bundle.putString("showstatus", "0");
                    bundle.putString("goumaitype", "0");
                    bundle.putString("wid", wid);
                    bundle.putString("needgoold", "-1");
                    PassagewayHandler.jumpActivity(context, BeiDanCiGouMaiJinBiActivity.class, bundle);


                } else {
                    PassagewayHandler.jumpActivity(context, PhoneLoginActivity.class);
                }

                // Runs after either branch, so the dialog closes whether or not the user was
                // logged in.
                dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    /**
     * Can be called before or after show, because the value is read only inside the click handler.
     */
    public void setdata(String wid) {
        this.wid = wid;
    }

    public interface APPChoosePayWayListener {

        public void sure();

        public void quexiao();
    }

}
