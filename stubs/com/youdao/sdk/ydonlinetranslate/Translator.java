/*
 * A stand-in for the Youdao translation SDK (com.youdao.sdk): the online translator. Every lookup
 * is answered by Youdao's server, which is not reachable here, so the stand-in answers as the real
 * one does without a network: onError with HTTP_REQUEST_ERROR (INPUT_PARAM_ILLEGAL when the text is
 * empty, which fails before any request), on the main thread, after lookup returns.
 */
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

public class Translator {
    private final TranslateParameters parameters;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    public void lookup(String input, final String requestId, final TranslateListener listener) {
        final TranslateErrorCode code = TextUtils.isEmpty(input)
                ? TranslateErrorCode.INPUT_PARAM_ILLEGAL : TranslateErrorCode.HTTP_REQUEST_ERROR;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(code, requestId);
                }
            }
        });
    }
}
