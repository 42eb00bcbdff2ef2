/*
 * Computes the MD5 of a string's UTF-8 bytes as lowercase hex; encrypt16 returns the middle 16
 * characters of that hex string.
 */
package com.cn.rendavan.fmdownlodfile.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Helper {

    /** 32 位小写十六进制 MD5 */
    private static String encrypt32(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first, so 16 digest bytes make 32
                // characters. Masking with 0xF drops the sign bits of negative bytes.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 16 位 MD5：32 位结果的第 9 到 24 位，正好 16 个字符，可作 AES-128 密钥 */
    public static String encrypt16(String text) {
        // Takes character indexes 8 through 23 of the 32-character string.
        return encrypt32(text).substring(8, 24);
    }
}
