/*
 * Shows a message passed to the constructor in a full-width dialog and reports a choice through
 * the setCommunityContentRepost callback. The constructor builds the view immediately, then turns
 * off cancelling by the back key and by outside touches, so only the dialog's own taps close it. A
 * backdrop tap dismisses with no report, while the decline button sends "1" and then dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class WordLookWordVipDialog extends BaseDialog {
    Context context;
    View view;
    TextView tv_content, tv_confirm, tv_no_confirm;
    private String content;
    RelativeLayout rlView;

    setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    /**
     * Receives the string code of the tapped button; only "1" is sent here.
     */
    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String data);
    }

    public WordLookWordVipDialog(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
        initUI();
        setCancelable(false); //点空白处，不隐藏弹框
        setCanceledOnTouchOutside(false); //点其他地方都不弹框消失

    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_look_word_vip, null, false);
        tv_no_confirm = view.findViewById(R.id.tv_no_confirm);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_content = view.findViewById(R.id.tv_content);
        rlView = view.findViewById(R.id.rlview);
        tv_content.setText(content);
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_no_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is invoked without a null check, so setCommunityContentRepost must
                // have been called before this button is tapped.
                setCommunityContentRepost.setOnCommunityContentRepost("1");
                dismiss();
            }
        });
        addContentView(view, params);
    }
}
