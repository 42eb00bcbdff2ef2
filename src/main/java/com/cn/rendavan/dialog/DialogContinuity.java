/*
 * Shows a membership confirmation dialog whose sentence holds three blue, non-underlined links.
 * Each link opens InviteRuleActivity with one of the three agreement strings passed to the
 * constructor and a matching title. Tapping the assent view calls the registered setShoreActivity
 * callback and then dismisses the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.InviteRuleActivity;

public class DialogContinuity extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tv_Context, tv_assent;
    View view;
    /**
     * Sent as the "res" extra by the links: mShengMingStr by the 付费协议 link, mVipShengMingStr by
     * the 会员协议 link and automatic_renewal_agreement by the 自动续费协议 link.
     */
    String mShengMingStr;
    String mVipShengMingStr;
    String automatic_renewal_agreement;

    setShoreListener setShoreListener;

    public void setShoreListener(DialogContinuity.setShoreListener shoreListener) {
        setShoreListener = shoreListener;
    }

    /**
     * The second argument is the auto-renewal agreement and the third is the membership one, which
     * is a different order from the field declarations.
     */
    public DialogContinuity(@NonNull Context context, String mShengMingStr, String automatic_renewal_agreement, String mVipShengMingStr) {
        super(context);
        this.context = context;
        this.mShengMingStr = mShengMingStr;
        this.automatic_renewal_agreement=automatic_renewal_agreement;
        this.mVipShengMingStr = mVipShengMingStr;
        initUI();
    }

    private void initUI() {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_continuity_view, null, false);
        tv_Context = view.findViewById(R.id.tv_Context);
        tv_assent = view.findViewById(R.id.tv_assent);
        tv_assent.setOnClickListener(this);
        // showTextColor writes into tv_Context, so it must run after the findViewById calls above.
        showTextColor();
        this.addContentView(view, layoutParams);
    }

    private void showTextColor() {
        String m = "我已阅读并同意《付费协议》《会员协议》《自动续费协议》，确认开通该会员";
        SpannableString spannableString = new SpannableString(m);
        // Each span's updateDrawState sets the same blue colour and turns off the underline,
        // replacing ClickableSpan's default link styling.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, InviteRuleActivity.class);
                intent.putExtra("res", mShengMingStr);
                intent.putExtra("title", "付费协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, InviteRuleActivity.class);
                intent.putExtra("res", mVipShengMingStr);
                intent.putExtra("title", "会员协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, InviteRuleActivity.class);
                intent.putExtra("res", automatic_renewal_agreement);
                intent.putExtra("title", "自动续费协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }
        };
        // Offsets are character indices into m and must change whenever m changes. 7 to 13 covers
        // 《付费协议》, 13 to 19 covers 《会员协议》, and 19 to 27 covers 《自动续费协议》, stopping before the
        // full-width comma at index 27.
        spannableString.setSpan(clickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, 13, 19, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan3, 19, 27, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_Context.setText(spannableString);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
        // links would not respond.
        tv_Context.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Only the assent view is registered with this listener. The callback must be set through
     * setShoreListener before that view is tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_assent:
                setShoreListener.setShoreActivity();
                this.dismiss();
                break;

        }
    }

    public interface setShoreListener {
        public void setShoreActivity();
    }

}
