/*
 * Lists coupon records, filling the name, usage text, value, description, expiry and remark, and
 * choosing a corner image from coupontype. Row views are held in lmap keyed by position instead of
 * being recycled, so each position inflates once and gets the same View back on later binds. Rows
 * of type "5" also show the expired marker and a delete button, and tapping that button passes the
 * record's id to the listener. updatedata and uploadAllData both swap in a new list and refresh.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.rendavan.R;
import com.cn.rendavan.vo.YouHuiQuanVo;

import java.util.HashMap;
import java.util.List;

public class YouHuiQuanAdapter extends BaseAdapter {

    List<YouHuiQuanVo.FileBean> itemList;
    Context context;
    /**
     * Holds one inflated row per position. No entries are removed here, so after the list is
     * replaced, a position reuses its old View and rebinds it with the new record.
     */
    HashMap<Integer, View> lmap = new HashMap<>();

    public void setAPPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        mAPPChoosePayWayListener = appChoosePayWayListener;
    }

    /**
     * Must be set before a delete button is tapped, because the click handler calls it directly.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;


    public YouHuiQuanAdapter(Context context, List<YouHuiQuanVo.FileBean> imagepath) {
        this.itemList = imagepath;
        this.context = context;
    }


    /**
     * Removing every element of the list from itself leaves it empty. Since the constructor and
     * updaters keep the caller's reference, the caller's list is emptied too.
     */
    public void removeAll() {
        itemList.removeAll(itemList);
        notifyDataSetChanged();
    }

    public void updatedata(List<YouHuiQuanVo.FileBean> hashMaps) {
        this.itemList = hashMaps;
        notifyDataSetChanged();
    }

    public void uploadAllData(List<YouHuiQuanVo.FileBean> hashMaps) {
        this.itemList = hashMaps;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        // The widget's convertView is ignored; only the cache decides whether to inflate.
        if (lmap.get(position) == null) {
            convertView = View.inflate(context, R.layout.adapter_youhuiquan_layouy, null);
            view = convertView;
            lmap.put(position, convertView);
        } else {
            view = lmap.get(position);
        }

        // Child views are looked up again on every bind because no holder is kept.
        TextView title = view.findViewById(R.id.title);
        TextView nanjianjine = view.findViewById(R.id.nanjianjine);
        TextView youhuijine = view.findViewById(R.id.youhuijine);
        ImageView dibulogo = view.findViewById(R.id.dibulogo);//系统logo
        ImageView del = view.findViewById(R.id.delete);
        TextView shiyongfanwei = view.findViewById(R.id.shiyongfanwei);
        TextView title2 = view.findViewById(R.id.title2);
        TextView date = view.findViewById(R.id.date);
        LinearLayout guoqi = view.findViewById(R.id.guoqilogo);
        title.setText(itemList.get(position).getCouponname());
        nanjianjine.setText(itemList.get(position).getUsedesc());
        youhuijine.setText(itemList.get(position).getCouponvalue());
        shiyongfanwei.setText(itemList.get(position).getDesc());
        date.setText(itemList.get(position).getExpdate());
        title2.setText(itemList.get(position).getRemark());
        // Returns the expired marker, delete button and range text to the non-expired state first,
        // because a cached View may have been bound as type "5" before.
        guoqi.setVisibility(View.GONE);
        del.setVisibility(View.GONE);
        shiyongfanwei.setVisibility(View.VISIBLE);
        // There is no else branch, so a coupontype outside "1" to "5" leaves dibulogo showing
        // whatever image an earlier bind loaded.
        if (itemList.get(position).getCoupontype().equals("1")) {//直播
            Glide.with(context)
                    .load(R.drawable.zhiboyouhuiquan)
                    .into(dibulogo);
        } else if (itemList.get(position).getCoupontype().equals("2")) {//课程局部
            Glide.with(context)
                    .load(R.drawable.kechengyouhuiquanbufen)
                    .into(dibulogo);
        } else if (itemList.get(position).getCoupontype().equals("3")) {
            Glide.with(context)
                    .load(R.drawable.kechengyouhuiquanquanbu)
                    .into(dibulogo);
        } else if (itemList.get(position).getCoupontype().equals("4")) {
            Glide.with(context)
                    .load(R.drawable.kechnegyouhuiquanxibanya)
                    .into(dibulogo);
        } else if (itemList.get(position).getCoupontype().equals("5")) {
            Glide.with(context)
                    .load(R.drawable.youhuiqiuanguoqi)
                    .into(dibulogo);
            guoqi.setVisibility(View.VISIBLE);
            del.setVisibility(View.VISIBLE);
            shiyongfanwei.setVisibility(View.GONE);
        }
        // The listener is set on every bind, but the button is visible only for type "5"; the
        // captured position makes the tap send that row's id.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.sure(itemList.get(position).getId());
            }
        });


        return view;
    }


    public interface APPChoosePayWayListener {
        /**
         * Receives the id of the coupon record whose delete button was tapped.
         */
        void sure(String name);

        void quexiao();
    }

}
