/*
 * Lists InvitaMyPrizeBean entries in the shared item_my_invite_task row layout. convert loads the
 * task image through GlideUtil.showHead with icon_clock_in_class as its resource argument. It sets
 * the title to "成功获得" (obtained) plus the task title and puts the creation time in the subtitle.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.InvitaMyPrizeBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class MyInvitePrizeAdapter extends BaseQuickAdapter<InvitaMyPrizeBean.DataBean.ListBean, BaseViewHolder> {


    private Context context;

    public MyInvitePrizeAdapter(Context context) {
        super(R.layout.item_my_invite_task);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, InvitaMyPrizeBean.DataBean.ListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_more = helper.getView(R.id.tv_more);
        TextView tv_content_sub = helper.getView(R.id.tv_content_sub);
        // Every prize row hides the layout's tv_more badge, which the task list uses for status.
        tv_more.setVisibility(View.GONE);
        GlideUtil.showHead(item.getTask_image(), iv_img, R.mipmap.icon_clock_in_class);
        helper.setText(R.id.tv_content,"成功获得"+item.getTask_title());
        helper.setText(R.id.tv_content_sub,item.getCreate_time());

    }
}
