/*
 * Binds recommended videos in three layouts chosen by each item's getItemType(). Type 0 is a
 * single large card, type 1 is a half-width card, and type 2 is a recommendation card. All three
 * apply the same badge rules to their own views. For type 2 items, VIP shows a VIP image tag,
 * while non-VIP items show a purchase marker unless already bought. Any other item type has no
 * badge. An "updated" flag then overrides both badges with an update marker.
 */
package com.cn.rendavan.home.recycleviewAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexRecommendContentListSkipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.UIUtil;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter picks the layout for each row from the item's getItemType(), using the
 * types registered in the constructor.
 */
public class RecycleviewTypeAdapter extends BaseMultiItemQuickAdapter<IndexRecommendContentListSkipBean.DataBean.ListBean, BaseViewHolder> {

    Context context;

    public RecycleviewTypeAdapter(Context context, List<IndexRecommendContentListSkipBean.DataBean.ListBean> data) {
        super(data);

        // Types 0, 1 and 2 map to item_video_one, item_video_two and item_tuijian_layout. The
        // switch in convert uses the same numbers.
        addItemType(0, R.layout.item_video_one);//单个类型的
        addItemType(1, R.layout.item_video_two);//两个类型的
        addItemType(2, R.layout.item_tuijian_layout);


        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRecommendContentListSkipBean.DataBean.ListBean item) {
        switch (item.getItemType()) {

            case 0://单个图片
                int width5 = UIUtil.getScreenWidth(context) - 2 * UIUtil.dp2px(context, 15);
                int height5 = (int) (width5 / 1.7777778f);
                RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(width5, height5);
                lp5.leftMargin = UIUtil.dp2px(context, 15);
                lp5.rightMargin = UIUtil.dp2px(context, 15);
                ImageView ivImage = (ImageView) helper.getView(R.id.ivImage);
                TextView tvTitle = helper.getView(R.id.tvTitle);
                TextView tvNum = helper.getView(R.id.tvNum);

                ImageView ivVip2 = (ImageView) helper.getView(R.id.ivVip2);
                ImageView ivTag2 = (ImageView) helper.getView(R.id.ivTag2);
                ImageView ivUpdate = (ImageView) helper.getView(R.id.ivUpdate);

                tvNum.setText(item.getPlaynum());
                tvTitle.setText(item.getName());

                // Only items with type 2 get a badge. A VIP item shows the image from
                // getVipimage() in the tag view, with icon_vip_fm as GlideUtil's third argument. A
                // non-VIP item shows the purchase marker unless getIsbuy() is "1". Because the
                // comparison is written "1".equals(...), a null value counts as not bought and
                // does not throw.
                if (2 == item.getType()) {
                    if (1 == item.getIsvip() ) {
                        ivVip2.setVisibility(View.GONE);
                        ivTag2.setVisibility(View.VISIBLE);
                        GlideUtil.showRectCrop(item.getVipimage(), ivTag2,R.mipmap.icon_vip_fm);
                    } else {
                        if ("1".equals(item.getIsbuy())) {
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


                // This block has to run after the badge block, because an isupdate value of "1"
                // hides both badges set above and shows only the update marker. Any other value,
                // including null, hides the update marker and leaves the badges as they are.
                if ("1".equals(item.getIsupdate())) {
                    ivUpdate.setVisibility(View.VISIBLE);
                    ivTag2.setVisibility(View.GONE);
                    ivVip2.setVisibility(View.GONE);
                } else {
                    ivUpdate.setVisibility(View.GONE);
                }

                GlideUtil.showRectCrop(item.getImage(), ivImage);

                break;
            // Uses the same binding as type 0, but the views come from item_video_two under
            // different ids: showimage, title, titlenum, ivVip1 and ivTag1.
            case 1://两个图片的
                int width6 = UIUtil.getScreenWidth(context) - 2 * UIUtil.dp2px(context, 15);
                width6 = width6 / 2;
                int height6 = (int) (width6 / 1.7777778f);
                RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(width6, height6);
                lp6.leftMargin = UIUtil.dp2px(context, 15);
                lp6.rightMargin = UIUtil.dp2px(context, 15);
                ImageView ivImage1 = (ImageView) helper.getView(R.id.showimage);
                TextView tvTitle1 = (TextView) helper.getView(R.id.title);
                TextView tvNum1 = (TextView) helper.getView(R.id.titlenum);

                ImageView ivVip1 = (ImageView) helper.getView(R.id.ivVip1);
                ImageView ivTag1 = (ImageView) helper.getView(R.id.ivTag1);
                ImageView ivUpdate1 = (ImageView) helper.getView(R.id.ivUpdate);

                tvNum1.setText(item.getPlaynum());
                tvTitle1.setText(item.getName());

                if (2 == item.getType()) {
                    if (1 == item.getIsvip() ) {
                        ivVip1.setVisibility(View.GONE);
                        ivTag1.setVisibility(View.VISIBLE);
                        GlideUtil.showRectCrop(item.getVipimage(), ivTag1,R.mipmap.icon_vip_fm);
                    } else {
                        if ("1".equals(item.getIsbuy())) {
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


                if ("1".equals(item.getIsupdate())) {
                    ivUpdate1.setVisibility(View.VISIBLE);
                    ivTag1.setVisibility(View.GONE);
                    ivVip1.setVisibility(View.GONE);
                } else {
                    ivUpdate1.setVisibility(View.GONE);
                }

                GlideUtil.showRectCrop(item.getImage(), ivImage1);

                break;
            // The recommendation card uses the same badge and update rules on its own views.
            case 2:
                ImageView ivVip = (ImageView) helper.getView(R.id.ivVip);
                ImageView ivUpdate2 = (ImageView) helper.getView(R.id.ivUpdate);
                ImageView ivTag = (ImageView) helper.getView(R.id.ivTag);
                ImageView showimage = (ImageView) helper.getView(R.id.showimage);
                TextView title = (TextView) helper.getView(R.id.title);
                TextView titlenum = (TextView) helper.getView(R.id.titlenum);

                LinearLayout yincangview = (LinearLayout) helper.getView(R.id.yincangview);


                if (2 == item.getType()) {
                    if (1 == item.getIsvip()) {
                        ivVip.setVisibility(View.GONE);
                        ivTag.setVisibility(View.VISIBLE);
                        GlideUtil.showRectCrop(item.getVipimage(), ivTag,R.mipmap.icon_vip_fm);
                    } else {
                        if ("1".equals(item.getIsbuy())) {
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

                if ("1".equals(item.getIsupdate())) {
                    ivUpdate2.setVisibility(View.VISIBLE);
                    ivTag.setVisibility(View.GONE);
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivUpdate2.setVisibility(View.GONE);
                }


                GlideUtil.showRectCrop(item.getImage(), showimage);
                // INVISIBLE hides this block but keeps its space in the layout, so the card's
                // height stays the same. GONE would remove that space.
                yincangview.setVisibility(View.INVISIBLE);

                title.setText(item.getName());
                titlenum.setText(item.getPlaynum());
                break;
            default:
                break;
        }
    }
}
