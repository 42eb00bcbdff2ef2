/*
 * Shows a consent text with two clickable titles, each opening WebContentActivity with a title and
 * a page address, plus an accept button that calls the registered listener and then dismisses. The
 * links are styled and wired in showTextColor while the view is built.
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.WebContentActivity;

public class DialogBindMob extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tv_Context, tv_assent;
    setShoreListener setShoreListener;
    View view;

    public interface setShoreListener {
        void setShoreActivity();
    }

    public void setShoreListener(setShoreListener shoreListener) {
        setShoreListener = shoreListener;
    }

    public DialogBindMob(Context context) {
        super(context);
        this.context = context;
        initUI();
    }
    private void initUI(){
        ConstraintLayout.LayoutParams LL = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The screen width from the application formatter replaces WRAP_CONTENT as the width.
        LL.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_bindmob_view,null,false);
        tv_Context=view.findViewById(R.id.tv_Context);
        tv_assent=view.findViewById(R.id.tv_assent);
        tv_assent.setOnClickListener(this);
        showTextColor();
        this.addContentView(view,LL);
    }
    private void showTextColor() {
        // The span offsets index this exact string: 5 to 17 covers the first bracketed title with
        // both brackets (characters 5 through 16), and 18 to 30 covers the second (18 through 29),
        // so changing the text means recomputing both ranges.
        SpannableString builder = new SpannableString("请仔细阅读《星海外语学院用户协议》和《星海外语学院隐私政策》，确认是否同意");

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // The first title opens the user agreement page, with its title and address as
                // extras.
                Intent intent = new Intent(context, WebContentActivity.class);
                intent.putExtra("title", "星海外语学院用户协议");
                intent.putExtra("URL", "http://www.studyapp.example/registerprotocol.html");
                context.startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }
        }, 5, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // The second title opens the privacy statement page the same way.
                Intent intent = new Intent(context, WebContentActivity.class);
                intent.putExtra("title", "星海外语学院隐私声明");
                intent.putExtra("URL", "http://www.studyapp.example/secretstatement.html");
                context.startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.bule_41ACFF));
                ds.setUnderlineText(false);
            }
        }, 18, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_Context.setText(builder);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans; without it the
        // titles would be colored but not clickable.
        tv_Context.setMovementMethod(LinkMovementMethod.getInstance());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R .id.tv_assent:
                // The listener must be set before accept is tapped; it runs before the dialog
                // closes.
                setShoreListener.setShoreActivity();
                dismiss();
                break;
        }
    }
}
