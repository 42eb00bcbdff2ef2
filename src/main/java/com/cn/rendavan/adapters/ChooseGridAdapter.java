/*
 * Adapter for a three-column grid that shows one cell per ChooseBean. Cell size is computed once
 * from the screen width, and every cell is shown blank, with its icon hidden and its text cleared.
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
 * 自定义排序里一个分类下的选项格子（三列）。格子宽度与 ChooseAdapter 算的相同：
 * (屏宽 - 90dp) / 3，高为宽的 2/5。选项数据里没有字段可显示，每个选项一个空白格子。
 */
public class ChooseGridAdapter extends BaseAdapter {
    private final Activity context;
    private final List<ZiDingYiPaiXu.ChooseBean> itemList;
    /**
     * Cell width in pixels, fixed at construction. Example: on a 1080px-wide screen, if Dp2Px(90)
     * returns 270, wh = (1080 - 270) / 3 = 270 and the height is 270 * 2 / 5 = 108.
     */
    private final int wh;

    public ChooseGridAdapter(Activity context, List<ZiDingYiPaiXu.ChooseBean> itemList) {
        this.context = context;
        this.itemList = itemList;
        wh = (SysUtils.getScreenWidth(context) - SysUtils.Dp2Px(context, 90)) / 3;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getItem is never asked for a position.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.kecheng_item, null);
            // Size is set only on a newly inflated cell, and recycled cells keep it.
            // AbsListView.LayoutParams is used because the parent is an AbsListView.
            convertView.setLayoutParams(new AbsListView.LayoutParams(wh, wh * 2 / 5));
        }
        ImageView icon = convertView.findViewById(R.id.icon_new);
        // Hidden and cleared on every call, whether the cell is new or recycled.
        icon.setVisibility(View.GONE);
        TextView text = convertView.findViewById(R.id.text_item);
        text.setText("");
        return convertView;
    }
}
