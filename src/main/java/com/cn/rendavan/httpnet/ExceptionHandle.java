/*
 * Turns a failure from a Retrofit and RxJava call into an OkHttpException with a code and message
 * for IResponseListener.onFail. For HTTP errors it parses the error body as BaseSupBean JSON and
 * reuses the server's code and msg, except that four session codes open a LogoutTiShiDialog
 * instead. Other throwables are matched by exception type to fixed code and message constants. The
 * single static method keeps no state, though it reads the application context for the dialog.
 */
package com.cn.rendavan.httpnet;

import android.net.ParseException;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常处理
 */
public class ExceptionHandle {
    private static final String TIMEOUT_ERROR = "-1";
    private static final String TIMEOUTMSG = "网络拥挤~请稍后再试";
    private static final String JSON_ERROR = "-2";
    private static final String JSONMSG = "网络拥挤~请稍后再试~";
    private static final String NETWORK_ERROR = "-3";
    private static final String NETWORKMSG = "连接失败";
    private static final String OTHER_ERROR = "-4";
    private static final String OTHERMSG = "网络拥挤~请稍后再试";

    private static final int TOKEN_FAILURE = 0;
    private static final int ERRORLOGIN = 999;
    private static final int ERRORLOGINCODE = 403;

    /**
     * Maps a failure to an OkHttpException for the listener. Returns null for login-expiry codes
     * 10016 to 10019 once their prompt shows and when the error body can't be read.
     */
    public static OkHttpException handleException(Throwable e) {
        // Stays null only on the dialog path and when the error body can't be read; every other
        // branch assigns it.
        OkHttpException ex = null;

        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                // ResponseBody.string() reads the whole body and closes it, so the error body can
                // be consumed only once, here.
                String response = body.string();
                Gson gson = new GsonBuilder().serializeNulls().create();
                BaseSupBean baseSupEntity = null;
                try {
                    // A syntax failure is only logged, which leaves baseSupEntity null so the next
                    // check yields JSON_ERROR.
                    baseSupEntity = gson.fromJson(response, BaseSupBean.class);
                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                }
                // A body that parses but has no code, such as {"msg":"x"}, is also reported as
                // JSON_ERROR, not with the server's message.
                if (baseSupEntity == null || baseSupEntity.getCode() == null) {
                    ex = new OkHttpException(JSON_ERROR, JSONMSG);
                } else if (baseSupEntity.getCode().equals("10016") || baseSupEntity.getCode().equals("10017") || baseSupEntity.getCode().equals("10018") || baseSupEntity.getCode().equals("10019")) {
                    // 登录失效：弹出提示框，不返回异常
                    try {
                        // Uses the application context. When the dialog shows, ex stays null;
                        // when showing it fails, the error is logged and the code goes to the caller.
                        LogoutTiShiDialog dialog = new LogoutTiShiDialog(RendaVanApplication.getContext(), R.style.DialogTheme, baseSupEntity.getMsg());
                        // Keeps the prompt open when the user taps outside it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        ex = new OkHttpException(baseSupEntity.getCode(), baseSupEntity.getMsg());
                    }
                } else
                    ex = new OkHttpException(baseSupEntity.getCode(), baseSupEntity.getMsg());

            } catch (IOException e1) {
                e1.printStackTrace();
            }

        } else if (e instanceof SocketTimeoutException) {
            // Non-HTTP failures are matched by type in this order, and the first match wins.
            ex = new OkHttpException(TIMEOUT_ERROR, TIMEOUTMSG);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new OkHttpException(JSON_ERROR, JSONMSG);
        } else if (e instanceof ConnectException) {
            ex = new OkHttpException(NETWORK_ERROR, NETWORKMSG);
        } else if (e instanceof JsonSyntaxException) {
            ex = new OkHttpException(JSON_ERROR, JSONMSG);
        } else {
            // Any other throwable, including IOExceptions not matched above, falls back to
            // OTHER_ERROR.
            ex = new OkHttpException(OTHER_ERROR, OTHERMSG);
        }
        // Callers must allow for null, because the HTTP branch can leave ex unset.
        return ex;
    }
}
