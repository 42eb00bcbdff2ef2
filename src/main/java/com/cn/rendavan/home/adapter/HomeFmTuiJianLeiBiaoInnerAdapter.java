/*
 * Plain list adapter over a caller-supplied list of album categories, showing each category name
 * in an inflated text row. It keeps a selected index, click, which starts at -1. While click is
 * negative, getOnClickCoupon returns null.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.tools.AnimUtil;

import java.util.List;

public class HomeFmTuiJianLeiBiaoInnerAdapter extends BaseAdapter {
  /**
   * Kept by reference as passed in; count and rows read it directly, so changes to the caller's
   * list show after the next refresh.
   */
  List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean> itemList;
  Context context;
  /**
   * Selected index into itemList; -1 means nothing is selected.
   */
  int click;
  private Animation mRefreshAnim;
  AnimUtil tem=new AnimUtil();
  public HomeFmTuiJianLeiBiaoInnerAdapter(Context context,List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean> itemList) {
    this.itemList = itemList;
    this.context = context;
    this.click = -1;
  }


  /**
   * Returns null for a negative index. An index at or past the list size makes get throw
   * IndexOutOfBoundsException.
   */
  public GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean.AlbumcategorylistBean getOnClickCoupon() {
    if (this.click < 0) return null;
    return itemList.get(this.click);
  }

  @Override
  public int getCount() {
    return itemList.size();
  }

  @Override
  public Object getItem(int position) {
    return itemList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Holder holder;
    // A row is inflated only when no recycled view is offered. Its Holder travels in the view tag,
    // so later binds skip findViewById.
    if (convertView == null) {
      convertView = View.inflate(context, R.layout.home_fm_adapter_tuijianinner_layout, null);
      holder = new Holder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (Holder) convertView.getTag();
    }
    holder.titleText.setText(itemList.get(position).getName());

    return convertView;
  }

  class Holder {
    TextView titleText;

    Holder(View view) {
      titleText = view.findViewById(R.id.innertext);

    }
  }


}
