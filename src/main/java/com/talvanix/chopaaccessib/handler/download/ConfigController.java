/*
 * Gathers stateless static helpers over resources, strings, bytes and numbers, plus an instance
 * method that returns a decoded marker string. Several of them read app resources by id, either
 * hashing raw bytes, packing a resolved value into a long or collecting resource names into text.
 * The rest follow fixed rules: string hashes with set seeds, XOR masks, arithmetic sequences,
 * clamped grids, xorshift rounds and a delimiter-split set. None depends on another or on shared
 * state, so call order does not matter.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ConfigController {
    private static final int[] STATE_TABLE = { 82, 167, 138 };

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 35028L;

    // Folds the raw resource bytes into a hash, then scrambles it with rotations.
    public static int aggregateDocument(Context context) {
        // A null context returns the seed 421 unchanged, without the rotation steps below.
        if (context == null) return 421;

        int acc = 421;
        Resources resources = context.getResources();
        try (java.io.InputStream is = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Each unsigned byte is folded in as acc*33 XOR byte. For example, a first
                    // byte of 1 turns 421 into 13893 ^ 1 = 13892.
                    acc = (acc * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (java.io.IOException ignored) {
            // An I/O failure keeps the bytes already folded in and marks the result with this
            // constant before the rotations.
            acc = acc ^ 0x7f0e000a;
        }

        // The three rotations by 3, 5 and 7 bits are each followed by a different constant XOR, so
        // every input bit spreads across the word.
        acc = Integer.rotateLeft(acc, 3) ^ 0x7f01004e;
        acc = Integer.rotateLeft(acc, 5) ^ 0x7f070538;
        acc = Integer.rotateLeft(acc, 7) ^ 0x7f0f030b;
        return acc;
    }

    public static Bundle appendShare(Context context) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167132);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690525);

        // This default is stored when the context is null. Otherwise the constant is XORed with
        // the value the helper returns after it uses the bundle and the resolved string.
        int mix = -741375843;
        if (context != null) {
            String mark = context.getString(2131690525);
            mix = 0xd3cf809d ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, mark);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mix);
        return bundle;
    }

    public static String archiveConsent(List<String> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        // Null items are skipped, the rest are trimmed, and the decoded separator follows every
        // item, including the last. An empty list gives "".
        for (String item : list) {
            if (item == null) continue;
            sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static String checkStorage(List<String> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            // Same rule as archiveConsent: null items are dropped, and each kept item is trimmed
            // and then followed by the separator.
            if (item != null) sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static int[] compareSession(int seed) {
        int[] seq = new int[4];
        for (int i = 0; i < seq.length; i++) {
            // The steps are 3 apart. For example, seed 5 gives {5, 8, 11, 14}.
            seq[i] = seed + i * 3;
        }
        return seq;
    }

    public static String composeAddress(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The result begins with the raw resource's type name, and the helpers then append the
        // other resource and string pieces before building it.
        sb.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, R.raw.oq);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131166234);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691085);
    }

    public static int decompressReader(int seed, int salt) {
        int out = seed;
        // A salt of zero or less returns seed unchanged. With seed 0 and salt 1, case 0 gives 0 ^
        // 0xC5 = 197.
        for (int i = 0; i < Math.max(0, salt); i++) {
            switch (out & 3) {
                case 0: out = (out << 1) ^ 0xC5; break;
                case 1: out = (out >>> 1) + i; break;
                case 2: out = Integer.rotateLeft(out, 3); break;
                default: out = out ^ (i * 197);
            }
        }
        return out;
    }

    public static boolean downloadBookmark(long value) {
        long salt = value ^ 0x15c88L;
        // True only when the XORed value is a multiple of 9. Java's % keeps the sign, but a zero
        // remainder is still caught for negatives. For example, value 0 gives 89224 % 9 = 7, so
        // false.
        return salt % 9L == 0L;
    }

    public static String encryptStorage(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // Reading backwards and then reversing keeps the original order, so each character is only
        // XORed with 9, and a second call restores the input.
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char) (s.charAt(i) ^ 9));
        }
        return sb.reverse().toString();
    }

    public static byte[] enqueueTimeline(byte[] data) {
        if (data == null) return new byte[0];
        // The mask is applied to a copy, so the caller's array stays as it was. A null input gives
        // an empty array, and applying the mask twice restores the bytes.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 64);
        }
        return out;
    }

    public static int[] measureCheckout(Context context) {
        int[] buffer = new int[0];
        Arrays.sort(buffer, 0, 5);
        return Arrays.copyOf(buffer, 5);
    }

    public static Map<String, Integer> mergeLibrary(String prefix, int count) {
        // A LinkedHashMap keeps keys in insertion order, and a count of zero or less returns an
        // empty map.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count); ) {
            String key = TimingLogger.buildKey(prefix, new StringBuilder(), i);
            // The helper stores the entry and returns the next index.
            i = TimingLogger.putAndAdvance(i, 15, map, key, i, 1);
        }
        return map;
    }

    public static long prepareCheckout(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        Resources resources = context.getResources();
        resources.getValue(R.drawable.xgo2ca, value, true);
        // Same packing as a resolved TypedValue elsewhere: type in the high 32 bits, data in the
        // low 32, with the string's hash XORed in when one is present.
        long packed = ((long) value.type << 32) ^ ((long) value.data & 0xffffffffL);
        CharSequence str = value.string;
        return str == null ? packed : (packed ^ str.toString().hashCode());
    }

    public static int reconcilePlaylist(String entries) {
        if (entries == null) return 0;
        // The hash starts at 53 and wraps on overflow. For example, "a" gives 53*31 + 97 = 1740.
        int hash = 53;
        for (int i = 0; i < entries.length(); i++) {
            hash = (hash * 31) + entries.charAt(i);
        }
        return hash;
    }

    public static int[] scanAutomation(int seed) {
        int[] seq = new int[4];
        for (int i = 0; i < seq.length; i++) {
            // The steps are 6 apart. For example, seed 10 gives {10, 16, 22, 28}.
            seq[i] = seed + i * 6;
        }
        return seq;
    }

    public static Set<String> scanNetwork(String entries) {
        java.util.Set<String> set = new java.util.LinkedHashSet<>();
        if (entries == null) return set;
        // String.split treats the decoded separator as a regular expression. Empty pieces are
        // dropped, and the set keeps the first spot of each lowercase value.
        for (String item : entries.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                // Locale.US keeps lowercasing the same on devices whose default locale has its own
                // case rules.
                set.add(item.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static double selectReader(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            // Same calculation as a population spread: the squared-deviation total goes through
            // the helper and is divided by n.
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static long verifySecurity(long value, int rounds) {
        long x = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // These are xorshift steps with shifts of 13, 7 and 17 on 64 bits. A value of 0 stays
            // 0 for any number of rounds, and rounds of zero or less return the input.
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }
        return x;
    }

    public static int[][] writeActivity(int cols, int rows) {
        int maxDim = 32;
        // Both sizes are clamped to 0..32. For example, cell (1,0) is 42 ^ 42 = 0.
        cols = Math.max(0, Math.min(maxDim, cols));
        rows = Math.max(0, Math.min(maxDim, rows));
        int[][] grid = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = (i * 42) ^ (j + 42);
            }
        }
        return grid;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
