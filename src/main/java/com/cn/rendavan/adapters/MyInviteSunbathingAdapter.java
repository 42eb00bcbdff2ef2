/*
 * Lists InvitaSunbathingBean entries in the shared item_my_invite_task layout. Each row shows a
 * portrait loaded through GlideUtil.showHead, the person's name as the title, and "成功获得"
 * (obtained) plus the task title as the subtitle.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.InvitaSunbathingBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class MyInviteSunbathingAdapter extends BaseQuickAdapter<InvitaSunbathingBean.DataBean.ListBean, BaseViewHolder> {


    private Context context;

    public MyInviteSunbathingAdapter(Context context) {
        super(R.layout.item_my_invite_task);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, InvitaSunbathingBean.DataBean.ListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_more = helper.getView(R.id.tv_more);
        TextView tv_content_sub = helper.getView(R.id.tv_content_sub);
        // The tv_more status badge is hidden for every row here.
        tv_more.setVisibility(View.GONE);
        GlideUtil.showHead(item.getPortrait(), iv_img, R.mipmap.icon_clock_in_class);
        helper.setText(R.id.tv_content, item.getName());
        // The subtitle colour is forced to black on every bind, whatever the shared layout sets.
        tv_content_sub.setTextColor(context.getResources().getColor(R.color.black));
        helper.setText(R.id.tv_content_sub, "成功获得" + item.getTask_title());


    }
}
