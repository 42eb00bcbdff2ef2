/*
 * Tracks the connection type and whether the user has allowed playback over mobile data. The
 * constructor registers a connectivity receiver on the application context, and it stays
 * registered until destroy is called. On each broadcast the receiver reads the live type, compares
 * it with lastType, and calls the listener only when the type has changed. isMobileType and
 * isWifiType query the live state and do not use lastType. allowMobile only ever sets the flag, so
 * consent lasts for the life of the object.
 */
package com.cn.rendavan.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型检测：当前是 wifi 还是移动网络，用户是否已允许用移动网络播放；网络类型变化时通知监听者。
 */
public class PolyvNetworkDetection {
    /** 无网络 */
    public static final int TYPE_NONE = -1;

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private boolean allowMobile;
    private int lastType;
    private IOnNetworkChangedListener onNetworkChangedListener;
    private BroadcastReceiver receiver;

    public interface IOnNetworkChangedListener {
        /** type：ConnectivityManager.TYPE_WIFI、TYPE_MOBILE 等，无网络为 TYPE_NONE */
        void onChanged(int type);
    }

    public PolyvNetworkDetection(Context context) {
        // The application context keeps the registered receiver from holding on to an activity.
        // Some contexts return null from getApplicationContext, so the given context is used as a
        // fallback.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // lastType is seeded before registration, so a broadcast that reports the same type as at
        // construction does not call the listener.
        lastType = getNetworkType();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int type = getNetworkType();
                // Example: on a switch from wifi to mobile, lastType is TYPE_WIFI (1) and type is
                // TYPE_MOBILE (0), so the listener gets 0. A later broadcast that still reports
                // mobile is ignored.
                if (type != lastType) {
                    lastType = type;
                    if (onNetworkChangedListener != null) {
                        onNetworkChangedListener.onChanged(type);
                    }
                }
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private int getNetworkType() {
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // A network that is present but not connected counts as TYPE_NONE (-1).
        return info != null && info.isConnected() ? info.getType() : TYPE_NONE;
    }

    public void setOnNetworkChangedListener(IOnNetworkChangedListener listener) {
        onNetworkChangedListener = listener;
    }

    /** 用户允许使用移动网络播放 */
    public void allowMobile() {
        allowMobile = true;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public boolean isMobileType() {
        return getNetworkType() == ConnectivityManager.TYPE_MOBILE;
    }

    public boolean isWifiType() {
        return getNetworkType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 注销网络变化的监听 */
    public void destroy() {
        // The listener is cleared first, so no callback arrives after destroy. Catching the
        // exception and nulling receiver make a second call do nothing.
        onNetworkChangedListener = null;
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // 已注销
            }
            receiver = null;
        }
    }
}
