/*
 * Binds home recommendation entries into one of three layouts (item_video_one, item_video_two,
 * item_tuijian_layout), chosen by each item's item type. All three cases share one badge rule. For
 * content type 2, items with isvip 1 show a VIP tag image and the rest show the ivVip icon unless
 * isbuy is 1. An isupdate of "1" then hides both and shows the update icon instead. Other content
 * types show neither badge.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.UIUtil;

import java.util.List;

public class HomeZhuanjiAdapter extends BaseMultiItemQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    Context context;

    /**
     * Maps item types 0, 1 and 2 to their layouts; each item's getItemType picks which layout
     * inflates and which case of convert runs.
     */
    public HomeZhuanjiAdapter(Context context, List<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_video_one);
        addItemType(1, R.layout.item_video_two);
        addItemType(2, R.layout.item_tuijian_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {
        // Logs the item type on every bind.
        Log.e("contentListsType:", item.getItemType() + "");
        // There is no default branch, so an item type other than 0, 1 or 2 binds nothing here.
        switch (item.getItemType()) {
            case 0:
                int itemWidth1 = UIUtil.dp2px(context, 15) * 2;
                int screenWidth1 = UIUtil.getScreenWidth(context) - itemWidth1;
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(screenWidth1, (int) (screenWidth1 / (16f / 9f)));
                layoutParams1.leftMargin = UIUtil.dp2px(context, 15);
                layoutParams1.rightMargin = UIUtil.dp2px(context, 15);
                RelativeLayout rlImage = helper.getView(R.id.rlImage);
                // In landscape the image container gets match-parent width and a fixed height of
                // 1080 raw pixels, not dp; in portrait the layout's own size is kept.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    rlImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1080));
                }
                ImageView ivImage = helper.getView(R.id.ivImage);
                TextView tvTitle = helper.getView(R.id.tvTitle);
                TextView tvNum = helper.getView(R.id.tvNum);
                ImageView ivVip2 = helper.getView(R.id.ivVip2);
                ImageView ivTag2 = helper.getView(R.id.ivTag2);
                ImageView ivUpdate = helper.getView(R.id.ivUpdate);
                tvNum.setText(item.getPlaynum());
                tvTitle.setText(item.getName());
                // Badge rule, e.g. isvip 0 with isbuy 1 hides both ivVip2 and ivTag2, while isvip
                // 1 shows ivTag2 loaded from vipimage with icon_vip_fm as the default image.
                if (2 == item.getType()) {
                    if (1 == item.getIsvip()) {
                        //已经开通
                        ivVip2.setVisibility(View.GONE);
                        ivTag2.setVisibility(View.VISIBLE);
                        GlideUtil.showRectCrop(item.getVipimage(), ivTag2, R.mipmap.icon_vip_fm);
                    } else {
                        if (1 == item.getIsbuy()) {
                            ivVip2.setVisibility(View.GONE);
                        } else {
                            ivVip2.setVisibility(View.VISIBLE);
                        }
                        ivTag2.setVisibility(View.GONE);
                    }
                } else {
                    ivTag2.setVisibility(View.GONE);
                    ivVip2.setVisibility(View.GONE);
                }
                // Runs after the badge rule and overrides it. E.g. type 2 with isvip 0 and isbuy 0
                // first makes ivVip2 visible, then an isupdate of "1" hides it here. "1".equals
                // treats a null flag as not updated.
                if ("1".equals(item.getIsupdate())) {
                    ivUpdate.setVisibility(View.VISIBLE);
                    ivTag2.setVisibility(View.GONE);
                    ivVip2.setVisibility(View.GONE);
                } else {
                    ivUpdate.setVisibility(View.GONE);
                }
                GlideUtil.showRectCrop(item.getImage(), ivImage);
                break;
            case 1:
                int itemWidth = UIUtil.dp2px(context, 15) * 2;
                int screenWidth = (UIUtil.getScreenWidth(context) - itemWidth) / 2;
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / (16f / 9f)));
                layoutParams3.leftMargin = UIUtil.dp2px(context, 15);
                layoutParams3.rightMargin = UIUtil.dp2px(context, 15);
                RelativeLayout rlImage_two = helper.getView(R.id.rlImage_two);
                // Landscape handling as in case 0, but with a fixed height of 600 pixels.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏
                    rlImage_two.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 600));
                }
                ImageView ivVip1 = helper.getView(R.id.ivVip1);
                ImageView ivTag1 = helper.getView(R.id.ivTag1);
                // The same ivUpdate id as case 0, resolved inside this case's own layout.
                ImageView ivUpdate1 = helper.getView(R.id.ivUpdate);
                ImageView showimage1 = helper.getView(R.id.showimage);
                TextView titlenum = helper.getView(R.id.titlenum);
                TextView title = helper.getView(R.id.title);
                titlenum.setText(item.getPlaynum());
                title.setText(item.getName());
                // Same badge rule as case 0, applied to ivVip1 and ivTag1.
                if (2 == item.getType()) {
                    if (1 == item.getIsvip()) {
                        //已经开通
                        ivVip1.setVisibility(View.GONE);
                        ivTag1.setVisibility(View.VISIBLE);
                        GlideUtil.showRectCrop(item.getVipimage(), ivTag1, R.mipmap.icon_vip_fm);
                    } else {
                        if (1 == item.getIsbuy()) {
                            ivVip1.setVisibility(View.GONE);
                        } else {
                            ivVip1.setVisibility(View.VISIBLE);
                        }
                        ivTag1.setVisibility(View.GONE);
                    }
                } else {
                    ivTag1.setVisibility(View.GONE);
                    ivVip1.setVisibility(View.GONE);
                }
                // The update flag again overrides both badges.
                if ("1".equals(item.getIsupdate())) {
                    ivUpdate1.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.GONE);
                    ivVip1.setVisibility(View.GONE);
                } else {
                    ivUpdate1.setVisibility(View.GONE);
                }
                GlideUtil.showRectCrop(item.getImage(), showimage1);
                break;
            case 2:
                ImageView ivVip = helper.getView(R.id.ivVip);
                ImageView ivUpdate2 = helper.getView(R.id.ivUpdate);
                ImageView ivTag = helper.getView(R.id.ivTag);
                ImageView showimage = helper.getView(R.id.showimage);
                TextView title3 = helper.getView(R.id.title);
                TextView titlenum2 = helper.getView(R.id.titlenum);
                final LinearLayout yincangview = helper.getView(R.id.yincangview);
                // Same badge rule, applied to ivVip and ivTag in the recommendation layout.
                if (2 == item.getType()) {
                    if (1 == item.getIsvip()) {
                        //已经开通
                        ivVip.setVisibility(View.GONE);
                        ivTag.setVisibility(View.VISIBLE);
                        GlideUtil.showRectCrop(item.getVipimage(), ivTag, R.mipmap.icon_vip_fm);
                    } else {
                        if (1 == item.getIsbuy()) {
                            ivVip.setVisibility(View.GONE);
                        } else {
                            ivVip.setVisibility(View.VISIBLE);
                        }
                        ivTag.setVisibility(View.GONE);
                    }

                } else {
                    ivTag.setVisibility(View.GONE);
                    ivVip.setVisibility(View.GONE);
                }
                // The update flag overrides the badges here as well.
                if ("1".equals(item.getIsupdate())) {
                    ivUpdate2.setVisibility(View.VISIBLE);
                    ivTag.setVisibility(View.GONE);
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivUpdate2.setVisibility(View.GONE);
                }
                GlideUtil.showRectCrop(item.getImage(), showimage);
                // Hidden with INVISIBLE on every bind, so the view still takes its space in the
                // card.
                yincangview.setVisibility(View.INVISIBLE);
                title3.setText(item.getName());
                titlenum2.setText(item.getPlaynum());
                break;
        }
    }
}
