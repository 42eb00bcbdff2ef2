/*
 * Asks whether a locally saved result should be uploaded, choosing the prompt text from the type
 * given at construction. The cancel and confirm texts forward to setonFinishActivity and
 * setShoreActivity on the registered listener and then dismiss. The listener must be set before
 * the dialog is shown.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogSaveSubtitle  extends BaseDialog implements View.OnClickListener{
    TextView tv_cancle,tv_shore,tvTip;
    View view;
    Context context;



    int type;




    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    setShoreListener setShoreListener;

    public DialogSaveSubtitle(Context context, int type) {
        super(context);
        this.context=context;
        this.type=type;
        initUI();
    }
    private void initUI(){
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Screen width in pixels overrides the MATCH_PARENT width.
        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dialog_save_subtitle,null,false);
        tvTip=view.findViewById(R.id.tvTip);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        tv_shore=view.findViewById(R.id.tv_shore);

        // Only type 1 selects the subtitle wording; any other value, such as 0 or 2, falls through
        // to the translation wording. The \n splits each prompt over two lines.
        if(1==type){
            tvTip.setText("字幕已保存本地，是否上传到\n示例学苑");
        }else {
            tvTip.setText("翻译已保存本地，是否上传到\n示例学苑");
        }

        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);


        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                // Both choices notify the listener first and dismiss second, so the callback runs
                // while the dialog is still attached.
                setShoreListener.setonFinishActivity();
                dismiss();
                break;
            case R.id.tv_shore:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }


    public interface setShoreListener{
        void setShoreActivity();
        void setonFinishActivity();
    }
}
