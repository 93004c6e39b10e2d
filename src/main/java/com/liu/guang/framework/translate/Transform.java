/*
 * Prepares request bodies and signs requests. The body methods hand back their input unchanged, so
 * only signing does work: the parts are joined with '|' and hashed with SHA-256 into lowercase
 * hex.
 */
package com.liu.guang.framework.translate;

import java.security.MessageDigest;

/**
 * The server protocol's body transform and request signature. Mode 0 sends and reads the JSON
 * bodies as they are; the signature is the SHA-256 of the app key, the device id and the time.
 */
public final class Transform {
    public static int mode = 0;

    private Transform() {
    }

    public static String encode(String body) {
        return body;
    }

    public static String transform(String body) {
        return body;
    }

    public static String aDe1(String content) {
        return content;
    }

    public static String doSign(String appKey, String deviceId, long timestamp) {
        // For example, appKey "k", deviceId "d" and timestamp 42 hash the text "k|d|42".
        return sha256(appKey + '|' + deviceId + '|' + timestamp);
    }

    public static String doOpenSign(String appKey, String deviceId, long timestamp) {
        // Same as doSign with "open|" in front, e.g. "open|k|d|42", so the two signatures differ
        // for the same inputs.
        return sha256("open|" + appKey + '|' + deviceId + '|' + timestamp);
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two hex digits, negative ones included, so a 32-byte digest
                // always gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception.
            return "";
        }
    }
}
