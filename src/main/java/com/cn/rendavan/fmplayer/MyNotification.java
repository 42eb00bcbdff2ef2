/*
 * Shows a custom notification built from a RemoteViews layout holding a name, a speed, a size
 * progress and a play/pause button. initAndNotify must run first: it sets notificationManager,
 * notification and contentView, and it registers the ButtonBroadcastReceiver that cancel later
 * unregisters. A tap on the button sends ACTION_BUTTON with ButtonId 1. The receiver then calls
 * onDownLoadBtnClick, which checks MusicServer.musicUtil's player, sends a pause or start command
 * to MusicServer, swaps the icon and reposts under the same ID.
 */
package com.cn.rendavan.fmplayer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.cn.rendavan.R;
import com.cn.rendavan.services.MusicServer;

public class MyNotification {

    private static final String TAG = "ProgressNotification";
    public ButtonBroadcastReceiver receiver;
    /**
     * The IntentFilter and the click PendingIntent must both use this same action string, or taps
     * never reach the receiver.
     */
    public static final String ACTION_BUTTON = "com.notification.intent.action.ButtonClick";
    public static final String INTENT_BUTTONID_TAG = "ButtonId";
    /**
     * 按钮控制栏歌曲暂停ID
     **/
    public static final int BUTTON_PALY_ID = 1;
    /**
     * 当前是否处于播放状态
     **/
    public boolean isPlay = false;
    /**
     * 唯一的通知ID
     */
    private final int NOTIFICATION_ID = 2561;

    /**
     * PendingIntent的请求码
     */
    private final int REQUEST_CODE = 2817;

    private NotificationManager notificationManager;
    private Notification notification;
    private Context context;
    private RemoteViews contentView;

    public MyNotification(Context context) {
        this.context = context;
    }

    /**
     * 初始化通知，同时显示通知
     */
    public void initAndNotify(String appName, String speed, String total, String size) {
        // 1.获取通知管理器
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 2.初始化通知Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // A notification needs a small icon before the system will post it.
        builder.setSmallIcon(R.mipmap.ic_launcher);
        notification = builder.build();
        // 3.初始化显示的View
        contentView = new RemoteViews(context.getPackageName(),
                R.layout.progress_bar_layout);
        // 4.绑定数据(应用名称)
        contentView.setTextViewText(R.id.txt_appName, appName);
        // 5.绑定下载速度值
        contentView.setTextViewText(R.id.txt_network_speed, speed + "kb/s");
        // 6.绑定已下载的大小
        StringBuffer sb = new StringBuffer(total);
        sb.append("/");
        // Example: total "12" and size "30" give the text "12/30M".
        sb.append(size + "M");
        contentView.setTextViewText(R.id.txt_size_progress, sb.toString());

        /**
         * 给图片ID增加点击事件
         */
        if (Build.VERSION.SDK_INT < 11) {
            contentView.setViewVisibility(R.id.stop, View.VISIBLE);
        } else {

            receiver = new ButtonBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_BUTTON);
            // A receiver is registered on every call, but the field keeps only the latest one, and
            // that is the one cancel unregisters.
            context.registerReceiver(receiver, filter);
            contentView.setImageViewResource(R.id.stop, R.drawable.fmplaybofang);
            //这里加了广播，所及INTENT的必须用
            Intent intent = new Intent(ACTION_BUTTON);
            intent.putExtra(INTENT_BUTTONID_TAG, BUTTON_PALY_ID);
            // Using request code 1 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and
            // refreshes its extras instead of creating a new one.
            PendingIntent intent_paly = PendingIntent.getBroadcast(context, BUTTON_PALY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.stop, intent_paly);


        }
        // 7.绑定显示的View
        notification.contentView = contentView;
        // Assignment replaces all flags with FLAG_AUTO_CANCEL, so a tap on the notification body
        // dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // 8.利用通知管理器显示通知
        notificationManager.notify(NOTIFICATION_ID, notification);
    }


    /**
     * 切换播放/暂停
     */
    private void onDownLoadBtnClick() {

        Intent i = new Intent(context, MusicServer.class);
        // Reads the static MusicServer.musicUtil, which must be set and hold a player, or this
        // throws inside the broadcast.
        if (MusicServer.musicUtil.getmMediaPlayer().isPlaying()) {
            isPlay = false;
            i.putExtra(MusicServer.EXEC_COMMAND, MusicServer.PAUSE_MUSIC);
            i.putExtra("position", 0);
            context.startService(i);
            contentView.setImageViewResource(R.id.stop, R.drawable.fmplayzanting);
        } else {
            isPlay = true;
            contentView.setImageViewResource(R.id.stop, R.drawable.fmplaybofang);
            i.putExtra(MusicServer.EXEC_COMMAND, MusicServer.START_MUSIC);
            context.startService(i);
        }
        // Changes to contentView only appear after the notification is posted again, so it is
        // reposted under the same ID.
        notificationManager.notify(NOTIFICATION_ID, notification);

    }


    /**
     * 关闭通知栏显示
     */
    public void cancel() {
        // The null checks let cancel run safely before initAndNotify, or when the API 11 branch
        // never registered a receiver.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }


    public class ButtonBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The receiver is registered only for ACTION_BUTTON, so this check mainly guards
            // against other senders.
            if (action.equals(ACTION_BUTTON)) {
                //通过传递过来的ID判断点击的按钮
                int buttonId = intent.getIntExtra(INTENT_BUTTONID_TAG, 0);
                switch (buttonId) {
                    case BUTTON_PALY_ID:
                        onDownLoadBtnClick();
                        break;
                    default:
                        break;
                }
            }
        }
    }


}
