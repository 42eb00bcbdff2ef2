/*
 * Fills rows of the reading push/history list from ReadingHistoryPushBean list items. For each
 * item it picks either the cl_hear layout or the cl_view layout by the is_free field, and writes
 * the same title, tags, counts, abstract and image into both. The constructor used adds behaviour:
 * an isCollect of 1 hides the new and read markers. A source equal to SOURCE_HOME_READING_FRAGMENT
 * enables a collect icon; its click, wired in initCollectionView, checks the optional Callback and
 * then asks CollectionUtils to flip the item's collect state.
 */
package com.cn.rendavan.home.reading.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.TimeUtils;
import com.cn.rendavan.utils.CollectionUtils;
import com.cn.rendavan.views.LabelsView;

import java.util.ArrayList;
import java.util.Objects;

public class HomeReadingAdapter extends BaseQuickAdapter<ReadingHistoryPushBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * A value of 1 switches off the new/read markers in convert; the other constructors leave it
     * at 0.
     */
    private int isCollect;
    /**
     * Null unless the three-argument constructor is used; compared with
     * SOURCE_HOME_READING_FRAGMENT to decide whether collect icons are active.
     */
    private String source;
    /**
     * May be null; initCollectionView then lets every collect click through without a VIP check.
     */
    private Callback callback;
    public static String SOURCE_HOME_READING_FRAGMENT = "HomeReadingFragment";

    public HomeReadingAdapter(Context context) {
        super(R.layout.item_home_reading);
        this.context = context;
    }

    public HomeReadingAdapter(Context context, int isCollect) {
        super(R.layout.item_home_reading);
        this.context = context;
        this.isCollect = isCollect;
    }

    public HomeReadingAdapter(Context context, String source, Callback callback) {
        super(R.layout.item_home_reading);
        this.context = context;
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingHistoryPushBean.DataBean.ListBean item) {
        ConstraintLayout cl_hear = helper.getView(R.id.cl_hear);
        ConstraintLayout cl_view = helper.getView(R.id.cl_view);
        TextView tv_is_read = helper.getView(R.id.tv_is_read);
        ImageView iv_is_news = helper.getView(R.id.iv_is_news);
        TextView tv_create_time = helper.getView(R.id.tv_create_time);
        LabelsView labels_one = helper.getView(R.id.labels);
        LabelsView labels_history = helper.getView(R.id.labels_history);
        // create_time holds seconds. Multiplying by 1000L gives milliseconds as a long; int
        // arithmetic would overflow for any value above 2,147,483.
        tv_create_time.setText(TimeUtils.millis2String(item.create_time * 1000L, "yyyy-MM-dd"));
        // A null, empty or "0" is_free shows cl_view; any other value, such as "1", shows cl_hear.
        // The code below reads this visibility to choose which collect icon to wire.
        if (item.is_free == null || "".equals(item.is_free)) {
            cl_hear.setVisibility(View.GONE);
            cl_view.setVisibility(View.VISIBLE);
        } else {
            if ("0".equals(item.is_free)) {
                cl_hear.setVisibility(View.GONE);
                cl_view.setVisibility(View.VISIBLE);
            } else {
                cl_hear.setVisibility(View.VISIBLE);
                cl_view.setVisibility(View.GONE);
            }
        }
        ImageView isCollectOne = helper.getView(R.id.cl_hear_iv_reading_collect);
        ImageView isCollectTwo = helper.getView(R.id.cl_view_iv_reading_collect);
        // Only the icon inside the visible layout gets the collect state and click listener.
        // Outside the home reading screen both icons are hidden.
        if(Objects.equals(source, SOURCE_HOME_READING_FRAGMENT)){
            if(cl_hear.getVisibility() == View.VISIBLE){
                initCollectionView(isCollectOne,item);
            }else{
                initCollectionView(isCollectTwo,item);
            }
        }else{
            isCollectOne.setVisibility(View.GONE);
            isCollectTwo.setVisibility(View.GONE);
        }
        // When markers are enabled, an is_new of "1" takes priority: the new icon shows and the
        // read badge stays hidden even if is_read is "1".
        if (isCollect != 1) {
            if ("1".equals(item.is_new)) {
                iv_is_news.setVisibility(View.VISIBLE);
                tv_is_read.setVisibility(View.GONE);
            } else {
                iv_is_news.setVisibility(View.GONE);
                if ("1".equals(item.is_read)) {
                    tv_is_read.setVisibility(View.VISIBLE);
                } else {
                    tv_is_read.setVisibility(View.GONE);
                }
            }
        } else {
            tv_is_read.setVisibility(View.GONE);
            iv_is_news.setVisibility(View.GONE);
        }

        // Same middle-dot join as the recommended list: names A and B become "A·B". With no tags,
        // both text views are cleared.
        if (item.tags2_ids != null && item.tags2_ids.size() > 0) {
            String tv_type_text = "";
            for (int i = 0; i < item.tags2_ids.size(); i++) {
                if (i == item.tags2_ids.size() - 1) {
                    tv_type_text = tv_type_text + item.tags2_ids.get(i).name;
                } else {
                    tv_type_text = tv_type_text + item.tags2_ids.get(i).name + "·";
                }
            }
            helper.setText(R.id.tv_type_hear, tv_type_text);
            helper.setText(R.id.tv_type, tv_type_text);
        } else {
            helper.setText(R.id.tv_type_hear, "");
            helper.setText(R.id.tv_type, "");
        }
        helper.setText(R.id.tv_content_hear, item.title);
        helper.setText(R.id.tv_content, item.title);
        helper.setText(R.id.tv_word_num_hear, item.wordnum + "词");
        helper.setText(R.id.tv_word_num, item.wordnum + "词");
        helper.setText(R.id.tv_num_reading, item.read_num + "人阅读");
        helper.setText(R.id.tv_read_num, item.read_num + "人阅读");
        helper.setText(R.id.tv_zh_content_hear, item.abstractX);
        helper.setText(R.id.tv_zh_content, item.abstractX);
        GlideUtil.showRectCrop(item.image, helper.getView(R.id.iv_img_hear));
        GlideUtil.showRectCrop(item.image, helper.getView(R.id.iv_img));
        // With no first-level tags, both label views are cleared with an empty list and a null
        // provider rather than hidden, so a recycled row loses its old labels.
        if (item.getTags1_ids() != null && item.getTags1_ids().size() > 0) {
            labels_one.setLabels(item.getTags1_ids(), false, new LabelsView.LabelTextProvider<ReadingHistoryPushBean.DataBean.ListBean.Tags1IdsBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ReadingHistoryPushBean.DataBean.ListBean.Tags1IdsBean item) {
                    return item.name;
                }
            });
            labels_history.setLabels(item.getTags1_ids(), false, new LabelsView.LabelTextProvider<ReadingHistoryPushBean.DataBean.ListBean.Tags1IdsBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ReadingHistoryPushBean.DataBean.ListBean.Tags1IdsBean item) {
                    return item.name;
                }
            });
        } else {
            labels_one.setLabels(new ArrayList<String>(), false, null);
            labels_history.setLabels(new ArrayList<String>(), false, null);
        }

    }

    /**
     * Binds one collect icon to an item. The tag records which item the view currently shows, the
     * icon reflects getCollect() with 1 meaning collected, and the listener sends the toggled
     * value. The tag check in onSuccess lets a late response update the item without repainting a
     * view that has since been recycled for another row.
     */
    private void initCollectionView(ImageView imageView, ReadingHistoryPushBean.DataBean.ListBean item) {
        imageView.setTag(item);
        if (item.getCollect() == 1) {
            imageView.setImageResource(R.mipmap.icon_reading_collect);
        } else {
            imageView.setImageResource(R.mipmap.icon_reading_un_collect);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a callback is present and reports no reading VIP, the click is dropped
                // silently; with no callback, the request always goes out.
                if (callback != null && !callback.isReadVip()) {
                    return;
                }
                // toggle the current collect state
                final int collect = item.getCollect() == 0 ? 1 : 0;
                // A collect of 0 requests 1 and any other value requests 0; the push id identifies
                // the article. Nothing changes locally until onSuccess, so a failed request leaves
                // the item and the icon as they were.
                CollectionUtils.collectionReadingArticle(context, collect, item.getPush_id(), new CollectionUtils.CollectionCallback() {
                    @Override
                    public void onSuccess() {
                        // The item is updated first, even when the view now belongs to another
                        // row, so a later rebind shows the right icon.
                        item.setCollect(collect);
                        if (imageView.getTag() != item) {
                            return;
                        }
                        if (collect == 1) {
                            imageView.setImageResource(R.mipmap.icon_reading_collect);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_reading_un_collect);
                        }
                    }

                    // Errors are ignored, with no message and no state change.
                    @Override
                    public void onError(String error) {

                    }
                });
            }
        });
    }

    /**
     * Implemented by the host to report whether the user holds reading VIP; consulted on each
     * collect click.
     */
    public interface Callback {
        boolean isReadVip();
    }

}
