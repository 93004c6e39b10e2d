/*
 * Static helpers for byte and string transforms, integer and long mixing, resource-based digests
 * and small result maps. Nothing is shared between calls: each method works only from its
 * arguments and, where a Context is given, from resources read through it. partitionFile reads a
 * binary header from a raw resource in a fixed field order. foldRequest and deliverMedia hand
 * their loop progress to PerfLogger.stepLoop. publishVideo and groupActivity combine resource ids
 * with PerfLogger lookups.
 */
package com.talvanix.chopaaccessib.reward.delegate;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class DeviceCache {
    private final long revision = 61758L;
    private static final int[] SEED_VALUES = new int[]{54, 138, 236};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public static byte[] foldCollection(byte[] data) {
        if (data == null) return new byte[0];
        byte[] copy = Arrays.copyOf(data, data.length);
        // Each byte of a copy is XORed with 0x2D, so the caller's array is left unchanged, and
        // applying the method twice restores the input. Null gives an empty array.
        for (int i = 0; i < copy.length; i++) copy[i] = (byte) (copy[i] ^ 0x2D);
        return copy;
    }
    public static Set<String> aggregateCart(String csv) {
        Set<String> result = new LinkedHashSet<>();
        if (csv == null) return result;
        // Empty parts are dropped, and each kept part is lower-cased with Locale.US. As a result,
        // "A" and "a" count as one entry, and the set keeps the order in which entries first
        // appear.
        for (String part : csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) result.add(part.toLowerCase(Locale.US));
        }
        return result;
    }
    public static String encryptReport(String plaintext) {
        if (plaintext == null) return "";
        StringBuilder builder = new StringBuilder(plaintext.length());
        // Characters are appended back to front and then the builder is reversed, so the output is
        // each character XORed with 0x1D in its original order; for example, 'A' (0x41) becomes
        // '\' (0x5C).
        for (int i = plaintext.length() - 1; i >= 0; i--) {
            builder.append((char) (plaintext.charAt(i) ^ 0x1D));
        }
        return builder.reverse().toString();
    }
    public static int applyHistory(int value, int steps) {
        int current = value;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // On each step, the low two bits choose a transform. For example, value 4 with one
            // step takes case 0 and gives (4 << 1) ^ 0x0E = 6. Zero or negative steps return the
            // value unchanged.
            switch (current & 3) {
                case 0: current = (current << 1) ^ 0x0E; break;
                case 1: current = (current >>> 1) + i; break;
                case 2: current = Integer.rotateLeft(current, 3); break;
                default: current ^= i * 14;
            }
        }
        return current;
    }
    public static boolean inspectPermission(long value) {
        // Java's % keeps the sign of the dividend, so a negative XOR result leaves a remainder
        // between -9 and 0, and only exact multiples of 10 pass. For example, value 0 gives 0x22E9
        // = 8937, whose remainder 7 returns false.
        long digest = (value ^ 0x22E9L) % 10;
        return digest == 0;
    }
    public static String partitionFile(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // The header fields must be read in this order: int, int, long, int, each big-endian as
        // DataInputStream reads them. The try-with-resources block closes the stream on every
        // path.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(R.raw.file_header))) {
            int magic = stream.readInt();
            int version = stream.readInt();
            long length = stream.readLong();
            int flags = stream.readInt();
            // The string joins hex magic, decimal version, decimal flags and hex length, so flags
            // come before length here even though they were read after it.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + flags + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(length);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    public static Map<String, Integer> foldRequest(String plaintext, int rounds) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper fills the map and returns the next round index
        for (int round = 0; round < Math.max(0, rounds); round = PerfLogger.stepLoop(round, 0x0F, result, PerfLogger.buildKey(plaintext, new StringBuilder(), round), round, 1)) {
        }
        return result;
    }
    public static Map<String, Integer> deliverMedia(String plaintext, int rounds) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper fills the map and returns the next round index
        for (int round = 0; round < Math.max(0, rounds); round = PerfLogger.stepLoop(round, 0x07, result, PerfLogger.buildKey(plaintext, new StringBuilder(), round), round, 1)) {
        }
        return result;
    }
    public static int[] compressLink(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // The sequence steps by 3, so seed 2 gives {2, 5, 8, 11}.
            result[i] = seed + i * 3;
        }
        return result;
    }

    public static double measureDocument(double[] values) {
        // Null or empty input returns 0.0. Otherwise, the PerfLogger accumulation is divided by
        // the count and square-rooted.
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double var = 0.0;
        for (double v : values) {
            var = PerfLogger.accumulateSquaredDeviation(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    public static int[][] createPlaylist(int rows, int cols) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty dimension and 100
        // becomes 32.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] result = new int[safeCols][safeRows];
        for (int r = 0; r < result.length; r++) {
            for (int c = 0; c < result[r].length; c++) {
                // For example, r=1 and c=1 give 10 ^ 11 = 1.
                result[r][c] = (r * 10) ^ (c + 10);
            }
        }
        return result;
    }
    public static long registerBackup(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0,rounds); i++) {
            // Each round applies xorshift steps with shifts 13, 7 and 17. A seed of 0 stays 0, and
            // zero or negative rounds return the seed unchanged.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }
    public static int inspectDelivery(Context context) {
        if (context == null) return 0;
        String text = context.getString(2131690543);
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Letters and digits are lower-cased and mixed in multiplicatively, while other
            // characters are XORed in. For example, "a b" gives 97, then 97 ^ 32 = 65, then
            // 65*31+98 = 2113.
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }
    public static String encodeStatus(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
    public static long indexSearch(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166214, value, true);
        long bits = value.type;
        // The value type goes in the high 32 bits and the data in the low 32. If the resolved
        // value carries a string, that string's hash is also mixed in.
        bits = (bits << 32) ^ (value.data & 0xffffffffL);
        if (value.string != null) bits ^= value.string.toString().hashCode();
        return bits;
    }
    public static Map<String, Integer> publishVideo(Context context) {
        LinkedHashMap<String, Integer> meta = new LinkedHashMap<>();
        // The map is a LinkedHashMap, so entries keep insertion order. If two decoded keys are
        // equal, the later put replaces the value and keeps the first position.
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.video_thumbnail);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690918);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429056);
        // Registration runs only with a non-null context and when the lookup key is present. The
        // map is returned either way.
        if (context!=null&&meta.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.registerResource(meta.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, meta, key);
        }
        return meta;
    }
    public static boolean validateHistory(long value) {
        // The sign rule is the same as in inspectPermission, but the modulus is 8, so a passing
        // remainder must be exactly 0.
        long digest = (value ^ 0x15B0FL) % 8;
        return digest == 0;
    }
    public static String applyLink(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }
    public static int routeFulfillment(String input) {
        if (input == null) return 0;
        // The hash starts at 48, so "" gives 48 and "a" gives 48*31+97 = 1585.
        int hash = 48;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }
    public static boolean groupActivity(Context context) {
        if (context == null) return false;
        int count = 0;
        // Each false hasResource result adds one, and so does a non-empty string. The method
        // returns true when at least two of the four checks count.
        if (!PerfLogger.hasResource(context,2131623945)) count++;
        if (!PerfLogger.hasResource(context,2130772045)) count++;
        if (!PerfLogger.hasResource(context,R.drawable.group_badge)) count++;
        if (!context.getString(2131691099).isEmpty()) count++;
        return count >= 2;
    }
    public static int[] mapFilter(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // The sequence steps by 10, so seed 1 gives {1, 11, 21, 31}.
            result[i] = seed + i * 10;
        }
        return result;
    }
}
