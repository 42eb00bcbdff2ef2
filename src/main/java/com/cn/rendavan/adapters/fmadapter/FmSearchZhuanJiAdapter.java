/*
 * Fills album search result rows in item_zhuanji. It picks badges from the type, isvip, isbuy and
 * isupdate flags, and shows an image or video cover by resourcetype. It also sets the play count
 * and the name with the keyword coloured. Each row gets a horizontal tag list filled by a fresh
 * FmTagsAdapter. The order of steps matters: the update check runs after the badge logic so it can
 * override it.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.AlbumlistBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

/**
 * FM 搜索 专辑
 */

public class FmSearchZhuanJiAdapter extends BaseQuickAdapter<AlbumlistBean.DataBean.ListBean,BaseViewHolder> {
    Context context;

    String etString;

    public FmSearchZhuanJiAdapter(Context context,String etString) {
        super(R.layout.item_zhuanji);
        this.context = context;
        this.etString = etString;

    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumlistBean.DataBean.ListBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivVideo = helper.getView(R.id.ivVideo);

        ImageView ivUpdate = helper.getView(R.id.ivUpdate);
        ImageView ivPlayTag = helper.getView(R.id.ivPlayTag);

        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVip = helper.getView(R.id.ivVip);

        TextView tvName = helper.getView(R.id.tvName);

        // For type "2", isvip "1" shows the remote vipimage in ivTag (icon_vip_fm as fallback) and
        // hides ivVip. Otherwise ivVip shows unless isbuy is "1", and ivTag is hidden. Any other
        // type hides both badges.
        if ("2".equals(item.getType())) {
            if ("1".equals(item.getIsvip())) {
                ivVip.setVisibility(View.GONE);
                ivTag.setVisibility(View.VISIBLE);
                GlideUtil.showRectCrop(item.getVipimage(), ivTag, R.mipmap.icon_vip_fm);
            } else {
                // 1代表已购买  非vip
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

        // 1 代表图片 2视频
        if ("1".equals(item.getResourcetype())){
            ivImage.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item.getImage(), ivImage);  // 封面
        }else {
            ivImage.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);

            // 专辑用封面
            GlideUtil.showRectCrop(item.getImage(),ivVideo); // 封面
        }


        // 1代表更新
        if ("1".equals(item.getIsupdate())) {
            ivUpdate.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }

        helper.setText(R.id.tvNum,item.getPlaynum()+"次播放");

        putstrHtml(tvName, etString, item.getName());

        // A new layout manager and tag adapter are built on every bind, so a reused row never
        // shows the previous item's tags.
        RecyclerView rvTags = helper.getView(R.id.rvTags);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(manager);
        FmTagsAdapter fmTagsAdapter = new FmTagsAdapter(context);
        rvTags.setAdapter(fmTagsAdapter);

        // At most the first two tags are shown; for example, tags [a, b, c] displays a and b.
        // subList is a view backed by the item's own list. getTags() must not return null here.
        if (item.getTags().size() > 2){
            fmTagsAdapter.setNewData(item.getTags().subList(0,2));

        }else {
            fmTagsAdapter.setNewData(item.getTags());
        }

    }

    /**
     * An empty or null keyword leaves the name plain; otherwise each exact match gets a #FF7E61
     * span rendered by Html.fromHtml.
     */
    private void putstrHtml(TextView textView, String strht, String strcome){
        if(TextUtils.isEmpty(strht)){
            textView.setText(strcome);
        }else{
            String str = strcome.replace(strht, "<span style=\"color: #FF7E61;\">"+strht+"</span>");
            textView.setText(Html.fromHtml(str));
        }
    }
}
