/*
 * Binds an album cell of daily sentences: month, year and browse count text, plus a background
 * color parsed from the item's hex string. If parsing fails for any reason, the cell falls back to
 * the resource color hese.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;

/**
 * 首页每日一句
 */
public class HomeDayOneWordsAlbumAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
  Context context;

  public HomeDayOneWordsAlbumAdapter(Context context) {
    super(R.layout.item_home_day_one_words_album);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
    ImageView image = helper.getView(R.id.showimage);
    TextView tv_title_num = helper.getView(R.id.titlenum);
    TextView tv_day = helper.getView(R.id.tv_day);
    TextView tv_year = helper.getView(R.id.tv_year);

    // The view named tv_day receives the month value here.
    tv_day.setText(item.getMonth());
    tv_year.setText(item.getYear());
    tv_title_num.setText(item.getBrowse_num());




    // Color.parseColor throws on a null or malformed string such as "abc"; catching Exception
    // covers both cases.
    try {
      image.setBackgroundColor(Color.parseColor(item.getColor_rgb16()));
    } catch (Exception e) {
      image.setBackgroundColor(context.getResources().getColor(R.color.hese));
    }
  }
}
