/*
 * Shows a reading-overdue notice with two actions. The close image stores true in the
 * reading-overdue preference and dismisses. The start-reading button calls the registered
 * setShoreListener and dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.SpUtil;

public class DialogReadingOVerdue extends BaseDialog implements View.OnClickListener{

    ImageView iv_img;
    TextView tv_start_reading;
    View view;//自定义dialog
    Context context;

    public interface setShoreListener{
        void setShoreActivity();
    }

    setShoreListener setShoreListener;
    /**
     * Must be called before tv_start_reading is tapped, because the click calls the listener with
     * no null check.
     */
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;

    }

    public DialogReadingOVerdue(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        view = getLayoutInflater().inflate(R.layout.dialog_reading_overdue, null);
        tv_start_reading = (TextView)view. findViewById(R.id.tv_start_reading);
        iv_img = (ImageView)view. findViewById(R.id.iv_img);
        iv_img.setOnClickListener(this);
        tv_start_reading.setOnClickListener(this);
        addContentView(view,params);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // DialogReadingExpire's success callback sets this preference back to false.
                SpUtil.setReadingOVerdue(true);
               dismiss();
                break;
            case R.id.tv_start_reading:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            default:
                break;
        }

    }
}
