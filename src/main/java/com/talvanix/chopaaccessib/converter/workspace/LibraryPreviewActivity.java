/*
 * Pairs a screen with a set of static helpers that take plain values or a Context and return small
 * derived results: byte arrays XORed with a fixed key, xorshift and polynomial hashes, integer
 * grids and sequences, a standard deviation, and strings built from resource names. The helpers
 * share no mutable state and can be called in any order. onCreate sets the content view, tags the
 * decor view and then calls partitionCache on this activity, discarding its result. Several
 * helpers delegate key building, hashing or string assembly to TimingLogger.
 */
package com.talvanix.chopaaccessib.converter.workspace;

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

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class LibraryPreviewActivity extends Activity {

    private static final int[] DEFAULT_VALUES = { 85, 112, 48 };

    /**
     * Both sizes are clamped to 0..32, so negative sizes give an empty array; the array is indexed
     * [y][x], and row 1, column 0 holds (0+60) ^ (1*60) = 0.
     */
    public static int[][] aggregateApp(int width, int height) {
        final int w = Math.max(0, Math.min(32, width));
        final int h = Math.max(0, Math.min(32, height));
        final int[][] result = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                result[y][x] = (x + 60) ^ (y * 60);
            }
        }
        return result;
    }

    /**
     * A null list gives ""; null items are skipped, and every kept item is trimmed and followed by
     * the decoded string, so it also follows the last item.
     */
    public static String calculateStatus(List<String> items) {
        if (items == null) return "";
        final StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
		return builder.toString();
    }

    /**
     * 56626 is even, so this matches the parity of value itself; an odd negative value leaves
     * remainder -1 and gives false.
     */
    public static boolean checkDelivery(long value) {
        return (value ^ 56626L) % 2 == 0;
    }

    /**
     * Each round picks one of four transforms from the low two bits of the running value, for
     * example value 4 with one iteration takes stage 0 and gives (4 << 1) ^ 127 = 119.
     * Non-positive iterations return value unchanged.
     */
    public static int composeAttachment(int value, int iterations) {
        int result = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            final int stage = result & 3;
            if (stage == 0) {
                result = (result << 1) ^ 0x7F;
            } else if (stage == 1) {
                result = (result >>> 1) + i;
            } else if (stage == 2) {
                result = Integer.rotateLeft(result, 3);
            } else {
                result ^= i * 127;
            }
        }
        return result;
    }

    /**
     * The input is not modified; XOR with 113 is its own inverse, so calling this twice restores
     * the original bytes.
     */
    public static byte[] deduplicateDatabase(byte[] data) {
        if (data == null) return new byte[0];
        final byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) copy[i] = (byte) (copy[i] ^ 113);
        return copy;
    }

    /**
     * Four values stepping by 11, for example seed 1 gives 1, 12, 23, 34; large seeds wrap on int
     * overflow.
     */
    public static int[] estimateAuth(int seed) {
        final int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = seed + (i * 11);
        }
        return result;
    }

    /**
     * With a context the value starts from a string resource hash, then folds in the length of a
     * drawable entry name; without one it keeps a fixed start and skips that step. Both paths end
     * with a left rotation by 3.
     */
    public static int estimateVideo(Context context) {
        int result;
		if (context != null) {
            final String value = context.getString(R.string.hano);
            result = value.hashCode() ^ (value.length() + 1427106158);
        } else {
            result = -508153646;
        }
        if (context != null) {
            final String name = context.getResources().getResourceEntryName(R.drawable.gj1m);
            result = Integer.rotateLeft(result, 5) ^ name.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * Sorting the empty array changes nothing and copyOf pads with zeros, so every call returns
     * five zeros regardless of context.
     */
    public static int[] evaluateDelivery(Context context) {
        final int[] preview = {};
        Arrays.sort(preview);
        return Arrays.copyOf(preview, 5);
    }

    /**
     * Bundle.putInt replaces any earlier value under an equal key, so if decoded keys coincide,
     * later entries win. The mixing call receives the bundle before the hash is added; with a null
     * context the hash stays at its fixed start.
     */
    public static Bundle evaluateUpload(Context context) {
		final Bundle result = new Bundle();
		result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
		result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
		result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgscp7);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691347);
        int hash = -740777227;
        if (context != null) {
            final String text = context.getString(2131691347);
            hash = 0xD3D8A2F5 ^ TimingLogger.mixBundleHash(new byte[]{}, new byte[]{}, result, text);
        }
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return result;
	}

    // xorshift steps, one per round
    public static long extractImport(long value, int rounds) {
        long current = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The middle step uses the unsigned shift, so the sign bit is not smeared; an input of
            // zero stays zero for any number of rounds.
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    /**
     * The loop body is empty: each round the update expression stores an entry keyed by the index
     * and replaces i with the value TimingLogger returns, so termination depends on that return.
     * Non-positive rounds give an empty map.
     */
    public static Map<String, Integer> formatStorage(String input, int rounds) {
        final LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putEntryAndAdvance(i, 8, result,
                TimingLogger.buildIndexedKey(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * Null or empty input returns 0.0 before the division, so it never computes 0/0. The result is
     * the square root of the accumulated total divided by the count, not the count minus one.
     */
    public static double mapActivity(double[] values) {
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        final double mean = sum / values.length;
        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Runs the same shift sequence as extractImport, so both return equal results for equal
     * arguments.
     */
    public static long measureImport(long value, int rounds) {
        long current = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    /**
     * Empty pieces are dropped and the rest are lowercased with Locale.US, so results do not
     * depend on device locale. The set keeps first-seen order and drops repeats, and null input
     * gives an empty set.
     */
    public static Set<String> measureNavigation(String input) {
        final Set<String> result = new LinkedHashSet<>();
        if (input == null) return result;
        for (String item : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) result.add(item.toLowerCase(Locale.US));
        }
        return result;
    }

    /**
     * getResourceTypeName throws Resources.NotFoundException for an unknown id, so a null context
     * is the only case that returns "" early.
     */
    public static String mergeDatabase(Context context) {
        if (context == null) return "";
        final Resources resources = context.getResources();
		final StringBuilder builder = new StringBuilder();
		builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, builder, resources, 2131623951);
        TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, builder, resources, 2131166979);
        return TimingLogger.appendResourceAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690463);
    }

    /**
     * XORs each char with 3 while walking backwards, then reverses the builder, so the order ends
     * up as in the input; "ab" becomes "ba". Applying it twice restores the input.
     */
    public static String parseHistory(String input) {
        if (input == null) return "";
		final StringBuilder builder = new StringBuilder(input.length());
        for (int index = input.length() - 1; index >= 0; index--) builder.append((char) (input.charAt(index) ^ 3));
        return builder.reverse().toString();
    }

    /**
     * All three names come from the id that onCreate passes to setContentView and are joined
     * through TimingLogger in package, type, entry order.
     */
    public static String partitionCache(Context context) {
		if (context == null) return "";
        final Resources resources = context.getResources();
        final String packageName = resources.getResourcePackageName(2131428634);
        final String typeName = resources.getResourceTypeName(2131428634);
        final String entryName = resources.getResourceEntryName(2131428634);
        final StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Uses the String.hashCode recurrence but starts at 83, so "" gives 83 and "A" gives 83 * 31 +
     * 65 = 2638; null gives 0.
     */
    public static int refreshCheckout(String input) {
        if (input == null) return 0;
        int hash = 83;
        for (int index = 0; index < input.length(); index++) hash = (hash * 31) + input.charAt(index);
        return hash;
    }

    /**
     * Same steps as calculateStatus, giving the same string for the same list.
     */
    public static String replicateLibrary(List<String> items) {
        if (items == null) return "";
		final StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return builder.toString();
    }

    /**
     * The first remainder already lies in -5..5, so the second % 6 leaves it unchanged; value
     * 21613 gives 0 and so true.
     */
    public static boolean routeCoupon(long value) {
        value = (value ^ 21613L) % 6;
        return value % 6 == 0;
    }

    /**
     * XOR with 102 on a copy; calling it twice returns the original bytes.
     */
    public static byte[] saveImage(byte[] data) {
        if (data == null) return new byte[0];
        final byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) copy[i] = (byte) (copy[i] ^ 102);
        return copy;
    }

    /**
     * Four values stepping by 5, for example seed 0 gives 0, 5, 10, 15.
     */
    public static int[] storeCatalog(int seed) {
		final int[] result = new int[4];
		for (int i = 0; i < result.length; i++) {
			result[i] = seed + (i * 5);
		}
		return result;
    }

    // Hashes the raw resource contents, then mixes in fixed constants
    public static int uploadSearch(Context context) {
        int result = 470;
        if (context == null) return result;
        final Resources resources = context.getResources();
        // try-with-resources closes the stream on normal end and on failure; a missing resource
        // throws Resources.NotFoundException, which this catch does not handle.
        try (InputStream stream = resources.openRawResource(2131623946)) {
            final byte[] buffer = new byte[256];
            while (true) {
                final int read = stream.read(buffer);
                if (read == -1) break;
                for (int i = 0; i < read; i++) {
                    // Masking with 255 folds each signed byte in as 0..255 before the
                    // multiply-by-33 step.
                    result = (result * 33) ^ (buffer[i] & 255);
                }
            }
        } catch (IOException e) {
            // A read failure flips bits of the partial hash instead of ending the method, so the
            // fixed rotations and XORs below still run.
            result ^= 0x7F0E000A;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7F010049;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7F07046D;
        result = Integer.rotateLeft(result, 7);
        result = result ^ 0x7F0F00DA;
        return result;
    }

    /**
     * Null gives 0 and "" gives 82; otherwise the same recurrence as refreshCheckout with a start
     * value one lower.
     */
    public static int writeTelemetry(String input) {
        int hash = 0;
        if (input == null) return hash;
        hash = 82;
        for (int index = 0; index < input.length(); index++) hash = (hash * 31) + input.charAt(index);
        return hash;
    }

    /**
     * Same loop as formatStorage, passing 7 instead of 8 to TimingLogger.
     */
    public static Map<String, Integer> writeTracking(String input, int rounds) {
        final LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putEntryAndAdvance(i, 7, result,
                TimingLogger.buildIndexedKey(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428634);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        partitionCache(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
