/*
 * Shows a web page in a MyProgressWebview. onCreate reads the "title" and "URL" extras, puts the
 * title in the title bar and loads the URL only when it is not null. The back icon calls isFinish
 * from BaseActivity.
 */
package com.cn.rendavan.activitys.web;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseActivity;
import com.cn.rendavan.widget.MyProgressWebview;

/**
 * 网页内容页（协议、隐私声明、资讯内页等）：extras title 为标题，URL 为要打开的网址
 */
public class WebContentActivity extends BaseActivity {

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
     * Both values come from the launching intent and are null when the extra is missing.
     */
    String title, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("URL");
        // A null title leaves the title text empty.
        titleTitleText.setText(title);
        // Gives the web view focus, both in the normal way and in touch mode.
        webview.requestFocus(View.FOCUS_DOWN);
        webview.requestFocusFromTouch();
        // A missing URL leaves the page blank instead of failing.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @OnClick(R.id.title_backIcon)
    public void onViewClicked() {
        isFinish();
    }
}
