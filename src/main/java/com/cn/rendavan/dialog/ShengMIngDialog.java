/*
 * Shows a themed text dialog with a confirm button that reports to a registered listener. The body
 * text is handed to showDialog and displayed by setShengMing.
 */
package com.cn.rendavan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;

public class ShengMIngDialog extends Dialog {
    private TextView mshengming;
    private String res;
    private TextView mSure;
    public ShengMIngDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.shengming_dialog);
        setCanceledOnTouchOutside(false);
        mshengming = findViewById(R.id.shengming);
        mSure = findViewById(R.id.queding);
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.sure();
            }
        });

    }
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    /**
     * Shows the dialog first and only then keeps the text. The body stays unchanged until
     * setShengMing is called afterwards.
     */
    public void showDialog(String res) {
        super.show();
        this.res = res;
    }

    public void show() {
        super.show();
    }

    public void setShengMing() {
        if (res == null || "".equals(res)) {
            return;
        }
        // Turns each "|" into a blank line, so "a|b" is shown as a, an empty line, then b. Null or
        // empty text leaves the body as it was.
        this.res = res.replace("|", "\n\n");
        mshengming.setText(res);
    }

    public void disMissDialog() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    public interface APPChoosePayWayListener {
        void sure();
        void quexiao();
    }
}
