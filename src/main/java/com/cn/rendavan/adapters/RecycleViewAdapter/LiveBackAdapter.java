/*
 * Fills one row of the item_classback layout for each reply entry (ListBean) in a course reply
 * list. The quick-adapter base calls convert once per bound row. convert writes the user name, a
 * formatted time, the reply text, the course name and course details. It shows the first nested
 * comment or hides that line, loads the avatar and course image through GlideUtil, and registers a
 * child click on rlView so the host's child-click listener receives taps on the row.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetlivekcnewsInfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;

public class LiveBackAdapter extends BaseQuickAdapter<GetlivekcnewsInfoBean.DataBean.ListBean, BaseViewHolder> {


    public LiveBackAdapter() {
        super(R.layout.item_classback);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetlivekcnewsInfoBean.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);//头像
        ImageView ivClassLogo = helper.getView(R.id.ivClassLogo);//课程logo
        TextView tvComment = helper.getView(R.id.tvComment);

        helper.setText(R.id.tvName,  item.getUsername());//username
        // getTime is parsed as a count of seconds and multiplied by 1000 to get the milliseconds
        // PolyvTimeUtils.parseDate0 expects; for example "1500000000" becomes 1500000000000. A
        // blank or non-numeric string throws NumberFormatException during the bind.
        helper.setText(R.id.tvTime, PolyvTimeUtils.parseDate0(Long.parseLong(item.getTime())*1000));//	createtime
        // Only the reply content sits inside the font tag, so after Html.fromHtml the label prefix
        // keeps the default text style.
        helper.setText(R.id.tvContext, Html.fromHtml("回复我："+"<font color=\"#0000\">"+ item.getContent()+"</font>"));//content
        helper.setText(R.id.tvWordName, item.getKcname());//kcname
        helper.setText(R.id.tvClass, "课程有效时长："+item.getKcdeathtime()+" | 课程："+item.getKcfilecount()+"节");//	kcfilecount

        // Only index 0 of getSub is displayed. Both branches set the visibility because rows are
        // recycled and would otherwise keep the previous item's state.
        if(item.getSub().size()>0){
            String comment = "我的评论："+"<font color=\"#0000\">"+item.getSub().get(0).getContent()+"</font>";
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(Html.fromHtml(comment));
        }
        else {
            tvComment.setVisibility(View.GONE);
        }


        GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.app_logo);
        //	kcimage
        GlideUtil.showRectCrop(item.getKcimages(), ivClassLogo, R.mipmap.icon_defult_baner);


        // Taps on rlView go to the adapter's item-child click listener rather than the whole-row
        // item click.
        helper.addOnClickListener(R.id.rlView);

    }


}
