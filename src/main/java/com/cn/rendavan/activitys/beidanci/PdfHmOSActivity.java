/*
 * Shows a document in a WebView by loading the bundled page index.html with the intent's "url"
 * extra appended as its query string, and puts the "name" extra in the title bar. onCreate binds
 * views, lets the screen rotate with the sensor, configures and loads the WebView, then shows a
 * loading dialog and starts a 4-second countdown whose finish dismisses that dialog. When
 * orientation changes reach onConfigurationChanged, landscape hides the included title view and
 * system bars, and portrait restores them. onDestroy destroys the WebView and stops the timer and
 * dialog.
 */
package com.cn.rendavan.activitys.beidanci;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.dialog.LoadwebDialog;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.StatusBarUtil;

public class PdfHmOSActivity extends AppCompatActivity {

    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.include_view)
    View include_view;
    @BindView(R.id.pdfwebview)
    WebView mWebView;
    @BindView(R.id.plauout)
    LinearLayout plauout;

    /**
     * Created lazily by setTime and reused if setTime runs again.
     */
    private CountTimer timer = null;
    private LoadwebDialog mDialog;

    /**
     * Set from the "url" extra; when that extra is absent, getStringExtra gives null and the query
     * becomes the text "null".
     */
    private String Url = "";

    private String name;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 检查屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.e("如果是横屏了，在这里设置横屏的UI");
            // Both branches check include_view so a configuration change that arrives while views
            // are unbound does nothing.
            if(include_view!=null){
                include_view.setVisibility(View.GONE);
                // Landscape gives the document the whole screen: the title view is gone and the
                // system bars are hidden too.
                hideNav();

            }
        } else {
            LogUtil.e("否则，在这里设置竖屏的UI");
            if(include_view!=null){
                include_view.setVisibility(View.VISIBLE);
                // Portrait brings the title view back and resets the status bar styling that
                // hideNav replaced.
                StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
                com.jaeger.library.StatusBarUtil.setLightMode(this);

            }
        }
        super.onConfigurationChanged(newConfig);
    }
    /**
     * 隐藏底部虚拟按键
     */
    public void hideNav() {
        // Below API level 16 nothing is hidden; from 21 the navigation bar is hidden as well and
        // stays hidden (sticky immersive), while 16 to 20 get only the fullscreen flag.
        if (Build.VERSION.SDK_INT >= 16) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            } else {
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_webview);
        ButterKnife.bind(this);
        // 屏幕方向跟随传感器旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        initView();
        mDialog = new LoadwebDialog(this, R.style.DialogTheme);
        if (mDialog != null) {
            mDialog.show();
        }
        //定时器
        setTime();
    }

    /**
     * 定时隐藏
     */
    private void setTime() {
        if (timer == null) {
            // 4000 ms in total with 1000 ms ticks; onTick is empty, so only the finish after about
            // 4 seconds has an effect.
            timer = new CountTimer(4 * 1000, 1000);
        }
        timer.start();
    }

    private void initView() {
        Url = getIntent().getStringExtra("url");
        LogUtil.e("sssssssssseereewrewrwdsadasdsa"+"initActivity", ">>>" + Url);
        name=getIntent().getStringExtra("name");
        // The empty-string prefix turns a missing name into the visible text "null" rather than
        // passing null to setText.
        titleTitleText.setText(""+name);

        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for the bundled index.html page to render the document.
        settings.setJavaScriptEnabled(true);//如果网页有javascript代码需要设置如果没有可以不设置
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setSupportZoom(true);//支持缩放
        // The asset page runs from a file URL, so these let it read other file URLs and content
        // from other origins, such as the address passed in its query.
        settings.setAllowFileAccessFromFileURLs(true);

        settings.setAllowUniversalAccessFromFileURLs(true);
        // The page is laid out at its own viewport width and then zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);//设置出现缩放工具
        settings.setDisplayZoomControls(false);//不显示缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading starts only after all settings are applied, because they affect how the page is
        // loaded.
        preView(Url);


    }

    /**
     * 加载pdf文件
     *
     * @param file
     */
    private void preView(String file) {
        String path = "index.html";
        String cUrl = "file:///android_asset/" + path + "?" + file;
        mWebView.loadUrl(cUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The cache and form data are cleared before destroy, because a destroyed WebView must not
        // be used again; the field is then nulled.
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.destroy();

        mWebView = null;
        // Cancelling stops onFinish from dismissing a dialog after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    /**
     * An inner class, so onFinish can reach the activity's mDialog; each tick does nothing.
     */
    class CountTimer extends CountDownTimer {

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
