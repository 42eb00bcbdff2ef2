/*
 * Binds a notice's attached files as rows showing the file name and a type icon chosen by the file
 * format. Because rows are recycled, each bind first restores the layout's original icon, which is
 * cached on the view, and then applies a PDF or Word icon if the format matches. The background of
 * the row container depends on a flag that the owning adapter sets once, before or after the data
 * is given.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityMessageNoticeListBean;
import com.cn.rendavan.R;

public class ShequReceivedFileAdapter extends BaseQuickAdapter<GetCommunityMessageNoticeListBean.DataBean.ListBean.FileBean, BaseViewHolder> {

    public ShequReceivedFileAdapter() {
        super(R.layout.item_shequ_file);
    }

    /**
     * Defaults to false, which gives the white_smoke background. setBackColor(true) switches rows
     * to white, and rows already bound pick it up only on their next bind.
     */
    boolean isShow=false;
    public void setBackColor(boolean b) {
        isShow =b;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityMessageNoticeListBean.DataBean.ListBean.FileBean item) {
        helper.setText(R.id.tvWord, item.getName());
        LinearLayout llView= helper.getView(R.id.llView);

        ImageView ivTag= helper.getView(R.id.ivTag);
        // On the first bind of a view, its drawable from the layout is stored in a tag keyed by
        // the view's own id. Later binds restore that drawable, so a recycled view that showed a
        // PDF icon does not keep it for an ".xlsx" or unknown format.
        if(ivTag.getTag(R.id.ivTag) == null){
            ivTag.setTag(R.id.ivTag, new Drawable[]{ivTag.getDrawable()});
        }
        ivTag.setImageDrawable(((Drawable[]) ivTag.getTag(R.id.ivTag))[0]);
        // The format is compared exactly, with its leading dot and letter case. ".PDF" or "pdf"
        // matches no branch and shows the default icon.
        if(".pdf".equals(item.getFormat())){
            ivTag.setImageResource(R.mipmap.icon_shequ_pdf);
        }else if(".xlsx".equals(item.getFormat())){
            // xlsx 保持默认图标
        }else if(".doc".equals(item.getFormat()) || ".docx".equals(item.getFormat())){
            ivTag.setImageResource(R.mipmap.icon_pinlun_word);
        }

        // The flag is read at bind time, so changing it after data is set takes effect as rows are
        // rebound.
        if(isShow){
            llView.setBackgroundResource(R.color.white);
        }else{
            llView.setBackgroundResource(R.color.white_smoke);
        }
    }
}
