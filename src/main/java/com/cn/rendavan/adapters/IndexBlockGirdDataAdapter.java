/*
 * Fills a grid with content items, each shown as a rounded 16:9 picture above its name. Every bind
 * resizes the picture to half the window width less a margin, loads it with Glide, and installs a
 * click handler that opens the video page with the item's title, id and image in a bundle. Rows
 * are recycled through the convert view with a Holder kept in its tag.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.Bean.UserclassvipvideoDataBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;

import java.util.List;

public class IndexBlockGirdDataAdapter extends BaseAdapter {
    private Context context;
    private List<UserclassvipvideoDataBean.DataBean.ContentlistBean> itemDataList;
    public IndexBlockGirdDataAdapter(Context context, List<UserclassvipvideoDataBean.DataBean.ContentlistBean> itemDataList) {
        this.context = context;
        this.itemDataList = itemDataList;
    }

    @Override
    public int getCount() {
        return itemDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convert, ViewGroup parent) {
        View itemView;
        Holder holder;
        if (convert == null) {
            itemView = View.inflate(context, R.layout.item_tequan, null);
            holder = new Holder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = convert;
            holder = (Holder) itemView.getTag();
        }
        UserclassvipvideoDataBean.DataBean.ContentlistBean itemData = itemDataList.get(position);
        setDate(holder, itemData);
        // The click listener is set again on every bind, replacing the previous one, so a recycled
        // view opens the item now at this position.
        setOnClick(itemView, itemData);
        return itemView;
    }

    private void setOnClick(View itemView, final UserclassvipvideoDataBean.DataBean.ContentlistBean itemData) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries the keys title, courseId and image; the opened page has to
                // read the same key names.
                Bundle bundle = new Bundle();
                bundle.putString("title", itemData.getName());
                bundle.putString("courseId", itemData.getId());
                bundle.putString("image", itemData.getImages());
                PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
            }
        });
    }

    private void setDate(Holder holder, final UserclassvipvideoDataBean.DataBean.ContentlistBean itemData) {
        setBlockPic(holder.blockPic, itemData.getImages());
        holder.titleText.setText(itemData.getName());
    }

    private void setBlockPic(ImageView blockPic, String url) {
        // Width is half of the window width after subtracting 30dp, converted to pixels. Example:
        // on a 1080px window where 30dp is 90px, w is 495, and the height w / 16 * 9 is 278.4375,
        // cast to 278.
        double w = (WinHandler.getWinWidth(context) - WinHandler.dipToPx(context, 30)) / 2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) w, (int) (w / 16 * 9));
        blockPic.setLayoutParams(params);
        blockPic.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lodingimage)
                ;
        // The load applies options1, rounding the corners with a 14 pixel radius; the FIT_XY scale
        // type set above stretches the result to fill the computed 16:9 box.
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(14));
        Glide.with(context).load(url).apply(options1).into(blockPic);
    }

    class Holder {
        ImageView blockPic;
        TextView titleText;

        Holder(View view) {
            this.blockPic = view.findViewById(R.id.indexBlock_blockPic);
            this.titleText = view.findViewById(R.id.indexBlock_blockTitleText);
        }
    }
}
