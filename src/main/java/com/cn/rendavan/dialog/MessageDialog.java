/*
 * Holds only the callback interface that runs after a message dialog closes.
 */
package com.cn.rendavan.dialog;

/**
 * 提示框的回调：User.isLoginAndShowMessage 在登录提示关闭后调用
 */
public class MessageDialog {

    /**
     * 提示关闭后的回调
     */
    public interface CallBackListener {
        void callback();
    }
}
