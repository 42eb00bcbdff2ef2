/*
 * Two-choice dialog whose text comes entirely from its layout, with no content string, that
 * reports which button was tapped. It is built in the constructor and cannot be cancelled by the
 * back key or an outside touch. The decline button maps to "1" and the confirm button to "2", each
 * followed by a dismiss; a backdrop tap dismisses without reporting.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class WordPayAudioDialog extends BaseDialog {
    Context context;
    View view;
    TextView tv_no_confirm, tv_confirm;
    private String content;
    RelativeLayout rlView;

    setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String data);
    }

    public WordPayAudioDialog(Context context) {
        super(context);
        this.context = context;
        initUI();
        setCancelable(false); //点空白处，不隐藏弹框
        setCanceledOnTouchOutside(false); //点其他地方都不弹框消失

    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_word_payaudio_view, null, false);
        tv_no_confirm = view.findViewById(R.id.tv_no_confirm);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        rlView = view.findViewById(R.id.rlview);
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both buttons call the listener without a null check, so it has to be registered before
        // the dialog is shown.
        tv_no_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommunityContentRepost.setOnCommunityContentRepost("1");
                dismiss();
            }
        });
        // Reports first and then dismisses, so the callback runs while the dialog is still
        // showing.
        tv_confirm.setOnClickListener(v -> {
            setCommunityContentRepost.setOnCommunityContentRepost("2");
            dismiss();
        });

        addContentView(view, params);
    }

}
