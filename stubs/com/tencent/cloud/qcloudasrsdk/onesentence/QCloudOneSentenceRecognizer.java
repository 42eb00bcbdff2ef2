/*
 * A stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): sends one
 * short recording to Tencent Cloud's recognition service and reports the text. The service is not
 * reachable here, so recognize answers, on the main thread after recognize returns, with a plain
 * text made from the recording it was handed (the size of its sound; an empty Result for a recording
 * with no sound), in the service's JSON answer
 * {"Response":{"RequestId","Result","AudioDuration","WordSize"}}; with an IllegalArgumentException
 * and no result when the request has no audio data.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.onesentence.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

import java.util.UUID;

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
        final String result;
        if (params == null || (params.getSourceType() == QCloudSourceType.QCloudSourceTypeData
                && (params.getData() == null || params.getData().length == 0))) {
            error = new IllegalArgumentException("no audio data to recognize");
            result = null;
        } else {
            error = null;
            byte[] data = params.getData();
            int bytes = data == null ? 0 : data.length;
            if (bytes >= 44 && new String(data, 0, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("RIFF")) {
                bytes -= 44;   // the sound after a WAV file's header
            }
            String text = bytes == 0 ? "" : "I said " + bytes + " bytes";
            result = "{\"Response\":{\"RequestId\":\"" + UUID.randomUUID() + "\",\"Result\":\"" + text
                    + "\",\"AudioDuration\":" + bytes / 32 + ",\"WordSize\":0}}";
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.recognizeResult(QCloudOneSentenceRecognizer.this, result, error);
                }
            }
        });
    }

    /** Releases the recognizer's audio service: answers still pending are dropped. */
    public void unBindAudioAudioService() {
        handler.removeCallbacksAndMessages(null);
    }
}
