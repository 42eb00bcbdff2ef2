/*
 * Confirmation dialog built from the dialog_detial_subtitle layout. Cancel closes it; confirm
 * calls the registered listener and then closes it. The position passed to the constructor is
 * stored on the instance.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogDetialSubtitle extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView  tv_shore;
    Context context;
    View view;
    setShoreListener setShoreListener;

    int postion;
    public void setShoreListener(DialogDetialSubtitle.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }
    public DialogDetialSubtitle(Context context, int postion) {
        super(context);
        this.context = context;
        this.postion = postion;
        initUI();
    }

    /**
     * The width is forced to the screen width taken from the application formatter, replacing
     * MATCH_PARENT with a pixel value.
     */
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dialog_detial_subtitle, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, which branches on view id.
        int i = v.getId();
        if (i == R.id.tv_cancle) {
            dismiss();

        } else if (i == R.id.tv_shore) {
            // The callback takes no arguments, so the listener receives no data from the dialog;
            // it must be registered beforehand.
            setShoreListener.setShoreActivity();
            dismiss();

        }
    }

    public interface setShoreListener {
        void setShoreActivity();
    }

}
