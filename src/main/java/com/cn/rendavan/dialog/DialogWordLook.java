/*
 * Shows a three-option picker for how a word list is displayed: hide the meaning, hide the word,
 * or show everything. A check icon marks the mode passed to the constructor. Tapping an option row
 * sends that mode's literal string to the registered listener and closes the dialog. Tapping the
 * line view only closes it. The listener must be set before any option row is tapped, because
 * onClick calls it directly.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

/**
 * @文件 DialogWordLook
 * @描述 遮挡与解释
 */

public class DialogWordLook extends BaseDialog implements View.OnClickListener {
    /**
     * Current mode, compared exactly against "遮挡释义" and "遮挡单词". Any other string, including
     * "全部显示", selects the third icon, and a null value throws in initUI because equals is called
     * on it.
     */
    private String type;
    Context context;
    View view;
    TextView tv_one,tv_two,tv_three;
    LinearLayout ll_one,ll_two,ll_three;
    ImageView iv_one,iv_two,iv_three;
    setShoreListener setShoreListener;
    View view_line;

    /**
     * The chosen mode arrives as one of the same three literal strings the constructor accepts, so
     * a caller can pass the result straight back in the next time it opens the dialog.
     */
    public interface setShoreListener {
        void setShoreActivity(String name);
    }

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }
    /**
     * type is assigned before initUI runs because initUI reads it to decide which icon to show.
     */
    public DialogWordLook(Context context,String type){
        super(context);
        this.context = context;
        this.type = type;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_word_look,null, false);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        tv_three = view.findViewById(R.id.tv_three);
        view_line = view.findViewById(R.id.view_line);
        iv_one = view.findViewById(R.id.iv_one);
        iv_two = view.findViewById(R.id.iv_two);
        iv_three = view.findViewById(R.id.iv_three);
        ll_one = view.findViewById(R.id.ll_one);
        ll_two = view.findViewById(R.id.ll_two);
        ll_three = view.findViewById(R.id.ll_three);
        ll_one.setOnClickListener(this);
        ll_two.setOnClickListener(this);
        ll_three.setOnClickListener(this);
        view_line.setOnClickListener(this);
        // Exactly one icon ends up visible. INVISIBLE rather than GONE keeps each icon's space in
        // the layout, so the rows keep the same shape whichever mode is marked.
        if(type.equals("遮挡释义")){
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.INVISIBLE);
            iv_three.setVisibility(View.INVISIBLE);
        }else if(type.equals("遮挡单词")){
            iv_one.setVisibility(View.INVISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.INVISIBLE);
        }else {
            iv_one.setVisibility(View.INVISIBLE);
            iv_two.setVisibility(View.INVISIBLE);
            iv_three.setVisibility(View.VISIBLE);
        }
        addContentView(view,layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_one:
                setShoreListener.setShoreActivity("遮挡释义");
                dismiss();
                break;
            case R.id.ll_two:
                setShoreListener.setShoreActivity("遮挡单词");
                dismiss();
                break;
            case R.id.ll_three:
                setShoreListener.setShoreActivity("全部显示");
                dismiss();
                break;
            // Closing through view_line does not notify the listener, so the caller keeps its
            // current mode.
            case R.id.view_line:
                dismiss();
                break;
        }
    }
}
