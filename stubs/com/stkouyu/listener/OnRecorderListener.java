/*
 * A stand-in for the SkEgn speech-scoring SDK (com.stkouyu): the callback of a recording and its
 * scoring, called on the main thread: onStart, then onRecording / onTick while recording, then
 * onRecordEnd and onScore (a JSON text); onStartRecordFail when recording cannot start.
 */
package com.stkouyu.listener;

public interface OnRecorderListener {
    void onStart();

    /** recordTime in ms, volume 0..100. */
    void onTick(long recordTime, double volume);

    void onPause();

    void onStartRecordFail(String error);

    void onRecordEnd();

    /** time in ms, volume 0..100. */
    void onRecording(int time, int volume);

    void onScore(String json);
}
