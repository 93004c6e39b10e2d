/*
 * Static helpers that mix numbers, hash and XOR-mask strings and byte arrays, build small arrays
 * and maps, and read values out of Android resources through a Context. The methods do not call
 * one another and share no mutable state, so they can be called in any order. Context-based
 * methods return zero, false or a decoded fallback string when the context is null. Map-building
 * methods hand each step to TimingLogger, and separators and keys come from StringDecoder.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class ReceiptSanitizer {
    private static final int[] SEED_VALUES = {24, 111, 95};
    private final long revision;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReceiptSanitizer() {
        // Every instance gets the same fixed revision.
        this.revision = 28486L;
    }

    public static boolean catalogLocation(long value) {
        // Java's % keeps the sign, but an odd long gives 1 or -1 and neither equals zero, so this
        // is a parity test; 8804 is even, so e.g. 3 gives 8807, odd, false.
        return ((value ^ 8804L) % 2L) == 0;
    }
    public static Set<String> combineFilter(String value) {
        // The set keeps first-seen order and merges parts that match after lower-casing, so "A"
        // and "a" appear once; split treats the separator as a regular expression.
        Set<String> out = new LinkedHashSet<>();
        if (value == null) return out;
        for (String part : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }
    public static long combineGallery(Context context) {
        if (context == null) return 0L;
        TypedValue tv = new TypedValue();
        // Passing true resolves resource references down to the final value.
        context.getResources().getValue(2131166502, tv, true);
        // The type goes in the high word and data is masked to the low word, so a negative data
        // such as -1 becomes 0xffffffff instead of sign-extending over the type.
        long packed = ((long) tv.type << 32) ^ ((long) tv.data & 0xffffffffL);
        CharSequence cs = tv.string;
        // The int hash is sign-extended before the XOR, so a negative hash also flips the high
        // word.
        return cs == null ? packed : packed ^ cs.toString().hashCode();
    }
    // xorshift rounds
    public static long convertActivity(long value, int rounds) {
        long x = value;
        // Negative rounds count as zero and return the input unchanged; an input of zero stays
        // zero for any number of rounds.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }
    public static int decryptChannel(int seed, int depth) {
        int x = seed;
        for (int i = 0; i < Math.max(0, depth); i++) {
            // The low two bits choose the step; e.g. seed 1, depth 2: branch 1 gives (1>>>1)+0 =
            // 0, then branch 0 gives (0<<1)^24 = 24.
            int branch = (x & 3);
            switch (branch) {
                case 0: x = (x << 1) ^ 24; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 24); break;
            }
        }
        return x;
    }
    public static int decryptTimeline(Context context) {
        if (context == null) return 0;
        String value = context.getString(R.string.xg1mgc);
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Letters and digits feed a lower-cased polynomial hash while other characters are
            // only XORed in; e.g. "Ab" gives 97, then 31*97+98 = 3105.
            hash = Character.isLetterOrDigit(c) ? (31 * hash + Character.toLowerCase(c)) : (hash ^ c);
        }
        return hash;
    }
    public static int[][] dispatchPlayer(int cols, int rows) {
        // Both sizes are clamped to 0..32, so 40 becomes 32 and -5 gives an empty array.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // For example r = 1, c = 2 gives 32 ^ 34 = 2.
                matrix[r][c] = (r * 32) ^ (c + 32);
            }
        }
        return matrix;
    }
    public static byte[] estimateShipment(byte[] input) {
        if (input == null) return new byte[0];
        // The copy leaves the caller's array untouched; XOR with 104 is its own inverse, so a
        // second call restores the input.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 104;
        }
        return out;
    }
    public static Map<String, Integer> estimateVoucher(String seed, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, size);
                i = TimingLogger.applyEntry(i, 15, map, TimingLogger.buildEntry(seed, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }
    public static int[] evaluateApp(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // For example base 5 gives {5, 11, 17, 23}.
            out[i] = base + (i * 6);
        }
        return out;
    }
    public static String filterMetadata(List<String> input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : input) {
            if (item != null) {
                // Null items are skipped; each kept item is trimmed and followed by the separator,
                // so the separator also follows the last item.
                sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }
    public static boolean filterRequest(long value) {
        // 28912 has its low three bits clear, so this is true exactly when value is a multiple of
        // 8; 16 gives true and 12 gives false.
        return ((value ^ 28912L) % 8L) == 0;
    }
    public static Set<String> foldDatabase(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value == null) return out;
        for (String part : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }
    public static int mergeWeb(String input) {
        if (input == null) return 0;
        // The same recurrence as String.hashCode but starting from 90, wrapping on overflow; "a"
        // gives 90*31+97 = 2887.
        int h = 90;
        for (int i = 0; i < input.length(); i++) {
            h = h * 31 + input.charAt(i);
        }
        return h;
    }
    public static String partitionPermission(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // The backward walk and the reverse() cancel out, so characters keep their order and
            // each is XORed with 9; "ab" becomes "hk".
            sb.append((char) (value.charAt(i) ^ 9));
        }
        return sb.reverse().toString();
    }
    // xorshift rounds
    public static long prepareCollection(long value, int rounds) {
        // Gives the same result as convertActivity for the same arguments.
        long x = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }
    public static boolean resolveAccount(Context context) {
        if (context == null) return false;
        int score = 0;
        // Each of the three hasResource calls that returns false and a non-empty string add one
        // point, and two points out of four are enough.
        if (!TimingLogger.hasResource(context, 2131623950)) score++;
        if (!TimingLogger.hasResource(context, 2130772040)) score++;
        if (!TimingLogger.hasResource(context, 2131167806)) score++;
        // getString throws Resources.NotFoundException if the id is absent.
        if (!context.getString(2131690918).isEmpty()) score++;
        return score >= 2;
    }
    public static String resolveTimeline(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // The stream is read as a big-endian int, int, long and int, 20 bytes in all; a shorter
        // resource raises EOFException, which the catch turns into the fallback, and
        // try-with-resources closes the stream on both paths.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623952))) {
            // This local hides the marker field.
            int marker = in.readInt();
            int block = in.readInt();
            long secret = in.readLong();
            int text = in.readInt();
            // The output order differs from the read order: marker in hex, block and text in
            // decimal, then secret in hex.
            return Integer.toHexString(marker) + StringDecoder.decode(new byte[]{}, new byte[]{}) + block
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + text
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(secret);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    public static int[] routeCollection(int seed) {
        int[] route = new int[4];
        for (int i = 0; i < route.length; i++) {
            // For example seed 3 gives {3, 14, 25, 36}.
            route[i] = seed + (i * 11);
        }
        return route;
    }
    public static double scanCalendar(double[] values) {
        // Returning early avoids dividing by zero.
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        // Dividing by n rather than n - 1 gives the population form.
        return Math.sqrt(variance / values.length);
    }
    public static int selectProduct(String key) {
        if (key == null) return 0;
        // Same recurrence as mergeWeb with start 76, so an empty key gives 76 while null gives 0.
        int hash = 76;
        for (int i = 0; i < key.length(); i++) {
            hash = hash * 31 + key.charAt(i);
        }
        return hash;
    }
    public static Map<String, Integer> sortAsset(Context context) {
        LinkedHashMap<String, Integer> catalog = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order; a repeated key keeps its first position but takes
        // the later value.
        catalog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        catalog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        catalog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167293);
        catalog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690732);
        catalog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429287);
        // Registration needs a non-null context, but the catalog is returned either way.
        if (context != null && catalog.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.registerResource(catalog.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, catalog, key);
        }
        return catalog;
    }
    public static byte[] syncDashboard(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            // XOR with 116 is its own inverse, like estimateShipment's mask.
            out[i] ^= 116;
        }
        return out;
    }
    public static Map<String, Integer> transformPayment(String seed, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, size);
                i = TimingLogger.applyEntry(i, 13, map, TimingLogger.buildEntry(seed, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static long translatePreview(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131166102);
        // Width fills the high word and height the masked low word; a drawable without an
        // intrinsic size reports -1, which fills the low word with ones.
        long packed = ((long) drawable.getIntrinsicWidth() << 32) ^ ((long) drawable.getIntrinsicHeight() & 0xffffffffL);
        // Stateful drawables get the bitwise complement, so the two cases differ in every bit.
        return drawable.isStateful() ? ~packed : packed;
    }
    public static String weaveCheckout(List<String> tokens) {
        if (tokens == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String token : tokens) {
            if (token != null) {
                // Builds the string the same way as filterMetadata.
                sb.append(token.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }


    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
