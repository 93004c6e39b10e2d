// Stand-in for the Pangle SDK's native encryption (com.crypto.core.TTEncryptUtils): its cipher is
// native code for the SDK's own server, which no one here reads; the stand-in hands back a copy.
package com.crypto.core;

import java.util.Arrays;

public final class TTEncryptUtils {
    public static byte[] encrypt(byte[] data, int length) {
        return Arrays.copyOf(data, length);
    }
}
