/*
 * Lists ZhiboInfo lessons, each with a checkbox, and reports picks to an APPCheckBoxListener.
 * getView keeps one view per position in lmap and first restores the checkbox to enabled with its
 * layout background. It then uses isFree/isBuy, vid length and the download database to decide
 * whether the checkbox or the iv_image mark shows. The checked state comes from each item's
 * choosestatus, the select-all flag mStatus and lists, and any row whose vid is in lists is locked
 * as checked.
 */
package com.cn.rendavan.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.box.ZhiboInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadInfo;
import com.cn.rendavan.downlodvideo.PolyvDownloadSQLiteHelper;

import java.util.HashMap;
import java.util.List;

public class DownlodZhiboAdapter extends BaseAdapter {

	List<ZhiboInfo> itemList;
	Context context;
	PolyvDownloadSQLiteHelper mDlown;
	private List<PolyvDownloadInfo> lists;
	boolean isMove=false;
	boolean mStatus=false;

	private APPCheckBoxListener mAPPCheckBoxListener;
	/**
	 * Static, so every instance shares the helper fetched in the latest constructor call.
	 */
	private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;

	HashMap<Integer,View> lmap=new HashMap<Integer, View>();

	public int remove_position=-1;

	public DownlodZhiboAdapter(Context context, List<ZhiboInfo> itemList,List<PolyvDownloadInfo> lists,PolyvDownloadSQLiteHelper mDlown) {
		this.itemList = itemList;
		this.context = context;
		this.lists = lists;
		this.mDlown=mDlown;
		downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
	}

	public void setCount(List<ZhiboInfo> itemList)
	{
		this.itemList = itemList;
		notifyDataSetChanged();
	}

	public void setmAPPCheckBoxListener(APPCheckBoxListener listener) {
		mAPPCheckBoxListener = listener;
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

	/**
	 * With mStatus true, free or bought rows whose choosestatus is set render as checked, restyled
	 * and disabled.
	 */
	public void setChooseAll(List<ZhiboInfo> itemList,boolean mStatus)
	{
		this.mStatus=mStatus;
		this.itemList = itemList;
		notifyDataSetChanged();
	}


	public void setChoose(List<PolyvDownloadInfo> lists)
	{
		this.lists = lists;
		notifyDataSetChanged();
	}



	public View getView(final int position, View view, ViewGroup arg2) {
		Holder holder;
		if (lmap.get(position)==null) {
			view = View.inflate(context, R.layout.adapter_downlod_item, null);
			holder = new Holder(view);
			lmap.put(position, view);
			view.setTag(holder);
		} else {
			view = lmap.get(position);
			holder = (Holder) view.getTag();
		}

		holder.infoText.setText(itemList.get(position).getName());
		// Reset on each bind because lmap hands back the same view for a position, which an
		// earlier bind may have disabled or restyled.
		holder.titleText.setEnabled(true);
		holder.titleText.setBackground(holder.defaultBackground);

		if(itemList.get(position).isFree())
		{
			// Only vids longer than 20 characters can be picked. The checkbox shows while the
			// helper reports the vid as not downloaded; otherwise, including when the helper is
			// null, iv_image shows in its place.
			if(itemList.get(position).getVid().length()>20)
			{
				holder.infoText.setTextColor(context.getResources().getColor(R.color.lanseziti));
				if(null!=downloadSQLiteHelper && !downloadSQLiteHelper.isDownload(itemList.get(position).getVid()))
				{
					holder.iv_image.setVisibility(View.GONE);
					holder.titleText.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.iv_image.setVisibility(View.VISIBLE);
					holder.titleText.setVisibility(View.GONE);
				}

			}
			else
			{
				holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
				holder.titleText.setVisibility(View.GONE);
			}
		}
		else
		{
			if (itemList.get(position).isBuy())
			{
				if(itemList.get(position).getVid().length()>20)
				{
					holder.infoText.setTextColor(context.getResources().getColor(R.color.lanseziti));
					if(null!=downloadSQLiteHelper && !downloadSQLiteHelper.isDownload(itemList.get(position).getVid()))
					{
						holder.iv_image.setVisibility(View.GONE);
						holder.titleText.setVisibility(View.VISIBLE);
					}
					else
					{
						holder.iv_image.setVisibility(View.VISIBLE);
						holder.titleText.setVisibility(View.GONE);
					}


				}
				else
				{
					holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
					holder.titleText.setVisibility(View.GONE);
				}
			}
			else
			{
				holder.infoText.setTextColor(context.getResources().getColor(R.color.black_88));
				holder.titleText.setVisibility(View.GONE);
			}
		}

		if(itemList.get(position).isChoosestatus())
		{
			if(itemList.get(position).isBuy()||itemList.get(position).isFree())
			{
				if(mStatus)
				{
					holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.xiazaicrbt));
					holder.titleText.setChecked(true);
					holder.titleText.setEnabled(false);
				}
				else
				{
					holder.titleText.setChecked(true);
				}
			}
			else
			{
				// For rows neither free nor bought, the loop unchecks whenever any entry in lists
				// has a different vid. With lists holding vids A and B, row A is unchecked here
				// because of B, then checked again by the loop below.
				if(!mStatus)
				{
					if(lists.size()>0)
					{
						for (int i=0;i<lists.size();i++)
						{
							if(!lists.get(i).getVid().equals(itemList.get(position).getVid()))
							{
								holder.titleText.setChecked(false);
							}
						}
					}
					else
					{
						holder.titleText.setChecked(false);
					}
				}

			}
		}
		else
		{
			if(!mStatus)
			{
				if(lists.size()>0)
				{
					for (int i=0;i<lists.size();i++)
					{
						if(!lists.get(i).getVid().equals(itemList.get(position).getVid()))
						{
							holder.titleText.setChecked(false);
						}
					}
				}
				else
				{
					holder.titleText.setChecked(false);
				}
			}
		}


