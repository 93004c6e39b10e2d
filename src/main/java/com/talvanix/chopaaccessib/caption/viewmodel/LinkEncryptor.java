/*
 * Independent static helpers that share no state. They hash and mask strings and bytes, expand
 * integer seeds, mix values with shifts, read a fixed binary header from a raw resource, compute a
 * spread statistic, and build maps, sets and flags from app resources.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;

public final class LinkEncryptor {

    private static final int[] DEFAULT_VALUES = new int[]{92, 42, 95};

    private final long revision = 72314L;

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static int processDownload(String value) {
        if (value == null) {
            return 0;
        }
        // The polynomial hash starts at 79 and wraps on int overflow. For example, "a" gives
        // 79*31+97 = 2546.
        int hash = 79;
        for (int idx = 0; idx < value.length(); ++idx) {
            hash = hash * 31 + value.charAt(idx);
        }
        return hash;
    }

    public static int[] compressMigration(int seed) {
        int[] arr = new int[4];
        for (int idx = 0; idx < arr.length; ++idx) {
            // The output is seed, seed+6, seed+12 and seed+18, so seed 1 gives {1, 7, 13, 19}.
            arr[idx] = seed + idx * 6;
        }
        return arr;
    }

    public static String convertDelivery(Context ctx) {
        if (ctx == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian values: an int, an int, a long and an int, 20 bytes in
        // all. A shorter resource raises EOFException, which is caught below. The stream is closed
        // by try-with-resources on both paths.
        try (DataInputStream inputStream = new DataInputStream(ctx.getResources()
                .openRawResource(R.raw.oq))) {
            int header = inputStream.readInt();
            int body = inputStream.readInt();
            long longPart = inputStream.readLong();
            int tail = inputStream.readInt();
            // The output order (header in hex, body, tail, then the long in hex) differs from the
            // read order.
            return Integer.toHexString(header)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + body
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tail
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(longPart);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int[][] convertConfig(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; ++y) {
            for (int x = 0; x < safeWidth; ++x) {
                // This uses the same clamping as the other grid builder, with 56 in place of 44,
                // so cell (0,0) is 56.
                grid[y][x] = (y * 56) ^ (x + 56);
            }
        }
        return grid;
    }

    public static byte[] assembleNavigation(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // The input is copied so the caller's array is never changed. Masking again with 79
        // restores the bytes, and 0x00 becomes 0x4F.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int idx = 0; idx < copy.length; ++idx) {
            copy[idx] = (byte) (copy[idx] ^ (byte) 79);
        }
        return copy;
    }

    // Applies the given number of xorshift rounds to the seed.
    public static long bindPlayer(long seed, int iterations) {
        long value = seed;
        // Negative iteration counts run zero rounds. A seed of 0 stays 0 however many rounds are
        // run.
        for (int round = 0; round < Math.max(0, iterations); ++round) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static Map<String, Integer> collectPlayer(Context ctx) {
        // LinkedHashMap keeps insertion order, so callers iterate the entries in the order they
        // are put here.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166448);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.talvanix.chopaaccessib.R.string.xg46no);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428344);
        // applyPreset is called only when a Context exists and the lookup key is present. It
        // receives that key's value together with the whole map.
        if (ctx != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String preset = StringDecoder.decode(new byte[]{}, new byte[]{});
            unnamed.TimingLogger.applyPreset(
                    map.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    ctx,
                    map,
                    preset
            );
        }
        return map;
    }

    public static double filterPermission(double[] values) {
        if (values == null || values.length == 0) {
            return 0d;
        }
        double sum = 0d;
        for (double value : values) {
            sum += value;
        }
        // Each value's term is folded in through accumulateVariance, starting from 0. The total is
        // divided by the count before the square root, and null or empty input returns 0.
        double mean = sum / values.length;
        double variance = 0d;
        for (double value : values) {
            variance = unnamed.TimingLogger.accumulateVariance(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static Map<String, Integer> foldDatabase(String tag, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The loop has no increment of its own, so progress depends entirely on the index returned
        // by advanceIndex. A count of 0 or less returns an empty map.
        for (int idx = 0; idx < Math.max(0, count); ) {
            String key = unnamed.TimingLogger.buildKey(tag, new StringBuilder(), idx);
            idx = unnamed.TimingLogger.advanceIndex(idx, 4, map, key, idx, 1);
        }
        return map;
    }

    public static Map<String, Integer> compareCredential(String tag, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // This matches the loop above except that it passes 7 instead of 4 to advanceIndex.
        for (int idx = 0; idx < Math.max(0, count); ) {
            String key = unnamed.TimingLogger.buildKey(tag, new StringBuilder(), idx);
            idx = unnamed.TimingLogger.advanceIndex(idx, 7, map, key, idx, 1);
        }
        return map;
    }

    public static int[] encryptTracking(int seed) {
        int[] arr = new int[4];
        for (int idx = 0; idx < arr.length; ++idx) {
            // The output is seed, seed+2, seed+4 and seed+6.
            arr[idx] = seed + idx * 2;
        }
        return arr;
    }

    public static String syncRequest(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null elements are skipped. Every kept value is trimmed and followed by the separator,
        // including the last one.
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    public static boolean foldShortcut(long value) {
        // The value is XORed with the constant before the modulo. The value 0x18666 gives 0 and
        // returns true, and so does 0x1866E, which gives 8.
        return ((value ^ 0x18666L) % 8L) == 0L;
    }

    public static Set<String> routeVoucher(String list) {
        Set<String> set = new LinkedHashSet<>();
        if (list == null) {
            return set;
        }
        // split treats its argument as a regular expression and drops trailing empty strings.
        // Empty parts from leading or repeated separators are skipped below.
        String[] parts = list.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale. The set drops
                // duplicates that differ only in case and keeps first-seen order.
                set.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return set;
    }

    public static boolean storeNetwork(Context ctx) {
        if (ctx == null) {
            return false;
        }
        // Four checks each add one signal: the three feature flags that are off, and the resource
        // string being non-empty. At least two signals give true.
        int signals = 0;
        if (!unnamed.TimingLogger.isFeatureEnabled(ctx, 2131623954)) {
            ++signals;
        }
        if (!unnamed.TimingLogger.isFeatureEnabled(ctx, 2130772042)) {
            ++signals;
        }
        if (!unnamed.TimingLogger.isFeatureEnabled(ctx, 2131167606)) {
            ++signals;
        }
        if (!ctx.getString(2131691366).isEmpty()) {
            ++signals;
        }
        return signals >= 2;
    }

    public static int appendDelivery(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        String value = ctx.getString(2131690913);
        int hash = 0;
        for (int idx = 0; idx < value.length(); ++idx) {
            char current = value.charAt(idx);
            // Letters and digits are lowercased and folded in by multiplying by 31. Other
            // characters are XORed in, so "A-" gives 97, then 97^45 = 76.
            if (Character.isLetterOrDigit(current)) {
                hash = hash * 31 + Character.toLowerCase(current);
            } else {
                hash ^= current;
            }
        }
        return hash;
    }

    public static String enqueueLibrary(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int idx = value.length() - 1; idx >= 0; --idx) {
            // This works like the other character mask but with 24, so 'A' (65) becomes 'Y' (89).
            // Null input gives "".
            builder.append((char) (value.charAt(idx) ^ 24));
        }
        return builder.reverse().toString();
    }

    public static int routeShipment(int seed, int rounds) {
        int value = seed;
        for (int idx = 0; idx < Math.max(0, rounds); ++idx) {
            // The low two bits pick the step for each round. For seed 4 and one round, 4&3 is 0,
            // so the result is (4<<1)^0x95 = 157.
            int selector = value & 3;
            switch (selector) {
                case 0:
                    value = (value << 1) ^ 0x95;
                    break;
                case 1:
                    value = (value >>> 1) + idx;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (idx * 149);
                    break;
            }
        }
        return value;
    }

    public static long combineUpload(Context ctx) {
        if (ctx == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves resource references to their final value.
        ctx.getResources().getValue(2131166291, value, true);
        // The type goes into the high 32 bits. Masking data stops sign extension from clobbering
        // them. A negative string hash still flips the high bits when it is widened to long.
        long merged = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            merged ^= value.string.toString().hashCode();
        }
        return merged;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
