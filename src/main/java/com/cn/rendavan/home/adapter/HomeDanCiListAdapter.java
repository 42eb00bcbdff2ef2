/*
 * Binds each word-bank item to a row: cover, name, description, learner count, a circular progress
 * bar, a study marker and an expiry line. The expiry line is chosen by the item's type and
 * purchase flag. The host sets isFrist and postion, then rebinds. Together they decide which rows
 * show the study marker: either each item's own study type, or the single row whose layout
 * position equals postion.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.dinuscxj.progressbar.CircleProgressBar;

/**
 *词库
 */
public class HomeDanCiListAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
  /**
   * Used only to load the tag drawables for types 2 to 4.
   */
  Context context;
  /**
   * When true, the study marker follows each item's studytype; when false, only the row at postion
   * shows it.
   */
  boolean isFrist;
  int postion;
  public HomeDanCiListAdapter(Context context) {
    super(R.layout.item_home_danci_list);
    this.context = context;
  }

  /**
   * Rebinds nothing by itself, so the new value shows only when rows are next bound; callers need
   * to notify the adapter afterwards.
   */
  public void setPostion(int postion) {
    this.postion = postion;
  }


  public void setIsFrist(boolean isFrist) {
    this.isFrist = isFrist;
  }

  @Override
  protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
    ImageView img= helper.getView(R.id.logo);
    ImageView ivStudy= helper.getView(R.id.ivStudy);
    ImageView image_tag= helper.getView(R.id.imageTag);
    CircleProgressBar customProgress5= helper.getView(R.id.custom_progress5);
    GlideUtil.showRectCrop(item.getImage(),  img,R.mipmap.lodingimage);
    helper.setText(R.id.titlename, item.getName());
    helper.setText(R.id.shuoming, item.getDesc());

    helper.setText(R.id.funame, item.getSharetext() + "分享");
    helper.setText(R.id.funame, item.getViewnum()+ "人在学习");

    // intValue truncates toward zero, so a percentage of 87.9 draws as 87.
    customProgress5.setProgress(new Double(item.getIsknowpercent()).intValue());

      if (isFrist){
        if (item.getStudytype() == 1){
          ivStudy.setVisibility(View.VISIBLE);
        }else {
          ivStudy.setVisibility(View.GONE);
        }
      }else {
        // Compares against the row's current layout position; for example, postion 2 marks only
        // the row at layout position 2.
        if (postion==helper.getLayoutPosition()){
          ivStudy.setVisibility(View.VISIBLE);
        }else {
          ivStudy.setVisibility(View.GONE);
        }
      }






    // Type picks the tag icon and the expiry text: 1 hides the tag, while 2, 3 and 4 show the
    // money, VIP and pay icons. Any other type leaves the tag and date as a recycled row last set
    // them.
    switch (item.getType()) {
      case 1:
        image_tag.setVisibility(View.GONE);
        helper.setText(R.id.date, "有效期：随缘");
        break;
      case 2:
        image_tag.setVisibility(View.VISIBLE);
        Drawable duration2 = context.getResources().getDrawable(R.mipmap.icon_left_money);
        image_tag.setImageDrawable(duration2);
        if (1 == item.getBuy()){
          // Expiry time is in seconds and is multiplied by a long 1000 to get milliseconds. This
          // keeps values above 2,147,483 seconds from overflowing int arithmetic.
          helper.setText(R.id.date, PolyvTimeUtils.parseDate(item.getExpiretime() * 1000L) + "到期");
        }else {
          helper.setText(R.id.date, "有效期：随缘");
        }
        break;
      case 3:
        image_tag.setVisibility(View.VISIBLE);
        Drawable duration3 = context.getResources().getDrawable(R.mipmap.icon_left_vip);
        image_tag.setImageDrawable(duration3);
        if (1 == item.getBuy()){
          helper.setText(R.id.date, PolyvTimeUtils.parseDate(item.getExpiretime() * 1000L) + "到期");
        }else {
          // Unbought VIP items show their validity text instead of a formatted expiry date.
          helper.setText(R.id.date, "有效期：" + item.getValidity());
        }
        break;
      case 4:
        image_tag.setVisibility(View.VISIBLE);
        Drawable duration4 = context.getResources().getDrawable(R.mipmap.icon_left_pay);
        image_tag.setImageDrawable(duration4);
        if (1 == item.getBuy()){
          helper.setText(R.id.date, PolyvTimeUtils.parseDate(item.getExpiretime() * 1000L) + "到期");
        }else {
          helper.setText(R.id.date, "有效期：" + item.getValidity());
        }
        break;
    }


  }
}
