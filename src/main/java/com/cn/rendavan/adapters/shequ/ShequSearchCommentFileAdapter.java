package com.cn.rendavan.adapters.shequ;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunitySearchListBean;
import com.cn.rendavan.R;

/**
 * Formats carry a leading dot. ".pdf" and ".doc"/".docx" set their icons. ".xlsx" and any other
 * format show the icon set in the layout.
 */
public class ShequSearchCommentFileAdapter extends BaseQuickAdapter<GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean.FileBean, BaseViewHolder> {
    public ShequSearchCommentFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunitySearchListBean.DataBean.DynamicsBean.CommentlistBean.FileBean item) {
        helper.setText(R.id.tvWord, item.getName());
        ImageView ivTag = helper.getView(R.id.ivTag);
        if (ivTag.getTag(R.id.ivTag) == null) {
            ivTag.setTag(R.id.ivTag, new Drawable[]{ivTag.getDrawable()});
        }
        ivTag.setImageDrawable(((Drawable[]) ivTag.getTag(R.id.ivTag))[0]);
        if (".pdf".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(item.getFormat())) {
            // .xlsx shows the icon set in the layout
        } else if (".doc".equals(item.getFormat()) || ".docx".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        }
    }
}
