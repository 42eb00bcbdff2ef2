/*
 * Builds a confirm dialog from the dialog_save layout with three tappable views: a close icon, a
 * cancel text and a confirm text. The constructor inflates and wires everything through initUI, so
 * the caller only has to register a setShoreListener before the user taps cancel or confirm.
 * Cancel goes to setonFinishActivity and confirm goes to setShoreActivity, and each is followed by
 * dismiss. The close icon dismisses without notifying the listener.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogSave extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle,tv_shore;
    View view;
    Context context;
    ImageView ivDiss;

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    setShoreListener setShoreListener;

    public DialogSave(Context context) {
        super(context);
        this.context=context;
        initUI();
    }
    private void initUI(){
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The width is replaced with the full screen width from the application formatter, so the
        // MATCH_PARENT set above becomes a fixed pixel value.
        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dialog_save,null,false);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        tv_shore=view.findViewById(R.id.tv_shore);
        ivDiss=view.findViewById(R.id.ivDiss);

        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        ivDiss.setOnClickListener(this);


        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivDiss:
                dismiss();
                break;
            case R.id.tv_cancle:
                // The listener is called before dismiss, so the caller's callback runs while the
                // dialog is still showing.
                setShoreListener.setonFinishActivity();
                dismiss();
                break;
            case R.id.tv_shore:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }


    /**
     * Callback pair for the two text choices; the close icon invokes neither.
     */
    public interface setShoreListener{
        void setShoreActivity();
        void setonFinishActivity();
    }
}
