/*
 * Displays a list of strings, one item_select_service_type row each, with convert writing the
 * string into the row's tv_name view. The adapter keeps no selection state of its own.
 */
package com.cn.rendavan.home.examination.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

public class SelectServiceTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SelectServiceTypeAdapter(Context context) {
        super(R.layout.item_select_service_type);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
