/*
 * Provides an Activity plus a set of static helpers. Some helpers read resource names, strings and
 * raw resource bytes through a Context and fold them into strings, bundles or integer hashes.
 * Others transform plain inputs without any shared state: byte XOR, integer mixing, xorshift,
 * grids, token sets and a standard deviation. The static helpers never call one another, only
 * TimingLogger and StringDecoder, so they can run in any order. onCreate sets the layout, labels
 * the decor view and calls sortPayment, and onNewIntent forwards the intent to the analytics push
 * helper once the superclass has handled it.
 */
package com.talvanix.chopaaccessib.bridge;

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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CartActivity extends Activity {

    /**
     * Joins the package, type and entry names of one resource ID through TimingLogger and returns
     * "" for a null context; the getResource*Name calls throw Resources.NotFoundException if the
     * ID does not resolve.
     */
    public static String sortPayment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429447);
        String type = resources.getResourceTypeName(2131429447);
        String entry = resources.getResourceEntryName(2131429447);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[0], new byte[0], builder, type);
        return TimingLogger.appendAndBuild(new byte[0], new byte[0], builder, entry);
    }

    /**
     * Starts from the type name of the first ID, then lets TimingLogger add entries for two IDs
     * and a context string for a third; a null context yields "".
     */
    public static String copyDashboard(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResourceEntry(new byte[0], new byte[0], builder, resources, 2131623945);
        TimingLogger.appendResourceEntry(new byte[0], new byte[0], builder, resources, 2131165963);
        return TimingLogger.appendContextString(new byte[0], new byte[0], builder, context, 2131691161);
    }

    /**
     * The four IDs go into the bundle before the string is read, so mixBundle sees them; with a
     * null context the final entry falls back to -738157802 and mixBundle is skipped.
     */
    public static Bundle compareLink(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131166071);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131690905);
        String text = context != null ? context.getString(2131690905) : null;
        int entry = context != null
                ? 0xd4009b16 ^ TimingLogger.mixBundle(new byte[0], new byte[0], bundle, text)
                : -738157802;
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), entry);
        return bundle;
    }

    /**
     * Fills four ints stepping by 12 from seed, e.g. seed 5 gives {5, 17, 29, 41}; the addition
     * wraps on overflow.
     */
    public static int[] extractUser(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = seed + i * 12;
        }
        return result;
    }

    /**
     * Copies first so the caller's array is left untouched, then XORs each byte with 82; applying
     * it twice restores the input, and null gives an empty array.
     */
    public static byte[] appendReport(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 82);
        }
        return result;
    }

    /**
     * Same as extractUser with step 2, e.g. seed 10 gives {10, 12, 14, 16}.
     */
    public static int[] enqueueProfile(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = seed + i * 2;
        }
        return result;
    }

    public static Map<String, Integer> formatDelivery(String text, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, count); ) {
            // The loop ends only once the index returned by advanceMap reaches count; a count of
            // zero or less returns an empty map.
            i = TimingLogger.advanceMap(i, 17, values, TimingLogger.parseEntry(text, new StringBuilder(), i), i, 1);
        }
        return values;
    }

    public static int translateEditor(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current result pick each round's step, e.g. value 4 (bits
            // 00) becomes (4 << 1) ^ 188 = 8 ^ 188 = 180.
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 188;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= i * 188;
                    break;
            }
        }
        return result;
    }

    public static int[][] writeBookmark(int width, int height) {
        // Clamping both sizes to 0..32 keeps the grid at most 32x32 and never negative-sized; cell
        // (row 1, col 2) is 41 ^ 43 = 2.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                grid[row][col] = (row * 41) ^ (col + 41);
            }
        }
        return grid;
    }

    public static int validateInventory(Context context) {
        int inventory;
        if (context != null) {
            // getString throws if the ID is missing; without a context the seed is the fixed
            // -508185296 and the entry-name step is skipped.
            String text = context.getString(2131689691);
            inventory = text.hashCode() ^ (text.length() + 1426125008);
        } else {
            inventory = -508185296;
        }
        if (context != null) {
            int label = context.getResources().getResourceEntryName(2131166895).length();
            inventory = Integer.rotateLeft(inventory, 5) ^ label;
        }
        return Integer.rotateLeft(inventory, 3);
    }

    public static int[] verifyPermission(Context context) {
        // Sorting an empty array changes nothing, and Arrays.copyOf pads with zeros, so the result
        // is five zeros whatever the context.
        int[] permissions = new int[]{};
        Arrays.sort(permissions);
        return Arrays.copyOf(permissions, 5);
    }

    public static int enqueueUpload(Context context) {
        // Without a context, 393 is returned as is, before any of the final mixing.
        int queue = 393;
        if (context == null) {
            return queue;
        }
        Resources resources = context.getResources();
        // Hash the raw resource contents.
        try (InputStream stream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Each byte is folded in unsigned (& 255) by multiplying by 33 and XORing.
                    queue = (queue * 33) ^ (buffer[i] & 255);
                }
            }
        } catch (IOException ignored) {
            // A read failure XORs in the ID instead of propagating, so the value mixed from the
            // bytes read so far still reaches the final mixing.
            queue ^= 2131623949;
        }
        // Three rotate-then-XOR steps with fixed constants finish the mix on every path that has a
        // context.
        queue = Integer.rotateLeft(queue, 3);
        queue ^= 2130772040;
        queue = Integer.rotateLeft(queue, 5);
        queue ^= 2131167731;
        queue = Integer.rotateLeft(queue, 7);
        return queue ^ 2131690370;
    }

    public static String syncApp(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // The chars are walked backwards and the builder is then reversed, so the output keeps the
        // original order, e.g. "a" (0x61) becomes "n" (0x6E).
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 15));
        }
        return builder.reverse().toString();
    }

    public static boolean verifyContent(long value) {
        // Java's % keeps the sign of the dividend, so a negative multiple of 8 also passes; value
        // 80415 gives 0 and returns true.
        return ((value ^ 80415L) % 8L) == 0L;
    }

    public static byte[] routeRequest(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Same copy-then-XOR as appendReport, with key 41.
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 41);
        }
        return result;
    }

    // Xorshift rounds.
    public static long composeReceipt(long seed, int rounds) {
        long value = seed;
        // A zero seed stays zero for any round count, and zero or negative rounds return the seed
        // unchanged.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static String compressProduct(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Null parts are skipped; every kept part is trimmed and followed by the decoded
        // separator, the last one included.
        for (String part : parts) {
            if (part != null) {
                result.append(part.trim());
                result.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return result.toString();
    }

    public static Map<String, Integer> normalizeDevice(String text, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count); ) {
            // Same loop as formatDelivery, passing 8 instead of 17.
            i = TimingLogger.advanceMap(i, 8, values, TimingLogger.parseEntry(text, new StringBuilder(), i), i, 1);
        }
        return values;
    }

    // Population standard deviation.
    public static double scheduleQueue(double[] values) {
        // Null or empty input returns 0 rather than dividing by zero.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            // Deviations are accumulated around the mean from the first pass and divided by n at
            // the end.
            variance = TimingLogger.accumulateVariance(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static Set<String> allocateAutomation(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        // String.split treats the decoded text as a regex; Locale.US keeps lower-casing
        // independent of the device locale, and the set keeps first-seen order without duplicates.
        for (String token : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int allocateDownload(String value) {
        if (value == null) {
            return 0;
        }
        // Same 31-multiplier polynomial as String.hashCode but seeded with 52, e.g. "a" gives 52 *
        // 31 + 97 = 1709; a null value gives 0.
        int hash = 52;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static boolean partitionSubscription(long value) {
        // Like verifyContent with 67020 and modulus 10, and with the same sign behaviour of %.
        return ((value ^ 67020L) % 10L) == 0L;
    }

    public static long publishFile(long seed, int rounds) {
        long value = seed;
        // Same three xorshift steps as composeReceipt.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    private static final int[] STATE_TABLE = {47, 52, 94};

    public static Set<String> weaveShortcut(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        // Same tokenizing as allocateAutomation.
        for (String token : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * The second setTag replaces the first, so only the later Integer stays as the decor view's
     * tag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131429447);

        getWindow().getDecorView().setContentDescription(
                StringDecoder.decode(new byte[0], new byte[0]));

        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772040));

        sortPayment(this);
    }

    /**
     * The superclass handles the new intent first, then the analytics push helper records it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
