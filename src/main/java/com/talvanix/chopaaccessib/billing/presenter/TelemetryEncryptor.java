/*
 * Gathers independent static helpers that turn inputs into numbers, strings, sets, maps or grids:
 * bit-mixing loops over ints and longs, polynomial string hashes, a two-pass spread statistic,
 * per-character and per-byte XOR, and fingerprints read from app resources through a Context. The
 * methods share no mutable state and need no call order. Each Context-based method returns a fixed
 * fallback when the Context is null and otherwise reads one resource. Separator text and segment
 * building are delegated to StringDecoder and TimingLogger, whose results shape the output.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class TelemetryEncryptor {

    private static final int[] STATE_TABLE = new int[]{0x54, 0x39, 0xBB};
    private final long revision = 14057L;
    /**
     * Decoded once per instance, when the object is constructed.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Java's % keeps the dividend's sign, but a remainder of zero still means an exact multiple of
     * 7, so negative inputs work too; for example, value 0x1C4D gives 0, which returns true.
     */
    public static boolean readCache(long value) {
        return ((value ^ 0x1C4DL) % 7) == 0;
    }

    /**
     * Each round applies three xorshift steps. Rounds of zero or less return the value unchanged,
     * and zero stays zero for any number of rounds.
     */
    public static long resolveMembership(long value, int rounds) {
        long current = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    /**
     * The intrinsic width goes in the upper 32 bits and the height in the lower 32, and the result
     * is complemented when the drawable is stateful. Masking the height keeps a -1 height (no
     * intrinsic size) from filling the upper half with ones.
     */
    public static long archiveBackup(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(com.talvanix.chopaaccessib.R.drawable.backgrounddark);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        boolean stateful = drawable.isStateful();
        long combined = ((long) width << 32) ^ ((long) height & 0xFFFFFFFFL);
        return stateful ? ~combined : combined;
    }

    /**
     * Each non-null element is trimmed, and the decoded separator follows every element, including
     * the last. Null elements are skipped, and a null list gives "". parseExport behaves
     * identically.
     */
    public static String compressConfig(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * The mean comes from a first pass. The second pass feeds each value and the mean to
     * TimingLogger.addSquaredDeviation as a running total. The result is the square root of that
     * total divided by the count, not by count minus one. Null or empty input returns 0.0.
     */
    public static double verifyLibrary(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;

        double var = 0.0;
        for (double value : values) {
            var = TimingLogger.addSquaredDeviation(value, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    public static String parseExport(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static double deduplicateCertificate(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;

        double var = 0.0;
        for (double value : values) {
            var = TimingLogger.addSquaredDeviation(value, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    /**
     * Each round picks a step from the low two bits of the current value. Seed 4 with two rounds:
     * bits 0 give (4<<1)^0x53 = 91, then bits 3 give 91^(1*0x53) = 8. Case 1 uses an unsigned
     * shift, so a negative value turns positive.
     */
    public static int replicateProduct(int seed, int rounds) {
        int current = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (current & 0x3) {
                case 0:
                    current = (current << 1) ^ 0x53;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= (i * 0x53);
                    break;
            }
        }
        return current;
    }

    /**
     * Joins the package, type and entry names of the shortcuts XML resource, in that order, with
     * the TimingLogger builder helpers.
     */
    public static String decodeShortcut(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        String pkg = r.getResourcePackageName(com.talvanix.chopaaccessib.R.xml.shortcuts_d);
        String type = r.getResourceTypeName(com.talvanix.chopaaccessib.R.xml.shortcuts_d);
        String name = r.getResourceEntryName(com.talvanix.chopaaccessib.R.xml.shortcuts_d);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * For duration 300 and offset 0 with no interpolator, mix is 9300. Folding the high 32 bits
     * into the low ones before the int cast keeps large durations from being cut off.
     */
    public static int processDocument(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, com.talvanix.chopaaccessib.R.anim.xgj2);
        long duration = animation.getDuration();
        long offset = animation.getStartOffset();
        long mix = duration * 31L + offset;
        if (animation.getInterpolator() != null) {
            mix ^= (long) TimingLogger.interpolatorSeed(animation);
        }
        return (int) ((mix >>> 32) ^ mix);
    }

    /**
     * The loop body is empty. In the update expression, TimingLogger.buildSegment reads input at
     * index i, and putSegment stores into out and returns the next index, so putSegment alone
     * decides when the loop ends. A limit of zero or less yields an empty map, and insertion order
     * is kept. decryptResponse differs only in passing 14 instead of 3.
     */
    public static Map<String, Integer> verifyDashboard(String input, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putSegment(i, 3, out,
                TimingLogger.buildSegment(input, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static Map<String, Integer> decryptResponse(String input, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putSegment(i, 14, out,
                TimingLogger.buildSegment(input, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Both dimensions are clamped to 0..32, so negative sizes give an empty array. For example,
     * cell (y=1, x=0) is 8^8 = 0.
     */
    public static int[][] scanInvoice(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (y * 8) ^ (x + 8);
            }
        }
        return grid;
    }

    /**
     * Uses String.hashCode's polynomial seeded with 95, with int overflow wrapping. "a" gives
     * 95*31+97 = 3042. deliverLibrary is the same with seed 48.
     */
    public static int inspectFile(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 95;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * With a null Context, the result is the fixed constant rotated left by 3. Otherwise the
     * string's hash is mixed, rotated by 5, XORed with the length of the entry name "currency",
     * and rotated by 3.
     */
    public static int serializePreview(Context context) {
        int current;
        if (context != null) {
            String value = context.getString(com.talvanix.chopaaccessib.R.string.xg30ll);
            current = value.hashCode() ^ (value.length() + 1425938419);
        } else {
            current = -508191315;
        }
        if (context != null) {
            Resources r = context.getResources();
            String name = r.getResourceEntryName(com.talvanix.chopaaccessib.R.id.currency);
            current = Integer.rotateLeft(current, 5) ^ name.length();
        }
        return Integer.rotateLeft(current, 3);
    }

    /**
     * Appending backwards and then reversing leaves the characters in their original order, each
     * XORed with 3, so "a" (0x61) becomes "b" (0x62). Applying the method twice restores the
     * input.
     */
    public static String normalizeProfile(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 0x03));
        }
        return builder.reverse().toString();
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty tokens are dropped.
     * Locale.US makes lowercasing independent of the device locale. The LinkedHashSet keeps the
     * first occurrence, so "A" and "a" become one entry "a".
     */
    public static Set<String> syncIdentity(String raw) {
        Set<String> set = new LinkedHashSet<>();
        if (raw == null) {
            return set;
        }
        String[] tokens = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                set.add(token.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Returns seed, seed+11, seed+22 and seed+33, wrapping on overflow. updateTracking uses a step
     * of 8.
     */
    public static int[] normalizeSearch(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 11;
        }
        return values;
    }

    /**
     * Same state machine as replicateProduct, but with the constant 0xA2 in the shift and XOR
     * steps.
     */
    public static int storeContact(int seed, int rounds) {
        int current = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (current & 0x3) {
                case 0:
                    current = (current << 1) ^ 0xA2;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= (i * 0xA2);
                    break;
            }

        }
        return current;
    }

    /**
     * Reads the whole raw resource in 256-byte chunks.
     */
    public static int calculateSession(Context context) {
        int current = 437;
        if (context == null) {
            return current;
        }
        Resources r = context.getResources();
        try (InputStream in = r.openRawResource(com.talvanix.chopaaccessib.R.raw.version_code)) {
            byte[] buf = new byte[256];
            int read;
            while ((read = in.read(buf)) != -1) {
                // Only the first read bytes are used, because a short final read leaves stale
                // bytes from the previous chunk in buf.
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, so this is (current*33) XOR the
                    // unsigned byte.
                    current = current * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // On a read failure, the partial hash is altered and the method carries on, so a value
            // is always returned.
            current ^= 0x7f0e000c;
        }
        current = Integer.rotateLeft(current, 3) ^ 0x7f010048;
        current = Integer.rotateLeft(current, 5) ^ 0x7f0709a9;
        current = Integer.rotateLeft(current, 7) ^ 0x7f0f042a;
        return current;
    }

    /**
     * Letters and digits are lowercased and folded in with *31. Any other character is only XORed
     * in, so "A-" gives 97^45 = 76.
     */
    public static int allocateBilling(Context context) {
        if (context == null) {
            return 0;
        }
        String source = context.getString(com.talvanix.chopaaccessib.R.string.app_nane);
        int hash = 0;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                hash = hash * 31 + Character.toLowerCase(c);
            } else {
                hash ^= c;
            }
        }
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Works on a copy, so the caller's array is left as it was. 0x41 becomes 0x4A, and XORing
     * again restores it. A null array gives an empty one.
     */
    public static byte[] indexAddress(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x0B);
        }
        return out;
    }

    public static int[] updateTracking(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 8;
        }
        return values;
    }

    public static int deliverLibrary(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 48;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * The remainder is zero exactly when value^0x8B2F is a multiple of 8. Since 0x8B2F ends in
     * binary 111, the method is true exactly when the low three bits of value are all set.
     */
    public static boolean verifyEvent(long value) {
        return ((value ^ 0x8B2FL) % 8) == 0;
    }

    /**
     * Same clamping as scanInvoice. For example, cell (y=1, x=0) is 53^53 = 0.
     */
    public static int[][] restoreEditor(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (x + 53) ^ (y * 53);
            }
        }
        return grid;
    }
}
