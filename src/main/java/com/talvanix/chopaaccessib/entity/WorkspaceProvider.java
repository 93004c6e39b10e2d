/*
 * Groups unrelated static helpers: XOR and scramble transforms for strings, bytes and ints, small
 * hashes and statistics, grid and array builders, and readers that pull values from Android
 * resources through a Context. The methods never call one another and touch no instance field, so
 * they share no state and can be called in any order. The resource readers return a fixed fallback
 * when the Context is null, and some also do so on read failure.
 */
package com.talvanix.chopaaccessib.entity;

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

/**
 * Generic workspace with grab-bag helpers.
 */
public final class WorkspaceProvider {

    private static final int[] SEED_VALUES = {84, 50, 148};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 51819L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** XORs every character with 0x18, keeping the original order. */
    public static String translateCart(String response) {
        // Null input yields an empty string rather than an exception.
        if (response == null) return "";
        StringBuilder sb = new StringBuilder(response.length());
        // Walking backwards builds the XORed characters in reverse, and reverse() then restores
        // input order; 'A' (0x41) becomes 'Y' (0x59), and applying the method twice returns the
        // input.
        for (int i = response.length() - 1; i >= 0; i--) {
            sb.append((char) (response.charAt(i) ^ 0x18));
        }
        return sb.reverse().toString();
    }

    /** Population standard deviation of the values; 0 for null or empty input. */
    public static double aggregateTask(double[] r) {
        double sum = 0.0, sumSq = 0.0;
        double[] res = r;
        // Returning before the division keeps an empty array from producing 0/0 = NaN.
        if (res == null || res.length == 0) return 0.0;
        for (double x : res) sum += x;
        double mean = sum / res.length;
        // The running sum of squares is threaded through the helper, and dividing by n rather than
        // n-1 gives the population form; for {2, 4} the mean is 3 and the result is 1.0.
        for (double x : res) sumSq = TimingLogger.addSquaredDeviation(x, mean, sumSq);
        return Math.sqrt(sumSq / res.length);
    }

    /** Hashes the bytes of a raw resource and scrambles the result. */
    public static int bindUpload(Context context) {
        int hash = 275;
        // A null context returns the seed as is, without the final scramble below.
        if (context == null) return 275;
        Resources res = context.getResources();
        // try-with-resources closes the stream even when a read throws.
        try (InputStream is = res.openRawResource(2131623952)) {
            byte[] buf = new byte[256];
            int read;
            while ((read = is.read(buf)) != -1) {
                // Masking with 0xff feeds bytes as 0..255 instead of negative values; the int
                // multiply wraps on overflow, so any resource length gives a defined hash.
                for (int i = 0; i < read; i++) hash = (buf[i] & 0xff) ^ (hash * 33);
            }
        } catch (IOException e) {
            // On a read failure the partial hash is kept, flipped with a constant and still
            // scrambled below.
            hash ^= 0x7f0e0010;
        }
        // Each rotate and each XOR with a constant is a bijection on int, so distinct hashes stay
        // distinct after scrambling.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010049, 5) ^ 0x7f0703c2, 7)
                ^ 0x7f0f00da;
    }

