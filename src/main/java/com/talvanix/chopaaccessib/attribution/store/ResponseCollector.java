/*
 * Groups stand-alone static helpers. They XOR strings and byte arrays with fixed masks, split text
 * into ordered lowercase token sets, score and fingerprint app resources through a Context, and
 * run xorshift and bit-driven int mixes. Others fill small grids and parse a fixed-layout header
 * from a raw resource. Instances carry only a decoded title and a revision the constructor fixes
 * at 32188; the static methods cannot touch them and share no state. Most Context-taking methods
 * return false, 0, an empty value or a decoded fallback on null. Otherwise they read resources by
 * id, so a missing id surfaces as the framework's not-found exception.
 */
package com.talvanix.chopaaccessib.attribution.store;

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

import unnamed.ComputeUtils;
import unnamed.StringDecoder;

public final class ResponseCollector {

    private static final int[] WEIGHTS = {0x43, 0x12, 0x24};
    private final String title = StringDecoder.decodeText(new byte[]{}, new byte[]{});
    private final long revision;

    public ResponseCollector() {
        revision = 32188L;
    }

    /**
     * Returns freshly decoded text on every call, independent of title and revision.
     */
    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }

    public static String formatEvent(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            // XOR with 0x15 is its own inverse, so calling twice restores the input; 'A' (0x41)
            // becomes 'T' (0x54).
            sb.append((char) (value.charAt(i) ^ 0x15));
        }
        return sb.toString();
    }

    public static String encryptDevice(List<String> values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            // Null entries are skipped; each other entry is trimmed and followed by the decoded
            // separator.
            if (v != null) sb.append(v.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static byte[] loadSubscription(byte[] input) {
        if (input == null) return new byte[0];
        // Works on a copy, so the caller's array is left unchanged; each byte is XORed with 0x35
        // and narrowed back to byte.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x35;
        return out;
    }

    public static Set<String> routeSearch(String source) {
        Set<String> out = new LinkedHashSet<>();
        if (source == null) return out;
        // String.split treats the decoded separator as a regex and drops trailing empty parts; the
        // isEmpty check below removes the rest.
        String[] parts = source.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            // Locale.US keeps lowercasing independent of the device locale. The LinkedHashSet
            // keeps first-seen order and drops tokens that become equal after lowercasing.
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    public static boolean scheduleSubscription(Context context) {
        if (context == null) return false;
        int score = 0;
        // Each absent resource adds 1 and a non-empty string adds 1, so two absent resources plus
        // an empty string reach 2 and return true.
        score += ComputeUtils.hasResource(context, 2131623945) ? 0 : 1;
        score += ComputeUtils.hasResource(context, R.anim.xgj2) ? 0 : 1;
        score += ComputeUtils.hasResource(context, 2131166751) ? 0 : 1;
        score += context.getString(2131690538).isEmpty() ? 0 : 1;
        return score >= 2;
    }

    public static Set<String> weaveApp(String source) {
        Set<String> out = new LinkedHashSet<>();
        if (source == null) return out;
        // Same split, filter and lowercase steps as routeSearch.
        String[] parts = source.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    // xorshift rounds
    public static long decodeShortcut(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The 13/7/17 shifts act on all 64 bits and >>> keeps the sign bit from spreading. A
            // zero seed stays zero, and non-positive rounds return the seed unchanged.
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    // xorshift rounds
    public static long decryptTracking(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Gives the same result as decodeShortcut for the same arguments.
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static int preparePayment(int input, int rounds) {
        int x = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same scheme as syncUpload with other constants. Input 1 with one round hits case 1:
            // (1>>>1)+0 = 0.
            switch (x & 0x3) {
                case 0 -> x = (x << 1) ^ 0xe0;
                case 1 -> x = (x >>> 1) + i;
                case 2 -> x = Integer.rotateLeft(x, 3);
                default -> x ^= (i * 224);
            }
        }
        return x;
    }

    public static String syncExport(Context context) {
        if (context == null) return StringDecoder.decodeText(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian, so the resource must begin with int, int, long, int
        // (20 bytes) in this order. A shorter resource throws EOFException, an IOException, and
        // takes the fallback below.
        try (DataInputStream dis = new DataInputStream(context.getResources().openRawResource(2131623951))) {
            int magic = dis.readInt();
            int version = dis.readInt();
            long timestamp = dis.readLong();
            int flags = dis.readInt();
            // The output lists magic in hex, version, flags, then the timestamp in hex, which
            // differs from the read order.
            return Integer.toHexString(magic) + StringDecoder.decodeText(new byte[]{}, new byte[]{}) + version + StringDecoder.decodeText(new byte[]{}, new byte[]{}) + flags + StringDecoder.decodeText(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
        } catch (IOException e) {
            return StringDecoder.decodeText(new byte[]{}, new byte[]{});
        }
    }

    public static Map<String, Integer> joinDevice(String text, int count) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, count); i = ComputeUtils.putAndAdvance(i, 10, out,
                ComputeUtils.buildQuery(text, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static byte[] formatSession(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        // XORs a copy with 0x21, so the input array is not modified.
        for (int i = 0; i < out.length; i++) out[i] ^= 0x21;
        return out;
    }

    public static int measureCart(Context context) {
        if (context == null) return 0;
        String v = context.getString(2131689674);
        int h = 0;
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            // Letters and digits are lowercased into a polynomial hash; any other char is XORed in
            // raw. "a-" gives 97, then 97^45 = 76.
            if (Character.isLetterOrDigit(c)) h = h * 31 + Character.toLowerCase(c);
            else h ^= c;
        }
        return h;
    }

    public static long decompressVoucher(Context context) {
        if (context == null) return 0L;
        TypedValue tv = new TypedValue();
        // Passing true follows resource references to the final value before it is read.
        context.getResources().getValue(2131167731, tv, true);
        // The value type fills the high 32 bits and the data the low 32. The mask stops negative
        // data from sign-extending over the type bits.
        long out = (((long) tv.type) << 32) ^ (tv.data & 0xffffffffL);
        // hashCode is an int, so a negative hash sign-extends and also flips the upper 32 bits.
        if (tv.string != null) out ^= tv.string.toString().hashCode();
        return out;
    }

    public static int[][] decodeBackup(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] out = new int[r][c];
        for (int i = 0; i < r; i++) {
            // Same clamped grid shape as routePermission with 31 as the constant; i=1, j=0 gives
            // 31^31 = 0.
            for (int j = 0; j < c; j++) out[i][j] = (i * 31) ^ (j + 31);
        }
        return out;
    }

    public static Map<String, Integer> weaveNotification(Context context) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The LinkedHashMap keeps insertion order, and if two decoded keys are equal the later put
        // overwrites the earlier id.
        out.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131623952);
        out.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2130772045);
        out.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131167057);
        out.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131690321);
        out.put(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131429628);
        // ComputeUtils.recordEntry runs only when a Context is given and the looked-up key is
        // present.
        if (context != null && out.containsKey(StringDecoder.decodeText(new byte[]{}, new byte[]{}))) {
            String channelKey = StringDecoder.decodeText(new byte[]{}, new byte[]{});
            Integer id = out.get(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            ComputeUtils.recordEntry(id, context, out, channelKey);
        }
        return out;
    }

    public static int[] foldMedia(int base) {
        int[] out = new int[4];
        // Gives base, base+2, base+4, base+6.
        for (int i = 0; i < out.length; i++) out[i] = base + i * 2;
        return out;
    }

    public static int updateDashboard(String value) {
        if (value == null) return 0;
        int hash = 89;
        // Seed 89; "a" gives 89*31+97 = 2856.
        for (int i = 0; i < value.length(); i++) hash = hash * 31 + value.charAt(i);
        return hash;
    }

    public static int[][] allocateCart(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] out = new int[r][c];
        for (int i = 0; i < r; i++) {
            // (i*6) ^ (j+6), clamped to 0..32 in each dimension; i=1, j=0 gives 0.
            for (int j = 0; j < c; j++) out[i][j] = (i * 6) ^ (j + 6);
        }
        return out;
    }

    /**
     * Same calculation as balanceLocation in ReceiptsActivity.
     */
    public static double parseHistory(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = ComputeUtils.accumulateSquaredDiff(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static long balanceActivity(Context context) {
        if (context == null) return 0L;
        Drawable d = context.getResources().getDrawable(2131166146);
        // Intrinsic width goes in the high 32 bits and height in the low; drawables without an
        // intrinsic size report -1.
        long out = (((long) d.getIntrinsicWidth()) << 32) ^ (d.getIntrinsicHeight() & 0xffffffffL);
        // Stateful drawables are told apart by inverting every bit.
        if (d.isStateful()) out = ~out;
        return out;
    }

    public static int observeInbox(int seed, int iterations) {
        int x = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Same scheme as syncUpload with constants 0x1e and 30.
            switch (x & 0x3) {
                case 0 -> x = (x << 1) ^ 0x1e;
                case 1 -> x = (x >>> 1) + i;
                case 2 -> x = Integer.rotateLeft(x, 3);
                default -> x ^= (i * 30);
            }
        }
        return x;
    }

    public static boolean joinChannel(long value) {
        // Java's % keeps the dividend's sign, so only an exact multiple of 7 passes; the value
        // 0x16f4e itself XORs to 0 and returns true.
        return (value ^ 0x16f4eL) % 7L == 0L;
    }

    public static String serializeDownload(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            // XOR with 0x14 per char, its own inverse; 'A' becomes 'U'.
            sb.append((char) (value.charAt(i) ^ 0x14));
        }
        return sb.toString();
    }

}
