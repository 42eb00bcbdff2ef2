/*
 * Two-button confirm dialog inflated from dialog_save_out, with the same cancel and confirm
 * callbacks as the other save dialogs. The constructor stores the type and builds the UI at once.
 * Unlike the subtitle variant, the tip text is whatever the layout defines, because tvTip is
 * looked up but never given text here.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogSaveOut extends BaseDialog implements View.OnClickListener{
    TextView tv_cancle,tv_shore,tvTip;
    View view;
    Context context;



    int type;




    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    setShoreListener setShoreListener;

    public DialogSaveOut(Context context, int type) {
        super(context);
        this.context=context;
        this.type=type;
        initUI();
    }
    private void initUI(){
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Full screen width in pixels replaces the MATCH_PARENT width set above.
        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dialog_save_out,null,false);
        tvTip=view.findViewById(R.id.tvTip);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        tv_shore=view.findViewById(R.id.tv_shore);

        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);


        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                // Cancel does not close silently: it notifies setonFinishActivity before
                // dismissing.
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
     * Two callbacks, one for each text button, each invoked just before the dialog dismisses.
     */
    public interface setShoreListener{
        void setShoreActivity();
        void setonFinishActivity();
    }
}
