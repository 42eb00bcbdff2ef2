/*
 * A bound service that hands its own instance to clients in the same process through LocalBinder.
 * bindDownloadService builds the connection, starts binding with auto-create, and passes the
 * service to the listener once it is connected. The caller keeps the returned connection to unbind
 * later.
 */
package com.cn.rendavan.video.server;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/**
 * 视频下载的后台服务。播放页用 bindDownloadService 绑定，绑定成功后拿到服务本身。
 */
public class PolyvDLNotificationService extends Service {
    /**
     * One binder per service instance; onBind returns this same binder to every client.
     */
    private final LocalBinder binder = new LocalBinder();

    public interface BindListener {
        void bindSuccess(PolyvDLNotificationService service);
    }

    public class LocalBinder extends Binder {
        public PolyvDLNotificationService getService() {
            return PolyvDLNotificationService.this;
        }
    }

    /** 绑定下载服务，成功后回调 bindSuccess；返回的连接用于 unbindService */
    public static ServiceConnection bindDownloadService(Context context, final BindListener bindListener) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Only a binder from this service in the same process is a LocalBinder, so any
                // other binder is ignored. A null listener still binds, but nothing is called
                // back.
                if (bindListener != null && service instanceof LocalBinder) {
                    bindListener.bindSuccess(((LocalBinder) service).getService());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // 服务进程退出，下次绑定时重新回调
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while it is
        // bound. onServiceConnected arrives later on the main thread, not during this call.
        context.bindService(new Intent(context, PolyvDLNotificationService.class), connection, Context.BIND_AUTO_CREATE);
        return connection;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
