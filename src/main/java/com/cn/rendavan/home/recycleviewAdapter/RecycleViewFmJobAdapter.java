/*
 * Binds a card of the FM job list: the item image through GlideUtil.showRectCrop, a fixed overlay
 * drawable with rounded corners in a second image view, the play count and the name.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class RecycleViewFmJobAdapter extends BaseQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {


    Context context;

    public RecycleViewFmJobAdapter(Context context) {
        super(R.layout.item_home_fm_job);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean bean) {
        TextView tvTitleNum = helper.getView(R.id.titlenum);
        TextView tvTitle = helper.getView(R.id.title);
        ImageView imageView = helper.getView(R.id.showimage);
        ImageView imageView2 = helper.getView(R.id.showimage2);
        // The item's own image goes into the first view with GlideUtil's rectangular crop and no
        // placeholder argument.
        GlideUtil.showRectCrop(bean.getImage(),imageView);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.app_logo);
        RequestOptions centerCrop = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Every row loads the same local drawable into the second view, clipped to 10 px corners
        // by RoundedCorners.
        Glide.with(context).load(R.drawable.fmbantoumingshang).apply(centerCrop).into(imageView2);

        // The play count goes into the view exactly as returned, and the name goes into the title
        // view.
        tvTitleNum.setText(bean.getPlaynum());
        tvTitle.setText(bean.getName());

    }
}
