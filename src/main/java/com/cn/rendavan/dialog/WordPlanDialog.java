/*
 * Lets the user pick a daily new-word count in steps of five, starting from the string given to
 * the constructor. The TextView itself holds the current value: each button re-reads and parses
 * it, adjusts it and writes it back, and confirm sends the trimmed text to the callback before
 * dismissing. The back key and outside touches cannot cancel the dialog; a backdrop tap dismisses
 * it without reporting.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ToastUtil;

public class WordPlanDialog extends BaseDialog {
    Context context;
    View view;
    /**
     * The initial count shown on open. Each tap later reassigns it from the TextView, so it holds
     * the last value read rather than the value now on screen.
     */
    String word_num;
    TextView tv_word_num, tv_confirm;
    ImageView iv_add_word, iv_sub_word;
    RelativeLayout rlView;

    setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String data);
    }

    public WordPlanDialog(Context context, String word_num) {
        super(context);
        this.context = context;
        this.word_num = word_num;
        initUI();
        setCancelable(false); //点空白处，不隐藏弹框
        setCanceledOnTouchOutside(false); //点其他地方都不弹框消失

    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_word_plan, null, false);
        iv_add_word = view.findViewById(R.id.iv_add_word);
        iv_sub_word = view.findViewById(R.id.iv_sut_word);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_word_num = view.findViewById(R.id.tv_word_num);
        rlView = view.findViewById(R.id.rlview);
        tv_word_num.setText(word_num);
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sends the text exactly as shown, trimmed, not a parsed number. The listener must be
        // registered first, since it is called without a null check.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                word_num = tv_word_num.getText().toString().trim();
                setCommunityContentRepost.setOnCommunityContentRepost(word_num);
                dismiss();
            }
        });
        iv_add_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                word_num = tv_word_num.getText().toString().trim();
                // Integer.parseInt throws NumberFormatException if the shown text is not a plain
                // integer, for example when the constructor was given non-numeric text.
                int word = Integer.parseInt(word_num);
                word += 5;
                // Caps the count at 50, with a toast when clamping. 45 becomes 50 silently; 48
                // becomes 53 and is clamped to 50 with the message; a start value of 60 becomes 65
                // and drops to 50.
                if (word > 50) {
                    word = 50;
                    ToastUtil.showCenterShort(context, "每日首批新学单词量最多可设置50个");
                }
                tv_word_num.setText(word + "");
            }
        });
        iv_sub_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                word_num = tv_word_num.getText().toString().trim();
                int word = Integer.parseInt(word_num);
                word -= 5;
                // The floor is 10: 15 becomes 10 without a message, while 12 becomes 7 and is
                // reset to "10" with a toast. There is no upper check here, so 60 becomes 55.
                if (word < 10) {
                    ToastUtil.show(context, "每日新学单词量至少设置10个~");
                    tv_word_num.setText("10");
                } else {
                    tv_word_num.setText(word + "");
                }
            }
        });

        addContentView(view, params);
    }

}
