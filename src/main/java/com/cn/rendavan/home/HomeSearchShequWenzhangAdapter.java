/*
 * Binds community article search results into item_sq_article_detial rows. Each row shows the name
 * with the search term highlighted, a line with the member name, like count and reply count, and
 * an optional rounded photo. convert runs for each bound row, and putstrHtml applies the etString
 * set at construction.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.easefun.polyvsdk.danmaku.StringUtils;

public class HomeSearchShequWenzhangAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    String etString;

    public HomeSearchShequWenzhangAdapter(Context context, String etString) {
        super(R.layout.item_sq_article_detial);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        ImageView ivImage = (ImageView) helper.getView(R.id.ivImage);
        putstrHtml(tvName, etString, item.getName());
        // Tab-separated, so member "li" with 5 likes and 2 replies gives "li\t5人点赞\t2回复".
        helper.setText(R.id.tvContext, item.getMembername() + "\t" + item.getLikecount() + "人点赞\t" + item.getCommentcount() + "回复");
        // An empty photo hides the image. Otherwise the image is made visible again before
        // loading, because a recycled row may have been hidden for an earlier item.
        if (StringUtils.isEmpty(item.getPhoto())) {
            ivImage.setVisibility(View.GONE);
        } else {
            RequestOptions requestOptions4 = new RequestOptions()
                    .centerCrop().placeholder(R.mipmap.app_logo);
            // The 10 px radius is in pixels, and these options carry only the rounded-corner
            // transform.
            RequestOptions roundedOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getPhoto()).apply(roundedOptions).into(ivImage);
        }
    }

    /**
     * Colours each exact match of typess1 with a #FF7E61 span via Html.fromHtml. An empty term
     * leaves the text as it is.
     */
    private void putstrHtml(TextView name, String typess1, String dataBean) {
        if (TextUtils.isEmpty(typess1)) {
            name.setText(dataBean);
        } else {
            String title = dataBean.replace(typess1, "<span style=\"color: #FF7E61;\">" + typess1 + "</span>");
            name.setText(Html.fromHtml(title));
        }

    }
}
