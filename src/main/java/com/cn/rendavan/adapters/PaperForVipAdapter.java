/*
 * Shows each VipInformation entry as a grid cell with its name and a fixed PDF icon, using a view
 * holder kept in the row's tag.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.box.VipInformation;

import java.util.List;

/**
 * 我的资料里的"独家资料"列表：每项一个资料图标和资料名称。
 */
public class PaperForVipAdapter extends BaseAdapter {
    private final Context context;
    private final List<VipInformation> itemList;

    public PaperForVipAdapter(Context context, List<VipInformation> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid, so getItem is never asked for a position.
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
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_paeckeg_gridview_layout, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.name.setText(itemList.get(position).getName());
        // Every entry gets the same PDF drawable; only the name comes from the data.
        holder.logo.setImageResource(R.drawable.pdf);
        return convertView;
    }

    /**
     * Lookups run once per inflated cell; later binds reuse them through getTag.
     */
    class Holder {
        TextView name;
        ImageView logo;

        Holder(View view) {
            name = view.findViewById(R.id.name);
            logo = view.findViewById(R.id.logo);
        }
    }
}
