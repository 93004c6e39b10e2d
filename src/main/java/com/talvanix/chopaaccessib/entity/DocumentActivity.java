/*
 * Holds an Activity plus static helpers that each derive a value from their arguments or, when
 * given a Context, from its resources. They cover XOR transforms on strings and bytes,
 * divisibility checks, rolling and resource hashes, clamped grids, a Bundle of resource IDs,
 * xorshift and branching mixers, and a population standard deviation. No helper touches shared
 * state, so call order does not matter. onCreate sets the layout, describes and tags the decor
 * view, then calls prepareShare with the same resource ID. onNewIntent passes each new intent to
 * an analytics helper.
 */
package com.talvanix.chopaaccessib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DocumentActivity extends Activity {
    private static final int[] WEIGHTS = {23, 69, 126};

    public static String bindCoupon(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder cipher = new StringBuilder(input.length());
        for (int index = input.length() - 1; index >= 0; index--) {
            // The net effect is each char XOR 2 in original order: "a" becomes "c". Since only bit
            // 1 flips, applying it twice restores the text.
            cipher.append((char) (input.charAt(index) ^ 2));
        }
        return cipher.reverse().toString();
    }

    public static boolean calculateAuth(long token) {
        // True only when token ^ 0xf88e is a multiple of 9; 0xf88e itself gives 0 and so returns
        // true.
        return ((token ^ 0xf88eL) % 9L) == 0;
    }

    public static Map<String, Integer> copyTelemetry(String text, int count) {
        final LinkedHashMap<String, Integer> telemetry = new LinkedHashMap<>();
        // A count <= 0 returns an empty map. Termination relies on the helper returning a larger
        // index, here with a step argument of 16.
        int index = 0;
        // The helper records the key and returns the next index.
        while (index < Math.max(0, count)) {
            index = TimingLogger.countAndAdvance(index, 16, telemetry,
                    TimingLogger.buildKey(text, new StringBuilder(), index), index, 1);
        }
        return telemetry;
    }

    public static int[] deduplicateCamera(int base) {
        final int[] values = new int[4];
        for (int index = 0; index < 4; index += 1) {
            // Four values spaced by 10 from base: base 5 gives {5, 15, 25, 35}; int overflow wraps
            // near Integer.MAX_VALUE.
            values[index] = (index * 10) + base;
        }
        return values;
    }

    public static int[][] deliverFeed(int height, int width) {
        int height1 = Math.max(0, Math.min(32, height));
        int width1 = Math.max(0, Math.min(32, width));
        // The outer array length comes from the width argument and the inner length from height,
        // so deliverFeed(3, 2) gives 2 rows of 3. Cell [1][2] is 66 ^ 68 = 6.
        int[][] grid = new int[width1][height1];
        for (int i = 0; i < width1; i++) {
            for (int i1 = 0; i1 < height1; i1++) {
                grid[i][i1] = (i * 66) ^ (i1 + 66);
            }
        }
        return grid;
    }

    public static int estimateContact(final Context context) {
        int key;
        // A null context leaves a fixed key that gets only the last rotation. Otherwise the
        // label's hash is mixed with its length, then with an entry name's length.
        if (context != null) {
            String label = context.getString(2131689859);
            key = label.hashCode() ^ (label.length() + 1423055512);
        } else {
            key = -508284312;
        }
        if (context != null) {
            key = Integer.rotateLeft(key, 5) ^ context.getResources().getResourceEntryName(2131166214).length();
        }
        return Integer.rotateLeft(key, 3);
    }

    public static int foldCheckout(final Context context) {
        // A null context returns 421 untouched, without the three closing rotations.
        if (context == null) {
            return 421;
        }
        int checksum = 421;
        final InputStream stream =
                context.getResources().openRawResource(2131623953);
        // Hash the raw resource byte by byte (h * 33 ^ b).
        try (InputStream input = stream) {
            byte[] buffer = new byte[256];
            int size;
            while ((size = input.read(buffer)) != -1) {
                for (int index = 0; index < size; index++) {
                    // Because + binds tighter than ^, this is (checksum * 33) ^ byte, with int
                    // overflow wrapping. An IOException keeps the partial checksum and XORs it
                    // with a fixed mask.
                    checksum = (checksum << 5) + checksum ^ (buffer[index] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            checksum ^= 0x7f0e0011;
        }
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f01004c;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f0704f5;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7f0f07b1;
        return checksum;
    }

    public static int mapResponse(final String text) {
        if (text == null) {
            return 0;
        }
        // A polynomial hash like String.hashCode but seeded with 34: "" gives 34, and "A" gives 34
        // * 31 + 65 = 1119. Null gives 0, a value a real string can also produce.
        int value = 34;
        for (int offset = 0; offset < text.length(); offset++) {
            value = value * 31 + text.charAt(offset);
        }
        return value;
    }

    public static Bundle mergeIdentity(final Context context) {
        // Stores four resource IDs under keys from StringDecoder, then the hash under a fifth key,
        // in that order.
        final Bundle result = new Bundle();
        result.putInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                2131623952
        );
        result.putInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                2130772037
        );
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167107
        );
        result.putInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                2131689771
        );
        // Without a context, the stored hash is just this constant. With one, the label is passed
        // to the helper together with the Bundle itself before the final put.
        int hash = 0xD40F3626;
        if (context != null) {
            String label = context.getString(2131689771);
            hash = 0xD40F3626 ^ TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, result, label);
        }
        result.putInt(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                hash
        );
        return result;
    }

    public static Set<String> parseCamera(final String text) {
        final Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        // Splits on the decoded delimiter as a regex; empty names are dropped, the rest are
        // lowercased with Locale.US, and duplicates are kept once in first-seen order.
        final String[] names = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String name : names) {
            if (!name.isEmpty()) {
                result.add(name.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Joins the package, type and entry names of the layout onCreate uses through TimingLogger. A
     * null context gives an empty string, and an unknown ID throws Resources.NotFoundException.
     */
    public static String prepareShare(final Context context) {
        if (context == null) {
            return "";
        }

        final Resources resources = context.getResources();
        final String packageName = resources.getResourcePackageName(2131429093);
        final String typeName = resources.getResourceTypeName(2131429093);
        final String entryName = resources.getResourceEntryName(2131429093);
        final StringBuilder builder = TimingLogger.startBuilder(packageName);


        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static byte[] readPermission(final byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Copies first so the caller's bytes stay unchanged; applying XOR 0x6b twice gives back
        // the original.
        byte[] output = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ 0x6b);
        }
        return output;
    }

    public static int updateAttachment(int token, int rounds) {
        int value = token;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // Branches on the low two bits each round, and rounds <= 0 return the token as is.
            // Token 1 over one round: 1 >>> 1 plus index 0 gives 0.
            switch (value & 0x03) {
                case 0:
                    value = (value << 1) ^ 0x33;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 51;
                    break;
            }
        }
        return value;
    }

    public static double uploadAttachment(double[] values) {
        // Null or empty input returns 0 instead of dividing by zero. The mean of {2, 4} is 3, and
        // the squared sum is divided by n, not n - 1.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double accumulator = 0.0;
        for (double value : values) {
            accumulator = TimingLogger.addSquaredDeviation(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    // Xorshift steps, repeated the given number of rounds.
    public static long validateAccount(long seed, int rounds) {
        // Seed 1 after one round becomes 0x2001, then 0x2041, then 0x40822041; seed 0 never leaves
        // 0.
        long value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // super.onCreate must run first; the layout ID set here is the same one prepareShare looks
        // up names for.
        super.onCreate(bundle);
        setContentView(2131429093);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623950);
        getWindow().getDecorView().setTag(2130772041);
        prepareShare(this);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Forwards the delivered intent to the analytics helper after the framework's own
        // handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
