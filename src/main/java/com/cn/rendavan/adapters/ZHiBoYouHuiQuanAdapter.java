/*
 * Lists live-order coupons with their value, expiry and a checkbox, keeping at most one record
 * chosen after a box is checked. Row views are cached in lmap by position. A checkbox change
 * updates the choosed flags, then calls sure with the chosen id and value, or quexiao when none is
 * chosen. It then redraws the list so the other checkboxes follow the flags.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.vo.ZhiBoDingDanVo;

import java.util.HashMap;
import java.util.List;

public class ZHiBoYouHuiQuanAdapter extends BaseAdapter {

    List<ZhiBoDingDanVo.FileBean> itemList;
    Context context;
    /**
     * Caches one inflated View per position, reused on every later bind of that position in place
     * of convertView.
     */
    HashMap<Integer, View> lmap = new HashMap<>();

    public void setAPPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        mAPPChoosePayWayListener = appChoosePayWayListener;
    }

    private APPChoosePayWayListener mAPPChoosePayWayListener;


    public ZHiBoYouHuiQuanAdapter(Context context, List<ZhiBoDingDanVo.FileBean> imagepath) {
        this.itemList = imagepath;
        this.context = context;
    }


    public void removeAll() {
        itemList.removeAll(itemList);
        notifyDataSetChanged();
    }

    public void updatedata(List<ZhiBoDingDanVo.FileBean> hashMaps) {
        this.itemList = hashMaps;
        notifyDataSetChanged();
    }

    public void uploadAllData(List<ZhiBoDingDanVo.FileBean> hashMaps) {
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
        if (lmap.get(position) == null) {
            convertView = View.inflate(context, R.layout.adapter_kechengyouhuiquan_layout, null);
            view = convertView;
            lmap.put(position, convertView);
        } else {
            view = lmap.get(position);
        }

        TextView jine = view.findViewById(R.id.jine);
        TextView date = view.findViewById(R.id.date);
        CheckBox cb = view.findViewById(R.id.playOrder_confirm_zhifubaoRadio);
        jine.setText(itemList.get(position).getCouponvalue());
        date.setText(itemList.get(position).getExpdate());
        // The listener from the previous bind is removed first, so restoring the state fires nothing.
        cb.setOnCheckedChangeListener(null);
        // The checkbox mirrors the record's isChoosed flag on every bind.
        if (itemList.get(position).isChoosed()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is written first so that the scan below sees the new state.
                itemList.get(position).setChoosed(b);
                if (b) {
                    // With three records, checking position 1 sets positions 0 and 2 to false,
                    // leaving only 1 chosen.
                    for (int i = 0; i < itemList.size(); i++) {
                        if (i != position) {
                            itemList.get(i).setChoosed(false);
                        }
                    }
                }
                // flag ends at the highest chosen index, or stays -1 when none is chosen;
                // unchecking the only chosen box therefore leads to quexiao.
                int flag = -1;
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).isChoosed()) {
                        flag = i;
                    }
                }
                if (flag != -1) {
                    mAPPChoosePayWayListener.sure(itemList.get(flag).getId(), itemList.get(flag).getCouponvalue());
                } else {
                    mAPPChoosePayWayListener.quexiao();
                }
                // Rebinds every row so the checkboxes at other positions show their cleared flags.
                // Removing the listener before setChecked keeps this rebind from firing
                // onCheckedChanged again.
                notifyDataSetChanged();

            }
        });

        return view;
    }


    public interface APPChoosePayWayListener {
        /**
         * coupovalue is the couponvalue of the chosen record.
         */
        void sure(String id, String coupovalue);

        void quexiao();
    }

}
