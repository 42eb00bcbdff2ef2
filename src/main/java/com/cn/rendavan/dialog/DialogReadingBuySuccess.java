/*
 * Confirms a membership purchase. The label shows the validity end date after a fixed prefix, and
 * tapping tv_start_reading calls setShoreActivity on the host listener, then closes. The
 * two-argument constructor keeps the layout's own button text, while the three-argument one
 * replaces it when but_text is non-empty. The listener is supplied after construction and must
 * exist before the tap.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class DialogReadingBuySuccess extends BaseDialog implements View.OnClickListener {
    View view;
    Context context;
    TextView tv_time, tv_start_reading;
    private String end_time;
    private String but_text;
    setShoreListener setShoreListener;

    //设置关闭对象
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public interface setShoreListener {

        void setShoreActivity();

    }

    public DialogReadingBuySuccess(Context context, String end_time) {
        super(context);
        this.context = context;
        this.end_time = end_time;

        initUI();
    }

    public DialogReadingBuySuccess(Context context, String end_time, String but_text) {
        super(context);
        this.context = context;
        this.end_time = end_time;
        this.but_text = but_text;

        initUI();
    }

    private void initUI() {
        //设置RelativeLayout
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);// 创建一个显示参数
        //设置LayoutInflater
        view = getLayoutInflater().inflate(R.layout.dialog_reading_buy_success, null, false);
        tv_time = view.findViewById(R.id.tv_time);
        // end_time is appended exactly as given; a null end_time is rendered as "null" by string
        // concatenation.
        tv_time.setText("会员有效期至" + end_time);
        tv_start_reading = view.findViewById(R.id.tv_start_reading);

        // A null or empty but_text leaves the button text defined in dialog_reading_buy_success.
        if (but_text != null && !"".equals(but_text)) {
            tv_start_reading.setText(but_text);
        }


        tv_start_reading.setOnClickListener(this);
        addContentView(view, layoutParams);// 窗口设置显示的View以及LayoutParams
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_reading:
                // The host is notified before the dialog closes.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            default:
                break;
        }
    }
}
