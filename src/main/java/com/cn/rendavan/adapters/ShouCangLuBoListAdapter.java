/*
 * Backs an AdapterView list of favourite recorded courses with IndexBlock items kept in a private
 * list that addAllItem replaces wholesale. getView reuses rows through the Holder tag and fills
 * them via setDate and setBlockPic. It also attaches a click listener that opens
 * VideoPlayContentNoStartActivity with title, courseId and image in a Bundle. The picture size is
 * recomputed from the window width on every bind.
 */
package com.cn.rendavan.adapters;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.download.DownloadImageLoader;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的录播课：图片、标题、课时数、现价和原价（划线），点一项进入课程详情。
 */
public class ShouCangLuBoListAdapter extends BaseAdapter {

    private final FragmentActivity context;
    private final List<IndexBlock> itemDataList = new ArrayList<>();

    public ShouCangLuBoListAdapter(FragmentActivity context) {
        this.context = context;
    }

    /**
     * 用新的收藏列表替换当前内容
     */
    public void addAllItem(List<IndexBlock> itemList) {
        // Copying first keeps later changes to the caller's list out of the adapter, and a null
        // argument simply clears the list.
        List<IndexBlock> copy = itemList == null ? new ArrayList<IndexBlock>() : new ArrayList<>(itemList);
        itemDataList.clear();
        itemDataList.addAll(copy);
        // 数据更新
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids follow list order and shift when addAllItem
        // replaces the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A recycled row already carries its Holder as tag, so inflation and the findViewById
        // lookups run only for newly created rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_shoucang_list_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Final so the listener below captures this row's item; the listener is replaced on every
        // bind, so a recycled row never opens the course it showed before.
        final IndexBlock indexBlock = itemDataList.get(position);
        setDate(holder, indexBlock);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", indexBlock.getName());
                bundle.putString("courseId", indexBlock.getCourseid());
                bundle.putString("image", indexBlock.getImages());
                PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
            }
        });
        return convertView;
    }

    private void setDate(Holder holder, IndexBlock indexBlock) {
        setBlockPic(holder.blockPic, indexBlock.getImages());
        holder.titleText.setText(indexBlock.getName());
        // getSplist is concatenated as returned, so a value of 12 gives 共12课程.
        holder.blockInfoText.setText("共" + indexBlock.getSplist() + "课程");
        holder.priceText.setText("¥" + indexBlock.getPrice());
        holder.originalText.setText(indexBlock.getOriginal());
        // The strike-through flag is OR-ed into the paint flags on every bind; since every row
        // gets it, a recycled row always keeps the line.
        holder.originalText.getPaint().setFlags(holder.originalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setBlockPic(ImageView blockPic, String images) {
        // 图片宽为屏宽的 2/5，宽高比 232:154
        double winWidth = WinHandler.getWinWidth(context) / 5 * 2;
        // Height keeps the 232:154 ratio, so 432 / 232 * 154 ≈ 286.76 is cast down to 286 px; the
        // RelativeLayout params assume the picture sits in a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) winWidth, (int) (winWidth / 232 * 154));
        blockPic.setLayoutParams(params);
        blockPic.setScaleType(ImageView.ScaleType.FIT_XY);
        DownloadImageLoader.loadImage(blockPic, images, 5);
    }

    /**
     * Caches the five row views looked up once per inflated row of layout_shoucang_list_item.
     */
    class Holder {
        ImageView blockPic;         // 课程图片
        TextView titleText;         // 课程标题
        TextView blockInfoText;     // 课程信息
        TextView priceText;
        TextView originalText;

        Holder(View convertView) {
            blockPic = convertView.findViewById(R.id.indexBlock_blockPic);
            titleText = convertView.findViewById(R.id.indexBlock_blockTitleText);
            blockInfoText = convertView.findViewById(R.id.indexBlock_blockInfoText);
            priceText = convertView.findViewById(R.id.indexBlock_blockPriceText);
            originalText = convertView.findViewById(R.id.indexBlock_blockOriginalText);
        }
    }
}
