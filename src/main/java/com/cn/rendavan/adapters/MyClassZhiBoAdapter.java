/*
 * Backs a list of the user's live classes, using the same row layout and day arithmetic as the
 * recorded-course list. Clicking a row builds an Intent for one of two activities, chosen by class
 * type, and starts it from the stored context. Expired rows may also hide the ll_view container,
 * depending on class type. addAllItem replaces the data and refreshes the list, and getView caches
 * one row per position, rebinding it on each call.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.video.DingZhiKeChengActivity;
import com.cn.rendavan.box.ZhiboBlock;
import com.cn.rendavan.handlers.WinHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *我的 直播课adapter
 */
public class  MyClassZhiBoAdapter extends BaseAdapter {

	private Context context;
	private List<ZhiboBlock> itemDataList = new ArrayList<ZhiboBlock>();
	/**
	 * One inflated row per position, kept for the adapter's life. convertView is ignored, so each
	 * position always returns the same View.
	 */
	HashMap<Integer, View> lmap = new HashMap<Integer, View>();

	public MyClassZhiBoAdapter(Context context) {
		this.context = context;
	}
	public MyClassZhiBoAdapter(Context context, List<ZhiboBlock> itemDataList) {
		this.context = context;
		this.itemDataList = itemDataList;
	}

	/**
	 * A null list leaves the adapter empty, notifies the list view and returns.
	 */
	public void addAllItem(List<ZhiboBlock> list){
		itemDataList.clear();
		if(list == null) {
			notifyDataSetChanged();
			return;
		}
		for(ZhiboBlock item : list){
			addItem(item);
		}
		notifyDataSetChanged();
	}

	private void addItem(ZhiboBlock item){
		itemDataList.add(item);
	}

	@Override
	public int getCount() {
		return itemDataList.size();
	}
	@Override
	public Object getItem(int position) {
		return itemDataList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		Holder holder = null;
		if (lmap.get(position) == null) {
			view = View.inflate(context, R.layout.item_my_class_lubo, null);
			holder = new Holder(view);
			view.setTag(holder);
			lmap.put(position, view);
		} else {
			view = lmap.get(position);
			holder = (Holder) view.getTag();
		}
		final  ZhiboBlock item = itemDataList.get(position);
		 setDate(holder,item);
		setOnClick(view,item);
		return view;
	}

	private void setOnClick(View view, final ZhiboBlock item) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent01 = null;
				// Class type "1" opens JingPinKeChengActivity and any other value opens
				// DingZhiKeChengActivity. Both get an Intent from newIntent in portrait mode with
				// the live id, plus extras: title, courseId (the live id again), image, and
				// isVlmsOnline false.
				if (item.getClasstype().equals("1")) {
				 	intent01 = JingPinKeChengActivity.newIntent(context, JingPinKeChengActivity.PlayMode.portrait,item.getLiveid());
					Bundle bundle01 = new Bundle();
					bundle01.putString("title",item.getTitle());
					bundle01.putString("courseId", item.getLiveid());
					bundle01.putString("image",item.getImages());
					intent01.putExtras(bundle01);
					intent01.putExtra("isVlmsOnline",false);
					context.startActivity(intent01);
				} else {
						intent01 = DingZhiKeChengActivity.newIntent(context, DingZhiKeChengActivity.PlayMode.portrait,item.getLiveid());
					Bundle bundle01 = new Bundle();
					bundle01.putString("title",item.getTitle());
					bundle01.putString("courseId", item.getLiveid());
					bundle01.putString("image",item.getImages());
					intent01.putExtras(bundle01);
					intent01.putExtra("isVlmsOnline",false);
					context.startActivity(intent01);
				}


			}
		});
	}
	private void setDate(Holder holder, ZhiboBlock item) {
		setBlockPic(holder.blockPic, item.getImages());
		// Both times must be numeric seconds strings. Unlike the recorded-course list there is no
		// empty-string fallback, so an empty value makes Long.parseLong throw
		// NumberFormatException.
		String start =item.getmKaishiShijian();
		long lstart = Long.parseLong(start) * 1000;
		String end = item.getmJieShuShJian();
		long llend = Long.parseLong(end) * 1000;

		 long currentTimeMillis = System.currentTimeMillis();

		// Whole days, truncated toward zero. A 30-day course with 12.9 days left gives allday 30,
		// cday 12, v 40, and the bar at 60.
		int allday = (int) ((llend-lstart)/(1000 * 60 * 60 * 24));
		int cday=(int)  ((llend-currentTimeMillis)/(1000 * 60 * 60 * 24));
		float v = ((float)cday / (float) allday)*100;//今天所在时间占总时间的百分比
		if(llend<currentTimeMillis){
			holder.priceText.setText("已过期");
			holder.mguoqila.setVisibility(View.VISIBLE);
			holder.mSeekBar.setVisibility(View.GONE);
			// After expiry, only class type "2" hides ll_view. Putting the constant first in
			// equals also handles a null type without throwing.
			if("2".equals(item.getClasstype())){
				holder.ll_view.setVisibility(View.GONE);
			}else{
				holder.ll_view.setVisibility(View.VISIBLE);
			}
		}else{
			// An active row always shows ll_view again, since the cached row for this position may
			// have hidden it for an earlier expired item.
			holder.ll_view.setVisibility(View.VISIBLE);
			holder.mguoqila.setVisibility(View.GONE);
			holder.mSeekBar.setVisibility(View.VISIBLE);
			holder.priceText.setText("剩余"+String.valueOf(cday)+"天");
			holder.mSeekBar.setProgress((int)(100-v));
		}
		holder.titleText.setText(item.getTitle());
		// The teacher line is hidden for live classes, though its text is still set.
		holder.blockInfoText.setVisibility(View.GONE);
		holder.blockInfoText.setText("主讲:" + item.getTeacher());
		holder.originalText.setText(item.getOriginal());
		holder.originalText.getPaint().setFlags(holder.originalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中间横线
		// Consumes every touch so the bar cannot be dragged; it only displays the elapsed share.
		holder.mSeekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}


	private void setBlockPic(ImageView blockPic, String url) {
 		// Two fifths of the window width at 16:9 (1080 gives 432 by 243), with corners rounded by
 		// 5 pixels through Glide.
 		double width = WinHandler.getWinWidth(context) / 5 * 2;
		double height = width / 16 * 9;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)width, (int)height);
 		blockPic.setLayoutParams(lp);
		blockPic.setScaleType(ImageView.ScaleType.FIT_XY);
		RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.yuantouxiang);
		RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(5));
		Glide.with(context).load(url).apply(bitmapTransform).into(blockPic);
	}

	/**
	 * Looks up the row's child views once per inflated row, including ll_view, which setDate
	 * toggles by expiry and class type.
	 */
	class Holder{
		ImageView blockPic;
		TextView titleText;
		TextView priceText, originalText, blockInfoText;
		SeekBar mSeekBar;
		LinearLayout mguoqila;
		LinearLayout ll_view;
		Holder(View v){
			blockPic = v.findViewById(R.id.indexBlock_blockPic);
			titleText = v.findViewById(R.id.indexBlock_blockTitleText);
			blockInfoText = v.findViewById(R.id.indexBlock_blockInfoText);
			priceText = v.findViewById(R.id.indexBlock_blockPriceText);
			originalText = v.findViewById(R.id.indexBlock_blockOriginalText);
			mSeekBar=v.findViewById(R.id.seekBarviv);
			mguoqila=v.findViewById(R.id.guoqila);
			ll_view=v.findViewById(R.id.ll_view);
		}
	}

}
