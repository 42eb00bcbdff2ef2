/*
 * Shows a fixed web page in a web view under a title bar, and xUtils injects the views and
 * back-icon handlers. ViewUtils.inject must follow setContentView so the annotated ids can be
 * found in the inflated layout.
 */
package com.cn.rendavan.activitys.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class YongHuXieYiActivity extends BaseActivity {

    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;
    @ViewInject(R.id.webview1)
    public WebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yonghushengming_layout);
        ViewUtils.inject(this);
        mTitleText.setText("用户须知");
        // The page loads straight away, with none of the cookie or cache clearing the chat screen
        // performs.
        mWebView.loadUrl("http://www.app-site.example/registerprotocol.html");
    }

    @OnClick(R.id.title_backIcon)
    private void onBanck(View view) {
        finish();
    }

    @OnClick(R.id.title_backIcon)
    public void onBack(View view) {
        finish();
    }
}
