/*
 * Yes/no dialog that shows a tip supplied by the caller, inflated from dialog_shuati. Yes maps to
 * setShoreActivity and no maps to setShoreDismiss on the listener, and both paths then dismiss.
 * There is no close icon, so every tap on a button reports a choice.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogShuaTi extends BaseDialog implements View.OnClickListener{
    View view;
    Context context;
    TextView tvYes;
    TextView tvNo;
    TextView tvTip;

    String tip;

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    setShoreListener setShoreListener;


    public DialogShuaTi(Context context,String tip) {
        super(context);
        this.context=context;
        this.tip=tip;
        initUI();
    }


    private void initUI(){
        // The WRAP_CONTENT width here is replaced by the screen width just below, so the dialog
        // spans the screen like the MATCH_PARENT dialogs.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dialog_shuati,null,false);
        tvYes=view.findViewById(R.id.tvYes);
        tvNo=view.findViewById(R.id.tvNo);
        tvTip=view.findViewById(R.id.tvTip);
        // The tip is copied into the view during construction; changing the field afterward does
        // not update the text on screen.
        tvTip.setText(tip);

        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);


        addContentView(view,layoutParams);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvYes:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            case R.id.tvNo:
                // No is also reported to the listener instead of only dismissing, so the caller
                // can react to the refusal.
                setShoreListener.setShoreDismiss();
                dismiss();
                break;
        }
    }



    public interface setShoreListener{
        void setShoreActivity();
        void setShoreDismiss();
    }
}
