package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 打卡网页用的 WebView：就是 JsBridge 的 BridgeWebView，页面和 App 之间用
 * registerHandler / callHandler 互相调用。
 */
public class CustomWebView extends BridgeWebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
