/*
 * A stand-in for the toast helper the Polyv SDK bundles (com.plv.thirdpart.blankj.utilcode):
 * shows a real short Toast with the running application's context, on the main thread.
 */
package com.plv.thirdpart.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(final CharSequence text) {
        final Context context = app();
        if (context == null || text == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Each call makes a new Toast and leaves earlier ones queued, while the blankj
                // helper cancels the toast it showed before.
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showShort(int resId) {
        Context context = app();
        if (context != null) {
            showShort(context.getText(resId));
        }
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static Context app() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
