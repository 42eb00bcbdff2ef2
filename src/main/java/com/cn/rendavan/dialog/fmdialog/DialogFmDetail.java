/*
 * A confirmation dialog for deleting a task, inflated from dialog_fm_detail during construction.
 * Its message is built from two constructor flags. type picks subtitle (1) or translation (any
 * other value). resourcetype picks audio (1) or video (any other value). The chosen words are
 * spliced into one question in tvExplain. Cancel only closes the dialog. Confirm calls the
 * setShoreListener and then closes it. status is stored alongside the other flags but plays no
 * part in the message or the buttons.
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

public class DialogFmDetail extends BaseDialog implements View.OnClickListener {
    View view;
    TextView tv_shore;
    TextView tv_cancle;
    TextView tvExplain;
    Context context;
    int type,status,resourcetype;
    setShoreListener setShoreListener;

    /**
     * Set before showing the dialog, since the confirm branch calls this listener without a null
     * check.
     */
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogFmDetail(Context context, int type,int status,int resourcetype) {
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
        // Stretches the content to the screen width in pixels instead of relying on MATCH_PARENT
        // alone.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //实例化界面
        view = this.getLayoutInflater().inflate(R.layout.dialog_fm_detail, null, false);//初始化dialog 的View
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tvExplain = view.findViewById(R.id.tvExplain);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        // Only exactly 1 selects the subtitle wording; for example, type 0 or 2 both produce the
        // translation wording.
        if (1 ==type){
            start = "字幕";
        }else {
            start = "翻译";
        }
        // The same rule applies here: resourcetype 1 means audio, and every other value, including
        // 0, falls to video.
        if (1 ==resourcetype){
            end = "音频";
        }else {
            end = "视频";
        }
        // Example: type 1 with resourcetype 2 gives "确定删除这个视频的字幕任务吗？", with the resource word
        // placed before the task word.
        tvExplain.setText("确定删除这个" + end + "的" + start + "任务吗？");

        //添加界面
        this.addContentView(view, params);
    }
    /**
     * These fields have no initializer, so the values initUI assigns during the constructor are
     * not reset afterwards.
     */
    String start,end;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_shore:
                // The callback runs before dismiss, so the deletion request is issued while the
                // dialog is still visible.
                setShoreListener.setShoreActivity();
                this.dismiss();
                break;
        }
    }
    public interface setShoreListener{
        public void setShoreActivity();
    }
}
