/*
 * An Activity that on creation sets its content view, puts a content description and a tag on the
 * window's decor view, and builds a string from resource names; each new intent is forwarded to a
 * push tracking helper. The rest are independent static helpers: hashes built from resource names,
 * strings or a raw resource stream, standard deviation, token normalization, byte and character
 * XOR masking, xorshift stepping, and small integer sequences and grids. The helpers share no
 * state and need no call order. Those that check for null return an empty or fixed value instead.
 */
package com.talvanix.chopaaccessib.attribution.store;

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

public class InventoryPreviewActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {8, 81, 149};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428019);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        verifyPermission(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the intent to the tracking helper so intents delivered to an already running
        // instance are seen too.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Seeds from a string resource's hash mixed with its length, or from a fixed constant when the
     * context is null. It then rotates by 5 and XORs in a resource entry name's length, and
     * finally rotates by 3, so a null context returns just the rotated constant.
     */
    public static int sortDocument(Context context) {
        int hash;
        if (context != null) {
            String str = context.getString(R.string.xg30ll);
            hash = str.hashCode() ^ (str.length() + 1426866032);
        } else {
            hash = -508161392;
        }
        if (context != null) {
            Resources res        = context.getResources();
            String    entryName  = res.getResourceEntryName(2131166968);
            hash                 = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Joins the package, type and entry names of one resource id, with segments from TimingLogger
     * placed between them; a null context yields an empty string.
     */
    public static String verifyPermission(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        String pkg = r.getResourcePackageName(2131428019);
        String typ = r.getResourceTypeName(2131428019);
        String ent = r.getResourceEntryName(2131428019);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typ);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, ent);
    }

    /**
     * Rounds below zero are clamped to zero, giving an empty map; the LinkedHashMap keeps entries
     * in the order the helper inserts them.
     */
    public static Map<String, Integer> resolveDevice(String input, int rounds) {
        LinkedHashMap<String, Integer> accumulator = new LinkedHashMap<>();
        // The helper stores one entry per step and returns the next index.
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putDeviceEntry(i, 12, accumulator,
                TimingLogger.buildDeviceKey(input, new StringBuilder(), i), i, 1)) {}
        return accumulator;
    }

    public static Bundle joinWeb(Context ctx) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166671);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690987);
        int r = -733869251;
        if (ctx != null) {
            String value = ctx.getString(2131690987);
            // Only when a context exists is the bundle mixed with the string value; otherwise the
            // fixed fallback above is stored.
            r = 0xd4420b3d ^ TimingLogger.mixBundleValue(new byte[]{}, new byte[]{}, bundle, value);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), r);
        return bundle;
    }
    /**
     * Returns the population form, dividing by n rather than n - 1: for {2, 4} the mean is 3, and
     * the result is the square root of the helper's total divided by 2.
     */
    public static double inspectSearch(double[] values) {
        if (null == values || values.length == 0) return 0.0;
        double average  = 0;
        double strDev       = 0.0D;
        int numLength  = values.length;

        for(double num : values){
            average += num;
        }
        average /= numLength;
        for(double num : values){
            strDev = TimingLogger.accumulateSquaredDeviation(num, average, strDev);
        }
        return Math.sqrt(strDev / numLength);
    }

    public static Set<String> prepareSearch(String input) {
        Set<String> normalized = new LinkedHashSet<>();
        if (null == input) return normalized;
        // String.split treats the decoded separator as a regular expression, and adjacent
        // separators produce empty tokens, which the loop skips.
        String[] tokens = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String t : tokens)
            if (!t.isEmpty()) normalized.add(t.toLowerCase(Locale.US));
        return normalized;
    }
    /**
     * Computes the same population standard deviation as inspectSearch, step for step.
     */
    public static double connectLibrary(double[] values) {
        if (null == values || values.length == 0) return 0.0;
        double average  = 0;
        double strDev    = 0.0D;
        int numLength       = values.length;
        for(double num : values){
            average += num;
        }
        average /= numLength;
        for(double num : values){
            strDev = TimingLogger.accumulateSquaredDeviation(num, average, strDev);
        }
        return Math.sqrt(strDev / numLength);
    }

    /**
     * A null context returns 209 directly, skipping the final mixing that even an empty stream
     * goes through.
     */
    public static int resolveBilling(Context ctx) {
        if (ctx == null) return 209;
        Resources r = ctx.getResources();
        int h = 209;
        try (InputStream is = r.openRawResource(R.raw.oq)) {
            byte[] buf = new byte[256];
            int n;
            // The buffer is read in 256-byte chunks, and only the first n bytes of each are hashed
            // because the last read may be partial.
            while ((n = is.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // h * 33 XOR byte; masking with 0xFF stops sign extension, so byte -1 adds
                    // 255. Starting from 209, byte 1 gives 6897 ^ 1 = 6896.
                    h = ((h << 5) + h) ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure keeps the partial hash and flips fixed bits in it; try-with-resources
            // still closes the stream.
            h ^= 0x7f0e000b;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7f010048, 5) ^ 0x7f0709a9, 7)
                ^ 0x7f0f05eb;
    }

    /**
     * Reversing twice cancels out, so each character is XORed with 0xc in its original position:
     * "a" (0x61) becomes "m" (0x6d), and applying it again restores the input.
     */
    public static String sortEditor(String path) {
        if (path == null) return "";
        StringBuilder builder = new StringBuilder(path.length());
        for (int i = path.length() - 1; i >= 0; i--) {
            builder.append((char) (path.charAt(i) ^ 0xc));
        }
        return builder.reverse().toString();
    }
    public static String uploadAttachment(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(r.getResourceTypeName(2131623953));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, r, 2131623953);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, r, 2131167432);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, ctx, 2131690822);
    }
    /**
     * A String.hashCode-style polynomial seeded with 69 instead of 0, wrapping on overflow: ""
     * gives 69, "a" gives 69 * 31 + 97 = 2236.
     */
    public static int copyCheckout(String s) {
        if (s == null) return 0;
        int h = 0x45;
        for (int i = 0; i < s.length(); i++) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }
    public static byte[] syncFile(byte[] d) {
        if (d == null) return new byte[0];
        // Works on a copy so the caller's array stays unchanged; XOR with 0x15 undoes itself when
        // applied twice.
        byte[] o = Arrays.copyOf(d, d.length);
        for (int i = 0; i < o.length; i++) o[i] ^= (byte) 0x15;
        return o;
    }

    public static boolean scheduleIdentity(long u) {
        // Java's % keeps the dividend's sign, so only an exact zero remainder returns true: u = 0
        // gives 58097 % 5 = 2, false, while u = 58097 gives true.
        return (u ^ 0xe2f1L) % 5L == 0L;
    }
    /**
     * Xorshift with shifts 13, 7, 17; a seed of 0 stays 0, and iter of 0 or less returns the seed
     * unchanged.
     */
    public static long allocatePayment(long seed, int iter) {
        long x = seed;
        for (int i = 0; i < Math.max(0, iter); i++) {
            x ^= (x << 13); x ^= (x >>> 7); x ^= (x << 17);
        }
        return x;
    }

    public static String bindBilling(List<String> input) {
        if(null == input) return "";
        StringBuilder builder = new StringBuilder();
        for(String word : input){
            // Null words are skipped and every kept word, including the last, is followed by the
            // separator.
            if (null != word) builder.append(word.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Four values spaced by 3: from 5 gives {5, 8, 11, 14}, wrapping on int overflow.
     */
    public static int[] parseCart(int from) {
        int[] seq = new int[4];
        seq[0] = from;
        seq[1] = seq[0] + 3;
        seq[2] = seq[1] + 3;
        seq[3] = seq[2] + 3;
        return seq;
    }
    /**
     * Produces the same output as bindBilling.
     */
    public static String scanDelivery(List<String> input) {
        if(null == input) return "";
        StringBuilder builder = new StringBuilder();
        for(String word : input){
            if (null != word) {
                builder.append(word.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[][] replicateCalendar(int cols, int rows) {
        // Both sizes are clamped to 0 through 32; the grid is indexed rows first.
        int rc = Math.max(0, Math.min(32, cols));
        int rr = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rr][rc];
        for (int r = 0; r < rr; r++) {
            for (int c = 0; c < rc; c++) {
                // For r = 0, c = 0 this gives 0 ^ 35 = 35; for r = 1, c = 0 it gives 35 ^ 35 = 0.
                grid[r][c] = (r * 35) ^ (c + 35);
            }
        }
        return grid;
    }

    public static int assembleReward(int packed, int times) {
        int x = packed;
        for (int i = 0; i < Math.max(0, times); i++) {
            // The low two bits pick each step's transform afresh. For packed = 4 and times = 1,
            // case 0 gives 8 ^ 0x95 = 157.
            switch (x & 0x03) {
                case 0: x = (x << (byte) 0x01) ^ 0x95; break;
                case 1: x = (x >>> (byte) 0x01) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= i * 149;
            }
        }
        return x;
    }
}
