/*
 * Opens a remote PDF viewer page in a WebView with the intent's url as its file parameter, then,
 * each time a page finishes loading, posts a message to handler, which calls the page's getpdf2
 * function with the same url. Rotation shows or hides the included title area and switches full
 * screen on or off. onDestroy drops pending messages and the handler before destroying the
 * WebView.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.StatusBarUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PdfWebViewActivity extends BaseActivity {

    @ViewInject(R.id.pdfwebview)
    private WebView mWebView;
    String Url = "";
    String name;
    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    @ViewInject(R.id.include_view)
    private View include_view;
    /**
     * Created on the main thread with the activity, so the script call runs where WebView calls
     * must happen; the message content is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 转义引号和反斜杠，避免地址破坏脚本
            String safeUrl = Url == null ? null : Url.replace("\\", "\\\\").replace("'", "\\'");
            String url = "javascript: getpdf2('" + safeUrl + "')";
            mWebView.loadUrl(url);

        }

    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//如果是横屏了，在这里设置横屏的UI
            LogUtil.e("如果是横屏了，在这里设置横屏的UI");
            if (include_view != null) {
                include_view.setVisibility(View.GONE);
                hideNav();
            }
        } else {//否则，在这里设置竖屏的UI
            LogUtil.e("否则，在这里设置竖屏的UI");
            if (include_view != null) {
                include_view.setVisibility(View.VISIBLE);
                StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
                com.jaeger.library.StatusBarUtil.setLightMode(this);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    public void hideNav() {
        // API 21 and up hides both bars in sticky immersive mode, API 16 to 20 hides only the
        // status bar, and older versions are left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_webview);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);// 跟随传感器旋转
        ViewUtils.inject(this);
        initActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Clearing and nulling the handler first means a late onPageFinished finds it null and
            // sends nothing to a destroyed WebView.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        mWebView.clearCache(true);
        mWebView.clearFormData();
        // The WebView is detached from its parent before it is destroyed.
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
        mWebView = null;
    }

    private void initActivity() {
        Url = getIntent().getStringExtra("url");
        LogUtil.e("sssssssssseereewrewrwdsadasdsa" + "initActivity", ">>>" + Url);
        name = getIntent().getStringExtra("name");
        titleText.setText(getIntent().getStringExtra("name"));
        titleText.setSelected(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebChromeClient is set so the page's browser-level callbacks get default
        // handling.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView instead of being handed to another app.
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished load, later navigations included, sends one message, so getpdf2
                // runs after every page load.
                if (null != handler) {
                    handler.sendEmptyMessage(1);
                }

            }
        });
        // The PDF url goes in as the file query parameter of the viewer page.
        mWebView.loadUrl("http://www.pdfhost.example/pdfjs/web/viewer.html?file=" + Url);
    }

    @OnClick({R.id.back})
    public void onBack(View v) {
        finish();
    }
}
