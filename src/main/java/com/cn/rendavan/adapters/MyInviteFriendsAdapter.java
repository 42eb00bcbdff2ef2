/*
 * Binds invitation-list entries into item_my_invite_friends rows for a BaseQuickAdapter, which
 * creates and recycles the rows and calls convert on each bind. convert puts the name into
 * tv_content and passes the portrait URL, the ImageView and the launcher icon resource to
 * GlideUtil.showHead.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.InvitationInfoBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class MyInviteFriendsAdapter extends BaseQuickAdapter<InvitationInfoBean.DataBean.InvitingBean.InvitationListBean, BaseViewHolder> {

    private Context context;

    public MyInviteFriendsAdapter(Context context) {
        super(R.layout.item_my_invite_friends);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, InvitationInfoBean.DataBean.InvitingBean.InvitationListBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getName());

        GlideUtil.showHead(item.getPortrait(), iv_img, R.mipmap.ic_launcher);

    }
}
