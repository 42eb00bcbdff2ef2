/*
 * Shows a full-width prompt with a single eye button; tapping it calls setOpenEye on the
 * registered setCallBackDialog and then closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class EyesDialog extends BaseDialog {
    View view;
    Context context;
    TextView tvEyes;
    setCallBackDialog setCallBackDialog;
    ViewGroup content;
    public void setCallBackDialog(EyesDialog.setCallBackDialog setCallBackDialog) {
        this.setCallBackDialog = setCallBackDialog;
    }

    public interface setCallBackDialog{
        void setOpenEye();
    }
    /**
     * initUI runs in the constructor, so the button's handler is in place before show().
     */
    public EyesDialog(Context context){
        super(context);
        this.context=context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dailog_eyes, null, false);
        tvEyes=view.findViewById(R.id.tvEyes);
        tvEyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is invoked directly, so setCallBackDialog must be set before the
                // button can be tapped; it runs before dismiss.
                setCallBackDialog.setOpenEye();
                dismiss();
            }
        });

        addContentView(view, params);
    }
}
