/*
 * Shows a full-width dialog with two text buttons. The cancel view only closes it. The confirm
 * view first calls setShoreActivity on the registered listener and then closes it, so the listener
 * must be set through setShoreListener before confirm is tapped.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.LiveInfVo;

public class DialogChooseSave extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tv_cancle,tv_shore;
    View view;
    LiveInfVo mLiveInfVo;

    setShoreListener setShoreListener;

    public void setShoreListener(setShoreListener shoreListener) {
        setShoreListener = shoreListener;
    }

    public DialogChooseSave(@NonNull Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The MATCH_PARENT width above is replaced by the screen width reported by the
        // application's formatter, so the inflated content is sized to the screen.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_choose_save, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);

        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        this.addContentView(view, layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_shore:
                // The callback runs before dismiss, so the dialog is still showing while the
                // listener reacts.
                setShoreListener.setShoreActivity();
                this.dismiss();
                break;
        }
    }

    public interface setShoreListener {
        public void setShoreActivity();
    }


}
