/*
 * A stand-in for the Alibaba Cloud real-person identity verification SDK
 * (com.alibaba.security.realidentity): starts a face verification for the token the app's server
 * issued. The real one opens the camera and checks the person with Alibaba Cloud's verification
 * service; neither is available here, so the verification is never completed: the listener gets
 * AUDIT_NOT (not verified), on the main thread, after start returns, with code "-1" and a message
 * saying why (an empty token, or the service could not be reached). Only a test's own call
 * (passNextForTest) makes the next verification with a token report AUDIT_PASS.
 */
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RPVerify {

    private static boolean passNext;

    /** Test-only: the next verification with a token passes (no app code calls this). */
    public static void passNextForTest() {
        passNext = true;
    }

    public static void start(Context context, String token, final RPEventListener listener) {
        final String msg = TextUtils.isEmpty(token) ? "认证token为空" : "网络异常，实人认证未完成";
        final boolean pass = passNext && !TextUtils.isEmpty(token);
        passNext = passNext && !pass;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (pass) {
                        listener.onFinish(RPResult.AUDIT_PASS, "1", "认证通过");
                    } else {
                        listener.onFinish(RPResult.AUDIT_NOT, "-1", msg);
                    }
                }
            }
        });
    }
}
