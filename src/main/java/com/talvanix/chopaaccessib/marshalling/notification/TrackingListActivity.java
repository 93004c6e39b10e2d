/*
 * An activity that, when created, shows a fixed layout, sets a content description and tags on its
 * window's decor view, and builds a string from that layout's resource names. New intents are
 * passed on to the push tracking helper. Alongside it sit stand-alone static helpers that share no
 * state and can be called in any order: byte and character XOR transforms, integer and stream
 * hashes, bounded matrices, an xorshift mixer, delimiter tokenizers and a spread statistic over
 * samples. Most take null or non-positive input and return an empty or neutral value instead of
 * throwing.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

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

import unnamed.InlineHelpers;
import unnamed.StringDecoder;

public class TrackingListActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {0x44, 0x43, 0xEB};

    /**
     * Fills a bundle with four fixed integers, then adds one more derived from the context. A null
     * context leaves that last value at its preset constant, so the bundle always holds five puts.
     */
    public static Bundle applyInventory(Context context){
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166317);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690448);
        int mixed = -739347243;
        if (context != null) {
            mixed = 0xd3ee74d5 ^ InlineHelpers.mixBundle(new byte[]{}, new byte[]{}, bundle, context.getString(2131690448));
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mixed);
        return bundle;
    }

    /**
     * A null input gives an empty array rather than null. The XOR runs on a copy, so the caller's
     * array is left as it was. Running the method twice with the same key gives back the original
     * bytes.
     */
    public static byte[] decryptAttachment(byte[] raw) {
        if (raw == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(raw, raw.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x65);
        }
        return out;
    }

    /**
     * Works like a polynomial string hash with base 31 but starts from 0x42. For example, "a"
     * gives 31*66+97 = 2143. Overflow wraps silently, and null returns 0.
     */
    public static int downloadAutomation(String source) {
        if (source == null) {
            return 0;
        }
        int result = 0x42;
        for (int i = 0; i < source.length(); i++) {
            result = 31 * result + source.charAt(i);
        }
        return result;
    }

    /**
     * Both sizes are clamped to 0..32, so negative sizes give empty arrays and large ones are
     * capped. For example, row 1 and column 2 give (1*38) ^ (2+38) = 38 ^ 40 = 14.
     */
    public static int[][] encryptMetadata(int rawWidth, int rawHeight) {
        int width = Math.max(0, Math.min(32, rawWidth));
        int height = Math.max(0, Math.min(32, rawHeight));
        int[][] matrix = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                matrix[row][col] = (row * 0x26) ^ (col + 0x26);
            }
        }
        return matrix;
    }

    /**
     * With a null context, only the constant is rotated left by 3. Otherwise the app-name hash is
     * mixed, rotated by 5, XORed with the length of a resource entry name, and then rotated by 3.
     */
    public static int encryptNotification(Context context) {
        int accumulator;
        if (context != null) {
            String appName = context.getString(2131690774);
            accumulator = appName.hashCode() ^ (appName.length() + 1424961237);
        } else {
            accumulator = -508222837;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166014);
            accumulator = Integer.rotateLeft(accumulator, 5);
            accumulator ^= entryName.length();
        }
        return Integer.rotateLeft(accumulator, 3);
    }

    /**
     * Builds four evenly spaced values. For example, seed 10 gives [10, 15, 20, 25].
     */
    public static int[] evaluateProfile(int seed) {
        int[] profile = new int[4];
        for (int i = 0; i < profile.length; i++) {
            profile[i] = seed + i * 5;
        }
        return profile;
    }

    /**
     * The loop walks the string backwards, and reverse() restores the order, so the result is the
     * input with each character XORed by 0x14 in its original position. Null returns an empty
     * string.
     */
    public static String evaluateWeb(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            builder.append((char) (source.charAt(i) ^ 0x14));
        }
        return builder.reverse().toString();
    }

    /**
     * Uses the same clamping as the other matrix builder, with constant 11. For example, row 1 and
     * column 0 give 11 ^ 11 = 0.
     */
    public static int[][] formatEditor(int rawWidth, int rawHeight) {
        int width = Math.max(0, Math.min(32, rawWidth));
        int height = Math.max(0, Math.min(32, rawHeight));
        int[][] matrix = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                matrix[row][col] = (row * 0x0B) ^ (col + 0x0B);
            }
        }
        return matrix;
    }

    /**
     * Each round is a 13/7/17 xorshift step. A seed of 0 stays 0 for any number of rounds, and
     * negative rounds return the seed unchanged.
     */
    public static long mapCalendar(long seed, int rounds) {
        long value = seed;
        int iterations = Math.max(0, rounds);
        for (int i = 0; i < iterations; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Starts with the type name of one resource and then lets the helpers append further resource
     * data. A null context returns an empty string before any lookup.
     */
    public static String partitionDocument(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623952));
        InlineHelpers.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623952);
        InlineHelpers.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131167417);
        return InlineHelpers.appendContextResource(new byte[]{}, new byte[]{}, builder, context, 2131691120);
    }

    /**
     * Null list entries are skipped. Every kept item is trimmed and followed by the separator, so
     * a non-empty result also ends with one.
     */
    public static String prepareBookmark(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item == null) {
                continue;
            }
            builder.append(item.trim())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Gives the same net result as the other reversing transform, but with key 0x01. Each
     * character keeps its position.
     */
    public static String readDevice(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x01));
        }
        return builder.reverse().toString();
    }

    /**
     * The low two bits of the accumulator pick each step. For example, start 0 gives 0 then
     * (0<<1)^20 = 20; with two steps, 20&3 is 0 again, so it becomes 40^20 = 60.
     */
    public static int resolveCollection(int start, int steps) {
        int acc = start;
        int iterations = Math.max(0, steps);
        for (int i = 0; i < iterations; i++) {
            switch (acc & 0x03) {
                case 0:
                    acc = (acc << 1) ^ 0x14;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= (i * 20);
                    break;
            }
        }
        return acc;
    }

    /**
     * A null context returns 0xAC without the final mixing rounds. Otherwise the raw resource is
     * read in 256-byte chunks and hashed byte by byte as b ^ hash*33. The stream is closed by
     * try-with-resources.
     */
    public static int resolveFulfillment(Context context) {
        int hash = 0xAC;
        if (context == null) {
            return hash;
        }
        Resources resources = context.getResources();
        try (InputStream inputStream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < len; i++) {
                    hash = (buffer[i] & 0xFF) ^ (hash * 33);
                }
            }
        } catch (IOException e) {
            hash ^= 0x7F0E0009;
        }
        // These three rotate-and-XOR rounds run both after a full read and after an IOException.
        hash = Integer.rotateLeft(hash, 3) ^ 0x7F010045;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7F0709F3;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7F0F0382;
        return hash;
    }

    /**
     * For example, passing 0x103D2 itself masks to 0 and returns true. A negative masked value can
     * give a negative remainder, but it still passes only when the remainder is exactly 0.
     */
    public static boolean routeReader(long value) {
        long masked = value ^ 0x103D2L;
        return masked % 9 == 0;
    }

    /**
     * A seed of zero or less yields an empty map. LinkedHashMap keeps keys in insertion order.
     */
    public static Map<String, Integer> serializeReceipt(String text, int seed) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int limit = Math.max(0, seed);
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < limit; i = InlineHelpers.putAndAdvance(i, 7, result, InlineHelpers.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * String.split treats the delimiter as a regular expression. Empty tokens are dropped,
     * duplicates collapse to the first one seen, and Locale.US keeps lowercasing the same on every
     * device locale.
     */
    public static Set<String> storePreference(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (String token : text.split(delimiter)) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static Set<String> storeVideo(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        for (String token : text.split(delimiter)) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout id is the same one whose names appendInvoice resolves below.
        setContentView(2131427899);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        appendInvoice(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass so the tracking helper sees the intent once the activity has
        // handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Looks up the package, type and entry names of the layout id and joins them through the
     * builder helpers. A null context returns an empty string.
     */
    public static String appendInvoice(Context context){
        if (context==null){
            return "";
        }
        final Resources resources = context.getResources();
        String pkg;
        String type;
        String name;
        {
            {
                int id = 2131427899;
                pkg = resources.getResourcePackageName(id);
                type = resources.getResourceTypeName(id);
                name = resources.getResourceEntryName(id);
            }
        }
        StringBuilder builder = InlineHelpers.startBuilder(pkg);
        InlineHelpers.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return InlineHelpers.appendLast(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Returns the square root of the accumulated values divided by the sample count, not by the
     * count minus one. Null or empty input returns 0.0 before the mean is computed, which avoids
     * dividing by zero.
     */
    public static double appendLocation(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double accum = 0.0;
        for (double sample : samples) {
            accum = InlineHelpers.accumulateSquare(sample, mean, accum);
        }
        return Math.sqrt(accum / samples.length);
    }
}
