/*
 * Resolves a color resource id to an ARGB int through ContextCompat, which also works before API
 * 23.
 */
package com.cn.rendavan.handlers;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 颜色
 */
public class ColorHandle {

    /**
     * @param id 颜色资源 id
     */
    public static int getColorForID(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
