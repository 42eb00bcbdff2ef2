/*
 * A stand-in for the Polyv foundation SDK (com.pelrinex.foundationsdk): its log, written to
 * Android's log.
 */
package com.pelrinex.foundationsdk.log;

import android.util.Log;

public class PLVCommonLog {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
