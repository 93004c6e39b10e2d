/*
 * Collects independent static helpers: byte arrays XOR-masked with a fixed byte into a fresh copy,
 * xorshift mixing of longs, string hashing and tokenizing, small integer arrays and grids built
 * from index formulas, and digests of Android resources (strings, drawables, animations, resource
 * names) read through a supplied Context. No method here calls another method of this class, and
 * the static ones share no state, so they can be called in any order. The Context-taking methods
 * return 0, false or an empty string when the context is null. Key building, counting and several
 * resource probes are handed to TimingLogger, and literal text comes from StringDecoder.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class TelemetryParser {
    private static final int[] DEFAULT_VALUES = {0x27, 0x0B, 0x7D};
    private final long revision;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TelemetryParser() {
        this.revision = 99838L;
    }

    public static byte[] aggregateAsset(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Masking a copy leaves the caller's array unchanged. XOR with 0x1A is its own inverse, so
        // a second call restores the input; for example 0x41 becomes 0x5B and then 0x41 again.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int index = 0; index < out.length; index++) {
            out[index] = (byte) (out[index] ^ 0x1A);
        }
        return out;
    }

    public static boolean bindUpload(Context context) {
        if (context == null) {
            return false;
        }
        // Each of the four checks adds one point, and the method returns true once at least two
        // hold: a TimingLogger.isPresent probe that reports false, or a non-empty string resource.
        int score = 0;
        score += !TimingLogger.isPresent(context, 2131623946) ? 1 : 0;
        score += !TimingLogger.isPresent(context, 2130772037) ? 1 : 0;
        score += !TimingLogger.isPresent(context, 2131167293) ? 1 : 0;
        // Context.getString throws Resources.NotFoundException if the id is unknown, so this check
        // can end the method with an exception instead of a score.
        score += !context.getString(2131690115).isEmpty() ? 1 : 0;
        return score >= 2;
    }

    // Population standard deviation of the values.
    public static double catalogReward(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        // The mean must be known before any deviation is taken, so the values are walked twice:
        // once to sum and once to fold each value into the accumulator through
        // TimingLogger.sumSquaredDiff.
        double avg = sum / (double) values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = TimingLogger.sumSquaredDiff(value, avg, variance);
        }
        // The accumulated total is divided by the count itself, not the count minus one.
        return Math.sqrt(variance / (double) values.length);
    }

    public static Map<String, Integer> checkTheme(String root, int depth) {
        LinkedHashMap<String, Integer> buckets = new LinkedHashMap<>();
        int d = 0;
        // A negative depth is clamped to 0, which skips the loop and returns an empty map. The
        // counter is replaced by whatever TimingLogger.advance returns, so the number of keys
        // written and when the loop ends both depend on that call.
        while (d < Math.max(0, depth)) {
            StringBuilder keyBuilder = new StringBuilder();
            String key = TimingLogger.buildKey(root, keyBuilder, d);
            d = TimingLogger.advance(d, 14, buckets, key, d, 1);
        }
        return buckets;
    }

    public static Map<String, Integer> collectFeedback(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // If two decoded keys are equal, the later put replaces the earlier value, and the entry
        // keeps its first insertion position in the LinkedHashMap.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131623945));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2130772046));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131166234));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(R.string.hano));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131428519));
        // fillEntry runs only with a non-null context and a present key, and every stored value is
        // a non-null Integer, so the get passes a real id.
        if (context != null && values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String resourceType = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.fillEntry(values.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, values, resourceType);
        }
        return values;
    }

    public static int compareAuth(int input, int depth) {
        int value = input;
        int d = 0;
        while (d < Math.max(0, depth)) {
            // The low two bits choose one of four steps each round, so the path shifts as the
            // value changes. For input 4 and depth 1: mode 0, (4 << 1) ^ 239 = 8 ^ 239 = 231. The
            // round counter d feeds modes 1 and 3.
            int mode = value & 3;
            if (mode == 0) {
                value = (value << 1) ^ 239;
            } else if (mode == 1) {
                value = (value >>> 1) + d;
            } else if (mode == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= d * 239;
            }
            d++;
        }
        return value;
    }

    public static int composePreference(String input) {
        if (input == null) {
            return 0;
        }
        // This is a base-31 polynomial hash seeded with 72, and int overflow wraps silently. For
        // example, "a" gives 72 * 31 + 97 = 2329, and an empty string returns 72.
        int out = 72;
        for (int character = 0; character < input.length(); character++) {
            out = (out * 31) + input.charAt(character);
        }
        return out;
    }

    public static byte[] decryptInvoice(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The input is copied before masking, so the caller's array is untouched. XOR with 0x59
        // undoes itself when applied again.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int index = 0; index < out.length; index++) {
            out[index] = (byte) (out[index] ^ 0x59);
        }
        return out;
    }

    public static String dispatchDashboard(List<String> chunks) {
        if (chunks == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Null chunks are skipped. Each kept chunk is trimmed and then followed by the decoded
        // separator, including after the last one.
        for (String chunk : chunks) {
            if (chunk != null) {
                sb.append(chunk.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    // Xorshift rounds.
    public static long encodeWorkspace(long seedValue, int rounds) {
        long value = seedValue;
        int d = 0;
        // Shifts of 13, 7 and 17 mix all 64 bits. A zero seed stays zero, and a non-positive round
        // count returns the seed unchanged.
        while (d < Math.max(0, rounds)) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
            d++;
        }
        return value;
    }

    public static Map<String, Integer> enqueueInbox(String root, int depth) {
        LinkedHashMap<String, Integer> buckets = new LinkedHashMap<>();
        int d = 0;
        while (d < Math.max(0, depth)) {
            StringBuilder keyBuilder = new StringBuilder();
            String key = TimingLogger.buildKey(root, keyBuilder, d);
            // This walk matches checkTheme's except for the 7 passed to TimingLogger.advance, so
            // bucket contents depend on that argument.
            d = TimingLogger.advance(d, 7, buckets, key, d, 1);
        }
        return buckets;
    }

    public static long formatApp(Context context) {
        if (context == null) {
            return 0L;
        }
        // Width goes into the high 32 bits and height into the low 32 bits. Height is masked so
        // that a negative size (-1 when there is none) does not sign-extend over the width. For 24
        // by 24 the result is (24 << 32) ^ 24 = 103079215128, and it is complemented if the
        // drawable is stateful.
        Drawable d = context.getResources().getDrawable(2131167606);
        long mixed = (((long)d.getIntrinsicWidth()) << 32) ^ (((long)d.getIntrinsicHeight()) & 0xFFFFFFFFL);
        return d.isStateful() ? ~mixed : mixed;
    }

    // Xorshift rounds.
    public static long inspectPlaylist(long seedValue, int rounds) {
        long value = seedValue;
        int d = 0;
        // A negative round count is clamped to 0, returning the seed as given. Each round uses the
        // same 13/7/17 shifts, so equal inputs give equal outputs.
        while (d < Math.max(0, rounds)) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
            d++;
        }
        return value;
    }

    public static int mapSubscription(Context context) {
        if (context == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.xgj2);
        // Duration times 31 plus the start offset forms the base, optionally mixed with the
        // interpolator hash. The high 32 bits are then folded into the low ones before truncation.
        // For a duration of 300, an offset of 0 and no interpolator, the result is 9300.
        long hash = 31L * anim.getDuration();
        hash += anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            hash ^= (long) TimingLogger.interpolatorHash(anim);
        }
        return (int) (hash ^ (hash >>> 32));
    }

    public static Set<String> parseDashboard(String rawInput) {
        Set<String> tokens = new LinkedHashSet<>();
        if (rawInput == null) {
            return tokens;
        }
        // String.split treats its argument as a regular expression and can yield empty tokens,
        // which are dropped. Lowercasing with Locale.US makes the result independent of the device
        // locale. The set drops repeats and keeps first-seen order.
        String[] split = rawInput.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : split) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static String partitionImport(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String segment : segments) {
            if (segment != null) {
                // Null segments are skipped. Each kept segment is trimmed and followed by the
                // decoded separator, the last one included.
                sb.append(segment.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static String publishTelemetry(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // All three names come from the same resource id, and each Resources name lookup throws
        // NotFoundException if that id is unknown.
        String packageName = res.getResourcePackageName(2131428194);
        String typeName = res.getResourceTypeName(2131428194);
        String entryName = res.getResourceEntryName(2131428194);
        StringBuilder out = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, out, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, out, entryName);
    }

    public static boolean replicatePermission(long value) {
        long mix = value;
        // Java's % keeps the dividend's sign, but a zero remainder is zero either way. For
        // example, value 0x2B5F gives mix 0 and returns true.
        mix ^= 0x2B5FL;
        return mix % 7L == 0L;
    }

    // XORs each character with 13; the reversed traversal is undone by the final reverse.
    public static String resolveSubscription(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            out.append((char)(input.charAt(i) ^ 13));
        }
        return out.reverse().toString();
    }

    public static int[] routeHistory(int count) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // This yields count, count + 11, count + 22 and count + 33, and int overflow wraps.
            out[i] = count + (i * 11);
        }
        return out;
    }

    public static boolean serializeTheme(long value) {
        long mix = value;
        // Value 0x10761 XORs to 0 and returns true, and a negative mix still tests correctly
        // because a zero remainder has no sign.
        mix ^= 0x10761L;
        return mix % 3L == 0L;
    }

    public static int[][] syncInbox(int width, int height) {
        // Both sizes are clamped to 0..32, so negative inputs give an empty grid. For example,
        // cell [1][2] is (1 * 16) ^ (2 + 16) = 16 ^ 18 = 2.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (y * 16) ^ (x + 16);
            }
        }
        return grid;
    }

    public static int[] syncNotification(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // This yields seed, seed + 8, seed + 16 and seed + 24.
            out[i] = seed + (i * 8);
        }
        return out;
    }

    public static int weaveAuth(Context context) {
        if (context == null) {
            return 0;
        }
        String input = context.getString(2131691099);
        int hash = 0;
        // Letters and digits are folded in lowercase into a base-31 hash, and any other character
        // is XORed in. For "a-": 97, then 97 ^ 45 = 76.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                hash = (hash * 31) + Character.toLowerCase(c);
            } else {
                hash ^= c;
            }
        }
        return hash;
    }

    public String describe() {
        // The text is decoded afresh on every call, not cached.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
