/*
 * Lists a course's videos inside a ScrollView, or shows an empty-data view when there are none.
 * The video list, course info, player and purchase flag arrive through the constructor; setdata
 * can replace the list, info and player later. setDataList stamps each video with a purchase flag,
 * wraps the list in a DingZhiVideoMaxTextAdapter and then sizes the ListView to the full height of
 * its rows. The outer ScrollView then does all the scrolling.
 */
package com.cn.rendavan.fragments.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.R;
import com.cn.rendavan.adapters.DingZhiVideoMaxTextAdapter;
import com.cn.rendavan.box.MyVideoInfo;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 视频列表
 *
 */
public class DingZhiVideoListFragment extends Fragment {

	DingZhiVideoMaxTextAdapter adap;
	@ViewInject(R.id.videoPlayContent_videoList_dataList)
	private ListView dataList;
	@ViewInject(R.id.nodata)
	private LinearLayout mNoData;
	@ViewInject(R.id.sc1)
	private ScrollView sc1;
	private List<MyVideoInfo> videoList;
	private DingZhiVideoMaxTextAdapter.OnVideoListener listener;
	private PolyvVideoView videoView;
	private MyVideoInfo info;
	/**
	 * The value "1" means the course is bought; it decides the flag written to every video in
	 * setDataList.
	 */
	private String mGouMai;

	public DingZhiVideoListFragment() {
	}

	public DingZhiVideoListFragment(PolyvVideoView videoView, MyVideoInfo info, List<MyVideoInfo> videoList,
									String mGouMai, DingZhiVideoMaxTextAdapter.OnVideoListener listener) {
		this.info = info;
		this.videoList = videoList;
		this.listener = listener;
		this.videoView = videoView;
		this.mGouMai = mGouMai;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_video_paly_content_video_list, container, false);
		ViewUtils.inject(this, view);
		// isEmpty already covers size() <= 0. A null or empty list shows mNoData, hides the scroll
		// area and never reaches setDataList.
		if (videoList==null || videoList.isEmpty()||videoList.size()<=0) {
			mNoData.setVisibility(View.VISIBLE);
			sc1.setVisibility(View.GONE);
		} else {
			mNoData.setVisibility(View.GONE);
			sc1.setVisibility(View.VISIBLE);
			setDataList();
		}
		return view;
	}

	/**
	 * Touches injected views, so it must be called only after onCreateView has run. mGouMai and
	 * the listener stay as given to the constructor.
	 */
	public void setdata(PolyvVideoView videoView, MyVideoInfo info, List<MyVideoInfo> videoList) {
		this.info = info;
		this.videoList = videoList;
		this.videoView = videoView;
		if (videoList==null || videoList.isEmpty()||videoList.size()<=0) {
			mNoData.setVisibility(View.VISIBLE);
			sc1.setVisibility(View.GONE);
		} else {
			mNoData.setVisibility(View.GONE);
			sc1.setVisibility(View.VISIBLE);
			setDataList();
		}
	}
	private void setDataList() {
		if(videoList==null){
			sc1.setVisibility(View.GONE);
			mNoData.setVisibility(View.VISIBLE);
			return ;
		}else if("1".equals(mGouMai)){
			// When mGouMai equals "1", each video's flag is set to "0"; any other value, including
			// null, sets "1". The videos in the caller's list are changed in place.
			for(int i=0;i<videoList.size();i++) {
				videoList.get(i).setmSHiFouGouMai("0");//购买
			}
		}else {
			for(int i=0;i<videoList.size();i++){
				videoList.get(i).setmSHiFouGouMai("1");//没有购买
			}
		}
		// info must be non-null here, because its course id is read for the adapter.
		adap = new DingZhiVideoMaxTextAdapter(getActivity(), videoList, info.getCourseid(), listener);
		dataList.setAdapter(adap);
		setListViewHeight(dataList);
		dataList.setVisibility(View.VISIBLE);
		mNoData.setVisibility(View.GONE);
	}

	/**
	 * Each row is measured with measure(0, 0), an unspecified measure spec, and the heights are
	 * summed; the dividers add (count - 1) times the divider height. For 3 rows of 100 px and a 2
	 * px divider, the list gets 300 + 2*2 = 304 px, so every row shows without the list scrolling
	 * itself.
	 */
	public void setListViewHeight(ListView lv) {
		ListAdapter adapter = lv.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, lv);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		params.height = totalHeight + (lv.getDividerHeight()*(adapter.getCount() - 1));
		lv.setLayoutParams(params);
	}
}
