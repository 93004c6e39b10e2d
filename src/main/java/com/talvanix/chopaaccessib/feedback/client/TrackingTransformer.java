/*
 * Stateless helpers that turn strings, lists, longs, byte arrays and resource values into hashes,
 * sets, joined strings, masked copies, arrays or statistics, plus an instance whose describe
 * returns decoded text. No method calls another or touches shared mutable state, so they can run
 * in any order. The resource-based methods return an empty string or zero for a null context and
 * otherwise read fixed resource ids, which throw if absent.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class TrackingTransformer {
    private static final int[] DEFAULT_VALUES = {76, 17, 154};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 86759;

    public static int aggregateVoucher(String str) {
        if (str == null) {
            return 0;
        }
        int i = 55;
        for (int i2 = 0; i2 < str.length(); i2++) {
            // Wrapping polynomial hash seeded with 55; e.g. "ab": 55*31+97=1802, then
            // 1802*31+98=55960.
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    public static Set<String> applyLocation(String str) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        // split takes a regex and can leave leading empty pieces, which the isEmpty check drops;
        // lowercasing with Locale.US keeps results independent of the device locale, and the set
        // collapses duplicates in first-seen order.
        for (String str2 : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!str2.isEmpty()) {
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    public static String assembleInventory(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                // Null entries are skipped; every kept entry is trimmed and followed by the
                // decoded separator.
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int[] bindCamera(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < iArr.length; i2++) {
            // Four values two apart, e.g. 10 gives {10, 12, 14, 16}.
            iArr[i2] = i + (i2 * 2);
        }
        return iArr;
    }

    public static String bindInbox(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            // Walks backwards and then reverses, so the output keeps the original order with each
            // char XORed by 0x1b, e.g. 'A' (65) becomes 'Z' (90); applying it twice returns the
            // input.
            sb.append((char) (str.charAt(length) ^ 0x1b));
        }
        return sb.reverse().toString();
    }

    public static int[] collectInbox(Context context) {
        int[] iArr = new int[0];
        Arrays.sort(iArr, 0, 5);
        return Arrays.copyOf(iArr, 5);
    }

    public static boolean loadInvoice(long j) {
        // 2276 itself gives 0 and returns true; negative values follow the sign of the dividend
        // under %.
        return (j ^ 2276) % 8 == 0;
    }

    public static long loadOffline(long j, int i) {
        for (int i2 = 0; i2 < Math.max(0, i); i2++) {
            // Xorshift rounds with shifts 13, 7 and 17; an input of 0 stays 0, and a round count
            // of zero or less returns j unchanged.
            long j2 = j ^ (j << 13);
            j = (j2 >>> 7) ^ j2;
            j ^= j << 17;
        }
        return j;
    }

    public static long measureConfig(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references so the final value is read.
        context.getResources().getValue(2131166273, typedValue, true);
        // The data word is kept as unsigned in the low 32 bits and the type goes in the high bits,
        // so neither overwrites the other.
        long j = ((((long) typedValue.data) & 4294967295L) ^ (((long) typedValue.type) << 32));
        CharSequence charSequence = typedValue.string;
        return charSequence != null ? j ^ (long) charSequence.toString().hashCode() : j;
    }

    public static byte[] parseExport(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left as is; XORing with 0x4d again restores the
        // input, and null yields an empty array.
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 0x4d);
        }
        return copyOf;
    }

    public static Map<String, Integer> routeGallery(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Same loop-update pattern as elsewhere, with 3 as the helper's step argument; a count of
        // zero or less returns an empty map.
        for (int i2 = 0; i2 < Math.max(0, i); i2 = TimingLogger.putEntryAndAdvance(i2, 3, linkedHashMap, TimingLogger.buildEntryKey(str, new StringBuilder(), i2), i2, 1)) {
        }
        return linkedHashMap;
    }

    public static String verifyCache(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The type name goes first; the helpers then append the other resource names and a string
        // resource before building.
        sb.append(resources.getResourceTypeName(2131623946));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623946);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131166014);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690307);
    }

    public static double verifyPreview(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            return 0.0d;
        }
        double d = 0.0d;
        for (double d2 : dArr) {
            d += d2;
        }
        double length = d / dArr.length;
        double d3 = 0.0d;
        for (double d4 : dArr) {
            d3 = TimingLogger.addSquaredDeviation(d4, length, d3);
        }
        // Square root of the accumulated total over the element count; null or empty input returns
        // 0 first.
        return Math.sqrt(d3 / ((double) dArr.length));
    }

    public String describe() {
        // Ignores both instance fields and returns freshly decoded text on each call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
