/*
 * Renders the replies under one comment, identified by c_id, as coloured single lines. A reply
 * whose fid equals c_id answers the comment directly and reads "name：content". Any other reply
 * answers another reply and reads "name回复target：content", or "name回复：content" when reply_info has
 * no name. Tapping any line opens CommentDetailsListActivity with that c_id. setCId must be called
 * before the first bind, because convert compares c_id against every item.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.BackqbnotesBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.shuati.CommentDetailsListActivity;
import com.cn.rendavan.handlers.PassagewayHandler;

public class TikuPagerCommentAdapter extends BaseQuickAdapter<BackqbnotesBean.DataBean.ComBean.SubListBean, BaseViewHolder> {

    Context context;
    /**
     * Set through setCId. convert calls c_id.equals, so binding while it is still null throws
     * NullPointerException.
     */
    private String c_id;

    public TikuPagerCommentAdapter(Context context) {
        super(R.layout.item_tiku_comment_text);
        this.context = context;
    }

    public void setCId(String c_id) {
        this.c_id = c_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackqbnotesBean.DataBean.ComBean.SubListBean item) {
        TextView tvComment = helper.getView(R.id.tvComment);
        String comment = "";
        // An fid that differs from c_id means the item answers another reply, so the name of the
        // reply's target is inserted after "回复".
        if (!c_id.equals(item.getFid())) {
            if (item.getReply_info() != null && item.getReply_info().getName() != null) {
                comment = item.getName() + "回复" + item.getReply_info().getName() + "：" + item.getConten();
            } else {
                comment = item.getName() + "回复" + "：" + item.getConten();

            }
        } else {
            comment = item.getName() + "：" + item.getConten();
        }

        SpannableString spannableString = new SpannableString(comment);
        // 用户名和被回复人着蓝色，其余内容着灰色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!c_id.equals(item.getFid())) {
            if (item.getReply_info() != null && item.getReply_info().getName() != null) {
                // "回复" is two characters long, so the target's name starts at name length + 2.
                // Example: name "Li", target "Wu", content "ok" give "Li回复Wu：ok", with blue over
                // 0–2 and 4–6 and grey over 6–9. "回复" itself (2–4) gets no span and keeps the
                // TextView's own colour.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), item.getName().length() + 2, item.getName().length() + 2 + item.getReply_info().getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#818181")), item.getName().length() + 2 + item.getReply_info().getName().length(), comment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Without a target name, the grey span from the end of the name covers "回复：" and
                // the content.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#818181")), item.getName().length(), comment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#818181")), item.getName().length(), comment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvComment.setText(spannableString);
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());
        // Only c_id goes into the bundle, so every row opens the same comment's detail list,
        // whichever reply was tapped.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("c_id", c_id);
                PassagewayHandler.jumpActivity(context, CommentDetailsListActivity.class, bundle);
            }
        });
    }
}
