/*
 * Text editor dialog prefilled with a subtitle. Confirming with non-empty text passes the edited
 * string to setShoreListener, and both buttons close the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ToastUtil;

public class DialogChangeThisSubtitle extends BaseDialog implements View.OnClickListener {


    TextView tv_cancle, tv_shore;
    EditText etContent;
    View view;
    Context context;
    String subTitle;

    public void setShoreListener(DialogChangeThisSubtitle.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    setShoreListener setShoreListener;

    public DialogChangeThisSubtitle(Context context, String subTitle) {
        super(context);
        this.context = context;
        this.subTitle = subTitle;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_change_this_subtitle, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        etContent = view.findViewById(R.id.etContent);
        etContent.setText(subTitle);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        addContentView(view, params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_shore:
                // isEmpty only rejects zero-length text, so input made only of spaces still
                // reaches the listener.
                if (etContent.getText().toString().isEmpty()){
                    ToastUtil.show(context,"请填写内容~");
                }else {
                    // Reads the field at tap time, so the listener gets the user's edit rather
                    // than the original subTitle.
                    setShoreListener.setShoreActivity(etContent.getText().toString());
                }

                // Runs in both branches. An empty submission shows the toast and still closes the
                // dialog without calling the listener.
                dismiss();
                break;
        }
    }


    public interface setShoreListener {
        void setShoreActivity(String subtitle);
    }


}