    /** Reads a small header from a raw resource and formats its fields. */
    public static String publishDevice(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian fields in this fixed order, 20 bytes in all; a shorter
        // resource throws EOFException, which the IOException catch handles.
        try (DataInputStream dis = new DataInputStream(context.getResources().openRawResource(2131623946))) {
            int version = dis.readInt();
            int flags   = dis.readInt();
            long magic  = dis.readLong();
            int length  = dis.readInt();
            // Version and magic are written in hex, flags and length in decimal.
            return Integer.toHexString(version)
                   + StringDecoder.decode(new byte[]{}, new byte[]{}) + flags
                   + StringDecoder.decode(new byte[]{}, new byte[]{}) + length
                   + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(magic);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static long measureCoupon(Context context) {
        if (context == null) return 0L;
        TypedValue tv = new TypedValue();
        // Passing true resolves resource references to the final value.
        context.getResources().getValue(2131166062, tv, true);
        // The unsigned 32-bit data fills the low half and the type the high half; data -1 with
        // type 16 gives 0x10FFFFFFFF.
        long result = ((long) tv.data & 0xFFFFFFFFL) ^ ((long) tv.type << 32);
        // The int hashCode is sign-extended before the XOR, so a negative hash also flips the high
        // 32 bits.
        if (tv.string != null) result ^= tv.string.toString().hashCode();
        return result;
    }

    public static boolean scanCollection(long v) {
        // Java's % can return a negative remainder for negative v, but the zero test still checks
        // divisibility by 3; v = 0x7858 gives 0 and returns true.
        return ((v ^ 0x00007858L) % 3L) == 0L;
    }

    /** Builds a height x width grid (each clamped to 0..32) of mixed index values. */
    public static int[][] updateVoucher(int width, int height) {
        // Clamping makes negative sizes yield an empty grid and caps each dimension at 32.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] m = new int[h][w];
        // Rows are indexed by y; cell (0,0) is 0 ^ 28 = 28 and cell (1,0) is 28 ^ 28 = 0.
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                m[y][x] = (y * 28) ^ (x + 28);
        return m;
    }

    /** Collects resource descriptions into a single string. */
    public static String storeResponse(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The helpers append into the same builder, so the call order fixes the order of parts in
        // the result.
        sb.append(res.getResourceTypeName(2131623948));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131623948);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131166502);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690115);
    }

    /** Returns true if the value, XORed with a fixed mask, is divisible by 9. */
    public static boolean restoreConfig(long seed) {
        // A seed of 0x159af XORs to 0 and returns true.
        return ((seed ^ 0x000159afL) % 9L) == 0L;
    }

    public static String serializeVideo(List<String> in) {
        // Null elements are skipped; every kept element is trimmed and followed by the separator,
        // including the last.
        if (in == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : in)
            if (s != null) sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    /** Returns a sorted copy of a fixed set of resource ids. */
    public static int[] normalizeWorkspace(Context context) {
        int[] levels = {2131623953, R.anim.xgj2, 2131167028, R.string.gjua, 2131428182};
        // Sorting works on the local array, so every call returns the ids in the same ascending
        // order.
        Arrays.sort(levels, 0, 5);
        return java.util.Arrays.copyOf(levels, 5);
    }

    /** Builds a bundle of resource ids plus a value derived from a string resource. */
    public static Bundle indexComment(Context context) {
        Bundle b = new Bundle();
        // Bundle holds one value per key, so if two keys are equal only the last putInt survives.
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg30hn);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689859);
        // This default is used only when there is no context to read the string resource.
        int value = -740898399;
        if (context != null) {
            String expr = context.getString(2131689859);
            value = 0xd3d6c9a1 ^ TimingLogger.mixBundleValue(new byte[]{}, new byte[]{}, b, expr);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return b;
    }

    /** Returns four values starting at the given one, spaced by 6. */
    public static int[] filterDocument(int limit) {
        int[] values = new int[4];
        // A limit of 10 gives {10, 16, 22, 28}; sums near Integer.MAX_VALUE wrap to negative.
        for (int i = 0; i < 4; i++) values[i] = limit + (i * 6);
        return values;
    }

    /** XORs every byte with 0x7b. */
    public static byte[] restoreLibrary(byte[] enc) {
        if (enc == null) return new byte[0];
        // Working on a copy leaves the caller's array unchanged; XOR with the same mask undoes the
        // transform.
        byte[] out = Arrays.copyOf(enc, enc.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x7b;
        return out;
    }

    public static Map<String, Integer> createToken(String source, int positions) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // A negative count is treated as zero, giving an empty map.
        int limit = Math.max(0, positions);
        // the helper stores one entry and returns the next index
        for (int i = 0; i < limit; i = TimingLogger.putTokenEntry(i, 19, map,
                TimingLogger.buildTokenKey(source, new StringBuilder(), i), i, 1)) {
        }
        // LinkedHashMap keeps insertion order, and a repeated key updates its value without moving
        // its position.
        return map;
    }

    /** XORs every byte with 4. */
    public static byte[] decryptConsent(byte[] data) {
        if (data == null) return new byte[0];
        // Same copy-then-XOR scheme as restoreLibrary with mask 4, so applying it twice returns
        // the input.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 4;
        return out;
    }

    /** XORs every character with 1, keeping the original order. */
    public static String formatDatabase(String reversed) {
        if (reversed == null) return "";
        StringBuilder sb = new StringBuilder(reversed.length());
        // 'a' (0x61) becomes '`' (0x60); the reverse loop plus reverse() keeps the original order.
        for (int i = reversed.length() - 1; i >= 0; i--) {
            sb.append((char) (reversed.charAt(i) ^ 1));
        }
        return sb.reverse().toString();
    }

    /** Builds a height x width grid (each clamped to 0..32) of mixed index values. */
    public static int[][] foldPreference(int width, int height) {
        int c = Math.max(0, Math.min(32, width));
        int r = Math.max(0, Math.min(32, height));
        // Same clamped layout as updateVoucher with 79; cell (1,0) is 79 ^ 79 = 0.
        int[][] m = new int[r][c];
        for (int y = 0; y < r; y++)
            for (int x = 0; x < c; x++)
                m[y][x] = (y * 79) ^ (x + 79);
        return m;
    }

    /** Polynomial string hash seeded with 73. */
    public static int extractTelemetry(String summary) {
        // Null returns 0 while the empty string returns the seed 73; "a" gives 73 * 31 + 97 =
        // 2360.
        if (summary == null) return 0;
        int hash = 73;
        for (int i = 0; i < summary.length(); i++)
            hash = (hash * 31) + summary.charAt(i);
        return hash;
    }

    /** Scrambles the token over the given number of steps. */
    public static int replicateWeb(int token, int steps) {
        int s = token;
        int n = steps;
        // A zero or negative step count returns the token unchanged.
        for (int i = 0; i < Math.max(0, n); i++) {
            // The low two bits choose each step's operation; token 4 with one step gives (4 << 1)
            // ^ 0xda = 210.
            switch (s & 3) {
            case 0:
                s = s << 1 ^ 0xda;break;
            case 1:
                s = (s >>> 1) + i;break;
            case 2:
                s = Integer.rotateLeft(s, 3);break;
            default:
                s ^= i * 218;
                break;
            }
        }
        return s;
    }

    /** Scrambles the token over the given number of steps. */
    public static int deduplicateReceipt(int token, int steps) {
        int s = token;
        int n = steps;
        // Same scheme with 0xe1 and 225; on the first step the default case XORs with 0 and leaves
        // the value unchanged, so token 3 with one step stays 3.
        for (int i = 0; i < Math.max(0, n); i++) {
            switch (s & 3) {
            case 0:
                s = s << 1 ^ 0xe1;break;
            case 1:
                s = (s >>> 1) + i;break;
            case 2:
                s = Integer.rotateLeft(s, 3);break;
            default:
                s ^= i * 225;
                break;
            }
        }
        return s;
    }

    /** Applies the xorshift step the given number of times. */
    public static long mergeHistory(long base, int twist) {
        long x = base, t = twist;
        for (int i = 0; i < Math.max(0, t); i++) {
            // The 13/7/17 shift triple uses >>> so no sign bits are filled in; a zero base stays
            // zero for any count.
            x ^= x << 13; x ^= x >>> 7; x ^= x << 17;
        }
        return x;
    }

    /** Applies the xorshift step the given number of times. */
    public static long transformNavigation(long base, int twist) {
        long x = base, t = twist;
        // A non-positive twist returns base unchanged, as in mergeHistory.
        for (int i = 0; i < Math.max(0, t); i++) {
            x ^= x << 13; x ^= x >>> 7; x ^= x << 17;
        }
        return x;
    }

    public static Set<String> indexNotification(String source) {
        Set<String> set = new LinkedHashSet<>();
        if (source == null) return set;
        // split treats the separator as a regular expression, and a leading separator yields an
        // empty first token, which the loop drops.
        String[] tokens = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Locale.US keeps lower-casing independent of device locale, and the set collapses tokens
        // that differ only in case while keeping first-seen order.
        for (String t : tokens) if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
        return set;
    }

    /** Splits the text and collects the non-empty parts in lower case. */
    public static Set<String> extractCache(String dimension) {
        Set<String> set = new LinkedHashSet<>();
        if (dimension == null) return set;
        // Same tokenizing and case-folding rules as indexNotification, including the dropped empty
        // tokens.
        String[] tokens = dimension.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String t : tokens) if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
        return set;
    }
}
