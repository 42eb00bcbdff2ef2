/*
 * Returns trimmed text from a TextView or a String, turning null into "" so callers can compare or
 * test isEmpty without null checks.
 */
package com.cn.rendavan.handlers;

import android.widget.TextView;

/**
 * 文本
 */
public class TextHandler {

    /**
     * 输入框/文本控件的内容（去掉首尾空白）
     */
    public static String getText(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * 字符串去掉首尾空白，null 变为空串
     */
    public static String getText(String text) {
        return text == null ? "" : text.trim();
    }
}
