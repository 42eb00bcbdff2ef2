/*
 * Lists selectable countries as text chips whose background reflects each entry's own isChoose
 * flag. Selection lives in the data items, so changing it means updating the beans and refreshing
 * the adapter; convert only reads it.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.StudyAbroadCountryListBean;
import com.cn.rendavan.R;

public class SchoolChooseAdapter extends BaseQuickAdapter<StudyAbroadCountryListBean.DataBean, BaseViewHolder> {
    Context context;
    int postion;

    public SchoolChooseAdapter(Context context) {
        super(R.layout.item_school_choose);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyAbroadCountryListBean.DataBean item) {
        TextView tv_choose = helper.getView(R.id.tv_choose);
        tv_choose.setText(item.getName());
        // Both branches set the background, so a recycled chip drops the style of its previous
        // item.
        if (item.isChoose()) {
            tv_choose.setBackgroundResource(R.drawable.bg_continue_line5);
        } else {
            tv_choose.setBackgroundResource(R.drawable.bg_continue_5);
        }

    }
}
