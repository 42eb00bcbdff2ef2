/*
 * Backs a drag grid of the user's radio categories with the caller's list. Each cell shows the
 * category name, plus the delete badge when the item's status is the string "true". A tap reports
 * the cell index through quexiao. exchange moves an item inside the same list, refreshes the grid
 * and then calls sure, so the listener sees the list already reordered.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.Bean.FmTypeBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.SysUtils;

import java.util.List;

/**
 * 电台分类排序里"我的分类"格子（配合 FmDragGrid）：三列，编辑状态（status 为 "true"）显示删除角标；
 * 点一个格子回调 quexiao(位置)（移出我的分类），拖动换位后回调 sure(原位置, 新位置)。第一项固定不可拖动。
 */
public class FmDragAdapter extends BaseAdapter {

    public interface APPChoosePayWayListener {
        //舍去
        void quexiao(int position);

        //确定
        void sure(int startPosition, int endPosition);
    }

    private final Context context;
    private final List<FmTypeBean.DataBean.MycategoryBean> channelList;
    private final int wh;
    /**
     * Optional; both callbacks are skipped while it is null.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public FmDragAdapter(Context context, List<FmTypeBean.DataBean.MycategoryBean> channelList) {
        this.context = context;
        this.channelList = channelList;
        // 三列格子，宽为 (屏宽 - 90dp) / 3，高为宽的 2/5，和未选分类的格子一样
        wh = (SysUtils.getScreenWidth(context) - SysUtils.Dp2Px(context, 90.0F)) / 3;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener listener) {
        mAPPChoosePayWayListener = listener;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public FmTypeBean.DataBean.MycategoryBean getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, so the disabled first cell and the click listeners
        // never carry over to another position.
        convertView = LayoutInflater.from(context).inflate(R.layout.kecheng_item, null);
        TextView itemText = convertView.findViewById(R.id.text_item);
        ImageView shanChu = convertView.findViewById(R.id.icon_new);
        FmTypeBean.DataBean.MycategoryBean channel = channelList.get(position);
        // Only the exact string "true" shows the badge; null or any other value hides it.
        shanChu.setVisibility("true".equals(channel.getStatus()) ? View.VISIBLE : View.GONE);
        itemText.setText(channel.getName());
        if (position == 0) {//第一项固定 不可拖动
            itemText.setEnabled(false);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAPPChoosePayWayListener != null) {
                    mAPPChoosePayWayListener.quexiao(position);
                }
            }
        });
        // For example, at density 3 on a 1080px screen: (1080 − 270) / 3 = 270px wide and 108px
        // high.
        convertView.setLayoutParams(new AbsListView.LayoutParams(wh, wh * 2 / 5));
        return convertView;
    }

    /**
     * 拖动变更排序：把 startPosition 的分类挪到 endPosition，并回调 sure
     */
    public void exchange(int startPosition, int endPosition) {
        // endPosition is an index in the list after removal: [A,B,C,D] with exchange(0,2) gives
        // [B,C,A].
        FmTypeBean.DataBean.MycategoryBean dragItem = channelList.remove(startPosition);
        channelList.add(endPosition, dragItem);
        notifyDataSetChanged();
        if (mAPPChoosePayWayListener != null) {
            mAPPChoosePayWayListener.sure(startPosition, endPosition);
        }
    }
}
