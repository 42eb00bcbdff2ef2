/*
 * Binds a comment's file attachments to rows showing the file name, an icon chosen by the format
 * string, and a background chosen by isShow. On the first bind of each icon view, its
 * layout-default drawable is saved in a one-element array under the ivTag tag key. Later binds of
 * a recycled row restore that drawable for any format other than ".pdf", ".doc" or ".docx".
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityDynamicsListBean;
import com.cn.rendavan.R;

public class ShequHuatiCommentFileAdapter extends BaseQuickAdapter<GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean.FileBean, BaseViewHolder> {

    /**
     * false gives white_smoke backgrounds. ShequHuatiCommentAdapter sets it to true before calling
     * setNewData, so the first bind already uses white.
     */
    boolean isShow = false;

    public ShequHuatiCommentFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    public void setBackColor(boolean isShow){
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityDynamicsListBean.DataBean.ListBean.CommentlistBean.FileBean item) {
        helper.setText(R.id.tvWord, item.getName());
        LinearLayout llView = helper.getView(R.id.llView);
        ImageView ivTag = helper.getView(R.id.ivTag);
        if (ivTag.getTag(R.id.ivTag) == null) {
            ivTag.setTag(R.id.ivTag, new Drawable[]{ivTag.getDrawable()});
        }
        if (".pdf".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        } else if (".xlsx".equals(item.getFormat())) {
            // xlsx keeps the default icon
            ivTag.setImageDrawable(((Drawable[]) ivTag.getTag(R.id.ivTag))[0]);
        } else if (".doc".equals(item.getFormat()) || ".docx".equals(item.getFormat())) {
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        } else {
            ivTag.setImageDrawable(((Drawable[]) ivTag.getTag(R.id.ivTag))[0]);
        }

        if (isShow){
            llView.setBackgroundResource(R.color.white);
        }else {
            llView.setBackgroundResource(R.color.white_smoke);
        }

    }
}
