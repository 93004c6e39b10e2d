/*
 * Offers three stateless static helpers and a describe method. One builds a resource's package,
 * type and entry names into a string through PerfLogger, one xors a byte copy, and one runs a
 * modulo test.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class OfflineDeduplicator {

    private static final int[] STATE_TABLE = {94, 139, 164};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 75104L;
    public static String calculateCoupon(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three name parts come from the same layout id. A null Context gives the empty
        // string.
        String packageName = resources.getResourcePackageName(R.layout.feature_canvas_ref);
        String typeName = resources.getResourceTypeName(R.layout.feature_canvas_ref);
        String entryName = resources.getResourceEntryName(R.layout.feature_canvas_ref);
        StringBuilder name = PerfLogger.startBuilder(packageName);
        PerfLogger.appendSegment(new byte[]{}, new byte[]{}, name, typeName);
        return PerfLogger.appendEntry(new byte[]{}, new byte[]{}, name, entryName);
    }

    public static byte[] observeCache(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Xor with 0x1D on a copy is self-inverse, and null gives an empty array.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (int index = 0; index < copy.length; index++) {
            byte value = (byte) (copy[index] ^ 0x1D);
            copy[index] = (byte) value;
        }
        return copy;
    }

    public static boolean createShipment(long secret) {
        long value = secret;
        // True when secret xor 0x5DB7 is a multiple of 10. 0x5DB7 itself gives true.
        value = value ^ 0x5DB7L;
        value = value % 10L;
        return value == 0;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
