/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. Both methods use the
 * caller's string key and one fixed 16-byte IV held in a constant, so data from encryptData can
 * only be read back by decryptData given the same key.
 */
package com.cn.rendavan.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    //密钥向量, 16字节
    private static final String IV_STRING = "1234567891234567";

    /**
     * The key bytes come from the platform default charset, so the key must encode to 16, 24 or 32
     * bytes for AES. Any failure, including a wrong key length, prints the stack trace and returns
     * null instead of throwing.
     */
    public static byte[] encryptData(String key, byte[] originalData) {
        byte[] encryptedData = null;
        try {
            //获得密钥的byte[]
            byte[] keyData = key.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyData, "AES");
            //密钥向量
            byte[] keyVector = IV_STRING.getBytes();
            IvParameterSpec iv = new IvParameterSpec(keyVector);
            //创建AES加密对象
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            //加密
            encryptedData = cipher.doFinal(originalData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }

    /**
     * Reverses encryptData. A different key, or input whose length is not a multiple of 16 bytes,
     * fails in doFinal and yields null.
     */
    public static byte[] decryptData(String key, byte[] encryptedData) {
        byte[] originalData = null;
        try {
            //获得密钥的byte[]
            byte[] keyData = key.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyData, "AES");
            //密钥向量
            byte[] keyVector = IV_STRING.getBytes();
            IvParameterSpec iv = new IvParameterSpec(keyVector);
            //创建AES加密对象
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            //解密
            originalData = cipher.doFinal(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalData;
    }
}
