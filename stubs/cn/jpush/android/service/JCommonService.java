/*
 * A stand-in for the JPush SDK (cn.jpush.android): the service the app extends so the push SDK can
 * keep a process alive. There is no push connection to keep here; the service only starts (sticky,
 * as such a service asks) and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
