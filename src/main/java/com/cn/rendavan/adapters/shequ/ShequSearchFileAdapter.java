package com.cn.rendavan.adapters.shequ;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.R;

/**
 * Same name and icon mapping as the comment file list, but typed for files attached to a dynamic.
 * Other formats keep the current icon.
 */
public class ShequSearchFileAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.DynamicsBean.FileBean, BaseViewHolder> {
    public ShequSearchFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.DynamicsBean.FileBean item) {
        helper.setText(R.id.tvWord, item.getName());
        ImageView ivTag = helper.getView(R.id.ivTag);
        if (".pdf".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(item.getFormat())) {
            // .xlsx keeps the current icon
        } else if (".doc".equals(item.getFormat()) || ".docx".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        }
    }
}
