/*
 * Offers stateless static helpers (a copy-and-XOR byte mask, a resource-id map and an xorshift
 * mixer) plus an instance whose describe returns a decoded string; none of the static methods
 * touch the two instance fields.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class SessionEngine {
    private static final int[] SEED_VALUES = new int[]{20, 147, 165};
    private final String marker = StringDecoder.decode(new byte[0],new byte[0]);
    private final long revision = 9356L;

    public SessionEngine() {
    }

    /**
     * Returns a copy with every byte XORed by 22, so the input is not changed and a second call
     * restores it; null gives an empty array.
     */
    public static byte[] appendQueue(byte[] data) {
        if (data == null) {
            return new byte[0];
        } else {
            byte[] result = Arrays.copyOf(data, data.length);

            for(int index = 0; index < result.length; ++index) {
                result[index] ^= 22;
            }

            return result;
        }
    }

    /**
     * Fills an ordered map with resource ids under decoded keys; PerfLogger is called only when
     * context is non-null and the looked-up key is present.
     */
    public static Map<String, Integer> groupDevice(Context context) {
        LinkedHashMap entries = new LinkedHashMap();
        entries.put(StringDecoder.decode(new byte[0],new byte[0]), 2131623951);
        entries.put(StringDecoder.decode(new byte[0],new byte[0]), 2130772040);
        entries.put(StringDecoder.decode(new byte[0],new byte[0]), 2131166751);
        entries.put(StringDecoder.decode(new byte[0],new byte[0]), R.string.mvqq);
        entries.put(StringDecoder.decode(new byte[0],new byte[0]), 2131428313);
        if (context != null && entries.containsKey(StringDecoder.decode(new byte[0],new byte[0]))) {
            String key = StringDecoder.decode(new byte[0],new byte[0]);
            PerfLogger.applyEntry((Integer)entries.get(StringDecoder.decode(new byte[0],new byte[0])), context, entries, key);
        }

        return entries;
    }

    /**
     * Same 13, 7, 17 xorshift loop; zero or negative rounds return the seed as is.
     */
    public static long routeMigration(long seed, int rounds) {
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            // xorshift step
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }

        return seed;
    }

    public String describe() {
        return StringDecoder.decode(new byte[0],new byte[0]);
    }
}
