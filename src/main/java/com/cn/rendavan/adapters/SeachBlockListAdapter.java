/*
 * Shows search results as course cards with a 16:9 cover sized to half the screen width, a title,
 * lesson count, price, struck-through original price and learner count. Rows use standard
 * convertView recycling with a Holder kept in the view tag. Every bind re-attaches a click
 * listener that opens the course screen with the row's title, course id and image in a Bundle.
 * addAllItem appends a batch of results to the backing list and redraws once after the whole
 * batch.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;

import java.util.ArrayList;
import java.util.List;

public class SeachBlockListAdapter extends BaseAdapter {

    private Context context;
    private List<IndexBlock> itemDataList;


    /**
     * Starts with an empty list so addAllItem can append straight away.
     */
    public SeachBlockListAdapter(Context context) {
        this.context = context;
        this.itemDataList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object, so later appends through addAllItem go into that same list.
     */
    public SeachBlockListAdapter(Context context, List<IndexBlock> itemDataList) {
        this.context = context;
        this.itemDataList = itemDataList;
    }

    public void addAllItem(List<IndexBlock> itemList){
        // A null batch is ignored without a redraw, while an empty batch still triggers
        // notifyDataSetChanged.
        if(itemList == null) return;
        for (IndexBlock itemData : itemList) {
            addItem(itemData);
        }
        // 数据更新
        notifyDataSetChanged();
    }

    private void addItem(IndexBlock itemData){
        itemDataList.add(itemData);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if( convertView == null){
            convertView = View.inflate(context, R.layout.layout_seach_block_list_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        // Declared final so the listener made in setOnClick captures this row's item; because a
        // recycled view gets a new listener on each bind, a click always refers to the item
        // currently shown.
        final IndexBlock indexBlock = itemDataList.get(position);

        setDate(holder, indexBlock);                // 设置数据
        setOnClick(convertView, indexBlock);        // 设置监听
        return convertView;

    }

    private void setOnClick(View convertView, final IndexBlock item) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getName());
                bundle.putString("courseId", item.getCourseid());
                bundle.putString("image", item.getImages());
                PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
            }
        });
    }


    private void setDate(Holder holder, IndexBlock indexBlock) {
        setBlockPic(holder.blockPic, indexBlock.getImages());
        holder.titleText.setText(indexBlock.getName());
        holder.blockInfoText.setText("共" + indexBlock.getSplist() + "课程");
        holder.priceText.setText("¥"+indexBlock.getPrice());
        holder.originalText.setText(indexBlock.getOriginal());
        holder.originalText.getPaint().setFlags(holder.originalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.pernum.setText(indexBlock.getSplist());
        holder.pernum.setText(indexBlock.getNum()+"人学习");
    }


    private void setBlockPic(ImageView blockPic, String images) {
        // Half of the window width minus a 30dp margin, for two cards per row: with a 1080px
        // window and 30dp = 90px this gives 495px wide, and the next line makes it 495 / 16 * 9 ≈
        // 278px tall.
        double winWidth = (WinHandler.getWinWidth(context) - WinHandler.dipToPx(context, 30)) / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)winWidth, (int)(winWidth / 16 * 9));
        blockPic.setLayoutParams(params);
        // FIT_XY stretches the image to the computed box, so every card keeps the same 16:9 shape
        // whatever the source proportions.
        blockPic.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(context).load(images).into(blockPic);
    }


    /**
     * Caches the six card widgets for one inflated row so recycled views skip findViewById.
     */
    class Holder {
        ImageView blockPic;             // 课程图片
        TextView titleText;         // 课程标题
        TextView blockInfoText;     // 课程信息
       TextView priceText;
       TextView originalText;
       TextView  pernum;


        public Holder(View convertView) {
            blockPic = convertView.findViewById(R.id.indexBlock_blockPic);
            titleText = convertView.findViewById(R.id.indexBlock_blockTitleText);
            blockInfoText = convertView.findViewById(R.id.indexBlock_blockInfoText);
            priceText = convertView.findViewById(R.id.indexBlock_blockPriceText);
            originalText = convertView.findViewById(R.id.indexBlock_blockOriginalText);
            pernum = convertView.findViewById(R.id.persionnum);
        }
    }
}
