/*
 * Asks the user to confirm a course reminder, then sets an RTC_WAKEUP alarm whose broadcast
 * reaches PlantReceiver, which posts the notification. The title, content and numeric id travel
 * from setplant through schedule as intent extras. The id is used as both the PendingIntent
 * request code and the notification id, so reusing an id replaces the earlier alarm and
 * notification. The listener hears sure after the alarm is set, or quexiao on the cancel button.
 * If the dialog is dismissed any other way, neither is called.
 */
package com.cn.rendavan.util;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cn.rendavan.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 课程预约提醒：用户确认后，在开课时间发出一条本地通知（AlarmManager + PlantReceiver）
 */
public class MyPlant {

    private static final String CHANNEL_ID = "plant";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_ID = "id";

    private final Context context;
    private final long startTime;
    private APPChoosePayWayListener listener;

    /**
     * @param activity  弹出确认框的页面
     * @param startTime 开课时间（毫秒）
     * @param context   上下文
     */
    public MyPlant(Context activity, long startTime, Context context) {
        // The confirm dialog is built on this context, so the activity is preferred. The second
        // context is used only when activity is null.
        this.context = activity != null ? activity : context;
        this.startTime = startTime;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener listener) {
        this.listener = listener;
    }

    /**
     * 询问是否预约，确认后在 time 时发出通知
     *
     * @param title   通知标题
     * @param content 通知内容
     * @param time    提醒时间（毫秒）
     * @param id      通知 id
     */
    public void setplant(final Context context, final String title, final String content, final long time, final String id) {
        // A time of zero or less falls back to startTime, both for the shown text and for the
        // alarm. For example, time = -1 schedules at startTime.
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time > 0 ? time : startTime));
        new AlertDialog.Builder(this.context)
                .setTitle("预约提醒")
                .setMessage("将在 " + when + " 提醒您：" + content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The application context is used because the alarm must outlive this
                        // dialog and its activity. Scheduling happens before sure() so the alarm
                        // already exists when the caller reacts.
                        schedule(context.getApplicationContext(), title, content, time > 0 ? time : startTime, id);
                        if (listener != null) {
                            listener.sure();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.quexiao();
                        }
                    }
                })
                .show();
    }

    /**
     * A null or non-numeric id gives 0 (for example "abc" → 0). All such reminders then share
     * request code 0 and notification id 0, so each new one replaces the previous one.
     */
    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (Exception e) {
            return 0;
        }
    }

    private static void schedule(Context context, String title, String content, long time, String id) {
        Intent intent = new Intent(context, PlantReceiver.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_ID, parseId(id));
        // With FLAG_UPDATE_CURRENT, a second schedule for the same id matches the existing
        // PendingIntent and updates its extras. AlarmManager.set with that same PendingIntent
        // replaces the earlier alarm. FLAG_IMMUTABLE is required for PendingIntents on Android 12
        // and later.
        PendingIntent pending = PendingIntent.getBroadcast(context, parseId(id), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // From API 19 on, set() is inexact, so the system may deliver the alarm somewhat late.
            // If the alarm service is missing, nothing is scheduled and no error is reported.
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pending);
        }
    }

    /**
     * 到点时发出预约通知（需在 AndroidManifest 中声明）
     */
    public static class PlantReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            // A channel must exist before notifying on API 26 and later. Creating a channel that
            // already exists with this id does not make a new one, so doing this on every
            // broadcast is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "课程预约", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                    .setContentText(intent.getStringExtra(EXTRA_CONTENT))
                    .setAutoCancel(true);
            // Tapping the notification opens the app's launcher activity. If the package has none,
            // the notification has no tap action.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
            }
            // If the id extra is missing, 0 is used. Any later reminder with the same id replaces
            // this notification instead of adding another one.
            manager.notify(intent.getIntExtra(EXTRA_ID, 0), builder.build());
        }
    }

    /**
     * Callback for the dialog choice: sure after the alarm is scheduled, quexiao when the cancel
     * button is pressed.
     */
    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }
}
