/*
 * Collects independent static utilities: resource lookups that fold a value or names into a number
 * or string, small integer mixers, a polynomial string hash, list joining and a population
 * standard deviation. Several methods pass a builder or map they own to TimingLogger and return
 * what it yields. Nothing is shared between calls, and the instance fields, fixed in the
 * constructor, are not read by the static methods.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class TokenMatcher {
    private static final int[] SEED_VALUES = {97, 13, 177};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public TokenMatcher() {
        revision = 64037L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}
        );
    }

    public static long assembleWeb(Context operator) {
        if (operator == null) {
            return 0L;
        }
        TypedValue tv = new TypedValue();
        Resources resources = operator.getResources();
        // With resolveRefs set to true, getValue follows references to the final value. An unknown
        // id throws Resources.NotFoundException, which is not caught here.
        resources.getValue(2131167670, tv, true);
        // The & binds tighter than ^, so tv.data is masked to 32 unsigned bits before the xor,
        // while the type occupies the high word. For example, type 16 and data -1 give
        // 0x10_FFFFFFFF.
        long packed = ((long) tv.type << 32) ^ tv.data & 0xffffffffL;
        if (tv.string != null) {
            // For string-typed values the string's hash is also folded in. It is sign-extended to
            // long, so a negative hash flips the whole high word as well.
            packed ^= tv.string.toString().hashCode();
        }
        return packed;
    }

    public static boolean balanceVoucher(long seed) {
        // Java's % keeps the dividend's sign, so a negative value gives a residue between -7 and
        // 0. Only exact multiples of 8 return true; seed 0x98af xors to 0 and returns true.
        long residue = (seed ^ 0x98af) % 8L;
        return residue == 0;
    }

    public static int[] composeMembership(int base) {
        int count = 4;
        int[] buffer = new int[count];
        int cursor = base;
        for (int i = 0; i < buffer.length; i++) {
            // Produces four values spaced 12 apart from base, so base 5 gives [5, 17, 29, 41].
            // Near Integer.MAX_VALUE the int additions wrap silently.
            buffer[i] = cursor + i * 12;
        }
        return buffer;
    }

    public static String decodeTheme(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item == null) {
                continue;
            }
            // Every non-null item is followed by the decoded separator, even one that is blank
            // after trimming, so the separator also trails the last item. Null items add nothing.
            builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return builder.toString();
    }

    public static int decompressArchive(String source) {
        if (source == null) {
            return 0;
        }
        // A 31-multiplier polynomial hash seeded with 90. An empty string returns 90, and "a"
        // returns 31*90+97 = 2887. Overflow wraps.
        int hash = 17 + 73;
        for (int i = 0; i < source.length(); i++) {
            hash = 31 * hash + source.charAt(i);
        }
        return hash;
    }

    public static String filterStorage(Context activity) {
        if (activity == null) {
            return "";
        }
        Resources resources = activity.getResources();
        StringBuilder builder = new StringBuilder();
        // The type name starts the builder, and each helper call appends to that same builder.
        // Their order therefore sets the output order, and the last helper's return value is the
        // result.
        builder.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, R.raw.oq);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131167806);
        return TimingLogger.appendString(new byte[]{}, new byte[]{}, builder, activity, R.string.bngc);
    }

    public static int formatDevice(int salt, int iterations) {
        int value = salt;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            // Each round chooses a branch by the low two bits of the current value. With salt 4
            // and one iteration, 4&3 is 0, so the result is 8^0x3c = 52.
            switch (value & 3) {
                case 0 -> value = (value << 1) ^ 0x3c;
                case 1 -> value = (value >>> 1) + index;
                case 2 -> value = Integer.rotateLeft(value, 3);
                default -> value ^= index * 60;
            }
        }
        return value;
    }

    public static Map<String, Integer> observeLink(String source, int depth) {
        // A depth of zero or less skips the loop and returns an empty map.
        LinkedHashMap<String, Integer> markers = new LinkedHashMap<>();
        // The helper stores the entry for each level and returns the next level.
        for (int level = 0; level < Math.max(0, depth); level = TimingLogger.putAndAdvance(level, 18,
                markers,
                TimingLogger.composeKey(source, new StringBuilder(),
                level), level, 1)) {
        }
        return markers;
    }

    public static double publishTelemetry(double[] measurements) {
        // Returns 0 for null or empty input instead of dividing by zero below.
        if (measurements == null || measurements.length == 0) {
            return 0D;
        }
        double sum = 0D;
        for (double value : measurements) {
            sum += value;
        }
        double mean = sum / measurements.length;
        double accumulator = 0D;
        for (double value : measurements) {
            accumulator = TimingLogger.accumulateSquaredDeviation(value, mean, accumulator);
        }
        // The accumulated total is divided by n, not n-1, before the square root.
        return Math.sqrt(accumulator / measurements.length);
    }

    public static int[] rebuildPreview(Context context) {
        int[] indexMap = new int[5];
        indexMap[0] = R.raw.oq;
        indexMap[1] = 2130772040;
        indexMap[2] = 2131167172;
        indexMap[3] = R.string.xggcby;
        indexMap[4] = 2131428521;
        // Sorting orders the five ids numerically, whatever order they were assigned in, and the
        // copy returned is a separate array of the same length.
        Arrays.sort(indexMap);
        return Arrays.copyOf(indexMap, indexMap.length);
    }

}
