/*
 * Keeps an ongoing, low-importance notification up while a playback screen is in the background,
 * and removes it on request. A caller binds through the static bindService, which puts the
 * caller's own component into the intent. onBind stores that component in playActivity, so start
 * can make a tap on the notification reopen that screen. The caller then drives the notification
 * through the returned PlayBinder: start posts or replaces it under one fixed id, and stop cancels
 * it. onDestroy also calls stop, so the notification is removed when the service is destroyed.
 */
package com.cn.rendavan.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * 视频后台播放服务：播放页退到后台继续播放时，显示一条常驻通知（点击回到播放页）；回到播放页时移除。
 * 播放页用 bindService 绑定，通过 PlayBinder 控制通知。
 */
public class PolyvBackgroundPlayService extends Service {
    private static final String CHANNEL_ID = "polyv_background_play";
    /**
     * Shared by start and stop; calling start again replaces the same notification instead of
     * adding a second one.
     */
    private static final int NOTIFICATION_ID = 20190;
    private static final String EXTRA_ACTIVITY = "activity";

    private final PlayBinder binder = new PlayBinder();
    /** 点击通知时打开的播放页 */
    private ComponentName playActivity;

    /** 绑定服务；context 为播放页，点击通知时回到它 */
    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, PolyvBackgroundPlayService.class);
        // The component is built from the caller's runtime class, so the tap target is whichever
        // activity did the binding.
        intent.putExtra(EXTRA_ACTIVITY, new ComponentName(context, context.getClass()));
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Set before the binder is handed out so start can read it; if the extra is absent it
        // stays null and start posts a notification with no tap action.
        playActivity = intent.getParcelableExtra(EXTRA_ACTIVITY);
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.stop();
        super.onDestroy();
    }

    public class PlayBinder extends Binder {

        /** 显示后台播放通知：title 标题，content 内容，icon 小图标 */
        public void start(String title, String content, int icon) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from API 26; creating a channel whose id already exists only
            // updates its name, so start can run this on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台播放", NotificationManager.IMPORTANCE_LOW));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(PolyvBackgroundPlayService.this, CHANNEL_ID)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setOngoing(true);
            if (playActivity != null) {
                Intent intent = new Intent().setComponent(playActivity)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                builder.setContentIntent(PendingIntent.getActivity(PolyvBackgroundPlayService.this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            nm.notify(NOTIFICATION_ID, builder.build());
        }

        /** 移除后台播放通知 */
        public void stop() {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(NOTIFICATION_ID);
            }
        }
    }
}
