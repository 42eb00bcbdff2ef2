/*
 * A dialog shown before editing a task, inflated from dialog_fm_edit when constructed. The
 * explanation text depends only on whether type equals 1 (subtitle wording) or not (translation
 * wording). Unlike the simpler dialogs, neither button is a plain close. Cancel calls setUpData
 * and confirm calls setShoreActivity, and each then dismisses. A listener implementing both
 * methods is therefore needed for either button to work.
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

public class DialogFmEdit extends BaseDialog implements View.OnClickListener {
    View view;
    TextView tv_shore;
    TextView tv_cancle;
    TextView tvExplain;
    Context context;
    int type,status,resourcetype;
    setShoreListener setShoreListener;

    /**
     * Must be set before either button is pressed, because both onClick branches call into it.
     */
    public void setShoreListener(DialogFmEdit.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogFmEdit(Context context, int type,int status,int resourcetype) {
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
        // The content is forced to the full screen width in pixels from the application's
        // formatter.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //实例化界面
        view = this.getLayoutInflater().inflate(R.layout.dialog_fm_edit, null, false);//初始化dialog 的View
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tvExplain = view.findViewById(R.id.tvExplain);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        // Only type 1 gets the subtitle text; any other value, such as 0 or 2, gets the
        // translation text. The \n splits each message across two lines.
        if (1 ==type){
            tvExplain.setText("进入编辑后，需要重新对字幕进行打点哦\n当然，你也可以选择直接提交审核");
        }else {
            tvExplain.setText("进入编辑后，可以对直接的翻译进行修改\n你也可以选择直接提交审核");
        }

        //添加界面
        this.addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // The cancel button still triggers a callback. setUpData runs first and the dialog
                // then closes, so callers cannot treat cancel as doing nothing.
                setShoreListener.setUpData();
                this.dismiss();
                break;
            case R.id.tv_shore:
                // Confirm reports through setShoreActivity, and the dialog is dismissed only after
                // the listener returns.
                setShoreListener.setShoreActivity();//编辑
                this.dismiss();
                break;
        }
    }
    public interface setShoreListener{
        public void setShoreActivity();
        public void setUpData();
    }
}
