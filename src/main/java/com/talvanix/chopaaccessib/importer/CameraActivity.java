/*
 * Like its sibling, an Activity whose onCreate inflates a layout, sets a decoded content
 * description and two tags on the decor view, and builds a resource-name string it does not keep.
 * New intents go to a push tracking helper. The static helpers share no state: strings and hashes
 * from resources, a byte XOR transform, a map builder, xorshift mixing and small integer routines.
 */
package com.talvanix.chopaaccessib.importer;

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
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CameraActivity extends Activity {
    private static final int[] STATE_TABLE = {83, 91, 19};

    /**
     * Joins the package, type and entry names of one resource id through the TimingLogger helpers;
     * a null context gives an empty string.
     */
    public static String readClipboard(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131429197);
        String type = res.getResourceTypeName(2131429197);
        String name = res.getResourceEntryName(2131429197);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * The string resource's hash is mixed with a constant, rotated left 5 and XORed with a
     * drawable entry name's length, then rotated left 3. A null context skips both lookups and
     * only rotates the fixed seed.
     */
    public static int validateSubscription(Context context) {
        int h;
        if (context != null) {
            String s = context.getString(R.string.xgvpx6);
            h = s.hashCode() ^ (s.length() + 1427912530);
        } else {
            h = -508127634;
        }
        if (context != null) {
            Resources res = context.getResources();
            String n = res.getResourceEntryName(R.drawable.xg7c1m);
            h = Integer.rotateLeft(h, 5) ^ n.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    /**
     * The body is empty: putAndAdvance, given 18, stores a key built from start and i, then
     * returns the next index. Steps of zero or less give an empty map.
     */
    public static Map<String, Integer> deliverNavigation(String start, int steps) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the update step records an entry and computes the next index
        for (int i = 0; i < Math.max(0, steps); i = TimingLogger.putAndAdvance(i, 18, out,
                TimingLogger.buildKey(start, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Copies the array, then XORs each byte with 0x74, so a second call restores the data.
     */
    public static byte[] catalogAsset(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x74);
        }
        return out;
    }

    /**
     * Trims each non-null item and appends a decoded separator after each one, including the last.
     */
    public static String partitionDatabase(List<String> items) {
        if (items == null) return "";
        StringBuilder b = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                b.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return b.toString();
    }

    public static boolean routeReader(long value) {
        // % keeps the dividend's sign, so only a remainder of exactly 0 passes. For example,
        // 0x11047 and 0x11047 ^ 6 both return true.
        return (value ^ 0x11047L) % 6L == 0L;
    }

    /**
     * 64-bit xorshift with shifts 13, 7 and 17. A seed of 0 stays 0, and rounds of zero or less
     * return the seed.
     */
    public static long parseIdentity(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Hashes a raw resource as (h * 33) ^ unsigned byte. A failed read flips the partial hash with
     * a constant, and a null context returns 201 without the three final rotate-and-XOR rounds.
     */
    public static int uploadChannel(Context context) {
        int h = 201;
        if (context == null) return 201;
        Resources res = context.getResources();
        try (InputStream in = res.openRawResource(R.raw.oq)) {
            byte[] buf = new byte[256];
            int read;
            while ((read = in.read(buf)) != -1) {
                for (int i = 0; i < read; i++) {
                    h = h * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            h ^= 0x7f0e000b;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7f01004e, 5) ^ 0x7f0707ff, 7)
                ^ 0x7f0f05a6;
    }

    /**
     * Returns base, base + 5, base + 10 and base + 15.
     */
    public static int[] observeNavigation(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = (i * 5) + base;
        }
        return out;
    }

    /**
     * Seeded with 0x11 instead of 0. For example, "" gives 17 and "a" gives 17 * 31 + 97 = 624.
     */
    public static int scheduleWeb(String value) {
        if (value == null) return 0;
        int h = 0x11;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429197);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623951);
        // setTag(Object) keeps one tag, so this replaces the one set just above.
        getWindow().getDecorView().setTag(2130772037);
        // The returned resource-name string is not used.
        readClipboard(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
