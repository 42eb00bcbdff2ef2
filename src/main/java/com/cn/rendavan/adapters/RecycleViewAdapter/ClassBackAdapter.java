/*
 * Binds a reply notice on a course, showing the replier's name and avatar, the reply time and
 * text, and the course name, validity, lesson count and cover. The reply and, when present, the
 * user's own first comment are built as small HTML strings and rendered with Html.fromHtml. The
 * whole row is exposed to the host as a child click on rlView.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetvideokcnewsInfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class ClassBackAdapter extends BaseQuickAdapter<GetvideokcnewsInfoBean.DataBean.ListBean, BaseViewHolder> {

    public ClassBackAdapter() {
        super(R.layout.item_classback);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetvideokcnewsInfoBean.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ImageView ivClassLogo = helper.getView(R.id.ivClassLogo);
        TextView tvComment=helper.getView(R.id.tvComment);
        helper.setText(R.id.tvName, item.getUsername());
        // time holds seconds as text, and multiplying by 1000 gives milliseconds; a non-numeric
        // value throws NumberFormatException.
        helper.setText(R.id.tvTime, PolyvTimeUtils.parseDate0(Long.parseLong(item.getTime()) * 1000));
        String comm="回复我：<font color=\"#0000\">" + item.getContent() + "</font>";
        helper.setText(R.id.tvContext, Html.fromHtml(comm));
        helper.setText(R.id.tvWordName, item.getKcname());
        helper.setText(R.id.tvClass, "课程有效时长：" + item.getKcdeathtime() + " | 课程：" + item.getKcfilecount() + "节");
        // Only the first element of sub is shown, and an empty list hides the view, which must be
        // reset because rows are recycled.
        if(item.getSub().size()>0){
            String comm2="我的评论：<font color=\"#0000\">" + item.getSub().get(0).getContent() + "</font>";
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(Html.fromHtml(comm2));
        }else{
            tvComment.setVisibility(View.GONE);
        }

        GlideUtil.showHead(item.getPortrait(),ivLogo, R.mipmap.app_logo);
        GlideUtil.showRectCrop(item.getKcimages(), ivClassLogo, R.mipmap.icon_defult_baner);
        helper.addOnClickListener(R.id.rlView);
    }
}
