/*
 * Shows a list of course coupons, each with its value, expiry text and a checkbox. The selection
 * is stored on each item's choosed flag, so the caller's list holds the selection state. When the
 * user checks a coupon, every other coupon is cleared. After each checkbox change the adapter
 * reports the result through APPChoosePayWayListener, then redraws all rows so the other
 * checkboxes match their flags.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cn.rendavan.Bean.ClassVipPayBean;
import com.cn.rendavan.R;

import java.util.HashMap;
import java.util.List;

public class PayYouHuiQuanAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, not a copy, so removeAll and the choosed updates
     * change the caller's list too.
     */
    List<ClassVipPayBean.DataBean.CouponlistBean> itemList;
    Context context;
    /**
     * Called on every checkbox change, so it must be set before any row can be toggled.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    /**
     * Caches one inflated row per position for as long as the adapter lives; the convertView
     * argument is never used.
     */
    HashMap<Integer, View> lmap = new HashMap<>();

    public PayYouHuiQuanAdapter(Context context, List<ClassVipPayBean.DataBean.CouponlistBean> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    public void removeAll() {
        // Empties the shared list in place rather than swapping in a new one.
        itemList.removeAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Both setters replace the list reference and redraw; neither copies the list.
     */
    public void updatedata(List<ClassVipPayBean.DataBean.CouponlistBean> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void uploadAllData(List<ClassVipPayBean.DataBean.CouponlistBean> itemList) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // The first request for a position inflates and caches a row; later requests for that
        // position reuse the cached row.
        if (lmap.get(position) == null) {
            view = View.inflate(context, R.layout.adapter_kechengyouhuiquan_layout, null);
            lmap.put(position, view);
        } else {
            view = lmap.get(position);
        }
        TextView jine = view.findViewById(R.id.jine);
        TextView date = view.findViewById(R.id.date);
        CheckBox zhifubaoRadio = view.findViewById(R.id.playOrder_confirm_zhifubaoRadio);
        jine.setText(itemList.get(position).getCouponvalue());
        date.setText(itemList.get(position).getExpdate());

        // The listener is detached before setChecked, so restoring a recycled row's state does not
        // fire the callback and re-report the choice.
        zhifubaoRadio.setOnCheckedChangeListener(null);
        if (itemList.get(position).isChoosed()) {
            zhifubaoRadio.setChecked(true);
        } else {
            zhifubaoRadio.setChecked(false);
        }
        zhifubaoRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one coupon clears all the others; unchecking changes only this one.
                itemList.get(position).setChoosed(isChecked);
                if (isChecked) {
                    for (int i = 0; i < itemList.size(); i++) {
                        if (i != position)
                            itemList.get(i).setChoosed(false);
                    }
                }
                // Takes the last chosen index, or -1 when none is chosen. For example, if index 0
                // was chosen and the user checks index 2, index 0 is cleared, mun becomes 2, and
                // sure receives coupon 2's id and value.
                int mun = -1;
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).isChoosed()) {
                        mun = i;
                    }
                }
                if (mun != -1) {
                    mAPPChoosePayWayListener.sure(itemList.get(mun).getId(), itemList.get(mun).getCouponvalue());
                } else {
                    mAPPChoosePayWayListener.quexiao();
                }
                // Redraws every row so checkboxes whose flags were cleared above appear unchecked.
                notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * sure receives the chosen coupon's id and value; quexiao means no coupon is chosen.
     */
    public interface APPChoosePayWayListener {
        void sure(String id, String jine);

        void quexiao();
    }
}
