/*
 * A selectable list of word-book categories that caches one inflated view per position in lmap
 * instead of using convertView. A selected item (status true) is drawn with white text on the
 * ceshi background, and any other with black text on unceshi. setupdate swaps in a new list and
 * refreshes, and cached views are reused by position.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.beidancibean.DanCiBenFenLei;

import java.util.HashMap;
import java.util.List;

public class BeiDanIndexAdapter extends BaseAdapter {
	List<DanCiBenFenLei.ChilBean> itemList;
	Context context;
	int click;
	private Animation mRefreshAnim;
	/**
	 * Maps a position to the view inflated for it. Entries are added on first display and are not
	 * removed anywhere in this class.
	 */
	HashMap<Integer, View> lmap = new HashMap<Integer, View>();//作视图缓存

    public void setupdate(List<DanCiBenFenLei.ChilBean> itemList){
    	this.itemList=itemList;
    	notifyDataSetChanged();
	}

	public BeiDanIndexAdapter(Context context, List<DanCiBenFenLei.ChilBean> itemList) {
		this.itemList = itemList;
		this.context = context;
		click = -1;

	}

	public DanCiBenFenLei.ChilBean getOnClickCoupon() {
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
		View view = null;
		// convertView is ignored, so each position keeps its own view. The text and colours are
		// still rebound, because after setupdate a position can hold a different item.
		if (lmap.get(position)==null) {

			view = View.inflate(context, R.layout.adapter_choosedanciyuzhu_layout, null);
			holder = new Holder(view);
			lmap.put(position, view);
			view.setTag(holder);
		} else {
			view = lmap.get(position);
			holder = (Holder) view.getTag();
		}




		holder.titleText.setText(itemList.get(position).getName());

		// Both branches set the colour and the background, so a cached view never keeps the look
		// of an earlier selection state.
		if(itemList.get(position).isStatus()){
			holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
			holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.ceshi));
		}else{
			holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
			holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.unceshi));
		}

		return view;
	}


	public void stopAnim(View v) {
		if (mRefreshAnim != null) {
			mRefreshAnim.reset();
		}
		v.clearAnimation();
	}

	/**
	 * Returns silently when no animation is assigned. Otherwise it resets and clears first so the
	 * animation restarts from its beginning.
	 */
	public void startAnim(View v) {
		if (mRefreshAnim == null) {
			return;
		}
		mRefreshAnim.reset();
		v.clearAnimation();
		v.startAnimation(mRefreshAnim);
	}

	class Holder {
		TextView titleText;

		Holder(View convertView) {
			titleText = convertView.findViewById(R.id.ceshi);
		}
	}


	/**
	 * Host callbacks declared for this adapter. None of them is invoked in this class.
	 */
	public interface remove{//改变点词本更新
		void remove(int position);
		void uplod(int position);
		void jumptobeici(int position);
	}
}
