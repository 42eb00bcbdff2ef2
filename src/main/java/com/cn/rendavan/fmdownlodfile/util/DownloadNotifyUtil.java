/*
 * Shows and removes one download-progress notification. getInstance lazily creates the single
 * instance, and its constructor sets up the shared builder and notification manager. On Android
 * 8.0 and later it also creates a low-importance channel without sound. showDownloadProgress
 * updates the builder and reposts it under a fixed id, so each call replaces the previous
 * notification, and hideDownloadProgress cancels it.
 */
package com.cn.rendavan.fmdownlodfile.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cn.rendavan.R;

public class DownloadNotifyUtil {

    private static DownloadNotifyUtil instance;
    private static NotificationCompat.Builder builder;
    private static NotificationManager notificationManager;

    private static final int notifyId = 20200701;

    public static DownloadNotifyUtil getInstance() {
        if (instance == null)
            instance = new DownloadNotifyUtil();
        return instance;
    }

    private DownloadNotifyUtil() {
        builder = new NotificationCompat.Builder(UiUtil.getContext(), UiUtil.getString(R.string.default_notification_channel_id));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0及以上需创建通知渠道
            CharSequence name = UiUtil.getString(R.string.default_notification_channel_id);
            String description = UiUtil.getString(R.string.default_notification_channel_name);
            notificationManager = UiUtil.getContext().getSystemService(NotificationManager.class);

            NotificationChannel channel = new NotificationChannel(UiUtil.getString(R.string.default_notification_channel_id), name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);
            // Silences the channel, matching setSound(null) on the builder below for older
            // versions.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) UiUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        builder.setContentTitle(UiUtil.getString(R.string.app_name))//标题
                .setContentText(UiUtil.getString(R.string.downloading))
                .setSound(null)
                .setSmallIcon(R.mipmap.ic_launcher)//设置小图标
                .setPriority(Notification.PRIORITY_LOW);
    }

    public void showDownloadProgress(int current, int total) {
        // total is the maximum and current the progress; for example, 2 of 5 shows a 40% bar with
        // the downloading text formatted with 2 and 5.
        builder.setProgress(total, current, false);

        // Also true for 0 and 0, which shows the complete text.
        if (current == total) {
            //全部下载完成
            builder.setContentText(UiUtil.getString(R.string.download_complete));
        } else {
            builder.setContentText(UiUtil.getString(R.string.downloading_with_name, current, total));
        }

        notificationManager.notify(notifyId, builder.build());
    }

    public void hideDownloadProgress() {
        // Removes the notification; the next showDownloadProgress call posts it again.
        notificationManager.cancel(notifyId);
    }
}
