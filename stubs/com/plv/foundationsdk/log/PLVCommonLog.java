/*
 * A stand-in for the Polyv foundation SDK (com.plv.foundationsdk): its log, written to
 * Android's log.
 */
package com.plv.foundationsdk.log;

import android.util.Log;

public class PLVCommonLog {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
