/*
 * Single-method callback that hands one boolean value back to the caller.
 */
package com.cn.rendavan.interfaces;

public interface CallbackForBoolean {

    void callback(boolean value);
}
