/*
 * Backs a ListView of withdrawal records. Each row shows the cash amount, an audit status, the
 * formatted withdrawal time and a nickname. Rows reuse inflated views through a Holder kept in the
 * view tag. The adapter reads the list passed to its constructor directly, so the caller and the
 * adapter share one list.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.vo.TiXianListVo;

import java.util.List;

public class TiXianAdapter extends BaseAdapter {

    private int type = 0;
    Context context;
    List<TiXianListVo.DrawBean> itemList;

    public TiXianAdapter(Context context, List<TiXianListVo.DrawBean> itemList) {

        this.itemList = itemList;
        this.context = context;
    }

    public void settype() {
        type = 1;
    }

    /**
     * Removing the list's own elements from itself empties the shared list in place, so the
     * caller's reference is emptied as well, and then the view is redrawn.
     */
    public void removeAll() {
        itemList.removeAll(itemList);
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
        // On first use the row is inflated and its four text views are cached in a Holder.
        // Recycled views get that Holder back from their tag, which avoids repeated findViewById
        // calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_tixianiten_layout, null);
            holder = new Holder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        holder.titleText.setText(itemList.get(position).getCash());
        // Audit status "0" shows "待审核" in red. Every other value, including unexpected ones, shows
        // "已到账" in blue.
        if (itemList.get(position).getAudit_status().equals("0")) {
            holder.sumText.setTextColor(context.getResources().getColor(R.color.red));
            holder.sumText.setText("待审核");
        } else {
            holder.sumText.setTextColor(context.getResources().getColor(R.color.united_nations_blue));
            holder.sumText.setText("已到账");
        }

        // The stored time is parsed as a long and multiplied by 1000 before formatting, so "120"
        // reaches parseDateTime4 as 120000. A non-numeric string makes parseLong throw
        // NumberFormatException.
        long time = Long.parseLong(itemList.get(position).getDrawcash_time());
        time = time * 1000L;

        holder.mNum.setText(PolyvTimeUtils.parseDateTime4(time));
        holder.name.setText(itemList.get(position).getWechat_nickname());
        return convertView;
    }


    class Holder {
        TextView titleText, sumText, mNum, name;

        Holder(View view) {
            titleText = view.findViewById(R.id.jine);
            sumText = view.findViewById(R.id.jine2);
            mNum = view.findViewById(R.id.jine3);
            name = view.findViewById(R.id.nicheng);
        }
    }
}
