/*
 * Fills rows of the recommended-reading list from ReadingContentListBean items, giving the row at
 * layout position 0 a featured layout (cl_one_view) and every other row the regular layout
 * (cl_view). convert writes the same title, tag text, word count and abstract into both layouts on
 * every bind, so whichever layout is visible already holds the data and only visibility differs
 * between rows. Because rows are recycled, each visibility and text is set in both branches, not
 * only when a value is present.
 */
package com.cn.rendavan.home.reading.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.fmdownlodfile.util.UiUtil;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.LabelsView;

public class HomeHomeReadingAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ReadingContentListBean, BaseViewHolder> {

    /**
     * Held for the Glide calls in convert; supplied once by the constructor.
     */
    private Context context;

    public HomeHomeReadingAdapter(Context context) {
        super(R.layout.item_home_home_reading);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ReadingContentListBean item) {
        ConstraintLayout clOneView = helper.getView(R.id.cl_one_view);
        ConstraintLayout clView = helper.getView(R.id.cl_view);
        TextView tvIsRead = helper.getView(R.id.tv_is_read);
        TextView tvIsReadOne = helper.getView(R.id.tv_is_read_one);
        LabelsView labels_one = helper.getView(R.id.labels_one);
        LabelsView labels_history = helper.getView(R.id.labels_history);
        ImageView iv_img_top = helper.getView(R.id.iv_img_top);
        ImageView iv_img_one = helper.getView(R.id.iv_img_one);
        // Position 0 gets the featured look. The article image and a fixed top banner are loaded
        // with a 5 dp corner transform, converted to pixels by UiUtil.dip2px, and with memory
        // caching skipped. The featured container is then shown and the regular one hidden.
        if(helper.getLayoutPosition()==0){
            CornerTransform transformation = new CornerTransform(context, UiUtil.dip2px(5));
            transformation.setExceptCorner(false, false, true, true);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .skipMemoryCache(true)//禁止内存
                    .transform(transformation);

            Glide.with(context).load(item.image).apply(options).into(iv_img_one);
            Glide.with(context).load(R.mipmap.icon_reading_today_top).apply(options).into(iv_img_top);
            clOneView.setVisibility(View.VISIBLE);
            clView.setVisibility(View.GONE);
        }else {
            clOneView.setVisibility(View.GONE);
            clView.setVisibility(View.VISIBLE);
        }
        // is_read is compared with the string "1"; null or any other value hides the read badge in
        // both layouts.
        if ("1".equals(item.is_read)) {
            tvIsRead.setVisibility(View.VISIBLE);
            tvIsReadOne.setVisibility(View.VISIBLE);
        } else {
            tvIsRead.setVisibility(View.GONE);
            tvIsReadOne.setVisibility(View.GONE);
        }
        // Second-level tag names are joined with a middle dot and no separator after the last one,
        // so names A, B, C become "A·B·C". A null or empty list clears the text so a recycled row
        // shows no stale tags.
        if(item.tags2_ids!=null && item.tags2_ids.size() > 0){
            String tv_type_text = "";
            for (int i = 0; i < item.tags2_ids.size(); i++) {
                if(i == item.tags2_ids.size()-1){
                    tv_type_text = tv_type_text + item.tags2_ids.get(i).name;
                }else{
                    tv_type_text = tv_type_text + item.tags2_ids.get(i).name +"·";
                }
            }
            helper.setText(R.id.tv_type_one, tv_type_text);
            helper.setText(R.id.tv_type, tv_type_text);
        }else{
            helper.setText(R.id.tv_type_one, "");
            helper.setText(R.id.tv_type, "");
        }
        helper.setText(R.id.tv_content_one, item.title);
        helper.setText(R.id.tv_content, item.title);
        // Counts are appended to fixed suffixes: a wordnum of 350 reads "350词" (words), and a
        // read_num of 12 reads "12人阅读" (people read).
        helper.setText(R.id.tv_word_num_one, item.wordnum+"词");
        helper.setText(R.id.tv_word_num, item.wordnum+"词");
        helper.setText(R.id.tv_read_num, item.read_num+"人阅读");
        helper.setText(R.id.tv_zh_content_one, item.abstractX);
        helper.setText(R.id.tv_zh_content, item.abstractX);
        // The regular-layout thumbnail is loaded for every row, including position 0, where its
        // container is hidden.
        GlideUtil.showRectCrop(item.image,helper.getView(R.id.iv_img));
        // Both label views show first-level tag names. They are made visible again here because a
        // recycled row may have had them hidden by the else branch.
        if(item.getTags1_ids() != null && item.getTags1_ids().size() > 0){
            labels_one.setVisibility(View.VISIBLE);
            labels_history.setVisibility(View.VISIBLE);
            labels_one.setLabels(item.getTags1_ids(), false, new LabelsView.LabelTextProvider<GetIndexRecommendContentBean.DataBean.ContentlistBean.ReadingContentListBean.Tags1IdsBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, GetIndexRecommendContentBean.DataBean.ContentlistBean.ReadingContentListBean.Tags1IdsBean item) {
                    return item.name;
                }
            });
            labels_history.setLabels(item.getTags1_ids(), false, new LabelsView.LabelTextProvider<GetIndexRecommendContentBean.DataBean.ContentlistBean.ReadingContentListBean.Tags1IdsBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, GetIndexRecommendContentBean.DataBean.ContentlistBean.ReadingContentListBean.Tags1IdsBean item) {
                    return item.name;
                }
            });
        }else{
            labels_one.setVisibility(View.GONE);
            labels_history.setVisibility(View.GONE);
        }

    }
}
