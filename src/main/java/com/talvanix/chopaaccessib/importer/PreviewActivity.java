/*
 * An Activity that, when created, shows a layout, sets a description and a tag on its window's
 * decor view, and builds a string from that layout's resource names; when a new intent arrives, it
 * passes the intent to the analytics push tracker. It also holds standalone static helpers: seeded
 * string hashes, bit-mixing over longs, ints and raw resource bytes, small array and matrix
 * builders, list joiners and a splitter, an XOR byte copier, a spread-of-values calculation and a
 * Bundle builder. The helpers share no state and read only their arguments and, when given, the
 * Context's resources, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.importer;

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

public class PreviewActivity extends Activity {
    private static final int[] SEED_VALUES = {70, 112, 121};

    /**
     * Each round XORs in shifted copies of the seed. A negative or zero count returns the seed
     * unchanged, and a seed of 0 stays 0. Example: seed 1 with one round gives 8193, then 8257,
     * then 1082269761.
     */
    public static long indexConfig(long seed, int rounds) {
        // xorshift mixing rounds
        for (int idx = 0; idx < Math.max(0, rounds); idx++) {
            seed ^= (seed << 13);
            seed ^= (seed >>> 7);
            seed ^= (seed << 17);
        }
        return seed;
    }

    /**
     * Without a context, this returns a fixed constant rotated left by 3. With a context, it also
     * folds in the string's hash and length and the length of the other entry's name. A missing id
     * makes Resources throw NotFoundException.
     */
    public static int decodeSecurity(Context context) {
        int hash;
        if (context != null) {
            String label = context.getString(R.string.bngc);
            hash = label.hashCode() ^ (label.length() + 1423056566);
        } else {
            hash = -508284278;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167432);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * The builder is seeded with the type name of raw/oq, and the two helper calls append to it.
     * The result is whatever appendString returns for the final string resource.
     */
    public static String joinAsset(Context context) {
        if (context == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(context.getResources().getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceEntry(new byte[]{},
                new byte[]{},
                builder,
                context.getResources(),
                R.raw.oq);   // raw/oq
        TimingLogger.appendResourceEntry(new byte[]{},
                new byte[]{},
                builder,
                context.getResources(),
                2131167011);
        return TimingLogger.appendString(
                new byte[]{},
                new byte[]{},
                builder,
                context,
                R.string.xg2qyl);    // string/xg2qyl
    }

    public static boolean extractFeed(long value) {
        // Java's % keeps the dividend's sign, so negative XOR results divisible by 6 also pass.
        // Example: 87705 (0x15699) XORs to 0 and returns true.
        return ((value ^ 0x15_699L) % 6L) == 0;
    }

    /**
     * Null or empty input returns 0 instead of dividing by zero. The first pass finds the mean.
     * The second pass threads a running total through computeSquaredDiff, and the square root of
     * that total over n, not n-1, is returned.
     */
    public static double checkConfig(double[] values) {
        if (values == null || values.length == 0) return 0;
        double total = 0;
        for (double value : values) {
            total += value;
        }
        final double mean = total / values.length;
        double sumSquareDiff = 0;
        for (double value : values) {
            sumSquareDiff = TimingLogger.computeSquaredDiff(value, mean, sumSquareDiff);
        }
        return Math.sqrt(sumSquareDiff / values.length);
    }

    /**
     * A negative total yields an empty map. The loop ends only if putAndAdvance returns an index
     * larger than the one passed in. LinkedHashMap keeps keys in insertion order.
     */
    public static Map<String, Integer> saveUpload(String prefix, int total) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int idx = 0;
        // the helper stores the entry and returns the next index
        while (idx < Math.max(0, total)) {
            idx = TimingLogger.putAndAdvance(idx, 0x12, result,
                    TimingLogger.buildKey(prefix, new StringBuilder(), idx),
                    idx, 1);
        }
        return result;
    }

    /**
     * Produces start, start+3, start+6 and start+9, wrapping on int overflow. Example: start 10
     * gives 10, 13, 16, 19.
     */
    public static int[] preparePayment(int start) {
        int[] majorEntries = new int[4];
        int i = 0;
        while (i < majorEntries.length) {
            majorEntries[i] = i * 0x3 + start;
            i = i + 1;
        }
        return majorEntries;
    }

    /**
     * This is a polynomial hash like String.hashCode but seeded with 62, so null gives 0 while ""
     * gives 62. Example: "a" gives 62*31+97 = 2019.
     */
    public static int evaluateImport(String input) {
        if (input == null) return 0;
        int hash = 0x3E;
        int index = 0;
        while (index < input.length()) {
            hash = hash * 31 + input.charAt(index);
            index = index + 1;
        }
        return hash;
    }

    /**
     * Null items are skipped and the rest are trimmed. The delimiter is appended after every kept
     * item, including the last one.
     */
    public static String syncUser(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item == null) continue;
            builder.append(item.trim());
            builder.append(StringDecoder.resolveDelimiter(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * The input array is left untouched. Applying the method twice restores the original bytes.
     * Example: 0x41 becomes 0x55.
     */
    public static byte[] appendDelivery(byte[] original) {
        if (original == null) return new byte[0];
        byte[] copy = Arrays.copyOf(original, original.length);
        int idx = 0;
        while (idx < copy.length) {
            copy[idx] ^= 0x14;
            idx = idx + 1;
        }
        return copy;
    }

    /**
     * Same hash as evaluateImport but seeded with 82. Example: "a" gives 82*31+97 = 2639.
     */
    public static int evaluateFeed(String text) {
        if (text == null) return 0;
        int hash = 0x52;
        int index = 0;
        while (index < text.length()) {
            hash = hash * 31 + text.charAt(index);
            index = index + 1;
        }
        return hash;
    }

    /**
     * A null context returns 0xB3 without the final mixing. Bytes are read in 256-byte chunks and
     * masked to 0..255 before hash = byte ^ (hash*33). On an IOException, the partial hash is
     * XORed with the id. A missing resource throws NotFoundException, which this catch does not
     * handle. Try-with-resources closes the stream either way.
     */
    public static int inspectPlaylist(Context context) {
        if (context == null) return 0xB3;
        Resources resources = context.getResources();
        int result = 0xB3;
        try (InputStream stream = resources.openRawResource(0x7F0E0011)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                int idx = 0;
                while (idx < read) {
                    int current = buffer[idx] & 0xFF;
                    result = current ^ (result * 33);
                    idx = idx + 1;
                }
            }
        } catch (IOException e) {
            result = result ^ 0x7F0E0011;
        }
        result = Integer.rotateLeft(result, 3);
        result = result ^ 0x7F010049;
        result = Integer.rotateLeft(result, 5);
        result = result ^ 0x7F07057B;
        result = Integer.rotateLeft(result, 7);
        result = result ^ 0x7F0F04A9;
        return result;
    }

    /**
     * String.split treats the delimiter as a regex and drops trailing empty strings, and the loop
     * skips any other empty tokens. Lowercasing with Locale.US keeps results independent of the
     * device locale. The set keeps first-seen order, so "A" and "a" collapse into one entry.
     */
    public static Set<String> transformExport(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) return result;
        String delimiter = StringDecoder.resolveDelimiter(new byte[]{}, new byte[]{});
        String[] tokens = input.split(delimiter);
        int tokenIndex = 0;
        while (tokenIndex < tokens.length) {
            String token = tokens[tokenIndex];
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
            tokenIndex = tokenIndex + 1;
        }
        return result;
    }

    /**
     * Bundle.putInt replaces any earlier value under an equal key, so the entry count equals the
     * number of distinct keys returned.
     */
    public static Bundle appendReceipt(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.resolveDelimiter(new byte[]{}, new byte[]{}),
                2131623954);
        bundle.putInt(StringDecoder.resolveDelimiter(new byte[]{}, new byte[]{}),
                2130772041);
        bundle.putInt(StringDecoder.resolveDelimiter(new byte[]{}, new byte[]{}),
                2131167379);
        bundle.putInt(StringDecoder.resolveDelimiter(new byte[]{}, new byte[]{}),
                2131691043);
        // The checksum is computed over the four entries already stored and is put last, so it
        // never covers itself. Without a context, the fixed constant is stored.
        int checksum = -733504200;
        if (context != null) {
            String label = context.getString(2131691043);
            checksum = 0xD4479D38 ^ TimingLogger.bundleChecksum(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.resolveDelimiter(new byte[]{}, new byte[]{}),
                checksum);
        return bundle;
    }

    /**
     * Uses the same id as the layout set in onCreate. The package name seeds the builder, the
     * helpers append the type and entry, and appendEntry's return value is the result.
     */
    public static String normalizeMetadata(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429601);
        String typeName = resources.getResourceTypeName(2131429601);
        String entryName = resources.getResourceEntryName(2131429601);
        StringBuilder builder = TimingLogger.newBuilderFrom(packageName);
        TimingLogger.appendType(new byte[]{},
                new byte[]{},
                builder,
                typeName);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * A negative loop count returns base. Example: base 0 with 2 loops goes case 0 to 68, then
     * case 0 again to 136 ^ 68 = 204.
     */
    public static int joinProduct(int base, int loops) {
        int value = base;
        int i = 0;
        // the low two bits pick the transformation for each round
        while (i < Math.max(0, loops)) {
            switch (value & 0x3) {
                case 0:
                    value = (value << 1) ^ 0x44;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 0x44);
                    break;
            }
            i = i + 1;
        }
        return value;
    }

    /**
     * Fills seed, seed+2, seed+4 and seed+6.
     */
    public static int[] registerAutomation(int seed) {
        int[] buffer = new int[4];
        int i = 0;
        while (i < buffer.length) {
            buffer[i] = seed + i * 2;
            i = i + 1;
        }
        return buffer;
    }

    /**
     * Behaves exactly like syncUser: nulls are skipped, items are trimmed, and a trailing
     * delimiter follows each one.
     */
    public static String writeSearch(List<String> data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String piece : data) {
            if (piece == null) continue;
            String trimmed = piece.trim();
            builder.append(trimmed);
            builder.append(StringDecoder.resolveDelimiter(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    public static int[][] joinCamera(int columns, int rows) {
        // Both sizes are clamped to 0..32, so a negative or zero size gives empty arrays. Each
        // cell is (y*8) ^ (x+8). Example: y=1, x=2 gives 8 ^ 10 = 2.
        int w = Math.max(0, Math.min(0x20, columns));
        int h = Math.max(0, Math.min(0x20, rows));
        int[][] matrix = new int[h][w];
        int y = 0;
        while (y < h) {
            int x = 0;
            while (x < w) {
                matrix[y][x] = (y * 0x8) ^ (x + 0x8);
                x = x + 1;
            }
            y = y + 1;
        }
        return matrix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run first.
        super.onCreate(savedInstanceState);
        setContentView(2131429601);
        getWindow().getDecorView().setContentDescription(StringDecoder.resolveDelimiter(new byte[]{},
                        new byte[]{}));
        getWindow().getDecorView().setTag(2131623952);
        // View.setTag(Object) holds a single tag, so this boxed Integer replaces the one set just
        // before it.
        getWindow().getDecorView().setTag(2130772037);
        // The returned string is discarded, so this call only reads the resource names.
        normalizeMetadata(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calls super first, then lets the analytics helper record the incoming intent.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
