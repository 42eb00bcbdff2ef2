/*
 * Keeps the app running as a foreground service. On creation it builds an ongoing notification and
 * promotes itself with startForeground. onStartCommand returns START_STICKY so the system
 * recreates the service after killing it. Binding is not supported, and tapping the notification
 * opens MainActivity.
 */
package com.cn.rendavan.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.util.CommonUtils;

public class LongRunningService extends Service {

    /**
     * startForeground rejects an id of 0, so this must stay nonzero.
     */
    public static final int NOTICE_ID = 100;

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is offered, so clients can start this service but not bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTICE_ID,getNotification());
    }

    private Notification getNotification() {

        NotificationManager notificationMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        Notification.Builder builder = new Notification.Builder(this);

        // From Android O a notification without a registered channel is not shown, so the channel
        // is created and attached first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("sample", "固定通知", NotificationManager.IMPORTANCE_HIGH);
            notificationMgr.createNotificationChannel(channel);
            builder.setChannelId("sample");
        }

        Intent it = new Intent(this, MainActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent and
        // refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, it,
                PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setSmallIcon(R.mipmap.ic_launcher)
                // 设置状态栏内的小图标
                .setContentTitle(CommonUtils.getAppVersionName(this)
                        + "实时派单中")
                .setContentText("若该通知消失请重启APP!")
                .setWhen(System.currentTimeMillis())
                // 设置通知的发生时间
                .setContentIntent(pendingIntent);


        Notification notification = builder.build(); // 获取构建好的Notification
        // Plain assignment overwrites every flag the builder set, leaving only FLAG_ONGOING_EVENT.
        notification.flags = Notification.FLAG_ONGOING_EVENT; // 设置为持续进行的通知
        return notification;

    }
}
