/*
 * Binds the recommended columns listed on the community index page into the same
 * item_zhuanlan_tuijian layout the column list uses. Each row sets the title and validity text and
 * loads the photo center-cropped with 10 px rounded corners over the app logo placeholder. Only
 * the bean type differs from the column list adapter.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;

//专栏首页推荐专栏列表
public class ShequZhuanLanTuijianAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.ColumnrecommendlistBean, BaseViewHolder> {
    Context context;
    public ShequZhuanLanTuijianAdapter(Context context) {
        super(R.layout.item_zhuanlan_tuijian);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.ColumnrecommendlistBean item) {
        helper.setText(R.id.tvName,item.getTitle());
        helper.setText(R.id.TVContext,item.getValidity());
        ImageView ivImage = helper.getView(R.id.ivImage);
        // The crop runs before the corner rounding, so the rounded corners land on the visible
        // edges rather than being cut away by a later crop.
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.app_logo);
        RequestOptions transform = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));
        Glide.with(context).load(item.getPhoto()).apply(transform).into(ivImage);
    }
}
