/*
 * Shows a dialog from the dailog_no_video layout whose only wired control, tvOk, closes it without
 * notifying the caller.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class DialogNoVideo extends BaseDialog {
    Context context;
    TextView tvOk;
    View view;

    public DialogNoVideo(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        // Unlike the full-width dialogs, no screen-width override is applied, so the dialog sizes
        // to its content in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dailog_no_video, null, false);
        tvOk = view.findViewById(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is the only effect; no callback reaches the creator.
                dismiss();
            }
        });
        addContentView(view, params);
    }
}
