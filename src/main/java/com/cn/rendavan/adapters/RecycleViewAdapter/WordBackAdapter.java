/*
 * Builds a reply notification row with the replier's name, the date, the reply content after a
 * fixed prefix, and the word name. The first feedback entry is shown only if one exists. The
 * avatar and cover images both go through GlideUtil.showHead with app_logo as the fallback.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetwordbacknewsInfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.CircleImageView;

public class WordBackAdapter extends BaseQuickAdapter<GetwordbacknewsInfoBean.DataBean.ListBean, BaseViewHolder> {

    public WordBackAdapter() {
        super(R.layout.item_wordback);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetwordbacknewsInfoBean.DataBean.ListBean item) {

        ImageView ivLogo = helper.getView(R.id.ivLogo);
        CircleImageView civWord = helper.getView(R.id.civWord);
        TextView tvComment = helper.getView(R.id.tvComment);

        helper.setText(R.id.tvName, item.getUsername());
        // The time string holds seconds and is multiplied by 1000 for parseDate0. A null or
        // non-numeric value makes Long.parseLong throw.
        helper.setText(R.id.tvTime, PolyvTimeUtils.parseDate0(Long.parseLong(item.getTime()) * 1000));
        // The content is placed inside a font tag and parsed by Html.fromHtml. Any markup inside
        // the content is interpreted too.
        helper.setText(R.id.tvContext, Html.fromHtml("回复我：<font color=\"#0000\">" + item.getContent() + "</font>"));
        helper.setText(R.id.tvWordName, item.getWordname());
        // getSub() must not be null. Only the first sub entry is shown. An empty list hides
        // tvComment with GONE, so the row collapses. Both branches set visibility, so a recycled
        // row never keeps the previous record's feedback.
        if (item.getSub().size()>0){

            String sub="我的反馈：<font color=\"#0000\">" + item.getSub().get(0).getContent() + "</font>";
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(Html.fromHtml(sub));
        }else {
            tvComment.setVisibility(View.GONE);
        }


        // The portrait goes into the plain ImageView and the cover into the CircleImageView.
        GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.app_logo);
        GlideUtil.showHead(item.getCover(), civWord, R.mipmap.app_logo);
    }
}
