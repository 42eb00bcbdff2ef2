/*
 * Purchase confirmation dialog that reuses the dialog_word_know layout. It fills the tip and
 * explanation views with the given title and content and relabels the buttons as consider it and
 * confirm purchase. Only confirm notifies the listener; cancel just dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class DialogSysClassIsBuy  extends BaseDialog implements View.OnClickListener{
    TextView tv_cancle,tv_shore,tvTip,tvExplain;
    View view;
    Context context;

    private  String title,content;

    public void setShoreListener(DialogSysClassIsBuy.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    setShoreListener setShoreListener;

    public DialogSysClassIsBuy(Context context, String title, String content) {
        super(context);
        this.context=context;
        this.title=title;
        this.content=content;
        initUI();
    }
    private void initUI(){
        // No screen-width override is applied here, unlike the other dialogs, so the width stays
        // MATCH_PARENT.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);


        view=getLayoutInflater().inflate(R.layout.dialog_word_know,null,false);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        tv_shore=view.findViewById(R.id.tv_shore);
        tvExplain=view.findViewById(R.id.tvExplain);
        tvTip=view.findViewById(R.id.tvTip);


        tvTip.setText(title);
        tvExplain.setText(content);

        // The button labels are set in code, so this dialog does not depend on the texts in the
        // shared layout.
        tv_cancle.setText("考虑一下");
        tv_shore.setText("确定购买");

        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);


        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_shore:
                // The purchase callback runs before dismiss.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }


    /**
     * Single callback, fired only by the confirm button.
     */
    public interface setShoreListener{
        void setShoreActivity();

    }
}
