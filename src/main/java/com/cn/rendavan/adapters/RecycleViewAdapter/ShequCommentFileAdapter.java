/*
 * Binds one file row in a community comment list. It shows the file name, an icon picked by
 * format, and one of two backgrounds chosen by a flag the caller sets.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

public class ShequCommentFileAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean.FileBean, BaseViewHolder> {

    /**
     * Read on every bind; setBackColor refreshes no rows, so a change appears only on rows bound
     * after it.
     */
    boolean isShow = false;

    public ShequCommentFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    public void setBackColor(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetCommunityIndexListBean.DataBean.ListBean.CommentlistBean.FileBean bean) {
        holder.setText(R.id.tvWord, bean.getName());
        LinearLayout llView = holder.getView(R.id.llView);
        ImageView ivTag = holder.getView(R.id.ivTag);
        // Formats are matched exactly and case-sensitively. ".xlsx" and unlisted formats show
        // the layout's default icon.
        Drawable[] defaultIcon = (Drawable[]) ivTag.getTag(R.id.ivTag);
        // The layout's original icon is saved once per view in a tag keyed by R.id.ivTag, so a
        // recycled row that showed a pdf or word icon can be put back to it. It is wrapped in an
        // array so the tag holds the drawable itself.
        if (defaultIcon == null) {
            defaultIcon = new Drawable[]{ivTag.getDrawable()};
            ivTag.setTag(R.id.ivTag, defaultIcon);
        }
        if (".pdf".equals(bean.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(bean.getFormat())) {
            ivTag.setImageDrawable(defaultIcon[0]);
        } else if (".doc".equals(bean.getFormat()) || ".docx".equals(bean.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        } else {
            ivTag.setImageDrawable(defaultIcon[0]);
        }

        if (isShow) {
            llView.setBackgroundResource(R.color.white);
        } else {
            llView.setBackgroundResource(R.color.white_smoke);
        }
    }
}
