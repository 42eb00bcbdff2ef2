/*
 * Hands out one lazily created, shared xUtils HttpUtils, plus a fresh RequestParams for each
 * request.
 */
package com.cn.rendavan.http;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * xUtils 上传（multipart）用的 HttpUtils 与请求参数
 */
public class HttpUtilsBox {

    /**
     * Created on the first getHttpUtil call; synchronized keeps two concurrent first calls from
     * making two instances.
     */
    private static HttpUtils httpUtils;

    /** 共用的 HttpUtils */
    public static synchronized HttpUtils getHttpUtil() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    /** 新的请求参数，调用方再加 encode_mcaesdata 和文件 */
    public static RequestParams getRequestParams(Context context) {
        // Each call returns a new empty parameter set, so values never carry over between
        // requests.
        return new RequestParams();
    }
}
