/*
 * Yes/no dialog with the same flow and callbacks as DialogShuaTi, but inflated from
 * dialog_shuati_yes. The tip passed to the constructor fills tvTip once. Yes calls
 * setShoreActivity and no calls setShoreDismiss on the listener, and each then dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogShuaTiYes extends BaseDialog implements View.OnClickListener{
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


    public DialogShuaTiYes(Context context, String tip) {
        super(context);
        this.context=context;
        this.tip=tip;
        initUI();
    }


    private void initUI(){
        // The WRAP_CONTENT width is overwritten with the screen width on the next statement.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dialog_shuati_yes,null,false);
        tvYes=view.findViewById(R.id.tvYes);
        tvNo=view.findViewById(R.id.tvNo);
        tvTip=view.findViewById(R.id.tvTip);
        // The tip is applied once here; later changes to the field are not reflected on screen.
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
                // Refusal is reported to the listener before dismiss, as acceptance is.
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
