/*
 * Shrinks its own window to one pixel in the top-left corner and keeps it open until a broadcast
 * with action finish arrives, which closes it. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it is active only while the activity exists.
 */
package com.cn.rendavan.activitys.Ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 锁屏时由 LiveBroadcastReceiver 打开的 1 像素页面（保活），亮屏时收到 "finish" 广播后关闭
 */
public class OnePiexlActivity extends Activity {

    private BroadcastReceiver endReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 窗口设为左上角 1 像素
        Window window = getWindow();
        // The x and y offsets below are measured from this gravity corner, so 0 and 0 put the
        // window flush against it.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
        // 亮屏时 LiveBroadcastReceiver 发出 "finish"
        endReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app;
        // ContextCompat applies the flag on Android versions that require it.
        ContextCompat.registerReceiver(this, endReceiver, new IntentFilter("finish"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would leak after the
        // activity is gone.
        unregisterReceiver(endReceiver);
    }
}
