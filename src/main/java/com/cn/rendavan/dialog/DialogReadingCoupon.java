/*
 * A dialog whose only action, tapping iv_receive_coupon, calls setShoreActivity on the host
 * listener and then closes it. The listener is supplied after construction through
 * setShoreListener and must be present before that tap.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cn.rendavan.R;

public class DialogReadingCoupon extends BaseDialog implements View.OnClickListener {
    View view;
    Context context;
    ImageView iv_receive_coupon;
    setShoreListener setShoreListener;

    //设置关闭对象
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public interface setShoreListener {

        void setShoreActivity();

    }

    public DialogReadingCoupon(Context context) {
        super(context);
        this.context = context;

        initUI();
    }

    private void initUI() {
        //设置RelativeLayout
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);// 创建一个显示参数
        //设置LayoutInflater
        view = getLayoutInflater().inflate(R.layout.dialog_reading_coupon, null, false);
        iv_receive_coupon = view.findViewById(R.id.iv_receive_coupon);
        iv_receive_coupon.setOnClickListener(this);
        // The width stays MATCH_PARENT here, with no screen-width override.
        addContentView(view, layoutParams);// 窗口设置显示的View以及LayoutParams
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_receive_coupon:
                // The host is notified before the dialog closes; any other clicked id is ignored.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            default:
                break;
        }
    }
}
