/*
 * Encrypts and decrypts whole files with DES. The key is generated once in the constructor and
 * kept in key for both directions. encrypt reads the source through a CipherInputStream and writes
 * plain bytes out. decrypt reads plain bytes in and writes them through a CipherOutputStream.
 * Decrypting needs the same key object that did the encryption.
 */
package com.cn.rendavan.fmplayer.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;

public class DESUtil {
    private Key key;

    public DESUtil(String str) {
        getKey(str);
    }

    /**
     * Any failure in creating the key is rethrown as an unchecked RuntimeException, so the
     * constructor can throw without declaring it.
     */
    public void getKey(String strKey) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("DES");
            generator.init(new SecureRandom(strKey.getBytes()));
            this.key = generator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(
                    "Error initializing SqlMap class. Cause: " + e);
        }
    }

    public void encrypt(String src, String dest) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        // The bare "DES" name leaves the mode and padding to the provider's defaults.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        InputStream is = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                CipherInputStream cis = new CipherInputStream(is, cipher);
                byte[] buffer = new byte[1024];
                int r;
                // CipherInputStream returns -1 at the end of the input, and that ends the loop.
                while ((r = cis.read(buffer)) > 0) {
                    out.write(buffer, 0, r);
                }
                // Closing cis also closes is; the finally block closes it again.
                cis.close();
            } finally {
                out.close();
            }
        } finally {
            is.close();
        }
    }

    public void decrypt(String src, String dest) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        InputStream is = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                CipherOutputStream cos = new CipherOutputStream(out, cipher);
                byte[] buffer = new byte[1024];
                int r;
                // Zero-byte reads keep the loop going; only -1 at the end of the file stops it.
                while ((r = is.read(buffer)) >= 0) {
                    System.out.println();
                    cos.write(buffer, 0, r);
                }
                // Closing cos finishes the cipher, which removes the padding and writes the last
                // block. Without it the tail of the output would be lost.
                cos.close();
            } finally {
                out.close();
            }
        } finally {
            is.close();
        }
    }
}
