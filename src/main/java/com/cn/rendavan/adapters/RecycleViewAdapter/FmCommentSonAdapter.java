/*
 * Binds one reply row inside a comment. It sets the date and province line, then a single text
 * made of username, colon and content. A ClickableSpan tints the username part blue without an
 * underline. LinkMovementMethod is set so the span can receive touches; its onClick body does
 * nothing.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.fmvo.FmConnmdExtend;

public class FmCommentSonAdapter extends BaseQuickAdapter<FmConnmdExtend.DataBean.ListBean.ReplylistBean, BaseViewHolder> {
    Context context;
    public FmCommentSonAdapter(Context context){
        super(R.layout.item_comment_son);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, FmConnmdExtend.DataBean.ListBean.ReplylistBean item) {
        TextView tvContext=helper.getView(R.id.tvContext);
        // Date and province are joined with two spaces, matching the parent comment row.
        helper.setText(R.id.tv_data,item.getDate()+"  "+item.getIp_address_pro());



        SpannableString spannableString = new SpannableString(item.getUsername()+":"+item.getContent());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.bule_41ACFF));

                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

            }
        }, 0, item.getUsername().length()+1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContext.setText(spannableString);
        // Without LinkMovementMethod, a ClickableSpan in a TextView does not react to touches.
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
