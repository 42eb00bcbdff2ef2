/*
 * Shows a full-width dialog with a single confirm view, which calls the registered
 * setFinishActivity callback and then dismisses the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogChuli extends BaseDialog {
    Context context;
    TextView tv_shore;
    View view;

    /**
     * Must be assigned through setFinishListener before the confirm view is tapped, because the
     * click handler calls it directly.
     */
    setFinishListener setFinishListener;

    public void setFinishListener(DialogChuli.setFinishListener finishListener) {
        setFinishListener = finishListener;
    }
    public DialogChuli(@NonNull Context context) {
        super(context);
        this.context = context;
        initUI();
    }
    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Replaces the WRAP_CONTENT width with the screen width reported by the application's
        // formatter.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_chuli, null, false);
        tv_shore = view.findViewById(R.id.tv_shore);

        tv_shore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal, while this dialog is still showing.
                setFinishListener.setFinishActivity();
                DialogChuli.this.dismiss();
            }
        });
        this.addContentView(view, layoutParams);
    }

    public interface setFinishListener{
        public void setFinishActivity();
    }
}
