/*
 * Binds a recommendation cell that holds the same image in two layouts: a head-style image in
 * rl_view and a rounded-corner image in rlVideo. Both images load on every bind. Only the
 * container visibility, chosen by resourcetype, decides which one the user sees.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeFmMainTuiJianYuanAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
  Context context;

  public HomeFmMainTuiJianYuanAdapter(Context context) {
    super(R.layout.item_home_tuijian_yuan);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
    RelativeLayout rl_view = helper.getView(R.id.rl_view);
    RelativeLayout rlVideo = helper.getView(R.id.rlVideo);

    ImageView showimage = helper.getView(R.id.showimage);
    ImageView imVideo = helper.getView(R.id.imVideo);
    GlideUtil.showHead(item.getImage(), showimage, R.drawable.yuantouxiang);

    RequestOptions options = new RequestOptions()
        .centerCrop()
        .placeholder(R.mipmap.app_logo)
        ;
    // Corner radius is 20 px and is applied only to the video-layout image.
    RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
    Glide.with(context).load(item.getImage()).apply(myOptions).into(imVideo);


    helper.setText(R.id.title, item.getName());

    // Only the string "1" selects the head layout; any other value, including null, shows the
    // video layout.
    if ("1".equals(item.getResourcetype())) {
      rl_view.setVisibility(View.VISIBLE);
      rlVideo.setVisibility(View.GONE);
    } else {
      rl_view.setVisibility(View.GONE);
      rlVideo.setVisibility(View.VISIBLE);
    }


  }
}
