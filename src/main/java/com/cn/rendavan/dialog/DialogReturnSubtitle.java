/*
 * Shows a tip string with a close button, sized to the screen width from the app formatter. The
 * button only calls the setCallBack listener and never dismisses the dialog itself, so the
 * callback decides what happens next.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

/**
 *    返回后继续
 */
public class DialogReturnSubtitle extends BaseDialog {


    View view;//自定义dialog
    Context context;
    String tip;
    setCallBack setCallBack;
    public interface setCallBack{
        void setFinishView();
    }

    public DialogReturnSubtitle(Context context,String tip) {
        super(context);
        this.context = context;
        this.tip=tip;
        initUI();
    }

    /**
     * Must be set before tvClose is tapped, because the click calls it with no null check.
     */
    public void setCallBack(setCallBack setCallBack) {
        this.setCallBack = setCallBack;
    }

    TextView tvTip,tvClose;
    private void initUI() {
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Replaces the MATCH_PARENT width with the value from the app's formatter.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_return_subtitle, null);
        tvTip=view.findViewById(R.id.tvTip);
        tvClose=view.findViewById(R.id.tvClose);
        tvTip.setText(tip);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCallBack.setFinishView();
            }
        });


        addContentView(view,params);
    }

}
