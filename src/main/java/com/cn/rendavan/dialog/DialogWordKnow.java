/*
 * Shows a two-button dialog from dialog_word_know, where tv_shore runs the setShoreListener
 * callback and then dismisses, and tv_cancle only dismisses. No screen width is applied to the
 * params, so the content keeps MATCH_PARENT width.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class DialogWordKnow extends BaseDialog implements View.OnClickListener{
    View view;
    TextView tv_cancle,tv_shore;
    Context context;
    /**
     * Called from onClick without a null check, so it must be set before tv_shore can be tapped.
     */
    DialogWordKnow.setShoreListener setShoreListener;

    public void setShoreListener(DialogWordKnow.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogWordKnow(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    /**
     * 描述：初始化界面
     */
    private void initUI() {
        RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_word_know, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, childParams);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The callback runs before dismiss, so the dialog is still showing
        // while the callback executes.
        switch (v.getId()){
            case R.id.tv_shore:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    public interface setShoreListener{
        void setShoreActivity();
    }
}
