/*
 * Fills search result rows in the item_search_zhubo layout. Each row gets a head image through
 * GlideUtil.showHead, with the logo mipmap as fallback. It also gets the anchorname with the
 * search keyword coloured, and the anchorsign text.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.AlbumlistBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

/***
 * FM搜索主播
 */

public class FmSearchZhuBoAdapter extends BaseQuickAdapter<AlbumlistBean.DataBean.ListBean,BaseViewHolder> {

    String etString;
    Context context;

    public FmSearchZhuBoAdapter(Context context,String etString) {
        super(R.layout.item_search_zhubo);
        this.etString = etString;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumlistBean.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        TextView tvName = helper.getView(R.id.tvName);
        GlideUtil.showHead(item.getAnchorheader(),ivLogo,R.mipmap.logo);
        putstrHtml(tvName,etString,item.getAnchorname());
        helper.setText(R.id.tvTag,item.getAnchorsign());

    }

    /**
     * With an empty or null keyword the name is set as plain text; otherwise each exact occurrence
     * of the keyword is wrapped in a #FF7E61 span and parsed by Html.fromHtml.
     */
    private void putstrHtml(TextView textView, String strht, String strcome){
        if(TextUtils.isEmpty(strht)){
            textView.setText(strcome);
        }else{
            String str = strcome.replace(strht, "<span style=\"color: #FF7E61;\">"+strht+"</span>");
            textView.setText(Html.fromHtml(str));
        }
    }
}
