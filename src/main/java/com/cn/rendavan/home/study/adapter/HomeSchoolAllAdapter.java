/*
 * Binds each school entry of a school list response into a card row of the home-page list, showing
 * a shadowed background, the logo, both names, the address and a row of tag labels.
 * BaseQuickAdapter calls convert once for each visible row with the item at that position. Every
 * one of these views is set on each bind, which matters because rows are recycled and would
 * otherwise keep values from an earlier item.
 */
package com.cn.rendavan.home.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.StudyAbroadSchoolListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.LabelsView;
import com.cn.rendavan.views.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的所有学校
 */
public class HomeSchoolAllAdapter extends BaseQuickAdapter<StudyAbroadSchoolListBean.DataBean.ListBean, BaseViewHolder> {


    private Context context;

    public HomeSchoolAllAdapter(Context context) {
        super(R.layout.item_home_school_all_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyAbroadSchoolListBean.DataBean.ListBean item) {

        ImageView imageView = helper.getView(R.id.iv_school_logo);
        ConstraintLayout cl_view = helper.getView(R.id.cl_view);
        // The card background and shadow are built from fixed colours and sizes, so every row
        // looks the same whatever its data.
        ShadowDrawable.setShadowDrawable(cl_view, Color.parseColor("#ffffff"), 18, Color.parseColor("#80D6D6D6"), 18, 1, 1);
        GlideUtil.showRectCrop(item.getLogo_image(), imageView);
        helper.setText(R.id.tv_school_name,item.getName());
        helper.setText(R.id.tv_school_short,item.getForeign_name());
        // The address gets a fixed 地址： prefix; Java string concatenation turns a null address into
        // the text null after that prefix.
        helper.setText(R.id.tv_school_address,"地址："+item.getAddress());

        LabelsView labelsView = helper.getView(R.id.labels);
        // Labels are always set; a null tag list is treated as empty so the LabelsView is cleared.
        List<String> tags = item.getTags() != null ? item.getTags() : new ArrayList<String>();
        // Each label shows the tag string itself, with no formatting applied.
        labelsView.setLabels(tags, false, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });

    }
}
