/*
 * Shows a chat page in a progress-bar web view under a title bar, after wiping cookies and stored
 * web view data. onCreate binds the views with ButterKnife, sets a fixed title and asks for focus
 * so the page can take input. It then calls clearCache, which clears cookies and the web view
 * cache and hands the app_webview folder to clearCacheFolder.
 */
package com.cn.rendavan.activitys.web;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.widget.MyProgressWebview;

import java.io.File;

public class WebViewActivity extends BaseActivity {

    String title;


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.webview)
    MyProgressWebview webview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        titleTitleText.setText("咨询客服");
        webview.requestFocus(View.FOCUS_DOWN);
        webview.requestFocusFromTouch();
        clearCache(this);
        webview.loadUrl("http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
    }




    //清除网页缓存
    public static void clearCache(Context mContext) {
        // Any exception from the cookie, web view or file steps is caught and printed, so a failed
        // clear never stops the caller from loading the page.
        try {
            // API 21 and later remove cookies directly, with null meaning no completion callback;
            // older releases need a CookieSyncManager created first and a sync afterwards to write
            // the removal out.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().removeAllCookies(null);
            } else {
                CookieSyncManager.createInstance(mContext);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            // A throwaway WebView is created only so clearCache(true) can also drop disk files,
            // and it is destroyed straight away.
            WebView webView = new WebView(mContext);
            webView.clearCache(true);
            webView.destroy();
            // Passing the current time as the cutoff selects every entry under the app_webview
            // folder, which sits beside the cache directory, that was modified before this moment.
            clearCacheFolder(new File(mContext.getCacheDir().getParent() + "/app_webview"), System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively deletes the entries of dir whose lastModified is below the millisecond cutoff
     * passed as numDays, and returns how many deletions succeeded; a null dir or a plain file
     * returns 0.
     */
    private static int clearCacheFolder(final File dir, final long numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // listFiles returns null for an unreadable folder, and the NullPointerException
                // that follows is caught below, so the count gathered so far is returned.
                for (final File child : dir.listFiles()) {
                    // Subfolders are emptied first because File.delete fails on a non-empty
                    // directory; for example, a folder holding two old files adds 2 from the
                    // recursion, then 1 more if the folder itself deletes.
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }


    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        isFinish();
    }
}
