/*
 * A list adapter for purchasable word books, where each row shows the book name, its word count as
 * "共N个词", and an action label derived from the buy flag and the expiry time. Rows reuse
 * convertView through a holder, and all three texts are set on every bind.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.CollBean;
import com.cn.rendavan.tools.AnimUtil;

import java.util.List;

public class BeiDanCollAdapter extends BaseAdapter {
	List<CollBean.ListDataBean> itemList;
	Context context;
	int click;
	private Animation mRefreshAnim;

    AnimUtil tem=new AnimUtil();

	public BeiDanCollAdapter(Context context, List<CollBean.ListDataBean> itemList) {
		this.itemList = itemList;
		this.context = context;
		click = -1;

	}

	/**
	 * Returns null while click is negative, as set in the constructor.
	 */
	public CollBean.ListDataBean getOnClickCoupon() {
		return click < 0 ? null : itemList.get(click);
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
		Holder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_beidanci_layout, null);
			holder = new Holder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		holder.titleText.setText(itemList.get(position).getName());
		holder.num.setText("共"+itemList.get(position).getCollcount()+"个词");
		// A buy value of 1 shows "进入学习" without looking at expiry. Otherwise an empty expiretime
		// shows "请先购买", and a non-empty one is compared as a date.
		if(itemList.get(position).getBuy()== 1 ){
           holder.youhui.setText("进入学习");
		}else{
			if(itemList.get(position).getExpiretime().isEmpty()){
				holder.youhui.setText("请先购买");
			}else{
				// expiretime is in seconds and is scaled to milliseconds to compare with
				// currentTimeMillis. For example, "1700000000" becomes 1,700,000,000,000 ms, and a
				// later clock shows "已过期请续费". A non-numeric value makes Long.parseLong throw
				// NumberFormatException out of getView.
				if(System.currentTimeMillis()>Long.parseLong(itemList.get(position).getExpiretime())*1000){
					holder.youhui.setText("已过期请续费");
				}else{
					holder.youhui.setText("进入学习");
				}
			}
		}
		return convertView;
	}

	class Holder {
		TextView titleText,num;
		TextView youhui;

		Holder(View convertView) {
			titleText = convertView.findViewById(R.id.titlename);
			num = convertView.findViewById(R.id.num);
			youhui = convertView.findViewById(R.id.status);
		}
	}




}
