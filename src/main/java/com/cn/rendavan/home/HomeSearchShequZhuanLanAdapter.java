/*
 * Binds search results into item_sq_zhuanlan rows. Each row shows the title with the search term
 * highlighted, the validity text and a rounded photo. Unlike the other search adapters, it
 * highlights getTitle rather than getName. It also never changes the image's visibility, so every
 * row loads a photo.
 */
package com.cn.rendavan.home;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;

//专栏
public class HomeSearchShequZhuanLanAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    String etString;

    public HomeSearchShequZhuanLanAdapter(Context context, String etString) {
        super(R.layout.item_sq_zhuanlan);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        // The highlight comes from etString, which is fixed per adapter instance, so a new term
        // needs a new adapter.
        putstrHtml(tvName, etString, item.getTitle());
        helper.setText(R.id.TVContext, item.getValidity());
        ImageView ivImage = (ImageView) helper.getView(R.id.ivImage);
        RequestOptions requestOptions4 = new RequestOptions()
                .centerCrop().placeholder(R.mipmap.app_logo);
        RequestOptions roundedOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Loading into a recycled ImageView replaces the request made for that view's previous
        // row, with corners rounded to 10 px.
        Glide.with(context).load(item.getPhoto()).apply(roundedOptions).into(ivImage);
    }

    /**
     * Wraps each exact match of typess1 in a #FF7E61 span rendered with Html.fromHtml. Without a
     * term, the plain text is shown.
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
