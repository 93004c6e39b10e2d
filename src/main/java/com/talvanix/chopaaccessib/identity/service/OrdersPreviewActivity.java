/*
 * Activity that inflates one layout and labels its window's decor view with a decoded content
 * description and a tag. It then resolves that layout's package, type and entry names through
 * joinStorage. onNewIntent passes each new intent to PushAutoTrackHelper after the framework call.
 * The other static helpers repeat the patterns of MembershipEnumerator with their own constants:
 * mixers, XOR copies, clamped grids, resource-name hashes and joins, and a raw-resource hash.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class OrdersPreviewActivity extends Activity {

    private static final int[] WEIGHTS = {0xD, 0x87, 0xF0};

    /**
     * Hashes a raw resource byte by byte with h*33 XOR byte, starting from 0x142. An IOException
     * from reading or closing XORs in a constant instead, and try-with-resources closes the stream
     * in both cases. Three rotate-and-XOR steps then finish the value. A null Context returns the
     * unfinished 0x142 seed.
     */
    public static int aggregateUpload(Context ctx) {
        if (ctx == null) return 0x0142;
        Resources r = ctx.getResources();
        int h = 0x0142;
        try (java.io.InputStream is = r.openRawResource(2131623949)) {
            byte[] buf = new byte[256]; int n;
            while ((n = is.read(buf)) != -1) for (int i = 0; i < n; i++) h = (h * 33) ^ (buf[i] & 0xFF);
        } catch (java.io.IOException e) { h ^= 0x7F0E000D; }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7F010045, 5) ^ 0x7F070723, 7) ^ 0x7F0F0711;
    }

    /**
     * Same state machine as publishSubscription, with 0xC1 and 193. For example, h=2 takes the
     * rotate branch: rotateLeft(2, 3) = 16.
     */
    public static int appendAddress(int h, int rounds) {
        int r = h;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (r & 3) {
                case 0: r = (r << 1) ^ 0xC1; break;
                case 1: r = (r >>> 1) + i; break;
                case 2: r = Integer.rotateLeft(r, 3); break;
                default: r ^= (i * 193);
            }
        }
        return r;
    }

    /**
     * Sizes are clamped to 0..32, and cells get (y*27) ^ (x+27). So g[0][0] = 27 and g[1][0] = 27
     * ^ 27 = 0.
     */
    public static int[][] assembleCheckout(int wc, int hc) {
        int w = Math.max(0, Math.min(32, wc));
        int h = Math.max(0, Math.min(32, hc));
        int[][] g = new int[h][w];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) g[y][x] = (y * 27) ^ (x + 27);
        return g;
    }

    /**
     * The double reversal keeps the original order, so each char is simply XORed with 0x1A. For
     * example, 'a' (0x61) gives '{' (0x7B).
     */
    public static String compressClipboard(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) b.append((char) (s.charAt(i) ^ 0x1A));
        return b.reverse().toString();
    }

    /**
     * True when value XOR 0x113C is a multiple of 9. Passing 0x113C gives 0 and returns true.
     */
    public static boolean filterCalendar(long value) {
        return (value ^ 0x113CL) % 9L == 0;
    }

    /**
     * Xorshift with shifts 13/7/17. Zero or negative rounds return seed unchanged.
     */
    public static long filterFeed(long seed, int rounds) {
        long h = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            h ^= h << 13;
            h ^= h >>> 7;
            h ^= h << 17;
        }
        return h;
    }

    /**
     * Works on the same layout id that onCreate inflates. onCreate discards the returned string.
     */
    public static String joinStorage(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        String p = res.getResourcePackageName(2131428029);
        String t = res.getResourceTypeName(2131428029);
        String n = res.getResourceEntryName(2131428029);
        StringBuilder b = TimingLogger.newBuilder(p);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, b, t);
        return TimingLogger.appendFinalSegment(new byte[]{}, new byte[]{}, b, n);
    }

    /**
     * Same tokenizing as resolveConfig: regex split, empty pieces dropped, Locale.US lowercasing,
     * first-seen order.
     */
    public static Set<String> observeFile(String s) {
        Set<String> r = new LinkedHashSet<>();
        if (s == null) return r;
        for (String t : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!t.isEmpty()) r.add(t.toLowerCase(Locale.US));
        }
        return r;
    }

    /**
     * Same map-filling loop as partitionConsent, passing 6 to putAndAdvance.
     */
    public static Map<String, Integer> observeReward(String prefix, int count) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count);
             i = TimingLogger.putAndAdvance(i, 6, m, TimingLogger.buildIndexedKey(prefix, new StringBuilder(), i), i, 1)) {}
        return m;
    }

    /**
     * Same mixing as archiveDashboard, with another string, drawable and constants. A null Context
     * gives a fixed result.
     */
    public static int syncPermission(Context r) {
        int a;
        if (r != null) {
            String s = r.getString(2131690665);
            a = s.hashCode() ^ (s.length() + 1426210506);
        } else {
            a = -508182538;
        }
        if (r != null) {
            String t = r.getResources().getResourceEntryName(R.drawable.xg_5sc);
            a = Integer.rotateLeft(a, 5) ^ t.length();
        }
        return Integer.rotateLeft(a, 3);
    }

    /**
     * Copies the input and XORs every byte with 0x5D. A second call restores the original bytes.
     */
    public static byte[] writeDownload(byte[] data) {
        if (data == null) return new byte[0];
        byte[] o = Arrays.copyOf(data, data.length);
        for (int i = 0; i < o.length; i++) o[i] ^= 0x5D;
        return o;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428029);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        // This call replaces the tag set on the line above, so only this id remains as the decor
        // view's tag.
        getWindow().getDecorView().setTag(2130772045);
        joinStorage(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
