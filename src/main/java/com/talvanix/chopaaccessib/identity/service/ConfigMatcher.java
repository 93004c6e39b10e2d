/*
 * Static helpers that XOR-mask a copy of a byte array, test a masked long for divisibility by 6,
 * hash a resource string with letters and digits lowercased, and step a xorshift64 generator.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;

import java.util.Arrays;

import unnamed.StringDecoder;

public final class ConfigMatcher {
    private static final int[] SEED_VALUES = {0x51, 0xAA, 0x28};
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 83994L;

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static byte[] inspectMessage(byte[] data) {
        if (data == null) return new byte[0];
        byte[] o = Arrays.copyOf(data, data.length);
        for (int i = 0; i < o.length; i++) o[i] ^= 0x4e;
        return o;
    }

    public static boolean filterShortcut(long v) {
        // v=0x552C masks to 0 and returns true, and a negative masked value also tests true when
        // it is a multiple of 6.
        return (v ^ 0x552CL) % 6 == 0;
    }

    public static int allocateSecurity(Context c) {
        if (c == null) return 0;
        String s = c.getString(2131690679);
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // Letters and digits are lowercased and folded in base 31, while any other char is
            // XORed in without multiplying; e.g. "A!" gives 97, then 97^33 = 64.
            h = Character.isLetterOrDigit(ch) ? h * 31 + Character.toLowerCase(ch) : h ^ ch;
        }
        return h;
    }

    public static long decodeAuth(long s, int it) {
        // xorshift64 steps
        for (int i = 0, k = Math.max(0, it); i < k; i++) {
            s ^= s << 13;
            s ^= s >>> 7;
            s ^= s << 17;
        }
        return s;
    }
}
