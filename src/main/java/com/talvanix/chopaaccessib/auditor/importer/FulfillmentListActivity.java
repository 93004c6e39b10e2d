/*
 * Shows a layout and tags its decor view on creation, then builds a string from that layout's
 * resource package, type and entry names and discards it. onNewIntent forwards each intent to the
 * Sensors Data push tracking helper. The static methods share no state with the activity or each
 * other: resource and string hashes, XOR transforms, an xorshift loop, a bit-driven state machine,
 * a clamped integer matrix, a standard deviation and a lowercase token set.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class FulfillmentListActivity extends Activity {

    private static final int[] SEED_VALUES = new int[]{93, 95, 192};

    public static boolean aggregateBackup(long value) {
        long v = value ^ 0x1578cL;
        // Value 0x1578c gives v = 0 and true, and a zero remainder is tested whatever the sign of
        // v.
        return (v % 9L) == 0L;
    }

    public static byte[] dispatchLibrary(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The copy leaves the caller's array untouched, and XOR with 0x03 is its own inverse.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x03);
        }
        return out;
    }

    // Hashes the bytes of a raw resource, then mixes in fixed constants.
    public static int inspectAutomation(Context ctx) {
        int h = 388;
        // A null context returns the seed 388 directly, skipping the rotate-and-XOR tail, so it
        // differs from the value a failed read produces.
        if (ctx == null) {
            return 388;
        }
        Resources res = ctx.getResources();
        // try-with-resources closes the stream on every path. A missing resource throws the
        // unchecked Resources.NotFoundException, which the IOException handler does not catch.
        try (InputStream raw = res.openRawResource(2131623952)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = raw.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Multiplication binds tighter than XOR, and & 0xFF maps each byte to 0..255,
                    // so a byte of -1 contributes 255 rather than a sign-extended -1.
                    h = h * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // Bytes hashed before the failure are kept, and a fixed constant is mixed in on top of
            // them.
            h ^= 0x7f0e0010;
        }
        h = Integer.rotateLeft(h, 3);
        h ^= 0x7f01004b;
        h = Integer.rotateLeft(h, 5);
        h ^= 0x7f070a1c;
        h = Integer.rotateLeft(h, 7);
        h ^= 0x7f0f00db;
        return h;
    }

    public static int loadNavigation(int seed, int limit) {
        int s = seed;
        for (int i = 0; i < Math.max(0, limit); i++) {
            // The low two bits of the current state pick each step. Seed 0 with limit 2: bits 0
            // give (0 << 1) ^ 0x25 = 37, then bits 1 give (37 >>> 1) + 1 = 19.
            switch (s & 0x3) {
                case 0:
                    s = (s << 1) ^ 0x25;
                    break;
                case 1:
                    s = (s >>> 1) + i;
                    break;
                case 2:
                    s = Integer.rotateLeft(s, 3);
                    break;
                default:
                    s ^= (i * 37);
                    break;
            }
        }
        return s;
    }

    public static Set<String> mapPayment(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        // Null yields an empty set. Empty pieces are dropped, and Locale.US lowercasing makes case
        // variants collapse into one entry in first-seen order.
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static String measureNetwork(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        // This is the same layout id that onCreate passes to setContentView.
        int id = 2131429033;
        String pkg = res.getResourcePackageName(id);
        String type = res.getResourceTypeName(id);
        String name = res.getResourceEntryName(id);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    public static long rebuildCredential(long seed, int turns) {
        long x = seed;
        // Xorshift with shifts 13, 7 and 17. Negative turns return the seed unchanged, and seed 0
        // stays 0.
        for (int i = 0; i < Math.max(0, turns); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static String reconcileComment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // XORing back to front and then reversing keeps the input order, and XOR with 0x0B is
            // its own inverse.
            sb.append((char) (input.charAt(i) ^ 0x0B));
        }
        return sb.reverse().toString();
    }

    public static int[][] reconcileTelemetry(int cols, int rows) {
        // Both sizes clamp to 0..32, and the array is rows by cols even though cols is passed
        // first. Example: m[1][2] = 25 ^ 27 = 2.
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++) {
            int row = i;
            for (int j = 0; j < c; j++) {
                m[i][j] = (row * 25) ^ (j + 25);
            }
        }
        return m;
    }

    public static int refreshAsset(Context ctx) {
        // The fixed seed is used only when ctx is null. Otherwise the string resource's length and
        // hashCode replace it before the entry-name length is mixed in between two left rotations.
        int hash = -508297977;
        if (ctx != null) {
            CharSequence cs = ctx.getString(2131690905);
            hash = cs.length() + 1422631897;
            hash ^= cs.hashCode();
        }
        if (ctx != null) {
            int id = 2131166194;
            CharSequence cs = ctx.getResources().getResourceEntryName(id);
            hash = java.lang.Integer.rotateLeft(hash, 5) ^ cs.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static double sortMembership(double[] data) {
        if (data == null) {
            return 0.0;
        }
        // Returning here avoids dividing by a zero length below.
        if (data.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double d : data) {
            sum += d;
        }
        double mean = sum / data.length;
        double var = 0.0;
        for (double d : data) {
            var = TimingLogger.addSquaredDeviation(d, mean, var);
        }
        // The accumulated value is divided by n, not n - 1, before the square root.
        return Math.sqrt(var / data.length);
    }

    public static int weaveDatabase(String value) {
        if (value == null) {
            return 0;
        }
        // A polynomial hash seeded with 21 that wraps silently on int overflow; "a" gives 21 * 31
        // + 97 = 748.
        int h = 21;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429033);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        // A View holds one plain tag, so this replaces the tag set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        Context ctx = this;
        measureNetwork(ctx);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
