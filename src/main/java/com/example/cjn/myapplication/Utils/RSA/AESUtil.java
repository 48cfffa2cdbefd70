/*
 * Encrypts a string with AES under the given key and returns the result as Base64 with no line
 * breaks.
 */
package com.example.cjn.myapplication.Utils.RSA;

import android.util.Base64;

import com.example.cjn.myapplication.Utils.LogE;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the 16-character key16 of a request; the result in Base64.
 */
public class AESUtil {

    public static String encrypt(String data, String key) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are the AES key, so they must come to 16, 24 or 32 bytes;
            // other lengths fail here.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(utf8), "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(utf8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogE.LogE("加密失败  " + e);
            // Any failure is logged and gives null.
            return null;
        }
    }
}
