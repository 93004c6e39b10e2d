/*
 * An Activity that, when created, inflates a layout chosen by numeric resource id, sets a content
 * description and tag on its window's decor view, and builds a text from that layout's resource
 * package, type and entry names; new intents are handed to PushAutoTrackHelper. Alongside it sit
 * static helpers that each work alone on their arguments: token splitting, list joining, byte and
 * char XOR masks, xorshift mixing, small arithmetic tables, and hashes over strings, resource
 * names or a raw resource stream. None of them reads or writes a field, so they can be called in
 * any order; onCreate calls only compareSubscription, and its result is dropped.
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

public class AppearancePreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {15, 107, 234};

    /**
     * Splits on the separator from StringDecoder.decode, drops empty pieces and lowercases the
     * rest with Locale.US so the result does not depend on the device locale; the LinkedHashSet
     * keeps first-seen order and collapses duplicates, so "A" and "a" give one token. Null input
     * gives an empty set.
     */
    public static Set<String> appendEvent(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Returns four values spaced 8 apart from seed, e.g. seed 5 gives {5, 13, 21, 29}; int
     * overflow wraps silently.
     */
    public static int[] archiveCalendar(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = seed + (i * 8);
        }
        return result;
    }

    /**
     * Because 0xC7A4 is even, the XOR leaves the lowest bit of value unchanged, so this is true
     * exactly when value is even, negatives included (Java's % yields 0 for any even long); e.g. 1
     * becomes 0xC7A5 and gives false.
     */
    public static boolean archiveConfig(long value) {
        return ((value ^ 0xC7A4L) % 2L) == 0L;
    }

    // xorshift rounds (13, 7, 17)
    public static long calculateStatus(long value, int steps) {
        // Negative steps are clamped to zero, returning value unchanged; a value of 0 stays 0
        // through any number of rounds, since every shift and XOR of zero is zero.
        long x = value;
        int count = Math.max(0, steps);
        for (int i = 0; i < count; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Same shape as archiveCalendar with a stride of 12: seed 5 gives {5, 17, 29, 41}.
     */
    public static int[] compareCoupon(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = seed + (i * 12);
        }
        return result;
    }

    /**
     * Looks up the package, type and entry names of the same id onCreate passes to setContentView,
     * then joins them through the TimingLogger helpers; Resources throws NotFoundException if the
     * id is absent. Null context gives "".
     */
    public static String compareSubscription(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131429055);
        String type = resources.getResourceTypeName(2131429055);
        String name = resources.getResourceEntryName(2131429055);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Works on a copy, so the caller's array is left untouched; flipping bit 1 of each byte means
     * applying this twice restores the input, e.g. 0x41 becomes 0x43 and back. Null gives an empty
     * array rather than null.
     */
    public static byte[] composeHistory(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] working = Arrays.copyOf(input, input.length);
        for (int i = 0; i < working.length; i++) {
            working[i] = (byte) (working[i] ^ 0x02);
        }
        return working;
    }

    /**
     * Same behaviour as appendEvent: decoded-separator split, empty pieces skipped, Locale.US
     * lowercasing, duplicates collapsed in first-seen order.
     */
    public static Set<String> compressImage(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    // xorshift rounds (13, 7, 17)
    public static long convertFilter(long seed, int rounds) {
        // Same mixing as calculateStatus; rounds below zero act as zero and return seed unchanged.
        long x = seed;
        int passes = Math.max(0, rounds);
        for (int i = 0; i < passes; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Stores four fixed resource ids under decoded keys, then a fifth int: the fixed constant when
     * context is null, otherwise the value TimingLogger.putStringHash returns for the bundle and
     * the string resource, XORed with that same constant. A new Bundle is built on every call.
     */
    public static Bundle deduplicateShipment(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167806);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.mvqq);
        int value = -734130407;
        if (context != null) {
            String pkg = context.getString(R.string.mvqq);
            value = TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, pkg) ^ (-734130407);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Divides the sum by the count for the mean, lets TimingLogger.addSquaredDeviation fold each
     * value and the mean into var, and returns the square root of var over the count. The
     * (int)(1.0d + i) steps still advance by one. Null or empty input returns 0.0 before any
     * division by zero.
     */
    public static double deduplicateStorage(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (int i = 0; i < values.length; i = (int) (1.0d + i)) {
            sum += values[i];
        }
        double mean = sum / values.length;
        double var = 0.0d;
        for (int j = 0; j < values.length; j = (int) (1.0d + j)) {
            var = TimingLogger.addSquaredDeviation(values[j], mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    /**
     * Zero or negative rounds give an empty map; otherwise the loop counter is replaced by
     * TimingLogger.putIndexedEntry's return value, called with 13, the map and a key built from
     * base and i, so that helper decides how far the loop runs. LinkedHashMap keeps insertion
     * order.
     */
    public static Map<String, Integer> enqueueSecurity(String base, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i = TimingLogger.putIndexedEntry(i, 13, map, TimingLogger.buildIndexedKey(base, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Skips null elements, trims the rest, and appends the decoded separator after every kept
     * item, the last included; a null list gives "".
     */
    public static String extractUpload(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * True when value XOR 0xD7E3 is a multiple of 9; Java's % keeps the dividend's sign, but a
     * zero remainder means divisible either way. E.g. value 0xD7E3 XORs to 0 and returns true.
     */
    public static boolean foldCatalog(long value) {
        return ((value ^ 0xD7E3L) % 9L) == 0L;
    }

    /**
     * Hashes a raw resource: starting at 474, each unsigned byte is XORed into hash*33, with int
     * overflow wrapping. Null context returns 474 directly, skipping the final rotate-and-XOR
     * mixing.
     */
    public static int indexStatus(Context context) {
        int hash = 474;
        if (context == null) {
            return 474;
        }
        Resources resources = context.getResources();
        try {
            // openRawResource throws Resources.NotFoundException, a RuntimeException, for a
            // missing id; that escapes the IOException handler below.
            InputStream input = resources.openRawResource(2131623954);
            try {
                byte[] buffer = new byte[256];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    // Only the first read bytes are hashed, so a short final read does not mix in
                    // stale buffer contents.
                    for (int i = 0; i < read; i++) {
                        hash = (buffer[i] & 255) ^ (hash * 33);
                    }
                }
            } catch (Throwable th) {
                // Closes the stream before rethrowing, attaching any close failure as suppressed
                // so the first error is the one reported.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            input.close();
        } catch (IOException e) {
            // An IOException from reading or closing keeps the bytes folded in so far and marks
            // the hash with this constant before the shared final mixing.
            hash = hash ^ 0x7f0e0012;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004e, 5) ^ 0x7f0703a7, 7) ^ 0x7f0f072b;
    }

    public static String mapConsent(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 72: "a" gives 72*31+97 = 2329. Null
     * returns 0.
     */
    public static int parseToken(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 72;
        for (int i = 0; i < value.length(); i++) {
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    /**
     * Each round branches on the low two bits of result: 0 shifts left and XORs 252, 1 shifts
     * right unsigned and adds i, 2 rotates left by 3, 3 XORs i*252. Seed 0, 2 rounds: 0 becomes
     * 252, whose low bits are 0 again, so 504^252 = 260.
     */
    public static int prepareTask(int seed, int rounds) {
        int result = seed;
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i++) {
            int mode = result & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        result ^= i * 252;
                    } else {
                        result = Integer.rotateLeft(result, 3);
                    }
                } else {
                    result = (result >>> 1) + i;
                }
            } else {
                result = (result << 1) ^ 252;
            }
        }
        return result;
    }

    /**
     * Same as composeHistory with mask 0x7A; a second call restores the input.
     */
    public static byte[] readLibrary(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] working = Arrays.copyOf(input, input.length);
        for (int i = 0; i < working.length; i++) {
            working[i] = (byte) (working[i] ^ 0x7A);
        }
        return working;
    }

    /**
     * The backward loop and the final reverse cancel out, so the result is each char XORed with
     * 0x1B in original order, e.g. 'A' (0x41) becomes 'Z' (0x5A).
     */
    public static String serializePlayer(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x1B));
        }
        return sb.reverse().toString();
    }

    /**
     * Same as enqueueSecurity but passes 5 instead of 13 to putIndexedEntry.
     */
    public static Map<String, Integer> storeShare(String base, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i = TimingLogger.putIndexedEntry(i, 5, map, TimingLogger.buildIndexedKey(base, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * With null context the result is the constant rotated left by 3. Otherwise the string
     * resource's length plus a constant is XORed with its hashCode, rotated left by 5, XORed with
     * the length of a resource entry name, then rotated by 3; a missing id throws
     * NotFoundException.
     */
    public static int uploadBackup(Context context) {
        int result = -508305572;
        if (context != null) {
            String value = context.getString(R.string.djca);
            result = ((value.length() + 1422396452) ^ value.hashCode());
        }
        if (context != null) {
            result = Integer.rotateLeft(result, 5) ^ context.getResources().getResourceEntryName(2131166979).length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * Each bound is clamped to 0..32. The outer size comes from cols and the inner from rows, so r
     * runs below the clamped cols and c below the clamped rows; each cell is (r*74)^(c+74), e.g.
     * r=1, c=0 gives 74^74 = 0.
     */
    public static int[][] uploadOffline(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] table = new int[safeCols][safeRows];
        for (int r = 0; r < safeCols; r++) {
            for (int c = 0; c < safeRows; c++) {
                table[r][c] = (r * 74) ^ (c + 74);
            }
        }
        return table;
    }

    public static int[] weaveNotification(Context context) {
        int[] values = new int[0];
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Appends the type name of one id, then two entries through TimingLogger.appendResourceEntry,
     * and finishes with appendStringAndBuild on a string id read through context. Null context
     * gives "".
     */
    public static String writeImage(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623950));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, resources, 2131623950);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, resources, 2131167057);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690679);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429055);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) holds a single tag, so the next line replaces this value and only
        // the second id stays.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        // Called for its lookups only; the returned string is discarded.
        compareSubscription(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
