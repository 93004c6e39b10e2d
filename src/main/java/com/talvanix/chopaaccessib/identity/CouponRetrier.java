/*
 * Holds three independent static helpers plus two instance fields set at construction.
 * allocateActivity hashes a raw resource the same way as ContentPreviewActivity.archiveTheme but
 * with its own constants, appendMembership builds four evenly spaced ints, and estimateArchive
 * fills an ordered map through TimingLogger. None of the static methods reads the instance fields.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CouponRetrier {
    private static final int[] SEED_VALUES = {49, 119, 128};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public CouponRetrier() {
        revision = 42139L;
    }

    public static int allocateActivity(Context context) {
        // A null context returns the starting value 0x15F without any mixing. Otherwise the bytes
        // are folded as hash*33 XOR byte, followed by three rotate-and-XOR rounds.
        int hash = 0x0000015F;
        if (context == null) {
            return hash;
        }
        Resources res = context.getResources();
        try {
            try (InputStream is = res.openRawResource(2131623945)) {
                byte[] buf = new byte[256];
                int len;
                while ((len = is.read(buf)) != -1) {
                    for (int i = 0; i < len; i++) {
                        hash = (hash * 33) ^ (buf[i] & 0xFF);
                    }
                }
            }
        } catch (IOException e) {
            // Bytes folded before a read failure remain in the hash when this constant is applied.
            hash ^= 0x7F0E0009;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7F01004A;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7F0703AC;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7F0F06B9;
        return hash;
    }

    public static int[] appendMembership(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Spacing of 11, so seed 3 gives {3, 14, 25, 36}.
            values[i] = seed + (i * 11);
        }
        return values;
    }

    public static Map<String, Integer> estimateArchive(String account, int seed) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // A non-positive seed returns an empty map; the counter moves only by putAndAdvance's
        // return value.
        for (int i = 0; i < Math.max(0, seed); ) {
            StringBuilder builder = new StringBuilder();
            i = TimingLogger.putAndAdvance(i, 13, values, TimingLogger.buildKey(account, builder, i), i, 1);
        }
        return values;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
