/*
 * Binds each subject of a school's subject type details to a row showing its name and its foreign
 * name.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.StudyAbroadSchoolDetailsBean;
import com.cn.rendavan.R;

/**
 * 专业详情介绍
 *
 */
public class SchoolMajorTabAdapter extends BaseQuickAdapter<StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean, BaseViewHolder> {


    private Context context;

    public SchoolMajorTabAdapter(Context context) {
        super(R.layout.item_school_major_tab);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyAbroadSchoolDetailsBean.DataBean.SubjectTypeBean.ListBeanX.ListBean item) {
        // Both texts are set on every bind, so a recycled row shows only the current item's
        // values.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getForeign_name());

    }


}
