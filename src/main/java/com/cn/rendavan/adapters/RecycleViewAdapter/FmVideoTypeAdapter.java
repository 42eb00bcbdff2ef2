/*
 * Renders recommended content in three layouts chosen by each item's getItemType: 0 is a
 * full-width card (item_video_one), 1 a half-width card (item_video_two) and 2 a list row
 * (item_tuijian_layout). Every case binds the name, the play count and a cover loaded with a query
 * suffix. Every case also applies the same rules to three image views: a vip marker, a tag image
 * and an update marker. In landscape, cases 0 and 1 replace the image container's layout params
 * with a full-width box of fixed pixel height.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.util.UIUtil;
import com.cn.rendavan.vo.fmvo.FmShouYeTuiJianVo;

import java.util.List;

public class FmVideoTypeAdapter extends BaseMultiItemQuickAdapter<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList,BaseViewHolder> {
    public FmVideoTypeAdapter( Context context, List<FmShouYeTuiJianVo.DataBean.RecommendList.ContentList> data) {
        super(data);
        addItemType(0,R.layout.item_video_one);
        addItemType(1,R.layout.item_video_two);
        addItemType(2,R.layout.item_tuijian_layout);
        this.context=context;
    }
    Context context;
    @Override
    protected void convert(BaseViewHolder helper, FmShouYeTuiJianVo.DataBean.RecommendList.ContentList item) {
        switch (item.getItemType()){
            case 0:
                // Computes a 16:9 size from the screen width minus 15dp on each side. At a density
                // of 3 that is 45px per side, so a 1080px screen gives 990 wide and 990/1.7777778
                // = 556 high after truncation.
                float margin=15;
                int marginW = UIUtil.dp2px(context, margin) * 2;
                int itemW=UIUtil.getScreenWidth(context)-marginW;
                int itemH= (int) (itemW/1.7777778f);
                RelativeLayout.LayoutParams L=new RelativeLayout.LayoutParams(itemW,itemH);
                L.leftMargin= UIUtil.dp2px(context, margin);
                L.rightMargin= UIUtil.dp2px(context, margin);
                RelativeLayout rlImage=helper.getView(R.id.rlImage);
                // Only landscape replaces the container's params, with FILL_PARENT width and a
                // fixed height of 1080 pixels; in portrait this code leaves the params alone.
                int ori=context.getResources().getConfiguration().orientation;     //获取屏幕方向
                if(ori == Configuration.ORIENTATION_LANDSCAPE){
                    rlImage.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 1080));
                }
                ImageView ivImage=helper.getView(R.id.ivImage);
                TextView tvTitle=helper.getView(R.id.tvTitle);
                TextView tvNum=helper.getView(R.id.tvNum);
                ImageView ivVip=helper.getView(R.id.ivVip2);
                ImageView ivTag=helper.getView(R.id.ivTag2);
                ImageView ivUpdate=helper.getView(R.id.ivUpdate);
                tvNum.setText(item.getPlaynum());
                tvTitle.setText(item.getName());

                // Badge rules: for type "2", an isvip of "1" hides the vip marker and shows the
                // tag image loaded from getVipimage, with R.mipmap.icon_vip_fm passed as the extra
                // argument. Otherwise the vip marker shows unless isbuy is "1". Any other type
                // hides both. Each branch sets both views because rows are recycled and would
                // otherwise keep the previous item's badges.
                if ("2".equals(item.getType())){
                    if ("1".equals(item.getIsvip())){

                        ivVip.setVisibility(View.GONE);
                        ivTag.setVisibility(View.VISIBLE);
                        GlideUtil.showRectCrop(item.getVipimage(),ivTag, R.mipmap.icon_vip_fm);

                    }else {
                        boolean isBuy="1".equals(item.getIsbuy())?true:false;
                            //是否购买
                        if (isBuy){
                            ivVip.setVisibility(View.GONE);
                        }else {
                            ivVip.setVisibility(View.VISIBLE);
                        }
                        ivTag.setVisibility(View.GONE);
                    }

                }else {
                    ivTag.setVisibility(View.GONE);
                    ivVip.setVisibility(View.GONE);
                }

                // This check runs after the badge rules so that it wins: an isupdate of "1" shows
                // the update marker and hides both badges, even if the rules above showed them.
                if ("1".equals(item.getIsupdate())){//标记更新
                        ivUpdate.setVisibility(View.VISIBLE);
                    ivTag.setVisibility(View.GONE);
                    ivVip.setVisibility(View.GONE);
                }else {
                    ivUpdate.setVisibility(View.GONE);
                }



                GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivImage);
                break;
            case 1:
                float margin2=15;
                int marginW2 = UIUtil.dp2px(context, margin2) * 2;
                // Uses the same margins as case 0 but halves the remaining width for a two-column
                // card. With 90px of margins on a 1080px screen, that gives (1080-90)/2 = 495 wide
                // and 278 high.
                int itemW2=(UIUtil.getScreenWidth(context)-marginW2)/2;
                int itemH2= (int) (itemW2/1.7777778f);
                RelativeLayout.LayoutParams L2=new RelativeLayout.LayoutParams(itemW2,itemH2);
                L2.leftMargin= UIUtil.dp2px(context, margin2);
                L2.rightMargin= UIUtil.dp2px(context, margin2);
                ImageView ivUpdate2=helper.getView(R.id.ivUpdate);
                RelativeLayout rlImageTwo=helper.getView(R.id.rlImage_two);
                ImageView ivImage2=helper.getView(R.id.showimage);
                int ori2=context.getResources().getConfiguration().orientation;     //获取屏幕方向
                // Landscape here uses a fixed 600-pixel height instead of the 1080 used by the
                // full-width card.
                if(ori2 == Configuration.ORIENTATION_LANDSCAPE){
                    rlImageTwo.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 600));
                }

                ImageView ivVip2=helper.getView(R.id.ivVip1);
                ImageView ivTag2=helper.getView(R.id.ivTag1);
                TextView tvNum2=helper.getView(R.id.titlenum);
                TextView tvTitle2=helper.getView(R.id.title);
                tvNum2.setText(item.getPlaynum());
                tvTitle2.setText(item.getName());
                // Applies the same badge rules as case 0 to this layout's ivVip1 and ivTag1 views.
                if ("2".equals(item.getType())){
                    if ("1".equals(item.getIsvip())){
                        ivVip2.setVisibility(View.GONE);
                        ivTag2.setVisibility(View.VISIBLE);
                        GlideUtil.showRectCrop(item.getVipimage(),ivTag2, R.mipmap.icon_vip_fm);
                    }else {
                        boolean isBuy="1".equals(item.getIsbuy())?true:false;
                            //是否购买
                        if (isBuy){
                            ivVip2.setVisibility(View.GONE);
                        }else {
                            ivVip2.setVisibility(View.VISIBLE);
                        }
                        ivTag2.setVisibility(View.GONE);
                    }

                }else {
                    ivTag2.setVisibility(View.GONE);
                    ivVip2.setVisibility(View.GONE);
                }

                // As in case 0, the update marker overrides both badges when isupdate is "1".
                if ("1".equals(item.getIsupdate())){//是否更新
                    ivUpdate2.setVisibility(View.VISIBLE);
                    ivTag2.setVisibility(View.GONE);
                    ivVip2.setVisibility(View.GONE);
                }else {
                    ivUpdate2.setVisibility(View.GONE);
                }
                GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivImage2);
                break;
                // List rows use the view ids ivVip, ivTag and ivUpdate, which differ from the card
                // layouts' ids, and they get no size or orientation adjustment.
                case 2:
                    ImageView ivVip1=helper.getView(R.id.ivVip);
                    ImageView ivUpadate1=helper.getView(R.id.ivUpdate);
                    ImageView ivTag1=helper.getView(R.id.ivTag);
                    ImageView ivImage1=helper.getView(R.id.showimage);
                    TextView tvTitle1=helper.getView(R.id.title);
                    TextView tvNum1=helper.getView(R.id.titlenum);
                    LinearLayout viewLine = helper.getView(R.id.yincangview);

                    // Same badge precedence as the card cases: type "2" decides between the tag
                    // image and the vip marker, and the update flag checked next hides both.
                    if ("2".equals(item.getType())){
                        if ("1".equals(item.getIsvip())){

                            ivVip1.setVisibility(View.GONE);
                            ivTag1.setVisibility(View.VISIBLE);
                            GlideUtil.showRectCrop(item.getVipimage(),ivTag1, R.mipmap.icon_vip_fm);

                        }else {
                            boolean isBuy="1".equals(item.getIsbuy())?true:false;
                            //是否购买
                            if (isBuy){
                                ivVip1.setVisibility(View.GONE);
                            }else {
                                ivVip1.setVisibility(View.VISIBLE);
                            }
                            ivTag1.setVisibility(View.GONE);
                        }

                    }else {
                        ivTag1.setVisibility(View.GONE);
                        ivVip1.setVisibility(View.GONE);
                    }

                    if ("1".equals(item.getIsupdate())){//标记更新
                        ivUpadate1.setVisibility(View.VISIBLE);
                        ivTag1.setVisibility(View.GONE);
                        ivVip1.setVisibility(View.GONE);
                    }else {
                        ivUpadate1.setVisibility(View.GONE);
                    }
                    GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivImage1);

                    // INVISIBLE hides the yincangview separator but keeps its space in the row,
                    // unlike GONE.
                    viewLine.setVisibility(View.INVISIBLE);
                    tvTitle1.setText(item.getName());
                    tvNum1.setText(item.getPlaynum());
                    break;
        }
    }
}
