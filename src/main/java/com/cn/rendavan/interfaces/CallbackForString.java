/*
 * Single-method callback that hands one string value back to the caller.
 */
package com.cn.rendavan.interfaces;

public interface CallbackForString {

    void callback(String value);
}
