package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示后台返回的 HTML 正文（课程介绍、规则、文章等）的 WebView：
 * loadData(baseUrl, 正文) 把正文包成完整页面（图片宽度不超过屏幕、高度按比例），再按 baseUrl 加载。
 */
public class VestrewWebView extends WebView {

    public VestrewWebView(Context context) {
        super(context);
        init();
    }

    public VestrewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VestrewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("utf-8");
    }

    /**
     * 加载 HTML 正文，图片宽度不超过屏幕
     *
     * @param baseUrl 正文里相对地址的基准地址
     * @param body    HTML 正文
     */
    public void loadData(String baseUrl, String body) {
        loadData(baseUrl, body, 1);
    }

    /**
     * 加载 HTML 正文
     *
     * @param baseUrl  正文里相对地址的基准地址
     * @param body     HTML 正文
     * @param fitWidth 1 时图片宽度不超过屏幕、高度按比例；其它值图片按原大小
     */
    public void loadData(String baseUrl, String body, int fitWidth) {
        String imageStyle = fitWidth == 1 ? "img{max-width:100%;height:auto;}" : "";
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>" + imageStyle + " body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }
}
