/*
 * Shows a two-button prompt from dialog_tongyi, with clicks handled by the dialog's own onClick.
 * tv_cancle closes the dialog, while tv_shore calls setShoreActivity on the registered listener
 * and leaves the dialog open.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogTongyi extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView tv_shore;
    View view;
    Context context;
    setShoreListener setShoreListener;

    /**
     * This must be set before tv_shore is tapped, since onClick calls the listener directly.
     */
    public void setShoreListener(DialogTongyi.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public interface setShoreListener{
        void setShoreActivity();
    }
    public DialogTongyi(Context context) {
        super(context);
        this.context = context;
        initUI();
    }
    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_tongyi, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view,params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancle:
               // Cancel closes the dialog and reports nothing back to the caller.
               dismiss();
                break;
            case R.id.tv_shore:
                // The dialog stays showing after this call unless the listener's own code
                // dismisses it.
                setShoreListener.setShoreActivity();
                break;
        }
    }
}
