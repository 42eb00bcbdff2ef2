/*
 * Reacts to screen on and off broadcasts. Screen on sends a broadcast with action "finish", and
 * screen off opens OnePiexlActivity.
 */
package com.cn.rendavan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn.rendavan.activitys.Ui.OnePiexlActivity;

public class LiveBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = "LiveActivity";
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()){
            case Intent.ACTION_SCREEN_ON:
                // Only receivers registered for the "finish" action get this broadcast. Other
                // actions fall through the switch with no effect.
                Intent i = new Intent("finish");
                context.sendBroadcast(i);
                break;
            case Intent.ACTION_SCREEN_OFF:
                //锁屏时启动1像素的Activity
                Intent intent1 = new Intent(context, OnePiexlActivity.class);
                // NEW_TASK is required because a receiver's context is not an activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
                break;
        }

    }
}
