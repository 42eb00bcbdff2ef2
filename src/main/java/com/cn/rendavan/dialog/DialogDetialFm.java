/*
 * Confirmation dialog whose message text comes from the caller. The text is set into tv_content at
 * construction. Cancel dismisses; confirm calls the registered listener and then dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogDetialFm extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView  tv_shore;
    Context context;
    View view;
    TextView tv_content;
    private String content;
    setShoreListener setShoreListener;

    public void setShoreListener(DialogDetialFm.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    /**
     * content is stored before initUI runs, because initUI reads it to fill tv_content; assigning
     * it afterwards would leave the null default in the view.
     */
    public DialogDetialFm(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dialog_detial_fm, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_content = view.findViewById(R.id.tv_content);
        // The text is set once here, so changing the content field later does not update what is
        // shown.
        tv_content.setText(content);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id; cancel only closes, while confirm notifies the
        // listener first.
        int i = v.getId();
        if (i == R.id.tv_cancle) {
            dismiss();

        } else if (i == R.id.tv_shore) {
            // setShoreListener must have been called before this point; the listener is invoked
            // before the dialog is dismissed.
            setShoreListener.setShoreActivity();
            dismiss();

        }
    }

    public interface setShoreListener {
        void setShoreActivity();
    }

}
