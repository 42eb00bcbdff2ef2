/*
 * Shows a full-width dialog whose tv_shore button first calls the caller's setFinishListener and
 * then closes the dialog. The listener must be registered through setFinishListener before the
 * user taps, since the click handler calls it directly.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogNoWork extends BaseDialog {
    Context context;
    View view;
    TextView tv_shore;
    public void setFinishListener(setFinishListener listener){
        this.setFinishListener=listener;
    }
    public DialogNoWork(Context context) {
        super(context);
        this.context=context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // This overrides the WRAP_CONTENT width, so the dialog always spans the screen width.
        params.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_no_work, null, false);
        tv_shore=view.findViewById(R.id.tv_shore);
        tv_shore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the caller reacts while the dialog is still
                // showing.
                setFinishListener.setFinishActivity();
                dismiss();
            }
        });
        addContentView(view, params);
    }
    public interface setFinishListener{
        public void setFinishActivity();
    }
    /**
     * Set only through setFinishListener; it stays null until the caller registers one.
     */
    DialogNoWork.setFinishListener setFinishListener;
}
