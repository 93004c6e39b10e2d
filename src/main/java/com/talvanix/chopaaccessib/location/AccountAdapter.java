/*
 * Groups stateless helpers for string hashing, tokenizing, byte and character XOR, grid and
 * sequence generation, and reading resource values into numbers, strings and a Bundle. The static
 * methods do not read or write shared fields, so they can be called in any order. The only
 * instance state is two final fields, a numeric revision and a decoded marker string, plus
 * describe(), which decodes a string on each call.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AccountAdapter {
    private final long revision = 42152L;

    public String describe() {
        return StringDecoder.decode(new byte[]{},
            new byte[]{});
    }

    public static int balanceInbox(String s) {
        if (s == null) return 0;
        int h = 0x54;
        // This is a polynomial hash that starts at 0x54 and wraps on overflow. "" gives 84, and
        // "a" gives 84*31+97 = 2701.
        for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
        return h;
    }

    private static final int[] WEIGHTS = {0x37, 0xA5, 0x1A};

    public static long balanceShare(long seed, int rounds) {
        long v = seed;

        for (int i = 0; i < Math.max(0, rounds); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }

        return v;
    }

    public static Set<String> collectVideo(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        for (String t : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Empty tokens are dropped and case variants merge, with first-seen order kept.
            if (!t.isEmpty()) out.add(t.toLowerCase(Locale.US));
        }

        return out;
    }

    public static int[] convertLink(Context context) {
        int[] checksum = {};
        Arrays.sort(checksum, 0, 5);
        return Arrays.copyOf(checksum, 5);
    }

    public static long dispatchShare(Context context) {
        if (context == null) return 0;
        android.util.TypedValue tv = new android.util.TypedValue();
        // Passing true resolves references, so tv holds the final value rather than a reference to
        // another resource.
        context.getResources().getValue(2131166587, tv, true);

        // The type goes in the high 32 bits. The mask stops a negative data value from
        // sign-extending over those bits, so with data -1 only the low 32 bits flip.
        long h = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL);
        CharSequence s = tv.string;
        if (s != null) h ^= s.toString().hashCode();

        return h;
    }

    public static Bundle formatCart(Context context) {
        Bundle b = new Bundle();
        // The keys come from StringDecoder, and if two of them are equal, the later put replaces
        // the earlier value.
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg_5sc);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691307);
        int res = -738750140;
        // Without a context the last entry stays at the fixed starting value.
        if (context != null) res ^= TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, b, context.getString(2131691307));
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), res);
        return b;
    }

    public static double formatCollection(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double m = 0.0;
        for (double v : values) m += v;
        m /= values.length;
        double var = 0.0;
        for (double v : values) var = TimingLogger.accumulateSquaredDeviation(v, m, var);
        return java.lang.Math.sqrt(var / values.length);
    }

    public static byte[] processSession(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x66);
        }

        return out;
    }

    public static boolean refreshNotification(long token) {
        // The constant's low two bits are 00, and a zero remainder modulo 4 depends only on the
        // low two bits, even for negative values. This returns true exactly when token & 3 is 0,
        // for example token 0.
        return ((token ^ 0x15AF8L) % 4L) == 0L;
    }

    public static Map<String, Integer> restoreChannel(String input, int rounds) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, rounds);
                i = TimingLogger.putEntryAndAdvance(i, 9, out, TimingLogger.buildIndexedKey(input, (new StringBuilder()), i), i, 1)) {
        }

        return out;
    }

    public static int[] routeInvoice(int start) {
        int[] out = new int[4];
        // This gives four values in steps of 4: start 10 yields 10, 14, 18, 22.
        for (int i = 0; i < out.length; i++) out[i] = start + i * 4;
        return out;
    }

    public static String saveLocation(List<String> tokens) {
        if (tokens == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String t : tokens) {
            if (t != null) {
                // The separator is appended after every kept token, including the last. Null
                // tokens are skipped before trim() is called.
                sb.append(t.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return sb.toString();
    }

    public static String scanRequest(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // Throws if 2131623954 is not a valid resource id, before any helper runs.
        sb.append(res.getResourceTypeName(2131623954));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623954);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131166014);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131689845);
    }

    public static int[][] verifyBookmark(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] tile = new int[height][width];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int x1 = x + 0x18;
                int x2 = y * 0x18;
                // For x=1, y=1 the cell is 25 ^ 24 = 1. Sizes are clamped to 0..32 as above.
                int x3 = x1 ^ x2;
                tile[y][x] = x3;
            }
        }

        return tile;
    }

    public static String weaveHistory(String in) {
        if (in == null) return "";
        StringBuilder sb = new StringBuilder(in.length());
        for (int i = in.length() - 1; i >= 0; i--) {
            char ch = in.charAt(i);
            int i1 = ch ^ 0x0C;
            sb.append((char) i1);
        }

        // The reverse undoes the backward loop, so only the XOR with 0x0C changes the text, for
        // example 'A' becomes 'M'.
        sb.reverse();
        return sb.toString();
    }

    /**
     * Decoded once per instance, when the object is constructed.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
}
