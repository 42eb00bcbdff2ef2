/*
 * Shows a full-screen loading overlay. The constructor inflates layout_loading, exposes its
 * progress bar and text view as public fields, and stretches the window over the whole display
 * without dimming. show() keeps the overlay up only for an Activity context that is not finishing.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn.rendavan.R;

/**
 * 加载框
 */
public class LoadDialog extends Dialog {
    /**
     * Public so callers can change the spinner and the loading text after construction.
     */
    public ProgressBar progressBar;
    public TextView tv_loadtxt;
    private LayoutInflater inflater;
    private Context mContext = null;
    private WindowManager.LayoutParams lp;

    public LoadDialog(final Context context, int theme) {
        // The window always takes R.style.DialogTheme; the theme argument is not passed on.
        super(context, R.style.DialogTheme);
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.layout_loading, null);

        progressBar = convertView.findViewById(R.id.progress);
        tv_loadtxt = convertView.findViewById(R.id.tv_loadtxt);

        setContentView(convertView);
        lp = this.getWindow().getAttributes();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        lp.width = d.getWidth();
        lp.height = d.getHeight();
        lp.gravity = Gravity.CENTER;
        // A dim amount of 0 leaves the screen behind undarkened, and alpha 1 keeps the overlay
        // window fully opaque.
        lp.dimAmount = 0.0f;
        lp.alpha = 1.0f;
        this.getWindow().setAttributes(lp);
        setCancelable(true);

    }


    @Override
    public void show() {
        // This test is the same as instanceof Activity. A finishing Activity gets no dialog, so no
        // window is added to a closing screen. Any other context shows the dialog and dismisses it
        // at once, so it never stays up.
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
