/*
 * Shows a list of group-order members as rows, each with an avatar and a label that appears only
 * for the captain. The list comes in through the constructor or setremobve, which swaps it and
 * asks the widget to redraw. getView then builds or reuses a view for each position and binds the
 * member at that index. Row views are kept in a per-position map rather than taken from the view
 * the widget offers back.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cn.rendavan.Bean.KcinfonewBean;
import com.cn.rendavan.R;
import com.cn.rendavan.tools.AnimUtil;
import com.cn.rendavan.util.GlideUtil;

import java.util.HashMap;
import java.util.List;

public class PinDanVideoAdapter extends BaseAdapter {
	List<KcinfonewBean.DataBean.LiveinfoBean.PinDanUserBean> itemList;
	Context context;
	/**
	 * Index of the chosen member for getOnClickCoupon; it starts at -1, meaning nothing is chosen.
	 */
	int click;
	AnimUtil tem = new AnimUtil();
	// one cached row view per position
	HashMap<Integer, View> lmap = new HashMap<Integer, View>();
	private Animation mRefreshAnim;

	public PinDanVideoAdapter(Context context, List<KcinfonewBean.DataBean.LiveinfoBean.PinDanUserBean> djgg) {
		super();
		this.itemList = djgg;
		this.context = context;
		click = -1;
	}

	/**
	 * Replaces the list reference and triggers a redraw; views already cached in lmap are reused
	 * and rebound to whatever member now sits at their position.
	 */
	public void setremobve(List<KcinfonewBean.DataBean.LiveinfoBean.PinDanUserBean> djgg) {
		this.itemList = djgg;
		notifyDataSetChanged();
	}

	/**
	 * Returns null while click is negative, otherwise the member at index click in the current
	 * list.
	 */
	public KcinfonewBean.DataBean.LiveinfoBean.PinDanUserBean getOnClickCoupon() {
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
		// A view is inflated only the first time a position is asked for, and the passed-in
		// convertView is ignored, so each position keeps its own view and holder for the adapter's
		// lifetime.
		if (lmap.get(position) == null) {
			convertView = View.inflate(context,
					R.layout.adapter_pintuanlogoxiaonew_layout, null);
			holder = new Holder(convertView);

			lmap.put(position, convertView);
			convertView.setTag(holder);

		} else {
			convertView = lmap.get(position);
			holder = (Holder) convertView.getTag();
		}

		// An empty avatar URL gets the local placeholder background and image; otherwise GlideUtil
		// loads the URL into the logo, along with the app_logo resource.
		if (itemList.get(position).getHeadimgurl().isEmpty()) {
			holder.logo.setBackground(context.getResources().getDrawable(R.drawable.baisebeijing));
			holder.logo.setImageDrawable(context.getResources().getDrawable(R.drawable.wenhaotouxiang));
		} else {
			GlideUtil.showHead(itemList.get(position).getHeadimgurl(), holder.logo, R.mipmap.app_logo);

		}

		// Only the exact string "1" marks the captain; INVISIBLE rather than GONE keeps the
		// label's space, so the row layout does not shift.
		if (itemList.get(position).getIscaptain().equals("1")){
			holder.titleText.setVisibility(View.VISIBLE);
		} else{
			holder.titleText.setVisibility(View.INVISIBLE);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {


			}
		});


		return convertView;

	}


	/**
	 * Caches the logo and title views found once at inflation and stored as the row's tag, so
	 * rebinding skips findViewById.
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
