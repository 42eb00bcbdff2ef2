/*
 * Confirmation dialog that shows a given title and explanation with cancel and confirm buttons. A
 * tap reports 0 for cancel or 1 for confirm to setShoreListener and then dismisses the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

/**
 * 退出登录提醒
 */
public class DialogLogOut extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tv_cancle, tv_shore, tvTip, tvExplain;
    private String title, content;

    /**
     * onClick calls this listener directly, so it has to be set before either button can be
     * tapped.
     */
    setShoreListener setShoreListener;
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }
    View view;

    /**
     * The view is built at once in initUI, so title and text are fixed at construction.
     */
    public DialogLogOut(Context context, String tittle, String explain) {
        super(context);
        this.context = context;
        this.title = tittle;
        this.content = explain;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_logout_view, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tvExplain = view.findViewById(R.id.tvExplain);
        tvTip = view.findViewById(R.id.tvTip);
        tvTip.setText(title);
        tvExplain.setText(content);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, lp);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it sees the dialog still showing.
        switch (v.getId()) {
            case R.id.tv_cancle:
                setShoreListener.setShoreActivity(0);
                dismiss();
                break;
            case R.id.tv_shore:
                setShoreListener.setShoreActivity(1);
                dismiss();
                break;
        }
    }

    /**
     * Receives 0 for cancel and 1 for confirm.
     */
    public interface setShoreListener {
        void setShoreActivity(int value);
    }

}
