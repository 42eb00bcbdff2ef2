/*
 * Pull-to-refresh header that reuses CustomGifHeader with no attributes and a fixed text colour.
 */
package com.cn.rendavan.refresh.view;

import android.content.Context;
import android.graphics.Color;

/**
 * AI 口语页面的下拉刷新头部：和 CustomGifHeader 相同，提示文字用 AI 页面的浅紫色。
 */
public class CustomAiGifHeader extends CustomGifHeader {

    public CustomAiGifHeader(Context context) {
        super(context, null, Color.parseColor("#7A5371"));
    }
}
