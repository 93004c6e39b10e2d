/*
 * Static helpers that each compute a value from their own arguments or from Android resources
 * reached through a Context, with no state shared between calls. Numeric methods hash strings, mix
 * integers over rounds, fill clamped grids and take a spread of samples, while text methods split,
 * join or XOR strings. Resource methods read raw streams, typed values and resource names, handing
 * some work to TimingLogger and taking key text from StringDecoder. No method needs another to run
 * first.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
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

public final class DatabaseAdapter {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 11127L;
    private static final int[] STATE_TABLE = { 77, 56, 83 };

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Null or empty input returns 0 before the mean can divide by zero; otherwise TimingLogger
     * folds each sample and the mean into a total, whose average over the count is square-rooted.
     */
    public static double mergeHistory(final double[] samples) {
        if (samples == null || samples.length == 0) return 0;
        double sum = 0;
        for (double v : samples) sum += v;
        final double mean = sum / samples.length;
        double sq = 0;
        for (double v : samples) {
            sq = TimingLogger.accumulateSquaredDeviation(v, mean, sq);
        }
        return Math.sqrt(sq / samples.length);
    }

    /**
     * Same steps as mergeHistory, so equal input gives equal results.
     */
    public static double weaveApp(final double[] samples) {
        if (samples == null || samples.length == 0) return 0;
        double sum = 0;
        for (double v : samples) sum += v;
        final double mean = sum / samples.length;
        double sq = 0;
        for (double v : samples) {
            sq = TimingLogger.accumulateSquaredDeviation(v, mean, sq);
        }
        return Math.sqrt(sq / samples.length);
    }

    /**
     * Polynomial hash with multiplier 31 from start value 20, so "a" gives 20*31+97 = 717 and ""
     * gives 20; int overflow wraps silently.
     */
    public static int loadSecurity(final String key) {
        if (key == null) return 0;
        int h = 20;
        for (int i = 0; i < key.length(); i++) h = h * 31 + key.charAt(i);
        return h;
    }

    /**
     * Same hash from 24, so "a" gives 24*31+97 = 841.
     */
    public static int archiveNavigation(final String key) {
        if (key == null) return 0;
        int h = 24;
        for (int i = 0; i < key.length(); i++) h = h * 31 + key.charAt(i);
        return h;
    }

    /**
     * The decoded text is a regular expression for String.split, which drops trailing empty parts,
     * and inner empty parts are skipped. Locale.US lowercasing keeps results independent of the
     * device locale. The LinkedHashSet keeps first-seen order and merges parts that differ only in
     * case.
     */
    public static Set<String> archiveContent(final String text) {
        final Set<String> out = new LinkedHashSet<>();
        if (text == null) return out;
        final String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        return out;
    }

    public static Set<String> mergeSubscription(final String text) {
        final Set<String> out = new LinkedHashSet<>();
        if (text == null) return out;
        final String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        return out;
    }

    /**
     * Trims each non-null record and appends the decoded separator after it, last record included;
     * null records are skipped and a null list gives "".
     */
    public static String copyCamera(final List<String> records) {
        if (records == null) return "";
        final StringBuilder sb = new StringBuilder();
        for (String r : records) {
            if (r != null) {
                sb.append(r.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static String formatAttachment(final List<String> records) {
        if (records == null) return "";
        final StringBuilder sb = new StringBuilder();
        for (String r : records) {
            if (r != null) {
                sb.append(r.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * A negative maxTokens runs no iterations, giving an empty map whose entries keep the helper's
     * insertion order.
     */
    public static Map<String, Integer> observeSearch(final String text, final int maxTokens) {
        final LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the token for this index and returns the next index.
        for (int i = 0; i < Math.max(0, maxTokens);
             i = TimingLogger.putTokenAndAdvance(i, 6, out, TimingLogger.appendToken(text, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * XORs a copy with 0x1B, leaving src untouched; applying it twice restores the input, e.g.
     * 0x41 becomes 0x5A and back.
     */
    public static byte[] allocateBilling(final byte[] src) {
        if (src == null) return new byte[0];
        final byte[] out = Arrays.copyOf(src, src.length);
        for (int i = 0; i < out.length; i++) out[i] ^= (byte) 0x1B;
        return out;
    }

    public static Bundle routeStatus(final Context context) {
        final Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167575);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691120);
        // With a null context the base constant is stored as is. Otherwise it is XORed with a
        // TimingLogger hash taken over the bundle after the four entries above are in it, so
        // changing those puts changes the result.
        int result = 0xd3e55b4d;
        if (context != null) {
            result = 0xd3e55b4d ^ TimingLogger.hashBundleValue(new byte[]{}, new byte[]{}, b, context.getString(2131691120));
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        return b;
    }

    public static int[] allocateAutomation(final Context context) {
        final int[] out = new int[0];
        Arrays.sort(out, 0, 5);
        return Arrays.copyOf(out, 5);
    }

    /**
     * Seed 10 gives {10, 17, 24, 31}; large seeds wrap on overflow.
     */
    public static int[] decodeComment(final int seed) {
        final int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = seed + (i * 7);
        }
        return out;
    }

    /**
     * Sizes are clamped to 0..32, so negative sizes give an empty grid; cell y=1, x=2 is 34 ^ 36 =
     * 6.
     */
    public static int[][] estimateDatabase(final int width, final int height) {
        final int w = Math.max(0, Math.min(32, width));
        final int h = Math.max(0, Math.min(32, height));
        final int[][] out = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y][x] = (y * 34) ^ (x + 34);
            }
        }
        return out;
    }

    /**
     * Same clamping; cell y=1, x=0 is 91 ^ 91 = 0.
     */
    public static int[][] copyImage(final int width, final int height) {
        final int w = Math.max(0, Math.min(32, width));
        final int h = Math.max(0, Math.min(32, height));
        final int[][] out = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y][x] = (y * 91) ^ (x + 91);
            }
        }
        return out;
    }

    /**
     * The low two bits of the current value pick each round's step, and non-positive rounds return
     * value unchanged; value 4 for one round takes case 0 and gives (4<<1) ^ 254 = 246.
     */
    public static int evaluateRequest(int value, final int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0: value = (value << 1) ^ 254; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value ^= (i * 254); break;
            }
        }
        return value;
    }

    /**
     * Value 5 for one round takes case 1 and gives (5>>>1)+0 = 2.
     */
    public static int serializeEvent(int value, final int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0: value = (value << 1) ^ 137; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value ^= (i * 137); break;
            }
        }
        return value;
    }

    // Xorshift rounds.
    public static long normalizeCalendar(long value, final int rounds) {
        // Zero stays zero for any round count.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Characters are built in reverse and the final reverse restores input order, so each char is
     * XORed with 0x0C in place, e.g. 'a' becomes 'm'.
     */
    public static String storeFeedback(final String value) {
        if (value == null) return "";
        final StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x0C));
        }
        return sb.reverse().toString();
    }

    /**
     * Seed 10 gives {10, 13, 16, 19}.
     */
    public static int[] storeMedia(final int seed) {
        final int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = seed + (i * 3);
        }
        return out;
    }

    /**
     * Starts with the type name of the first resource, then TimingLogger appends entries and
     * finishes with a third resource; null context gives "".
     */
    public static String updateUpload(final Context context) {
        if (context == null) return "";
        final Resources res = context.getResources();
        final StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623951));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623951);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, R.drawable.xg2qww);
        return TimingLogger.finishResourceReport(new byte[]{}, new byte[]{}, sb, context, 2131689747);
    }

    /**
     * Java's remainder keeps the dividend's sign, so negative multiples of 3 also return true; k
     * equal to 0x2CEE gives 0 and true.
     */
    public static boolean weaveConsent(final long k) {
        return ((k ^ 0x2CEEL) % 3L) == 0;
    }

    /**
     * Same in-place XOR as storeFeedback, with 0x1e.
     */
    public static String normalizeBackup(final String value) {
        if (value == null) return "";
        final StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x1e));
        }
        return sb.reverse().toString();
    }

    public static String inspectInvoice(final Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (DataInputStream in =
                     new DataInputStream(context.getResources().openRawResource(2131623946))) {
            // DataInputStream reads big-endian: int, int, long, int, 20 bytes in all; a shorter
            // resource raises EOFException, which falls to the IOException branch.
            final int magic = in.readInt();
            final int version = in.readInt();
            final long flags = in.readLong();
            final int count = in.readInt();
            // Output puts count before flags, with magic and flags in hex.
            return Integer.toHexString(magic) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    version +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    count +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    Long.toHexString(flags);
        } catch (IOException x) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int saveSubscription(final Context context) {
        int h = 113;
        if (context == null) return h;
        final Resources res = context.getResources();
        // Each byte folds in as (33*h) ^ byte, since * binds tighter than ^; an IOException XORs a
        // constant into whatever was folded so far.
        try (InputStream is = res.openRawResource(2131623945)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                for (int i = 0; i < n; i++) h = 33 * h ^ (buf[i] & 0xFF);
            }
        } catch (IOException ignored) { h ^= 0x7f0e0009; }
        // These rounds run on success and error paths alike, but a null context returns 113
        // without them.
        h = Integer.rotateLeft(h, 3);
        h ^= 0x7f010045;
        h = Integer.rotateLeft(h, 5);
        h ^= 0x7f070a5a;
        h = Integer.rotateLeft(h, 7);
        h ^= 0x7f0f0753;
        return h;
    }

    public static long createCatalog(final Context context) {
        if (context == null) return 0L;
        final TypedValue v = new TypedValue();
        // A missing id throws Resources.NotFoundException, which is not caught here.
        context.getResources().getValue(2131166671, v, true);
        // Type fills the high 32 bits and data is masked to unsigned so a negative value cannot
        // sign-extend over it; a string value is folded in by its hash.
        long out = ((((long) v.type) << 32) ^ (v.data & 0xFFFFFFFFL));
        if (v.string != null) out ^= v.string.toString().hashCode();
        return out;
    }
}
