/*
 * Static helpers that turn strings, numbers, byte arrays and app resources into derived values:
 * XOR masks over bytes and chars, seeded polynomial and xorshift mixes, small int sequences and
 * grids, a spread over doubles, and hashes of resource contents. No method reads the instance
 * fields or calls another method of this class, so each call stands alone and calls can come in
 * any order. Only the Context-taking methods touch outside state, and they do it through resource
 * lookups. Split patterns, suffixes and map keys come from StringDecoder and TimingLogger.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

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

public final class BackupDecoder {
    private static final int[] STATE_TABLE = {43, 115, 61};
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 35043L;

    public BackupDecoder() {
    }

    /**
     * A null list gives an empty string, and null elements are skipped. Every other element is
     * trimmed and followed by the decoded suffix, including the last one.
     */
    public static String collectChannel(List<String> value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String part : value) {
            if (part == null) continue;
            sb.append(part.trim()).append(StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sb.toString();
    }

    public static boolean convertOffline(long value) {
        // Java's % keeps the sign of the dividend, but a result of zero still means divisible by
        // 8, so this checks only the low three bits. It is true exactly when value & 7 equals 2;
        // for example 2 ^ 0x4802 = 0x4800, and 0x4800 % 8 = 0.
        return ((value ^ 0x4802L) % 8L) == 0L;
    }

    public static Set<String> copyPreview(String value) {
        LinkedHashSet<String> out = new LinkedHashSet<String>();
        if (value == null) return out;
        // String.split treats the decoded text as a regex and can yield empty pieces, which the
        // next check drops. Lowercasing with Locale.US keeps the result independent of the device
        // locale, and the LinkedHashSet keeps the first-seen order while dropping repeats.
        for (String part : value.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static Map<String, Integer> deliverImage(String value, int depth) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 6, map,
                TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static Set<String> writeTimeline(String value) {
        LinkedHashSet<String> out = new LinkedHashSet<String>();
        if (value == null) return out;
        // Same split, drop-empty and lowercase steps as copyPreview, so both methods return the
        // same set for the same input.
        for (String part : value.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static long uploadCamera(long value, int depth) {
        long out = value;
        for (int i = 0; i < Math.max(0, depth); i++) {
            // One xorshift round with shifts 13, 7 and 17, repeated depth times. A depth of zero
            // or less returns the input unchanged, and an input of 0 stays 0 for any depth.
            out ^= out << 13;
            out ^= out >>> 7;
            out ^= out << 17;
        }
        return out;
    }

    public static byte[] uploadEvent(byte[] value) {
        if (value == null) return new byte[0];
        // The input is copied, so the caller's array is never changed. XOR with 0x5D is its own
        // inverse, so calling this twice returns the original bytes, and a null input gives an
        // empty array.
        byte[] out = Arrays.copyOf(value, value.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x5D);
        }
        return out;
    }

    public static long filterOffline(Context context) {
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131166504, value, true);
        // The value type goes in the high 32 bits and the data goes in the low 32 bits. The mask
        // stops a negative data value from sign-extending into the type half.
        long out = (((long) value.type) << 32) ^ (value.data & 0xffffffffL);
        if (value.string != null) {
            // The int hash widens to long with sign extension, so a negative hash also flips every
            // bit of the type half.
            out ^= value.string.toString().hashCode();
        }
        return out;
    }

    public static long estimateTheme(long value, int depth) {
        long out = value;
        for (int i = 0; i < Math.max(0, depth); i++) {
            out ^= out << 13;
            out ^= out >>> 7;
            out ^= out << 17;
        }
        return out;
    }

    public static String createInventory(String value) {
        if (value == null) return "";
        StringBuilder out = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            out.append((char) (value.charAt(i) ^ 0xf));
        }
        // The loop appends the chars in reverse and reverse() flips them back. The net result is
        // each char XORed with 0xf in its original order, so 'a' (0x61) becomes 'n' (0x6E).
        return out.reverse().toString();
    }

    public static int extractEvent(String value) {
        if (value == null) return 0;
        int out = 84;
        for (int i = 0; i < value.length(); i++) {
            // This is a seeded polynomial hash with silent int overflow. For example, "a" gives
            // 84*31 + 97 = 2701.
            out = (out * 31) + value.charAt(i);
        }
        return out;
    }

    public static boolean preparePreference(long value) {
        return ((value ^ 0x485fL) % 5L) == 0L;
    }

    public static int verifyContact(Context context) {
        int out;
        if (context != null) {
            String text = context.getString(2131689977);
            // The string hash is mixed with its length plus a constant. Without a context, the
            // fixed fallback skips both resource steps and is only rotated by 3 at the end.
            out = text.hashCode() ^ (text.length() + 1426654457);
        } else {
            out = -508168217;
        }
        if (context != null) {
            out = Integer.rotateLeft(out, 5) ^ context.getResources().getResourceEntryName(2131166111).length();
        }
        return Integer.rotateLeft(out, 3);
    }

    public static int[] deduplicateCollection(Context context) {
        int[] out = {};
        Arrays.sort(out);
        // Sorting an empty array is a no-op, and copyOf pads with zeros, so the result is always
        // five zeros.
        return Arrays.copyOf(out, 5);
    }

    public static Bundle storeMigration(Context context) {
        Bundle out = new Bundle();
        out.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623949);
        out.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772042);
        out.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131166124);
        out.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131690106);
        // This fallback is stored when there is no context. With a context, it is replaced by the
        // helper's result XORed with a constant, computed after the four ids are already in the
        // bundle.
        int hash = -733688975;
        if (context != null) {
            String text = context.getString(2131690106);
            hash = 0xd444cb71 ^ TimingLogger.storeStringHash(new byte[0], new byte[0], out, text);
        }
        out.putInt(StringDecoder.decode(new byte[0], new byte[0]), hash);
        return out;
    }

    public static int[] scheduleCollection(int value) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // The result is four values spaced by 3, so 10 gives {10, 13, 16, 19}. Values past
            // Integer.MAX_VALUE wrap around.
            out[i] = value + (i * 3);
        }
        return out;
    }

    public static int[] serializeVideo(int value) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // The result is four values spaced by 9, so 10 gives {10, 19, 28, 37}.
            out[i] = value + (i * 9);
        }
        return out;
    }

    public static int partitionReward(int value, int depth) {
        int out = value;
        for (int i = 0; i < Math.max(0, depth); i++) {
            // The low two bits of the running value choose each step. For example, with value 4
            // and depth 2: step 0 has 4&3=0, giving (8)^22 = 30; step 1 has 30&3=2, giving
            // rotateLeft(30,3) = 240. Case 1 uses an unsigned shift, so negative values turn
            // positive.
            switch (out & 3) {
                case 0:
                    out = (out << 1) ^ 22;
                    break;
                case 1:
                    out = (out >>> 1) + i;
                    break;
                case 2:
                    out = Integer.rotateLeft(out, 3);
                    break;
                default:
                    out ^= i * 22;
                    break;
            }
        }
        return out;
    }

    public static int[][] verifyDocument(int width, int height) {
        // Each dimension is clamped to the range 0..32, so a negative size gives an empty grid and
        // an oversized one stops at 32.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] out = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Precedence makes this (x + 29) ^ (y * 29), so cell (1,1) is 30 ^ 29 = 3.
                out[y][x] = x + 29 ^ y * 29;
            }
        }
        return out;
    }

    public static String writeBookmark(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // getResourceTypeName throws Resources.NotFoundException if the id is unknown. The helpers
        // then append to the same builder in this order, and the last helper returns the final
        // string.
        sb.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResource(new byte[0], new byte[0], sb, resources, R.raw.oq);
        TimingLogger.appendResource(new byte[0], new byte[0], sb, resources, 2131166980);
        return TimingLogger.appendStringAndBuild(new byte[0], new byte[0], sb, context, R.string.xg30ll);
    }

    public static byte[] encodeToken(byte[] value) {
        if (value == null) return new byte[0];
        byte[] out = Arrays.copyOf(value, value.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x02);
        }
        return out;
    }

    public static double downloadToken(double[] values) {
        if (values == null || values.length == 0) return 0.0D;
        double mean = 0.0D;
        for (double v : values) {
            mean += v;
        }
        // This takes two passes: the mean comes first, then accumulate folds each value against
        // it. The result is the square root of that total divided by the count, and null or empty
        // input gives 0.
        mean /= values.length;
        double var = 0.0D;
        for (double v : values) {
            var = TimingLogger.accumulate(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    public static int joinInbox(Context context) {
        int out = 0x000000e0;
        if (context == null) return out;
        Resources resources = context.getResources();
        try (InputStream in = resources.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int n;
            // The resource is read in 256-byte chunks and each unsigned byte is folded as out*33 ^
            // b. Try-with-resources closes the stream even on failure.
            while ((n = in.read(buffer)) != -1) {
                for (int i = 0; i < n; i++) {
                    out = (out * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // An IOException keeps the hash of the bytes read so far and marks it with this XOR. A
            // missing resource throws Resources.NotFoundException, which is not caught here.
            out = out ^ 0x7f0e0011;
        }
        // Three rotate-and-XOR rounds mix the final value. A null context skips them and returns
        // the raw seed 0xe0.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(out, 3) ^ 0x7f01004d, 5) ^ 0x7f070441, 7)
                ^ 0x7f0f0711;
    }

    public static Map<String, Integer> inspectCalendar(String value, int depth) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 18, map,
                TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }
}
