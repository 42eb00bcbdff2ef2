/*
 * Shows a two-button prompt with a title and explanation text, and reports which button was tapped
 * as an int. The int type only picks the button labels: 1 gives "联系助教"/"反馈", 2 gives "下一题"/"反馈".
 * Any other value, including the default 0 from the three-argument constructor, keeps the labels
 * from the layout. The layout is dialog_word_know, the same one DialogWordOver inflates.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class DialogWordNewOld  extends BaseDialog implements View.OnClickListener {
    Context context;
    private String title,content;
    /**
     * Stays 0 when the three-argument constructor is used, which leaves the layout's own button
     * texts.
     */
    private int type;
    TextView tv_cancle,tv_shore,tvExplain,tvTip;
    View view;
    setShoreListener setShoreListener;

    /**
     * Receives 2 from the left (tv_cancle) button and 1 from the right (tv_shore) button. These
     * codes do not depend on type, so the caller must know which labels were shown.
     */
    public interface setShoreListener{
        void setShoreActivity(int i);
    }
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }
    public DialogWordNewOld(Context context,String title,String content){
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        initUI();
    }
    /**
     * type is assigned before initUI because initUI reads it while setting the labels.
     */
    public DialogWordNewOld(Context context,int type,String title,String content){
        super(context);
        this.context = context;
        this.type = type;
        this.title = title;
        this.content = content;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_word_know,null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tvExplain = view.findViewById(R.id.tvExplain);
        tvTip = view.findViewById(R.id.tvTip);
        if (type==1){
            tv_cancle.setText("联系助教");
            tv_shore.setText("反馈");
        }else if(type==2){
            tv_cancle.setText("下一题");
            tv_shore.setText("反馈");
        }
        tvTip.setText(title);

        tvExplain.setText(content);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Both buttons call the listener and then dismiss, so a listener must be registered before
        // the dialog is shown.
        switch (view.getId()){
            case R.id.tv_cancle:
                setShoreListener.setShoreActivity(2);
                dismiss();
                break;
            case R.id.tv_shore:
                setShoreListener.setShoreActivity(1);
                dismiss();
                break;
        }
    }
}
