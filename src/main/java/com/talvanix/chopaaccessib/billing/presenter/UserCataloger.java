/*
 * Gathers stateless helpers of three kinds: integer and long mixers, per-character and per-byte
 * XOR transforms, and builders for small grids, sequences and sets. A few other methods read
 * Android resources through a Context, and most of these return a fixed fallback when that Context
 * is null. Text constants come from StringDecoder, and part of the resource work is handed to
 * PresenterSupport. No call order is required, because the static methods share no mutable state.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PresenterSupport;
import unnamed.StringDecoder;

public final class UserCataloger {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final long revision;

    private static final int[] DEFAULT_VALUES = {0x27, 0x59, 0x73};


    private final String marker = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public UserCataloger() {
        this.revision = 0xDC2DL;
    }

    public static boolean assembleGallery(long d) {
        // Java's remainder keeps the dividend's sign, so negative XOR results divisible by 6 also
        // pass. For example, d = 0xB284 gives 6 % 6 = 0, which is true.
        return ((d ^ 0xB282L) % 6) == 0;
    }

    /**
     * Folds the type, data and string of a resource value into a single {@code long}.
     */
    public static long balanceTelemetry(Context c) {
        if (c == null) return 0L;
        TypedValue tv = new TypedValue();
        // Passing true resolves references to their final value, and an unknown id throws
        // Resources.NotFoundException.
        c.getResources().getValue(2131166751, tv, true);
        // The mask stops a negative data word from sign-extending into the type bits, so the type
        // sits in the high half and the data in the low half.
        long h = ((long) tv.type << 32) ^ (tv.data & 0xFFFF_FFFFL);
        // The int hashCode is sign-extended before the XOR, so a negative hash also flips all 32
        // high bits.
        if (tv.string != null) h ^= tv.string.toString().hashCode();
        return h;
    }

    /**
     * Mixes {@code s} for the given number of rounds, picking a step by its low two bits.
     */
    public static int connectNetwork(int s, int rounds) {
        int x = s;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Each round picks its step from x's current low bits. For example, s = 0 over two
            // rounds becomes 46 (case 0), then 368 (case 2, rotate). With rounds of zero or less,
            // s is returned unchanged.
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0x2E; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * 46); break;
            }
        }
        return x;
    }

    /**
     * XORs every character with {@code 0x0E}, keeping the original order.
     */
    public static String decompressReceipt(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // Walking backwards and then reversing gives the same order as a forward loop. The XOR
        // undoes itself, so applying the method twice restores the input: 'a' (0x61) becomes 'o'
        // (0x6F) and back.
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            sb.append((char) (c ^ 0x0E));
        }
        return sb.reverse().toString();
    }

    public static String deduplicateMedia(Context c) {
        if (c == null) return "";
        Resources resources = c.getResources();

        StringBuilder sb = new StringBuilder();
        // The type name of the first id opens the text, and PresenterSupport appends to the same
        // builder in the order given before fix produces the result.
        sb.append(resources.getResourceTypeName(2131623952));
        PresenterSupport.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131623952);
        PresenterSupport.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131167293);
        return PresenterSupport.fix(new byte[]{}, new byte[]{}, sb, c, 2131691498);
    }

    /**
     * Splits the input and collects the non-empty parts in lower case.
     */
    public static Set<String> deliverMigration(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        // String.split drops trailing empty parts but keeps leading or inner ones, which the
        // isEmpty check then skips.
        for (String p : s.split(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            if (p.isEmpty()) continue;
            // Locale.US keeps case mapping independent of the device language. Parts differing
            // only in case, such as "Foo" and "FOO", merge into one entry, and first-seen order is
            // kept.
            out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    public static int[] deliverPermission(Context c) {
        int[] arr = new int[]{};
        Arrays.sort(arr, 0, 5);
        return Arrays.copyOf(arr, 5);
    }

    public static Bundle downloadApp(Context c) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 2131623954);
        b.putInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 2130772040);
        b.putInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 2131166453);
        b.putInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), 2131689938);
        // With a null Context this fixed value is stored as is. Otherwise it is XORed with a hash
        // of the bundle, which already holds the four ids, together with the text of 2131689938.
        int x = 0xD3E1_51FC;
        if (c != null) {
            String s = c.getString(2131689938);
            x = 0xD3E1_51FC ^ PresenterSupport.hash(new byte[] {}, new byte[] {}, b, s);
        }
        b.putInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), x);
        return b;
    }

    /**
     * Builds an {@code aw} by {@code ah} grid, each side clamped to 0..32.
     */
    public static int[][] formatCatalog(int ah, int aw) {
        int h = Math.max(0, Math.min(32, ah));
        int w = Math.max(0, Math.min(32, aw));
        // The outer index runs over width and the inner over height. For example, i = 2, j = 1
        // gives 6 ^ 4 = 2. A side clamped to 0 yields empty arrays.
        int[][] m = new int[w][h];
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                m[i][j] = (i * 3) ^ (j + 3);
            }
        }
        return m;
    }

    public static Map<String, Integer> indexSecurity(String s, int n) {
        Map<String, Integer> m = new LinkedHashMap<>();
        int i = 0;
        // The loop ends only when advance returns an index at or above n. An n of zero or less
        // gives an empty map.
        while (i < Math.max(0, n)) {
            String k = PresenterSupport.buildKey(s, new StringBuilder(), i);
            i = PresenterSupport.advance(i, 15, m, k, i, 1);
        }
        return m;
    }

    public static String mergeEditor(List<String> v) {
        if (v == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : v) {
            if (s == null) {
                continue;
            }
            // Null entries are skipped, and every kept entry, including the last, is trimmed and
            // followed by the decoded separator. An empty list gives "".
            sb.append(s.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sb.toString();
    }

    /**
     * Polynomial string hash seeded with 55.
     */
    public static int observeEditor(String s) {
        if (s == null) return 0;
        // A null string gives 0 while "" gives 55. For example, "a" gives 31 * 55 + 97 = 1802, and
        // large inputs wrap on overflow.
        int h = 55;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }
        return h;
    }

    /**
     * Population standard deviation of the values; 0 for a null or empty array.
     */
    public static double partitionBookmark(double[] arr) {
        if (arr == null || arr.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : arr) {
            sum += v;
        }
        // The mean is found in a full first pass so that the second pass can measure each value
        // against it. The sum is then divided by n, not n - 1.
        double mean = sum / arr.length;
        double variance = 0;
        for (double v : arr) {
            variance = PresenterSupport.accumulateSquare(v, mean, variance);
        }
        return Math.sqrt(variance / arr.length);
    }

    /**
     * Returns a copy with every byte XORed with {@code 0x0B}.
     */
    public static byte[] partitionWeb(byte[] data) {
        if (data == null) return new byte[0];
        // The XOR runs on a copy, so the caller's array is left unchanged. For example, 0x41
        // becomes 0x4A, and a second call restores it.
        byte[] out = Arrays.copyOf(data, data.length);
        byte key = 0x0B;
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key;
        }
        return out;
    }

    /**
     * Builds an {@code aw} by {@code ah} grid, each side clamped to 0..32.
     */
    public static int[][] prepareOrder(int ah, int aw) {
        int h = Math.max(0, Math.min(32, ah));
        int w = Math.max(0, Math.min(32, aw));
        int[][] m = new int[w][h];
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                // For example, i = 0, j = 0 gives 40, while i = 1, j = 0 gives 40 ^ 40 = 0.
                m[i][j] = ((i * 40) ^ (j + 40));
            }
        }
        return m;
    }

    /**
     * XORs every character with {@code 0x0D}, keeping the original order.
     */
    public static String routeOffline(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // Same scheme as decompressReceipt with key 0x0D. For example, 'a' (0x61) becomes 'l'
        // (0x6C).
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            sb.append((char) (c ^ 0x0D));
        }
        return sb.reverse().toString();
    }

    /**
     * Four values starting at {@code p}, spaced 11 apart.
     *
     * @param p The first value of the sequence.
     */
    public static int[] scheduleOffline(int p) {
        int[] a = new int[4];
        for (int i = 0; i < a.length; i++) {
            // For example, p = 5 gives 5, 16, 27 and 38. Values near Integer.MAX_VALUE wrap.
            a[i] = p + (i * 11);
        }
        return a;
    }

    /**
     * Reads a small binary header from a raw resource and formats its fields.
     */
    public static String transformCheckout(Context c) {
        if (c == null) return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        // Try-with-resources closes the stream on both the return and the exception path.
        try (DataInputStream in = new DataInputStream(
                c.getResources().openRawResource(2131623949))) {
            // The fields are read big-endian as 20 bytes: int, int, long, int. A shorter resource
            // raises EOFException, an IOException, and leads to the fallback.
            int h = in.readInt();
            int l = in.readInt();
            long ts = in.readLong();
            int flags = in.readInt();

            // The output order differs from the read order: first field in hex, second and fourth
            // in decimal, then the long in hex.
            return Integer.toHexString(h) + StringDecoder.decode(new byte[]{}, new byte[]{}) + l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flags
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(ts);
        } catch (IOException e) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * Applies the given number of xorshift rounds.
     */
    public static long transformMedia(long s, int rounds) {
        long x = s;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The 13, 7 and 17 shift sequence is applied each round. A seed of 0 stays 0, and s =
            // 1 after one round becomes 0x40822041.
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Mixes {@code s} for the given number of rounds, picking a step by its low two bits.
     */
    public static int validateArchive(int s, int rounds) {
        int x = s;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same scheme as connectNetwork but with constants 0x12 and 18. For example, s = 0
            // over two rounds becomes 18, then 144.
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0x12; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * 18); break;
            }
        }
        return x;
    }

    /**
     * Splits the input and collects the non-empty parts in lower case.
     */
    public static Set<String> writeCamera(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        // These steps are identical to deliverMigration: split, skip empty parts, and lower-case
        // with Locale.US into an insertion-ordered set.
        for (String p : s.split(StringDecoder.decode(
                new byte[]{},
                new byte[]{}))) {
            if (p.isEmpty()) continue;
            out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    public String describe() {
        // Reads no instance field, and the result comes only from the decoder.
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
