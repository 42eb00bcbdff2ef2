/*
 * Shows a dialog inflated from dailog_applying whose single button calls the owner's
 * setFinishActivity callback and then dismisses the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogApplying extends BaseDialog {

    Context context;
    View view;
    TextView tvEyes;
    setFinishListener setFinishListener;

    /**
     * The owner must set this listener before the button is tapped, because the click calls it
     * without a null check.
     */
    public interface setFinishListener {
        void setFinishActivity();
    }

    public void setFinishListener(setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }

    public DialogApplying(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The width is forced to the screen width from the application's formatter, while the
        // height wraps the content.
        lp.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dailog_applying, null, false);
        // The tvEyes field is bound to the tv_shore view in the layout, and it is the only
        // clickable view wired up here.
        tvEyes = view.findViewById(R.id.tv_shore);
        tvEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFinishListener.setFinishActivity();
                dismiss();
            }
        });
        addContentView(view, lp);
    }
}
