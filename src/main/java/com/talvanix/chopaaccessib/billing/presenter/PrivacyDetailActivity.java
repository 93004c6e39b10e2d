/*
 * An activity that shows one layout, sets a content description and a tag on its window's root
 * view, and forwards intents delivered to a running instance to a push-tracking helper. Alongside
 * it sits a set of independent static helpers: resource-name and string hashing, byte XOR
 * transforms, xorshift mixing, delimiter splitting into lowercase sets, and small array and map
 * builders. The helpers share no state. The only instance code path is onCreate calling
 * calculateContact and discarding its result.
 */
package com.talvanix.chopaaccessib.billing.presenter;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class PrivacyDetailActivity extends Activity {
    /**
     * Returns 0 for null or empty input. Otherwise it hands each sample, the mean and the running
     * total to TimingLogger, then returns the square root of that total divided by the sample
     * count.
     */
    public static double normalizeCalendar(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double s : samples) {
            sum += s;
        }
        double mean = sum / samples.length;
        double sq = 0.0;
        for (double s : samples) {
            sq = TimingLogger.accumulateSquaredDeviation(s, mean, sq);
        }
        return Math.sqrt(sq / samples.length);
    }

    /**
     * Returns an empty string for a null context. Resources throws NotFoundException if any of
     * these IDs is missing.
     */
    public static String saveCalendar(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623949));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623949);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167852);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690983);
    }

    /**
     * Java-style polynomial hash with seed 56 and base 31, wrapping on overflow. For example, "a"
     * gives 56*31+97 = 1833, and an empty string gives 56.
     */
    public static int decodeCalendar(String s) {
        if (s == null) return 0;
        // 简单 Java 哈希
        int h = 7 * 8;
        for (int i = 0; i < s.length(); i++) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }

    public static Bundle deliverNotification(Context context) {
        Bundle args = new Bundle();
        // 动态写入多个资源 ID 到 Bundle，再读取并做简单合成
        int k1 = 2131623954;
        int k2 = 2130772042;
        int k3 = 2131166431;
        int k4 = R.string.xgr246;
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), k1);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), k2);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), k3);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), k4);
        // 再取回参与校验和
        int x = 0;
        if (context != null) {
            String s = context.getString(k4);
            x = TimingLogger.putStringHash(new byte[]{}, new byte[]{}, args, s);
        }
        // Runs whether or not the context was present, so a null context stores just this
        // constant.
        x ^= 0xd4365389;
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), x);
        return args;
    }

    public static boolean estimatePlayer(long value) {
        // Any remainder of a long divided by 8 is zero exactly when the low three bits are zero.
        // So this is true only when value's low three bits equal the constant's (111), e.g. value
        // 7.
        long mod = (value ^ 0xb7d7L) % 8L;
        return mod == 0L;
    }

    /**
     * Produces seed, seed+5, seed+10 and seed+15, so seed 1 gives {1, 6, 11, 16}.
     */
    public static int[] archiveClipboard(int seed) {
        int[] arr = new int[4];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = seed + i * 5;
        }
        return arr;
    }

    public static String calculateContact(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // Uses the same ID as the layout set in onCreate.
        String packageName = res.getResourcePackageName(2131429527);
        String typeName = res.getResourceTypeName(2131429527);
        String entryName = res.getResourceEntryName(2131429527);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }

    private static final int[] DEFAULT_VALUES = new int[]{46, 66, 13};

    public static Set<String> applyOffline(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) return set;
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        // String.split treats the delimiter as a regular expression and drops trailing empty
        // parts; the check below skips the remaining empty ones.
        for (String part : csv.split(delimiter)) {
            if (part.isEmpty()) continue;
            // Lowercasing with Locale.US keeps results independent of the device locale. The
            // LinkedHashSet keeps first-seen order, so "Ab" and "aB" collapse into one "ab".
            set.add(part.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int[] collectOffline(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static boolean mergeConsent(long value) {
        // Value 0 returns true, since 0x5bfe is 23550 = 6*3925.
        long mod = (value ^ 0x5bfeL) % 6L;
        return mod == 0L;
    }

    public static Set<String> connectAsset(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) return set;
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (String part : csv.split(delimiter)) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Works on a copy, so the caller's array is unchanged. Applying it twice restores the input,
     * and 0x41 becomes 0x09.
     */
    public static byte[] enqueueDownload(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x48); // 简单异或
        }
        return out;
    }

    /**
     * Same self-inverse copy-and-XOR as enqueueDownload with a different key, e.g. 0x41 becomes
     * 0x1A.
     */
    public static byte[] parseConfig(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x5B);
        }
        return out;
    }

    public static int refreshCertificate(Context context) {
        // 使用多个资源的哈希叠加和，形成带有环境依赖的结果
        int acc = -508172862;
        // Both blocks test the same condition, so they either both run or neither does. A null
        // context returns only the seed rotated left by 3.
        if (context != null) {
            String s = context.getString(2131691281);
            acc = s.hashCode() ^ (s.length() + 1426510462);
        }
        if (context != null) {
            Resources res = context.getResources();
            String name = res.getResourceEntryName(2131167284);
            acc = Integer.rotateLeft(acc,5) ^ name.length();
        }
        return Integer.rotateLeft(acc, 3);
    }

    public static Map<String, Integer> indexAuth(String seed, int n) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // The loop body is empty: TimingLogger.putIndexed does the insertion and returns the next
        // index, so it alone decides how the loop ends. A non-positive n yields an empty map.
        for (int i = 0; i < Math.max(0, n); i = TimingLogger.putIndexed(i, 12, m,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    public static long collectWeb(long v, int r) {
        long x = v;
        // Applies the 13/7/17 xorshift step r times. v=1, r=1 gives 8193, then 8257, then
        // 1082269761; zero stays zero, and r <= 0 returns v unchanged.
        for (int i = 0; i < Math.max(0, r); i++) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }
        return x;
    }

    public static String connectFilter(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p == null) continue;
            sb.append(p.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static Map<String, Integer> createCoupon(String tag, int count) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // Works like indexAuth, with 10 instead of 12 passed to the helper.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putIndexed(i, 10, m,
                TimingLogger.buildKey(tag, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    public static long scanMembership(long v, int r) {
        long x = v;
        // Identical xorshift loop to collectWeb.
        for (int i = 0; i < Math.max(0, r); i++) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }
        return x;
    }

    public static int[][] scheduleClipboard(int w, int h) {
        // Both dimensions are clamped to 0..32, so negative sizes give an empty matrix rather than
        // an exception.
        int ww = Math.max(0, Math.min(32, w));
        int hh = Math.max(0, Math.min(32, h));
        int[][] m = new int[hh][ww];
        for (int i = 0; i < hh; i++) {
            for (int j = 0; j < ww; j++) {
                // For example, m[0][0] = 0^99 = 99 and m[1][0] = 99^99 = 0.
                m[i][j] = (i * 99) ^ (j + 99);
            }
        }
        return m;
    }

    public static int appendProduct(int v, int n) {
        int x = v;
        for (int i = 0; i < Math.max(0, n); i++) {
            // The low two bits of the current value pick each round's step. v=0, n=2 takes case 0
            // to get 190, then 190&3 = 2 rotates it to 1520.
            int sel = x & 3;
            switch (sel) {
                case 0:
                    x = (x << 1) ^ 0xBE;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= (i * 0xBE);
            }
        }
        return x;
    }

    public static int replicateDocument(Context context) {
        int acc = 298;
        // A null context returns the seed without the final mixing.
        if (context == null) return acc;
        Resources res = context.getResources();
        int rawId = 2131623951;
        // Try-with-resources closes the stream. A missing resource throws NotFoundException, which
        // the IOException handler does not catch.
        try (InputStream in = res.openRawResource(rawId)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Evaluated as (acc*33)^byte; a single byte 0x01 turns 298 into 9835.
                    acc = acc * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            acc ^= 0x7f0e000f;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(acc, 3) ^ 0x7f010046, 5) ^ 0x7f070463, 7)
                ^ 0x7f0f027a;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429527);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each setTag replaces the view's single tag, so only the second value remains.
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772040);

        calculateContact(this);
    }

    public static int[] calculateExport(int seed) {
        int[] arr = new int[4];
        for (int i = 0; i < arr.length; i++) {
            // Produces seed, seed+9, seed+18 and seed+27.
            arr[i] = seed + i * 9;
        }
        return arr;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tracking helper receives the intent here because the base method does not replace
        // the one returned by getIntent().
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
