/*
 * Lists coupons, each with its value, expiry date and a check box, and keeps at most one coupon
 * chosen after any tap. A toggle updates the chosen flags on the beans, reports the chosen
 * coupon's id and value to the listener, or a cancel when none is chosen, and then redraws. Views
 * are cached per position in lmap, and the chosen state lives in the beans, not in the views.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cn.rendavan.Bean.GetClassVipBuyDataBean;
import com.cn.rendavan.R;

import java.util.HashMap;
import java.util.List;

public class HomePayYouHuiQuanAdapter extends BaseAdapter {
    List<GetClassVipBuyDataBean.DataBean.CouponlistBean> itemList;
    Context context;
    HashMap<Integer, View> lmap = new HashMap<>();

    public HomePayYouHuiQuanAdapter(Context context, List<GetClassVipBuyDataBean.DataBean.CouponlistBean> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public void removeAll() {
        // Removes every element from the list object itself, so any other holder of the same list,
        // such as the caller that passed it to the constructor, sees it empty too.
        itemList.removeAll(itemList);
        notifyDataSetChanged();
    }

    public void updatedata(List<GetClassVipBuyDataBean.DataBean.CouponlistBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void uploadAllData(List<GetClassVipBuyDataBean.DataBean.CouponlistBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convert, ViewGroup viewGroup) {
        View itemView;
        if (lmap.get(position) == null) {
            itemView = View.inflate(context, R.layout.adapter_kechengyouhuiquan_layout, null);
            lmap.put(position, itemView);
        } else {
            itemView = lmap.get(position);
        }
        TextView mJINum = itemView.findViewById(R.id.jine);
        TextView mdate = itemView.findViewById(R.id.date);
        CheckBox mzhifubaoradio = itemView.findViewById(R.id.playOrder_confirm_zhifubaoRadio);
        mJINum.setText(itemList.get(position).getCouponvalue());
        mdate.setText(itemList.get(position).getExpdate());
        // The listener is detached before setChecked, so syncing a cached view to the bean's state
        // does not fire the previous callback and rerun the selection logic.
        mzhifubaoradio.setOnCheckedChangeListener(null);
        if (itemList.get(position).isChoosed()) {
            mzhifubaoradio.setChecked(true);
        } else {
            mzhifubaoradio.setChecked(false);
        }
        // mAPPChoosePayWayListener must be set before any box is tapped, because this callback
        // calls it without a check.
        mzhifubaoradio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                itemList.get(position).setChoosed(isChecked);
                if (isChecked) {
                    for (int i = 0; i < itemList.size(); i++) {
                        if (i != position) {
                            itemList.get(i).setChoosed(false);
                        }
                    }
                }
                // Finds the chosen row by scanning, keeping the last match. Example: checking row
                // 2 clears rows 0, 1 and 3, selet becomes 2 and sure gets row 2's id and value;
                // unchecking it leaves selet at -1 and quexiao is called.
                int selet = -1;
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).isChoosed()) {
                        selet = i;
                    }
                }
                if (selet != -1) {
                    mAPPChoosePayWayListener.sure(itemList.get(selet).getId(), itemList.get(selet).getCouponvalue());
                } else {
                    mAPPChoosePayWayListener.quexiao();
                }
                notifyDataSetChanged();
            }
        });
        return itemView;
    }

    public interface APPChoosePayWayListener {
        void sure(String id, String couponValue);

        void quexiao();
    }
}
