/*
 * Collects independent static helpers that turn an input into a derived value: integer and long
 * mixing loops, character and byte XOR transforms, string hashes, a standard-deviation
 * calculation, a small integer grid, and fingerprints read from Android resources and animations.
 * The helpers keep no shared mutable state, so they can be called in any order. Some steps are
 * handed to StringDecoder and TimingLogger.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class CacheObserver {
    private final String marker = StringDecoder.decode(
            new byte[] {},
            new byte[] {});
    private final long revision = 98979L;

    public String describe() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    private static final int[] DEFAULT_VALUES = new int[] {73, 176, 260};

    /**
     * Runs the given number of rounds, and in each round the low two bits of the current state
     * choose one of four transforms. Negative rounds count as zero, so the input comes back
     * unchanged. Example: input 4 with one round takes mode 0 and gives (4 << 1) ^ 235 = 8 ^ 235 =
     * 227.
     */
    public static int checkConsent(int input, int rounds) {
        int state = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int mode = state & 3;
            switch (mode) {
                case 0:
                    state = (state << 1) ^ 235;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (i * 235);
                    break;
            }
        }
        return state;
    }

    /**
     * XORs each char with 7. The builder is filled back to front and then reversed, so the result
     * keeps the original order. Example: "a" (97) becomes 'f' (102).
     */
    public static String bindApp(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char ch = value.charAt(i);
            sb.append((char) (ch ^ 7));
        }
        return sb.reverse().toString();
    }

    public static Map<String, Integer> groupReward(String prefix, int size) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The loop index is advanced by the helper, not by the loop itself.
        for (int i = 0; i < Math.max(0, size); ) {
            String key = TimingLogger.buildKey(prefix, new StringBuilder(), i);
            // The loop ends only once the index returned by advance reaches size.
            i = TimingLogger.advance(i, 17, out, key, i, 1);
        }
        return out;
    }

    /**
     * Works in two passes. The first pass finds the mean, then TimingLogger folds each value
     * against that mean into a running total. The result is the square root of that total divided
     * by the count. A null or empty array gives 0.0.
     */
    public static double readUser(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateVariance(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int[][] scheduleFilter(int width, int height) {
        // Both dimensions are clamped to 0..32, and the grid is indexed [row][column]. Example: at
        // y = 1, x = 0 the cell is (0 + 88) ^ 88 = 0.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            int rowMask = (y * 88);
            for (int x = 0; x < safeWidth; x++) {
                grid[y][x] = (x + 88) ^ rowMask;
            }
        }
        return grid;
    }

    public static int foldBookmark(Context context) {
        if (context == null) {
            return 0;
        }
        // Letters and digits are lowercased and folded in with a multiplier of 31, while every
        // other char is XORed in. Int overflow wraps. Example: "Ab" gives 97, then 97 * 31 + 98 =
        // 3105.
        String text = context.getString(2131690983);
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static String decodeVideo(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String segment : segments) {
            if (segment == null) {
                continue;
            }
            // Each non-null segment is trimmed, and the decoded separator is appended after every
            // one of them, including the last.
            sb.append(segment.trim());
            sb.append(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return sb.toString();
    }

    public static int encryptLink(String value) {
        if (value == null) {
            return 0;
        }
        // This is a polynomial hash seeded with 63, and overflow wraps. An empty string returns
        // 63, and "a" gives 63 * 31 + 97 = 2050.
        int hash = 63;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static int[] registerShipment(int seed) {
        int[] payload = new int[4];
        for (int i = 0; i < payload.length; i++) {
            // Fills four values spaced by two. Example: seed 5 gives {5, 7, 9, 11}.
            payload[i] = seed + (i * 2);
        }
        return payload;
    }

    public static byte[] encodeSearch(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left unchanged. XOR with 91 is its own inverse,
        // so two calls restore the input.
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 91);
        }
        return copy;
    }

    public static int foldPlayer(Context context) {
        if (context == null) {
            return 0;
        }
        // Resources.loadAnimation throws if the id does not resolve. The duration, start offset
        // and interpolator hash are combined, and the final line folds the high 32 bits into the
        // low 32.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772044);
        long acc = animation.getDuration();
        acc = acc * 31L + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            acc = acc ^ (long) TimingLogger.interpolatorHash(animation);
        }
        return (int) (acc ^ (acc >>> 32));
    }

    public static String encryptMetadata(String value) {
        if (value == null) {
            return "";
        }
        // Same order-keeping scheme as bindApp but with XOR 1. Example: 'a' (97) becomes '`' (96).
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char ch = value.charAt(i);
            sb.append((char) (ch ^ 1));
        }
        return sb.reverse().toString();
    }

    public static boolean normalizeStatus(long input) {
        // The low three bits of 0xde24 are 100, so the result is true exactly when input & 7 == 4.
        // Example: 4 gives 0xde20, which is divisible by 8.
        long mix = (input ^ 0xde24L);
        return mix % 8L == 0L;
    }

    public static Set<String> parseSearch(String source) {
        Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        // The decoded string is used as a regex for split. Empty tokens are skipped, and Locale.US
        // keeps lowercasing independent of the device locale. The LinkedHashSet drops duplicates
        // and keeps first-seen order.
        for (String token : source.split(StringDecoder.decode(
                new byte[] {},
                new byte[] {}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    // Applies the given number of xorshift rounds to the seed.
    public static long copyWeb(long seed, int steps) {
        // A seed of 0 stays 0 for any number of steps, and negative steps return the seed
        // unchanged.
        long state = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String restoreTask(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Each of these lookups throws Resources.NotFoundException if the id is unknown. The three
        // names are then joined through TimingLogger.
        String pkg = resources.getResourcePackageName(2131428472);
        String type = resources.getResourceTypeName(2131428472);
        String entry = resources.getResourceEntryName(2131428472);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[] {}, new byte[] {}, sb, type);
        return TimingLogger.appendAndFinish(new byte[] {}, new byte[] {}, sb, entry);
    }

    // Packs the intrinsic size into one long; inverted when the drawable is stateful.
    public static long uploadDashboard(Context context) {
        if (context == null) {
            return 0L;
        }
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(2131167011);
        long width = drawable.getIntrinsicWidth();
        long height = drawable.getIntrinsicHeight();
        // Width goes in the high 32 bits and height in the low 32. Masking the height keeps the
        // sign extension of -1 (which means no intrinsic size) from spilling into the width bits.
        // Example: a 24×24 drawable gives (24 << 32) ^ 24.
        long key = (width << 32) ^ (height & 0xffffffffL);
        if (drawable.isStateful()) {
            key = ~key;
        }
        return key;
    }
}
