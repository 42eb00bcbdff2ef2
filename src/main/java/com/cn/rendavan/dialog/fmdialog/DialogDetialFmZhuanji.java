/*
 * A full-width confirm/cancel dialog whose view is inflated from dialog_detial_fm_zhuanji as soon
 * as the constructor runs. Taps on both buttons go through the one onClick. Cancel dismisses the
 * dialog. Confirm only notifies the registered setShoreListener and leaves the dialog showing, so
 * the caller decides whether to close it.
 */
package com.cn.rendavan.dialog.fmdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.dialog.BaseDialog;

public class DialogDetialFmZhuanji extends BaseDialog implements View.OnClickListener {
    View view;
    TextView tv_shore;
    TextView tv_cancle;
    Context context;
    setShoreListener setShoreListener;

    /**
     * Register the listener before the dialog can be tapped, because the confirm branch of onClick
     * calls it directly.
     */
    public void setShoreListener(DialogDetialFmZhuanji.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogDetialFmZhuanji(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        //实例化属性
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the MATCH_PARENT width with an explicit pixel width from the application's
        // formatter, so the content spans the screen's full width.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //实例化界面
        view = this.getLayoutInflater().inflate(R.layout.dialog_detial_fm_zhuanji, null, false);//初始化dialog 的View
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        //添加界面
        this.addContentView(view, params);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle://取消
                this.dismiss();
                break;
            case R.id.tv_shore://确定
                // Unlike cancel, this branch does not dismiss, so the dialog stays on screen after
                // the callback returns.
                setShoreListener.setShoreActivity();
                break;
        }
    }
    public interface setShoreListener {
        public void setShoreActivity();
    }
}
