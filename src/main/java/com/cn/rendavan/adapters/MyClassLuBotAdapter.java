/*
 * Backs a list of the user's recorded courses. Each row shows a cover image, title, teacher, a
 * struck-through original price, and either the days left with a read-only progress bar or an
 * expired marker. getView builds or reuses one row per position, setDate fills it from an
 * IndexBlock, and setOnClick opens the video page for that course. Start and end times arrive as
 * strings of seconds and become milliseconds and whole days. addAllItem replaces the data and
 * refreshes the list.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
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
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.box.IndexBlock;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.handlers.WinHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *我的 录播课adapter
 */
public class  MyClassLuBotAdapter extends BaseAdapter {

	private Context context;
	private List<IndexBlock> itemDataList = new ArrayList<IndexBlock>();
	/**
	 * Holds one inflated row per position for the adapter's whole life. convertView is not used,
	 * so each position always gets back the same View, and the entries stay after addAllItem
	 * replaces the data.
	 */
	HashMap<Integer, View> lmap = new HashMap<Integer, View>();

	public MyClassLuBotAdapter(Context context) {
		this.context = context;
	}
	public MyClassLuBotAdapter(Context context, List<IndexBlock> itemDataList) {
		this.context = context;
		this.itemDataList = itemDataList;
	}

	/**
	 * Replaces the contents in place. A null list leaves the adapter empty and still calls
	 * notifyDataSetChanged.
	 */
	public void addAllItem(List<IndexBlock> list){
		itemDataList.clear();
		if(list == null) { notifyDataSetChanged(); return; }
		for(IndexBlock item : list){
			addItem(item);
		}
		notifyDataSetChanged();
	}

	private void addItem(IndexBlock item){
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
		// Binding runs on every call, not just after inflating, so a cached row shows whatever
		// item now sits at its position.
		final IndexBlock item = itemDataList.get(position);
		 setDate(holder,item);
	 	setOnClick(view,item);
		return view;
	}

	private void setOnClick(View view, final IndexBlock item) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("title",item.getName());
				bundle.putString("courseId",item.getCourseid());
				bundle.putString("image",item.getImages());
				PassagewayHandler.jumpActivity(context, VideoPlayContentNoStartActivity.class, bundle);
			}
		});
	}
	private void setDate(Holder holder, IndexBlock item) {
		setBlockPic(holder.blockPic, item.getImages());
		// Times are seconds as strings. An empty string counts as 0, while any other non-numeric
		// text makes Long.parseLong throw NumberFormatException. Multiplying by 1000 gives
		// milliseconds.
		String start =item.getmKaishiShijian().equals("")?"0":item.getmKaishiShijian();
		long lstart = Long.parseLong(start) * 1000;
		String end = item.getmJieShuShJian().equals("")?"0":item.getmJieShuShJian();
		long llend = Long.parseLong(end) * 1000;

		 long currentTimeMillis = System.currentTimeMillis();

		// Whole days, truncated toward zero, at 86,400,000 ms per day, which fits in an int.
		// Example: start 0 and end 864000 s give allday 10, and with 3.5 days left cday is 3.
		int allday = (int) ((llend-lstart)/(1000 * 60 * 60 * 24));
		int cday=(int)  ((llend-currentTimeMillis)/(1000 * 60 * 60 * 24));
		// v is the share of days still left: cday 3 of allday 10 gives 30, so the bar is set to
		// 70, the part already elapsed. Because the division is in float, allday 0 does not throw.
		float v = ((float)cday / (float) allday)*100;//今天所在时间占总时间的百分比
		// Past the end time, the row shows the expired text and layout and hides the bar.
		// Otherwise both visibilities are set back, which a cached row needs if its item changed.
		if(llend<currentTimeMillis){
			holder.priceText.setText("已过期");
			holder.mguoqila.setVisibility(View.VISIBLE);
			holder.mSeekBar.setVisibility(View.GONE);

		}else{
			holder.mguoqila.setVisibility(View.GONE);
			holder.mSeekBar.setVisibility(View.VISIBLE);
			holder.priceText.setText("剩余"+String.valueOf(cday)+"天");
			holder.mSeekBar.setProgress((int)(100-v));
		}
		holder.titleText.setText(item.getName());
		holder.blockInfoText.setText("主讲:" + item.getTeacher());
		holder.originalText.setText(item.getOriginal());
		holder.originalText.getPaint().setFlags(holder.originalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中间横线
		// Consuming every touch keeps the user from dragging the bar, so progress comes only from
		// the dates.
		holder.mSeekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}


	private void setBlockPic(ImageView blockPic, String url) {
 		// The picture width is two fifths of WinHandler.getWinWidth and the height keeps 16:9, so
 		// 1080 gives 432 by 243. The size is set before Glide loads into the view.
 		double width = WinHandler.getWinWidth(context) / 5 * 2;
		double height = width / 16 * 9;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)width, (int)height);
 		blockPic.setLayoutParams(lp);
		blockPic.setScaleType(ImageView.ScaleType.FIT_XY);
		RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.yuantouxiang);
		RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(5));
		Glide.with(context).load(url).apply(bitmapTransform).into(blockPic);
	}

	class Holder{
		ImageView blockPic;
		TextView titleText;
		TextView priceText, originalText, blockInfoText;
		SeekBar mSeekBar;
		LinearLayout mguoqila;
		Holder(View v){
			blockPic = v.findViewById(R.id.indexBlock_blockPic);
			titleText = v.findViewById(R.id.indexBlock_blockTitleText);
			blockInfoText = v.findViewById(R.id.indexBlock_blockInfoText);
			priceText = v.findViewById(R.id.indexBlock_blockPriceText);
			originalText = v.findViewById(R.id.indexBlock_blockOriginalText);
			mSeekBar=v.findViewById(R.id.seekBarviv);
			mguoqila=v.findViewById(R.id.guoqila);
		}
	}

}
