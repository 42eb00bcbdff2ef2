/*
 * Shows a full-width confirmation dialog with a caller-supplied tip and two buttons. Each button
 * calls back through setShoreListener and then dismisses the dialog. The listener must be set
 * before either button is tapped, because onClick calls it with no null check.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogPreview extends BaseDialog implements View.OnClickListener {
    View view;
    Context mContext;
    String stringTip;
    TextView tv_cancle,tvTip, tv_shore;
    /**
     * Null until setShoreListener is called.
     */
    setShoreListener setShoreListener;

    public void setShoreListener(DialogPreview.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogPreview(Context context, String stringTip) {
        super(context);
        mContext = context;
        this.stringTip=stringTip;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pl.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(mContext);
        LayoutInflater inflater = getLayoutInflater();
        view = inflater.inflate(R.layout.dialog_preview, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tvTip = view.findViewById(R.id.tvTip);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        tvTip.setText(stringTip);
        addContentView(view, pl);
    }

    @Override
    public void onClick(View v) {
        // The cancel button maps to setonFinishActivity and the confirm button to
        // setShoreActivity, and each callback runs before dismiss. Other ids fall through with no
        // action.
        switch (v.getId()) {
            case R.id.tv_cancle:
                setShoreListener.setonFinishActivity();
                dismiss();
                break;
            case R.id.tv_shore:
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller to react to the two buttons; which one fired is told apart only by
     * which method is called.
     */
    public interface setShoreListener {
        void setShoreActivity();
        void setonFinishActivity();
    }
}
