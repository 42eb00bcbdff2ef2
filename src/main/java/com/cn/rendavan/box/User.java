/*
 * Keeps the signed-in user's credentials and profile in a private SharedPreferences file behind
 * static helpers. Every getter and saver goes through prefs, put and get, so a saved null and a
 * missing key both read back as "", which isLogin relies on. The login checks open a LoginDialog
 * whose wording follows the static type set by settype. selectBalance sends the stored key and
 * token in an encrypted request and hands the balance string to a callback.
 */
package com.cn.rendavan.box;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.dialog.LoginDialog;
import com.cn.rendavan.dialog.MessageDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前登录用户：登录凭证（key、token）和资料保存在本机的 SharedPreferences 里
 */
public class User {

    private static final String PREFS_NAME = "user";
    private static final String KEY = "key";
    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String NAME = "name";
    private static final String PORTRAIT = "portrait";
    private static final String ADDRESS = "address";
    private static final String BIRTHDATE = "birthdate";

    /** 登录提示的类型："1" 刷题，其它为普通登录提示 */
    private static String type = "0";

    /**
     * Uses the application context, so the preferences lookup does not hold on to an activity.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String name, String value) {
        prefs(context).edit().putString(name, value == null ? "" : value).apply();
    }

    private static String get(Context context, String name) {
        return prefs(context).getString(name, "");
    }

    public static String getAppKey(Context context) {
        return get(context, KEY);
    }

    public static String getToken(Context context) {
        return get(context, TOKEN);
    }

    public static String getUserId(Context context) {
        return get(context, USER_ID);
    }

    public static String getName(Context context) {
        return get(context, NAME);
    }

    public static String getPortrait(Context context) {
        return get(context, PORTRAIT);
    }

    public static void saveKey(Context context, String key) {
        put(context, KEY, key);
    }

    public static void saveToken(Context context, String token) {
        put(context, TOKEN, token);
    }

    public static void saveUserId(Context context, Object userId) {
        // Any object is stored through String.valueOf, so an Integer 42 is saved as "42" and
        // getUserId reads it back as the string "42".
        put(context, USER_ID, userId == null ? "" : String.valueOf(userId));
    }

    public static void saveName(Context context, String name) {
        put(context, NAME, name);
    }

    public static void savePortrait(Context context, String portrait) {
        put(context, PORTRAIT, portrait);
    }

    public static void saveAddress(Context context, String address) {
        put(context, ADDRESS, address);
    }

    public static void saveBirthdate(Context context, String birthdate) {
        put(context, BIRTHDATE, birthdate);
    }

    /** 有 key 和 token 即为已登录 */
    public static boolean isLogin(Context context) {
        // Both values must be non-empty. A saved key with an empty token, for example after
        // saveToken(null), which stores "", counts as logged out.
        return !TextUtils.isEmpty(getAppKey(context)) && !TextUtils.isEmpty(getToken(context));
    }

    /**
     * 未登录时弹出登录提示
     *
     * @return 是否已登录
     */
    public static boolean isLoginAndShowMessage(Context context) {
        if (isLogin(context)) {
            return true;
        }
        showLoginDialog(context);
        return false;
    }

    /**
     * 未登录时弹出登录提示，提示关闭后回调 listener（如关闭当前页面）
     */
    public static void isLoginAndShowMessage(Context context, final MessageDialog.CallBackListener listener) {
        // When the user is already logged in, no dialog opens and the listener is not called.
        if (isLogin(context)) {
            return;
        }
        LoginDialog dialog = showLoginDialog(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.callback();
                }
            }
        });
    }

    private static LoginDialog showLoginDialog(Context context) {
        LoginDialog dialog = new LoginDialog(context, R.style.DialogTheme);
        dialog.show();
        // The text is set after show(). Any type other than "1", including the initial "0",
        // selects the ordinary login wording.
        if ("1".equals(type)) {
            dialog.settextshuati();
        } else {
            dialog.settextdenglu();
        }
        return dialog;
    }

    /** 退出登录：清除本机保存的登录凭证和资料 */
    public static void logout(Context context) {
        // clear removes every key in the user file, address and birthdate included, so isLogin
        // returns false right afterwards.
        prefs(context).edit().clear().apply();
    }

    /**
     * type is static and only this method changes it, so the last value applies to every later
     * login prompt.
     */
    public static void settype(String value) {
        type = value;
    }

    /**
     * 查询账户余额，成功后把余额回调给 callback
     */
    public static void selectBalance(final Context context, final CallbackForString callback) {
        String json = null;
        // The JSON body is built by string concatenation from the sign code and the stored
        // credentials. If building it throws, the exception is printed and json stays null.
        try {
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + getAppKey(context) + "\","
                    + "\"token\":\"" + getToken(context) + "\"}";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().getSelectBalanceUser(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // Only a reply code of "10000" passes data to the callback. Any other code shows
                // the server message as a toast and skips the callback.
                if ("10000".equals(bean.getCode())) {
                    Object data = bean.getData();
                    // A null data becomes "0"; other values are turned into text with
                    // String.valueOf, so a numeric 12.5 reaches the callback as "12.5".
                    callback.callback(data == null ? "0" : String.valueOf(data));
                } else {
                    ToastUtil.showCenterShort(context, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException error) {
                // On failure the callback is also skipped, and only the error text is shown.
                ToastUtil.showCenterShort(context, error.getEmsg());
            }
        });
    }
}
