/*
 * Presents a two-button confirm dialog whose layout is picked by SpUtil.isDarkModeUi() when initUI
 * runs from the constructor. The dialog is its own click listener, and onClick tells the buttons
 * apart by view id. tv_cancle only dismisses. tv_shore first calls the registered setShoreListener
 * and then dismisses, so the caller hears only about a confirm.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.SpUtil;

public class AiResetDialog extends BaseDialog implements View.OnClickListener  {
    View view;
    Context context;
    TextView tv_cancle;
    TextView tv_shore;
    TextView tvExplain;
    TextView tvTip;
    private String title;
    private String content;
    public interface setShoreListener{
        void setShoreActivity();
    }
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }
    setShoreListener setShoreListener;

    public AiResetDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        initUI();
    }
    private void initUI() {
        // Unlike most sibling dialogs, the width is left at MATCH_PARENT instead of being set to
        // the screen width.
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (SpUtil.isDarkModeUi()) {
            view = getLayoutInflater().inflate(R.layout.dialog_ai_reset, null, false);
        } else {
            view = getLayoutInflater().inflate(R.layout.dialog_ai_resetl, null, false);
        }
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tvExplain = view.findViewById(R.id.tvExplain);
        tvTip = view.findViewById(R.id.tvTip);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, rlParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_shore:
                // Called without a null check, so setShoreListener must be set before the dialog
                // is shown; the callback runs before dismiss, while the dialog is still on screen.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }

    }
}
