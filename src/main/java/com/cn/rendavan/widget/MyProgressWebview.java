/*
 * Adds a thin horizontal ProgressBar as a child of the WebView and drives it from the
 * WebChromeClient progress callback, while scroll changes move the bar so it stays at the top of
 * the visible area. The constructor also installs a WebViewClient that keeps http and https links
 * inside this view. A caller that sets its own WebChromeClient replaces this one, and the bar then
 * stops updating.
 */
package com.cn.rendavan.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView：页面加载时顶部显示一条细进度条，加载完隐藏；
 * 链接在本 WebView 内打开，JavaScript 和 DOM 存储打开。
 */
public class MyProgressWebview extends WebView {
    private final ProgressBar progressbar;

    public MyProgressWebview(Context context) {
        this(context, null);
    }

    public MyProgressWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp converted to pixels, e.g. 9 px at density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // WebView's inherited LayoutParams are absolute, with x and y offsets, which
        // onScrollChanged updates.
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // The progress layer is clipped from the start edge, so its visible width follows the
        // progress level; the layer under it is transparent.
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(Color.parseColor("#2B7CF6")), Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable layers = new LayerDrawable(new android.graphics.drawable.Drawable[]{new ColorDrawable(Color.TRANSPARENT), progress});
        // These ids tell ProgressBar which layer is the track and which one to clip by progress.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressbar.setProgressDrawable(layers);
        addView(progressbar);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Other schemes return false, leaving the WebView to handle the load itself.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, so a new load after a
                // finished one brings it back.
                if (newProgress >= 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 进度条固定在可见区域顶部
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        // Child positions are in content coordinates, so following the scroll offset keeps the bar
        // on screen; scrolled down 500 px, y becomes 500.
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
