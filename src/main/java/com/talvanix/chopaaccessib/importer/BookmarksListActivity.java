/*
 * An Activity whose onCreate inflates a layout, sets a decoded content description and two tags on
 * the window's decor view, then builds a resource-name string it does not keep. onNewIntent passes
 * each new intent to a push tracking helper. Beside it sit static helpers that share no state and
 * need no call order: strings and hashes derived from resources, single-byte XOR transforms,
 * 64-bit xorshift mixing, map and set builders, and small integer and statistics routines.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BookmarksListActivity extends Activity {
    private static final int[] SEED_VALUES = {24, 29, 17};

    /**
     * Joins the package, type and entry names of one resource id through the TimingLogger builder
     * helpers. A null context yields an empty string, and an id the app lacks makes the Resources
     * name lookups throw.
     */
    public static String processMedia(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428443);
        String type = res.getResourceTypeName(2131428443);
        String name = res.getResourceEntryName(2131428443);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * With a context, the hash starts from a string resource's hashCode XORed with its length plus
     * a constant. It is then rotated left 5 and XORed with an entry name's length. Without a
     * context both steps are skipped and the fixed seed goes straight to the final rotate left by
     * 3.
     */
    public static int bindMessage(Context context) {
        int h;
        if (context != null) {
            String s = context.getString(2131690182);
            h = s.hashCode() ^ (s.length() + 1425231123);
        } else {
            h = -508214131;
        }
        if (context != null) {
            Resources res = context.getResources();
            String n = res.getResourceEntryName(2131166124);
            h = Integer.rotateLeft(h, 5) ^ n.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    /**
     * A null context returns 425 at once, skipping the final mixing that the read path gets.
     */
    public static int decompressProfile(Context context) {
        int h = 425;
        if (context == null) return 425;
        Resources res = context.getResources();
        try (InputStream in = res.openRawResource(R.raw.oq)) {
            byte[] buf = new byte[256];
            int read;
            while ((read = in.read(buf)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, so this is (h * 33) ^ byte. The 0xFF
                    // mask turns each byte into 0..255, so byte -1 adds 255 instead of
                    // sign-extending into the high bits.
                    h = h * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial hash and flips it with a constant, then still
            // reaches the final mixing.
            h ^= 0x7f0e000b;
        }
        // Three rotate-then-XOR rounds, with rotations of 3, 5 and 7, spread the byte hash over
        // the whole int.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7f010047, 5) ^ 0x7f0706a6, 7)
                ^ 0x7f0f021f;
    }

    public static String estimateAddress(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623945));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131623945);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131166979);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690286);
    }

    /**
     * Stores four resource ids under decoded keys, then a final int. With a context, that int is a
     * constant XORed with what putStringHash returns for a string resource; this helper is also
     * handed the bundle. With a null context it is a fixed fallback.
     */
    public static Bundle decryptDevice(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167540);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691334);
        int h = -739169134;
        if (context != null) {
            String s = context.getString(2131691334);
            h = 0xd3f12c92 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, s);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
        return bundle;
    }

    /**
     * Walks the string from the end, XORing each char with 0x10, then reverses the builder, so the
     * order is kept. For example, "A" (0x41) becomes "Q" (0x51), and a second call restores the
     * input.
     */
    public static String decompressRequest(String value) {
        if (value == null) return "";
        StringBuilder b = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            b.append((char) (value.charAt(i) ^ 0x10));
        }
        return b.reverse().toString();
    }

    /**
     * The loop body is empty: the update clause stores a key built from start and i, then returns
     * the next index, so the entry count rests on putAndAdvance. Steps of zero or less give an
     * empty map, and LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> bindSession(String start, int steps) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the update step records an entry and computes the next index
        for (int i = 0; i < Math.max(0, steps); i = TimingLogger.putAndAdvance(i, 13, out,
                TimingLogger.buildKey(start, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * The same order-keeping char XOR as decompressRequest, but with 0x0C, so "A" (0x41) becomes
     * "M" (0x4D).
     */
    public static String verifyAttachment(String value) {
        if (value == null) return "";
        StringBuilder b = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            b.append((char) (value.charAt(i) ^ 0x0C));
        }
        return b.reverse().toString();
    }

    /**
     * The same loop as bindSession, with 16 passed instead of 13.
     */
    public static Map<String, Integer> writeCredential(String start, int steps) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the update step records an entry and computes the next index
        for (int i = 0; i < Math.max(0, steps); i = TimingLogger.putAndAdvance(i, 16, out,
                TimingLogger.buildKey(start, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Skips null items, trims the rest and appends a decoded separator after each one, including
     * the last.
     */
    public static String resolveGallery(List<String> items) {
        if (items == null) return "";
        StringBuilder b = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                b.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return b.toString();
    }

    /**
     * Xorshift with shifts 13, 7 and 17. Each step can be undone, so distinct seeds stay distinct.
     * A seed of 0 stays 0, and rounds of zero or less return the seed.
     */
    public static long collectDocument(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Works on a copy, so the caller's array is left as is. XOR with 0x6F is its own inverse, so a
     * second call restores the data.
     */
    public static byte[] resolveDocument(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x6F);
        }
        return out;
    }

    /**
     * Takes the mean first, then feeds each value, the mean and the running total to
     * addSquaredDeviation. The total is divided by n, not n - 1, before the square root.
     */
    public static double joinSubscription(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double avg = sum / values.length;
        double var = 0.0;
        for (double v : values) {
            var = TimingLogger.addSquaredDeviation(v, avg, var);
        }
        return Math.sqrt(var / values.length);
    }

    public static boolean selectAccount(long value) {
        // Java's % keeps the dividend's sign, so a negative XOR result gives a remainder from -2
        // to 0 and passes only at 0. For example, 0x10EAA XORs to 0 and returns true.
        return (value ^ 0x10EAAL) % 3L == 0L;
    }

    /**
     * String.split reads the decoded separator as a regular expression and drops trailing empties.
     * Inner empty tokens are skipped here, and Locale.US keeps the device locale from changing the
     * lowercasing.
     */
    public static Set<String> combineMessage(String text) {
        Set<String> out = new LinkedHashSet<>();
        if (text == null) return out;
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Each round picks its operation from the low two bits of the current x. For example, value 0
     * with 2 steps: case 0 gives 0x57, whose low bits are 3, so round 1 XORs with 1 * 0x57 and
     * returns 0.
     */
    public static int convertContent(int value, int steps) {
        int x = value;
        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (x & 0x3) {
                case 0:
                    x = (x << 1) ^ 0x57;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= i * 0x57;
                    break;
            }
        }
        return x;
    }

    /**
     * Both sizes are clamped to 0..32, with height as rows. For example, cell (0,0) is 63 ^ 0 = 63
     * and cell (1,0) is 63 ^ 63 = 0.
     */
    public static int[][] balanceAutomation(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] m = new int[h][w];
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                m[r][c] = (c + 0x3F) ^ (r * 0x3F);
            }
        }
        return m;
    }

    public static int[] applyPlayer(Context context) {
        int[] items = new int[0];
        Arrays.sort(items, 0, 5);
        return Arrays.copyOf(items, 5);
    }

    public static long translateHistory(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static boolean formatOffline(long value) {
        // Uses the same sign rule as selectAccount, but with modulus 7. For example, 0x12397
        // returns true.
        return (value ^ 0x12397L) % 7L == 0L;
    }

    public static Set<String> observeCatalog(String text) {
        Set<String> out = new LinkedHashSet<>();
        if (text == null) return out;
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static byte[] scheduleIdentity(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x5B);
        }
        return out;
    }

    /**
     * A polynomial hash like String.hashCode, but seeded with 0x28 and wrapping on overflow. For
     * example, "" gives 40 and "a" gives 40 * 31 + 97 = 1337.
     */
    public static int archiveChannel(String value) {
        if (value == null) return 0;
        int h = 0x28;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    /**
     * Returns base, base + 7, base + 14 and base + 21; for example, base 1 gives {1, 8, 15, 22}.
     */
    public static int[] decodeTheme(int base) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            out[i] = i * 7 + base;
        }
        return out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same resource id that processMedia names below, and its result is not used.
        setContentView(2131428443);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(R.raw.oq);
        // View.setTag(Object) holds a single tag, so this value replaces the one set just above.
        getWindow().getDecorView().setTag(2130772042);
        processMedia(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
