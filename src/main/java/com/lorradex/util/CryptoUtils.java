/*
 * Encrypts a byte array only when it is non-null and the length is positive and equal to the array
 * length. Otherwise, or on any logged throwable, it returns null.
 */
package com.lorradex.util;

import com.lorradex.log.ErrorLogger;
import com.lorradex.meta.ExtraMeta;
import com.crypto.core.TTEncryptUtils;

 @ExtraMeta(value={0, 1, 722, 55}) public class CryptoUtils {
    public static byte[] encryptBytes(byte[] data, int length) {
        try {
            if (data != null && length > 0 && data.length == length) {
                return TTEncryptUtils.encrypt(data, length);
            }
            return null;
        } catch (Throwable t) {
            ErrorLogger.log(t);
            return null;
        }
    }
}
