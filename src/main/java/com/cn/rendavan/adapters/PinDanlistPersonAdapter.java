/*
 * Renders the members of a group-order listing as rows, each with an avatar and a captain label.
 * The data list is set in the constructor and can be swapped by setremobve, which also redraws.
 * getView inflates a view the first time a position is shown, caches it by position, and rebinds
 * the member at that position on each call. Missing avatars fall back to local drawables.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;
import com.cn.rendavan.vo.PinDanLieBiaoVo;

import java.util.HashMap;
import java.util.List;

public class PinDanlistPersonAdapter extends BaseAdapter {
	List<PinDanLieBiaoVo.DataBean.UlistBean> itemList;
	Context context;
	/**
	 * Selected row index read by getOnClickCoupon; -1 means no selection.
	 */
	int click;

	// one cached row view per position
	HashMap<Integer, View> lmap = new HashMap<Integer, View>();

	public PinDanlistPersonAdapter(Context context, List<PinDanLieBiaoVo.DataBean.UlistBean> djgg) {
		super();
		this.itemList = djgg;
		this.context = context;
		click = -1;
	}

	/**
	 * Swaps in a new member list and calls notifyDataSetChanged so getView runs again against it.
	 */
	public void setremobve(List<PinDanLieBiaoVo.DataBean.UlistBean> djgg) {
		this.itemList = djgg;
		notifyDataSetChanged();
	}

	/**
	 * Gives null when click is below zero; otherwise looks up index click, which must be within
	 * the current list.
	 */
	public PinDanLieBiaoVo.DataBean.UlistBean getOnClickCoupon() {
		if (click < 0) {
			return null;
		} else {
			return itemList.get(click);
		}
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
		Holder holder;
		// Views are cached per position instead of recycled, so position 3 always gets the same
		// view back after its first inflation.
		if (lmap.get(position) == null) {
			convertView = View.inflate(context,
					R.layout.adapter_pintuanlogoxiao_layout, null);
			holder = new Holder(convertView);

			lmap.put(position, convertView);
			convertView.setTag(holder);

		} else {
			convertView = lmap.get(position);
			holder = (Holder) convertView.getTag();
		}

		// Binding is skipped entirely when the list is empty, leaving the row with its inflated
		// defaults.
		if (itemList.size()>0){
			// A null URL, rather than an empty one, selects the placeholder ring background and
			// question-mark image; any non-null URL goes to GlideUtil.
			if (itemList.get(position).getHeadimgurl()==(null)){
				holder.logo.setBackground(context.getResources().getDrawable(R.drawable.touxiagyuanquan1));
				holder.logo.setImageDrawable(context.getResources().getDrawable(R.drawable.wenhaonew4));
			} else {
				GlideUtil.showHead(itemList.get(position).getHeadimgurl(), holder.logo, R.mipmap.app_logo);
			}


			// A captain flag of "1" shows the title; anything else hides it but keeps its space.
			if (itemList.get(position).getIscaptain().equals("1")){
				holder.titleText.setVisibility(View.VISIBLE);
			} else{
				holder.titleText.setVisibility(View.INVISIBLE);
			}
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});


		return convertView;

	}


	/**
	 * Holds the views getView binds; only logo and titleText are looked up when the row is
	 * inflated.
	 */
	class Holder {
		ImageView bj;
		TextView date;
		TextView youhui;
		TextView fanwei;
		TextView delete;
		RadioButton clickRadio;
		ImageView logo;
		TextView titleText;

		Holder(View view) {

			logo = view.findViewById(R.id.mytitlelog);
			titleText = view.findViewById(R.id.title);

		}
	}

	;
}
