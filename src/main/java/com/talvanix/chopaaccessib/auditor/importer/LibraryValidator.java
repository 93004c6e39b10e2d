/*
 * Static helpers that turn app resources, strings, numbers and arrays into hashes, packed longs,
 * lookup maps or simple transforms; none of them share state, so they can be called in any order.
 * The Context-based methods read resources by numeric id and return a neutral value (0, 0L, false
 * or a decoded fallback) when the context is null. Several pairs, such as dispatchConsent and
 * encodeFulfillment, formatDocument and weaveHistory, and inspectCart and weaveReader, run the
 * same steps and differ only in a constant, if at all. Separator and label strings come from
 * StringDecoder.decode at each call.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LibraryValidator {

    private static final int[] DEFAULT_VALUES = {78, 120, 136};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    /**
     * Each instance gets the same fixed revision; nothing else is set here.
     */
    public LibraryValidator() {
        this.revision = 44139L;
    }

    /**
     * Letters and digits go through a lower-cased multiply-by-31 step, and any other char is XORed
     * into the running hash, so "A!" gives 97 and then 97 ^ 33 = 64. Overflow wraps silently.
     */
    public static int bindLocation(Context context) {
        if (context == null) return 0;
        String value = context.getString(2131690936);
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            hash = Character.isLetterOrDigit(c) ? hash * 31 + Character.toLowerCase(c) : hash ^ c;
        }
        return hash;
    }

    /**
     * Fills four slots stepping by 7 from the seed; seed 5 gives {5, 12, 19, 26}.
     */
    public static int[] bindPlayer(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = seed + i * 7;
        return out;
    }

    /**
     * Each round picks one of four steps from the low two bits of the current value, so the path
     * depends on earlier results. Negative rounds are treated as zero. Worked trace for value 1
     * and 2 rounds: bits 1 give (1 >>> 1) + 0 = 0, then bits 0 give (0 << 1) ^ 0xF2 = 242.
     */
    public static int checkFile(int value, int rounds) {
        int out = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (out & 3) {
                case 0:
                    out = (out << 1) ^ 0xF2;
                    break;
                case 1:
                    out = (out >>> 1) + i;
                    break;
                case 2:
                    out = Integer.rotateLeft(out, 3);
                    break;
                default:
                    out = out ^ (i * 242);
            }
        }
        return out;
    }

    /**
     * Applies the 13/7/17 xorshift step per iteration; a seed of 0 stays 0, and iterations of zero
     * or less return the seed unchanged.
     */
    public static long collectInvoice(long seed, int iterations) {
        long value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * String-style hash seeded with 34 instead of 0; "a" gives 31 * 34 + 97 = 1151.
     */
    public static int convertFeed(String text) {
        if (text == null) return 0;
        int hash = 34;
        for (int i = 0; i < text.length(); i++) hash = 31 * hash + text.charAt(i);
        return hash;
    }

    /**
     * Both sizes are clamped to 0..32 before allocation, and the array is indexed [row][column]
     * even though columns is the first parameter. Cell (1, 2) holds 10 ^ 12 = 6.
     */
    public static int[][] decodeWorkspace(int columns, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeColumns = Math.max(0, Math.min(32, columns));
        int[][] out = new int[safeRows][safeColumns];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeColumns; c++) out[r][c] = (r * 10) ^ (c + 10);
        }
        return out;
    }

    /**
     * Returns the square root of the accumulated sum divided by the count, after a first pass
     * finds the mean; null or empty input returns 0.0 rather than dividing by zero.
     */
    public static double dispatchConsent(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double value : values) sum += value;
        double mean = sum / values.length;
        sum = 0.0;
        for (double value : values) sum = TimingLogger.addSquaredDeviation(value, mean, sum);
        return Math.sqrt(sum / values.length);
    }

    public static double encodeFulfillment(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double value : values) sum += value;
        double mean = sum / values.length;
        sum = 0.0;
        for (double value : values) sum = TimingLogger.addSquaredDeviation(value, mean, sum);
        return Math.sqrt(sum / values.length);
    }

    /**
     * Java's % keeps the sign of the dividend, so only exact multiples of 9 after the XOR give
     * true; value 39611 XORs to 0 and passes.
     */
    public static boolean estimateAutomation(long value) {
        return (value ^ 39611L) % 9L == 0L;
    }

    /**
     * The loop body is empty: TimingLogger.putEntryAndAdvance fills the map and returns the next
     * index, and the loop stops once that index reaches the limit. A limit of zero or less yields
     * an empty map.
     */
    public static Map<String, Integer> formatDocument(String text, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putEntryAndAdvance(i, 17, out,
                TimingLogger.buildEntryKey(text, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * A null list gives an empty string, null elements are skipped, and every kept value is
     * trimmed and followed by the decoded separator, including the last one.
     */
    public static String inspectCart(List<String> values) {
        if (values == null) return "";
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            if (value != null) out.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out.toString();
    }

    /**
     * Reads a fixed big-endian header of int, int, long, int (20 bytes) and prints it in a
     * different order: payload hex, checksum, entry count, signature hex. A short resource raises
     * EOFException, which as an IOException takes the fallback path; the stream closes either way.
     */
    public static String normalizeDatabase(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(2131623948))) {
            int payload = input.readInt();
            int checksum = input.readInt();
            long signature = input.readLong();
            int entryCount = input.readInt();
            return Integer.toHexString(payload) + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(signature);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Splits on a decoded regex, drops empty tokens and lower-cases with Locale.US so the result
     * does not shift with the device locale. The set keeps first-seen order and drops duplicates.
     */
    public static Set<String> normalizeIdentity(String text) {
        Set<String> out = new LinkedHashSet<String>();
        if (text == null) return out;
        for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) out.add(token.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Packs the resolved value's type into the high 32 bits and its data into the low 32; a string
     * label is XORed in as a sign-extended int hash, so a negative hash also flips the high bits.
     */
    public static long observeResponse(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166124, value, true);
        long out = (((long) value.type) << 32) ^ (value.data & 0xffffffffL);
        CharSequence label = value.string;
        return label == null ? out : out ^ label.toString().hashCode();
    }

    /**
     * Five entries are stored under decoded names, and if the context is present and the decoded
     * lookup key is found, its id is handed to TimingLogger.applyResource along with the map.
     */
    public static Map<String, Integer> replicateContent(Context context) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<String, Integer>();
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgscp7);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690463);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428327);
        if (context != null && out.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyResource(out.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, out, label);
        }
        return out;
    }

    /**
     * XORs a copy with 63, leaving the input untouched; applying it twice restores the bytes, and
     * 0x41 becomes 0x7E.
     */
    public static byte[] replicateFulfillment(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 63;
        return out;
    }

    /**
     * Chars are appended back to front and the builder is then reversed, so the output keeps the
     * original order with each char XORed with 0x1B; 'A' becomes 'Z', and calling it again
     * restores the text.
     */
    public static String restoreImage(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) out.append((char) (text.charAt(i) ^ 0x1B));
        return out.reverse().toString();
    }

    /**
     * Same hash shape as convertFeed but seeded with 64; "a" gives 31 * 64 + 97 = 2081.
     */
    public static int scheduleVoucher(String text) {
        if (text == null) return 0;
        int hash = 64;
        for (int i = 0; i < text.length(); i++) hash = 31 * hash + text.charAt(i);
        return hash;
    }

    /**
     * 8327 is odd, so the XOR flips the low bit and the result is true exactly when value is odd,
     * negative values included.
     */
    public static boolean translatePayment(long value) {
        return (value ^ 8327L) % 2L == 0L;
    }

    /**
     * Four slots stepping by 2; seed 5 gives {5, 7, 9, 11}.
     */
    public static int[] validateCredential(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = seed + i * 2;
        return out;
    }

    /**
     * Intrinsic width fills the high 32 bits and height the low 32; a drawable without an
     * intrinsic size reports -1, which fills those bits with ones. A stateful drawable returns the
     * bitwise complement.
     */
    public static long verifyOffline(Context context) {
        if (context == null) return 0L;
        Drawable value = context.getResources().getDrawable(2131167379);
        long out = (((long) value.getIntrinsicWidth()) << 32) ^ (value.getIntrinsicHeight() & 0xffffffffL);
        return value.isStateful() ? ~out : out;
    }

    /**
     * Each resource check that returns false adds one, and a non-empty string adds one; at least
     * two of the four must score for true.
     */
    public static boolean weaveAutomation(Context context) {
        if (context == null) return false;
        int ok = 0;
        ok += TimingLogger.checkResource(context, 2131623948) ? 0 : 1;
        ok += TimingLogger.checkResource(context, R.anim.xgj2) ? 0 : 1;
        ok += TimingLogger.checkResource(context, 2131167586) ? 0 : 1;
        ok += context.getString(2131689802).isEmpty() ? 0 : 1;
        return ok >= 2;
    }

    /**
     * Same loop as formatDocument with 16 in place of 17 passed to putEntryAndAdvance.
     */
    public static Map<String, Integer> weaveHistory(String text, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putEntryAndAdvance(i, 16, out,
                TimingLogger.buildEntryKey(text, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static String weaveReader(List<String> values) {
        if (values == null) return "";
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            if (value != null) out.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out.toString();
    }

    /**
     * Decodes its text again on every call rather than reusing the marker field.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
