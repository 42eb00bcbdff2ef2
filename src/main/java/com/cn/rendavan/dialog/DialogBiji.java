/*
 * Asks for confirmation with two buttons: cancel only dismisses, and confirm calls the registered
 * setShoreListener and then dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.LiveInfVo;

public class DialogBiji extends BaseDialog implements View.OnClickListener {
    Context context;
    View view;
    TextView tv_cancle,tv_shore;
    LiveInfVo mLiveInfVo;
    setShoreListener setShoreListener;

    public void setShoreListener(DialogBiji.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public interface setShoreListener {
        void setShoreActivity();
    }
    public DialogBiji(Context context) {
        super(context);
        this.context=context;
        initUI();
    }
    private void initUI(){
        RelativeLayout.LayoutParams FF = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The screen width from the application formatter replaces MATCH_PARENT as the width.
        FF.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_biji, null, false);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        tv_shore=view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        this.addContentView(view, FF);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                dismiss();
                break;
            case R .id.tv_shore:
                // The listener must be set before confirm is tapped; it runs before the dialog
                // closes.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }
}
