package com.cn.rendavan.adapters.shequ;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.R;

/**
 * Same name and icon mapping as the comment file list, but typed for files attached to a dynamic.
 * Other formats show the icon set in the layout.
 */
public class ShequSearchFileAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.DynamicsBean.FileBean, BaseViewHolder> {
    public ShequSearchFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.DynamicsBean.FileBean item) {
        helper.setText(R.id.tvWord, item.getName());
        ImageView ivTag = helper.getView(R.id.ivTag);
        Object initial = ivTag.getTag(R.id.ivTag);
        if (initial == null) {
            initial = new Drawable[]{ivTag.getDrawable()};
            ivTag.setTag(R.id.ivTag, initial);
        }
        if (".pdf".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(item.getFormat())) {
            // .xlsx shows the icon set in the layout
            ivTag.setImageDrawable(((Drawable[]) initial)[0]);
        } else if (".doc".equals(item.getFormat()) || ".docx".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        } else {
            ivTag.setImageDrawable(((Drawable[]) initial)[0]);
        }
    }
}
