// Stand-in for xUtils 2 (com.lidroid.xutils): HttpUtils.send, which posts the RequestParams (form fields,
// or multipart/form-data with the files) to the url over okhttp3, off the main thread, and reports
// onStart / onLoading / onSuccess(ResponseInfo with the body text) / onFailure on the main thread.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpSender;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpUtils {

    /** 连接与读写超时（毫秒） */
    private static final long DEFAULT_TIMEOUT = 15 * 1000;

    private final HttpSender sender = new HttpSender(DEFAULT_TIMEOUT);

    public HttpUtils() {
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         RequestCallBack<T> callBack) {
        sender.send(method.name(), url, params, callBack);
    }
}
