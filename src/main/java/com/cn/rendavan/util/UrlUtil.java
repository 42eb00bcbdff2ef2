/*
 * Extracts one decoded query parameter from a URL string; a null URL or a missing key gives an
 * empty string.
 */
package com.cn.rendavan.util;

import android.net.Uri;

/**
 * 链接
 */
public class UrlUtil {

    /**
     * 链接中查询参数 key 的值；没有时返回 ""
     */
    public static String getParamsByKey(String url, String key) {
        if (url == null) {
            return "";
        }
        String value = Uri.parse(url).getQueryParameter(key);
        return value == null ? "" : value;
    }
}
