/*
 * Activity that loads a layout, tags its window's decor view and forwards new intents to the push
 * auto-track helper. Most of the file is independent static helpers that share no state and need
 * no call order: numeric hashes mixed from resource contents, resource names and strings, xorshift
 * and bit-switch scramblers, a standard deviation, XOR byte and character transforms, and token
 * and joined-string builders. Only filterInventory is called by the activity itself, from
 * onCreate.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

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

public class MediaPreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {81, 99, 163};

    /**
     * Returns the population standard deviation: the mean comes from one pass, then
     * TimingLogger.accumulateSquare folds each value against that mean into a running total, which
     * is divided by the count (not count minus one) and square-rooted; null or empty input gives
     * 0.0.
     */
    public static double bindShortcut(double[] data) {
        if (data == null || data.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : data) {
            sum += value;
        }
        double mean = sum / data.length;
        double variance = 0.0D;
        for (double value : data) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / data.length);
    }

    /**
     * Hashes the bytes of raw resource 2131623951, starting from 478, then mixes the result
     * through three rotate-and-XOR rounds; a null context returns 478 unmixed.
     */
    public static int catalogPlayer(Context context) {
        int seed = 478;
        if (context == null) {
            return seed;
        }
        Resources resources = context.getResources();
        int hash = seed;
        try {
            InputStream input = resources.openRawResource(2131623951);
            try {
                byte[] buffer = new byte[256];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        // With Java precedence this is (hash * 33) ^ (byte & 0xFF), so a byte of
                        // -1 adds 255; from 478, one 0xFF byte gives 15774 ^ 255 = 15713.
                        hash = hash * 33 ^ buffer[i] & 0xFF;
                    }
                }
            }
            catch (Throwable throwable) {
                // The stream is closed here before the failure is rethrown, with any close failure
                // attached as suppressed; an IOException then reaches the outer handler.
                if (input != null) {
                    try {
                        input.close();
                    }
                    catch (Throwable inner) {
                        throwable.addSuppressed(inner);
                    }
                }
                throw throwable;
            }
            input.close();
        }
        catch (IOException exception) {
            // A failed open or read keeps whatever hash was built from bytes already read and only
            // flips it with this constant.
            hash ^= 0x7f0e000f;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f010046;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f0706eb;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f0596;
        return hash;
    }

    /**
     * Builds a Bundle of four fixed integers under decoded keys, then a fifth entry holding a hash
     * of that bundle and a string resource.
     */
    public static Bundle checkDocument(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167732);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        // Used when there is no context to read the string from, so the fifth entry is never
        // missing.
        int hashValue = -737651616;
        if (context != null) {
            String text = context.getString(2131690931);
            hashValue = 0xd4085460 ^ TimingLogger.bundleHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hashValue);
        return bundle;
    }

    /**
     * Mixes the hash and length of string resource 2131690079 with the length of resource
     * 2131166883's entry name.
     */
    public static int collectImage(Context context) {
        int hash;
        if (context != null) {
            String value = context.getString(2131690079);
            hash = value.hashCode() ^ (value.length() + 1425526305);
        } else {
            hash = -508204609;
        }
        if (context != null) {
            Resources resources = context.getResources();
            String value = resources.getResourceEntryName(2131166883);
            hash = Integer.rotateLeft(hash, 5) ^ value.length();
        }
        // For a null context both resource steps are skipped, so the result is just -508204609
        // rotated left by 3.
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Both sizes are clamped to 0..32; the outer array is sized by the clamped columns and the
     * inner arrays by the clamped rows.
     */
    public static int[][] compareAuth(int rows, int columns) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeColumns = Math.max(0, Math.min(32, columns));
        int[][] table = new int[safeColumns][safeRows];
        for (int row = 0; row < safeColumns; row++) {
            for (int col = 0; col < safeRows; col++) {
                // Evaluates as (row * 91) ^ (col + 91); for row 1, col 0 this is 91 ^ 91 = 0.
                table[row][col] = row * 91 ^ col + 91;
            }
        }
        return table;
    }

    /**
     * Joins trimmed non-null items, each followed by a decoded separator, so the separator also
     * ends the result; null entries are skipped and a null list gives "".
     */
    public static String composeProfile(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Map<String, Integer> deduplicateArchive(String text, int repeat) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        int i = 0;
        // The loop ends only once the index returned by countAndAdvance reaches repeat; a repeat
        // of zero or less returns an empty map.
        while (i < Math.max(0, repeat)) {
            // records the key built for this index and returns the next index
            i = TimingLogger.countAndAdvance(i, 13, counts,
                    TimingLogger.buildKey(text, new StringBuilder(), i), i, 1);
        }
        return counts;
    }

    /**
     * Runs xorshift rounds with shifts 13, 7 and 17; seed 1 with one loop gives 1082269761, a zero
     * seed stays zero, and loops of zero or less return the seed unchanged.
     */
    public static long deduplicateCalendar(long seed, int loops) {
        long value = seed;
        int rounds = Math.max(0, loops);
        for (int i = 0; i < rounds; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * The low two bits of the current value pick that round's step; seed 0 with two loops goes 0
     * to (0 << 1) ^ 0xae = 174, then 174 has low bits 2 and is rotated left by 3 to 1392.
     */
    public static int enqueueShare(int seed, int loops) {
        int value = seed;
        int rounds = Math.max(0, loops);
        for (int i = 0; i < rounds; i++) {
            switch (value & 0b11) {
                case 0x0:
                    value = (value << 1) ^ 0xae;
                    break;
                case 0x1:
                    value = i + (value >>> 1);
                    break;
                case 0x2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 174;
            }
        }
        return value;
    }

    /**
     * Splits on a decoded regular expression, drops empty pieces and returns lower-cased tokens in
     * first-seen order with duplicates removed; null gives an empty set.
     */
    public static Set<String> estimateFeedback(String source) {
        Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        String[] parts = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps the lower-casing the same whatever the device locale is.
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Polynomial string hash with multiplier 31 but starting at 30 instead of 0; "a" gives 30 * 31
     * + 97 = 1027, and null gives 0.
     */
    public static int evaluateSecurity(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 30;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * Joins the package, type and entry names of resource 2131428491 through the TimingLogger
     * helpers; a null context gives "".
     */
    public static String filterInventory(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428491);
        String typeName = resources.getResourceTypeName(2131428491);
        String entryName = resources.getResourceEntryName(2131428491);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * XORs each character with 1; characters are appended back to front and the builder is then
     * reversed, so the original order is kept, e.g. "ab" becomes "`c".
     */
    public static String measureAccount(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            builder.append((char) (source.charAt(i) ^ 1));
        }
        return builder.reverse().toString();
    }

    /**
     * Returns four values stepping by 2 from base; base 10 gives {10, 12, 14, 16}.
     */
    public static int[] refreshIdentity(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = i * 2 + base;
        }
        return values;
    }

    /**
     * XORs a copy of the input with 0x67, leaving the caller's array untouched; applying it twice
     * restores the input, and null gives an empty array.
     */
    public static byte[] validateBookmark(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x67);
        }
        return output;
    }

    /**
     * Java's remainder keeps the dividend's sign, so negative multiples of 7 also match; an input
     * of 0xe217 XORs to 0 and returns true.
     */
    public static boolean weaveDatabase(long value) {
        return (value ^ 0xe217L) % 7L == 0L;
    }

    /**
     * The layout id is the same resource whose names filterInventory joins.
     */
    @Override
    public void onCreate(Bundle cachedState) {
        super.onCreate(cachedState);
        setContentView(2131428491);
        View decor = getWindow().getDecorView();
        decor.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        // setTag replaces the previous tag, so only this second value stays on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        // The joined name is computed and discarded.
        filterInventory(this);
    }

    /**
     * Passes the new intent to the push auto-track helper after the framework has handled it.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        PushAutoTrackHelper.onNewIntent(this, newIntent);
    }
}
