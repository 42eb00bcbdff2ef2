/*
 * Shows one block of detail text in a web view. The fragment's view is inflated from
 * fragment_schoolbrief and its web view is injected by xUtils. JavaScript is turned on before the
 * stored text is loaded. The text survives recreation through onCreate and onSaveInstanceState.
 */
package com.cn.rendavan.home.study;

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

/**
 * Hosts one WebView that shows the text given as data_detail. That text is kept in the field,
 * not in the arguments Bundle, and is carried across recreation in the saved instance state.
 */
public class SchoolBriefFragment extends Fragment {
    /**
     * Set by ViewUtils.inject in onCreateView, so it is null until the view has been created.
     */
    @ViewInject(R.id.wb_content)
    private VestrewWebView contentView;
    private String data_detail;
    public SchoolBriefFragment(String data_detail) {
        this.data_detail = data_detail;
    }
    /**
     * The system uses this no-arg constructor when it recreates the fragment; data_detail then
     * starts null and onCreate restores it.
     */
    public SchoolBriefFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value is read only when the field is still null, so text passed to the
        // constructor is never overwritten.
        if (data_detail == null && savedInstanceState != null) {
            data_detail = savedInstanceState.getString("data_detail");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("data_detail", data_detail);
    }
    /**
     * The lazyLoad flag goes into the arguments Bundle under intent_boolean_lazyLoad, while the
     * text goes through the constructor.
     */
    public static SchoolBriefFragment newInstance(String data_detail, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putBoolean("intent_boolean_lazyLoad", lazyLoad);
        SchoolBriefFragment fragment = new SchoolBriefFragment(data_detail);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_schoolbrief,container,false);
        // Injection must run before contentView is used below, or that field is still null.
        ViewUtils.inject(this,view);
        // 启用javascript
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setFocusable(false);
        contentView.loadData("www.site.example", data_detail);
        return view;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
