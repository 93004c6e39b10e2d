/*
 * A launchable activity plus a set of static helpers, each turning a context, number, string,
 * array or byte buffer into a derived value: a hash of a raw resource, XOR-masked copies of
 * strings or bytes, a xorshift state, a square-root spread of values or a small matrix. None of
 * the helpers reads or writes fields of the class. onCreate calls only downloadProfile and ignores
 * its result. The other helpers depend on their arguments plus resources read through the given
 * context.
 */
package com.talvanix.chopaaccessib.core.storage;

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

public class ReceiptsListActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{0x38, 0x8d, 0x63};

    /**
     * Starts from 0x128. A null context returns that seed at once, skipping the final mixing.
     * Otherwise each resource byte is folded into the hash before the rotations below.
     */
    public static int decryptBilling(Context context) {
        int resolved = 0x128;
        if (context == null) {
            return resolved;
        }

        // Hashes the raw resource bytes; a read failure folds a fixed value into the hash instead.
        Resources resources = context.getResources();
        // try-with-resources closes the stream even when read throws. The buffer only bounds each
        // chunk, and the read count limits the inner loop to the bytes actually filled.
        try (InputStream stream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Masking with 0xff treats each byte as 0..255, so a byte of -1 contributes
                    // 255 rather than a sign-extended -1.
                    int value = buffer[index] & 0xff;
                    // Multiplication binds tighter than XOR, so this is (resolved * 33) ^ value,
                    // and overflow wraps silently. Example: with resolved 296 and byte 1, 296 * 33
                    // = 9768, and 9768 ^ 1 = 9769.
                    resolved = resolved * 33 ^ value;
                }
            }
        } catch (IOException e) {
            // Bytes hashed before the failure stay in resolved; the XOR is applied on top of them.
            resolved ^= 0x7f0e0009;
        }

        // Three rotate-then-XOR rounds, with rotations of 3, 5 and 7, scramble the hash so every
        // bit of resolved affects the result.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(resolved, 3) ^ 0x7f010049, 5) ^ 0x7f07063e, 7)
                ^ 0x7f0f042f;
    }

    /**
     * Returns four values spaced 10 apart, starting at base; base 5 gives {5, 15, 25, 35}. Near
     * Integer.MAX_VALUE the sums wrap.
     */
    public static int[] dispatchSubscription(int base) {
        int[] results = new int[4];
        for (int index = 0; index < results.length; index++) {
            results[index] = base + index * 10;
        }
        return results;
    }

    /**
     * Reads the package, type and entry names of one resource id and joins them through
     * TimingLogger. A null context gives an empty string, and an id missing from the resources
     * makes the lookups throw Resources.NotFoundException.
     */
    public static String downloadProfile(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428907);
        String typeName = resources.getResourceTypeName(2131428907);
        String entryName = resources.getResourceEntryName(2131428907);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[0], new byte[0], builder, typeName.toString());
        return TimingLogger.appendAndFinish(new byte[0], new byte[0], builder, entryName.toString());
    }

    /**
     * The loop walks the string backwards and the final reverse restores the original order, so
     * the output is each character XORed with 3 in place. For example, 'a' (0x61) becomes 'b'
     * (0x62), and applying it twice restores the input.
     */
    public static String downloadTheme(String raw) {
        if (raw == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(raw.length());
        for (int index = raw.length() - 1; index >= 0; index--) {
            builder.append((char) (raw.charAt(index) ^ 0x03));
        }
        return builder.reverse().toString();
    }

    /**
     * The loop body is empty: all work happens in the update expression, where TimingLogger
     * receives the map, the index and a key built from source. Negative iterations clamp to zero
     * and give an empty map.
     */
    public static Map<String, Integer> formatAuth(String source, int iterations) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int loops = Math.max(0, iterations);
        for (int index = 0; index < loops; index = TimingLogger.putAndAdvance(index, 18, map,
                TimingLogger.buildKey(source, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    public static Bundle inspectAddress(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131167432);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131691089);

        // With a null context the label keeps this seed. Otherwise it is XORed with a hash of the
        // string resource, which TimingLogger computes while also receiving the bundle.
        int label = 0xd42b5f29;
        if (context != null) {
            String title = context.getString(2131691089);
            int hash = TimingLogger.hashIntoBundle(new byte[0], new byte[0], bundle, title);
            label ^= hash;
        }
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), label);
        return bundle;
    }

    /**
     * A null list gives an empty string. Null entries are skipped, and each other entry is trimmed
     * and followed by a decoded separator, so any non-empty result ends with that separator.
     */
    public static String inspectLibrary(List<String> entries) {
        if (entries == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                String trimmed = entry.trim();
                builder.append(trimmed);
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return builder.toString();
    }

    /**
     * 0x1199c is even, so the XOR leaves the low bit alone and this is true exactly for even
     * values. For a negative odd value the remainder is -1, which is still non-zero.
     */
    public static boolean mergeCache(long value) {
        return ((value ^ 0x1199c) % 2L) == 0;
    }

    /**
     * Works on a copy, so the caller's array is unchanged. XOR with 0x5d is its own inverse, so
     * two calls restore the input.
     */
    public static byte[] replicateCredential(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 0x5d);
        }
        return copy;
    }

    /**
     * Runs the 64-bit xorshift step (13, 7, 17) once per iteration. A zero seed stays zero, and
     * zero or negative iterations return the seed unchanged.
     */
    public static long replicateFeedback(long seed, int iterations) {
        long state = seed;
        int loops = Math.max(0, iterations);
        for (int index = 0; index < loops; index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * split treats its argument as a regular expression and drops trailing empty pieces, and the
     * isEmpty check removes any remaining ones, such as leading pieces. Locale.US makes
     * lower-casing the same on every device. The LinkedHashSet drops duplicates but keeps
     * first-seen order.
     */
    public static Set<String> replicateReader(String value) {
        Set<String> set = new LinkedHashSet<>();
        if (value == null) {
            return set;
        }

        String[] parts = value.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int resolveCoupon(int input, int iterations) {
        int result = input;
        int loops = Math.max(0, iterations);
        for (int index = 0; index < loops; index++) {
            // The low two bits of the current result pick each round's step. Example: input 4 with
            // two iterations gives (4 << 1) ^ 16 = 24, then (24 << 1) ^ 16 = 32.
            int branch = result & 0x3;
            switch (branch) {
                case 0:
                    result = (result << 1) ^ 0x10;
                    break;
                case 1:
                    // An unsigned shift brings in a zero bit, so a negative result turns into a
                    // large positive one before index is added.
                    result = (result >>> 1) + index;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= (index * 0x10);
                    break;
            }
        }
        return result;
    }

    /**
     * Computes the mean, then lets TimingLogger fold each value and the mean into an accumulator.
     * The result is the square root of that total divided by the count, not by count minus one.
     * Null or empty input returns 0.
     */
    public static double resolveFulfillment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }

        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;

        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int[][] updateCollection(int columns, int rows) {
        // Both sizes are clamped to 0..32, so negative arguments give empty arrays and large ones
        // stop at 32.
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Example: at row 1, column 2 the cell is 92 ^ 94 = 2.
                int mask = (row * 0x5c) ^ (col + 0x5c);
                matrix[row][col] = mask;
            }
        }
        return matrix;
    }

    /**
     * A null context skips both blocks, so only the seed is rotated left by 3. Otherwise the seed
     * is replaced by a value built from the string's length and hashCode. That value is then
     * rotated by 5 and XORed with the length of a resource entry name.
     */
    public static int weaveProduct(Context context) {
        int digest = -508256631;
        if (context != null) {
            String title = context.getString(2131690665);
            int base = 1423913623;
            base += title.length();
            base ^= title.hashCode();
            digest = base;
        }

        if (context != null) {
            Resources resources = context.getResources();
            String entry = resources.getResourceEntryName(2131166281);
            digest = Integer.rotateLeft(digest, 5) ^ entry.length();
        }
        return Integer.rotateLeft(digest, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428907);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        // View.setTag(Object) holds a single tag, so this replaces the tag set on the previous
        // line.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        // The returned string is not used.
        downloadProfile(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the framework call and passes the new intent to the Sensors Data push
        // tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
