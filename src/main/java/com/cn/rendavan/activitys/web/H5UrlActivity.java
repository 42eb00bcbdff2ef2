/*
 * Shows a web page whose address and title come from the launching Intent, after wiping WebView
 * cookies, the WebView cache and old files in the app's app_webview directory. onCreate binds the
 * views, sets the title and runs clearCache before loadUrl, so the page starts without stored
 * cookies. clearCache hands the directory and the current time to clearCacheFolder, which walks it
 * depth first and deletes every entry last modified before that moment.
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

/**
 * 链接H5
 */
public class H5UrlActivity extends BaseActivity {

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
    /**
     * Both come from the Intent extras "title" and "url"; either is null when its extra is absent.
     */
    String title, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");

        url = getIntent().getStringExtra("url");
        titleTitleText.setText(title);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.requestFocusFromTouch();

        // Runs before loadUrl so the load does not reuse cookies or cached responses from earlier
        // sessions.
        clearCache(H5UrlActivity.this);

        webview.loadUrl(url);
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        isFinish();
    }

    /**
     * 清除缓存（原生的和H5的都清，没区分）
     *
     * @param context
     */
    public static void clearCache(Context context) {
        // Any exception is printed and swallowed, so a failed clean-up still lets onCreate go on
        // to load the page.
        try {
            // API 21 and later remove cookies asynchronously with no callback; older releases need
            // a CookieSyncManager created before its getInstance works, and sync writes the
            // removal out.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().removeAllCookies(null);
            } else {
                CookieSyncManager.createInstance(context);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            // A throwaway WebView exists only to reach clearCache(true), which also removes disk
            // files, and is destroyed right away.
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
            // getCacheDir().getParent() is the app's data directory, so this is the app_webview
            // folder beside cache.
            File file = new File(context.getCacheDir().getParent() + "/app_webview");
            long currentTime = System.currentTimeMillis();
            clearCacheFolder(file, currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param dir 缓存文件存放的文件夹对象路径
     * @param numDays 最后一次修改时间与该时间做比较,判断是否删除该次修改的文件.作用就是保证此次修改
     *            前出现过的文件(即旧文件),删除掉. 未返回的则是认为在此之后未修改但一直在使用的文件
     */
    private static int clearCacheFolder(File dir, long numDays) {
        // The second argument is an epoch time in milliseconds, not a day count; with the caller's
        // current time, an entry is kept only if it was modified in that same millisecond or
        // later.
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // If listFiles returns null the loop throws; the catch prints it and the count
                // gathered so far is returned.
                for (File child : dir.listFiles()) {
                    // Children go first because File.delete fails on a non-empty directory; once
                    // emptied, the directory itself can be removed below.
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
}
