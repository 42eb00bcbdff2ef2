/*
 * Turns an HTML fragment into a full page string: strips width and height attributes from img
 * tags, then wraps the result with viewport and CSS.
 */
package com.cn.rendavan.widget;

/**
 * 把后台返回的 HTML 正文整理成适合手机 WebView 显示的页面：加上 viewport，
 * 图片宽度不超过屏幕、高度按比例，长单词和链接自动换行。
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        // Null becomes an empty body, so the result is still a page shell.
        String body = htmltext == null ? "" : htmltext;
        // 去掉图片上写死的宽高，交给下面的样式按屏宽缩放
        String before;
        // Each pass removes only one attribute per tag, because a match consumes the tag start; a
        // tag with both width and height needs two passes.
        do {
            before = body;
            body = body.replaceAll("(?i)(<img[^>]*?)\\s(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", "$1");
        } while (!body.equals(before));
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;} body{word-wrap:break-word;word-break:break-all;}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
