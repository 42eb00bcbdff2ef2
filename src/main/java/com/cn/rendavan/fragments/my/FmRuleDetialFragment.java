/*
 * Hosts a VestrewWebView on a lazily created layout and configures it in inUI. The settings turn
 * JavaScript on and zoom off, use the cache before the network, allow file access and automatic
 * image loading, and attach a plain WebChromeClient.
 */
package com.cn.rendavan.fragments.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseLazyFragment;
import com.cn.rendavan.views.VestrewWebView;

/**
 * Describe:     详细规则页
 * Project:     rendaVan
 */

public class FmRuleDetialFragment extends BaseLazyFragment {

    @BindView(R.id.vestrewWebView)
    VestrewWebView vestrewWebView;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_html);
        inUI();
    }

    private void inUI() {

        vestrewWebView.getSettings().setJavaScriptEnabled(true); //开启js
        vestrewWebView.getSettings().setSupportZoom(false);  //不支持缩放
        vestrewWebView.getSettings().supportMultipleWindows();  //多窗口
        vestrewWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//如果缓存存在，则直接使用缓存。否则则直接从网络加载数据.
        vestrewWebView.getSettings().setAllowFileAccess(true); //设置可以访问文件
        vestrewWebView.getSettings().setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        vestrewWebView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        vestrewWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); //滚动条在外侧覆盖显示
        // Lets page scripts ask for the device location.
        vestrewWebView.getSettings().setGeolocationEnabled(true);
        vestrewWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        vestrewWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A base WebChromeClient gives JavaScript dialogs, titles and progress the platform's
        // default handling.
        vestrewWebView.setWebChromeClient(new WebChromeClient());
        // The web view itself does not take focus.
        vestrewWebView.setFocusable(false);


    }

}
