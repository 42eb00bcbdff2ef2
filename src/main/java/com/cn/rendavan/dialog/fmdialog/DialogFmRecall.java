/*
 * A dialog shown when withdrawing a task from review, inflated from dialog_fm_recall in its
 * constructor. type picks the explanation: subtitle when it is 1, translation otherwise. status
 * controls whether the confirm button exists at all. When confirm is hidden, only cancel remains
 * and the dialog becomes a notice that can only be closed. Confirm notifies setShoreListener and
 * then dismisses. resourcetype is stored but nothing shown here reads it.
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

public class DialogFmRecall extends BaseDialog implements View.OnClickListener {
    View view;
    TextView tv_shore;
    TextView tv_cancle;
    TextView tvExplain;
    Context context;
    int type,status,resourcetype;
    setShoreListener setShoreListener;

    /**
     * Needed only when the confirm button is visible (status 1), because the listener is called
     * from that button alone.
     */
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogFmRecall(Context context, int type, int status, int resourcetype) {
        super(context);
        this.context = context;
        this.type = type;
        this.status = status;
        this.resourcetype = resourcetype;
        initUI();
    }

    private void initUI() {
        //实例化属性
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content width is set to the full screen width in pixels from the application's
        // formatter.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //实例化界面
        view = this.getLayoutInflater().inflate(R.layout.dialog_fm_recall, null, false);//初始化dialog 的View
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tvExplain = view.findViewById(R.id.tvExplain);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        // Only type 1 uses the subtitle wording; for example, type 0 or 2 yields the translation
        // wording. The two texts differ only in their first word.
        if (1 ==type){
            tvExplain.setText("字幕撤回审核后，需要再次提交才能\n继续审核，才有机会上线哦");
        }else {
            tvExplain.setText("翻译撤回审核后，需要再次提交才能\n继续审核，才有机会上线哦");
        }
        // status 1 shows the confirm button. Any other value, such as 0 or 2, uses GONE rather
        // than INVISIBLE, so the button also gives up its space in the layout.
        if (1 ==status){
            tv_shore.setVisibility(View.VISIBLE);
        }else {
            tv_shore.setVisibility(View.GONE);
        }
        //添加界面
        this.addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_shore:
                // Reachable only when status was 1. The callback fires before the dialog is
                // dismissed.
                setShoreListener.setShoreActivity();
                this.dismiss();
                break;
        }
    }
    public interface setShoreListener{
        public void setShoreActivity();
    }
}
