/*
 * An Android activity that, on creation, sets its layout and puts a description and tags on its
 * window's decor view, and that passes each new intent to PushAutoTrackHelper. It also carries
 * static utilities that share no state: they build strings from resource names, fill ordered maps
 * through TimingLogger helpers, mix numbers with shift, rotate and XOR rounds, XOR byte arrays
 * with fixed masks, and compute a deviation, hashes and a matrix. onCreate calls compressToken and
 * ignores what it returns.
 */
package com.talvanix.chopaaccessib.formatter.profile;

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

public class NavigationDetailActivity extends Activity {
    private static final int[] WEIGHTS = { 93, 50, 36 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428065);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // View.setTag(Object) holds a single tag, so the next call replaces this one and only the
        // later Integer stays on the view.
        getWindow().getDecorView().setTag(2131623949);
        getWindow().getDecorView().setTag(2130772043);
        compressToken(this);
    }

    /**
     * Returns "" for a null context; otherwise joins the package, type and entry names of the
     * layout resource through TimingLogger, which may insert decoded separators.
     */
    public static String compressToken(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428065);
        String typeName = resources.getResourceTypeName(2131428065);
        String entryName = resources.getResourceEntryName(2131428065);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[] {}, new byte[] {}, builder, typeName);
        return TimingLogger.appendAndFinish(new byte[] {}, new byte[] {}, builder, entryName);
    }

    /**
     * True only when the low three bits of seed are 100, because 1260 ends in those bits; seed 4
     * gives 1256, a multiple of 8, so true.
     */
    public static boolean composeProduct(long seed) {
        return (seed ^ 1260L) % 8 == 0;
    }

    /**
     * A negative count yields an empty map. Termination rests wholly on the index accumulateEntry
     * returns, and a key built twice keeps its first insertion position.
     */
    public static Map<String, Integer> composeDatabase(String input, int iterations) {
        LinkedHashMap<String, Integer> entries = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.accumulateEntry(i, 14, entries,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return entries;
    }

    /**
     * Xorshift rounds 13, 7, 17; zero rounds return value unchanged, and a zero value stays zero
     * for any count.
     */
    public static long catalogCollection(long value, int rounds) {
        long state = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Uses the whole value, and Java's remainder keeps the sign of the dividend; seed 97643 gives
     * 0, so true, while 97642 gives 1, so false.
     */
    public static boolean decompressLibrary(long seed) {
        return (seed ^ 97643L) % 6 == 0;
    }

    /**
     * Same scheme as composeDatabase with 18 in place of 14.
     */
    public static Map<String, Integer> catalogTelemetry(String input, int iterations) {
        LinkedHashMap<String, Integer> frequencies = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.accumulateEntry(i, 18, frequencies,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return frequencies;
    }

    /**
     * Population standard deviation: the accumulated squared differences are divided by n, not
     * n-1, before the square root; null or empty input gives 0.
     */
    public static double filterCoupon(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0d;
        }
        double sum = 0d;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double variance = 0d;
        for (double sample : samples) {
            variance = TimingLogger.accumulateSquaredDiff(sample, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    /**
     * Both sizes are clamped to 0..32 and rows come first; cell [1][2] is 17 ^ 19 = 2, cell [0][0]
     * is 17.
     */
    public static int[][] decompressCheckout(int cols, int rows) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                matrix[i][j] = (i * 17) ^ (j + 17);
            }
        }
        return matrix;
    }

    /**
     * Starts with a resource's type name, then lets TimingLogger append two resource names and one
     * context string to the same builder.
     */
    public static String loadTelemetry(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623954));
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, resources,
                2131623954);
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, resources,
                2131166980);
        return TimingLogger.appendContextString(new byte[] {}, new byte[] {}, builder, context, R.string.bngc);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Without a context the stored hash is the bare constant; with one it is the constant XOR a
     * hash of the bundle and a string resource. Keys that decode alike overwrite earlier puts.
     */
    public static Bundle groupInventory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167606);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690370);
        int hash = 0xD43C2E4D;
        if (context != null) {
            String label = context.getString(2131690370);
            hash = 0xD43C2E4D ^ TimingLogger.combineHash(new byte[] {}, new byte[] {}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), hash);
        return bundle;
    }

    /**
     * Works on a copy, so input is untouched; XOR with 103 twice restores the bytes, and null
     * gives an empty array.
     */
    public static byte[] resolveReceipt(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ 103);
        }
        return output;
    }

    /**
     * Offset 5 gives {5, 16, 27, 38}; large offsets wrap on int overflow.
     */
    public static int[] processContact(int offset) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = i * 11 + offset;
        }
        return values;
    }

    /**
     * Locale.US keeps lowercasing independent of the device locale; items differing only in case
     * collapse into one, which keeps its first position.
     */
    public static Set<String> verifyWorkspace(String csv) {
        Set<String> values = new LinkedHashSet<>();
        if (csv == null) {
            return values;
        }
        // String.split treats the decoded separator as a regex and drops trailing empty strings.
        for (String item : csv.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!item.isEmpty()) {
                values.add(item.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Every kept line, the last included, is followed by the decoded separator; null lines are
     * skipped.
     */
    public static String verifyInvoice(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                builder.append(line.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    /**
     * Null gives 0 but an empty string gives 19; "a" gives 19*31 + 97 = 686, and long input wraps
     * on overflow.
     */
    public static int resolveFulfillment(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 19;
        for (int index = 0; index < input.length(); index++) {
            hash = (hash * 31) + input.charAt(index);
        }
        return hash;
    }

    /**
     * Walking backwards and then reversing restores the original order, so the result is each char
     * XOR 29 in place: "a" becomes "|".
     */
    public static String selectAddress(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 29));
        }
        return builder.reverse().toString();
    }

    /**
     * The low two bits pick each round's step; seed 0 with two rounds goes 0 to 128 to 384.
     */
    public static int selectDashboard(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (state & 3) {
                case 0:
                    state = ((state << 1) ^ 128);
                    break;
                case 1:
                    state = ((state >>> 1) + i);
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = (state ^ (i * 128));
                    break;
            }
        }
        return state;
    }

    /**
     * Same copy-and-XOR pattern as resolveReceipt, using mask 81.
     */
    public static byte[] enqueueSession(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 81);
        }
        return copy;
    }

    /**
     * A null context skips both resource steps and returns the start constant rotated left by 3.
     */
    public static int applyResponse(Context context) {
        int state = -508269992;
        if (context != null) {
            String value = context.getString(2131690307);
            state = (value.length() + 1423499432) ^ value.hashCode();
        }
        if (context != null) {
            Resources resources = context.getResources();
            String value = resources.getResourceEntryName(2131167293);
            state = Integer.rotateLeft(state, 5) ^ value.length();
        }
        return Integer.rotateLeft(state, 3);
    }

    /**
     * A null context returns 233 at once, skipping the final rotations.
     */
    public static int aggregateUpload(Context context) {
        int seed = 233;
        if (context == null) {
            return seed;
        }
        Resources resources = context.getResources();
        // hash the bytes of a raw resource
        try (InputStream stream = resources
                .openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                for (int index = 0; index < count; index++) {
                    // Masking with 255 hashes each byte as unsigned 0..255 rather than a negative
                    // int.
                    seed = (seed * 33) ^ (buffer[index] & 255);
                }
            }
        } catch (IOException ignored) {
            // A read failure folds in a constant and still runs the final rotations below.
            seed ^= 0x7f0e0010;
        }
        seed = Integer.rotateLeft(seed, 3) ^ 0x7f010049;
        seed = Integer.rotateLeft(seed, 5) ^ 0x7f0709b6;
        seed = Integer.rotateLeft(seed, 7) ^ 0x7f0f0295;
        return seed;
    }
}
