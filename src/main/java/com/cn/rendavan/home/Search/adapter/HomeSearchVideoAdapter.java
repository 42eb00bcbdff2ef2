/*
 * Binds each search-result entry into the item_fm_video row layout. convert loads the cover image
 * with Glide, copies the entry's text fields into their views, and sends the name through
 * putstrHtml, which colours the keyword given at construction. etString holds that keyword for the
 * adapter's whole lifetime, so every row is highlighted against the same string.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;

public class HomeSearchVideoAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {

    Context context;

    /**
     * Keyword to highlight in titles. A null or empty value turns highlighting off, because
     * putstrHtml tests it with TextUtils.isEmpty.
     */
    String etString;

    public HomeSearchVideoAdapter(Context context, String etString) {
        super(R.layout.item_fm_video);
        this.etString = etString;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {

        ImageView iv_image = ((ImageView) helper.getView(R.id.imVideo));
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.drawable.yuantouxiang);
        // transform replaces the centerCrop option set just above, so CenterCrop is repeated
        // inside the MultiTransformation. It runs first, so the 10-pixel corner radius is cut from
        // the cropped bitmap.
        RequestOptions transforms = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));
        Glide.with(context).load(item.getImage()).apply(transforms).into(iv_image);

        putstrHtml(helper.getView(R.id.tv_titele),etString,item.getName());
        helper.setText(R.id.tv_zuozhe, item.getAnchorname());
        helper.setText(R.id.tv_zhuanji, item.getAlbumname());
        helper.setText(R.id.tv_paly_num, item.getPlaynum());
        helper.setText(R.id.tv_zonglan_num, item.getPlaytime());
        helper.setText(R.id.tv_guanzhu_num, item.getCommentnum());
        helper.setText(R.id.tv_tiem, item.getUploadtime());
    }

    /**
     * 搜索关键词变色
     */
    private void putstrHtml(TextView textView, String changStr, String oldStr) {
        // The replacement is literal and case-sensitive. With keyword "ab" and name "ab-ab", both
        // occurrences are wrapped in a coloured span before Html.fromHtml parses the result. A
        // non-empty keyword needs a non-null name, or replace throws.
        if (TextUtils.isEmpty(changStr)) {
            textView.setText(oldStr);
        } else {
            textView.setText(Html.fromHtml(oldStr.replace(changStr, "<span style=\"color: #FF7E61;\">" + changStr + "</span>")));
        }
    }


}
