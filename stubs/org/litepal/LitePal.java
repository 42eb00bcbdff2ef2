// Stand-in for LitePal 1.x (org.litepal): LitePal.initialize, which gives DataSupport the application
// context whose SQLite database ("litepal.db") holds the models.
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context sContext;

    private LitePal() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** 已初始化时返回 initialize 给的 Context；否则取当前进程的 Application */
    public static Context getContext() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sContext = (Context) app;
                }
            } catch (ReflectiveOperationException ignored) {
                // 取不到时下面报错
            }
        }
        if (sContext == null) {
            throw new IllegalStateException("LitePal is not initialized: call LitePal.initialize(context) "
                    + "in Application.onCreate");
        }
        return sContext;
    }
}
