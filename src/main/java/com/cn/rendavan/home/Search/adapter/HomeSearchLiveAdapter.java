/*
 * Binds one live-session row of the home search results into the same layout the course list uses.
 * The row gets a cover, a title with the search term highlighted, the host name and a read count.
 * The purchase label from that layout is always hidden. The highlight term can be changed through
 * setEtString between binds.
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

public class HomeSearchLiveAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {
    Context context;
    String etString;

    /**
     * Only rows bound after this call use the new term. Rows already on screen keep their old
     * highlight until they are rebound.
     */
    public void setEtString(String etString) {
        this.etString = etString;
    }

    public HomeSearchLiveAdapter(Context context, String etString) {
        super(R.layout.item_home_jingxuan_class);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        GlideUtil.showRectCrop(item.getImage(), (ImageView) helper.getView(R.id.iv_image) , R.mipmap.lodingimage);
        putstrHtml((TextView) helper.getView(R.id.tv_title), etString , item.getName());
        helper.setText(R.id.tv_context , "主播:" + item.getTeachername());
        TextView tv_study_num = helper.getView(R.id.tv_study_num);
        TextView tv_free = helper.getView(R.id.tv_free);
        tv_study_num.setText(item.getReadnum());
        // The shared layout's free/watch label has no meaning for live items. It is hidden on
        // every bind so a reused row never shows it.
        tv_free.setVisibility(View.GONE);
    }

    /**
     * An empty term shows the name as plain text. Otherwise every exact, case-sensitive match is
     * wrapped in a coloured span and rendered with Html.fromHtml.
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
