/*
 * A stand-in for the SkEgn speech-scoring SDK (com.stkouyu): the callback of engine start-up,
 * called on the main thread.
 */
package com.stkouyu.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed();
}
