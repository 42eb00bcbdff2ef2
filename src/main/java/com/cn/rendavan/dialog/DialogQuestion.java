/*
 * Shows a question's sort text and explanation in a full-width dialog that ivDisss closes. The
 * constructor builds the views, so setData can be called any time after it to fill both text
 * views; the strings are also kept in fields.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class DialogQuestion extends BaseDialog {
    View view;
    Context context;
    TextView tvText;
    AlignTextView tvDetial;
    ImageView ivDisss;

    String sort, questionexplain;

    public DialogQuestion(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    public void setData(String sort, String questionexplain) {
        this.sort = sort;
        this.questionexplain = questionexplain;
        // Each call overwrites both views with the new values.
        tvText.setText(sort);
        tvDetial.setText(questionexplain);
    }

    private void initUI() {
        //设置RelativeLayout
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);// 创建一个显示参数
        // The width is replaced with the formatter's screen width for this context.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //设置LayoutInflater
        view = getLayoutInflater().inflate(R.layout.dialog_question_detial, null, false);
        tvText = view.findViewById(R.id.tvText);
        tvDetial = view.findViewById(R.id.tvDetial);
        ivDisss = view.findViewById(R.id.ivDisss);

        // Lets a long explanation scroll inside tvDetial.
        tvDetial.setMovementMethod(ScrollingMovementMethod.getInstance());
        ivDisss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog only; no callback is reported to the caller.
                DialogQuestion.this.dismiss();
            }
        });
        addContentView(view, layoutParams);// 窗口设置显示的View以及LayoutParams
    }
}