		// Runs last, so it overrides the branches above: a vid found in lists gets the crbt3
		// background and is checked and disabled, and the click handler then ignores that row.
		for (int i=0;i<lists.size();i++)
		{
			if (lists.get(i).getVid().equals(itemList.get(position).getVid()))
			{
				holder.titleText.setBackground(context.getResources().getDrawable(R.drawable.crbt3));
				holder.titleText.setChecked(true);
				holder.titleText.setEnabled(false);
			}
		}

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled or hidden checkboxes are not toggled, so locked rows and rows without a
				// visible checkbox never reach the listener.
				if (!holder.titleText.isEnabled() || holder.titleText.getVisibility() != View.VISIBLE) {
					return;
				}
				if (holder.titleText.isChecked()) {
					holder.titleText.setChecked(false);
					// The listener is called without a null check, so setmAPPCheckBoxListener must
					// run before any row with a visible, enabled checkbox is tapped.
					mAPPCheckBoxListener.quexiao(position);
					itemList.get(position).setChoosestatus(false);
				} else {
					holder.titleText.setChecked(true);
					itemList.get(position).setChoosestatus(true);
					mAPPCheckBoxListener.sure(position);
				}
			}
		});

		return view;
	}

	public interface APPCheckBoxListener {
		void sure(int positon);

		void quexiao(int positon);
	}

	class Holder {
		CheckBox titleText;
		TextView infoText;
		ImageView iv_image;
		Drawable defaultBackground;

		Holder(View view) {
			titleText = (CheckBox) view
					.findViewById(R.id.playOrder_confirm_balanceRadio);
			infoText = view.findViewById(R.id.title);
			iv_image=view.findViewById(R.id.iv_image);
			// Captured at creation so getView can restore the layout's own background after crbt3
			// or xiazaicrbt was applied.
			defaultBackground = titleText.getBackground();
		}
	}
}
