/*
 * Lists coupons with a check box each and keeps at most one of them chosen. The chosen flag is
 * written on the beans themselves, so the selection lives in the caller's list and survives view
 * recycling. Row taps and check-box changes both go through choose, which rewrites every flag and
 * refreshes. setClickItem and getOnClickCoupon write and read the same flags.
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
import com.cn.rendavan.vo.KeChengDingDanVo;

import java.util.List;

/**
 * 资料包下单时的优惠券列表，单选：勾选一张就取消其它，再点一次取消。
 * setClickItem 按优惠券 id 预先选中上次选的那张，getOnClickCoupon 取当前选中的（没选为 null）。
 */
public class CouponAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list, used as given, so flags changed here are visible to anyone holding the
     * same list.
     */
    private final List<KeChengDingDanVo.FileBean> itemList;

    public CouponAdapter(Context context, List<KeChengDingDanVo.FileBean> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * 按 id 选中一张优惠券；id 为空或找不到时全部不选
     */
    public void setClickItem(String couponId) {
        if (itemList == null) {
            return;
        }
        for (KeChengDingDanVo.FileBean bean : itemList) {
            // Every bean is rewritten, which clears an earlier choice. If two beans share the id,
            // both end up chosen, and getOnClickCoupon then returns the first of them.
            bean.setChoosed(couponId != null && couponId.equals(bean.getId()));
        }
        notifyDataSetChanged();
    }

    /**
     * 当前选中的优惠券，没有选中时返回 null
     */
    public KeChengDingDanVo.FileBean getOnClickCoupon() {
        if (itemList == null) {
            return null;
        }
        for (KeChengDingDanVo.FileBean bean : itemList) {
            // Returns the first chosen bean in list order.
            if (bean.isChoosed()) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_kechengyouhuiquan_layout, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final KeChengDingDanVo.FileBean bean = itemList.get(position);
        holder.jine.setText(bean.getCouponvalue());
        holder.date.setText(bean.getExpdate());
        // 先去掉旧的监听再设勾选状态，免得复用的行触发上一个位置的回调
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(bean.isChoosed());
        // The listener captures this row's position, so ticking or unticking the box becomes
        // choose(position, isChecked).
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                choose(position, isChecked);
            }
        });
        // Tapping anywhere on the row flips the choice of this bean: a chosen coupon becomes
        // unchosen, and an unchosen one becomes the only one chosen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(position, !bean.isChoosed());
            }
        });
        return convertView;
    }

    /**
     * Example with three coupons: choose(1, true) gives false, true, false, and then choose(1,
     * false) gives all false.
     */
    private void choose(int position, boolean choosed) {
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setChoosed(i == position && choosed);
        }
        // The refresh redraws the rows, and each redraw sets the check state with the listener
        // detached, so the redraw does not call choose again.
        notifyDataSetChanged();
    }

    class Holder {
        TextView jine;
        TextView date;
        CheckBox checkBox;

        Holder(View view) {
            jine = view.findViewById(R.id.jine);
            date = view.findViewById(R.id.date);
            checkBox = view.findViewById(R.id.playOrder_confirm_zhifubaoRadio);
        }
    }
}
