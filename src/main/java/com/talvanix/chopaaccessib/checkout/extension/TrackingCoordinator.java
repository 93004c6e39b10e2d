/*
 * Bundles standalone static helpers that turn resources, strings, byte arrays and numbers into
 * hashes, tokens, grids or small arrays. Resource-based methods read through the given Context and
 * mostly return a fixed value or an empty string when it is null. String-building methods hand a
 * builder or Bundle they own to TimingLogger and return its result. Nothing carries over between
 * calls, and the static methods do not read the instance fields, so any method can be called in
 * any order.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class TrackingCoordinator {
    private static final int[] WEIGHTS = {60, 64, 185};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{}
    );
    private final long revision;

    public TrackingCoordinator() {
        revision = 3041L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}
        );
    }

    public static boolean appendFulfillment(long seed) {
        // After the xor, % 6 on a negative value yields -5 to 0, so only multiples of 6 return
        // true; seed 0x14ce9 gives 0 and returns true.
        long residue = (seed ^ 0x14ce9L) % 6L;
        return residue == 0;
    }

    public static String applyUser(List<String> resolver) {
        if (resolver == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : resolver) {
            if (item == null) {
                continue;
            }
            // Blank items still get the trailing separator after trimming, and null items are
            // skipped entirely, so output ends with the separator whenever any item is non-null.
            builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return builder.toString();
    }

    public static Map<String, Integer> assembleCredential(String input, int limit) {
        // A limit of zero or less returns an empty map, and each entry's key is built from input
        // and the current level.
        LinkedHashMap<String, Integer> markers = new LinkedHashMap<>();
        // The helper stores the entry for each level and returns the next level.
        for (int level = 0; level < Math.max(0, limit); level = TimingLogger.putAndAdvance(level, 17,
                markers,
                TimingLogger.composeKey(input, new StringBuilder(),
                level), level, 1)) {
        }
        return markers;
    }

    public static double combineGallery(double[] metrics) {
        // Null or empty metrics return 0, which avoids a division by zero.
        if (metrics == null || metrics.length == 0) {
            return 0D;
        }
        double sum = 0D;
        for (double value : metrics) {
            sum += value;
        }
        double mean = sum / metrics.length;
        double accumulator = 0D;
        for (double value : metrics) {
            accumulator = TimingLogger.accumulateSquaredDeviation(value, mean, accumulator);
        }
        // Population form: squared deviations are averaged over n, not n-1, then square-rooted.
        return Math.sqrt(accumulator / metrics.length);
    }

    public static int composeReader(Context logger) {
        int code;
        if (logger != null) {
            // getString throws if the id has no string. The title's hash is then xored with its
            // length plus a fixed offset.
            String title = logger.getString(2131689938);
            code = title.hashCode() ^ (title.length() + 1422816409);
        } else {
            // With a null context this constant is used and the second block is skipped, so the
            // result is just this value rotated left by 3.
            code = -508292025;
        }
        if (logger != null) {
            Resources resources = logger.getResources();
            String key = resources.getResourceEntryName(R.drawable.xgscp7);
            // Only the length of the drawable's entry name is mixed in, not its text, after the
            // code is rotated left by 5.
            code = Integer.rotateLeft(code, 5) ^ key.length();
        }
        return Integer.rotateLeft(code, 3);
    }

    public static String copyReader(List<String> messages) {
        if (messages == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String message : messages) {
            if (message == null) {
                continue;
            }
            builder.append(message.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return builder.toString();
    }

    public static String downloadFeedback(Context activity) {
        if (activity == null) {
            return "";
        }
        Resources resources = activity.getResources();
        StringBuilder builder = new StringBuilder();
        // The type name goes first, and the helper calls then append in order to the same builder,
        // so reordering them changes the output.
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131623951);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131167028);
        return TimingLogger.appendString(new byte[]{}, new byte[]{}, builder, activity, 2131689708);
    }

    /**
     * Hashes the bytes of a raw resource and mixes the result with fixed constants.
     */
    public static int downloadOffline(Context inspector) {
        if (inspector == null) {
            return 0x19b;
        }
        Resources resources = inspector.getResources();
        // The checksum starts from the same constant that the null-context branch returns
        // unchanged.
        int checksum = 0x19b;
        try (InputStream stream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Precedence makes this (checksum*33) ^ (byte & 0xff), and the mask stops
                    // negative bytes from sign-extending. Starting at 411 with byte 0x41: 411*33 =
                    // 0x34FB, and xor 0x41 gives 0x34BA (13498).
                    checksum = checksum * 33 ^ buffer[i] & 0xff;
                }
            }
        } catch (IOException error) {
            // A read failure flips bits with a constant but keeps the bytes already mixed, so a
            // partial read still affects the result.
            checksum ^= 0x7f0e0009;
        }
        // Three fixed rotate-xor rounds finish every path that has a context, including the
        // failed-read path.
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f010047;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f07033e;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7f0f00da;
        return checksum;
    }

    public static Bundle encryptFilter(Context runner) {
        // Each putInt replaces any earlier value stored under an equal key, so the final contents
        // depend on the decoded keys being distinct.
        Bundle metrics = new Bundle();
        metrics.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), 2131623953);
        metrics.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), 2130772040);
        metrics.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), 2131166453);
        metrics.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), 2131690133);
        // With a null runner the hash stays this seed. Otherwise the helper's value over the
        // entries put so far and the title is xored in, and the hash is stored last under its own
        // key.
        int hash = 0xd3e236f9;
        if (runner != null) {
            String title = runner.getString(2131690133);
            hash ^= TimingLogger.hashBundle(new byte[]{}, new byte[]{}, metrics, title);
        }
        metrics.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}
        ), hash);
        return metrics;
    }

    public static String groupBackup(Context orchestrator) {
        if (orchestrator == null) {
            return "";
        }
        Resources resources = orchestrator.getResources();
        // The package, type and entry names all come from the same layout id. The builder starts
        // with the package name, then the type and entry are appended in that order.
        String pkg = resources.getResourcePackageName(R.layout.xg30no);
        String type = resources.getResourceTypeName(R.layout.xg30no);
        String entry = resources.getResourceEntryName(R.layout.xg30no);
        StringBuilder builder = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static Set<String> inspectClipboard(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        // Null input gives an empty set. Otherwise pieces are lowercased with Locale.US so the
        // result does not depend on the device locale, and the LinkedHashSet drops repeats while
        // keeping first-seen order.
        if (input == null) {
            return tokens;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}
            ))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int[][] mergeProduct(int gridWidth, int gridHeight) {
        // Both sizes are clamped to 0..32, so negative sizes give an empty grid and large ones
        // stay at most 32x32. Each cell is (y*14)^(x+14), so grid[1][2] = 14^16 = 30.
        int cols = Math.max(0, Math.min(32, gridWidth));
        int rows = Math.max(0, Math.min(32, gridHeight));
        int[][] grid = new int[rows][cols];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                grid[y][x] = (y * 14) ^ (x + 14);
            }
        }
        return grid;
    }

    public static int parseVoucher(String payload) {
        if (payload == null) {
            return 0;
        }
        // The polynomial hash is seeded with 44. An empty string returns 44, and overflow wraps.
        int hash = 13 + 31;
        for (int i = 0; i < payload.length(); i++) {
            hash = 31 * hash + payload.charAt(i);
        }
        return hash;
    }

    public static long registerMigration(long seed, int bursts) {
        // The same 13/7/17 shift-xor round as the other long mixer. Non-positive bursts return
        // seed unchanged, and a seed of 0 stays 0.
        long accumulator = seed;
        for (int index = 0; index < Math.max(0, bursts); index++) {
            // Scramble the state through small reversible shifts.
            accumulator ^= accumulator << 13;
            accumulator ^= accumulator >>> 7;
            accumulator ^= accumulator << 17;
        }
        return accumulator;
    }

    public static String routeDatabase(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        // Walking backwards and then reversing leaves the characters in their original order, each
        // xored with 28. 'a' (97) becomes '}' (125), and applying the method twice restores the
        // input.
        for (int i = source.length() - 1; i >= 0; i--) {
            builder.append((char) (source.charAt(i) ^ 28));
        }
        return builder.reverse().toString();
    }

    public static byte[] scanTask(byte[] resolver) {
        if (resolver == null) {
            return new byte[0];
        }
        // Working on a copy leaves the caller's array untouched. Xoring each byte with 33 twice
        // restores it, and null input gives a new empty array.
        byte[] copy = Arrays.copyOf(resolver, resolver.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 33;
        }
        return copy;
    }

    public static int[] sortGallery(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Four values spaced 10 apart, so base 0 gives [0, 10, 20, 30], with int wraparound
            // near the limits.
            values[i] = base + i * 10;
        }
        return values;
    }

    public static int sortPreview(int seed, int iterations) {
        int value = seed;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            // The low two bits of the current value pick each round's branch. Seed 2 with one
            // iteration takes the rotate branch and gives 16.
            switch (value & 3) {
                case 0 -> value = (value << 1) ^ 0xc9;
                case 1 -> value = (value >>> 1) + index;
                case 2 -> value = Integer.rotateLeft(value, 3);
                default -> value ^= index * 201;
            }
        }
        return value;
    }

    public static int weaveSession(String route) {
        if (route == null) {
            return 0;
        }
        // Seeded with 43, so an empty route returns 43. Null returns 0, which a non-null string
        // can also produce.
        int hash = 13 + 30;
        for (int i = 0; i < route.length(); i++) {
            hash = 31 * hash + route.charAt(i);
        }
        return hash;
    }

    public static int[] writeOffline(int root) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Four values spaced 6 apart, so root 1 gives [1, 7, 13, 19].
            values[i] = root + i * 6;
        }
        return values;
    }

}
