/*
 * Shows a single-button notice at full screen width; tapping the button tells the registered
 * setFinishListener to finish and then closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogtiXing extends BaseDialog {
    View view;
    Context context;
    TextView tv_shore;
    setFinishListener setFinishListener;

    public void setFinishListener(DialogtiXing.setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }

    public interface setFinishListener{
        void setFinishActivity();
    }
    /**
     * initUI runs inside the constructor, so the view and its click handler exist as soon as the
     * dialog is created, before show().
     */
    public DialogtiXing(Context context){
        super(context);
        this.context=context;
        initUI();
    }


    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_tixing, null, false);
        tv_shore=view.findViewById(R.id.tv_shore);
        tv_shore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setFinishListener must be set before the user can tap, since the callback is
                // invoked directly; it runs before dismiss.
                setFinishListener.setFinishActivity();
                dismiss();
            }
        });

        addContentView(view, params);
    }

}
