/*
 * Runs as a sticky service that holds a broadcast receiver for storage-media events; when media is
 * ejected, unmounted, removed or badly removed it stops every Aria download task and shows a short
 * toast. The receiver is registered in onCreate and unregistered in onDestroy, so its lifetime
 * matches the service.
 */
package com.cn.rendavan.broadcast;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.arialyy.aria.core.Aria;
import com.cn.rendavan.util.LogUtil;
import com.cn.rendavan.util.ToastUtil;

/**
 * 监听存储卡：存储卡被拔出或卸载时停止全部下载任务（下载的文件写在存储卡上）
 */
public class SDCardListenSer extends Service {

    private BroadcastReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: returning null refuses any bind request.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                LogUtil.e("SDCardListenSer", action + " " + intent.getData());
                // ACTION_MEDIA_MOUNTED also reaches here through the filter but is only logged;
                // just the four loss events stop downloads.
                if (Intent.ACTION_MEDIA_EJECT.equals(action)
                        || Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
                        || Intent.ACTION_MEDIA_REMOVED.equals(action)
                        || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
                    Aria.download(SDCardListenSer.this).stopAllTask();
                    ToastUtil.showShort(context, "存储卡不可用，已暂停下载");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        // Media broadcasts carry a file: data URI, and a filter with no data scheme matches only
        // intents without data, so without this line none of these actions would arrive.
        filter.addDataScheme("file");
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so the listener
        // comes back.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset keep unregisterReceiver from running twice, which would
        // throw IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
