/*
 * Shows a stored string in a web view. The caller hands the string over with setData. onCreateView
 * then injects the web view, enables JavaScript and a default WebChromeClient, turns off focus and
 * loads the string.
 */
package com.cn.rendavan.fragments.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import com.cn.rendavan.R;
import com.cn.rendavan.views.VestrewWebView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class FmBriefFragment extends Fragment {
    private String data;
    @ViewInject(R.id.wb_content)
    private VestrewWebView contentView;
    /**
     * 设置数据
     */
    public void setData(String data) {
        // Only stored here; it takes effect when onCreateView next runs, so it must be set before
        // the view is created.
        this.data=data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_jianjie_layout, container, false);
        // Fills contentView from its @ViewInject annotation, so it must run before contentView is
        // used below.
        ViewUtils.inject(this, view);
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        // With focus turned off, the web view does not take keyboard focus from the rest of the
        // screen.
        contentView.setFocusable(false);
        contentView.loadData("www.app-host.example",data);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
