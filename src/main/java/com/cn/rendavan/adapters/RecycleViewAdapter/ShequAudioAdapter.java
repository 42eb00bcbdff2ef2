/*
 * Binds each audio clip row with its duration and a play-state icon, and tracks at most one
 * playing row by position. setPlay records the flag and the position and then rebinds the whole
 * list. convert loads the playing drawable only for the row whose layout position matches while
 * the flag is set, and gives every other row the idle drawable.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetCommunityIndexListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideLoadUtils;

public class ShequAudioAdapter extends BaseQuickAdapter<GetCommunityIndexListBean.DataBean.ListBean.AudioBean, BaseViewHolder> {
  Context context;
  boolean isPlay = false;

  /**
   * -1 matches no layout position, so no row shows as playing until setPlay is called.
   */
  int postion = -1;

  public ShequAudioAdapter(Context context) {
    super(R.layout.item_shequ_audio);
    this.context = context;
  }


  public void setPlay(boolean play, int postion) {
    isPlay = play;
    this.postion = postion;
    // The whole list is rebound so that the row that was playing before also returns to the idle
    // icon.
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, GetCommunityIndexListBean.DataBean.ListBean.AudioBean item) {
    ImageView ivTag = helper.getView(R.id.ivTag);
    // The duration is followed by an apostrophe, so 45 shows as 45'.
    helper.setText(R.id.tvMusicTime, item.getDuration() + "'");


    if ((postion == helper.getLayoutPosition()) && isPlay) {
      Glide.with(context).load(R.drawable.yinpinbofangqinew).listener(new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

          // Both callbacks return false, so Glide still puts the result or the error into the
          // target itself.
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          return false;
        }
      }).into(ivTag);

    } else {
      // The same idle drawable is passed to the helper as both the image and the fallback.
      GlideLoadUtils.getInstance().glideLoad(context, R.drawable.yinpinjiexibofang, ivTag, R.drawable.yinpinjiexibofang);
    }

  }


}
