/*
 * Shows a notice dialog from the dialog_ai_home layout, spanning the screen width, that the user
 * cannot dismiss with back or an outside touch. The constructor stores the context, builds the
 * view in initUI and only then locks cancellation. That leaves tv_no_confirm as the only way out:
 * it reports the fixed code "1" through the setCommunityContentRepost callback and then dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class AiHomeDialog extends BaseDialog {
    RelativeLayout rlView;
    View view;
    Context context;
    TextView tv_no_confirm;
    TextView tv_content;
    private String content;
    public interface setCommunityContentRepost{
        void setOnCommunityContentRepost(String url);
    }
    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }
    setCommunityContentRepost setCommunityContentRepost;
    public AiHomeDialog(Context context,String content) {
        super(context);
        this.context = context;
        this.content = content;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Replaces the MATCH_PARENT width with the screen width in pixels from the application
        // formatter, so the content is given the full screen width.
        rlParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_ai_home, null, false);
         tv_no_confirm = view.findViewById(R.id.tv_no_confirm);
         tv_content = view.findViewById(R.id.tv_content);
         rlView = view.findViewById(R.id.rlview);
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consumes clicks on the dialog body
            }
        });
        tv_no_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so a listener must be registered through
                // setCommunityContentRepost before the user taps here; the dialog offers no other
                // exit.
                setCommunityContentRepost.setOnCommunityContentRepost("1");
                dismiss();
            }
        });
        addContentView(view, rlParams);
    }
}
