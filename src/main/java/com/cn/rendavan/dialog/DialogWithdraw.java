/*
 * Shows a two-button confirmation dialog at screen width. tv_shore calls the setShoreListener
 * callback and then dismisses, while tv_cancle only dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogWithdraw extends BaseDialog implements View.OnClickListener{
    View view;
    TextView tv_cancle,tv_shore;
    Context context;
    /**
     * Must be set before tv_shore is tapped, since onClick calls it without a null check.
     */
    setShoreListener setShoreListener;

    public void setShoreListener(DialogWithdraw.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogWithdraw(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    /**
     * 描述：初始化界面
     */
    private void initUI() {
        RelativeLayout.LayoutParams childParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        childParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_withdraw, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);

        addContentView(view, childParams);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id; any other id is ignored.
        switch (v.getId()){
            case R.id.tv_shore:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    public interface setShoreListener{
        void setShoreActivity();
    }
}
