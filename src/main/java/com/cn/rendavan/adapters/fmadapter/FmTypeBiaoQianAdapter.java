/*
 * Lists plain strings in item_fenlei_layout rows through BaseAdapter. getView ignores the recycled
 * view it is passed. Instead it keeps one inflated row per position in lmap, returns that same
 * view each time the position is drawn and rebinds only its text. setremobve replaces the list and
 * redraws, reusing the cached rows by position.
 */
package com.cn.rendavan.adapters.fmadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;

import java.util.HashMap;
import java.util.List;

public class FmTypeBiaoQianAdapter extends BaseAdapter {
    Context context;
    int click;
    List<String> itemList;
    /**
     * Position-to-row cache that gains one entry for each distinct position drawn; nothing in this
     * class removes entries, even when setremobve replaces the list.
     */
    HashMap<Integer, View> lmap = new HashMap<Integer, View>();

    public FmTypeBiaoQianAdapter(Context context, List<String> itemList) {
        this.itemList = itemList;
        this.context = context;
        click = -1;
    }
    public void setremobve(List<String> itemList){
        this.itemList = itemList;
        this.notifyDataSetChanged();
    }

    /**
     * Returns null while click is negative, as it is from construction.
     */
    public String getOnClickCoupon(){
        if(click < 0) return null;
        return itemList.get(click);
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

    class Holder{
        TextView name;

        Holder(View v){
            name = v.findViewById(R.id.name);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        View v;
        // Inflates only on a position's first draw; later draws of that position return the cached
        // view and its Holder.
        if(lmap.get(position) == null){
            v=View.inflate(context, R.layout.item_fenlei_layout, null);
            holder = new Holder(v);
            lmap.put(position,v);
            v.setTag(holder);
        }else{
            v=lmap.get(position);
            holder = (Holder) v.getTag();
        }
        holder.name.setText(itemList.get(position));
        return v;

    }
}
