/*
 * A stand-in for the Alibaba Cloud real-person identity verification SDK
 * (com.alibaba.security.realidentity): the callback of a verification, called on the main thread.
 */
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
