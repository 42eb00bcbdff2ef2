/*
 * ArrayAdapter that shows each CitySortModel as a row inflated from the given layout resource,
 * with the name in one text view and the code after a plus sign in the other.
 */
package com.cn.rendavan.activitys.Ui.easybar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

import java.util.List;

public class GridCityAdapter extends ArrayAdapter<CitySortModel> {

	private int resource;

	public GridCityAdapter(Context context, int resource,
			List<CitySortModel> queryArr) {
		super(context, resource, queryArr);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		LinearLayout line;
		// A recycled convertView is reused instead of inflating again, and the layout's root must
		// be a LinearLayout or the cast fails.
		if (convertView == null)
			line = (LinearLayout) LayoutInflater.from(getContext()).inflate(resource,
					null);
		else
			line = (LinearLayout)convertView;
		// 获得标签控件
		TextView titleText = line.findViewById(R.id.tv_city_name);
		TextView valueText = line.findViewById(R.id.tv_city_code);
		// 设置标签值
		titleText.setText(getItem(position).getName());
		// 设置标签值
		valueText.setText("+"+getItem(position).getCity_code());
		return line;
	}

}
