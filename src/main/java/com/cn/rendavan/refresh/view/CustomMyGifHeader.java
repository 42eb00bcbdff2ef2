/*
 * Pull-to-refresh header that reuses CustomGifHeader with no attributes and white hint and time
 * text.
 */
package com.cn.rendavan.refresh.view;

import android.content.Context;
import android.graphics.Color;

/**
 * 单词首页的下拉刷新头部：和 CustomGifHeader 相同，提示文字为白色（头部在彩色背景上）。
 */
public class CustomMyGifHeader extends CustomGifHeader {

    public CustomMyGifHeader(Context context) {
        super(context, null, Color.WHITE);
    }
}
