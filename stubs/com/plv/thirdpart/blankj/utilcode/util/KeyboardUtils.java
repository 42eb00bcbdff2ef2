/*
 * A stand-in for the keyboard helper the Polyv SDK bundles (com.plv.thirdpart.blankj.utilcode):
 * hides the soft keyboard through the real InputMethodManager.
 */
package com.plv.thirdpart.blankj.utilcode.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
