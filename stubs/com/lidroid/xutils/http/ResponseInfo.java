// Stand-in for xUtils 2 (com.lidroid.xutils): ResponseInfo, the answer handed to
// RequestCallBack.onSuccess; result holds the response body.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    ResponseInfo(T result) {
        this.result = result;
    }
}
