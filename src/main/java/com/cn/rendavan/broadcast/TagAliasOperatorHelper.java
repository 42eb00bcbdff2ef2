/*
 * Receives the results of JPush tag, tag-check, alias and mobile-number operations and writes each
 * to the log, at info level when the error code is 0 and at error level with the code otherwise.
 * One lazily created shared instance serves all callers.
 */
package com.cn.rendavan.broadcast;

import android.content.Context;

import com.cn.rendavan.util.LogUtil;

import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送标签、别名、手机号设置结果的处理：记录成功或失败（错误码）
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized so two threads making the first call cannot create two instances.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("标签", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("标签查询", jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("别名", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("手机号", jPushMessage);
    }

    private void log(String what, JPushMessage message) {
        // Error code 0 is taken as success; any other value is logged together with the code.
        if (message.getErrorCode() == 0) {
            LogUtil.i(TAG, what + "设置成功：" + message);
        } else {
            LogUtil.e(TAG, what + "设置失败，错误码 " + message.getErrorCode() + "：" + message);
        }
    }
}
