/*
 * A stand-in for the SkEgn speech-scoring SDK (com.stkouyu): the callback of playing back the last
 * recording, called on the main thread.
 */
package com.stkouyu.listener;

public interface OnPlayerListener {
    void onPlayStart();

    void onPlayStartFail(String error);

    void onPlayEnd();
}
