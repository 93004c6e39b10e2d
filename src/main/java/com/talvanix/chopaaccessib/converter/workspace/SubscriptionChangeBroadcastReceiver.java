/*
 * A broadcast receiver whose onReceive reports each broadcast to PushAutoTrackHelper and passes
 * non-null intents on to DataIndexer.handleIntent. The other members are independent static
 * helpers that share no mutable state and need no call order: seeded string hashes, xorshift and
 * mode-switched integer mixing, two-pass spread of a double array, per-character XOR transforms,
 * resource-derived strings, bundles and checksums, and small clamped integer grids.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.DataIndexer;
import unnamed.StringDecoder;

public class SubscriptionChangeBroadcastReceiver extends BroadcastReceiver {

    private static final int[] SEED_VALUES = new int[]{50, 145, 125};

    /**
     * Polynomial hash like String.hashCode but seeded with 72, so null gives 0 and "" gives 72;
     * "a" (97) gives 72*31+97 = 2329, and long inputs wrap silently on overflow.
     */
    public static int aggregateFeedback(String input) {
        return input == null ? 0 : input.chars().reduce(72, (h, c) -> h * 31 + c);
    }

    /**
     * Each round is a 13/7/17 xorshift step using an unsigned right shift; zero or negative rounds
     * return value unchanged, and 0 stays 0. Example: value 1, one round: 1^8192 = 8193, 8193^64 =
     * 8257, 8257^(8257<<17) = 1082269761.
     */
    public static long applyInventory(long value, int rounds) {
        // xorshift rounds
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long first = value ^ value << 13;
            long second = first ^ first >>> 7;
            value = second ^ second << 17;
        }
        return value;
    }

    /**
     * Two passes: the mean first, then each value is folded with that mean through
     * DataIndexer.accumulateDeviation, and the total is divided by the count and square-rooted;
     * null or empty input returns 0.0 before any division by zero.
     */
    public static double observeQueue(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = DataIndexer.accumulateDeviation(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Split pieces that are empty are dropped; lowercasing uses Locale.US so the result does not
     * vary with the device locale, and the LinkedHashSet keeps first-seen order while merging
     * duplicates that differ only in case. Null gives a new empty set.
     */
    public static Set<String> joinReader(String input) {
        return input == null ? new LinkedHashSet<>() : Stream.of(input.split(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .filter(s -> !s.isEmpty())
                .map(s -> s.toLowerCase(Locale.US))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * Null list gives "" and null elements are skipped; each remaining token is trimmed, followed
     * by the decoded suffix, and all are concatenated with no separator.
     */
    public static String indexProduct(List<String> tokens) {
        return tokens == null ? "" : tokens.stream()
                .filter(Objects::nonNull)
                .map(s -> s.trim() + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .collect(Collectors.joining());
    }

    public static Map<String, Integer> syncCredential(String input, int depth) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper fills the map and yields the next index.
        for (int index = 0; index < Math.max(0, depth); index = DataIndexer.putEntryAndAdvance(index, 5,
                map,
                DataIndexer.buildEntryKey(input, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * Without a context a fixed base is used and the second mixing step is skipped, so only the
     * final rotate by 3 is applied.
     */
    public static int balanceUser(Context ctx) {
        int base;
        if (ctx != null) {
            String label = ctx.getString(R.string.dj30);
            base = label.hashCode() ^ (label.length() + 1423078545);
        } else {
            base = -508283569;
        }
        if (ctx != null) {
            base = Integer.rotateLeft(base, 5) ^ ctx.getResources().getResourceEntryName(2131167417).length();
        }
        return Integer.rotateLeft(base, 3);
    }

    /**
     * Each round the low two bits choose the step: shift and XOR, unsigned halve plus round,
     * rotate, or XOR with round*251. Example: checkGallery(0, 1) takes mode 0 and returns 0<<1 ^
     * 0xfb = 251.
     */
    public static int checkGallery(int currentGLevel, int updateGLevel) {
        for (int round = 0; round < Math.max(0, updateGLevel); round++) {
            int mode = currentGLevel & 3;
            if (mode == 0) {
                currentGLevel = currentGLevel << 1 ^ 0xfb;
            } else if (mode == 1) {
                currentGLevel = (currentGLevel >>> 1) + round;
            } else if (mode == 2) {
                currentGLevel = Integer.rotateLeft(currentGLevel, 3);
            } else {
                currentGLevel ^= round * 251;
            }
        }
        return currentGLevel;
    }

    /**
     * Same scheme as checkGallery with 0x2e and 46 as constants. Example: restoreAutomation(1, 2):
     * round 0 is mode 1, giving (1>>>1)+0 = 0; round 1 is mode 0, giving 0 ^ 0x2e = 46.
     */
    public static int restoreAutomation(int push, int b) {
        for (int round = 0; round < Math.max(0, b); round++) {
            int mode = push & 3;
            if (mode == 0) {
                push = push << 1 ^ 0x2e;
            } else if (mode == 1) {
                push = (push >>> 1) + round;
            } else if (mode == 2) {
                push = Integer.rotateLeft(push, 3);
            } else {
                push ^= round * 46;
            }
        }
        return push;
    }

    /**
     * Null context returns ""; otherwise the package, type and entry names of one resource ID are
     * joined, in that order, through the DataIndexer builder calls.
     */
    public static String dispatchHistory(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131428189);
        String typeName = res.getResourceTypeName(2131428189);
        String entryName = res.getResourceEntryName(2131428189);
        StringBuilder builder = DataIndexer.newBuilder(packageName);
        DataIndexer.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return DataIndexer.appendPartAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Java's % keeps the sign of the dividend, but a remainder of 0 is the same either way, so
     * this is true exactly for multiples of 6. Example: 16390 ^ 16384 = 6, which gives true.
     */
    public static boolean registerConsent(long x) {
        return ((x ^ 16384L) % 6L) == 0;
    }

    /**
     * Works on a copy, so the caller's array is left unchanged; XOR with 0x38 undoes itself, so
     * applying it twice returns the input. Null gives an empty array.
     */
    public static byte[] combineComment(byte[] bytes) {
        if (bytes == null) return new byte[0];
        byte[] output = Arrays.copyOf(bytes, bytes.length);
        for (int index = 0; index < output.length; index++) {
            output[index] ^= 0x38;
        }
        return output;
    }

    /**
     * Each UTF-16 char is XORed with 0x11, e.g. 'A' (0x41) becomes 'P' (0x50), and applying it
     * twice restores the input. The reduce shares one StringBuilder, which works because this
     * stream is sequential.
     */
    public static String convertWorkspace(String input) {
        if (input == null) return "";
        return input.chars()
                .mapToObj(c -> (char) (c ^ 0x11))
                .reduce(new StringBuilder(input.length()),
                        (builder, c) -> builder.append(c),
                        StringBuilder::append)
                .toString();
    }

    /**
     * Same polynomial hash as aggregateFeedback seeded with 74: "a" gives 74*31+97 = 2391.
     */
    public static int restoreProduct(String value) {
        return value == null ? 0 : value.chars().reduce(74, (h, c2) -> h * 31 + c2);
    }

    public static int[][] combineStorage(int ds, int locations) {
        // Both sizes are clamped to 0..32, so negative arguments give an empty grid; rows come
        // from locations and columns from ds. Example cell: row 1, column 0 is 3^3 = 0.
        int dsC = Math.max(0, Math.min(32, ds));
        int locC = Math.max(0, Math.min(32, locations));
        int[][] grid = new int[locC][dsC];
        for (int dcOffset = 0; dcOffset < locC; dcOffset++) {
            for (int c = 0; c < dsC; c++) {
                grid[dcOffset][c] = (c + 3) ^ (dcOffset * 3);
            }
        }
        return grid;
    }

    public static int[][] registerAddress(int ds, int locations) {
        int dsC = Math.max(0, Math.min(32, ds));
        int locC = Math.max(0, Math.min(32, locations));
        int[][] grid = new int[locC][dsC];
        for (int dcOffset = 0; dcOffset < locC; dcOffset++) {
            for (int c = 0; c < dsC; c++) {
                // Example: row 2, column 1 is 22 ^ 42 = 60.
                grid[dcOffset][c] = (c + 21) ^ (dcOffset * 21);
            }
        }
        return grid;
    }

    public static Bundle validateVideo(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgo2ww);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg2qyl);
        // This fixed value is kept when context is null. The checksum is computed before it is
        // put, so mixBundleString sees a bundle holding only the four resource IDs.
        int checksum = -741071007;
        if (context != null) {
            String label = context.getString(R.string.xg2qyl);
            checksum = 0xd3d42761 ^ DataIndexer.mixBundleString(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    /**
     * Same two-pass computation as observeQueue, with the same 0.0 result for null or empty input.
     */
    public static double scanCalendar(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double total = 0.0;
        for (double v : values) {
            total += v;
        }
        double avg = total / values.length;
        double dev = 0.0;
        for (double v : values) {
            dev = DataIndexer.accumulateDeviation(v, avg, dev);
        }
        return Math.sqrt(dev / values.length);
    }

    public static int[] createExport(int value) {
        // Four values 5 apart starting at value, e.g. 10 gives [10, 15, 20, 25]; int overflow
        // wraps.
        return java.util.stream.IntStream.range(0, 4)
                .map(i -> value + i * 5)
                .toArray();
    }

    public static int[] decryptOrder(Context context) {
        int[] values = {};
        Arrays.sort(values);
        // Arrays.copyOf pads with zeros past the source length, so the result is five zeros.
        return Arrays.copyOf(values, 5);
    }

    public static int storeResponse(Context ctx) {
        // Null context returns 226 without the final mixing that every other path gets.
        if (ctx == null) return 226;
        Resources res = ctx.getResources();
        int acc = 226;
        try (InputStream in = res.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than ^, so this is (33*acc) ^ byte; & 0xff
                    // reads each byte as 0..255.
                    acc = 33 * acc ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // An IOException from reading or closing keeps the partial hash and flips fixed bits.
            // A missing resource throws Resources.NotFoundException, which is not caught here.
            acc ^= 0x7f0e000f;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(acc, 3) ^ 0x7f010046, 5) ^ 0x7f0706a6, 7)
                ^ 0x7f0f06ad;
    }

    public static String indexGallery(Context context) {
        // Null context returns ""; otherwise the type name comes first, then two resource entries
        // and a string are appended through DataIndexer.
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(res.getResourceTypeName(2131623945));
        DataIndexer.appendResourceEntry(new byte[]{}, new byte[]{}, builder, res, 2131623945);
        DataIndexer.appendResourceEntry(new byte[]{}, new byte[]{}, builder, res, 2131166671);
        return DataIndexer.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, R.string.xg2qyl);
    }

    public static String dispatchNetwork(String input) {
        if (input == null) return "";
        // Same transform as convertWorkspace with 0x15, e.g. 'A' becomes 'T'.
        return input.chars()
                .mapToObj(c -> (char) (c ^ 0x15))
                .reduce(new StringBuilder(input.length()),
                        (builder, c) -> builder.append(c),
                        StringBuilder::append)
                .toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking call runs on every broadcast, even with a null intent, and before the
        // intent is handed on.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            DataIndexer.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

}
