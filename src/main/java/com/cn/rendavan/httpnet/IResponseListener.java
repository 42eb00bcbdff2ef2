/*
 * Callback contract: onSuccess receives a result of type T, and onFail receives an
 * OkHttpException.
 */
package com.cn.rendavan.httpnet;

public interface IResponseListener<T> {

    void onSuccess(T t);

    void onFail(OkHttpException error);
}
