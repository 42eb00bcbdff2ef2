/*
 * Shows a yes/no prompt whose message is supplied by the caller, sized to the full screen width.
 * Each button reports the choice to the registered setShoreListener and then closes the dialog, so
 * the listener has to be set before either button can be tapped.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogZhuanXiang extends BaseDialog implements View.OnClickListener{
    View view;
    Context context;
    TextView tvYes,tvNo,tvTip;
    setShoreListener setShoreListener;
    String tip;

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public interface setShoreListener{
        void setShoreActivity();
        void setShoreDismiss();
    }
    /**
     * The tip is stored before initUI runs because initUI copies it straight into tvTip.
     */
    public DialogZhuanXiang(Context context,String tip){
        super(context);
        this.context=context;
        this.tip=tip;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The width is replaced by the screen width from the app formatter, so only the height
        // wraps its content.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shuati, null, false);
        tvYes=view.findViewById(R.id.tvYes);
        tvNo=view.findViewById(R.id.tvNo);
        tvTip=view.findViewById(R.id.tvTip);
        tvTip.setText(tip);
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);

        addContentView(view, params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvYes:
                // The callback runs before dismiss, so the caller is notified while the dialog is
                // still showing.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            case R.id.tvNo:
                setShoreListener.setShoreDismiss();
                dismiss();
                break;
        }
    }
}
