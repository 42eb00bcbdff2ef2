/*
 * Binds one file row of the followed-dynamics comment list by setting only the file's name; the
 * icon and background stay as the layout defines them.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetMyCommunityFollowListBean;
import com.cn.rendavan.R;

public class ShequCommentFileDynamicsAdapter extends BaseQuickAdapter<GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean.FileBean, BaseViewHolder> {
    public ShequCommentFileDynamicsAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetMyCommunityFollowListBean.DataBean.ListBean.CommentlistBean.FileBean bean) {
        holder.setText(R.id.tvWord, bean.getName());

    }
}
