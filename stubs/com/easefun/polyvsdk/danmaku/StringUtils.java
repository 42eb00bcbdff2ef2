/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the string helper of its danmaku
 * package, which the app uses as a general helper.
 */
package com.easefun.polyvsdk.danmaku;

public class StringUtils {

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
