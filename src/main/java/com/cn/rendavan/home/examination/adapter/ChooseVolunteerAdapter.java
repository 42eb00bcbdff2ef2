/*
 * Shows a list of strings, one item_choose_bolunteer row per string. convert writes each string
 * into the row's tv_name view, and the rows come from the data held by the base adapter.
 */
package com.cn.rendavan.home.examination.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

public class ChooseVolunteerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ChooseVolunteerAdapter(Context context) {
        super(R.layout.item_choose_bolunteer);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
