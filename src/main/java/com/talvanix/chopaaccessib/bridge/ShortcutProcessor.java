/*
 * Gathers stateless static helpers: an xorshift mixer for longs, three identical population
 * standard deviations, a joiner, a short arithmetic sequence, a string hash, two round-based int
 * mixers, byte XOR copying, bounded grids, a lowercase token set and an indexed map. Several
 * helpers derive hashes from app resources: string and entry-name lengths, a raw resource stream,
 * and an animation's timing. One builds a Bundle of fixed ints plus a token computed over that
 * bundle. None of the static methods touches a field, so the call order does not matter.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class ShortcutProcessor {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 76071L;

    private static final int[] WEIGHTS = {
            0x002C, 0x0063, 0x00C9
    };

    /**
     * Xorshift with shifts 13, 7 and 17 on 64 bits; zero or negative rounds return seed, and a
     * seed of 0 stays 0 for any rounds.
     */
    public static long enqueueMetadata(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Same population standard deviation as observeCollection; null or empty input returns 0.0
     * before any division by length.
     */
    public static double weaveReceipt(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double m = 0.0;
        for (double v : values) {
            m += v;
        }
        m /= values.length;
        double s = 0.0;
        for (double v : values) {
            s = TimingLogger.accumulateSquare(v, m, s);
        }
        return Math.sqrt(s / values.length);
    }

    /**
     * Null list gives ""; null elements are skipped and each trimmed part is followed by the
     * decoded separator, including the last.
     */
    public static String encryptFile(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Always yields four values stepping by 3 from seed, e.g. seed 10 gives {10, 13, 16, 19};
     * addition wraps on overflow.
     */
    public static int[] scheduleShare(int seed) {
        int bytes = 0x0000_0004;
        int out = bytes;
        int[] arr = new int[out];
        for (int i = 0; i < out; i++) {
            arr[i] = seed + (i * 3);
        }
        return arr;
    }

    /**
     * Multiplier-31 hash starting at 72: "ab" gives 72*31+97 = 2329, then 2329*31+98 = 72297; null
     * gives 0.
     */
    public static int registerWeb(String s) {
        if (s == null) {
            return 0;
        }
        int h = 72;
        for (int i = 0; i < s.length(); ++i) {
            h = 31 * h + s.charAt(i);
        }
        return h;
    }

    /**
     * Without a context only the starting constant is rotated left by 3. With one, the string's
     * hash is XORed with its length plus a constant, then rotated by 5 and XORed with a resource
     * entry name's length. A missing resource makes these lookups throw
     * Resources.NotFoundException.
     */
    public static int prepareNetwork(Context context) {
        int a = -508146891;
        int h = a;
        if (context != null) {
            String pkg = context.getString(2131690525);
            a = pkg.length() + 1427315563;
            h = (pkg.hashCode() ^ a);
        }
        if (context != null) {
            Resources r = context.getResources();
            String name = r.getResourceEntryName(2131166124);
            h = Integer.rotateLeft(h, 5) ^ name.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    /**
     * Reads the package, type and entry name of one resource ID and assembles them through
     * TimingLogger's builder helpers; null context gives "".
     */
    public static String storeClipboard(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        String pkg = r.getResourcePackageName(2131429040);
        String type = r.getResourceTypeName(2131429040);
        String name = r.getResourceEntryName(2131429040);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishName(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * Works on a copy, so the caller's array is not modified; 0x19 & 0xFF is just 0x19, so 0x41
     * becomes 0x58, and null gives an empty array.
     */
    public static byte[] formatWorkspace(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; ++i) {
            out[i] = (byte) (out[i] ^ (0x19 & 0xFF));
        }
        return out;
    }

    /**
     * Clamped to 0..32 with columns as the outer index; m[0][0] = 0 ^ 21 = 21.
     */
    public static int[][] aggregateDelivery(int rows, int columns) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, columns));
        int[][] m = new int[c][r];
        for (int i = 0; i < c; ++i) {
            for (int j = 0; j < r; ++j) {
                m[i][j] = (i * 21) ^ (j + 21);
            }
        }
        return m;
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty tokens are dropped.
     * Locale.US keeps lowercasing independent of the device locale. The linked set keeps
     * first-seen order and merges duplicates.
     */
    public static Set<String> catalogAccount(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) {
            return out;
        }
        for (String tok : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!tok.isEmpty()) {
                out.add(tok.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * The loop body is empty: the update clause builds a key from s and value via appendKey and
     * stores it. The loop ends only if putIndexed keeps returning larger indices, and k of zero or
     * less leaves the map empty.
     */
    public static Map<String, Integer> selectAutomation(String s, int k) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index
        for (int value = 0; value < Math.max(0, k);
             value = TimingLogger.putIndexed(value, 18, m, TimingLogger.appendKey(s, new StringBuilder(), value), value, 1)) {
        }
        return m;
    }

    /**
     * Clamped to 0..32 with columns as the outer index; m[0][0] = 3 and m[1][1] = 3 ^ 4 = 7.
     */
    public static int[][] aggregateConsent(int rows, int columns) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, columns));
        int[][] m = new int[c][r];
        for (int i = 0; i < c; ++i) {
            for (int j = 0; j < r; ++j) {
                m[i][j] = (i * 3) ^ (j + 3);
            }
        }
        return m;
    }

    public static double observeCollection(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double m = 0.0;
        for (double v : values) {
            m += v;
        }
        m /= values.length;
        double s = 0.0;
        for (double v : values) {
            s = TimingLogger.accumulateSquare(v, m, s);
        }
        return Math.sqrt(s / values.length);
    }

    /**
     * Same four-way mixer as observeDocument but with 0x14 and r*20; value 0 for one round gives
     * (0<<1)^0x14 = 20.
     */
    public static int inspectAddress(int value, int rounds) {
        int result = value;
        for (int r = 0; r < Math.max(0, rounds); r++) {
            switch (result & 0x3) {
                case 0:
                    result = (result << 1) ^ 0x14;
                    break;
                case 1:
                    result = (result >>> 1) + r;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= (r * 20);
                    break;
            }
        }
        return result;
    }

    /**
     * Stores four decoded keys with fixed ints. The token is computed before its own entry is
     * added, so bundleHash sees only those four entries and the string. Without a context the raw
     * constant is stored.
     */
    public static Bundle mergeOffline(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167379);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.mvqq);
        int token = 0xd44acc2e;
        if (context != null) {
            String t = context.getString(R.string.mvqq);
            token = 0xd44acc2e ^ TimingLogger.bundleHash(new byte[]{}, new byte[]{}, b, t);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        return b;
    }

    /**
     * Low two bits choose the step each round; value 2 for one round takes the rotate branch,
     * giving 16.
     */
    public static int observeDocument(int value, int rounds) {
        int result = value;
        for (int r = 0; r < Math.max(0, rounds); r++) {
            switch (result & 0x3) {
                case 0:
                    result = (result << 1) ^ 0xe4;
                    break;
                case 1:
                    result = (result >>> 1) + r;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= (r * 228);
                    break;
            }
        }
        return result;
    }

    /**
     * True when p XOR 0x17836 is a multiple of 6; Java's % keeps the dividend's sign, so negative
     * multiples also pass, and p = 0x17836 gives 0, which is true.
     */
    public static boolean downloadWorkspace(long p) {
        return ((p ^ 0x17836L) % 6L) == 0L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A null context returns 0x1ec without the final mixing. Otherwise the raw resource is read in
     * 256-byte chunks with h = h*33 ^ unsigned byte. On IOException a constant is XORed in and
     * mixing still runs. Try-with-resources closes the stream in both cases.
     */
    public static int weaveUpload(Context context) {
        int h = 0x1ec;
        if (context == null) {
            return h;
        } else {
            Resources r = context.getResources();
            int i;
            try (InputStream is = r.openRawResource(2131623950)) {
                byte[] buf = new byte[256];
                int n;
                while ((n = is.read(buf)) != -1) {
                    for (i = 0; i < n; ++i) {
                        h = (h * 33) ^ (buf[i] & 0xFF);
                    }
                }
            } catch (IOException e) {
                h ^= 0x7f0e000e;
            }
            // Three rotate-then-XOR rounds (by 3, 5 and 7) followed by a final XOR, so every
            // successful or failed read still passes through the same mixing.
            return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7f010048, 5) ^ 0x7f0703ba, 7) ^ 0x7f0f02c0;
        }
    }

    /**
     * A null context returns 0; otherwise the loaded animation's duration, start offset and, if
     * set, an interpolator hash are folded together.
     */
    public static int deliverComment(Context context) {
        if (context == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(context, 2130772037);
        // E.g. duration 300 and offset 0 give 9300; the high 32 bits are later XORed into the low
        // ones before truncating to int.
        long hash = ((long) anim.getDuration() * 31L) + ((long) anim.getStartOffset());
        if (anim.getInterpolator() != null) {
            hash ^= (long) TimingLogger.interpolatorHash(anim);
        }
        return (int) (hash ^ (hash >>> 32));
    }
}
