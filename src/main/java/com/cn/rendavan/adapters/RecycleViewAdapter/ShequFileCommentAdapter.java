/*
 * Binds a file attachment row in a comment list, setting the file name and an icon for PDF, Excel
 * or Word formats on every bind.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexCommentListBean;
import com.cn.rendavan.R;

public class ShequFileCommentAdapter extends BaseQuickAdapter<GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean, BaseViewHolder> {

    public ShequFileCommentAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexCommentListBean.DataBean.ListBean.FileBean item) {

        helper.setText(R.id.tvWord, item.getName());

        ImageView ivTag = helper.getView(R.id.ivTag);
        // The format must match exactly, dot included. Any other value shows no icon, as the
        // layout gives none.
        if (".pdf".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.ic_excel);
        } else if (".doc".equals(item.getFormat()) || ".docx".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        } else {
            // Clearing the icon here keeps a recycled view from showing the icon of the file it
            // held before.
            ivTag.setImageDrawable(null);
        }
    }
}
