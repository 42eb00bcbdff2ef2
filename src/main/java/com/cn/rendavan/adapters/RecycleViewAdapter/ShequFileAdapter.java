/*
 * Binds a file attachment row of a community index item: the file name, plus an icon chosen by
 * matching the exact format string. The icon the view had before this adapter first changed it is
 * cached on the view itself. Excel rows restore that icon even after a recycled view has shown
 * another one.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

public class ShequFileAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.FileBean, BaseViewHolder> {

    public ShequFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.FileBean item) {

        helper.setText(R.id.tvWord, item.getName());
        ImageView ivTag = helper.getView(R.id.ivTag);
        if (ivTag.getTag(R.id.ivTag) == null) {
            // setTag with a key needs an app resource id as the key. The one-element array holds
            // the view's original drawable and is stored only once per view, because later binds
            // see the non-null tag.
            ivTag.setTag(R.id.ivTag, new Drawable[]{ivTag.getDrawable()});
        }
        if (".pdf".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(item.getFormat())) {
            // Excel files show the layout's default icon
            ivTag.setImageDrawable(((Drawable[]) ivTag.getTag(R.id.ivTag))[0]);
        } else if (".doc".equals(item.getFormat()) || ".docx".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        }
    }
}
