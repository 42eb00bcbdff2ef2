/*
 * Computes the MD5 digest of a byte array and returns it as lowercase hex, two characters per
 * byte; any exception gives null.
 */
package com.cn.rendavan.topup.weixin;

import java.security.MessageDigest;

/**
 * MD5 摘要（微信支付签名等用）
 */
public class MD5 {

    private static final char[] HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * @return 32 位小写十六进制摘要；出错返回 null
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buffer);
            byte[] md = digest.digest();
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // >>> on a negative byte sign-extends it first, so the & 0xf keeps the index in
                // 0–15; for example, byte 0xA3 gives 'a' then '3'.
                str[k++] = HEX[b >>> 4 & 0xf];
                str[k++] = HEX[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }
}
