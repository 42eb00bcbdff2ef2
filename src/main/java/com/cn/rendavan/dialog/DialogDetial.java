/*
 * Shows a two-button confirmation dialog. Cancel only closes it; confirm calls the registered
 * setShoreListener and then closes it. onClick calls the listener without checking it, so callers
 * register one through setShoreListener before showing the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogDetial extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView  tv_shore;
    Context context;
    View view;
    setShoreListener setShoreListener;

    public void setShoreListener(DialogDetial.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogDetial(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    /**
     * The layout is inflated with no parent and added through addContentView with screen-width
     * params, which fixes its width to the screen width.
     */
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dialog_detial, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons. The branch is chosen by view id, and any other id does
        // nothing.
        int i = v.getId();
        if (i == R.id.tv_cancle) {
            dismiss();

        } else if (i == R.id.tv_shore) {
            // The listener runs before dismiss, so its work happens while the dialog is still
            // showing.
            setShoreListener.setShoreActivity();
            dismiss();

        }
    }

    public interface setShoreListener {
        void setShoreActivity();
    }

}
