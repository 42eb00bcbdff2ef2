/*
 * Confirm/cancel dialog that inflates the same dialog_detial layout as DialogDetial and behaves
 * the same way. It declares its own listener interface, so listeners written for one dialog type
 * do not fit the other. Confirm calls the registered listener and then dismisses; cancel only
 * dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.LiveInfVo;

public class DialogDetialBook extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView  tv_shore;
    Context context;
    View view;
    setShoreListener setShoreListener;
    LiveInfVo mLiveInfVo;

    public void setShoreListener(DialogDetialBook.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogDetialBook(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        params.width = displayMetrics;
        // Because this layout is shared with DialogDetial, both dialogs show the same content.
        view = getLayoutInflater().inflate(R.layout.dialog_detial, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        // The action is chosen by the id of the tapped view; ids other than the two buttons are
        // ignored.
        int i = v.getId();
        if (i == R.id.tv_cancle) {
            dismiss();

        } else if (i == R.id.tv_shore) {
            // A listener must be set through setShoreListener before confirm is tapped, since it
            // is called without a check.
            setShoreListener.setShoreActivity();
            dismiss();

        }
    }

    public interface setShoreListener {
        void setShoreActivity();
    }

}
