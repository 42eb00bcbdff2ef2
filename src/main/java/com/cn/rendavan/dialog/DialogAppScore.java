/*
 * Shows a dialog with three choices that are reported through setShoreListener: the yes button
 * passes "1", the feedback button passes "0", and the no button calls setShoreDismiss. Each click
 * dismisses the dialog right after the callback. The width is forced to the screen width.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogAppScore extends BaseDialog implements View.OnClickListener {

    Context context;
    String tip;
    View view;
    TextView tvYes, tvNo, tvTip, tv_feedback;
    setShoreListener setShoreListener;

    /**
     * The owner's callback must be set before any button is tapped, because onClick calls it
     * without a null check.
     */
    public interface setShoreListener {
        void setShoreActivity(String state);

        void setShoreDismiss();
    }

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogAppScore(Context context, String tip) {
        super(context);
        this.context = context;
        this.tip = tip;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The width is replaced with the screen width from the application's formatter, while the
        // height still wraps the content.
        lp.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_app_score, null, false);
        tvYes = view.findViewById(R.id.tvYes);
        tvNo = view.findViewById(R.id.tvNo);
        tvTip = view.findViewById(R.id.tvTip);
        tv_feedback = view.findViewById(R.id.tv_feedback);
        tvYes.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        addContentView(view, lp);
    }

    @Override
    public void onClick(View v) {
        // Each branch notifies the owner before calling dismiss, so the owner receives the choice
        // while the dialog is still showing.
        switch (v.getId()) {
            case R.id.tvYes:
                setShoreListener.setShoreActivity("1");
                dismiss();
                break;
            case R.id.tv_feedback:
                setShoreListener.setShoreActivity("0");
                dismiss();
                break;
            case R.id.tvNo:
                setShoreListener.setShoreDismiss();
                dismiss();
                break;
        }
    }
}
