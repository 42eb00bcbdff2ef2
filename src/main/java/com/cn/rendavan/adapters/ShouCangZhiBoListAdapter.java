/*
 * Lists the user's favourited live courses with a cover image, title and price line, recycling row
 * views through a Holder kept in the view tag. addAllItem replaces the whole backing list and
 * redraws. Tapping a row opens one of two course screens, chosen by the item's class type, and
 * passes the title, live id and image, with isVlmsOnline set to false.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.video.DingZhiKeChengActivity;
import com.cn.rendavan.download.DownloadImageLoader;
import com.cn.rendavan.handlers.WinHandler;
import com.cn.rendavan.vo.ShouCangZhiBoMess;

import java.util.ArrayList;
import java.util.List;

public class ShouCangZhiBoListAdapter extends BaseAdapter {

    private Context context;
    private List<ShouCangZhiBoMess.DaTaBean> itemDataList;


    /**
     * Starts with an empty list so getCount returns 0 until addAllItem supplies data.
     */
    public ShouCangZhiBoListAdapter(Context context) {
        this.context = context;
        this.itemDataList = new ArrayList<>();
    }

    public ShouCangZhiBoListAdapter(Context context, List<ShouCangZhiBoMess.DaTaBean> itemDataList) {
        this.context = context;
        this.itemDataList = itemDataList;
    }

    public void addAllItem(List<ShouCangZhiBoMess.DaTaBean> itemList){
        // Replaces rather than appends: the adapter then holds the caller's list object, and a
        // null argument would make getCount fail on the next redraw.
        this.itemDataList=itemList;
        // 数据更新
        notifyDataSetChanged();
    }

    private void addItem(ShouCangZhiBoMess.DaTaBean itemData){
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
            convertView = View.inflate(context, R.layout.layout_shoucang_list_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        // Declared final so the click listener attached below captures the item bound to this row
        // on this call.
        final ShouCangZhiBoMess.DaTaBean indexBlock = itemDataList.get(position);

        setDate(holder, indexBlock);                // 设置数据
        setOnClick(convertView, indexBlock);        // 设置监听
        return convertView;

    }

    private void setOnClick(View convertView, final ShouCangZhiBoMess.DaTaBean item) {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Class type "1" opens JingPinKeChengActivity and any other value opens
                // DingZhiKeChengActivity; equals is called on getClasstype(), so that field must
                // not be null.
                if(item.getClasstype().equals("1")){
                    Intent intent = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait, item.getLiveid());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getTitle());
                    bundle.putString("courseId", item.getLiveid());
                    bundle.putString("image",item.getImages());
                    intent .putExtras(bundle);
                    // Both branches put the same extras on the intent and differ only in the
                    // target activity.
                    intent.putExtra("isVlmsOnline",false);
                    context.startActivity(intent);
                }else{

                    Intent intent = DingZhiKeChengActivity.newIntent(context, DingZhiKeChengActivity.PlayMode.portrait, item.getLiveid());
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getTitle());
                    bundle.putString("courseId",    item.getLiveid());
                    bundle.putString("image", item.getImages());
                    intent .putExtras(bundle);
                    intent.putExtra("isVlmsOnline",false);
                    context.startActivity(intent);
                }
            }
        });
    }


    private void setDate(Holder holder, ShouCangZhiBoMess.DaTaBean daTaBean) {
        setBlockPic(holder.blockPic, daTaBean.getImages());
        holder.titleText.setText(daTaBean.getTitle());
        holder.priceText.setText(daTaBean.getImages());
        // ORs the strike-through flag into the existing paint flags, so recycled rows keep the
        // style without losing other flags.
        holder.originalText.getPaint().setFlags(holder.originalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    private void setBlockPic(ImageView blockPic, String images) {
        // Two fifths of the window width with a 232:154 aspect: a 1080px window gives 432px wide
        // and 432 / 232 * 154 ≈ 286px tall.
        double winWidth = WinHandler.getWinWidth(context) / 5 * 2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) winWidth, (int) (winWidth / 232 * 154));
        blockPic.setLayoutParams(params);
        blockPic.setScaleType(ImageView.ScaleType.FIT_XY);
        DownloadImageLoader.loadImage(blockPic, images, 5);
    }


    /**
     * Holds the widgets of one inflated row; getView stores it in the view tag so recycled rows
     * skip findViewById.
     */
    class Holder {
        ImageView blockPic;             // 课程图片
        TextView titleText;         // 课程标题
        TextView blockInfoText;     // 课程信息
       TextView priceText;
       TextView originalText;


        public Holder(View convertView) {
            blockPic = convertView.findViewById(R.id.indexBlock_blockPic);
            titleText = convertView.findViewById(R.id.indexBlock_blockTitleText);
            blockInfoText = convertView.findViewById(R.id.indexBlock_blockInfoText);
            priceText = convertView.findViewById(R.id.indexBlock_blockPriceText);
            originalText = convertView.findViewById(R.id.indexBlock_blockOriginalText);
        }
    }
}
