/*
 * A two-button dialog built from layout_updatemess_dailog that forwards a tap on the commit box to
 * sure() and a tap on the cancel box to quexiao(). show(String) stores a JSON response string in
 * resMess. initdata then reads result.data from it and sets both boxes visible, with a fixed
 * commit label. onCreate does not call initdata, so the caller must call it after show(), once the
 * views exist and resMess holds the text.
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

import org.json.JSONObject;

public class UpDataErroDialog extends AlertDialog {

    private String resMess;

    Context context;

    private LinearLayout quxiao;
    private LinearLayout queding;

    private TextView mTextViewQueDing;
    /**
     * Called without a null check from both boxes, so it must be set before the dialog is tapped.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public interface APPChoosePayWayListener {
        void sure();
        void quexiao();
    }

    public UpDataErroDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UpDataErroDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_updatemess_dailog);

         // Only the commit text view is kept, because initdata relabels it; the cancel label stays
         // as the layout sets it.
         queding = findViewById(R.id.messageDialog_commitBox);
         quxiao = findViewById(R.id.messageDialog_cancelBox);
         mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.sure();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.quexiao();
            }
        });

    }

    /**
     * Must run before initdata, which parses resMess.
     */
    public void show(String mess) {
        this.resMess = mess;
        super.show();
    }

    public void initdata() {
        // Walks from the top-level object to "result" and then to "data"; isforce and versionnum
        // are read from that inner object through JsonHandle.
        JSONObject result = JsonHandle.getJSON(JsonHandle.getJSON(JsonHandle.getJSON(resMess), "result"), "data");
        int isforce = JsonHandle.getInt(result, "isforce");

        int versionnum = JsonHandle.getInt(result, "versionnum");

        // Both boxes are made visible, whatever visibility the layout gave them; this needs
        // onCreate to have run, or queding and quxiao are still null.
        queding.setVisibility(View.VISIBLE);
        quxiao.setVisibility(View.VISIBLE);
        mTextViewQueDing.setText("结束对话");

    }

}
