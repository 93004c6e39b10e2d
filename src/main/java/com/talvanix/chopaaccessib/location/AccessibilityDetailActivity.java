/*
 * Hosts an Activity plus a set of static helpers that share no state with it or with each other.
 * onCreate sets the layout, sets a content description and tags on the window's decor view, then
 * calls mapBookmark to look up that same layout resource's names. onNewIntent passes new intents
 * on to the push auto-track helper. The remaining static methods transform plain inputs (grids,
 * strings, bytes, seeds, doubles) or hash values read from the app's resources, and none of them
 * needs any earlier call.
 */
package com.talvanix.chopaaccessib.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AccessibilityDetailActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429494);
        getWindow().getDecorView().setContentDescription((StringDecoder.decode(new byte[]{}, new byte[]{})));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        mapBookmark(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    private static final int[] STATE_TABLE = {0x11, 0x24, 0xCC};

    public static int[][] catalogDatabase(int width, int height) {
        // Both sizes are clamped to 0..32, so a negative size gives an empty grid and 50 becomes
        // 32.
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] out = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each cell depends only on its coordinates: for x=1, y=2 the value is (1+22) ^ 44
                // = 23 ^ 44 = 59.
                out[y][x] = (x + 0x16) ^ (y * 0x16);
            }
        }
        return out;
    }

    public static String compareLibrary(String src) {
        if (src == null) return "";
        StringBuilder sb = new StringBuilder(src.length());
        // Characters are read last to first and the builder is reversed at the end, so the output
        // keeps the input's order. Each char is XORed with 0x1C, for example 'A' (0x41) becomes
        // 0x5D, and running the result through again restores the input.
        for (int i = src.length() - 1; i >= 0; i--) {
            char c = (char) (src.charAt(i) ^ 0x1C);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    public static long dispatchFeedback(long seed, int rounds) {
        long v = seed;
        // This is a 64-bit xorshift with shifts 13, 7 and 17. A seed of 0 stays 0, and rounds of 0
        // or less return the seed unchanged.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    public static byte[] encryptDocument(byte[] input) {
        if (input == null) return new byte[0];
        // The input is copied first, so the caller's array is left as it was. XOR with 0x2C undoes
        // itself.
        byte[] out = java.util.Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x2C);
        }
        return out;
    }

    public static int indexTelemetry(Context context) {
        // A null context returns the base value directly and skips the rotate and XOR steps below.
        if (context == null) return 0x11F;
        android.content.res.Resources res = context.getResources();
        int h = 0x11F;
        try (java.io.InputStream is = res.openRawResource(2131623950)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                // Multiplication binds before XOR, so each byte is XORed into h*33, and any
                // overflow wraps.
                for (int i = 0; i < n; i++) h = (buf[i] & 0xFF) ^ h * 33;
            }
        } catch (java.io.IOException ignored) { h ^= 0x7F0E000E; }
        h = Integer.rotateLeft(h, 3);
        h ^= 0x7F01004A;
        h = Integer.rotateLeft(h, 5);
        h ^= 0x7F070751;
        h = Integer.rotateLeft(h, 7);
        h ^= 0x7F0F0758;
        return h;
    }

    public static String mapBookmark(Context context) {
        if (context == null) return "";
        android.content.res.Resources res = context.getResources();
        // This is the same layout id used in onCreate. Each name lookup throws if the id does not
        // exist.
        String packageName = res.getResourcePackageName(2131429494);
        String typeName = res.getResourceTypeName(2131429494);
        String entryName = res.getResourceEntryName(2131429494);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }

    public static int resolveProduct(Context context) {
        int h;
        if (context != null) {
            String s = context.getString(2131691089);
            // With a null context the string lookup is skipped and only the final rotate is
            // applied to the fixed value.
            h = s.hashCode() ^ (s.length() + 1426325826);
        } else {
            h = -508178818;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(R.drawable.yz6u);
            h = Integer.rotateLeft(h, 5);
            h ^= entry.length();
        }
        h = Integer.rotateLeft(h, 3);
        return h;
    }

    public static Set<String> restoreCertificate(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        for (String t : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Tokens are lowercased with Locale.US, so "Foo" and "foo" collapse into one entry.
            // The LinkedHashSet keeps the order in which each token is first seen.
            if (!t.isEmpty()) out.add(t.toLowerCase(Locale.US));
        }
        return out;
    }

    public static int selectContact(int key, int rounds) {
        int v = key;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current value pick each round's step. For key=4 and one
            // round, 4&3 is 0, so the value becomes 8 ^ 0xBD = 181.
            switch (v & 3) {
                case 0: v = (v << 1) ^ 0xBD; break;
                case 1: v = (v >>> 1) + i; break;
                case 2: v = Integer.rotateLeft(v, 3); break;
                default: v ^= i * 0xBD; break;
            }
        }
        return v;
    }

    public static double storeWeb(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double m = 0.0;
        for (double v : values) m += v;
        m /= values.length;
        double var = 0.0;
        for (double v : values) var = TimingLogger.accumulateSquaredDeviation(v, m, var);
        // The mean is computed in a first pass, and the accumulated total is divided by n rather
        // than n-1 before the square root.
        return java.lang.Math.sqrt(var / values.length);
    }
}
