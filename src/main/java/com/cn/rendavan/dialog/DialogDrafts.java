/*
 * Draft prompt dialog. Cancel dismisses it, while confirm calls the registered listener without
 * dismissing, so the dialog stays on screen after that callback unless the callback itself closes
 * it.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.LiveInfVo;

//草稿
public class DialogDrafts extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView  tv_shore;
    Context context;
    View view;
    setShoreListener setShoreListener;
    LiveInfVo mLiveInfVo;

    public void setShoreListener(DialogDrafts.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogDrafts(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // The formatter's screen width replaces MATCH_PARENT as an explicit pixel width.
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dialog_drafts, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        // One click handler for both buttons, chosen by view id.
        int i = v.getId();
        if (i == R.id.tv_cancle) {
            dismiss();

        } else if (i == R.id.tv_shore) {
            // There is no dismiss here, unlike the cancel branch; the listener must be registered
            // beforehand and is responsible for what happens next.
            setShoreListener.setShoreActivity();

        }
    }

    public interface setShoreListener {
        void setShoreActivity();
    }

}
