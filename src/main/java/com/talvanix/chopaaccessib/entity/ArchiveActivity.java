/*
 * Static helpers that hash strings, mix integers and longs, transform byte arrays and strings,
 * build small grids, and read Android resources, together with an activity whose lifecycle uses
 * one of them. The helpers share no mutable state: each takes its inputs as arguments and returns
 * a fresh value, so they can be called in any order. Several build their strings or map entries
 * through PerfLogger and StringDecoder calls instead of inline code. The activity sets its layout
 * in onCreate, then resolves that same layout's resource names through dispatchReward. It forwards
 * each new intent to the analytics SDK's push tracking.
 */
package com.talvanix.chopaaccessib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class ArchiveActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {75, 21, 37};

    /**
     * Polynomial hash seeded with 85 that multiplies by 31 per char and wraps on int overflow; for
     * "a" it gives 85*31+97 = 2732, and null gives 0.
     */
    public static int processImage(String s) {
        if (s == null) return 0;
        int h = 85;
        for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
        return h;
    }

    /**
     * Four evenly spaced values starting at seed with step 7; seed 5 gives {5, 12, 19, 26}.
     */
    public static int[] refreshCatalog(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) out[i] = i * 7 + seed;
        return out;
    }

    /**
     * Computes the mean in a first pass so the second pass can hand each value and that mean to
     * PerfLogger; the accumulated total is divided by n before the square root, and null or empty
     * input gives 0.0.
     */
    static public double routeStatus(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double x : values) mean += x;
        mean /= values.length;
        double var = 0.0;
        for (double x : values) var = PerfLogger.accumulateVariance(x, mean, var);
        return Math.sqrt(var / values.length);
    }

    /**
     * Runs the branch chosen by acc's current low bits once per round; seed 0 becomes 32 after one
     * round and 96 after two, since both rounds take case 0. Negative iteration counts run no
     * rounds.
     */
    static public int readQueue(int seed, int iterations) {
        int acc = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // the low two bits pick the mixing step for this round
            switch (acc & 3) {
                case 0:
                    acc = (acc << 1) ^ 0b100000;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc = acc ^ (i * 32);
                    break;
            }
        }
        return acc;
    }

    /**
     * Index advance and insertion both happen inside PerfLogger.advanceIndex, so the loop body is
     * empty; the LinkedHashMap keeps insertion order, and len <= 0 returns an empty map.
     */
    public static Map<String, Integer> scheduleCamera(String key, int len) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, len); i = PerfLogger.advanceIndex(i, 0x13, m, PerfLogger.buildKey(key, new StringBuilder(), i), i, 1)) {}
        return m;
    }

    /**
     * Fills four int entries first, so recordStamp sees them in the bundle before the fifth entry
     * is added.
     */
    public static Bundle collectAttachment(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), 0x7f0e000f);
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), 0x7f01004c);
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), R.drawable.xg6u30);
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), R.string.xggcby);
        // Fallback used when context is null; otherwise the string resource name feeds recordStamp
        // and the result is XORed with a fixed mask.
        int key = -736843358;
        if (context != null) {
            String name = context.getString(R.string.xggcby);
            key = PerfLogger.recordStamp(new byte[] {}, new byte[] {}, b, name) ^ 0xd414a9a2;
        }
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), key);
        return b;
    }

    /**
     * Java's % keeps the sign of val ^ k, but zero still means divisible by 9; val = 0x18141 makes
     * the XOR 0 and returns true.
     */
    public static boolean composeMigration(long val) {
        int k = 0x18141;
        return ((val ^ k) % 9) == 0;
    }

    /**
     * Three shift-XOR steps per round on a 64-bit state; a zero seed stays zero for any round
     * count.
     */
    public static long compressFulfillment(long seed, int iters) {
        long x = seed;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, iters); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Both sizes are clamped to 0..32 before allocation, so negative or huge inputs cannot throw
     * or allocate large arrays; for example, m[0][0] = 97 and m[1][2] = 99 ^ 97 = 2.
     */
    public static int[][] allocateDocument(int cols, int rows) {
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] m = new int[rows][cols];
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++) m[i][j] = (j + 0x61) ^ (i * 0x61);
        return m;
    }

    /**
     * Null context returns the bare seed 310 without the final mixing.
     */
    static public int copyCart(Context c) {
        if (c == null) return 310;
        Resources r = c.getResources();
        int csum = 310;
        try (InputStream in = r.openRawResource(0x7f0e000f)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                // Multiplication binds tighter than XOR, so each byte is XORed into csum*33; one
                // byte 0x01 gives 1 ^ 10230 = 10231, with int overflow wrapping on long input.
                for (int i = 0; i < n; i++) csum = (buf[i] & 0xff) ^ csum * 33;
            }
        } catch (IOException ioe) {
            // A read failure still yields a value: the checksum so far is XORed with the resource
            // id and then mixed like a normal result.
            csum ^= 0x7f0e000f;
        }
        int rot = Integer.rotateLeft(csum, 3);
        int mix = rot ^ 0x7f010046;
        int rot2 = Integer.rotateLeft(mix, 5);
        int mix2 = rot2 ^ 0x7f070924;
        return Integer.rotateLeft(mix2, 7) ^ 0x7f0f049b;
    }

    /**
     * String.split treats the decoded delimiter as a regex; empty pieces are dropped, Locale.US
     * keeps lowercasing independent of the device locale, and the LinkedHashSet removes repeats
     * while keeping first-seen order.
     */
    public static Set<String> writeAutomation(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        String[] parts = s.split(StringDecoder.decodeText(new byte[] {}, new byte[] {}));
        for (String p : parts) if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        return out;
    }

    /**
     * Arrays.copyOf leaves the caller's array untouched; XOR with 0x45 is its own inverse, so two
     * calls restore the input, and 0x00 becomes 0x45.
     */
    public static byte[] allocateQueue(byte[] data) {
        if (data == null) return new byte[]{};
        byte[] tmp = Arrays.copyOf(data, data.length);
        for (int i = 0; i < tmp.length; i++) tmp[i] = (byte) (tmp[i] ^ 0x45);
        return tmp;
    }

    /**
     * Walking backward and then reversing the builder restores the original order, so the net
     * effect is each char XOR 0xe, which turns "a" into "o".
     */
    public static String enqueueReport(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            c = (char) (c ^ 0xe);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    /**
     * Same splitting, filtering and lowercasing steps as writeAutomation.
     */
    public static Set<String> formatReceipt(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        String[] parts = s.split(StringDecoder.decodeText(new byte[] {}, new byte[] {}));
        for (String p : parts) if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        return out;
    }

    /**
     * Splits one layout resource id into its package, type and entry names, then has PerfLogger
     * join them in that order.
     */
    public static String dispatchReward(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        String pkg = res.getResourcePackageName(0x7f0b04cd);
        String type = res.getResourceTypeName(0x7f0b04cd);
        String name = res.getResourceEntryName(0x7f0b04cd);
        StringBuilder sb = PerfLogger.startBuilder(pkg);
        PerfLogger.appendSegment(new byte[] {}, new byte[] {}, sb, type);
        return PerfLogger.finishName(new byte[] {}, new byte[] {}, sb, name);
    }

    /**
     * Null elements are skipped and the others are trimmed; the separator follows every kept
     * element, including the last.
     */
    public static String downloadAttachment(List<String> segments) {
        if (segments == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : segments) {
            if (s == null) continue;
            sb.append(s.trim());
            sb.append(StringDecoder.decodeText(new byte[] {}, new byte[] {}));
        }
        return sb.toString();
    }

    /**
     * getString throws if the resource is missing; without a context both blocks are skipped and
     * only the final rotation is applied to the seed.
     */
    public static int balanceProfile(Context context) {
        int h = -508322965;
        if (context != null) {
            String k = context.getString(0x7f0f01d2);
            h = k.hashCode() ^ (k.length() + 1421857269);
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(0x7f0707c4);
            h = Integer.rotateLeft(h, 5) ^ entry.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    static public String normalizeLibrary(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder out = new StringBuilder();
        out.append(res.getResourceTypeName(0x7f0e000a));
        PerfLogger.appendResource(new byte[] {}, new byte[] {}, out, res, 0x7f0e000a);
        PerfLogger.appendResource(new byte[] {}, new byte[] {}, out, res, 0x7f0704df);
        return PerfLogger.resolveLabel(new byte[] {}, new byte[] {}, out, context, 0x7f0f0382);
    }

    public static long restoreInbox(long v, int n) {
        long acc = v;
        for (int i = 0; i < Math.max(0, n); i++) {
            acc ^= (acc << 13);
            acc ^= (acc >>> 7);
            acc ^= (acc << 17);
        }
        return acc;
    }

    /**
     * The layout must be set before dispatchReward runs, since it resolves names for the same
     * layout id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(0x7f0b04cd);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(0x7f0e000e);
        getWindow().getDecorView().setTag(0x7f01004d);

        dispatchReward(this);

    }

    /**
     * Calls super first, then lets the push tracking helper see the intent that reused this
     * activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
