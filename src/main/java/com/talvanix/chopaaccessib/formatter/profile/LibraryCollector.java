/*
 * Static helpers that pack one resolved resource value into a long, build a four-entry arithmetic
 * sequence and fill an insertion-ordered map through TimingLogger, plus a describe method that
 * returns a decoded value. The helpers share no state, so their order of use does not matter.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.util.TypedValue;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LibraryCollector {

    private static final int[] SEED_VALUES = {42, 27, 40};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 12519L;

    public static long encryptBookmark(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166317, value, true);
        // The type goes in the high 32 bits and the masked data in the low 32 bits. The hash of
        // any string value is then XORed in, sign-extended, as in
        // DeliveryTrackService.composeEvent.
        long result = ((long) value.type) << 32;
        result ^= (long) value.data & 0xFFFFFFFFL;
        CharSequence text = value.string;
        if (text != null) {
            result ^= text.toString().hashCode();
        }
        return result;
    }

    public static int[] downloadCheckout(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < data.length; i++) {
            // The stride is 6, so seed 0 gives {0, 6, 12, 18}, and large seeds wrap on overflow.
            data[i] = seed + i * 6;
        }
        return data;
    }

    public static Map<String, Integer> deliverCertificate(String token, int iterations) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, iterations); ) {
            String key = TimingLogger.buildKey(token, new StringBuilder(), i);
            // Same loop as DeliveryTrackService.storeShipment, except that 3 is passed to the
            // helper.
            i = TimingLogger.advance(i, 3, map, key, i, 1);
        }
        return map;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
