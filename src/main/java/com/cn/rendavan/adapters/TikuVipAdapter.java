/*
 * Shows VIP plans in a grid and marks one selected plan with a check image. The selected index
 * starts at 0 and changes through select, while setCount swaps in a new plan list; both redraw the
 * grid. Each row shows a name, a synopsis, the discounted price after a yen sign, an optional
 * saved-amount line and an optional tag badge. setGridViewHeight sizes the grid so every row fits
 * without scrolling, and a host can register a pay-way listener.
 */
package com.cn.rendavan.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.vo.JinBiVipVo;

import java.util.List;

public class TikuVipAdapter extends BaseAdapter {
    Context context;
    int width;
    private int height;
    boolean isMove = false;
    ChooseGridAdapter madp;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    List<JinBiVipVo.VIPBean> itemList;
    /**
     * Index of the selected plan. Because it starts at 0, the first plan shows as chosen before
     * any select call, and an index past the end marks no row.
     */
    private int selectp = 0;
    public int remove_position = -1;

    /**
     * Callback pair for a pay-way choice: sure carries two ints and quexiao carries none.
     */
    public interface APPChoosePayWayListener {

        void sure(int one,int headId);

        void quexiao();
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;

    }

    public TikuVipAdapter(Activity context, List<JinBiVipVo.VIPBean> itemList) {

        this.itemList = itemList;
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws, so getCount and getView
     * follow the new list from then on.
     */
    public void setCount(List<JinBiVipVo.VIPBean> itemList) {

        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void select(int position){
        selectp = position;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // On first use the row is inflated and its views are cached in a Holder. Recycled rows
        // reuse the Holder stored in their tag.
        if (convertView == null && context != null) {
            convertView = View.inflate(context, R.layout.item_tiku_vip_adapter, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        if(selectp==position){
            holder.check_box.setImageResource(R.mipmap.yixuanze);
        }else{
            holder.check_box.setImageResource(R.mipmap.weixuanze);
        }

        holder.titleText.setText(itemList.get(position).getName());
        holder.infoText.setText(itemList.get(position).getSynopsis());

        // An empty saved amount hides that line with GONE so it takes no space. Otherwise the line
        // reads "已优惠 " followed by the amount.
        if (!itemList.get(position).getCheappriceed().isEmpty()) {
            holder.titleText2.setVisibility(View.VISIBLE);
            holder.titleText2.setText("已优惠 " + itemList.get(position).getCheappriceed());
        } else {
            holder.titleText2.setVisibility(View.GONE);
        }
        holder.infoText2.setText("¥"+itemList.get(position).getCheapprice());

        // The badge uses INVISIBLE rather than GONE, so rows without a tag keep the badge's space
        // and line up with rows that have one.
        if (itemList.get(position).getTag().isEmpty()) {
            holder.mVipLogo.setVisibility(View.INVISIBLE);
        } else {
            holder.mVipLogo.setVisibility(View.VISIBLE);
            holder.mVipLogo.setText(itemList.get(position).getTag());
        }

        return convertView;
    }

    /**
     * Adds up the measured height of the first view in each grid row, stepping through the items
     * by the column count, and sets that sum as the GridView's height. For example, with 5 items
     * and 2 columns, items 0, 2 and 4 are measured, giving three row heights. Measuring with 0, 0
     * is an unspecified measure, so each view reports its natural height. Without an adapter the
     * method returns and leaves the height unchanged.
     */
    public void setGridViewHeight(GridView mGvChooseGoods) {
        ListAdapter adapter = mGvChooseGoods.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int numColumns =  mGvChooseGoods.getNumColumns();
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View listItem = adapter.getView(i, null, mGvChooseGoods);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mGvChooseGoods.getLayoutParams();
        params.height = totalHeight;
        mGvChooseGoods.setLayoutParams(params);
    }

    class Holder {
        TextView titleText, infoText, titleText2, infoText2, mVipLogo;
        LinearLayout mItem;
        ImageView check_box;
        Holder(View view) {
            titleText = view.findViewById(R.id.mess);
            infoText = view.findViewById(R.id.hide);
            titleText2 = view.findViewById(R.id.shengming);
            infoText2 = view.findViewById(R.id.jine);
            mVipLogo = view.findViewById(R.id.showlogo);
            mItem = view.findViewById(R.id.layoutitem);
            check_box=view.findViewById(R.id.check_box);
        }
    }
}
