/*
 * Shows a fixed notice from dailog_timeok at screen width, with a single button, tv_shore, that
 * closes the dialog without reporting anything back to the caller.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogTimeOk extends BaseDialog {
    TextView tv_shore;
    View view;
    Context context;

    public DialogTimeOk(Context context) {
        super(context);
        this.context = context;
        initUI();
    }
    private void initUI() {
        // The MATCH_PARENT width is replaced on the next line by the formatter's screen width,
        // while the height wraps the content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dailog_timeok, null, false);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_shore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        addContentView(view,params);
    }
}
