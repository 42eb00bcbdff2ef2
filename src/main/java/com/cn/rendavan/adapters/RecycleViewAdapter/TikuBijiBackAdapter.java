/*
 * Binds question-bank note notices with the same row layout and fields as the feedback list. A row
 * shows the bank, its type and name, the user, the time and the reply text, plus an optional
 * "我的反馈" line taken from the first sub-entry.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetqbnotenewsInfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class TikuBijiBackAdapter extends BaseQuickAdapter<GetqbnotenewsInfoBean.DataBean.ListBean, BaseViewHolder> {
    public TikuBijiBackAdapter() {
        super(R.layout.item_tikuback);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetqbnotenewsInfoBean.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvComment = helper.getView(R.id.tvComment);
        helper.setText(R.id.tvTikuName, item.getQbname());
        helper.setText(R.id.tvTiku, item.getQbtype() + "\n" + item.getTname());
        helper.setText(R.id.tvName, item.getUsername());
        // The time string is read as seconds and scaled to milliseconds before formatting, so "60"
        // becomes 60000. A value that is not numeric throws NumberFormatException while the row
        // binds.
        helper.setText(R.id.tvTime, PolyvTimeUtils.parseDate0(Long.parseLong(item.getTime()) * 1000));
        helper.setText(R.id.tvContext, Html.fromHtml("回复我：<font color=\"#0000\">" + item.getContent() + "</font>"));

        // Only the first sub-entry is shown. The line is hidden when the list is empty, which also
        // clears a line left on a reused row.
        if (item.getSub().size() > 0) {
            String text = "我的反馈：<font color=\"#0000\">" + item.getSub().get(0).getContent() + "</font>";
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(Html.fromHtml(text));
        } else {
            tvComment.setVisibility(View.GONE);

        }
        GlideUtil.showHead(item.getPortrait(),ivLogo,R.mipmap.app_logo);
        // A tap on llTiku goes to the adapter's child click listener, which receives the row
        // position to look up the note.
        helper.addOnClickListener(R.id.llTiku);

    }
}
