/*
 * Confirmation dialog built from the dialog_diy_prove layout. Its confirm button opens
 * AddTeachActivity directly with fixed extras, and cancel just closes the dialog. The listener
 * setter stores a callback holding two methods.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.AddTeachActivity;

public class DialogDiyProveSubtitle extends BaseDialog implements View.OnClickListener {
    TextView tv_cancle;
    TextView  tv_shore;
    Context context;
    View view;
    setShoreListener setShoreListener;

    public void setShoreListener(DialogDiyProveSubtitle.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    public DialogDiyProveSubtitle(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int displayMetrics = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        // The width is set to the screen width from the application formatter so the content spans
        // the screen.
        params.width = displayMetrics;
        view = getLayoutInflater().inflate(R.layout.dialog_diy_prove, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; only the two buttons lead to an action.
        int i = v.getId();
        if (i == R.id.tv_cancle) {
            dismiss();

        } else if (i == R.id.tv_shore) {
            // The extras are fixed values: empty wxId and imageUrl, the literal "title", and
            // status 1, passed under those keys.
            Intent intent = new Intent(context, AddTeachActivity.class);
            intent.putExtra("wxId", "");
            intent.putExtra("imageUrl", "");
            intent.putExtra("title", "title");
            intent.putExtra("status",1);
            // The activity is started from the dialog's stored context with no extra flags, and
            // the dialog is dismissed right after.
            context.startActivity(intent);
            dismiss();

        }
    }

    public interface setShoreListener {
        void setShoreActivity();
        void setonFinishActivity();
    }

}
