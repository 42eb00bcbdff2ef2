/*
 * Screen helpers for the player page. Orientation checks read the current configuration. The 16:9
 * height is computed once into a shared static field. A picture-in-picture task is removed when
 * its small window is closed.
 */
package com.cn.rendavan.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 播放页的屏幕工具：横竖屏判断、16:9 播放区域高度、画中画任务的移除。
 */
public class PolyvScreenUtils {
    /** 按竖屏宽度算出的 16:9 播放区域高度（像素），由 generateHeight16_9 计算 */
    public static int height16_9;

    /** 按竖屏时的屏幕宽度计算 16:9 的播放区域高度，存入 height16_9 */
    public static void generateHeight16_9(Context context) {
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        // The shorter side is used, so the result is the same in either orientation. Example:
        // 1080×1920 gives 1080 / 1.777… = 607.5, and ceil makes it 608.
        height16_9 = (int) Math.ceil(Math.min(w, h) / (16f / 9));
    }

    public static boolean isLandscape(FragmentActivity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 画中画小窗被关闭时（isInPictureInPictureMode 为 true 时 onStop），移除小窗所在的任务，
     * 避免最近任务里留下空的播放页。className 为播放页的类名。
     */
    public static void removePIPSingleInstanceTask(Context context, String className, boolean isInPictureInPictureMode) {
        // getAppTasks needs API 21, so older systems, and any call made outside
        // picture-in-picture, return early.
        if (!isInPictureInPictureMode || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for (ActivityManager.AppTask task : tasks) {
            // TaskInfo.topActivity exists only from API 23. Before that, a task can match only by
            // its base activity.
            ComponentName top = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? task.getTaskInfo().topActivity : null;
            ComponentName base = task.getTaskInfo().baseActivity;
            // Only the first task whose top or base activity has this class name is finished and
            // removed from recents; the loop then stops.
            if ((top != null && className.equals(top.getClassName())) || (base != null && className.equals(base.getClassName()))) {
                task.finishAndRemoveTask();
                return;
            }
        }
    }
}
