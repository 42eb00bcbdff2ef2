/*
 * Shows a PDF through a page bundled in the app's assets, passing the intent's url after the
 * question mark of that page's address. A loading dialog opens in onCreate and a four-second
 * CountTimer closes it whether or not the page has finished loading. onDestroy tears down the
 * WebView, cancels the timer and closes the dialog.
 */
package com.cn.rendavan.activitys.beidanci;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.LoadwebDialog;
import com.cn.rendavan.util.LogUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PdfMpWebViewActivity extends BaseActivity {

    @ViewInject(R.id.pdfwebview)
    private WebView mWebView;
    String Url = "";
    String name;
    @ViewInject(R.id.title_titleText)
    public TextView titleText;
    private LoadwebDialog mDialog;
    private CountTimer timer = null;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 转义引号和反斜杠，避免地址破坏脚本
            String quotedUrl = Url == null ? null : Url.replace("\\", "\\\\").replace("'", "\\'");
            String url = "javascript: getpdf2('" + quotedUrl + "')";
            mWebView.loadUrl(url);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_webview);
        ViewUtils.inject(this);
        // Created before initActivity so it exists both when shown below and when the timer ends.
        mDialog = new LoadwebDialog(this, R.style.DialogTheme);
        initActivity();
        if (mDialog != null) {
            mDialog.show();
        }
        setTime();
    }

    private void setTime() {
        // The timer is built once; calling start on the same object again restarts the four-second
        // count.
        if (timer == null) {
            // 4000 ms in total with a tick every 1000 ms; the ticks do nothing and only onFinish
            // acts.
            timer = new CountTimer(4000, 1000);
        }
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.destroy();
        mWebView = null;
        // Cancelling stops onFinish from reaching the dialog after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void initActivity() {
        Url = getIntent().getStringExtra("url");
        LogUtil.e("sssssssssseereewrewrwdsadasdsa" + "initActivity", ">>>" + Url);
        name = getIntent().getStringExtra("name");
        titleText.setText(getIntent().getStringExtra("name"));
        titleText.setSelected(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  // 排版适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true); // setUseWideViewPort方法设置webview推荐使用的窗口，setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        // The url is appended as it stands, so a url of a.pdf loads index.html?a.pdf.
        mWebView.loadUrl("file:///android_asset/pdfjs/index.html?" + Url);
    }

    @OnClick({R.id.back})
    public void onBack(View v) {
        finish();
    }

    class CountTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        /**
         * Ends the loading state on time alone, not on any signal from the page.
         */
        @Override
        public void onFinish() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {


        }
    }
}
