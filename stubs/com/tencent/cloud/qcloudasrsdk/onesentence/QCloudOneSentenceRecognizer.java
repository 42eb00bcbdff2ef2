/*
 * A stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): sends one
 * short recording to Tencent Cloud's recognition service and reports the text. The service is not
 * reachable here, so recognize answers as the real one does without a network: recognizeResult
 * with no result and the exception that stopped it, on the main thread, after recognize returns:
 * an IllegalArgumentException when the request has no audio data (checked before sending), else
 * an UnknownHostException (the service cannot be reached).
 */
package com.tencent.cloud.qcloudasrsdk.onesentence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

import java.net.UnknownHostException;

public class QCloudOneSentenceRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private QCloudOneSentenceRecognizerListener callback;

    public QCloudOneSentenceRecognizer(Context context, String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    public void recognize(QCloudOneSentenceRecognitionParams params) {
        final Exception error;
        if (params == null || (params.getSourceType() == QCloudSourceType.QCloudSourceTypeData
                && (params.getData() == null || params.getData().length == 0))) {
            error = new IllegalArgumentException("no audio data to recognize");
        } else {
            error = new UnknownHostException("the speech recognition service cannot be reached");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.recognizeResult(QCloudOneSentenceRecognizer.this, null, error);
                }
            }
        });
    }

    /** Releases the recognizer's audio service: answers still pending are dropped. */
    public void unBindAudioAudioService() {
        handler.removeCallbacksAndMessages(null);
    }
}
