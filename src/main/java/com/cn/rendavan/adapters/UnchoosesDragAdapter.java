/*
 * Drives a drag-sortable grid of MyKeChengVo AssBean cells. Edits through addItem, exchange and
 * remove change the shared list in place, redraw, and raise isListChanged. Flags set by setRemove,
 * setVisible and setShowDropItem tell getView which cell to draw without text: the freshly dropped
 * cell, the last cell while hidden, or the one chosen for removal. Each cell tap passes its
 * position to the listener's quexiao.
 */
package com.cn.rendavan.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.SysUtils;
import com.cn.rendavan.vo.MyKeChengVo;

import java.util.List;

public class UnchoosesDragAdapter extends BaseAdapter {
    public interface APPChoosePayWayListener {

        //舍去
        void quexiao(int position);

        //确定
        void sure(int startPosition, int endPosition);
    }

    //是否显示底部的ITEM
    private boolean isItemShow = false;
    private final static String TAG = "DragAdapter";

    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private Context context;
    /**
     * Pixel width of every cell, computed once in the constructor; the cell height is wh*2/5.
     */
    private int wh;
    /**
     * Raised by exchange and lowered by the getView call that blanks holdPosition, so the blank
     * lasts for a single redraw.
     */
    private boolean isChanged = false;
    /**
     * 是否改变
     */

    private boolean isListChanged = false;
    /**
     * 是否可见
     */
    boolean isVisible = true;
    /**
     * 要删除的position
     */
    public int remove_position = -1;
    /**
     * Overwritten by each getView call, so these point at whichever cell was bound last.
     */
    private TextView item_text;
    private ImageView mShanChu;
    private int holdPosition;

    public List<MyKeChengVo.AssBean> channelList;

    /**
     * Swaps the list without notifying the grid.
     */
    public void setListDate(List<MyKeChengVo.AssBean> channelList) {
        this.channelList = channelList;
    }

    public UnchoosesDragAdapter(Activity context, List<MyKeChengVo.AssBean> channelList) {
        this.context = context;
        this.channelList = channelList;
        // For example, a 1080 screen width with a Dp2Px result of 270 gives wh 270 and cells of
        // 270 by 108.
        wh = (SysUtils.getScreenWidth(context) - SysUtils.Dp2Px(context, 90.0F)) / 3;
    }

    @Override
    public int getCount() {
        return (channelList == null) ? 0 : channelList.size();
    }

    @Override
    public MyKeChengVo.AssBean getItem(int position) {
        // A null or empty list yields null; an out-of-range position on a non-empty list still
        // throws.
        if (channelList != null && channelList.size() != 0) {
            return channelList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener APPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = APPChoosePayWayListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates fresh on every call instead of reusing convertView.
        convertView = LayoutInflater.from(context).inflate(R.layout.kecheng_item, null);
        item_text = convertView.findViewById(R.id.text_item);
        mShanChu = convertView.findViewById(R.id.icon_new);
        MyKeChengVo.AssBean channel = channelList.get(position);
        if (channel.getStatus().equals("true")) {

            mShanChu.setVisibility(View.VISIBLE);
        } else {

            mShanChu.setVisibility(View.GONE);
        }
        item_text.setText(channel.getName());
        if ((position == 0)) {//第一项固定 不可拖动
            item_text.setEnabled(false);
        }

        // Blanks and selects the drop cell once after exchange, unless the drop item is shown.
        if (isChanged && (position == holdPosition) && !isItemShow) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
            isChanged = false;
        }
        // The last cell is drawn blank and selected while isVisible is false.
        if (!isVisible && (position == -1 + channelList.size())) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
        }
        if (remove_position == position) {
            item_text.setText("");
        }
        // Taps call the listener unconditionally, so setAPPChoosePayWayListener must run first.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.quexiao(position);
            }
        });
        convertView.setLayoutParams(new AbsListView.LayoutParams(wh, wh * 2 / 5));
        return convertView;
    }

    /**
     * 添加频道列表
     */
    public void addItem(MyKeChengVo.AssBean channel) {
        channelList.add(channel);
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 拖动变更频道排序
     */
    public void exchange(int startPosition, int endPosition) {
        holdPosition = endPosition;
        MyKeChengVo.AssBean dragItem = getItem(startPosition);
        Log.d(TAG, "startPostion=" + startPosition + ";endPosition=" + endPosition);
        // With [A,B,C,D,E], exchange(1,3) inserts B at index 4 and then removes index 1, giving
        // [A,C,D,B,E]. exchange(3,1) inserts D at index 1 and then removes the shifted index 4,
        // giving [A,D,B,C,E].
        if (startPosition < endPosition) {
            channelList.add(endPosition + 1, dragItem);
            channelList.remove(startPosition);
        } else {
            channelList.add(endPosition, dragItem);
            channelList.remove(startPosition + 1);
        }
        isChanged = true;
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 获取频道列表
     */
    public List<MyKeChengVo.AssBean> getChannnelLst() {
        return channelList;
    }

    /**
     * 设置删除的position
     */
    public void setRemove(int position) {
        // Marks the cell to blank; the list keeps the item until remove.
        remove_position = position;
        notifyDataSetChanged();
    }

    /**
     * 删除频道列表
     */
    public void remove() {
        // Needs a valid index stored by setRemove first; -1 afterwards means no cell is marked.
        channelList.remove(remove_position);
        remove_position = -1;
        isListChanged = true;
        notifyDataSetChanged();
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isListChanged() {
        // Once any edit has run, this stays true; no method here clears it.
        return isListChanged;
    }

    public void setVisible(boolean visible) {
        // No redraw is requested here or in setShowDropItem.
        isVisible = visible;
    }

    /**
     * 显示放下的ITEM
     */
    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }


}
