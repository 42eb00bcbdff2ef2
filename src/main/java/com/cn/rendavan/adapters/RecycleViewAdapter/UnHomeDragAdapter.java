/*
 * A BaseAdapter for a grid of channels that can be reordered by dragging. It holds the user's
 * category list and sizes each cell from the screen width. It keeps drag state that getView reads
 * to blank out cells: holdPosition and isChanged after an exchange, isVisible for the last cell,
 * and remove_position for a pending removal. exchange, addItem and remove change the list, set
 * isListChanged and refresh. Tapping a cell reports its position to the listener's quexiao.
 */
package com.cn.rendavan.adapters.RecycleViewAdapter;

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

import com.cn.rendavan.Bean.HomeUserindexBean;
import com.cn.rendavan.R;
import com.cn.rendavan.util.SysUtils;

import java.util.List;

public class UnHomeDragAdapter extends BaseAdapter {

    private static final String TAG = "DragAdapter";
    private boolean isItemShow = false;
    private Context context;
    /**
     * 是否可见
     */
    boolean isVisible = true;
    private int wh;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    /**
     * 可以拖动的列表（即用户选择的频道列表）
     */
    public List<HomeUserindexBean.DataBean.RecommendcategorylistBean> channelList;
    /**
     * TextView 频道内容
     */
    private TextView item_text;
    private ImageView mShanChu;
    /**
     * 要删除的position
     */
    public int remove_position = -1;

    public UnHomeDragAdapter(Activity context, List<HomeUserindexBean.DataBean.RecommendcategorylistBean> channelList) {
        this.context = context;
        this.channelList = channelList;
        // The cell width is the screen width minus 90dp (through SysUtils), divided by three. For
        // example, if those come to 1080 and 270 pixels, wh is 270 and each cell is 270 by 108.
        wh = (SysUtils.getScreenWidth(context)-SysUtils.Dp2Px(context,90))/3;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing.
        return (channelList == null ? 0 : channelList.size());
    }

    @Override
    public HomeUserindexBean.DataBean.RecommendcategorylistBean getItem(int position) {
        // Returns null for a null or empty list. On a non-empty list, a position out of range
        // makes List.get throw.
        if (channelList != null && channelList.size() != 0) {
            return channelList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    /**
     * In this adapter only quexiao is called, with the tapped cell's position. The listener must
     * be set before the first tap.
     */
    public interface APPChoosePayWayListener {
        void sure(int paytpe, int componentId);
        void quexiao(int id);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not used, so item_text and
        // mShanChu always point at the cell built last.
        View view = LayoutInflater.from(context).inflate(R.layout.kecheng_item, null);
        item_text = view.findViewById(R.id.text_item);
        mShanChu = view.findViewById(R.id.icon_new);
        // The icon_new marker is visible only when the channel's status is the string "true".
        HomeUserindexBean.DataBean.RecommendcategorylistBean channel = channelList.get(position);
        //根据status 的true false 判定是否显示
        if (channel.getStatus().equals("true")) {
            mShanChu.setVisibility(View.VISIBLE);
        } else {
            mShanChu.setVisibility(View.GONE);
        }
        item_text.setText(channel.getName());

        // The first cell is disabled, but the blocks below set it enabled again if it is the drop
        // cell or the hidden last cell.
        if (position == 0)
            item_text.setEnabled(false);
        // After exchange, the drop cell is drawn blank once. isChanged is then cleared, so the
        // next refresh shows its name again. setShowDropItem(true) skips the blanking.
        if (isChanged && (position == holdPosition) && !isItemShow) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
            isChanged = false;
        }
        // While isVisible is false, the last cell is drawn blank.
        if (!isVisible && (position == -1 + channelList.size())) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
        }
        // The cell marked by setRemove stays blank until remove() deletes it.
        if (remove_position == position) {
            item_text.setText("");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.quexiao(position);
            }
        });
        // Fixed layout params size every cell to wh by wh*2/5, whatever the layout file says.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(wh,
                  wh*2/5);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 添加频道列表
     */
    public void addItem(HomeUserindexBean.DataBean.RecommendcategorylistBean channel) {
        channelList.add(channel);
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 拖动变更频道排序
     */
    public void exchange(int dragPostion, int dropPostion) {
        // The item is inserted before the old slot is removed, so the insert index depends on the
        // direction. Dragging 1 to 3 in [A,B,C,D,E] adds B at 4 and removes index 1, giving
        // [A,C,D,B,E]. Dragging 3 to 1 adds D at 1 and removes index 4, giving [A,D,B,C,E].
        holdPosition = dropPostion;
        HomeUserindexBean.DataBean.RecommendcategorylistBean dragItem = getItem(dragPostion);
        Log.d(TAG, "startPostion=" + dragPostion + ";endPosition=" + dropPostion);
        if (dragPostion < dropPostion) {
            channelList.add(dropPostion + 1, dragItem);
            channelList.remove(dragPostion);
        } else {
            channelList.add(dropPostion, dragItem);
            channelList.remove(dragPostion + 1);
        }
        isChanged = true;
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 获取频道列表
     */
    public List<HomeUserindexBean.DataBean.RecommendcategorylistBean> getChannnelLst() {
        return channelList;
    }

    /**
     * 设置删除的position
     */
    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    /**
     * 删除频道列表
     */
    public void remove() {
        // Requires a previous setRemove with a valid position; with remove_position still -1,
        // List.remove throws.
        channelList.remove(remove_position);
        remove_position = -1;
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * 设置频道列表
     */
    public void setListDate(List<HomeUserindexBean.DataBean.RecommendcategorylistBean> channelList) {
        // Only replaces the list reference. It calls neither notifyDataSetChanged nor sets
        // isListChanged, so the caller must refresh.
        this.channelList = channelList;
    }

    /**
     * 获取是否可见
     */
    public boolean isVisible() {
        return this.isVisible;
    }

    /**
     * 设置是否可见
     */
    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    /**
     * 刚发生拖动交换，占位的ITEM需显示为空
     */
    private boolean isChanged = false;
    /**
     * 列表是否被修改
     */
    private boolean isListChanged = false;

    /**
     * 获取列表是否被修改
     */
    public boolean isListChanged() {
        return isListChanged;
    }

    /**
     * 占位的position
     */
    private int holdPosition;

    /**
     * true stops getView from blanking the drop cell after an exchange.
     */
    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }
}
