/*
 * Binds each search-result entry into the item_home_ziliaobao row layout. It loads a rounded,
 * centre-cropped cover with Glide, highlights the name against the stored keyword, and fills text
 * fields with fixed suffixes. A corner tag's image and validity text depend on the pricing flags.
 * The tag logic checks VIP first, then setprice, then setgold, so an entry that is VIP and also
 * priced shows only the VIP tag, with no validity text.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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

public class HomeSearchZiliaoBaoAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {

    Context context;

    String etString;

    public HomeSearchZiliaoBaoAdapter(Context context,String etString) {
        super(R.layout.item_home_ziliaobao);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {
        ImageView iv_image = ((ImageView) helper.getView(R.id.iv_image));
        ImageView imageTag = ((ImageView) helper.getView(R.id.imageTag));
        TextView tv_free = (helper.getView(R.id.tv_free));
        TextView tv_num = (helper.getView(R.id.tv_num));
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        // transform overrides the earlier centerCrop option, so the crop is repeated ahead of the
        // 10-pixel corner radius inside the MultiTransformation.
        RequestOptions transforms = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));
        Glide.with(context).load(item.getImage()).apply(transforms).into(iv_image);

        putstrHtml(helper.getView(R.id.tv_title),etString,item.getName());
        helper.setText(R.id.tv_context, item.getPag());
        helper.setText(R.id.tv_study_num, item.getSharetext()+ "分享");
        // With num 3 and viewnum 120 this shows "3套题 | 120人在学习".
        tv_num.setText(item.getNum()+ "套题 | " +item.getViewnum()+ "人在学习");
        // Cleared on every bind so a recycled row does not keep an older entry's validity text.
        // Only the setprice and setgold branches fill it again.
        tv_free.setText("");
        // VIP is tested as the number 1 and takes priority over both price flags.
        if (1 == item.getIsvip()) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));
        } else {
            // setprice wins when both flags are "1". equals is called on the value itself, so
            // setprice must be non-null for non-VIP entries, and setgold must be non-null when
            // setprice is not "1".
            if (item.getSetprice().equals("1")) {
                imageTag.setVisibility(View.VISIBLE);
                tv_free.setText("有效期:" + item.getExptext());
                imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));
            } else if (item.getSetgold().equals("1")) {
                imageTag.setVisibility(View.VISIBLE);
                imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));
                tv_free.setText("有效期:" + item.getExptext());
            } else {
                // Neither flag is set, so the tag is hidden and tv_free stays empty from the reset
                // above.
                imageTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 搜索关键词变色
     */
    private void putstrHtml(TextView textView, String changStr, String oldStr) {
        // A null or empty keyword shows the name as is. Otherwise each exact, case-sensitive
        // occurrence is coloured through Html.fromHtml.
        if (TextUtils.isEmpty(changStr)) {
            textView.setText(oldStr);
        } else {
            textView.setText(Html.fromHtml(oldStr.replace(changStr, "<span style=\"color: #FF7E61;\">" + changStr + "</span>")));
        }
    }


}
