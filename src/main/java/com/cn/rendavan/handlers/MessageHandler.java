/*
 * Toast helpers that all go through showToast, which silently skips a null context or a null or
 * empty message. A response whose msg is missing or JSON null therefore shows nothing.
 */
package com.cn.rendavan.handlers;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

/**
 * 提示信息
 */
public class MessageHandler {

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示接口返回里的 msg
     */
    public static void showException(FragmentActivity activity, JSONObject json) {
        showToast(activity, JsonHandle.getString(json, "msg"));
    }

    /**
     * 请求失败（网络不可用、服务器无响应）
     */
    public static void showFailure(ContextWrapper context) {
        showToast(context, "网络连接失败，请检查网络后重试");
    }
}
