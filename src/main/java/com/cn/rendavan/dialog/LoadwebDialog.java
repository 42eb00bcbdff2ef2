/*
 * Shows a loading overlay for the layout_web_loading view. The constructor fixes the window to the
 * full display size, with no dimming and full opacity. show() checks the context before
 * displaying.
 */
package com.cn.rendavan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cn.rendavan.R;

/**
 * 加载框
 */
public class LoadwebDialog extends Dialog {
    private LayoutInflater inflater;
    private Context mContext = null;
    private WindowManager.LayoutParams lp;

    public LoadwebDialog(final Context context, int theme) {
        // The dialog is fixed to R.style.DialogTheme; the theme parameter has no effect.
        super(context, R.style.DialogTheme);
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.layout_web_loading, null);

        setContentView(convertView);
        lp = this.getWindow().getAttributes();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth();
        lp.height = d.getHeight();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.0f;
        lp.alpha = 1.0f;
        this.getWindow().setAttributes(lp);
        // The back key can dismiss the overlay.
        this.setCancelable(true);
    }


    @Override
    public void show() {
        // Only a non-finishing Activity keeps the overlay on screen. For any other context it is
        // shown and immediately dismissed.
        if (Activity.class.isAssignableFrom(mContext.getClass())) {
            if (!((Activity) mContext).isFinishing()) {
                super.show();
            }
        } else {
            super.show();
            this.dismiss();
        }
    }

}
