/*
 * Binds community topic search results into item_shequ_tip rows. Each row shows a rounded photo,
 * the name with the search term highlighted, an interaction and view count line, and a follow
 * marker. convert runs for each bound row and passes the name to putstrHtml along with the
 * etString fixed at construction.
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

public class HomeSearchShequHuatiAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    String etString;

    public HomeSearchShequHuatiAdapter(Context context, String etString) {
        super(R.layout.item_shequ_tip);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        ImageView ivImage = (ImageView) helper.getView(R.id.ivImage);
        TextView tvView = (TextView) helper.getView(R.id.tvTitle);
        TextView tvFace = (TextView) helper.getView(R.id.tvFace);
        RequestOptions requestOptions4 = new RequestOptions()
                .centerCrop().placeholder(R.mipmap.app_logo);
        // RoundedCorners takes its radius in pixels, so corners are 10 px at every screen density.
        // bitmapTransform builds fresh options that carry only this transform.
        RequestOptions roundedOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ivImage.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getPhoto()).apply(roundedOptions).into(ivImage);
        putstrHtml(tvView, etString, item.getName());
        // For example, counts 3 and 120 give "3互动·120次浏览".
        helper.setText(R.id.tvContext, item.getDynamicsnum() + "互动·" + item.getBrowsenum() + "次浏览");
        // Only the string "1" shows tvFace. The else branch hides it again when a recycled row
        // showed it for an earlier item.
        if ("1".equals(item.getIsfollow())) {
            tvFace.setVisibility(View.VISIBLE);
        } else {
            tvFace.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps each exact match of typess1 in dataBean in a #FF7E61 span and parses the result with
     * Html.fromHtml. With no term, the plain text is shown.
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
