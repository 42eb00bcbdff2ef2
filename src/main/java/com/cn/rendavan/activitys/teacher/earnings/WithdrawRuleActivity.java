/*
 * Shows the web page named by the "url" extra, with the "title" extra as its heading. Before
 * loading, it takes the cookies the CookieManager already holds for that address, splits them on
 * ";" and sets each again with a fixed Domain and Path. Every link stays inside this WebView, and
 * one fixed page address gets the user id added as a uid query parameter. The title back image and
 * the back key step back through WebView history before the activity finishes.
 */
package com.cn.rendavan.activitys.teacher.earnings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.box.User;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 提现规则界面
 */
public class WithdrawRuleActivity extends BaseActivity {
    String title;
    String rule;
    @ViewInject(R.id.webview1)
    public WebView mWebView;
    @ViewInject(R.id.title_titleText)
    private TextView mTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yonghushengming_layout);
        ViewUtils.inject(this);
        rule = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        mTitleText.setText(title);
        String url = rule;
        // Returns null when no cookies are stored for the address; setCookies then does nothing.
        String cookie = CookieManager.getInstance().getCookie(url);
        setCookies(url, cookie);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);// 开启缓存
        mWebView.getSettings().setDomStorageEnabled(true);// 开启DOM
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                String URL = "http://www.learning-app.example/fm/index/Punch/mygoldmx.html";
                // An exact string match, so the same page reached with a query string already
                // attached gets no uid added.
                if (URL.equals(url)) {
                    url = url + "?uid=" + User.getUserId(WithdrawRuleActivity.this);
                }
                mWebView.loadUrl(url);
                // Returning true after loadUrl keeps every clicked link inside this WebView
                // instead of handing it to another app.
                return true;
            }
        });
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.title_leftImage)
    public void onBack(View v) {
        if (mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回到以前查看页面;
        } else {
            this.finish();
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                // After finish the call still falls through to super.onKeyDown.
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置cookies
     */
    private void setCookies(String url, String cookies) {
        if (!TextUtils.isEmpty(cookies)) {
            // "a=1; b=2" splits into "a=1" and " b=2"; the leading space is kept.
            String[] cookie = cookies.split(";");
            if (cookie != null && cookie.length > 0) {
                for (String str : cookie) {
                    synCookies(this, url, str);
                }
            }
        }
    }

    /**
     * 设置cookies
     */
    public void synCookies(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each piece is stored with Domain and Path attributes appended, and sync then flushes the
        // store through the legacy CookieSyncManager.
        cookieManager.setCookie(url, cookie + ";Domain=hotspot.******;Path=/");
        CookieSyncManager.getInstance().sync();
    }
}
