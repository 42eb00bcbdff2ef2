/*
 * Binds a list of package items to grid cells, showing each item's name and an icon chosen by
 * whether the item has a file URL. The adapter holds the item list by reference, and setCount
 * swaps it and triggers a redraw. getView reuses recycled cells through a Holder stored in each
 * view's tag. setGridViewHeight sets a GridView's layout height to the sum of one measured height
 * per row.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.vo.PackageListVo;

import java.util.List;

public class PackageAdapter extends BaseAdapter {
    Context context;
    List<PackageListVo.DataBean.ListDataBean> itemList;
    public int remove_position=-1;

    private APPChoosePayWayListener mAPPChoosePayWayListener;


    public PackageAdapter(Context context, List<PackageListVo.DataBean.ListDataBean> itemList) {
        this.itemList = itemList;
        this.context = context;

    }
    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener=mAPPChoosePayWayListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up at
     * the next redraw.
     */
    public void setCount(List<PackageListVo.DataBean.ListDataBean> list) {
        this.itemList = list;
        notifyDataSetChanged();
    }

    public void select(int position){
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.itemList.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        PackageAdapter.Holder holder;

        // A null view means no recycled cell is available, so a new one is inflated and its Holder
        // is stored as the tag; reused cells then skip the findViewById lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_paeckeg_gridview_layout, null);
            holder = new PackageAdapter.Holder(view);

            view.setTag(holder);
        } else {
            holder = (PackageAdapter.Holder) view.getTag();
        }

        holder.name.setText(itemList.get(position).getName());

        // An empty file URL picks the tikuicon image and any other value picks the pdf image. The
        // image is set on every call because a recycled cell still shows the previous item's icon.
        if (itemList.get(position).getFileurl().isEmpty()){
            holder.titMyimag.setImageResource(R.drawable.tikuicon);
        }else {
            holder.titMyimag.setImageResource(R.drawable.pdf);
        }

        return view;
    }

    public void setGridViewHeight(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
// 获取GridView对应的Adapter
        if (listAdapter == null) {
            return;
        }
        // With 7 items and 3 columns the loop visits indices 0, 3 and 6, adding one measured
        // height per row for three rows.
        int columns = gridView.getNumColumns();
        int totalHeight = 0;
        // measure the first item of each row
        for (int i = 0; i < listAdapter.getCount(); i += columns) {
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports the height it wants
            // without a parent limit.
            listItem.measure(0, 0);
// 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();
// 统计所有子项的总高度
        }
        // The summed height replaces the GridView's layout height, and setLayoutParams then
        // requests a new layout.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }


    class Holder {
        ImageView titMyimag;
        TextView name;


        Holder(View view) {
            name = view.findViewById(R.id.name);
            titMyimag=view.findViewById(R.id.logo);

        }
    }

    public interface APPChoosePayWayListener {
        void sure(int position,int payindex);
        void quexiao();

    }


}
