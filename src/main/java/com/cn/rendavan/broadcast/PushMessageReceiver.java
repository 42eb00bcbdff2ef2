/*
 * Receives JPush SDK callbacks and mostly logs them. Custom messages and the registration id are
 * re-broadcast under one app action. The id is also encrypted and uploaded to the server when a
 * user is logged in. Tag, alias and mobile-number results go first to TagAliasOperatorHelper and
 * then to the superclass. Notification button clicks are matched against three extras and may be
 * reported back to JPush as opened.
 */
package com.cn.rendavan.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cn.rendavan.Bean.PushExtrasBean;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.box.User;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClient;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.PhoneInfoUtils;
import com.cn.rendavan.vo.BaseMessExtend;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";
    private String packageName ="com.cn.rendavan";
    PushExtrasBean pushExtrasBean;
    /**
     * JSON keys read from a clicked action's extra before reporting the click to JPush.
     */
    private static final String KEY_MSGID = "msgId";

    private static final String KEY_WHICH_PUSH_SDK = "rom_type";


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);

        // Listeners of this action get the custom payload under "msg". Registration sends the same
        // action with "rid" instead, so a listener tells the two apart by extra name.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("rid", s);
        context.sendBroadcast(msgIntent);
        // The id is sent to the server only for a logged-in user, because the upload carries that
        // user's key and token.
        if (User.isLogin(context)) {
            saveMemberDeviceJpushid(context, s);
        }
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

        // The same extra is then parsed as JSON. A value such as {"msgId":"m1","rom_type":1} is
        // reported as opened. A plain string like my_extra1 fails parsing and only logs a warning.
        String msgContent = nActionExtra;
        Log.w(TAG, "msg content is " + String.valueOf(msgContent));
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        try {
            JSONObject bodyObject = new JSONObject(msgContent);
            // optString and optInt fall back to "" and 0 when a key is missing. The rom_type is
            // narrowed to a byte, so only values from -128 to 127 keep their meaning.
            JPushInterface.reportNotificationOpened(context, bodyObject.optString(KEY_MSGID),
                    (byte) bodyObject.optInt(KEY_WHICH_PUSH_SDK));
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage n) {
        Log.e(TAG, "[onNotifyMessageArrived] " + n);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage pushMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + pushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees each tag result before the superclass's default handling runs. The alias
        // and mobile-number callbacks below follow the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onTagOperatorResult]  ");
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onCheckTagOperatorResult]  ");
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onAliasOperatorResult]  ");
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Log.e(TAG, "[onMobileNumberOperatorResult]  ");
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + b + ",source:" + i);
    }

    /**
     * 保存极光推送id到服务器
     *
     * @param context
     * @param jpushid
     */
    private void saveMemberDeviceJpushid(Context context, String jpushid) {
        // The device identifier comes from the phone's IMEI and is sent with the push id.
        PhoneInfoUtils phoneInfoUtils = new PhoneInfoUtils(context);
        String device = phoneInfoUtils.getIMEI(context);

        String encode = null;

        Map<String, String> params = new HashMap<String, String>();

        String signcode = null;
        try {
            // The body is built by string concatenation with system fixed to "2". It carries the
            // app sign code together with the user's key and token. If any lookup throws, the
            // exception is printed and signcode stays null.
            signcode = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\",\"device\":\"" + device + "\",\"jpushid\":\"" + jpushid + "\",\"system\":\"2\",\"key\":\"" + User.getAppKey(context) + "\",\"token\":\"" + User.getToken(context) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The JSON text is AES-encrypted with a fixed key and a fixed 16-character IV. The server
        // receives only the ciphertext, under the form field encode_mcaesdata.
        encode = AesEncryptionUtil.encrypt(signcode, "<AES_KEY>", "0123456789ABCDEF");

        params.put("encode_mcaesdata", encode);

        // The result is ignored both ways: success and failure leave no state changed and nothing
        // is retried.
        RetrofitClient.request(context, RetrofitClient.createApi().saveMemberDeviceJpushid(params), new IResponseListener<BaseMessExtend>() {
            @Override
            public void onSuccess(BaseMessExtend baseMessExtend) {


            }

            @Override
            public void onFail(OkHttpException e) {

            }
        });
    }

}
