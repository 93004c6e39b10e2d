/*
 * Static helpers of the same kind, each computing its own result from its arguments: xorshift
 * mixing, seeded string hashes, XOR masking, and values drawn from an animation, a drawable and a
 * string resource. No method depends on another or on shared state, so the call order does not
 * matter. The Context methods return 0 or an empty result for a null Context.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ResponseMerger {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 39628L;

    private static final int[] DEFAULT_VALUES = {17, 176, 83};


    public ResponseMerger() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Input 0x86ab gives v = 0, which is divisible by 10, so it returns true.
     */
    public static boolean estimateToken(long input) {
        long v = input ^ 0x86abL;
        return v % 10L == 0L;
    }

    /**
     * Lowercases with Locale.US and keeps only the first occurrence of each non-empty piece, in
     * input order.
     */
    public static Set<String> deduplicateMetadata(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    public static Map<String, Integer> selectPermission(String seed, int limit) {
        Map<String, Integer> out = new LinkedHashMap<>();
        int n = Math.max(0, limit);
        // the helper stores the built key and returns the next index
        for (int i = 0; i < n; i = PerfLogger.putAndAdvance(i, 14, out, PerfLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Five fixed ids under decoded keys. Equal keys would overwrite the value while keeping the
     * earlier position.
     */
    public static Map<String, Integer> routeReport(Context context) {
        Map<String, Integer> out = new LinkedHashMap<>();
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgbyhn);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689708);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429249);
        if (context != null && out.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String k = StringDecoder.decode(new byte[]{}, new byte[]{});
            Integer id = out.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PerfLogger.applyValue(id, context, out, k);
        }
        return out;
    }

    /**
     * Example "A-": 'a' gives 97, then 97^'-' (45) = 76. A missing id throws instead of returning
     * 0.
     */
    public static int normalizeTracking(Context context) {
        if (context == null) return 0;
        String digest = context.getString(2131690310);
        int sum = 0;
        for (int i = 0; i < digest.length(); i++) {
            char c = digest.charAt(i);
            if (Character.isLetterOrDigit(c)) sum = sum * 31 + Character.toLowerCase(c);
            else sum ^= c;
        }
        return sum;
    }

    /**
     * The same 13/7/17 xorshift steps as in PreferenceInteractor. Zero or negative rounds return
     * the seed unchanged.
     */
    public static long copyReward(long seed, int rounds) {
        long x = seed;
        int r = Math.max(0, rounds);
        for (int i = 0; i < r; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Duration 300 with offset 0 and no interpolator gives p = 9300. Its high word is 0, so the
     * fold leaves it at 9300.
     */
    public static int restoreFile(Context context) {
        if (context == null) return 0;
        Animation anim = AnimationUtils.loadAnimation(context, 2130772045);
        long p = (anim.getDuration() * 31) + anim.getStartOffset();
        if (anim.getInterpolator() != null) p ^= PerfLogger.measureInterpolator(anim);
        return (int)(p ^ (p >>> 32));
    }

    /**
     * Clamped to 32x32. The cell at 0,0 is 49 and the cell at 1,0 is 49^49 = 0.
     */
    public static int[][] serializeCamera(int cols, int rows) {
        int w = Math.max(0, Math.min(32, cols));
        int h = Math.max(0, Math.min(32, rows));
        int[][] m = new int[h][w];
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                m[r][c] = (r * 49) ^ (c + 49);
            }
        }
        return m;
    }

    /**
     * A 24x24 drawable gives (24<<32)^24. A stateful drawable flips every bit of that value.
     */
    public static long observePreview(Context context) {
        if (context == null) return 0L;
        Drawable d = context.getResources().getDrawable(2131167693);
        long x = (((long) d.getIntrinsicWidth()) << 32) ^ (d.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (d.isStateful()) x = ~x;
        return x;
    }

    /**
     * XORs a copy with 0x55, so applying it twice restores the input. Null gives an empty array.
     */
    public static byte[] composeExport(byte[] in) {
        if (in == null) return new byte[0];
        byte[] out = Arrays.copyOf(in, in.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x55;
        }
        return out;
    }

    /**
     * Seed 0 yields {0, 4, 8, 12}.
     */
    public static int[] normalizeNavigation(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) out[i] = seed + (i * 4);
        return out;
    }

    /**
     * Seeded with 55: "a" gives 55*31+97 = 1802, with wraparound on overflow.
     */
    public static int decryptFulfillment(String s) {
        if (s == null) return 0;
        int h = 55;
        for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
        return h;
    }

    /**
     * Trims each non-null item and follows each one, including the last, with the decoded
     * separator.
     */
    public static String uploadBilling(List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String it : items) {
            if (it != null) {
                sb.append(it.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Seed 4 with one iteration takes case 0: 8^0xAF = 167.
     */
    public static int prepareMedia(int seed, int iterations) {
        int x = seed;
        int n = Math.max(0, iterations);
        for (int i = 0; i < n; i++) {
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0xAF; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 0xAF); break;
            }
        }
        return x;
    }

    /**
     * The double reversal leaves the order intact, so each char is simply XORed with 0x1E.
     */
    public static String rebuildArchive(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ (char) 0x1E));
        return sb.reverse().toString();
    }
}
