/*
 * Lists topic category names in item_shequ_language rows, coloring each by whether the server
 * marks it selected.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityDynamicsTalkCatBean;
import com.cn.rendavan.R;

public class ShequChooseHuatiLanguageAdapter extends BaseQuickAdapter<GetCommunityDynamicsTalkCatBean.DataBean.ListBeanX, BaseViewHolder> {
    Context context;

    public ShequChooseHuatiLanguageAdapter(Context context) {
        super(R.layout.item_shequ_language);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityDynamicsTalkCatBean.DataBean.ListBeanX item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        // The select flag is rewritten from getIsselected on every bind: "1" selects, and any
        // other value or null clears it, so a setSelect made elsewhere is lost the next time the
        // row is bound unless isselected changes too.
        if ("1".equals(item.getIsselected())) {
            item.setSelect(true);
        } else {
            item.setSelect(false);
        }
        helper.setTextColor(R.id.tvName, item.isSelect() ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.color_898989));

    }

}
