/*
 * Binds recommended-topic rows into item_shequ_huati: the topic name, plus one line joining the
 * interaction count and the browse count, each with a fixed suffix and separated by a middle dot.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

public class ShequItemHuatiAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean, BaseViewHolder> {
    public ShequItemHuatiAdapter() {
        super(R.layout.item_shequ_huati);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.TalkrecommendlistBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvjiesao, item.getDynamicsnum()+"次互动·"+item.getBrowsenum()+"次浏览");

    }
}
