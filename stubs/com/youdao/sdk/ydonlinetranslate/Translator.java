/*
 * A stand-in for the Youdao translation SDK (com.youdao.sdk): the online translator. Youdao's server
 * is not reachable here, so a lookup is answered on the main thread, after lookup returns, with a
 * plain result made from the text asked: the text itself as its translation and a speak URL on the
 * app's own server (the address that the system property rendavan.server names, where the backend
 * stand-in serves /static/speak.wav as a placeholder sound). onError with INPUT_PARAM_ILLEGAL when the
 * text is empty, HTTP_REQUEST_ERROR when no server is named.
 */
package com.youdao.sdk.ydonlinetranslate;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.Collections;

public class Translator {
    private final TranslateParameters parameters;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    public void lookup(final String input, final String requestId, final TranslateListener listener) {
        final String server = System.getProperty("rendavan.server");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(input)) {
                    listener.onError(TranslateErrorCode.INPUT_PARAM_ILLEGAL, requestId);
                } else if (TextUtils.isEmpty(server)) {
                    listener.onError(TranslateErrorCode.HTTP_REQUEST_ERROR, requestId);
                } else {
                    String speakUrl = server.replaceAll("/+$", "") + "/static/speak.wav?q=" + Uri.encode(input);
                    listener.onResult(new Translate(Collections.singletonList(input),
                            Collections.singletonList(input), speakUrl), input, requestId);
                }
            }
        });
    }
}
