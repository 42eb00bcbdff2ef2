/*
 * Binds each anchor entry from a search result to one item_fm_anchor row. The header image loads
 * through GlideUtil.showHead with newloginniu as the fallback drawable, and the name, sign, play
 * count and follower count fill the text views.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.FmSearchAnchorBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class FmTeacherAdapter extends BaseQuickAdapter<FmSearchAnchorBean.DataBean.AnchorlistBean, BaseViewHolder> {


    public FmTeacherAdapter(Context context) {
        super(R.layout.item_fm_anchor);
    }

    @Override
    protected void convert(BaseViewHolder holder, FmSearchAnchorBean.DataBean.AnchorlistBean item) {
        GlideUtil.showHead(item.getAnchorheader(), (ImageView) holder.getView(R.id.iv_image), R.drawable.newloginniu);
        holder.setText(R.id.tv_titele,item.getAnchorname());
        holder.setText(R.id.tv_context,item.getAnchorsign());
        holder.setText(R.id.tv_paly_num,item.getPlaynum());
        // The follower count gets the 人 suffix appended, while the play count on the line above is
        // set as it comes.
        holder.setText(R.id.tv_guanzhu_num,item.getFollownum()+"人");
    }
}
