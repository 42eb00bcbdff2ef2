/*
 * Lets a user report an error in a question. showFeelBackDialog opens the input dialog for a
 * question id, rejects blank input and passes the text to saveError. saveError builds a JSON body
 * from the sign code, app key, token, question id, device id, handset info and the content. It
 * AES-encrypts that body into the single form field encode_mcaesdata and sends it through
 * RetrofitClientUrlNew. The outcome is shown as a toast.
 */
package com.cn.rendavan.handlers;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.base.BaseSupBean;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.FanKuiDialog;
import com.cn.rendavan.httpnet.IResponseListener;
import com.cn.rendavan.httpnet.OkHttpException;
import com.cn.rendavan.httpnet.RetrofitClientUrlNew;
import com.cn.rendavan.interfaces.CallbackForString;
import com.cn.rendavan.tools.AesEncryptionUtil;
import com.cn.rendavan.util.CommonUtils;
import com.cn.rendavan.util.PhoneInfoUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 题目纠错：弹出输入框，提交到 saveerrortit.html
 */
public class FeelBackHandler {

    public static void showFeelBackDialog(final Context context, final String tid) {
        FanKuiDialog dialog = new FanKuiDialog(context, R.style.DialogTheme);
        dialog.show();
        // Clearing these flags lets the dialog's input field take focus and raise the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden; when it opens, the window resizes instead of being covered.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setListener(new CallbackForString() {
            @Override
            public void callback(String content) {
                // Whitespace-only text counts as empty, so no request is sent.
                if (content == null || content.trim().equals("")) {
                    MessageHandler.showToast(context, "写点什么！？");
                } else {
                    saveError(context, tid, content);
                }
            }
        });
    }

    private static void saveError(final Context context, String tid, String content) {
        String json = null;
        try {
            // Only the user text goes through JSONObject.quote, which escapes quotes, backslashes
            // and newlines so free text keeps the body valid JSON.
            json = "{\"signcode\":\"" + RendaVanApplication.mSignCode.signcode() + "\","
                    + "\"key\":\"" + User.getAppKey(context) + "\","
                    + "\"token\":\"" + User.getToken(context) + "\","
                    + "\"tid\":\"" + tid + "\","
                    + "\"device\":\"" + PhoneInfoUtils.getIMEI(context) + "\","
                    + "\"phonetype\":\"" + CommonUtils.getHandSetInfo(context) + "\","
                    + "\"content\":" + JSONObject.quote(content) + "}";
        } catch (Exception e) {
            // If signcode() throws, json stays null and is still handed to encrypt below.
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("encode_mcaesdata", AesEncryptionUtil.encrypt(json, "YOUR_AES_KEY_16B", "0123456789ABCDEF"));
        RetrofitClientUrlNew.request(context, RetrofitClientUrlNew.createApi().getSaveErrorTit(params), new IResponseListener<BaseSupBean>() {
            @Override
            public void onSuccess(BaseSupBean bean) {
                // Server code 10000 means success. Any other code shows the server's msg, which
                // showToast drops when empty.
                if ("10000".equals(bean.getCode())) {
                    Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    MessageHandler.showToast(context, bean.getMsg());
                }
            }

            @Override
            public void onFail(OkHttpException error) {
                MessageHandler.showToast(context, error.getEmsg());
            }
        });
    }
}
