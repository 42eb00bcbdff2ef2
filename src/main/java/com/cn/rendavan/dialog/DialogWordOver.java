/*
 * Shows a title and content on the shared dialog_word_know layout, and the role of each button
 * depends on type. With type 1 the left button is relabelled "确定" and is the only one that
 * notifies the listener; the right button, "再想想", just closes. With any other type the right
 * button notifies the listener. In that mode both buttons also store the new-word flag through
 * SpUtil when the title is exactly "进入新版背单词".
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.SpUtil;

public class DialogWordOver extends BaseDialog implements View.OnClickListener {
    Context context;
    private String title,content;
    /**
     * Stays 0 unless the four-argument constructor supplies it.
     */
    private int type;
    TextView tv_cancle,tv_shore,tvExplain,tvTip;
    View view;
    setShoreListener setShoreListener;

    public interface setShoreListener{
        void setShoreActivity();
    }

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }
    public DialogWordOver(Context context,String title,String content){
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        initUI();
    }
    public DialogWordOver(Context context,String title,String content,int type){
        super(context);
        this.context = context;
        this.title = title;
        this.type = type;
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
        tvTip.setText(title);
        tvExplain.setText(content);
        // Only type 1 changes the button texts; every other value keeps the layout defaults.
        if (type==1){
            tv_cancle.setText("确定");
            tv_shore.setText("再想想");
        }
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancle:
                // In type 1 the left button is the confirming one, so it alone reaches the
                // listener.
                if(type == 1){
                    setShoreListener.setShoreActivity();
                }else{
                    // Example with type 0 and the title "进入新版背单词": the left button sets the flag
                    // and closes without calling the listener, while the right button sets the
                    // flag, calls the listener and closes.
                    if("进入新版背单词".equals(title)){
                        SpUtil.setIsNewWord(true);
                    }
                }
                dismiss();
                break;
            case R.id.tv_shore:
                // When type is 1 the right button is the "再想想" choice, so it closes without side
                // effects.
                if(type != 1 ){
                    if("进入新版背单词".equals(title)){
                        SpUtil.setIsNewWord(true);
                    }
                    setShoreListener.setShoreActivity();
                }
                dismiss();
                break;
        }
    }


}
