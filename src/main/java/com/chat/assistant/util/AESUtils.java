/*
 * getToken turns the current time into a token by passing its decimal string to encrypt. encrypt
 * rebuilds the key and cipher on every call, so no state is kept between calls.
 */
package com.chat.assistant.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具：AES/ECB/PKCS5Padding，密钥为固定口令SHA-256的前16字节，结果Base64(NO_WRAP)
 */
public class AESUtils {
    private static final String PASSPHRASE = "com.chat.assistant";

    /**
     * 一键登录令牌：加密后的当前时间戳（毫秒）
     */
    public static String getToken() {
        return encrypt(String.valueOf(System.currentTimeMillis()));
    }

    private static String encrypt(String content) {
        try {
            // SHA-256 yields 32 bytes and the key takes the first 16, so the cipher runs as
            // AES-128.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(PASSPHRASE.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(hash, 0, 16, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // A 13-digit timestamp is 13 UTF-8 bytes, padded to one 16-byte block, which Base64
            // turns into 24 characters.
            byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES加密失败", e);
        }
    }
}
