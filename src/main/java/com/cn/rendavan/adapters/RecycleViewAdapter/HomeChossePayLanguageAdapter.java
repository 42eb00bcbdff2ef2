/*
 * Lists subject names for the pay screen's language choice, one item_pay_choose_language row per
 * entry.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.HomeVipBean;
import com.cn.rendavan.R;

public class HomeChossePayLanguageAdapter extends BaseQuickAdapter<HomeVipBean.DataBean.SubjectlistBean, BaseViewHolder> {
    Context context;

    public HomeChossePayLanguageAdapter(Context context) {
        super(R.layout.item_pay_choose_language);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVipBean.DataBean.SubjectlistBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        // Only chosen subjects show their name; unchosen rows set the text GONE so it takes no
        // space. Both branches run on each bind, so a recycled row never keeps a stale state.
        if (item.isChoose()) {
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }
    }
}
