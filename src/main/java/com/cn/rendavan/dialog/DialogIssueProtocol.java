/*
 * Shows the community protocol text carried by the bean passed to the constructor, with a single
 * confirm button. Tapping confirm notifies the listener and closes the dialog. The listener is set
 * through setFinishActivity and must be present before the button is tapped.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.Bean.GetCommunityProtocolInfoBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogIssueProtocol extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tvContext,tvTitle,tvYes;
    View view;
    GetCommunityProtocolInfoBean getstatementpromptInfoBean;
    setFinishListener setFinishListener;
    public void setFinishActivity(setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }
    public DialogIssueProtocol(Context context, GetCommunityProtocolInfoBean sbean) {
        super(context);
        this.context=context;
        getstatementpromptInfoBean=sbean;
        initUI();
    }
    /**
     * Forces the content to screen width. ScrollingMovementMethod lets the text view scroll long
     * protocol text within its own bounds.
     */
    private void initUI() {
        LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_issue_protocol, null, false);
        tvContext=view.findViewById(R.id.tvContext);
        tvTitle=view.findViewById(R.id.tvContext);
        tvYes=view.findViewById(R.id.tvYes);
        tvYes.setOnClickListener(this);

        // The content is read once at construction, so the bean must already hold its data; later
        // changes to the bean are not shown.
        tvContext.setText(getstatementpromptInfoBean.getData().getContent());
        tvContext.setMovementMethod(ScrollingMovementMethod.getInstance());
        addContentView(view, vParams);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvYes:
                // The listener fires before dismiss. If setFinishActivity was never called, this
                // call throws NullPointerException.
                setFinishListener.setFinishActivity();
                dismiss();
                break;
        }
    }
    public interface setFinishListener {
        void setFinishActivity();
    }
}
