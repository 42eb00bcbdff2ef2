/*
 * Offers three ordering choices and forwards each tap straight to the listener without closing the
 * dialog. The views exist only after onCreate runs on the first show, and the listener must
 * already be set by then because every tap calls it directly.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class PaiXuDialog extends AlertDialog {
    EditText mNum;
    private LinearLayout quxiao;
    private LinearLayout queding;
    private TextView suiji;
    private TextView daoxu;
    private TextView zhengxu;
    Context context;

    public void setAPPChoosePayWayListener(PaiXuDialog.APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    private PaiXuDialog.APPChoosePayWayListener mAPPChoosePayWayListener;

    /**
     * Per the click comments, zhengxu means ascending (升) and daoxu means descending (降); suiji is
     * the third choice.
     */
    public interface APPChoosePayWayListener {
        void zhengxu();

        void daoxu();

        void suiji();

    }

    public PaiXuDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PaiXuDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up here rather than in the constructor, so they are only available
        // after the dialog has been shown.
        setContentView(R.layout.layout_paixu_dailog);
        zhengxu = findViewById(R.id.zhengxu);
        daoxu = findViewById(R.id.daoxu);
        suiji = findViewById(R.id.suiji);
        zhengxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //升
                mAPPChoosePayWayListener.zhengxu();
            }
        });
        daoxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //降
                mAPPChoosePayWayListener.daoxu();
            }
        });
        suiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.suiji();
            }
        });
        initdata();
    }

    private String resMess;

    /**
     * Stores the text, then shows the dialog; on the first show this triggers onCreate.
     */
    public void show(String resMess) {
        this.resMess = resMess;
        super.show();
    }


    public void initdata() {

    }
}
