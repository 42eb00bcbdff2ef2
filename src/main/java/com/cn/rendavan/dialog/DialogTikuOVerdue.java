/*
 * Shows a notice that the question bank membership is overdue, with two actions. Closing it
 * records the overdue state through SpUtil.setTiKuOVerdue(true), while the main button hands
 * control to the host through setShoreListener; both paths then dismiss the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.SpUtil;

public class DialogTikuOVerdue extends BaseDialog implements View.OnClickListener {
    setShoreListener setShoreListener;

    View view;
    ImageView iv_img;
    TextView tv_start_reading;
    Context context;

    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }


    public DialogTikuOVerdue(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view = getLayoutInflater().inflate(R.layout.dialog_tiku_overdue, null, false);
        tv_start_reading = view.findViewById(R.id.tv_start_reading);
        iv_img = view.findViewById(R.id.iv_img);
        iv_img.setOnClickListener(this);
        tv_start_reading.setOnClickListener(this);
        addContentView(view, layoutParams);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // Dismissing through the close icon is what sets the stored overdue flag; the
                // other button leaves the flag unchanged.
                SpUtil.setTiKuOVerdue(true);
                dismiss();
                break;
            case R.id.tv_start_reading:
                // The host callback runs before dismiss and throws if setShoreListener was never
                // called.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }

    public interface setShoreListener {
        void setShoreActivity();
    }
}
