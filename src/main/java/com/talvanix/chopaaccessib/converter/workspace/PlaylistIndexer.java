/*
 * Groups unrelated static helpers that share no state: bit mixers and hashes over ints, longs and
 * strings, array and string transforms, and Android lookups that read an animation, a raw
 * resource, strings, resource names and a drawable through a Context and fold them into a number
 * or string. Several helpers hand work to TimingLogger and StringDecoder, whose results supply the
 * separators, keys and labels used. No call order is needed, and each Context-taking method
 * handles a null Context.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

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

public final class PlaylistIndexer {

    private static final int[] SEED_VALUES = {0x53, 0x4D, 0xE2};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 76289L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Fills a new Bundle with four fixed ints under decoded keys, then stores a fifth int. That
     * int is the seed 0xD42009C1, XORed with TimingLogger's return value when a Context is given;
     * TimingLogger receives the bundle and the string looked up by resourceId.
     */
    public static Bundle storeWeb(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0x7F0E0010);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0x7F01004A);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0x7F0708C8);
        int resourceId = 0x7F0F046B;
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), resourceId);
        int hash = 0xD42009C1;
        // Without a Context the string lookup is skipped, so the stored hash stays at its seed.
        if (context != null) {
            hash = 0xD42009C1 ^ TimingLogger.putLabelAndHash(new byte[]{}, new byte[]{}, bundle, context.getString(resourceId));
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    // Population standard deviation of the samples.
    public static double evaluateAsset(double[] samples) {
        // Null or empty input returns 0.0 instead of dividing by zero.
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0;
        for (double selection : samples) {
            sum += selection;
        }
        // The mean is found first, then deviations from it are accumulated. If addSquaredDeviation
        // adds (x - mean)^2, samples {2, 4} give mean 3 and a total of 2, so the result is sqrt(2
        // / 2) = 1.
        double mean = sum / samples.length;
        double result = 0.0;
        for (double selection : samples) {
            result = TimingLogger.addSquaredDeviation(selection, mean, result);
        }
        return Math.sqrt(result / samples.length);
    }

    public static int[][] decodeConfig(int kernelSize, int channels) {
        // Both sizes are clamped to 0..32, so negative inputs give an empty array and large ones
        // stop at 32 by 32.
        int safeKernel = Math.max(0, Math.min(32, kernelSize));
        int safeChannels = Math.max(0, Math.min(32, channels));
        int[][] filters = new int[safeChannels][safeKernel];
        for (int row = 0; row < safeChannels; row++) {
            for (int col = 0; col < safeKernel; col++) {
                // Java precedence makes this (row * 39) ^ (col + 39); for row 1 and col 2 it is 39
                // ^ 41 = 14.
                filters[row][col] = row * 39 ^ col + 39;
            }
        }
        return filters;
    }

    // Xorshift steps applied the given number of times.
    public static long estimateAccount(long data, int key) {
        long result = data;
        // A non-positive key returns data unchanged, and zero data stays zero for any count. For
        // data 1 and key 1 the steps give 8193, then 8257, then 1082269761.
        int iterations = Math.max(0, key);
        for (int i = 0; i < iterations; i++) {
            result ^= result << 13;
            // The unsigned shift moves zeros into the high bits, so negative values are not
            // sign-extended.
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    // Population standard deviation of the values.
    public static double readDocument(double[] values) {
        // Same computation as evaluateAsset; null or empty input gives 0.0.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0;
        for (double selection : values) {
            sum += selection;
        }
        double mean = sum / values.length;
        double result = 0.0;
        for (double selection : values) {
            result = TimingLogger.addSquaredDeviation(selection, mean, result);
        }
        return Math.sqrt(result / values.length);
    }

    /**
     * Trims each non-null entry and appends the decoded separator after every one, including the
     * last. Null entries are skipped without a separator, and a null list gives an empty string.
     */
    public static String refreshConsent(List<String> tips) {
        if (tips == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String selection : tips) {
            if (selection == null) {
                continue;
            }
            builder.append(selection.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Same joining as refreshConsent: trimmed non-null entries, each followed by the decoded
     * separator.
     */
    public static String sortConsent(List<String> queue) {
        if (queue == null) {
            return "";
        }
        StringBuilder wallpaper = new StringBuilder();
        for (String selection : queue) {
            if (selection == null) {
                continue;
            }
            wallpaper.append(selection.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wallpaper.toString();
    }

    public static Map<String, Integer> scanApp(String value, int decode) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty. putBucketAndAdvance receives a key built from value and the
        // index, fills the map with bucket argument 4, and returns the next index. Both the map
        // contents and when the loop ends depend on it, and a non-positive decode leaves the map
        // empty.
        for (int index = 0; index < Math.max(0, decode); index = TimingLogger.putBucketAndAdvance(index, 4, map,
                TimingLogger.buildIndexedKey(value, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    public static Map<String, Integer> transformImage(String context, int amount) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // Same loop as scanApp but with bucket argument 5.
        for (int index = 0; index < Math.max(0, amount); index = TimingLogger.putBucketAndAdvance(index, 5, map,
                TimingLogger.buildIndexedKey(context, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * Returns four values stepping by 5 from base: base 10 gives {10, 15, 20, 25}. Values wrap on
     * int overflow near Integer.MAX_VALUE.
     */
    public static int[] replicatePlaylist(int base) {
        int[] list = new int[4];
        for (int i = 0; i < 4; i++) {
            list[i] = i * 5 + base;
        }
        return list;
    }

    /**
     * Same output as replicatePlaylist for the same base.
     */
    public static int[] composeBackup(int base) {
        int[] list = new int[4];
        for (int i = 0; i < 4; i++) {
            list[i] = i * 5 + base;
        }
        return list;
    }

    public static Set<String> partitionDelivery(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) {
            return set;
        }

        // String.split treats the decoded separator as a regular expression. Empty pieces are
        // dropped, Locale.US lowercasing keeps the result independent of the device locale, and
        // the LinkedHashSet removes duplicates while keeping first-seen order.
        for (String item : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                set.add(item.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static byte[] partitionNavigation(byte[] data) {
        if (data == null) {
            return new byte[0];
        }

        // Works on a copy, so the caller's array is untouched. XOR with 0x67 is its own inverse:
        // 0x01 becomes 0x66 and back again.
        byte[] results = Arrays.copyOf(data, data.length);
        for (int index = 0; index < results.length; index++) {
            results[index] = (byte) (results[index] ^ 0x67);
        }
        return results;
    }

    public static byte[] resolveQueue(byte[] data) {
        if (data == null) {
            return new byte[0];
        }

        // Same copy-and-XOR as partitionNavigation but with 0x3B, and applying it twice restores
        // the input.
        byte[] results = Arrays.copyOf(data, data.length);
        for (int index = 0; index < results.length; index++) {
            results[index] = (byte) (results[index] ^ 0x3B);
        }
        return results;
    }

    public static String storeQueue(String title) {
        if (title == null) {
            return "";
        }
        StringBuilder storeQueue = new StringBuilder(title.length());
        // Characters are read last to first and XORed with 0x02. Reversing the builder restores
        // the original order, so "ab" becomes "c`".
        for (int index = title.length() - 1; index >= 0; index--) {
            storeQueue.append((char) (title.charAt(index) ^ 0x02));
        }
        return storeQueue.reverse().toString();
    }

    public static int collectProfile(Context context) {
        if (context == null) {
            return 0;
        }
        // The animation is loaded from resources on every call.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.category_slide_in_end);
        long result = 31L * animation.getDuration() + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            result ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // Folds the 64-bit mix into an int by XORing its high and low halves; the interpolator
        // hash is mixed in only when an interpolator is set.
        return (int)(result ^ (result >>> 32));
    }

    public static boolean collectToken(long value) {
        // Java % keeps the dividend's sign, so only exact multiples of 9 pass. Value 0x768A XORs
        // to 0 and passes.
        return ((value ^ 0x768AL) % 9L) == 0L;
    }

    public static boolean compressMigration(long value) {
        // Passes only when the XORed value is a multiple of 10. 0xFC96 gives 0 and passes, while
        // 0xFC97 gives 1 and fails.
        return ((value ^ 0xFC96L) % 10L) == 0L;
    }

    public static int composeAsset(Context context) {
        if (context == null) {
            // A null Context returns the seed 296 without the rotate rounds below.
            return 296;
        }

        Resources resources = context.getResources();
        int result = 296;
        try (InputStream stream = resources.openRawResource(R.raw.clouds_size)) {
            byte[] buffer = new byte[256];
            int size;
            while ((size = stream.read(buffer)) != -1) {
                for (int index = 0; index < size; index++) {
                    // Multiplication binds tighter than ^, so this is byte ^ (result * 33). The &
                    // 0xFF mask reads bytes as 0..255 instead of sign-extended negatives, and int
                    // overflow wraps.
                    result = (buffer[index] & 0xFF) ^ result * 33;
                }
            }
        } catch (IOException exception) {
            // On a read failure the partial hash is kept, XORed with a constant, and still goes
            // through the rounds below; try-with-resources closes the stream either way.
            result ^= 0x7F0E0009;
        }

        result = Integer.rotateLeft(result, 3);
        result ^= 0x7F01004D;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7F070976;
        result = Integer.rotateLeft(result, 7);
        result ^= 0x7F0F0196;
        return result;
    }

    public static String filterGallery(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        // getResourcePackageName, getResourceTypeName and getResourceEntryName throw
        // Resources.NotFoundException if the id is not found. TimingLogger joins the three names.
        String packageName = resources.getResourcePackageName(2131429119);
        String typeName = resources.getResourceTypeName(2131429119);
        String entryName = resources.getResourceEntryName(2131429119);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLastSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int loadImage(int data, int amount) {
        int value = data;
        for (int index = 0; index < Math.max(0, amount); index++) {
            // Each round picks its step from the low two bits of the current value, so the path
            // depends on the data. For data 0 and amount 1, case 0 gives (0 << 1) ^ 0x6E = 110.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x6E;
                    break;
                case 1:
                    // The unsigned shift clears the sign bit, so a negative value turns positive
                    // here.
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 110;
                    break;
            }
        }
        return value;
    }

    public static int applyContent(int data, int amount) {
        int value = data;
        for (int index = 0; index < Math.max(0, amount); index++) {
            // Same state machine as loadImage with 0x9F and 159; data 0 and amount 1 give 159.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x9F;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 159;
                    break;
            }
        }
        return value;
    }

    public static int calculateMembership(String input) {
        if (input == null) {
            return 0;
        }

        int result = 59;
        for (int index = 0; index < input.length(); index++) {
            // Same rolling hash as String.hashCode but seeded with 59. An empty string returns 59,
            // "a" gives 31 * 59 + 97 = 1926, and overflow wraps.
            result = 31 * result + input.charAt(index);
        }
        return result;
    }

    public static int restoreStorage(String input) {
        if (input == null) {
            return 0;
        }

        int result = 51;
        for (int index = 0; index < input.length(); index++) {
            // Seeded with 51 instead of 59, so "a" gives 31 * 51 + 97 = 1678.
            result = 31 * result + input.charAt(index);
        }
        return result;
    }

    public static int serializeShortcut(Context context) {
        int result;
        if (context != null) {
            String source = context.getString(R.string.auto_scan_toast);
            // The toast string's length plus a constant is XORed with its hashCode. Without a
            // Context a fixed seed is used and the entry-name step below is skipped; both paths
            // end with a left rotation by 3.
            result = ((1424454635 + source.length()) ^ source.hashCode());
        } else {
            result = -508239179;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(R.drawable.action_done_at_start);
            result = Integer.rotateLeft(result, 5) ^ name.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static long replicateLibrary(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.action_dark_preview);
        // Width fills the high 32 bits and height the low 32. Masking the height stops a negative
        // value, -1 for a drawable with no intrinsic size, from sign-extending over the width.
        long result = ((long)drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        // Stateful drawables return the bitwise complement of the packed value.
        return drawable.isStateful() ? ~result : result;
    }
}
