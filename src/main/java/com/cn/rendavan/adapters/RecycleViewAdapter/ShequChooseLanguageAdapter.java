/*
 * Shows each DataBeanSon name in an item_shequ_language row, black when the item's select flag is
 * set and color_898989 otherwise.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.DataBeanSon;
import com.cn.rendavan.R;

public class ShequChooseLanguageAdapter extends BaseQuickAdapter<DataBeanSon, BaseViewHolder> {
    Context context;

    public ShequChooseLanguageAdapter(Context context) {
        super(R.layout.item_shequ_language);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DataBeanSon item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        // The color follows isSelect at bind time only, so toggling the flag takes effect when the
        // row is next bound, not at once.
        helper.setTextColor(R.id.tvName, item.isSelect() ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.color_898989));

    }

}
