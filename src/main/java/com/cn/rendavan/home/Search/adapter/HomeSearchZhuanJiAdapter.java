/*
 * Binds each search-result entry into the item_zhuanji row layout, including a nested horizontal
 * tag list. Badge visibility comes from type, isvip and isbuy. The resource type then picks the
 * still-image view or the video view, and the update flag runs after both and can hide the badges.
 * The name is highlighted against the keyword stored at construction, and at most two tags go to a
 * new FmTagsAdapter on each bind.
 */
package com.cn.rendavan.home.Search.adapter;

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
import com.cn.rendavan.Bean.IndexsearchListBean;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.fmadapter.FmTagsAdapter;
import com.cn.rendavan.util.GlideUtil;

public class HomeSearchZhuanJiAdapter extends BaseQuickAdapter<IndexsearchListBean.DataBean.ListBean.SublistBean, BaseViewHolder> {

    Context context;

    String etString;

    public HomeSearchZhuanJiAdapter(Context context, String etString) {
        super(R.layout.item_zhuanji);
        this.context = context;
        this.etString = etString;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexsearchListBean.DataBean.ListBean.SublistBean item) {

        ImageView ivImage = (ImageView) helper.getView(R.id.ivImage);
        ImageView ivVideo = (ImageView) helper.getView(R.id.ivVideo);

        ImageView ivUpdate = (ImageView) helper.getView(R.id.ivUpdate);
        ImageView ivPlayTag = (ImageView) helper.getView(R.id.ivPlayTag);

        ImageView ivTag = (ImageView) helper.getView(R.id.ivTag);
        ImageView ivVip = (ImageView) helper.getView(R.id.ivVip);

        TextView tvName = helper.getView(R.id.tvName);

        // Only type "2" can show a badge. A VIP entry shows the VIP tag image in ivTag. A non-VIP
        // entry shows ivVip unless isbuy is "1". Any other type hides both.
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

        // Resource type "1" shows the still image. Any other value, including null, shows ivVideo
        // with the play marker and hides ivImage.
        if ("1".equals(item.getResourcetype())) {
            ivImage.setVisibility(View.VISIBLE);
            ivPlayTag.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            GlideUtil.showRectCrop(item.getImage(), ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
            ivPlayTag.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            GlideUtil.showRectCrop(item.getImage(), ivVideo);
        }


        // This touches only the badges, so it must come after the badge block. Placing it after
        // the resource block changes nothing. An updated entry ends with ivTag and ivVip hidden
        // even when it is a VIP type "2" entry.
        if ("1".equals(item.getIsupdate())) {
            ivUpdate.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        } else {
            ivUpdate.setVisibility(View.GONE);
        }


        helper.setText(R.id.tvNum, item.getPlaynum() + "次播放");
        putstrHtml(tvName,etString,item.getName());
        // A new LinearLayoutManager and FmTagsAdapter are built on every bind and setAdapter
        // replaces the old one, so a recycled row never keeps the previous entry's tags.
        RecyclerView rvTags = helper.getView(R.id.rvTags);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(layoutManager);
        FmTagsAdapter tagsAdapter = new FmTagsAdapter(context);
        rvTags.setAdapter(tagsAdapter);
        // Caps the shown tags at two. With five tags, only indices 0 and 1 are passed, as a
        // subList view of the entry's list. getTags() must be non-null here, or size() throws.
        if (item.getTags().size() > 2) {
            tagsAdapter.setNewData(item.getTags().subList(0, 2));
        } else {
            tagsAdapter.setNewData(item.getTags());
        }
    }

    /**
     * 搜索关键词变色
     */
    private void putstrHtml(TextView textView, String changStr, String oldStr) {
        // Each case-sensitive occurrence of the keyword is wrapped in a coloured span before HTML
        // parsing. An empty keyword leaves the name as plain text.
        if (TextUtils.isEmpty(changStr)) {
            textView.setText(oldStr);
        } else {
            textView.setText(Html.fromHtml(oldStr.replace(changStr, "<span style=\"color: #FF7E61;\">" + changStr + "</span>")));
        }
    }


}
