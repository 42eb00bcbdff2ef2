/*
 * Shows a titled web view screen for one of three task kinds and lets the user open a task dialog
 * from it. onCreate inflates the layout, binds the views and calls initUI, which reads the
 * intent's "type" and "giftpackid" extras, picks the title and configures the web view. The type
 * field is shared state: initUI sets the title from it, the task dialog is built with it, and
 * setGetTask, which the dialog calls back, uses it to choose which task-list activity to open.
 */
package com.cn.rendavan.activitys.fm.newUI;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.Bean.GoGiftpacksApplyBean;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.dialog.DialogGetTheTask;
import com.cn.rendavan.handlers.PassagewayHandler;
import com.cn.rendavan.views.VestrewWebView;

public class FmHtmlActivity extends BaseActivity implements DialogGetTheTask.setShoreListener {


    @BindView(R.id.title_backIcon)
    ImageView titleBackIcon;
    @BindView(R.id.title_titleText)
    TextView titleTitleText;
    @BindView(R.id.title_toolButton)
    TextView titleToolButton;
    @BindView(R.id.title_toolIcon)
    ImageView titleToolIcon;
    @BindView(R.id.vestrewWebView)
    VestrewWebView vestrewWebView;
    @BindView(R.id.tTip)
    TextView tTip;
    String title;
    String applystatus;
    String giftpackid;
    /**
     * Starts at 1, but initUI overwrites it with the intent extra, whose fallback is 0. With 0 or
     * any value outside 1 to 3, no title is set and setGetTask opens nothing.
     */
    int type = 1;

    String customerid;
    CountDownTimer timer;
    GoGiftpacksApplyBean goGiftpacksApplyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_html);
        // Binding must come before initUI, because initUI writes to the bound title and web view
        // fields.
        ButterKnife.bind(this);
        initUI();
    }


    private void initUI() {
        type = getIntent().getIntExtra("type", 0);
        giftpackid = getIntent().getStringExtra("giftpackid");
        // Only types 1, 2 and 3 change the title; any other value leaves whatever text the layout
        // supplies.
        switch (type) {
            case 1:
                titleTitleText.setText("FM字幕制作");
                break;
            case 2:
                titleTitleText.setText("FM翻译制作");
                break;
            case 3:
                titleTitleText.setText("FM圈子任务");
                break;
        }

        vestrewWebView.getSettings().setJavaScriptEnabled(true);
        vestrewWebView.getSettings().setSupportZoom(false);
        vestrewWebView.getSettings().supportMultipleWindows();

        // Cached content is used whenever it exists, even if expired, and the network is used only
        // when nothing is cached.
        vestrewWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        vestrewWebView.getSettings().setAllowFileAccess(true);
        vestrewWebView.getSettings().setNeedInitialFocus(true);
        vestrewWebView.getSettings().setLoadsImagesAutomatically(true);
        vestrewWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        vestrewWebView.getSettings().setGeolocationEnabled(true);
        vestrewWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        vestrewWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Installs a plain WebChromeClient in place of the web view's default of having none.
        vestrewWebView.setWebChromeClient(new WebChromeClient());
        vestrewWebView.setFocusable(false);

    }

    @OnClick({R.id.title_backIcon, R.id.tvTask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backIcon:
                onFinishActivity();
                break;
            case R.id.tvTask:
                // The dialog gets the current type and this activity as its listener, so
                // confirming it comes back through setGetTask.
                DialogGetTheTask dialog = new DialogGetTheTask(this, type);
                dialog.setStyle(R.style.ActionSheetDialogStyle);
                dialog.setShoreListener(this);
                dialog.show();
                break;
        }
    }


    /**
     * Callback from DialogGetTheTask. It maps type 1, 2 and 3 to FmSubtitleTaskListActivity,
     * FmTranslateTaskListActivity and FmPostTaskListActivity in that order.
     */
    @Override
    public void setGetTask() {
        switch (type) {
            case 1:
                PassagewayHandler.jumpActivity(this, FmSubtitleTaskListActivity.class);
                break;
            case 2:
                PassagewayHandler.jumpActivity(this, FmTranslateTaskListActivity.class);
                break;
            case 3:
                PassagewayHandler.jumpActivity(this, FmPostTaskListActivity.class);
                break;
        }
    }


}
