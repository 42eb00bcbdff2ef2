/*
 * Binds each search-result entry into the item_search_zhubo row layout. It shows the anchor header
 * through GlideUtil.showHead with R.mipmap.logo passed alongside, the anchor sign as a tag line,
 * and the anchor name run through putstrHtml. Only the anchor name is highlighted against the
 * keyword kept in etString.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeSearchZhuBoAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, com.chad.library.adapter.base.BaseViewHolder> {

    Context context;

    String etString;

    public HomeSearchZhuBoAdapter(Context context, String etString) {
        super(R.layout.item_search_zhubo);
        this.etString = etString;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {

        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvName = helper.getView(R.id.tvName);
        GlideUtil.showHead(item.getAnchorheader(), ivLogo, R.mipmap.logo);
        putstrHtml(tvName, etString, item.getAnchorname());
        helper.setText(R.id.tvTag, item.getAnchorsign());

    }


    /**
     * 搜索关键词变色
     */
    private void putstrHtml(TextView textView, String changStr, String oldStr) {
        // With an empty or null keyword the anchor name is shown unchanged. Otherwise every exact
        // occurrence is coloured: keyword "ab" in "abc-ab" marks two spots, while "AB" marks none.
        if (TextUtils.isEmpty(changStr)) {
            textView.setText(oldStr);
        } else {
            textView.setText(Html.fromHtml(oldStr.replace(changStr, "<span style=\"color: #FF7E61;\">" + changStr + "</span>")));
        }
    }


}
