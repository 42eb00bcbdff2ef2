/*
 * Binds a file attachment row of a followed dynamic using the shared file-row layout. It sets only
 * the name and never touches the icon view, so the layout's own icon shows.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
import com.cn.rendavan.R;

public class ShequFileDynamicsAdapter extends BaseQuickAdapter<GetMyCommunityFollowListBean.DataBean.ListBean.FileBean, BaseViewHolder> {

    public ShequFileDynamicsAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyCommunityFollowListBean.DataBean.ListBean.FileBean item) {

        helper.setText(R.id.tvWord, item.getName());

    }
}
