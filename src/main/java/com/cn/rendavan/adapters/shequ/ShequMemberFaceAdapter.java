/*
 * Binds followed-member beans from the community follow list into item_user rows. Each portrait is
 * loaded through GlideUtil.showHead with ic_launcher into the CircleImageView at ivLogo, and the
 * member name is written into tvName.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.CircleImageView;

public class ShequMemberFaceAdapter extends BaseQuickAdapter<GetMyCommunityFollowListBean.DataBean.MemberlistBean, BaseViewHolder> {

    Context context;

    public ShequMemberFaceAdapter(Context context) {
        super(R.layout.item_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommunityFollowListBean.DataBean.MemberlistBean item) {

        // The view with id ivLogo in item_user must be a CircleImageView, or this implicit cast
        // throws ClassCastException at bind time.
        CircleImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvName = helper.getView(R.id.tvName);

        GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.ic_launcher);
        tvName.setText(item.getName());

    }
}
