/*
 * Offers to claim an internship certificate, titled according to a numeric type, and on
 * confirmation opens the language choice screen. The type is read once while the view is built,
 * and the confirm button navigates the same way for every type; cancel only closes the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.newUI.FmChooseLanguageActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

//FM字幕
public class DialogfmProveSubtitle extends BaseDialog implements View.OnClickListener{

    Context context;
    View view;
    TextView tv_shore,tv_cancle,tvTip,tvExplain;
    setShoreListener setShoreListener;
    public void setShoreListener(setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public interface setShoreListener{
        void setShoreActivity();
        void setonFinishActivity();
    }
    int type;
    /**
     * type must be assigned before initUI, whose switch reads it to pick the title.
     */
    public DialogfmProveSubtitle(Context context,int type){
        super(context);
        this.type=type;
        this.context=context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_diy_prove, null, false);
        tvTip=view.findViewById(R.id.tvTip);
        tvExplain=view.findViewById(R.id.tvExplain);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        tv_shore=view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        // Type 1 titles the claim for FM subtitle editing, 2 for FM translation and 3 for circle
        // posting; any other value leaves tvTip with the text the layout defines.
        switch (type){
            case 1:
                tvTip.setText("FM字幕编辑实习证明领取");
                break;
            case 2:
                tvTip.setText("FM翻译实习证明领取");
                break;
            case 3:
                tvTip.setText("圈子发帖实习证明领取");
                break;
        }
        // The explanation is the same for all types: the certificate uses a platform template that
        // cannot be customised, and the user claims it once sure.
        tvExplain.setText("本实习证明是选用平台模版，不能自定义，确定选择无误后，请点击领取");
        addContentView(view, params);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.tv_cancle:
                dismiss();
                break;

            case R.id.tv_shore:
                // Navigation starts before the dialog closes, and only the context and target
                // class are passed.
                PassagewayHandler.jumpActivity(context, FmChooseLanguageActivity.class);
                dismiss();
                break;
        }
    }
}
