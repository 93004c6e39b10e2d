/*
 * An Android Activity whose onCreate sets the layout, sets a content description and tags on the
 * window's decor view, then calls readVideo on itself, while onNewIntent passes each new intent to
 * PushAutoTrackHelper after the superclass call. The other static methods are independent
 * utilities: integer and long mixers, byte XOR masks, string hashing, splitting into ordered
 * lowercase sets, list joining, a deviation calculation, and builders that read Android resource
 * names through TimingLogger. They share no state and need no call order. Each one taking a
 * Context uses fixed values instead of resources when the Context is null.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class OrdersListActivity extends Activity {
    /**
     * Returns base plus 0, 10, 20 and 30, so base 5 gives {5, 15, 25, 35}; large bases wrap on int
     * overflow.
     */
    public static int[] aggregateVideo(int base) {
        var values = new int[4];
        for (var index = 0; index < 4; index++) values[index] = (index * 10) + base;
        return values;
    }

    /**
     * Both sizes are clamped to 0..32, start giving the column count and limit the row count, so a
     * negative argument yields an empty grid; row 1, column 2 holds 79 ^ 81 = 30.
     */
    public static int[][] reconcileActivity(int start, int limit) {
        var columns = Math.max(0, Math.min(32, start));
        var rows = Math.max(0, Math.min(32, limit));
        var grid = new int[rows][columns];
        for (var row = 0; row < rows; row++) for (var column = 0; column < columns; column++) grid[row][column] = (row * 79) ^ (column + 79);
        return grid;
    }

    /**
     * Mixes the hash and length of a string resource with a constant, then folds in the length of
     * another resource's entry name; a null Context skips both resource reads and leaves only the
     * rotated constant.
     */
    public static int scheduleSecurity(Context context) {
        int hash;
        if (context != null) {
            var label = context.getString(2131691120);
            hash = label.hashCode() ^ (label.length() + 1427729909);
        } else {
            hash = -508133525;
        }
        if (context != null) {
            var entryName = context.getResources().getResourceEntryName(2131166138);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Applies 13/7/17 shift-and-XOR steps to a 64-bit state; zero or negative rounds return the
     * seed unchanged.
     */
    public static long copyCoupon(long seed, int rounds) {
        var state = seed;
        for (var round = 0; round < Math.max(0, rounds); round++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * XORs a copy, so the caller's array is untouched; applying the method twice restores the
     * input, and null gives an empty array.
     */
    public static byte[] checkBilling(byte[] data) {
        if (data == null) return new byte[]{};
        var result = Arrays.copyOf(data, data.length);
        for (var index = 0; index < result.length; index++) result[index] ^= 0x21;
        return result;
    }

    /**
     * Runs the same steps as copyCoupon, so equal seed and rounds give equal results from both.
     */
    public static long checkCalendar(long seed, int rounds) {
        var state = seed;
        for (var round = 0; round < Math.max(0, rounds); round++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * The checksum is computed only after the four puts, so hashBundleLabel receives a bundle
     * already holding those resource ids; without a Context the stored checksum is the fixed
     * starting constant.
     */
    public static Bundle archiveReceipt(Context context) {
        var bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg7c1m);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690905);
        var checksum = -735389893;
        if (context != null) {
            var label = context.getString(2131690905);
            checksum = 0xd42ad73b ^ TimingLogger.hashBundleLabel(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    /**
     * Same copy-and-XOR pattern as checkBilling with mask 0x63.
     */
    public static byte[] combinePlaylist(byte[] data) {
        if (data == null) return new byte[]{};
        var result = Arrays.copyOf(data, data.length);
        for (var index = 0; index < result.length; index++) result[index] ^= 0x63;
        return result;
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 45, so "" gives 45 and "ab" gives
     * (45*31+97)*31+98 = 46350; null gives 0 and long text wraps on overflow.
     */
    public static int joinChannel(String text) {
        if (text == null) return 0;
        var hash = 45;
        for (var index = 0; index < text.length(); index++) hash = hash * 31 + text.charAt(index);
        return hash;
    }

    public static Map<String, Integer> prepareVoucher(String salt, int i) {
        var entries = new LinkedHashMap<String, Integer>();
        var index = 0;
        // TimingLogger.putVoucherEntry returns the next index, so the loop ends only when that
        // value reaches i; zero or negative i leaves the map empty.
        while (index < Math.max(0, i)) {
            index = TimingLogger.putVoucherEntry(index, 3, entries, TimingLogger.buildVoucherKey(salt, new StringBuilder(), index), index, 1);
        }
        return entries;
    }

    /**
     * Null or empty input returns 0; otherwise the mean is found in a first pass, TimingLogger
     * accumulates from each value and the mean, and the total is divided by the count before the
     * square root.
     */
    public static double saveVideo(double[] values) {
        if (values == null || values.length == 0) return 0.0D;
        var sum = 0.0d;
        for (var value : values) sum += value;
        var mean = sum / values.length;
        var deviation = 0.0d;
        for (var value : values) deviation = TimingLogger.addSquaredDeviation(value, mean, deviation);
        return Math.sqrt(deviation / values.length);
    }

    public static Set<String> restoreQueue(String source) {
        var tokens = new LinkedHashSet<String>();
        if (source == null) return tokens;
        // String.split treats the decoded separator as a regex; empty tokens are dropped,
        // Locale.US keeps lowercasing independent of the device locale, and the LinkedHashSet
        // keeps the first occurrence in order.
        for (var token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) tokens.add(token.toLowerCase(Locale.US));
        }
        return tokens;
    }

    /**
     * Skips null items, trims the rest and appends the decoded suffix after every kept item,
     * including the last; null list gives "".
     */
    public static String encodeTracking(List<String> list) {
        if (list == null) return "";
        var builder = new StringBuilder();
        for (var item : list) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Same splitting, filtering and lowercasing as restoreQueue.
     */
    public static Set<String> compareNavigation(String feature) {
        var tokens = new LinkedHashSet<String>();
        if (feature == null) return tokens;
        for (var token : feature.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) tokens.add(token.toLowerCase(Locale.US));
        }
        return tokens;
    }

    /**
     * Reads the package, type and entry names of one resource id and joins them through
     * TimingLogger; an id missing from the resources makes these lookups throw
     * Resources.NotFoundException.
     */
    public static String readVideo(Context context) {
        if (context == null) return "";
        var resources = context.getResources();
        var packageName = resources.getResourcePackageName(2131429189);
        var typeName = resources.getResourceTypeName(2131429189);
        var entryName = resources.getResourceEntryName(2131429189);
        var builder = TimingLogger.newPathBuilder(packageName);
        TimingLogger.appendPathSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishPath(new byte[]{}, new byte[]{}, builder, entryName);
    }

    // XORs each char with 0x12; walks backwards and reverses, so the order is kept
    public static String loadAuth(String text) {
        if (text == null) return "";
        var builder = new StringBuilder(text.length());
        for (var index = text.length() - 1; index >= 0; index--) builder.append((char) (text.charAt(index) ^ 0x12));
        // XOR with the same mask cancels, so applying loadAuth twice returns the original text.
        return builder.reverse().toString();
    }

    // XORs each char with 1; walks backwards and reverses, so the order is kept
    public static String mapNetwork(String in) {
        if (in == null) return "";
        var builder = new StringBuilder(in.length());
        for (var index = in.length() - 1; index >= 0; index--) builder.append((char) (in.charAt(index) ^ 1));
        return builder.reverse().toString();
    }

    /**
     * The low two bits of the state choose each round's step; value 4 with one round takes case 0
     * and gives (4 << 1) ^ 0x98 = 144, and zero or negative rounds return value unchanged.
     */
    public static int measureContent(int value, int rounds) {
        var state = value;
        for (var round = 0; round < Math.max(0, rounds); round++) {
            switch (state & 0x3) {
                case 2 -> state = Integer.rotateLeft(state, 3);
                case 1 -> state = ((state >>> 1) + round);
                case 0 -> state = (state << 1) ^ 0x98;
                default -> state ^= (round * 0x98);
            }
        }
        return state;
    }

    /**
     * Appends in a fixed order: the type name of the first resource, then the names of two
     * resources via TimingLogger, then a string resource, which also builds the result.
     */
    public static String parseBilling(Context android) {
        if (android == null) return "";
        var resources = android.getResources();
        var builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623948));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623948);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131167039);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, android, 2131690079);
    }

    public static int restoreMetadata(Context context) {
        var hash = 199;
        if (context == null) return hash;
        var resources = context.getResources();
        // try-with-resources closes the stream even when reading fails.
        try (var stream = resources.openRawResource(R.raw.oq)) {
            var buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                // Only the first read bytes are hashed, so a short final chunk does not reuse
                // stale buffer contents.
                for (var index = 0; index < read; index++) {
                    hash = (buffer[index] & 0xFF) ^ (hash * 33);
                }
            }
        } catch (IOException iOException) {
            // A failed read keeps the partial hash and XORs in a constant before the final mixing.
            hash ^= 0x7f0e000b;
        }
        var transformed1 = Integer.rotateLeft(hash, 3) ^ 0x7f01004c;
        var transformed2 = Integer.rotateLeft(transformed1, 5) ^ 0x7f0707b4;
        return Integer.rotateLeft(transformed2, 7) ^ 0x7f0f0649;
    }

    public static boolean translateFulfillment(long value) {
        // Java's % keeps the dividend's sign, so negative values give 0, -1 or -2 and only 0 is
        // true; value 0 gives 51580 % 3 = 1, so false.
        return (value ^ 0xc97c) % 3 == 0;
    }

    @Override public void onCreate(Bundle bundle) {
        // The superclass call must come before setContentView and the window access.
        super.onCreate(bundle);
        setContentView(2131429189);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getWindow().getDecorView().setTag(2131623950);
        this.getWindow().getDecorView().setTag(2130772042);
        // The returned string is discarded; the call only performs the resource lookups.
        readVideo(this);
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The superclass handles the intent first, then the push helper receives it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    private static final int[] SEED_VALUES = {0x3b, 0x59, 0x51};
}
