/*
 * Binds member beans from the community search result into item_user rows. Each avatar goes
 * through GlideUtil.showHead with ic_launcher as its third argument, and the member name goes into
 * tvName.
 */
package com.cn.rendavan.adapters.shequ;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class ShequMemberAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.MemberBean, BaseViewHolder> {

    Context context;

    public ShequMemberAdapter(Context context) {
        super(R.layout.item_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.MemberBean item) {

        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvName = helper.getView(R.id.tvName);

        GlideUtil.showHead(item.getPortrait(), ivLogo, R.mipmap.ic_launcher);
        tvName.setText(item.getName());

    }
}
