/*
 * Binds one file row on a dynamic's details page, showing the file name and an icon chosen from
 * the file's format.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityDynamicsDetailsBean;
import com.cn.rendavan.R;

public class ShequDetialFileAdapter extends BaseQuickAdapter<GetCommunityDynamicsDetailsBean.DataBean.FileBean, BaseViewHolder> {
    public ShequDetialFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetCommunityDynamicsDetailsBean.DataBean.FileBean bean) {
        holder.setText(R.id.tvWord, bean.getName());
        // Every branch sets ivTag, so a recycled row never carries over the previous file's icon;
        // rows that are cleared do not keep the layout's own default icon either.
        ImageView ivTag = holder.getView(R.id.ivTag);
        // Formats are matched exactly, including the dot and case. ".PDF", ".xlsx" and unlisted
        // formats clear ivTag.
        if (".pdf".equals(bean.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(bean.getFormat())) {
            ivTag.setImageDrawable(null);
        } else if (".doc".equals(bean.getFormat()) || ".docx".equals(bean.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        } else {
            ivTag.setImageDrawable(null);
        }
    }
}
