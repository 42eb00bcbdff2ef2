/*
 * Encrypts or decrypts whole files by streaming them through one shared Cipher. Each public call
 * first rebuilds that cipher for its key and direction, then copies the source through a
 * CipherOutputStream into the destination. The methods are synchronized on the class, so one
 * call's init cannot replace the cipher while another call is streaming. Failures return null, and
 * a partly written destination is removed.
 */
package com.cn.rendavan.fmdownlodfile.util;

import com.cn.rendavan.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 下载文件的加密存放：AES/CBC/PKCS5Padding，密钥为调用方给的字符串（MD5Helper.encrypt16 的 16 个字符，
 * 即 AES-128），IV 取密钥的前 16 字节。下载完成后 encryptFile 把文件加密到存放位置，
 * 播放前 decryptFile 把它解密成临时文件。
 */
public class FileAesUtil {

    private static final String TAG = "FileAesUtil";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Shared between calls. It is valid only after initAESCipher and is replaced by each encrypt
     * or decrypt call.
     */
    private static Cipher sCipher;

    /**
     * 按密钥和模式（Cipher.ENCRYPT_MODE / Cipher.DECRYPT_MODE）准备好 cipher
     */
    public static synchronized void initAESCipher(String key, int mode) {
        try {
            // The key string's UTF-8 bytes are used directly as the AES key, so 16 ASCII
            // characters give a 128-bit key. Other byte lengths fail in init and surface as
            // IllegalArgumentException.
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"),
                    new IvParameterSpec(Arrays.copyOf(keyBytes, 16)));
            sCipher = cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("AES key must be 16, 24 or 32 bytes", e);
        }
    }

    /**
     * 加密 sourceFilePath 到 destFilePath
     *
     * @return 加密后的文件，失败为 null
     */
    public static synchronized File encryptFile(String key, String sourceFilePath, String destFilePath) {
        initAESCipher(key, Cipher.ENCRYPT_MODE);
        return crypt(sourceFilePath, destFilePath);
    }

    /**
     * 解密 sourceFilePath 到 destFilePath
     *
     * @return 解密后的文件，失败为 null
     */
    public static synchronized File decryptFile(String key, String sourceFilePath, String destFilePath) {
        initAESCipher(key, Cipher.DECRYPT_MODE);
        return crypt(sourceFilePath, destFilePath);
    }

    private static File crypt(String sourceFilePath, String destFilePath) {
        File source = new File(sourceFilePath);
        File dest = new File(destFilePath);
        // A missing source is logged and returns null before the destination is created or
        // touched.
        if (!source.isFile()) {
            LogUtil.e(TAG, "no file " + sourceFilePath);
            return null;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Closing the CipherOutputStream at the end of the try block finishes the cipher, which
        // writes the final padded block when encrypting. The output is complete only after that
        // close.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new CipherOutputStream(new FileOutputStream(dest), sCipher)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "AES " + sourceFilePath + " -> " + destFilePath + ": " + e);
            // The partial output is deleted so a half-written file is not left at the destination.
            dest.delete();
            return null;
        }
        return dest;
    }
}
