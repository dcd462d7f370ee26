package com.daldero.library.net.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The payload cipher of the app's protocol (encryptVersion "AE86_3C8_5"), shared with its server:
 * AES-128-CBC with PKCS5 padding, key and IV the MD5 of the version tag, as Base64 text.
 */
public final class ZJEncrypt {
    public static final String VERSION = "AE86_3C8_5";

    private ZJEncrypt() {
    }

    public static String ZJ_encode(Object context, String plain) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The inverse of ZJ_encode. */
    public static String ZJ_decode(String encoded) {
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(encoded));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Hex MD5 of the sign string. */
    public static String ZJ_sign(Object context, String content) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5(content)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = md5(VERSION);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
