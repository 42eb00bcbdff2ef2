/*
 * A message dialog that cannot be cancelled, with its view built in the constructor: initUI
 * inflates the layout, fills in the message and optional button text, wires the clicks and adds
 * the view at full screen width. Tapping the rlview background just dismisses it. Tapping the
 * button reports "1" to the setCommunityContentRepost callback and then dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class GetBigDialog extends BaseDialog {
    Context context;
    private String content;
    /**
     * An empty value keeps the layout's own button text. Field initialisers run before the
     * constructor body, so it is already "" when the two-argument constructor calls initUI.
     */
    private String confirm = "";

    public GetBigDialog(Context context,String content) {
        super(context);
        this.context=context;
        this.content=content;
        initUI();
        // The back key and outside touches cannot close it, so it closes through its click
        // handlers or a caller's dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    public GetBigDialog(Context context,String confirm,String content) {
        super(context);
        this.context=context;
        this.content=content;
        this.confirm = confirm;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    TextView tv_no_confirm;

    TextView tv_content;

    RelativeLayout rlView;

    View view;

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Replaces MATCH_PARENT with the screen width from the application's formatter.
        params.width = (RendaVanApplication.getInstance().getFormatter().getScreenWidth(context));
        view = getLayoutInflater().inflate(
                R.layout.dialog_get_bigr, null, false);
        tv_no_confirm = view.findViewById(R.id.tv_no_confirm);
        tv_content =   view.findViewById(R.id.tv_content);
        rlView =   view.findViewById(R.id.rlview);
        tv_content.setText(content);
        if (!confirm.isEmpty()){
            tv_no_confirm.setText(confirm);
        }
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_no_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must be set before the button is tapped, otherwise this throws
                // NullPointerException; it receives "1" on every tap.
                setCommunityContentRepost.setOnCommunityContentRepost("1");
                dismiss();
            }
        });

        addContentView(view, params);
    }

    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String name);
    }
    setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

}
