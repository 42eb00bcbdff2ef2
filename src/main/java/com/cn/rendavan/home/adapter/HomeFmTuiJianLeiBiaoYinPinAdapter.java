/*
 * Binds an audio or video list row: name, play count, upload time, badges and an image slot.
 * Badges are set in two passes. First, type and the VIP and purchase flags choose between the VIP
 * image and the ivVip marker. Then an isupdate of "1" hides both and shows the update marker
 * instead. Finally, resourcetype "1" shows the square image; any other value shows the video image
 * with a play tag.
 */
package com.cn.rendavan.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.GetIndexRecommendContentBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeFmTuiJianLeiBiaoYinPinAdapter extends BaseQuickAdapter<GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean, BaseViewHolder> {
    Context context;

    public HomeFmTuiJianLeiBiaoYinPinAdapter(Context context) {
        super(R.layout.item_music);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetIndexRecommendContentBean.DataBean.ContentlistBean.ListBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvNum, item.getPlaynum() + "次播放");
        helper.setText(R.id.tvTime, item.getUploadtime());

        ImageView updata = helper.getView(R.id.ivUpdate);
        ImageView vip = helper.getView(R.id.ivVip);
        ImageView icon = helper.getView(R.id.ivTag);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivImageTag= helper.getView(R.id.ivImageTag);

        // Only type-2 items get pricing badges. VIP items show their VIP image; other type-2 items
        // show ivVip unless isbuy is 1.
        if (2 == item.getType()) {
            if (1 == item.getIsvip()) {
                vip.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(), icon, R.mipmap.icon_vip_fm);
            } else {
                if (1 == item.getIsbuy()) {
                    vip.setVisibility(View.GONE);
                } else {
                    vip.setVisibility(View.VISIBLE);
                }
                icon.setVisibility(View.GONE);
            }
        }else {
            icon.setVisibility(View.GONE);
            vip.setVisibility(View.GONE);

        }

        // Runs after the type check, so it wins. For example, an unbought type-2 item with
        // isupdate "1" ends with only the update marker visible.
        if ("1".equals(item.getIsupdate())) {
            updata.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            vip.setVisibility(View.GONE);
        } else {
            updata.setVisibility(View.GONE);
        }


        if ("1".equals(item.getResourcetype())) {
            ivImage.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);

            // Loads the image URL with an imageslim query appended.
            GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivImage, R.drawable.yuantouxiang);
        } else {
            ivImage.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivVideo);
            // Glide replaces an earlier request on the same view, so ivVideo ends up showing the
            // imageslim URL.
            GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivVideo);
        }
    }
}
