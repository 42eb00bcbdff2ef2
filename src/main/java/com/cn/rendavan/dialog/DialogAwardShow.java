/*
 * Shows a text given by the caller in a dialog as wide as the screen; its close button is the only
 * view wired to onClick, and it dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogAwardShow extends BaseDialog implements View.OnClickListener {
    Context context;
    View view;
    String textString;
    TextView tv_text, tv_close;

    public DialogAwardShow(Context context, String textString) {
        super(context);
        this.context = context;
        // Stored before initUI, which puts it into tv_text.
        this.textString = textString;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams FF = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The screen width from the application formatter replaces MATCH_PARENT as the width.
        FF.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_awards_show, null, false);
        tv_text = view.findViewById(R.id.tv_text);
        tv_close = view.findViewById(R.id.tv_close);
        tv_text.setText(textString);
        tv_close.setOnClickListener(this);
        this.addContentView(view, FF);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
