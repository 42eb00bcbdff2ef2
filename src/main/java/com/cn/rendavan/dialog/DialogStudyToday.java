/*
 * Two-button dialog whose labels and callback behaviour depend on a type string: "finish",
 * "collect", or any other value. The constructor stores title, content and type and builds the UI
 * immediately, so the "finish" default of the field is always overwritten by the constructor
 * argument. There is only one callback, setFinishActivity, and which button fires it depends on
 * the type.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

/**
 * 完成学习
 */
public class DialogStudyToday extends BaseDialog {
    TextView tvStudy,tvEnd,tv_title,tv_content;

    Context context;
    View view;
    String title,content;
    String type="finish";




    setFinishListener setFinishListener;

    public void setFinishListener(DialogStudyToday.setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }

    public DialogStudyToday(Context context, String title, String content, String type) {
        super(context);
        this.context=context;
        this.title=title;
        this.content=content;
        this.type=type;
        initUI();
    }
    private void initUI(){
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view=getLayoutInflater().inflate(R.layout.dailog_study_today,null,false);
        tvStudy=view.findViewById(R.id.tvStudy);
        tvEnd=view.findViewById(R.id.tvEnd);
        tv_title=view.findViewById(R.id.tv_title);
        tv_content=view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);

        // type must be non-null because equals is called on it. "finish" labels the buttons
        // continue studying and confirm end, "collect" labels them add to vocabulary book and
        // skip, and any other string labels them confirm removal and keep.
        if(type.equals("finish")){
            tvStudy.setText("继续学习");
            tvEnd.setText("确认结束");
        }else if(type.equals("collect")){
            tvStudy.setText("加入生词本");
            tvEnd.setText("不加了");
        }else {
            tvStudy.setText("确定移除");
            tvEnd.setText("不移除");
        }


        tvStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "finish" the first button only dismisses, so the session continues. For
                // "collect" and any other type it fires setFinishActivity to confirm the add or
                // the removal.
                if(type.equals("finish")){

                }else if(type.equals("collect")){
                    setFinishListener.setFinishActivity();
                }else {
                    setFinishListener.setFinishActivity();
                }
                dismiss();
            }
        });

        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the first button: only "finish" fires the callback here to end the
                // session, while "collect" and other types just dismiss.
                if(type.equals("finish")){
                    setFinishListener.setFinishActivity();
                }else if(type.equals("collect")){
                }
                dismiss();
            }
        });


        addContentView(view,layoutParams);
    }


    /**
     * Single callback whose meaning depends on the type: ending the session for "finish", and
     * confirming the add or removal otherwise.
     */
    public interface setFinishListener{
        void setFinishActivity();
    }





}
