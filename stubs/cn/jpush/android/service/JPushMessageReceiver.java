/*
 * A stand-in for the JPush SDK (cn.jpush.android): the receiver the app extends to hear from the
 * push SDK. The SDK talks to it by broadcasts to the app's package (actions in JPushInterface);
 * onReceive turns each into the matching callback. The callbacks' own bodies only log, as the
 * SDK's defaults do nothing else.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        // No action handled here reaches onCommandResult, the tag, alias and mobile-number result
        // callbacks or onNotificationSettingsCheck, so in this stub they never run; in the JPush
        // SDK those callbacks deliver the results of the matching operations.
        switch (action) {
            case JPushInterface.ACTION_CONNECTION_CHANGE:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
                break;
            case JPushInterface.ACTION_REGISTRATION_ID:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED: {
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
                message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
                message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                onMessage(context, message);
                break;
            }
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION:
                onMultiActionClicked(context, intent);
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage n = new NotificationMessage();
        n.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        n.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        n.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        n.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        n.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return n;
    }

    public void onMessage(Context context, CustomMessage message) {
        Log.d(TAG, "onMessage " + message);
    }

    public void onRegister(Context context, String registrationId) {
        Log.d(TAG, "onRegister " + registrationId);
    }

    public void onConnected(Context context, boolean connected) {
        Log.d(TAG, "onConnected " + connected);
    }

    public void onMultiActionClicked(Context context, Intent intent) {
        Log.d(TAG, "onMultiActionClicked " + intent);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageArrived " + message);
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.d(TAG, "onNotifyMessageDismiss " + message);
    }

    public void onCommandResult(Context context, CmdMessage message) {
        Log.d(TAG, "onCommandResult " + message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        Log.d(TAG, "onTagOperatorResult " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.d(TAG, "onCheckTagOperatorResult " + message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Log.d(TAG, "onAliasOperatorResult " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Log.d(TAG, "onMobileNumberOperatorResult " + message);
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        Log.d(TAG, "onNotificationSettingsCheck " + isOn + " " + source);
    }
}
