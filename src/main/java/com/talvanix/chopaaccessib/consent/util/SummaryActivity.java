/*
 * An Android Activity that inflates its layout by id, sets the decor view's content description
 * and tag, resolves the layout's resource names, and passes new intents to the Sensors Analytics
 * push helper. Its static helpers each depend only on their arguments or the app's resources. They
 * include bit-mixing and hashing routines over ints, strings and a raw resource stream, a
 * TimingLogger-driven map builder, a standard deviation over doubles, a clamped int grid and a
 * per-character XOR of strings.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SummaryActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[] { 38, 44, 259 };

    /**
     * Each round picks a step from v's two low bits. For example, x = 4 and r = 2: 4&3 is 0, so v
     * becomes 8^0x5F = 87; 87&3 is 3, so v becomes 87^0x5F = 8. An r of zero or less returns x
     * unchanged.
     */
    public static int appendHistory(int x, int r) {
        int v = x;
        for (int i = 0; i < Math.max(0, r); i++) {
            switch (v & 3) {
                case 0: v = (v << 1) ^ 0x5F; break;
                case 1: v = (v >>> 1) + i; break;
                case 2: v = Integer.rotateLeft(v, 3); break;
                default: v ^= (i * 0x5F);
            }
        }
        return v;
    }

    /**
     * Uses the same recurrence as String.hashCode but starts at 33, so "" gives 33, null gives 0,
     * and "a" gives 33*31+97 = 1120. Overflow wraps silently.
     */
    public static int bindReceipt(String s) {
        if (s == null) return 0;
        int h = 33;
        for (int i = 0; i < s.length(); i++) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }


    public static String combineFilter(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        String pkg = r.getResourcePackageName(2131428269);
        String type = r.getResourceTypeName(2131428269);
        String entry = r.getResourceEntryName(2131428269);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, sb, entry);
    }
    /**
     * Same shape as the ShipmentActivity fingerprint: it hashes a string resource, rotates, and
     * folds in an entry-name length. A null Context uses only the fixed seed.
     */
    public static int filterConfig(Context ctx) {
        int acc;
        if (ctx != null) {
            String cn = ctx.getString(2131690913);
            acc = cn.hashCode() ^ (cn.length() + 1425465886);
        } else {
            acc = -508206558;
        }
        if (ctx != null) {
            String id = ctx.getResources().getResourceEntryName(2131166979);
            acc = Integer.rotateLeft(acc, 5) ^ id.length();
        }
        return Integer.rotateLeft(acc, 3);
    }
    public static String copyTimeline(List<String> segments) {
        if (segments == null) return "";
        StringBuilder sb = new StringBuilder();
        // Null segments are skipped. Every kept segment is trimmed and followed by the decoded
        // separator, including the last one.
        for (String s : segments) if (s != null) sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }
    public static int foldCamera(Context ctx) {
        int h = 0x0171;
        // A null Context returns 0x0171 directly, skipping the final rotate-and-XOR mixing below.
        if (ctx == null) return h;
        Resources r = ctx.getResources();
        // try-with-resources closes the stream even after a read error. A missing id throws
        // Resources.NotFoundException, which is not caught here.
        try (InputStream in = r.openRawResource(2131623945)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                // Multiplication binds tighter than ^, so each step is (h*33) XOR the unsigned
                // byte value 0–255.
                for (int i = 0; i < n; i++) h = h * 33 ^ (buf[i] & 0xFF);
            }
        } catch (IOException e) {
            // Bytes read before the failure stay in h; the constant is folded in on top of them.
            h ^= 0x7F0E0009;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7F010046, 5) ^ 0x7F070396, 7) ^ 0x7F0F06EC;
    }
    public static Map<String, Integer> foldInbox(String seed, int iterations) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, iterations); ) {
            // As in groupMetadata, only putAndAdvance's return value moves i, and zero or negative
            // iterations give an empty map.
            i = TimingLogger.putAndAdvance(i, 7, m, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }
        return m;
    }
    public static int[] measureApp(int seed) {
        int[] a = new int[4];
        // Produces seed, seed+5, seed+10 and seed+15.
        for (int i = 0; i < 4; i++) a[i] = seed + i * 5;
        return a;
    }
    public static double mergeReward(double[] xs) {
        if (xs == null || xs.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : xs) sum += v;
        double mean = sum / xs.length, var = 0.0;
        for (double v : xs) { var = TimingLogger.addSquaredDeviation(v, mean, var); }
        // Divides by the element count, not count minus one. Null or empty input returns 0.0
        // instead of NaN.
        return Math.sqrt(var / xs.length);
    }
    public static int[][] readVideo(int cols, int rows) {
        // Both sizes are clamped to the range 0 to 32. The array is indexed [rows][cols] even
        // though cols is the first parameter.
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        int[][] m = new int[rows][cols];
        // For example, m[0][0] = 0^34 = 34 and m[1][2] = 34^36 = 6.
        for (int r = 0; r < rows; r++) for (int c = 0; c < cols; c++) m[r][c] = (r * 34) ^ (c + 34);
        return m;
    }
    public static String verifyShipment(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // Walking backwards and then reversing keeps the original order, so each character is
        // XORed with 0x1D in place, and a second call restores the string.
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x1D));
        return sb.reverse().toString();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428269);

        View decor = getWindow().getDecorView();
        decor.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // This Integer replaces the tag set on the line above, since setTag keeps one object.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        combineFilter(this);
    }


    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        PushAutoTrackHelper.onNewIntent(SummaryActivity.this, intent);

    }


}
