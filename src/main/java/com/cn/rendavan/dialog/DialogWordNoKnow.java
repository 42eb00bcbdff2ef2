/*
 * Shows a cancel/confirm prompt whose texts all come from the dialog_word_noknow layout. Cancel
 * only closes the dialog. Confirm notifies the listener with no arguments and then closes it. The
 * content is as wide as its parent and as tall as the layout needs.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class DialogWordNoKnow extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tv_cancle,tv_shore;
    View view;
    setShoreListener setShoreListener;


    /**
     * Fired only by the confirm button; cancel never reaches it.
     */
    public interface setShoreListener{
        void setShoreActivity();
    }

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }
    public DialogWordNoKnow(Context context){
        super(context);
        this.context = context;
        initUI();
    }


    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_word_noknow,null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancle:
                dismiss();
                break;
            // The listener runs before dismiss, so the caller's handler executes while the dialog
            // is still showing. It must be registered before the user can tap here.
            case R.id.tv_shore:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }
}
