/*
 * Binds punch-class search results into item_home_punch_class rows. Each row shows a cover image,
 * the title with the search term highlighted, a reader count, an update status and a price.
 * BaseQuickAdapter calls convert for each row it binds, and convert passes the title to putstrHtml
 * along with the etString kept since construction. Rows are recycled, so every view whose state
 * varies is set on each branch.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.tools.CornerTransform;
import com.cn.rendavan.util.CommonUtils;

public class HomeSearchPunchClassAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    /**
     * Search term set once by the constructor; when it is null or empty, titles are shown without
     * highlighting.
     */
    String etString;

    public HomeSearchPunchClassAdapter(Context context, String etString) {
        super(R.layout.item_home_punch_class);

        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvRMB = helper.getView(R.id.tvRMB);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ImageView ivImage = helper.getView(R.id.ivImage);

        CornerTransform transformation = new CornerTransform(context, CommonUtils.dip2px(context, 5));
        //只是绘制左上角和右上角圆角
        transformation.setExceptCorner(false, false, true, true);
        // skipMemoryCache(true) keeps these covers out of Glide's memory cache, so a rebound row
        // loads its cover again from disk cache or the network.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true);

        requestOptions.transform(transformation);

        Glide.with(context).load(item.getImage()).apply(requestOptions).into(ivImage);
        putstrHtml(tvTitle, etString, item.getName());
        helper.setText(R.id.tvLook, item.getReadnum() + "人在阅读");
        if (1 == item.getIsend()) {
            tvTime.setText("更新完毕");
        } else {
            // getUpdatetimestamp is in seconds, and the 1000L factor makes the product long, so
            // 1,700,000,000 becomes 1,700,000,000,000 ms without int overflow.
            tvTime.setText("最近更新：" + PolyvTimeUtils.parseDate(item.getUpdatetimestamp() * 1000L));
        }
        // Only buy type 1 together with free type 1 shows the free label and hides the currency
        // sign. Every other case shows the price and makes the sign visible again.
        if (1 == item.getOriginaltext_buytype()) {
            if (1 == item.getOriginaltext_freetype()) {
                tvPrice.setText("免费");
                tvRMB.setVisibility(View.GONE);
            } else {
                tvRMB.setVisibility(View.VISIBLE);
                tvPrice.setText(item.getPrice());
            }
        } else {
            tvRMB.setVisibility(View.VISIBLE);
            tvPrice.setText(item.getPrice());
        }
    }

    /**
     * Wraps each exact, case-sensitive match of typess1 in a #FF7E61 span and renders the result
     * with Html.fromHtml; for example, "ab" in "ab-ab" yields two coloured runs. An empty dataBean
     * with a term clears the view.
     */
    private void putstrHtml(TextView name, String typess1, String dataBean) {
        if (TextUtils.isEmpty(typess1)) {
            name.setText(dataBean);
        } else {
            if (!TextUtils.isEmpty(dataBean)) {
                String title = dataBean.replace(typess1, "<span style=\"color: #FF7E61;\">" + typess1 + "</span>");
                name.setText(Html.fromHtml(title));
            } else {
                name.setText("");
            }
        }

    }
}
