/*
 * Shows each punch entry as a single name text in an item_home_vippunch row; HomeVipAdapter
 * creates it for style-2 sections and attaches the click handling itself.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetClassVipSubjectContentBean;
import com.cn.rendavan.R;

public class HomeVipPunchAdapter extends BaseQuickAdapter<GetClassVipSubjectContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {


    Context context;

    public HomeVipPunchAdapter(Context context) {
        super(R.layout.item_home_vippunch);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetClassVipSubjectContentBean.DataBean.ContentlistBean.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
    }
}
