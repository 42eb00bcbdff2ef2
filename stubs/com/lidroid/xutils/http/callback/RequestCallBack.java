// Stand-in for xUtils 2 (com.lidroid.xutils): RequestCallBack, what HttpUtils.send reports to, on the main
// thread: onStart before sending, onLoading while the body is uploaded, then onSuccess or onFailure.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public RequestCallBack() {
    }

    public void onStart() {
    }

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
