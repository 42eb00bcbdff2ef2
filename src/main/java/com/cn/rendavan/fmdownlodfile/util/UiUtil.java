/*
 * Gives app-wide UI helpers through the application Context, plus two static executors. A Handler
 * on the main looper runs UI work, and a cached thread pool runs background work. Both are created
 * when the class loads, so they can be used from any thread.
 */
package com.cn.rendavan.fmdownlodfile.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.cn.rendavan.RendaVanApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 界面相关的小工具：应用 Context、资源取值、dp 换算、屏幕宽度，
 * 以及把任务切到主线程（post）或后台线程（postThread）执行。
 */
public class UiUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A cached pool reuses idle threads and creates new ones without a fixed limit, so each
     * postThread task starts without waiting in a queue.
     */
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    public static Context getContext() {
        return RendaVanApplication.getContext();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return getContext().getString(stringRes);
    }

    /** 带格式参数的字符串，如 "%1$d/%2$d" */
    public static String getString(int stringRes, Object... formatArgs) {
        return getContext().getString(stringRes, formatArgs);
    }

    public static int dip2px(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** 在主线程执行 */
    public static void post(Runnable runnable) {
        // The task is queued even when called on the main thread, so it runs after the current
        // message finishes.
        MAIN_HANDLER.post(runnable);
    }

    /** 在后台线程执行 */
    public static void postThread(Runnable runnable) {
        THREAD_POOL.execute(runnable);
    }
}
