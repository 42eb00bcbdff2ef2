/*
 * Shows a one-button notice from dialog_tip at screen width. Its button first calls the
 * setFinishActivity callback and then closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogTip extends BaseDialog {
    TextView tv_shore;
    View view;
    Context context;
    setFinishListener setFinishListener;
    /**
     * This must be called before the button is tapped, since the click handler calls this listener
     * directly.
     */
    public void setFinishListener(DialogTip.setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }

    public interface setFinishListener{
       void setFinishActivity();
    }
    public DialogTip(Context context) {
        super(context);
        this.context = context;
        initUI();
    }
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_tip, null, false);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_shore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                setFinishListener.setFinishActivity();
                dismiss();
            }
        });
        addContentView(view,params);
    }
}
