/*
 * Turns wired headset plug and unplug broadcasts into calls on a listener. A "state" extra of 0
 * calls onOut and 1 calls onIn. A missing extra or any other value is ignored. A Bluetooth headset
 * connection change only reads the profile connection state and calls nothing.
 */
package com.cn.rendavan.fmplayer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn.rendavan.services.MusicServer;

public class HeadSetReceiver extends BroadcastReceiver {

    private onHeadphoneListener mOnHeadphoneListener;

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        Intent intent1 = new Intent(context, MusicServer.class);
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            int a2dp = mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // The listener is used without a null check, so setmOnHeadphoneListener must be called
            // before this receiver gets a plug broadcast.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    mOnHeadphoneListener.onOut();
                } else if (intent.getIntExtra("state", 0) == 1) {
                    mOnHeadphoneListener.onIn();
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setmOnHeadphoneListener(onHeadphoneListener mOnHeadphoneListener) {
        this.mOnHeadphoneListener = mOnHeadphoneListener;
    }

    public interface onHeadphoneListener {
        abstract void onIn();

        abstract void onOut();
    }
}
