/*
 * A set of independent static helpers that each turn their input into a derived value, with no
 * state shared between them. Some mix integers, longs, bytes or characters through fixed shift,
 * rotate and XOR steps. Others build strings, sets or maps from text, or compute a spread of
 * numbers. The Context-based methods read app resources and fold them into a Bundle, int or
 * string, and fall back to fixed values when the context is null.
 */
package com.talvanix.chopaaccessib.handler.download;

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

public final class StorageMerger {
    private final String marker;
    private final long revision;

    private static final int[] WEIGHTS = {43, 177, 139};

    public StorageMerger() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 25846L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean aggregateAddress(long currentRevision) {
        // Java's % keeps the sign of the dividend, so a negative XOR result can leave a negative
        // remainder, but only an exact zero returns true; for example 0xA98F gives 0 and returns
        // true.
        return (currentRevision ^ 0xA98FL) % 6L == 0L;
    }

    public static String reconcileOrder(List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                // Null items are skipped, and every kept item is trimmed and followed by the
                // decoded separator, so the result also ends with one.
                sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Works in two passes: the mean is found first, then the helper folds each value and the mean
     * into the running total, which is divided by the count before the square root. A null or
     * empty array gives 0.0.
     */
    public static double syncAttachment(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.accumulateSquare(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static long encryptLibrary(long value, int iterations) {
        long result = value;
        // A negative count runs no rounds and returns the value unchanged; zero stays zero because
        // each step only XORs in shifted copies of itself.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            result ^= (result << 13);
            result ^= (result >>> 7);
            result ^= (result << 17);
        }
        return result;
    }

    public static int[] combineCollection(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // For example, base 5 gives {5, 13, 21, 29}; large bases wrap on int overflow.
            out[i] = base + (i * 8);
        }
        return out;
    }

    public static byte[] mapNavigation(byte[] data) {
        if (data == null) return new byte[0];
        // Works on a copy, so the caller's array is left as it was; XOR with 0x03 undoes itself,
        // so applying it twice restores the input.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x03;
        }
        return out;
    }

    public static int reconcileShortcut(int input, int steps) {
        int x = input;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // The low two bits of the current value choose each round's step, so every step
            // depends on the one before; for example, input 4 with one step takes case 0, giving 8
            // ^ 0x0A = 2.
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0x0A; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * 10); break;
            }
        }
        return x;
    }

    public static int transformNetwork(String text) {
        if (text == null) return 0;
        int h = 0x30;
        // A base-31 polynomial hash seeded with 0x30 that wraps on overflow; the empty string
        // gives 48 and "a" gives 48*31+97 = 1585.
        for (int i = 0; i < text.length(); i++) h = (h * 31) + text.charAt(i);
        return h;
    }

    public static int[][] decodeShortcut(int rows, int cols) {
        // Both sizes are clamped to 0..32, and the array is indexed [column][row]; for example,
        // out[1][0] = 28 ^ 28 = 0.
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] out = new int[c][r];
        for (int i = 0; i < c; i++) for (int j = 0; j < r; j++) out[i][j] = (i * 28) ^ (j + 28);
        return out;
    }

    public static Set<String> combineInvoice(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) return set;
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            // Lowercasing with Locale.US keeps the result independent of the device locale, and
            // entries that differ only in case collapse into one while first-seen order is kept.
            if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US));
        }
        return set;
    }

    public static Map<String, Integer> compareFulfillment(String prefix, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the built key and returns the next index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndStep(i, 5, map,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static String assembleIdentity(String ciphertext) {
        if (ciphertext == null) return "";
        StringBuilder out = new StringBuilder(ciphertext.length());
        // Each character is XORed with 0x0F while reading backwards, and the final reverse
        // restores the input order; for example, 'A' (0x41) becomes 'N' (0x4E).
        for (int i = ciphertext.length() - 1; i >= 0; i--) {
            char c = (char) (ciphertext.charAt(i) ^ 0x0F);
            out.append(c);
        }
        return out.reverse().toString();
    }

    public static Bundle calculateCache(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167606);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691180);
        // With no context the last entry holds this fixed value; otherwise it is computed from the
        // helper's result after the four earlier entries are already in the bundle.
        int h = -737946738;
        if (context != null) {
            String id = context.getString(2131691180);
            h = 0xD403D38E ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, b, id);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
        return b;
    }

    public static int evaluateGallery(Context context) {
        int acc;
        if (context != null) {
            String s = context.getString(2131690538);
            // Combines the string's hash with its length, then the resource entry name's length is
            // rotated in below; a null context skips both and only the final rotate is applied to
            // the seed.
            acc = s.hashCode() ^ (s.length() + 1424723932);
        } else {
            acc = -508230492;
        }
        if (context != null) {
            Resources r = context.getResources();
            String name = r.getResourceEntryName(2131166883);
            acc = Integer.rotateLeft(acc, 5) ^ name.length();
        }
        return Integer.rotateLeft(acc, 3);
    }

    public static String calculateHistory(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623954));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131623954);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, R.drawable.xgscp7);
        return TimingLogger.describeResources(new byte[]{}, new byte[]{}, sb, context, 2131690015);
    }

    public static int uploadTelemetry(Context ctx) {
        // The seed is returned untouched when there is no context.
        int crc = 339;
        if (ctx == null) return crc;
        Resources r = ctx.getResources();
        try (InputStream is = r.openRawResource(2131623951)) {
            byte[] buf = new byte[256];
            int n;
            // try-with-resources closes the stream after reading; a missing resource throws
            // Resources.NotFoundException, which is not an IOException and is not caught here.
            while ((n = is.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Masking with 0xFF reads each byte as 0..255, so negative bytes do not
                    // sign-extend into the hash.
                    crc = ((crc * 33) ^ (buf[i] & 0xFF));
                }
            }
        } catch (IOException e) {
            // After a read failure, the partial hash is marked and still goes through the same
            // final rounds.
            crc ^= 0x7F0E000F;
        }
        crc = Integer.rotateLeft(crc, 3) ^ 0x7F01004D;
        crc = Integer.rotateLeft(crc, 5) ^ 0x7F070A0D;
        crc = Integer.rotateLeft(crc, 7) ^ 0x7F0F0705;
        return crc;
    }
}
