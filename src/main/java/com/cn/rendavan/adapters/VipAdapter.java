/*
 * Shows VIP plans as grid cells. Each cell has a name, a synopsis, an optional discount line, a
 * price prefixed with ¥, and an optional tag badge. The cell at selectp gets the highlighted
 * background, and select moves that highlight and redraws. setCount swaps in a new plan list.
 * setGridViewHeight sizes a GridView to the total height of its rows so every row shows without
 * scrolling inside it.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.vo.JinBiVipVo;

import java.util.List;

public class VipAdapter extends BaseAdapter {
    Context context;
    int w;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    ChooseGridAdapter madp;
    List<JinBiVipVo.VIPBean> itemList;
    private int wh;
    boolean isMove = false;

    /**
     * Starts at 0, so the first plan is highlighted before select is ever called.
     */
    private int selectp = 0;

    public int remove_position = -1;

    public VipAdapter(Context context, List<JinBiVipVo.VIPBean> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener listener) {
        this.mAPPChoosePayWayListener = listener;
    }


    /**
     * Replaces the list reference, so getCount and getView read the new list after the redraw.
     */
    public void setCount(List<JinBiVipVo.VIPBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void select(int position) {
        this.selectp = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_vip_adapter, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Exactly one position is highlighted. Every other row resets to the plain background,
        // which matters for recycled views.
        if (selectp == position) {
            holder.mItem.setBackgroundResource(R.drawable.vipitemchoos);
        } else {
            holder.mItem.setBackgroundResource(R.drawable.vipitem);
        }
        holder.titleText.setText(itemList.get(position).getName());
        holder.infoText.setText(itemList.get(position).getSynopsis());
        // An empty discount string hides the discount line. A null value would throw here, so
        // beans must carry non-null strings for this field and for the tag.
        if (itemList.get(position).getCheappriceed().isEmpty()) {
            holder.titleText2.setVisibility(View.GONE);
        } else {
            holder.titleText2.setVisibility(View.VISIBLE);
            holder.titleText2.setText("已优惠 " + itemList.get(position).getCheappriceed());
        }

        holder.infoText2.setText("¥" + itemList.get(position).getCheapprice());
        if (itemList.get(position).getTag().isEmpty()) {
            // INVISIBLE rather than GONE keeps the badge's space, so cells with and without a tag
            // lay out alike.
            holder.mVipLogo.setVisibility(View.INVISIBLE);
        } else {
            holder.mVipLogo.setVisibility(View.VISIBLE);
            holder.mVipLogo.setText(itemList.get(position).getTag());
        }

        return convertView;
    }

    class Holder {
        TextView titleText;
        TextView infoText;
        TextView titleText2;
        TextView infoText2;
        TextView mVipLogo;
        LinearLayout mItem;

        Holder(View convertView) {
            titleText = convertView.findViewById(R.id.mess);
            infoText = convertView.findViewById(R.id.hide);
            titleText2 = convertView.findViewById(R.id.shengming);
            infoText2 = convertView.findViewById(R.id.jine);
            mVipLogo = convertView.findViewById(R.id.showlogo);
            mItem = convertView.findViewById(R.id.layoutitem);

        }
    }

    /**
     * 动态解决GridView的高度问题
     *
     * @param listView
     */

    public void setGridViewHeight(GridView listView) {
        // 获取listview的数据对象adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // 固定列宽,有多少列
        int col = listView.getNumColumns();
        int totalHeight = 0;
        // i每次加列数,每一行只计算一次item的高度并相加
        for (int i = 0; i < listAdapter.getCount(); i += col) {
            // 获取listview的每一个item
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each item reports its
            // natural height.
            listItem.measure(0, 0);
            // 获取item的高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        // 获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度
        params.height = totalHeight;
        // 设置listview的布局参数
        listView.setLayoutParams(params);
    }

    public interface APPChoosePayWayListener {
        void sure(int i, int j);

        void quexiao();
    }
}
