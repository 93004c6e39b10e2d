/*
 * Static helpers that each stand alone: resource reads through a Context, integer and long mixing
 * loops, seeded string hashes, spread statistics over double arrays, XOR transforms of bytes and
 * chars, and small array builders. The methods share no state and do not call one another, so they
 * may be called in any order. Context-based methods return a fixed fallback when the Context is
 * null.
 */
package com.talvanix.chopaaccessib.adapter;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class UploadAuditor {

    private final long revision = 46852L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int[] WEIGHTS = new int[]{97, 135, 57};

    /**
     * Builds an insertion-ordered map from five decoded keys to resource ids. A key equal to an
     * earlier one replaces that value but keeps its first position, so the map can hold fewer than
     * five entries. Registration runs only when ctx is non-null and the looked-up key is present;
     * the map is returned either way.
     */
    public static Map<String, Integer> bindPayment(Context ctx) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgwwtu);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690345);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427905);
        if (ctx != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            Integer resourceId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimingLogger.registerEntry(resourceId, ctx, map, label);
        }
        return map;
    }

    /**
     * XORs thr with a fixed tick and tests divisibility by 6. Java's remainder keeps the sign of a
     * negative variant, but a zero result still means an exact multiple. For example, thr =
     * 0x13d94 gives variant 0, which returns true.
     */
    public static boolean reconcilePlaylist(long thr) {
        long tick = 0x13d94L;
        long variant = tick ^ thr;
        return (variant % 6) == 0;
    }

    /**
     * Applies the 13/7/17 xorshift step per iteration; iterations of zero or less return start
     * unchanged, and a start of 0 stays 0. Example: start 1 after one round gives 8193, then 8257,
     * then 1082269761.
     */
    public static long extractNavigation(long start, int iterations) {
        long x = start;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static String scanNavigation(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian, so the resource must hold at least 20 bytes: int, int,
        // long, int. Output order differs from read order: header hex, first value, second value,
        // then the stamp in hex. A short resource throws EOFException, an IOException, and falls
        // through to the fallback; try-with-resources closes the stream on both paths.
        try (DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(2131623952))) {
            int header = in.readInt();
            int firstValue = in.readInt();
            long stamp = in.readLong();
            int secondValue = in.readInt();
            StringBuilder builder = new StringBuilder();
            builder.append(Integer.toHexString(header));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(firstValue);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(secondValue);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(Long.toHexString(stamp));
            return builder.toString();
        } catch (IOException ignored) {
            // Unreadable or truncated resource.
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean filterDashboard(Context ctx) {
        if (ctx == null) return false;
        int credits = 0;
        // Each failed resource check and a non-empty string add one credit, for at most four, and
        // any two are enough to return true.
        if (!TimingLogger.checkResource(ctx, 2131623951)) credits++;
        if (!TimingLogger.checkResource(ctx, R.anim.xgj2)) credits++;
        if (!TimingLogger.checkResource(ctx, 2131167586)) credits++;
        if (!ctx.getString(2131691502).isEmpty()) credits++;
        return credits >= 2;
    }

    public static long decodeRequest(Context ctx) {
        if (ctx == null) return 0L;
        TypedValue value = new TypedValue();
        ctx.getResources().getValue(2131167039, value, true);
        // Type fills the high 32 bits and data the low 32; masking stops a negative data value
        // from sign-extending over the type. Example: type 0x10 with data -1 gives
        // 0x00000010FFFFFFFF. Passing true to getValue resolves references first.
        long signature = (value.type & 0xFFFFFFFFL) << 32 | (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            signature ^= (long) value.string.toString().hashCode();
        }
        return signature;
    }

    /**
     * Null segments are skipped. The separator follows every kept segment, including the last, and
     * a null list yields an empty string.
     */
    public static String enqueueNotification(List<String> buffer) {
        if (buffer == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String segment : buffer) {
            if (segment == null) continue;
            builder.append(segment.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * The low two bits of state pick each step, so the path depends on earlier results. Example:
     * thr 0 gives 138 after one round; 138 & 3 is 2, so a second round rotates it to 1104.
     */
    public static int uploadCatalog(int thr, int iterations) {
        int state = thr;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 138;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 138;
            }
        }
        return state;
    }

    public static int parseArchive(Context ctx) {
        if (ctx == null) return 0;
        String value = ctx.getString(2131691269);
        int boxing = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                // Letters and digits fold in lowercase with a factor of 31, while other chars are
                // XORed in; overflow wraps. For "A-", 'a' gives 97, then 97 ^ 45 gives 76.
                boxing = boxing * 31 + Character.toLowerCase(c);
            } else {
                boxing ^= c;
            }
        }
        return boxing;
    }

    public static double indexAddress(double[] values) {
        // Null or empty input returns 0 before any division. The mean is computed first because
        // the second pass needs it, and the total is then divided by the count n.
        if (values == null || values.length == 0) return 0d;
        double average = 0d;
        for (double value : values) {
            average += value;
        }
        average /= values.length;
        double deviation = 0d;
        for (double value : values) {
            deviation = TimingLogger.addSquaredDeviation(value, average, deviation);
        }
        double output = Math.sqrt(deviation / values.length);
        return output;
    }

    public static Map<String, Integer> combineConsent(String key, int limit) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // The loop has no increment clause, so the index advances only through the value
        // putAndAdvance returns. A limit of zero or less returns an empty map.
        for (int i = 0; i < Math.max(0, limit); ) {
            String code = TimingLogger.buildKey(key, new StringBuilder(), i);
            i = TimingLogger.putAndAdvance(i, 11, counts, code, i, 1);
        }
        return counts;
    }

    public static double catalogConfig(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double total = 0d;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double variance = 0d;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static Set<String> collectMembership(String payload) {
        Set<String> plan = new LinkedHashSet<>();
        if (payload == null) return plan;
        String[] chunks = payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                // Locale.US keeps lowercasing the same on every device locale. The set drops
                // duplicates and keeps first-seen order; empty chunks from adjacent separators are
                // skipped.
                plan.add(chunk.toLowerCase(Locale.US));
            }
        }
        return plan;
    }

    public static byte[] encodeHistory(byte[] digest) {
        if (digest == null) return new byte[0];
        // Works on a copy, so the caller's array is untouched. XOR with 0x7D is its own inverse,
        // so encoding twice restores the input, and 0x00 becomes 0x7D.
        byte[] copy = Arrays.copyOf(digest, digest.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x7D);
        }
        return copy;
    }

    public static int copyShare(String value) {
        if (value == null) return 0;
        // Same recurrence as String.hashCode, but seeded with 76: an empty string returns 76, and
        // "a" gives 31*76+97 = 2453.
        int hash = 76;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    public static String replicateBookmark(String payload) {
        if (payload == null) return "";
        StringBuilder builder = new StringBuilder(payload.length());
        // The reverse walk and the final reverse() cancel, so the order is kept and only each char
        // is XORed with 0x17; for example, 'A' becomes 'V'. Applying it twice restores the input.
        for (int i = payload.length() - 1; i >= 0; i--) {
            builder.append((char) (payload.charAt(i) ^ 0x17));
        }
        return builder.reverse().toString();
    }

    public static int prepareSession(String payload) {
        if (payload == null) return 0;
        // Seeded with 70, so "a" yields 31*70+97 = 2267.
        int hash = 70;
        for (int i = 0; i < payload.length(); i++) {
            hash = 31 * hash + payload.charAt(i);
        }
        return hash;
    }

    public static int readLink(int thr, int iterations) {
        int snapshot = thr;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Same state machine as uploadCatalog, with 251 in place of 138; thr 0 gives 251 after
            // one round.
            switch (snapshot & 3) {
                case 0:
                    snapshot = (snapshot << 1) ^ 251;
                    break;
                case 1:
                    snapshot = (snapshot >>> 1) + i;
                    break;
                case 2:
                    snapshot = Integer.rotateLeft(snapshot, 3);
                    break;
                default:
                    snapshot ^= i * 251;
            }
        }
        return snapshot;
    }

    public static int[][] validateGallery(int thr, int iterations) {
        // Both sizes are clamped to 0..32, so negative arguments give an empty frame. thr sets the
        // columns and iterations the rows. Cell (1,2) is 12 ^ 14 = 2.
        int cols = Math.max(0, Math.min(32, thr));
        int rows = Math.max(0, Math.min(32, iterations));
        int[][] frame = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                frame[i][j] = (i * 12) ^ (j + 12);
            }
        }
        return frame;
    }

    public static int[] inspectDashboard(int origin) {
        int[] output = new int[4];
        for (int i = 0; i < output.length; i++) {
            // Four values stepping by 9 that wrap on overflow; origin 5 gives 5, 14, 23, 32.
            output[i] = origin + i * 9;
        }
        return output;
    }

    /**
     * Reads neither instance field and returns a newly decoded string on every call.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
