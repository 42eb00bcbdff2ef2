/*
 * Binds a list of year strings to item_check_year rows, showing each string and making the check
 * icon visible only on the row whose text equals the year passed to the constructor.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;

/**
 * 年份选择列表的适配器
 */
public class CheckYearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    String year = "2022";

    public CheckYearAdapter(Context context, String year) {
        super(R.layout.item_check_year);
        this.context = context;
        // Rows are matched with String.equals, so this value must be written exactly like the list
        // items.
        this.year = year;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_one = helper.getView(R.id.tv_one);
        ImageView iv_one = helper.getView(R.id.iv_one);
        tv_one.setText(item);
        if (year.equals(item)) {
            iv_one.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so text lines up on checked and unchecked rows.
            iv_one.setVisibility(View.INVISIBLE);
        }
    }
}
