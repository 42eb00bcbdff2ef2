/*
 * Binds a post's file attachments to rows showing the file name and a format icon, using the same
 * row layout as ShequHuatiCommentFileAdapter. Each bind first restores the default icon saved
 * under the ivTag tag key on the view's first bind, then replaces it for ".pdf" or ".doc"/".docx".
 * This way a recycled row never keeps the previous item's icon.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityDynamicsListBean;
import com.cn.rendavan.R;

public class ShequHuatiFileAdapter extends BaseQuickAdapter<GetCommunityDynamicsListBean.DataBean.ListBean.FileBean, BaseViewHolder> {


    public ShequHuatiFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityDynamicsListBean.DataBean.ListBean.FileBean item) {
        helper.setText(R.id.tvWord, item.getName());
        ImageView ivTag = helper.getView(R.id.ivTag);
        if (ivTag.getTag(R.id.ivTag) == null) {
            ivTag.setTag(R.id.ivTag, new Drawable[]{ivTag.getDrawable()});
        }
        ivTag.setImageDrawable(((Drawable[]) ivTag.getTag(R.id.ivTag))[0]);
        if (".pdf".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(item.getFormat())) {
            // xlsx keeps the default icon
        } else if (".doc".equals(item.getFormat()) || ".docx".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        }
    }
}
