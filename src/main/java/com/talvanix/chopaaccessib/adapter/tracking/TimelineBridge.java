/*
 * Groups static helpers that touch no shared mutable state: a divisibility predicate on a long, a
 * byte mask that flips the lowest bit, a xorshift mixer, and a builder that assembles a name
 * string from a resource's type and entries through a Context.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class TimelineBridge {

    private static final int[] WEIGHTS = {19, 34, 177};

    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 55866L;

    /**
     * Because 6 is not a power of two, the test depends on the whole value, not just its low bits.
     * For example, seed 0 gives 7217 % 6 = 5, so false, while seed 0x1C31 gives 0, so true.
     */
    public static boolean storeAutomation(long seed) {
        return ((seed ^ 0x1C31L) % 6) == 0;
    }

    /**
     * XOR with 0x01 flips only the lowest bit of each copied byte, for example 0x41 → 0x40.
     * Running it twice restores the input.
     */
    public static byte[] loadFeed(byte[] data) {
        if (data == null) return new byte[0];
        
        byte[] mixed = Arrays.copyOf(data, data.length);
        for (int i = 0; i < mixed.length; i++) {
            mixed[i] ^= 0x01;
        }
        return mixed;
    }

    /**
     * Uses the same shifts as TelemetryAuditor.readShortcut, so equal arguments give equal
     * results. Zero rounds or fewer return val unchanged.
     */
    public static long compressFilter(long val, int rounds) {
        // Xorshift mix
        long z = val;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long x = z;
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
            z = x;
        }
        return z;
    }

    /**
     * Uses the same steps as TelemetryAuditor.checkVideo, but with a different second entry id and
     * final id. A null context returns "".
     */
    public static String encodeUpload(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623951));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623951);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131167693);
        return TimingLogger.buildResourceName(new byte[]{}, new byte[]{}, sb, context, 2131690804);
    }

}
