/*
 * Binds one course row of the home search results: cover image, title with the search term
 * highlighted, digest, study count and a purchase label. BaseQuickAdapter calls convert once for
 * each row it binds, and putstrHtml turns the title into coloured HTML. The search term is fixed
 * at construction because this adapter has no setter for it, so a new term needs a new adapter.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

/**
 * 课程列表的
 */

public class HomeSearchClassAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    String etString;
    public HomeSearchClassAdapter(Context context, String etString) {
        super(R.layout.item_home_jingxuan_class);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        GlideUtil.showRectCrop(item.getImage(), (ImageView) helper.getView(R.id.iv_image) , R.mipmap.lodingimage);
        putstrHtml((TextView) helper.getView(R.id.tv_title), etString , item.getName());
        helper.setText(R.id.tv_context , item.getDigest());
        TextView tv_study_num = helper.getView(R.id.tv_study_num);
        TextView tv_free = helper.getView(R.id.tv_free);
        tv_study_num.setText(item.getStudynum());
        // A row that is not bought shows the red "免费试听" label only when isaudition is 1. Any
        // nonzero isbuy shows "直接观看" instead.
        if (item.getIsbuy() == 0) {
            //未购买
            if (1 == item.getIsaudition()) {
                tv_free.setVisibility(View.VISIBLE);
                tv_free.setText("免费试听");
                tv_free.setTextColor(context.getResources().getColor(R.color.FF786E));
            } else {
                // Row views are reused, so the label has to be hidden here. Otherwise a label
                // bound for an earlier item would stay visible.
                tv_free.setVisibility(View.GONE);

            }
        } else {
            tv_free.setVisibility(View.VISIBLE);
            tv_free.setText("直接观看");
            tv_free.setTextColor(context.getResources().getColor(R.color.holo_red_dark));
        }
    }

    /**
     * With an empty search term the title is shown as plain text. Otherwise String.replace wraps
     * every exact, case-sensitive match in a coloured span and Html.fromHtml renders the result.
     * For example, term "英语" and name "英语四级" become "<span style=...>英语</span>四级". Any markup
     * already in the name is also interpreted.
     */
    private void putstrHtml(TextView textView, String str , String allStr) {
        if (TextUtils.isEmpty(str)) {
            textView.setText(allStr);
        } else {
            String content = "<span style=\"color: #FF7E61;\">"+str+"</span>";
            String ntitle = allStr;
            ntitle = ntitle.replace(str, content);
            textView.setText(Html.fromHtml(ntitle));
        }
    }
}
