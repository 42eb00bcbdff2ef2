/*
 * Feeds a grid of FmTypeBean AllcategoryBean cells that can be reordered by dragging. addItem,
 * exchange and remove edit the shared list, request a redraw and set isListChanged for the caller
 * to read. setRemove, setVisible and setShowDropItem set flags that getView uses to blank a cell's
 * text: the dropped cell after a drag, the last cell while hidden, and the cell marked for
 * removal. Tapping a cell reports its position through the listener's quexiao.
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

import com.cn.rendavan.Bean.FmTypeBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.SysUtils;

import java.util.List;

public class UnFmDragAdapter extends BaseAdapter {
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
     * Cell width in pixels, fixed at construction; getView sizes each cell to wh by wh*2/5.
     */
    private int wh;
    /**
     * Set by exchange and cleared by the first getView call that blanks holdPosition, so only one
     * redraw shows the dropped cell empty.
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
     * These hold only the widgets of the most recently bound cell, because every getView call
     * overwrites them.
     */
    private TextView item_text;
    private ImageView mShanChu;
    private int holdPosition;

    public List<FmTypeBean.DataBean.AllcategoryBean> channelList;

    /**
     * Does not request a redraw; the new list shows on the next notifyDataSetChanged.
     */
    public void setListDate(List<FmTypeBean.DataBean.AllcategoryBean> channelList) {
        this.channelList = channelList;
    }

    public UnFmDragAdapter(Activity context, List<FmTypeBean.DataBean.AllcategoryBean> channelList) {
        this.context = context;
        this.channelList = channelList;
        // Example: with a screen width of 1080 and a Dp2Px result of 270, wh is 270 and each cell
        // is 270 by 108.
        wh = (SysUtils.getScreenWidth(context) - SysUtils.Dp2Px(context, 90.0F)) / 3;
    }

    @Override
    public int getCount() {
        return (channelList == null) ? 0 : channelList.size();
    }

    @Override
    public FmTypeBean.DataBean.AllcategoryBean getItem(int position) {
        // Returns null for a null or empty list; a non-empty list still throws for an out-of-range
        // position.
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
        // A new view is inflated on every call and convertView is ignored, so no state carries
        // over between cells.
        convertView = LayoutInflater.from(context).inflate(R.layout.kecheng_item, null);
        item_text = convertView.findViewById(R.id.text_item);
        mShanChu = convertView.findViewById(R.id.icon_new);
        FmTypeBean.DataBean.AllcategoryBean channel = channelList.get(position);
        if (channel.getStatus().equals("true")) {

            mShanChu.setVisibility(View.VISIBLE);
        } else {

            mShanChu.setVisibility(View.GONE);
        }
        item_text.setText(channel.getName());
        if ((position == 0)) {//第一项固定 不可拖动
            item_text.setEnabled(false);
        }

        // After a drag, the cell at the end position is drawn empty and selected once, unless the
        // drop item is being shown.
        if (isChanged && (position == holdPosition) && !isItemShow) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
            isChanged = false;
        }
        // While isVisible is false, the last cell is drawn blank and selected.
        if (!isVisible && (position == -1 + channelList.size())) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
        }
        if (remove_position == position) {
            item_text.setText("");
        }
        // The listener must be set before any cell is tapped.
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
    public void addItem(FmTypeBean.DataBean.AllcategoryBean channel) {
        channelList.add(channel);
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 拖动变更频道排序
     */
    public void exchange(int startPosition, int endPosition) {
        // Records the drop position for getView's one-time blanking.
        holdPosition = endPosition;
        FmTypeBean.DataBean.AllcategoryBean dragItem = getItem(startPosition);
        Log.d(TAG, "startPostion=" + startPosition + ";endPosition=" + endPosition);
        // With [A,B,C,D,E], exchange(1,3) inserts B at 4 and removes index 1, giving [A,C,D,B,E].
        // exchange(3,1) inserts D at 1 and removes index 4, giving [A,D,B,C,E]. The remove index
        // shifts only when the insert lands before it.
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
    public List<FmTypeBean.DataBean.AllcategoryBean> getChannnelLst() {
        return channelList;
    }

    /**
     * 设置删除的position
     */
    public void setRemove(int position) {
        // Only blanks the cell; the item stays in the list until remove runs.
        remove_position = position;
        notifyDataSetChanged();
    }

    /**
     * 删除频道列表
     */
    public void remove() {
        // Removes by index, so setRemove must have stored a valid position first. Resetting it to
        // -1 stops any cell from being blanked.
        channelList.remove(remove_position);
        remove_position = -1;
        isListChanged = true;
        notifyDataSetChanged();
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Stays true after any add, exchange or remove, because nothing here resets it.
     */
    public boolean isListChanged() {
        return isListChanged;
    }

    /**
     * Neither this nor setShowDropItem requests a redraw; the flag takes effect on the next
     * getView.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * 显示放下的ITEM
     */
    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }


}
