/*
 * Binds each search-result entry into the item_music row layout and picks which badges and which
 * image view to show from string flags on the entry. Rows are recycled, so each branch sets the
 * visibility of every badge it decides on. The badge rules run first, then the update flag can
 * override them, then the resource type chooses between the still-image view and the video view
 * with its play marker. Last, the name is highlighted against the keyword stored at construction.
 */
package com.cn.rendavan.home.Search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class HomeSearchYinPinAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {

    Context context;

    String etString;

    public HomeSearchYinPinAdapter(Context context, String etString) {
        super(R.layout.item_music);
        this.etString = etString;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {

        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        tvName.setText(item.getName());
        helper.setText(R.id.tvNum, item.getPlaynum() + "次播放");
        helper.setText(R.id.tvTime, item.getUploadtime());

        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        ImageView ivVip = helper.getView(R.id.ivVip);
        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);
        ImageView ivImageTag = helper.getView(R.id.ivImageTag);


        // Only type "2" can show a badge. A VIP entry shows the VIP tag image in ivTag. Otherwise
        // ivVip is shown unless isbuy is "1". Any other type, including null, hides both.
        if ("2".equals(item.getType())) {
            if ("1".equals(item.getIsvip())) {
                ivVip.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(), ivTag, R.mipmap.icon_vip_fm);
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

        // This runs after the badge block, so an updated entry hides ivTag and ivVip whatever that
        // block chose. For example, type "2", isvip "1" and isupdate "1" ends with only ivUpdate
        // visible.
        if ("1".equals(item.getIsupdate())) {
            ivUpdate.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }

        // Resource type "1" shows ivImage. Any other value, including null, takes the video
        // branch, which shows ivVideo and the play marker. The still-image URL gets "?imageslim"
        // appended as a query suffix.
        if ("1".equals(item.getResourcetype())) {
            ivImage.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            // 资源类型 1图片 2视频
            GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivImage, R.drawable.yuantouxiang);
        } else {

            ivImage.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivVideo);
            GlideUtil.showRectCrop(item.getImage() + "?imageslim", ivVideo);
        }
        // Runs last and overwrites the plain name that was set on tvName earlier in this method.
        putstrHtml(tvName, etString, item.getName());
    }


    /**
     * 搜索关键词变色
     */
    private void putstrHtml(TextView textView, String changStr, String oldStr) {
        // Each case-sensitive occurrence of the keyword is wrapped in a coloured span, and the
        // whole name is then parsed as HTML.
        if (TextUtils.isEmpty(changStr)) {
            textView.setText(oldStr);
        } else {
            textView.setText(Html.fromHtml(oldStr.replace(changStr, "<span style=\"color: #FF7E61;\">" + changStr + "</span>")));
        }
    }


}
