/*
 * Turns a resource address into a full URL.
 */
package com.cn.rendavan.fmdownlodfile.util;

import android.text.TextUtils;

import com.cn.rendavan.http.UrlHandle;

/**
 * 资源地址：接口给的文件地址可能是相对服务器根目录的路径，这里补成完整地址。
 */
public class ImageLoader {

    /** 已带协议（http://、https:// 等）的地址原样返回，相对路径拼上服务器根地址 */
    public static String getResourceUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String trimmed = url.trim();
        if (trimmed.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            return trimmed;
        }
        String top = UrlHandle.getHttpUrlTop(UiUtil.getContext());
        // A slash is added only when it is missing, so "img/a.png" and "/img/a.png" both become
        // top + "/img/a.png".
        return trimmed.startsWith("/") ? top + trimmed : top + "/" + trimmed;
    }
}
