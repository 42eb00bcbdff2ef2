/*
 * Binds top-level comments into item_reply rows. Each row shows the avatar, name, content,
 * formatted time with region, like state and count, an optional image grid, and an optional nested
 * list of sub-replies. Clicks on the like icon and the like count are registered with
 * BaseQuickAdapter, so the hosting screen handles them through its item child click callback.
 * Every bind builds a new layout manager, and a new VideoReplySonAdapter when the comment has
 * sub-replies.
 */
package com.cn.rendavan.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.rendavan.Bean.Newspcomment;
import com.cn.rendavan.Bean.PhotoInfo;
import com.cn.rendavan.R;
import com.cn.rendavan.adapters.RecycleViewAdapter.VideoReplySonAdapter;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.views.image.NumImageView;
import com.sxh.picturebrowse.picutils.AllUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class VideoReplyAdapter extends BaseQuickAdapter<Newspcomment.DataBean.CommentBean, BaseViewHolder> {
    Context context;
    VideoReplySonAdapter videoReplySonAdapter;

    public VideoReplyAdapter(Context context) {
        super(R.layout.item_reply);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Newspcomment.DataBean.CommentBean item) {
        ImageView iv = helper.getView(R.id.ivLogo);
        RecyclerView rv = helper.getView(R.id.recyclerview);
        NumImageView multiImagViewpc = helper.getView(R.id.multiImagViewpc);
        // A recycled row gets a fresh vertical layout manager on every bind, which replaces the
        // previous one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        GlideUtil.showHead(item.getPortrait(), iv, R.drawable.no_login_icon);
        helper.setText(R.id.tvName, item.getUsername());
        helper.setText(R.id.tvContext, item.getContent());
        // getTime is parsed as seconds and multiplied by 1000 to get milliseconds. For example,
        // "120" becomes 120000. A non-numeric or null string throws here.
        String time = PolyvTimeUtils.parseDate1(Long.parseLong(item.getTime()) * 1000);
        helper.setText(R.id.tvTime, time + "" + "  " + item.getIp_address_pro());
        // Only the exact string "1" shows the liked icon. Any other value, including null, shows
        // the unliked icon.
        if ("1".equals(item.getIs_like_self())) {//1自己点赞了 0没有赞
            helper.setImageResource(R.id.iv_like, R.mipmap.icon_dianzhan_success);
        } else {
            helper.setImageResource(R.id.iv_like, R.mipmap.icon_dianzhan);
        }
        helper.setText(R.id.tv_like_num, item.getLike_count());
        // Registers these view ids with BaseQuickAdapter so taps on them reach the adapter's child
        // click listener rather than being handled here.
        helper.addOnClickListener(R.id.iv_like, R.id.tv_like_num);


        if (item.getImages() != null && item.getImages().size() > 0) {
            multiImagViewpc.setVisibility(View.VISIBLE);
            ArrayList<PhotoInfo> mPicList = new ArrayList<>();
            // Wraps each image URL in a PhotoInfo, keeping the order, because that is the list
            // type NumImageView takes.
            for (String url : item.getImages()) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(url);
                mPicList.add(photoInfo);
            }
            multiImagViewpc.setList(mPicList);
            multiImagViewpc.setOnItemClickListener(new NumImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, ImageView[] imageViews) {
                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // for image taps to work.
                    AllUtils.startImagePage((Activity) context, item.getImages(), Arrays.asList(imageViews), position);
                }
            });
        } else {
            // Hiding in the else branches resets recycled rows that had shown images or replies
            // for an earlier comment.
            multiImagViewpc.setVisibility(View.GONE);
        }
        if (item.getSub() != null && item.getSub().size() > 0) {
            rv.setVisibility(View.VISIBLE);
            // The field keeps only the adapter created by the most recent bind that had
            // sub-replies.
            videoReplySonAdapter = new VideoReplySonAdapter(context);
            rv.setAdapter(videoReplySonAdapter);
            videoReplySonAdapter.setNewData(item.getSub());
        } else {
            rv.setVisibility(View.GONE);
        }


    }
}
