/*
 * Shows a course introduction as HTML in a WebView, plus a button that opens a chat page in
 * WebViewActivity. The text held in url is not loaded as an address: onCreateView uses it as the
 * HTML body, wraps it between HEAD and FOOT, and loads the result with a fixed base URL. Relative
 * links and images therefore resolve against that site. newInstance stores id and url both in
 * fields and in the arguments Bundle, so a rebuilt fragment can recover them in onCreateView.
 */
package com.cn.rendavan.fragments.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.WebViewActivity;
import com.cn.rendavan.util.CommonUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**视频课程课程介绍Fragment*/
public class ClassVipFragment extends Fragment {

	/**
	 * Style block placed before the content: images are stretched to the WebView width with
	 * proportional height, and paragraphs may break inside long words so text does not overflow
	 * sideways.
	 */
	private static final String HEAD = "<html><head><style>img { max-width: 100%; width: 100% !important; height: auto; } p{word-break:break-all; width:100%;margin-bottom:8px;margin-left:0px;}</style></head><body style='margin:5px; padding:0;'>";
	private static final String FOOT = "</body></html>";
	private static final String BR = "<br><br>";
	@ViewInject(R.id.web_contentWeb)
	private WebView contentView;
	@ViewInject(R.id.ivZixun)
	private ImageView ivZixun;
	private String id;
	private String url;

	/**
	 * id and url are kept in fields; newInstance also puts them in the arguments Bundle, so a copy
	 * made through the empty constructor can read them back.
	 */
	public ClassVipFragment(String id,String url) {
		this.id = id;
		this.url = url;
	}

	public ClassVipFragment() {
	}

	/**
	 * lazyLoad goes into the arguments Bundle, under "intent_boolean_lazyLoad"; id and url
	 * travel through the constructor and the arguments Bundle.
	 */
	public static ClassVipFragment newInstance(String id, String url, boolean lazyLoad){
		Bundle bundle = new Bundle();
		bundle.putBoolean("intent_boolean_lazyLoad",lazyLoad);
		bundle.putString("intent_string_id", id);
		bundle.putString("intent_string_url", url);
		ClassVipFragment fragment = new ClassVipFragment(id, url);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A fragment rebuilt through the empty constructor starts with null fields, so the values
		// are read back from the Bundle that newInstance filled. A fragment built with the
		// two-argument constructor keeps its own url.
		if (url == null && getArguments() != null) {
			id = getArguments().getString("intent_string_id");
			url = getArguments().getString("intent_string_url");
		}
		View view = inflater.inflate(R.layout.fragment_web, container, false);
		ViewUtils.inject(this, view);
		// JavaScript is enabled and a plain WebChromeClient is set before loading, so scripts
		// inside the content can run. The view is made non-focusable so it does not take focus
		// from the surrounding layout.
		contentView.getSettings().setJavaScriptEnabled(true);
		contentView.setWebChromeClient(new WebChromeClient());
		contentView.setFocusable(false);
		StringBuffer sb = new StringBuffer();
		// If url is still null here, StringBuffer.append writes the text null between HEAD and
		// FOOT, and the page shows that word.
		sb.append(HEAD).append(url).append(FOOT);
		contentView.loadDataWithBaseURL("http://www.course-site.example", sb.toString(),
				"text/html", "utf-8", null);
		// Must run after ViewUtils.inject, because it uses the injected ivZixun.
		setonclick();
		return view;
	}

	private void setonclick() {
		ivZixun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chat page opens only when CommonUtils.isDoubleClick returns false; otherwise
				// the tap is ignored.
				if(!CommonUtils.isDoubleClick()) {
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					intent.putExtra("title", "咨询客服");
					intent.putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
}
