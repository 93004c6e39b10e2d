/*
 * An Android Activity that inflates a layout by resource id, gives the window's decor view a
 * content description and an Integer tag, and resolves the layout's package, type and entry names
 * through TimingLogger. New intents go to the Sensors Analytics push auto-track helper after the
 * platform handles them. The static helpers keep no fields of their own: each result comes from
 * its arguments and, for the Context-based ones, the app's resources.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ShipmentActivity extends Activity {
    private static final int[] SEED_VALUES = new int[] { 29, 138, 126 };

    /**
     * Returns a new array with the lowest bit of every byte flipped, so 0x41 becomes 0x40 and a
     * second call restores the input. A null input gives an empty array rather than null, and the
     * caller's array is left as it was.
     */
    public static byte[] archivePreference(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0b0000_0001;
        }
        return out;
    }

    /**
     * Applies r xorshift rounds (left 13, unsigned right 7, left 17). An r of zero or less returns
     * v unchanged, and v = 0 stays 0. One round on 1 gives 0x2001, then 0x2041, then 0x40822041.
     */
    public static long decompressFilter(long v, int r) {
        long x = v;
        for (int i = 0; i < Math.max(0, r); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static Map<String, Integer> groupMetadata(String seed, int iterations) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // The counter moves only through putAndAdvance's return value, so the loop ends when that
        // helper's result reaches iterations. Zero or negative iterations leave the map empty.
        for (int i = 0; i < Math.max(0, iterations); ) {
            i = TimingLogger.putAndAdvance(i, 11, m, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }
        return m;
    }

    public static int[] parseHistory(int seed) {
        int[] a = new int[4];
        // Produces seed, seed+11, seed+22 and seed+33, so seed 5 gives [5, 16, 27, 38]. Large
        // seeds wrap on int overflow.
        for (int i = 0; i < 4; i++) a[i] = seed + i * 11;
        return a;
    }

    public static Set<String> processEvent(String text) {
        Set<String> s = new LinkedHashSet<>();
        if (text == null) return s;
        for (String t : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Empty tokens are dropped. Locale.US keeps lower-casing independent of the device
            // locale, so tokens that differ only in case collapse into one entry at their first
            // position.
            if (!t.isEmpty()) s.add(t.toLowerCase(Locale.US));
        }
        return s;
    }

    /**
     * Mixes the string resource's hash and length into acc, then folds in the length of another
     * resource's entry name. Either lookup throws Resources.NotFoundException if its id is absent.
     * A null Context skips both lookups and only rotates the fixed seed.
     */
    public static int readShipment(Context ctx) {
        int acc;
        if (ctx != null) {
            String cn = ctx.getString(2131690931);
            acc = cn.hashCode() ^ (cn.length() + 1423227500);
        } else {
            acc = -508278764;
        }
        if (ctx != null) {
            String id = ctx.getResources().getResourceEntryName(2131166895);
            acc = Integer.rotateLeft(acc, 5) ^ id.length();
        }
        return Integer.rotateLeft(acc, 3);
    }

    public static boolean rebuildDatabase(long n) {
        // Java's % keeps the dividend's sign, so a negative x gives a remainder from -8 to 0, and
        // only zero counts. For example, n = 0xBA7A makes x 0 and returns true.
        long x = n ^ 0xBA7AL;
        return (x % 9L) == 0;
    }

    public static String restoreVoucher(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        String pkg = r.getResourcePackageName(2131429003);
        String type = r.getResourceTypeName(2131429003);
        String entry = r.getResourceEntryName(2131429003);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, sb, entry);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate. restoreVoucher later resolves this same layout id by
        // name.
        setContentView(2131429003);

        View decor = getWindow().getDecorView();
        decor.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // View.setTag holds one object, so this Integer replaces the one set on the line above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        restoreVoucher(this);
    }


    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // super runs first so the platform's handling comes before the analytics helper sees the
        // new intent.
        PushAutoTrackHelper.onNewIntent(ShipmentActivity.this, intent);

    }

}
