/*
 * Adapts an RxJava Observer to the app's IResponseListener and can show one loading dialog for the
 * life of a request. onSubscribe opens the dialog, and onNext, onError and onComplete each close
 * it before reporting. The dialog is held in a static field shared by all observers, so opening a
 * new one first closes any still showing, and cancelLogin can close it from anywhere.
 */
package com.cn.rendavan.httpnet;

import android.app.Activity;
import android.content.Context;

import com.cn.rendavan.R;
import com.cn.rendavan.dialog.HttpLoadDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果的观察者：成功交给 listener.onSuccess，失败经 ExceptionHandle 转成 OkHttpException 交给
 * listener.onFail（登录失效时 ExceptionHandle 自己弹框，不回调）。isShowDialog 为 true 时请求期间显示加载框。
 */
public class CallBackObserver<T> implements Observer<T> {

    /** 当前显示的加载框，cancelLogin() 用来关闭它 */
    private static HttpLoadDialog mLoadDialog;

    private final IResponseListener<T> mListener;
    private final Context mContext;
    private final boolean isShowDialog;

    public CallBackObserver(IResponseListener<T> listener, Context context) {
        this(listener, context, false);
    }

    public CallBackObserver(IResponseListener<T> listener, Context context, boolean isShowDialog) {
        this.mListener = listener;
        this.mContext = context;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog is shown only for an Activity that is not finishing, since it needs a live
        // window; otherwise the request runs without one.
        if (isShowDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            // Closes a dialog left by an earlier request, so at most one is held at a time.
            cancelLogin();
            mLoadDialog = new HttpLoadDialog(mContext, R.style.DialogTheme);
            mLoadDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        dismiss();
        if (mListener != null) {
            mListener.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismissing first means the dialog is gone before the listener runs, even if the listener
        // then throws.
        dismiss();
        e.printStackTrace();
        OkHttpException exception = ExceptionHandle.handleException(e);
        // When handleException returns null, neither onFail nor any other callback is made.
        if (exception != null && mListener != null) {
            mListener.onFail(exception);
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        // Observers created without a dialog leave the shared one alone, so a silent request
        // cannot close a dialog opened by another.
        if (isShowDialog) {
            cancelLogin();
        }
    }

    /**
     * 关闭加载框（页面销毁时调用）
     */
    public static void cancelLogin() {
        if (mLoadDialog != null) {
            try {
                if (mLoadDialog.isShowing()) {
                    mLoadDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss throws, so the next call starts with no dialog.
            mLoadDialog = null;
        }
    }
}
