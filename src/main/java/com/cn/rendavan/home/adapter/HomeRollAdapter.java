/*
 * Binds recommended-content items to rows in item_home_roll: every row shows the heading name
 * passed to the constructor, then the item's own name and introduction.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;

public class HomeRollAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {

    Context context;
    /**
     * Shared heading text, the same for every row of this adapter.
     */
    String name;

    public HomeRollAdapter(Context context, String name) {
        super(R.layout.item_home_roll);
        this.context = context;
        this.name = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        helper.setText(R.id.tv_big, name);
        helper.setText(R.id.tv_bold, item.getName());
        helper.setText(R.id.tv_contex, item.getIntroduction());
        TextView tvGo = helper.getView(R.id.tv_go);
        // A new listener is set on each bind, replacing whatever listener a recycled holder's
        // tv_go had.
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
