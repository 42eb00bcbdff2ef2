/*
 * Binds a recommended topic row: a cover image with rounded corners, the topic name, a line with
 * the interaction and view counts, and a follow marker.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityRecommendTalkListBean;
import com.cn.rendavan.R;

public class ShequHuatiAdapter extends BaseQuickAdapter<GetCommunityRecommendTalkListBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public ShequHuatiAdapter(Context context) {
        super(R.layout.item_shequ_tip);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityRecommendTalkListBean.DataBean.ListBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);
        LinearLayout llNew = helper.getView(R.id.llNew);
        TextView tvFace = helper.getView(R.id.tvFace);

        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        // The 10-pixel radius is applied to the decoded bitmap, so the image is rounded whatever
        // the view's shape.
        RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ivImage.setVisibility(View.VISIBLE);
        Glide.with(context).load(item.getPhoto()).apply(options2).into(ivImage);




        helper.setText(R.id.tvTitle, item.getName());
        // The counts are joined as they arrive, so 12 interactions and 340 views give
        // "12互动·340次浏览".
        helper.setText(R.id.tvContext, item.getDynamicsnum() + "互动·" + item.getBrowsenum() + "次浏览");
        // Only the exact string "1" shows the marker; every other value, null included, hides it,
        // which also resets recycled rows.
        if ("1".equals(item.getIsfollow())){
            tvFace.setVisibility(View.VISIBLE);
        }else {
            tvFace.setVisibility(View.GONE);
        }
    }
}
