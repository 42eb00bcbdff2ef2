/*
 * Renders each nested reply as one item_reply_child row. The first line shows the user name in a
 * fixed blue font, then a colon and the reply text. The second line shows the reply date, then the
 * getIp_address_pro value.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.Newspcomment;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;

public class VideoReplySonAdapter extends BaseQuickAdapter<Newspcomment.DataBean.CommentBean.SubBean, BaseViewHolder> {
    Context context;

    public VideoReplySonAdapter(Context context) {
        super(R.layout.item_reply_child);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Newspcomment.DataBean.CommentBean.SubBean item) {


        // Html.fromHtml turns the font tag into a colored span. Name and content are joined in
        // unescaped, so any markup inside them is parsed as well.
        helper.setText(R.id.tvReply,Html.fromHtml("<font color=\"#4B7CB4\">"+item.getUsername()+"</font>:"+item.getContent()));
        // The time field holds seconds, so it is multiplied by 1000 before formatting. Two spaces
        // separate the date from the location text.
        helper.setText(R.id.tvTime,PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000)+"  "+item.getIp_address_pro());

    }
}
