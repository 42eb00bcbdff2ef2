/*
 * Feeds a PinnedSectionListView with bill records. Rows whose type is "1" are month headers that
 * pin to the top; all other rows show content, time and a signed price. The view type and the
 * layout are both decided only by getType, and isItemViewTypePinned marks type 1 as the pinned
 * kind. isPined is shared scratch state that getItemViewType and getView recompute before use.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.live.PolyvTimeUtils;
import com.cn.rendavan.views.PinnedSectionListView;
import com.cn.rendavan.vo.ChongZHiMIngXiVo;

import java.util.List;

public class MyBillPineListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
	private Context context;
	private List<ChongZHiMIngXiVo.FileBean> recordList;

	private static final int NO_PINE_VIEW = 0;
	private boolean isPined = false;
	public MyBillPineListAdapter(Context context, List<ChongZHiMIngXiVo.FileBean> list) {
		super();
		this.context = context;
		this.recordList = list;
	}

	@Override
	public int getItemViewType(int position) {

		// The result of the month lookup is replaced by the type check that follows, so the view
		// type depends only on whether getType is "1".
		isPined = (position == (getFirstPosByMonth(recordList.get(position).getMouth())));
		if(recordList.get(position).getType().equals("1")){
			isPined =true;
		}else{
			isPined =false;
		}
		if(isPined){
			return 1;
		}

		return NO_PINE_VIEW;
	}

	@Override
	public int getViewTypeCount() {
		//这里 两种 布局形式，需要两个标记位
		return 2;
	}

	@Override
	public int getCount() {
		// A null list reports no rows.
		return recordList == null ? 0 : recordList.size();
	}

	@Override
	public Object getItem(int position) {
		return recordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(recordList.get(position).getType().equals("1")){
			isPined =true;
		}else{
			isPined =false;
		}
		return isPined ? bindPineView(position, convertView, parent) : bindNoPineView(position, convertView, parent);


	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// The pinned list passes the view type here; type 1 is the month header.
		return viewType == 1;
	}



	/**
	 * 绑定 正常布局的数据
	 */
	private View bindNoPineView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call instead of reusing convertView.
		convertView = LayoutInflater.from(context).inflate(R.layout.adapter_listchongzhi_layout, parent, false);
		TextView title = convertView.findViewById(R.id.title);
		TextView date = convertView.findViewById(R.id.date);
		TextView jine = convertView.findViewById(R.id.jine);
		title.setText(recordList.get(position).getContent());
		// The time string is parsed as seconds and multiplied by 1000 to get milliseconds before
		// formatting; a non-numeric string makes parseLong throw NumberFormatException.
		date.setText(PolyvTimeUtils.parseDateTime17(Long.parseLong(recordList.get(position).getTime())*1000));
		// Content without "扣除" gets "+". Content containing "扣除" gets a black "-".
		if(recordList.get(position).getContent().indexOf("扣除") == -1 ){
			jine.setText("+"+recordList.get(position).getPrice());
		}
		if(recordList.get(position).getContent().indexOf("扣除") != -1 ){
			jine.setText("-"+recordList.get(position).getPrice());
			// Only the minus case sets a color, so a plus row keeps the freshly inflated layout's
			// default text color.
			jine.setTextColor(context.getResources().getColor(R.color.black));
		}
		return convertView;
	}

	/**
	 * 绑定 固定的那个组信布局
	 */
	private View bindPineView(int position, View convertView, ViewGroup parent) {
		// The header row is also inflated fresh on every call and shows the record's getMouth
		// text.
		convertView = LayoutInflater.from(context).inflate(R.layout.adapter_title_layout, parent, false);
		TextView mess = convertView.findViewById(R.id.mess);
		mess.setText(recordList.get(position).getMouth());

		return convertView;
	}

	/**
	 * 返回第一个类型为 "1" 的条目位置，没有则返回 -1
	 */
	private int getFirstPosByMonth(String xx) {
		for(int i = 0;i<recordList.size();i++){
			if(recordList.get(i).getType().equals("1")){
				return i;
			}
		}
		return -1;
	}
}
