/*
 * Renders one reply of a note as a single line, "name：content", with the name and the rest of the
 * text in separate colours. TikuBijiMyAdapter uses it as the nested reply list in each note row.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.QbnoteringBean;
import com.cn.rendavan.R;

public class TikuCommentAdapter extends BaseQuickAdapter<QbnoteringBean.DataBean.ComBean.ListBean, BaseViewHolder> {

    public TikuCommentAdapter() {
        super(R.layout.item_tiku_comment_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, QbnoteringBean.DataBean.ComBean.ListBean item) {
        TextView tvComment = helper.getView(R.id.tvComment);
        String comment = item.getName() + "：" + item.getConten();
        SpannableString spannableString = new SpannableString(comment);
        // 用户名着蓝色，其余内容着灰色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E719C")), 0, item.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The grey span starts at the end of the name, so it covers the full-width colon too. For
        // name "Li" and content "hi" the text is "Li：hi", with blue over 0–2 and grey over 2–5.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#818181")), item.getName().length(), comment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvComment.setText(spannableString);
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
