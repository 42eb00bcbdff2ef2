/*
 * Draws a row of course category tabs from TagBean items. The selected tab shows an indicator view
 * and black text, while the rest hide the indicator and use grey text. The selected state is read
 * from each bean's isChoose flag on every bind.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.TagBean;
import com.cn.rendavan.R;

/**
 * 课程分类tab
 *
 */
public class SchoolMajorAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {
    Context context;
    int postion;

    public SchoolMajorAdapter(Context context) {
        super(R.layout.item_school_major);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TagBean item) {
        TextView tv_choose = helper.getView(R.id.tv_choose);
        View view_course = helper.getView(R.id.view_course);
        tv_choose.setText(item.getTitle());
        if (item.isChoose()) {
            view_course.setVisibility(View.VISIBLE);
            // Colours are looked up through the context given to the constructor, so that context
            // must stay usable for as long as the adapter binds rows.
            tv_choose.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            view_course.setVisibility(View.GONE);
            tv_choose.setTextColor(context.getResources().getColor(R.color.gray_text_66));
        }

    }
}
