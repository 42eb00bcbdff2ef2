/*
 * Lists subject tag names in item_shequ_language rows and colors each name by its item's selection
 * flag.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.CheckindexsubjectsetBean;
import com.cn.rendavan.R;

public class ShequChooseBiaoqianLanguageAdapter extends BaseQuickAdapter<CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean, BaseViewHolder> {
    Context context;

    public ShequChooseBiaoqianLanguageAdapter(Context context) {
        super(R.layout.item_shequ_language);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CheckindexsubjectsetBean.DataBean.SubjectdataBean.ListBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        // Black marks a selected item and color_898989 an unselected one; the flag is only read
        // here, so a caller that flips isSelect sees the new color only after the row is bound
        // again, for example after a notify call on the adapter.
        helper.setTextColor(R.id.tvName, item.isSelect() ? context.getResources().getColor(R.color.black) : context.getResources().getColor(R.color.color_898989));

    }

}
