/*
 * Provides static helpers that turn their inputs into numbers, strings, bytes, maps or arrays:
 * averages of double arrays, XOR byte and char transforms, string hashes, xorshift and bit-mixing
 * loops, and values read from Android resources through a Context. The static methods read and
 * write no fields, so they can be called in any order. Several hand one step to TimingLogger and
 * take separators or keys from StringDecoder. An instance holds only a revision fixed at
 * construction and a decoded marker.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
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

public final class CouponSerializer {
    private static final int[] SEED_VALUES = {0x24, 0x5C, 0x6D};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public CouponSerializer() {
        this.revision = 16710L;
    }

    /**
     * XORs with 0x28b3 (10419) and tests divisibility by 6; for example 0 becomes 10419, leaving
     * remainder 3 and giving false, while 0x28b3 itself becomes 0 and gives true.
     */
    public static boolean encryptAutomation(long value) {
        long a = 0x28b3L;
        value = value ^ a;
        return value % 6 == 0;
    }

    public static double checkLibrary(double[] values) {
        // Returning 0.0 for null or empty input avoids dividing by a zero length below.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (int idx = 0; idx < values.length; idx++) {
            sum = sum + values[idx];
        }
        double mean = sum / values.length;
        double sq = 0.0;
        // The mean must be complete before this second pass, since each value is passed to the
        // helper together with the mean and the running total.
        for (int j = 0; j < values.length; j++) {
            sq = TimingLogger.accumulateSquaredDeviation(values[j], mean, sq);
        }
        return Math.sqrt(sq / values.length);
    }

    public static byte[] loadConsent(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left unchanged, and null yields an empty array
        // rather than null.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int t = 0; t < out.length; t++) {
            // XOR with 0x25 undoes itself, so calling the method twice restores the input; for
            // example 0x41 becomes 0x64 and then 0x41 again.
            out[t] ^= (byte) 0x25;
        }
        return out;
    }

    public static double foldApp(double[] samples) {
        // Uses the same two-pass scheme as checkLibrary, with the same 0.0 result for null or
        // empty input.
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (int k = 0; k < samples.length; k++) {
            total += samples[k];
        }
        double avg = total / samples.length;
        double acc = 0.0;
        for (int m = 0; m < samples.length; m++) {
            acc = TimingLogger.accumulateSquaredDeviation(samples[m], avg, acc);
        }
        return Math.sqrt(acc / samples.length);
    }

    public static long processSearch(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166980);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Masking the height stops a negative height from sign-extending over the width in the
        // high 32 bits; a 24 by 24 drawable packs to 103079215128.
        long packed = ((long) width << 32) ^ ((long) height & 0xFFFFFFFFL);
        // Stateful drawables return the bitwise complement, so the two cases give different values
        // for the same size.
        return drawable.isStateful() ? ~packed : packed;
    }

    public static Map<String, Integer> groupSecurity(Context context) {
        // A LinkedHashMap keeps the five entries in insertion order for whoever iterates the
        // result.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167731);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691081);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429434);
        // TimingLogger.putResourceValue is called only when a context is given and the looked-up
        // key is already present in the map.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.putResourceValue(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, key);
        }
        return map;
    }

    public static Set<String> compressWorkspace(String text) {
        Set<String> words = new LinkedHashSet<>();
        if (text == null) {
            return words;
        }
        // String.split treats its argument as a regular expression, and separators at the start
        // can produce empty tokens, which the check below drops.
        String[] tokens = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String w : tokens) {
            if (!w.isEmpty()) {
                // Locale.US gives the same lowercasing on every device locale, and the set keeps
                // the first occurrence, so tokens Foo, foo, Bar yield foo, bar.
                words.add(w.toLowerCase(Locale.US));
            }
        }
        return words;
    }

    public static String saveAddress(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder tmp = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // Chars are appended in reverse and the reverse below restores their order, so "ab"
            // becomes "c`" with each char XOR 2, and a second call restores the input.
            tmp.append((char) (input.charAt(i) ^ 2));
        }
        return tmp.reverse().toString();
    }

    public static boolean routeComment(Context context) {
        if (context == null) {
            return false;
        }
        // Counts missing resources and a non-empty string; two or more pass
        int score = 0;
        // A missing resource adds one point, so any two missing resources are enough on their own.
        score += TimingLogger.hasResource(context, 2131623951) ? 0 : 1;
        score += TimingLogger.hasResource(context, 2130772037) ? 0 : 1;
        score += TimingLogger.hasResource(context, R.drawable.xg2qww) ? 0 : 1;
        // getString throws if the id is not present, rather than returning an empty string.
        score += context.getString(2131690525).isEmpty() ? 0 : 1;
        return score >= 2;
    }

    public static String publishTheme(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (String seg : segments) {
            if (seg != null) {
                buffer.append(seg.trim());
                // The separator follows every non-null segment, so a non-empty result ends with
                // one trailing separator, and an empty list gives "".
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return buffer.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int filterAddress(Context context) {
        if (context == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(context, 2130772038);
        long acc = 0L;
        // With a duration of 300 and an offset of 0, acc becomes 9300; the fold below XORs the
        // high half into the low half, because >>> binds tighter than ^.
        acc = acc * 31 + anim.getDuration();
        acc = acc * 31 + anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            acc ^= TimingLogger.interpolatorCode(anim);
        }
        // Fold the 64-bit value into an int
        return (int) (acc >>> 32 ^ acc);
    }

    public static int applyBookmark(Context context) {
        if (context == null) {
            return 0;
        }
        String encoded = context.getString(2131690079);
        int val = 0;
        for (int i = 0; i < encoded.length(); i++) {
            char ch = encoded.charAt(i);
            // Letters and digits go into a base-31 hash in lowercase while other chars are XORed
            // in; "A-1" gives 97, then 76, then 2405.
            val = Character.isLetterOrDigit(ch) ? val * 31 + Character.toLowerCase(ch) : val ^ ch;
        }
        return val;
    }

    public static int[] refreshConsent(int seed) {
        int len = 4;
        int[] result = new int[len];
        for (int i = 0; i < len; i++) {
            // Produces seed, seed+10, seed+20 and seed+30, wrapping on int overflow.
            result[i] = seed + (10 * i);
        }

        return result;
    }

    public static int weaveReport(String text) {
        if (text == null) {
            return 0;
        }
        // The start value of 28 differs from String.hashCode's 0; "a" gives 965 and "" gives 28,
        // while null gives 0.
        int val = 28;
        for (int i = 0; i < text.length(); i++) {
            val = val * 31 + text.charAt(i);
        }
        return val;
    }

    public static int aggregateReward(String value) {
        if (value == null) {
            return 0;
        }
        // Same hash with a start of 21, so "a" gives 748.
        int val = 21;
        for (int i = 0; i < value.length(); i++) {
            val = val * 31 + value.charAt(i);
        }
        return val;
    }

    public static long storeRequest(long seed, int rounds) {
        int i = 0;

        // Xorshift steps, repeated for the given number of rounds
        while (true) {
            // A negative round count gives a bound of 0, which returns the seed unchanged, and a
            // seed of 0 stays 0 for any number of rounds.
            int bound = Math.max(0, rounds);

            if (i < bound) {
                long x = seed;
                x ^= (x << 13);
                x ^= (x >>> 7);
                // Shifts of 13, 7 and 17 form one step; seed 1 after one round gives 1082269761.
                x ^= (x << 17);
                seed = x;
                i++;
                continue;
            }

            break;
        }

        return seed;
    }

    public static int[][] decodeIdentity(int width, int height) {
        // Both sides are clamped to between 0 and 32, and rows are indexed by height.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Cell (0,0) holds 67 and cell (1,1) holds 68 ^ 67 = 7.
                grid[y][x] = (x + 67) ^ (y * 67);
            }
        }
        return grid;
    }

    public static Map<String, Integer> saveShare(String scope, int items) {
        Map<String, Integer> out = new LinkedHashMap<>();
        int count = Math.max(0, items);
        int i = 0;
        while (i < count) {
            String key = TimingLogger.buildKey(scope, new StringBuilder(), i);
            // The loop advances by the index that putEntryAndAdvance returns, so each pass relies
            // on it to move i forward.
            i = TimingLogger.putEntryAndAdvance(i, 17, out, key, i, 1);
        }
        return out;
    }

    public static int updateApp(int base, int iterations) {
        int val = base;
        int rounds = Math.max(0, iterations);
        int i = 0;
        while (i < rounds) {
            // The low two bits choose the step; base 0 gives 194 after one round and 1552 after
            // two.
            int branch = val & 3;
            switch (branch) {
                case 0:
                    val = (val << 1) ^ 0xC2;
                    break;
                case 1:
                    // The unsigned shift clears the sign bit, so a negative value becomes
                    // non-negative before i is added.
                    val = (val >>> 1) + i;
                    break;
                case 2:
                    val = Integer.rotateLeft(val, 3);
                    break;
                default:
                    val = val ^ (i * 194);
                    break;
            }
            i++;
        }
        return val;
    }
}
