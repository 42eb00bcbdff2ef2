/*
 * Lists people the user invited, showing each one's name, registration time, status text and
 * avatar in item_invite_detial.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.MissioninviterBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class InviteDetialAdapter extends BaseQuickAdapter<MissioninviterBean.DataBean.ListBean,BaseViewHolder> {
    Context context;
    public InviteDetialAdapter(Context context) {
        super(R.layout.item_invite_detial);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MissioninviterBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_time,item.getRegistertime());
        // The status is shown exactly as the text the item holds.
        helper.setText(R.id.tv_status,item.getStatus());
        // The avatar loads through GlideUtil.showHead, with no_login_icon passed as the default
        // image.
        GlideUtil.showHead(item.getPortrait(),(ImageView) helper.getView(R.id.iv_image),R.drawable.no_login_icon);
    }
}
