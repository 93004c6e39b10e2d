/*
 * Base64-encodes a string's UTF-8 bytes on one line, since NO_WRAP adds no line breaks; null input
 * gives null.
 */
package com.lorradex.keys;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

/** Encodes the device key for an event. */
public final class KeyUtils {
    public static String encodeKey(String key) {
        return key == null ? null : Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
