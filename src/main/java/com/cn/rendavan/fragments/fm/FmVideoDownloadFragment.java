/*
 * A lazily loaded fragment that keeps a TextView from its caller. When the lazy view is created it
 * sets the layout and makes taps on that TextView show a centered "Video" toast.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.util.ToastUtil;

public class FmVideoDownloadFragment extends BaseLazyFragment {
	private   TextView tv;
	public FmVideoDownloadFragment() {
	}
	/**
	 * The TextView lives only in this field, so an instance made with the no-argument constructor
	 * has tv null, and initUI returns early.
	 */
	public FmVideoDownloadFragment(TextView tv) {
		this.tv=tv;
	}

	/**
	 * 获取一个需要懒加载的Fragment实例
	 *
	 * @param lazyLoad 是否需要懒加载
	 *
	 * @return Fragment实例
	 */
	public static FmVideoDownloadFragment newInstance(TextView tv,boolean lazyLoad) {

		Bundle bundle = new Bundle();
		bundle.putBoolean("intent_boolean_lazyLoad", lazyLoad);
		FmVideoDownloadFragment fragment = new FmVideoDownloadFragment(tv);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(null);
		setContentView(R.layout.fragment_voice_video_recyclerview);

		initUI();


	}

	private void initUI() {
		if (tv == null) {
			return;
		}

		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ToastUtil.showCenterShort(getContext(), "Video");
			}
		});
	}



}
