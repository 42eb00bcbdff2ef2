package com.cn.rendavan.tools;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数加密（encode_mcaesdata）。
 * AES/CBC/PKCS5Padding；密钥 = key 的 UTF-8 字节做 MD5 得到的 16 字节（AES-128），
 * 所以任意长度的 key 都能用；IV = iv 的 UTF-8 字节（16 字节）；
 * 结果为标准 Base64，不换行。
 */
public class AesEncryptionUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * @param plain 明文（null 按空串加密）
     * @param key   密钥串
     * @param iv    16 字节的向量串
     * @return Base64 密文；加密失败返回 null
     */
    public static String encrypt(String plain, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, makeKey(key), new IvParameterSpec(iv.getBytes(UTF_8)));
            byte[] data = cipher.doFinal((plain == null ? "" : plain).getBytes(UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec makeKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
