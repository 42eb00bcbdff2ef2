/*
 * Holds a single Retrofit instance for the base URL from UrlHandle.getIndexAiUrl, built in a
 * static initializer with lenient Gson and an RxJava2 call adapter. createApi returns service
 * proxies bound to it. request sends an Observable only when the device is connected, subscribing
 * on the IO scheduler and observing on the main thread via CallBackObserver.
 */
package com.cn.rendavan.httpnet;

import android.content.Context;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.http.UrlHandle;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 base_url
 定义网络请求的baseUrl
 */
public class RetrofitClientAi {


    /**
     * The converter keeps the Gson object it was given at build time, so reassigning this field
     * later does not change parsing.
     */
    public static Gson gson;
    /**
     * Shared by every createApi call in this class, with a base URL that is read only once.
     */
    public static Retrofit mRetrofit;

    static {
        // Built once, when the class is first used, so RendaVanApplication must already have its
        // context and OkHttpClient. Lenient Gson tolerates loosely formed JSON.
        gson = new GsonBuilder().setLenient().create();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(UrlHandle.getIndexAiUrl(RendaVanApplication.getContext()))
                .client(RendaVanApplication.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 创建服务
     */
    public static IApiService createApi() {
        return mRetrofit.create(IApiService.class);
    }

    public static <T> T createApi(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }

    public static <T> void request(Context context, final Observable<T> observable, final IResponseListener<T> listener) {
        // If this check fails, the listener gets onFail on the caller's thread, and with a null
        // listener nothing is reported. Either way no subscription, and so no request, happens.
        if (!NetUtils.isConnected(RendaVanApplication.getContext())) {
            if (listener != null) {
                listener.onFail(new OkHttpException("-1", "网络不可用,请检查网络"));
            }
            return;
        }
        // subscribeOn puts the call on an IO thread; observeOn moves CallBackObserver's callbacks
        // to the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//线程调度
                .subscribe(new CallBackObserver<T>(listener, context));//订阅
    }


    /**
     * 发送请求（公共）
     */
    public static <T> void request(Context context, final Observable<T> observable, final IResponseListener<T> listener, boolean isShowDialog) {
        // Same offline path as the three-argument request; isShowDialog is only forwarded to
        // CallBackObserver.
        if (!NetUtils.isConnected(RendaVanApplication.getContext())) {
            if (listener != null) {
                listener.onFail(new OkHttpException("-1", "网络不可用,请检查网络"));
            }
            return;
        }
        observable.subscribeOn(Schedulers.io())// 线程调度
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallBackObserver<T>(listener, context, isShowDialog));
    }
}
