/*
 * Builds a signed Alipay app-payment order string from a subject, amount, order number and notify
 * address. getCourseOrderInfo puts the request parameters in a map, sorts the keys, and builds two
 * parallel key=value&… strings. sign turns the raw string into a SHA-256 RSA signature with the
 * private key. The URL-encoded string is returned with the encoded signature appended as the last
 * parameter. If signing fails, the order string is still returned, with an empty sign value.
 */
package com.cn.rendavan.topup.zhifubao;

import android.util.Base64;

import com.cn.rendavan.util.LogUtil;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 App 支付：拼装并签名订单串，交给 PayTask.payV2 调起支付
 */
public class ZhiFuBao {

    /** 占位：支付宝开放平台 AppID */
    public static final String APPID = "ALIPAY_APP_ID_PLACEHOLDER";
    /** 占位：商户 RSA2 私钥（PKCS8，Base64） */
    public static final String RSA2_PRIVATE = "ALIPAY_RSA2_PRIVATE_KEY_PLACEHOLDER";

    /**
     * @param subject   商品标题
     * @param price     金额（元）
     * @param orderId   商户订单号
     * @param notifyUrl 服务端异步通知地址
     * @return 订单串（已签名）
     */
    public static String getCourseOrderInfo(String subject, String price, String orderId, String notifyUrl) {
        String bizContent = "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\""
                + ",\"total_amount\":\"" + price + "\""
                + ",\"subject\":\"" + subject + "\""
                + ",\"body\":\"" + subject + "\""
                + ",\"out_trade_no\":\"" + orderId + "\"}";

        Map<String, String> params = new HashMap<>();
        params.put("app_id", APPID);
        params.put("biz_content", bizContent);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // Uses the device's current time in its default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        params.put("version", "1.0");
        params.put("notify_url", notifyUrl);

        List<String> keys = new ArrayList<>(params.keySet());
        // Sorted order here is app_id, biz_content, charset, method, notify_url, sign_type,
        // timestamp, version; both strings use it, so the signed text and the sent values line up
        // pair for pair.
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        StringBuilder orderParam = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            // The separator goes before every pair except the first, so neither string starts or
            // ends with '&'.
            if (content.length() > 0) {
                content.append('&');
                orderParam.append('&');
            }
            content.append(key).append('=').append(value);
            // Only the sent copy is URL-encoded; the signature is computed over the raw values.
            orderParam.append(key).append('=').append(encode(value));
        }
        String sign = sign(content.toString(), RSA2_PRIVATE);
        return orderParam + "&sign=" + encode(sign);
    }

    /** SHA256WithRSA 签名；私钥不可用时返回空串 */
    private static String sign(String content, String privateKey) {
        try {
            // The key string must be Base64 of a PKCS#8-encoded RSA private key; any decode or
            // parse error falls to the catch.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("ZhiFuBao", "订单签名失败：" + e);
            return "";
        }
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty string rather than the text "null".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
