/*
 * Edit/publish prompt with two outcomes reported to one listener: cancel calls setonFinishActivity
 * and confirm calls setShoreActivity, and both then dismiss the dialog. Because either button
 * invokes the listener, one must be registered through setShoreListener before the dialog is
 * shown.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

//编辑 发布弹窗
public class DialogEditTip extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView  tv_shore;
    Context context;
    View view;
    setShoreListener setShoreListener;

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogEditTip(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // The pixel width comes from the application formatter's screen width.
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dialog_edit_tip, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancle) {
            // Cancel does more than close here: it notifies the listener first, then dismisses.
            setShoreListener.setonFinishActivity();
            dismiss();

        } else if (i == R.id.tv_shore) {
            // Confirm calls setShoreActivity before dismissing, so the callback runs while the
            // dialog is still visible.
            setShoreListener.setShoreActivity();
            dismiss();

        }
    }

    public interface setShoreListener {
        void setShoreActivity();
        void setonFinishActivity();
    }

}
