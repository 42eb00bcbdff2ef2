/*
 * A stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): the
 * recognizer's callback, called on the main thread.
 */
package com.tencent.cloud.qcloudasrsdk.onesentence;

public interface QCloudOneSentenceRecognizerListener {
    /** result: the service's JSON answer, or null with the exception that stopped recognition. */
    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception exception);

    void didStartRecord();

    void didStopRecord();
}
