/*
 * Presents a two-button dialog inflated from dialog_history. The cancel label simply closes it,
 * while the confirm label forwards the tap to a listener registered through setShoreListener. The
 * confirm path does not dismiss, so the dialog stays open unless the listener closes it. The
 * listener must be set before the confirm label is tapped.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogHistory extends BaseDialog implements View.OnClickListener {


    Context context;
    TextView tv_cancle, tv_shore;
    View view;

    //接口类
    public interface setShoreListener {
        /**
         * Invoked on every tap of the confirm label; the dialog is still showing when this runs
         * and remains so afterwards.
         */
        public void setShoreActivity();
    }

    setShoreListener setShoreListener;

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogHistory(@NonNull Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view = getLayoutInflater().inflate(R.layout.dialog_history, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);

        addContentView(view, layoutParams);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_shore:
                setShoreListener.setShoreActivity();
                break;


        }
    }
}
