/*
 * Lists hot topics from a search result, showing each topic's name and a summary line built from
 * its interaction count and view count.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchHotTalkListBean;
import com.cn.rendavan.R;

public class ShequSearchHuatiAdapter extends BaseQuickAdapter<GetCommunitySearchHotTalkListBean.DataBean, BaseViewHolder> {
    public ShequSearchHuatiAdapter() {
        super(R.layout.item_search_huati);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchHotTalkListBean.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
        // The two counts are joined with fixed labels, e.g. 12 interactions and 300 views give
        // "12次互动·300次浏览".
        helper.setText(R.id.tvjiesao, item.getDynamicsnum() + "次互动·" + item.getBrowsenum() + "次浏览");
    }
}
