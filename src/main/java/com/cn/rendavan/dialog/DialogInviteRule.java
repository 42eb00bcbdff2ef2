/*
 * Shows a rule text supplied by the caller in a dialog as wide as the screen, with a single label
 * that closes it. Nothing is reported back to the caller when the dialog closes.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogInviteRule extends BaseDialog {


    String ruleString;
    TextView tv_invite,tv_text;
    Context context;
    View view;

    public DialogInviteRule(@NonNull Context context, String ruleString) {
        super(context);
        this.context = context;
        this.ruleString = ruleString;
        initUI();
    }

    private void initUI() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);

        view = getLayoutInflater().inflate(R.layout.dialog_invite_rule, null, false);
        tv_invite = view.findViewById(R.id.tv_invite);
        tv_text = view.findViewById(R.id.tv_text);

        // Set once during construction; the view is not refreshed if ruleString changes later.
        tv_text.setText(ruleString);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);



        // The invite label only dismisses the dialog.
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        addContentView(view, layoutParams);

    }

}
