/*
 * Receives broadcasts: each one is reported to PushAutoTrackHelper, and each non-null intent is
 * then passed to TimingLogger. The class also holds static helpers that the receiver itself never
 * calls. Each helper depends only on its arguments or on resources read through a Context. They
 * build strings from resource names, hash strings and raw resource bytes, mix integers, XOR bytes
 * and chars, split text into ordered sets, and fill small arrays and grids. No field is written
 * after class loading, so the helpers share no mutable state and can be called in any order.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DateChangeReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = {13, 155, 23};

    /**
     * A null context returns an empty string. Otherwise the builder starts with one resource's
     * type name, and TimingLogger appends names for two ids and then a string for a third id
     * before it builds the result.
     */
    public static String deliverUser(Context context) {
        if (context == null)
            return "";
        Resources res = context.getResources();
        int id = 2131623945;
        StringBuilder sb = new StringBuilder();
        // getResourceTypeName throws Resources.NotFoundException for an unknown id, so nothing is
        // appended in that case.
        sb.append(res.getResourceTypeName(id));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, id);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167806);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691366);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking is reported before the null check, so it also sees a call whose intent is null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /**
     * Joins a resource's package, type and entry names in that order, and TimingLogger supplies
     * the joins. A null context yields an empty string.
     */
    public static String dispatchCalendar(Context context) {
        if (context == null) return "";
        Resources r = context.getResources();
        int id = 2131427864;

        // All three lookups throw Resources.NotFoundException for an unknown id before any
        // building starts.
        String pkg = r.getResourcePackageName(id);
        String type = r.getResourceTypeName(id);
        String entry = r.getResourceEntryName(id);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entry);
    }

    /**
     * Runs the 64-bit xorshift step (left 13, unsigned right 7, left 17) once per round. Zero or
     * negative rounds return the seed unchanged, and a seed of 0 stays 0. Example: seed 1 with one
     * round gives 1 ^ 8192 = 8193, then 8193 ^ 64 = 8257, then 8257 ^ (8257 << 17) = 1082269761.
     */
    public static long dispatchProfile(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            // The unsigned shift stops the sign bit of a negative value from being copied into the
            // high bits.
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Trims each non-null element and appends the decoded separator after it, so the separator
     * also follows the last element. Null elements are skipped without a separator, and a null
     * list returns an empty string.
     */
    public static String measureDevice(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p == null) continue;
            sb.append(p.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Java's % keeps the dividend's sign, but a zero remainder is zero either way, so negative
     * multiples of 6 also return true. Example: 0xBB81 XORs to 0 and returns true.
     */
    public static boolean partitionConsent(long value) {
        return ((value ^ 0xBB81L) % 6) == 0;
    }

    /**
     * String.split treats the decoded text as a regular expression, and empty pieces are dropped.
     * Lowercasing with Locale.US keeps the result independent of the device locale. The
     * LinkedHashSet drops duplicates but keeps first-seen order. Null input gives an empty set.
     */
    public static Set<String> formatCredential(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Computes the mean first and then passes each value, the mean and the running total to
     * TimingLogger.addSquaredDeviation. The total is divided by the count, not the count minus
     * one, before the square root. Null or empty input returns 0 instead of dividing by zero.
     */
    public static double syncMetadata(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double sum = 0d;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double var = 0d;
        for (double v : values) {
            var = TimingLogger.addSquaredDeviation(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    /**
     * Stores four resource ids under decoded keys and then a fifth int. That int is a fixed
     * fallback when the context is null. Otherwise it is the string of the fourth stored id passed
     * with the bundle to putStringAndHash, with the result XORed by 0xd3dfeaa5.
     */
    public static Bundle restoreClipboard(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167524);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690732);
        int value = -740300123;
        if (context != null) {
            String text = context.getString(2131690732);
            value = 0xd3dfeaa5 ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, b, text);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return b;
    }

    /**
     * The final value depends on every byte of the raw resource, starting from 0x7A. If reading
     * fails partway, a constant is XORed into the hash reached so far, and the scramble still
     * runs.
     */
    public static int syncPreference(Context context) {
        int hash = 0x7A;
        if (context == null) return hash;
        Resources res = context.getResources();
        int id = 2131623949;

        // Try-with-resources closes the stream on both paths. openRawResource throws
        // Resources.NotFoundException, which is not an IOException, so this catch does not handle
        // it.
        try (InputStream is = res.openRawResource(id)) {
            byte[] buf = new byte[256];
            int len;
            while ((len = is.read(buf)) != -1) {
                for (int i = 0; i < len; i++) {
                    // The multiplication binds tighter than ^, and masking with 0xff keeps
                    // negative bytes from sign-extending. Example: starting from 0x7A with byte
                    // 0x01, the hash becomes 33*122 ^ 1 = 4027.
                    hash = 33 * hash ^ (buf[i] & 0xff);
                }
            }
        } catch (IOException e) {
            hash ^= 0x7f0e000d;
        }

        // Applied from the inside out: rotate left 3, XOR, rotate left 5, XOR, rotate left 7, then
        // the final XOR.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010045, 5) ^ 0x7f07033e, 7)
                ^ 0x7f0f0711;
    }

    /**
     * The array has length zero, so the sort touches nothing and copyOf pads it with zeros. The
     * result is always {0,0,0,0,0}, and the context is never read.
     */
    public static int[] writeAttachment(Context context) {
        int[] out = new int[0];
        java.util.Arrays.sort(out, 0, Math.min(5, out.length));
        return java.util.Arrays.copyOf(out, 5);
    }

    /**
     * Same xorshift as dispatchProfile, so the same arguments give the same result.
     */
    public static long parseAddress(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 40, and it wraps silently on int
     * overflow. Null returns 0 and an empty tag returns 40. Example: "a" gives 31*40 + 97 = 1337.
     */
    public static int combineAddress(String tag) {
        if (tag == null) return 0;
        int h = 40;
        for (int i = 0; i < tag.length(); i++) {
            h = 31 * h + tag.charAt(i);
        }
        return h;
    }

    /**
     * Example: base 5 gives {5,15,25,35}. Large bases wrap on overflow.
     */
    public static int[] parseMessage(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = base + i * 10;
        return out;
    }

    /**
     * Because 8 is a power of two, this is true exactly when the low three bits of value are 001,
     * the low bits of 0x1891. Negative values follow the same rule.
     */
    public static boolean transformClipboard(long value) {
        return ((value ^ 0x1891L) % 8) == 0;
    }

    /**
     * Returns an XORed copy and leaves the input untouched. Applying it twice restores the
     * original, and null gives an empty array.
     */
    public static byte[] applyStorage(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 8;
        }
        return out;
    }

    /**
     * Each round picks its step from the low two bits of the current value, so the path depends on
     * the data. Example: 4 with one round has low bits 0, giving 8 ^ 0x50 = 88.
     */
    public static int checkPreview(int value, int rounds) {
        int x = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0x50; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= i * 80;
            }
        }
        return x;
    }

    /**
     * The loop body is empty, so how many passes run depends on the indices that accumulateStep
     * returns. Zero or negative rounds return an empty map without calling either helper.
     */
    public static Map<String,Integer> parseProduct(String text, int rounds) {
        LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
        // the helper updates the map and yields the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.accumulateStep(i, 5, map,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * A null context skips both resource reads and uses a fixed value. In both cases the final
     * rotate left 3 is applied.
     */
    public static int updateOrder(Context context) {
        int h;
        if (context != null) {
            String text = context.getString(2131690421);
            h = text.hashCode() ^ (text.length() + 1424542179);
        } else {
            h = -508236355;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166214);
            h = Integer.rotateLeft(h, 5) ^ entry.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    /**
     * Example: base 0 gives {0,11,22,33}.
     */
    public static int[] convertCoupon(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = base + i * 11;
        return out;
    }

    /**
     * The backward walk and the final reverse cancel, so each char is XORed with 4 in its original
     * position. Example: "a" (0x61) becomes "e" (0x65). Applying it twice returns the input.
     */
    public static String compareMedia(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x04));
        }
        return sb.reverse().toString();
    }

    /**
     * Splits, filters, lowercases and removes duplicates exactly as formatCredential does.
     */
    public static Set<String> archiveTracking(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Same loop as parseProduct, but passes 7 where that passes 5.
     */
    public static Map<String,Integer> archiveInbox(String text, int rounds) {
        LinkedHashMap<String,Integer> out = new LinkedHashMap<>();
        // the helper updates the map and yields the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.accumulateStep(i, 7, out,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Example: byte 0x10 becomes 0x01. Applying it twice restores the input.
     */
    public static byte[] assembleInvoice(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x11;
        }
        return out;
    }

    /**
     * Each dimension is clamped to 0..32 before allocation, so negative sizes give empty arrays
     * instead of an exception. The grid is indexed [row][column]. Example: (0,0) holds 74, and
     * x=0, y=1 holds 74 ^ 74 = 0.
     */
    public static int[][] collectSearch(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (x + 74) ^ (y * 74);
            }
        }
        return grid;
    }

}
