/*
 * Supplies the cells of a three-column drag grid of chosen categories, backed directly by the
 * caller's list. The cell size is worked out once from the screen width in the constructor.
 * exchange edits that same list in place and refreshes the grid, so the caller's list already
 * holds the new order afterwards.
 */
package com.cn.rendavan.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.SysUtils;
import com.cn.rendavan.vo.ZiDingYiPaiXu;

import java.util.List;

/**
 * 自定义排序里已选分类的可拖动格子（配合 DragGrid）：三列，第一格固定。
 * DragGrid 松手时调 exchange 把格子挪到新位置，列表本身跟着改。
 */
public class DragAdapter extends BaseAdapter {
    private final Activity context;
    private final List<ZiDingYiPaiXu.ChooseBean> channelList;
    private final int wh;

    public DragAdapter(Activity context, List<ZiDingYiPaiXu.ChooseBean> channelList) {
        this.context = context;
        this.channelList = channelList;
        // Cell width is (screen width − 90dp) / 3. For example, a 1080px screen at density 3 gives
        // (1080 − 270) / 3 = 270px, and getView makes the height 2/5 of that, 108px.
        wh = (SysUtils.getScreenWidth(context) - SysUtils.Dp2Px(context, 90)) / 3;
    }

    @Override
    public int getCount() {
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public Object getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.kecheng_item, null);
            // The size is set only when a cell is inflated; recycled cells keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(wh, wh * 2 / 5));
        }
        ImageView icon = convertView.findViewById(R.id.icon_new);
        icon.setVisibility(View.GONE);
        TextView text = convertView.findViewById(R.id.text_item);
        text.setText("");
        //第一项固定 不可拖动
        text.setEnabled(position != 0);
        return convertView;
    }

    /**
     * 拖动变更排序：把 startPosition 的格子挪到 endPosition
     */
    public void exchange(int startPosition, int endPosition) {
        // Removing first shifts later indices, so endPosition is an index in the shortened list:
        // [A,B,C,D] with exchange(1,3) becomes [A,C,D] and then [A,C,D,B].
        ZiDingYiPaiXu.ChooseBean dragItem = channelList.remove(startPosition);
        channelList.add(endPosition, dragItem);
        notifyDataSetChanged();
    }
}
