/*
 * Binds one item from the recommended-content list into the item_home_ziliaobao card: a rounded
 * cover image, the title, the summary text, the share and study counts, and a corner badge. The
 * badge picks one case in a fixed order: VIP first, then paid, then paid with gold. Only the paid
 * and gold cases show the expiry text.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;

public class RecycleViewZiliaoBaoAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;
    public RecycleViewZiliaoBaoAdapter(Context context) {
        super(R.layout.item_home_ziliaobao);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {
        ImageView iv_image=helper.getView(R.id.iv_image);
        ImageView imageTag=(ImageView) helper.getView(R.id.imageTag);
        TextView  tv_freetext =(TextView) helper.getView(R.id.tv_free);
        TextView  tv_num =(TextView) helper.getView(R.id.tv_num);
        RequestOptions myoptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        // Rounds the corners of the cover by 10 px through Glide's RoundedCorners transform.
        RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context)
                .load(item.getImage())
                .apply(options2)
                .into(iv_image);


        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_context,item.getPag());
        helper.setText(R.id.tv_study_num,item.getSharetext()+"分享");
        tv_num.setText(item.getNum()+"套题 | "+item.getViewnum()+"人在学习");

        // Clears the expiry text first because row views are reused. Without this, a VIP or
        // unbadged row could keep the expiry text left over from an earlier paid row.
        tv_freetext.setText("");
        // The branches are checked in order, so an item that is VIP and also paid only gets the
        // VIP badge. getSetprice() and getSetgold() are compared with equals on the returned
        // value, so they must not be null when reached.
        if ( 1 == item.getIsvip()){
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_vip));

        } else if (item.getSetprice().equals("1")) {
            imageTag.setVisibility(View.VISIBLE);
            tv_freetext.setText("有效期:"+item.getExptext());
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_pay));

        }  else if (item.getSetgold().equals("1")) {
            imageTag.setVisibility(View.VISIBLE);
            imageTag.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_left_money));
            tv_freetext.setText("有效期:"+item.getExptext());
        }else {
            // No badge applies, so the tag is hidden. The drawable is left as it was because the
            // view is not visible.
            imageTag.setVisibility(View.GONE);
        }
    }
}
