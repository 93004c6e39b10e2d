/*
 * Independent static helpers with no shared state: statistics over a double array, character and
 * byte masking with fixed XOR keys, polynomial string hashes, integer and long mixing loops,
 * bounded grid builders, token splitting, and values read from Android resources through a
 * Context. The instance fields and describe are separate from the static methods, and no static
 * method reads them. Null input gives an empty or zero result instead of an exception in every
 * method that takes a nullable argument. Several results rely on TimingLogger and StringDecoder
 * for the final step.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class NotificationSerializer {
    private static final int[] SEED_VALUES = {84, 85, 40};

    private final long revision;
    /**
     * Decoded once per instance, at construction, unlike describe, which decodes again on every
     * call.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public NotificationSerializer() {
        // Every instance gets the same revision, because the constructor takes no arguments.
        this.revision = 71508L;
    }

    public String describe() {
        String value = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return value;
    }

    /**
     * Null or empty input returns 0.0. Otherwise the first pass computes the mean, and the second
     * folds each element and that mean through TimingLogger.accumulate. The result is the square
     * root of the folded total divided by n, not by n - 1.
     */
    public static double allocateTheme(double[] values) {
        double result = 0.0;
        if (values == null || values.length == 0) {
            result = 0.0;
        } else {
            double total = 0.0;
            int index = 0;
            while (true) {
                if (index >= values.length) {
                    break;
                }
                double value = values[index];
                total += value;
                index++;
            }
            // The second loop needs this mean for every element, so the two passes cannot be
            // merged into one.
            double average = total / (double) values.length;
            double variance = 0.0;
            int index2 = 0;
            while (true) {
                if (index2 >= values.length) {
                    break;
                }
                double value2 = values[index2];
                variance = TimingLogger.accumulate(value2, average, variance);
                index2++;
            }
            result = Math.sqrt(variance / (double) values.length);
        }
        return result;
    }

    /**
     * Walking backwards and then reversing keeps the original order, so each char is XORed with 25
     * in place. For example, 'A' (65) becomes 'X' (88). Running the method twice gives back the
     * input.
     */
    public static String appendCalendar(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int index = input.length() - 1; index >= 0; index--) {
            builder.append((char) (input.charAt(index) ^ 25));
        }
        return builder.reverse().toString();
    }

    // xorshift steps (13, 7, 17)
    public static long connectCheckout(long seed, int rounds) {
        // A round count of zero or less returns the seed unchanged. A zero seed stays zero,
        // because every step only shifts and XORs. In the last step, << binds tighter than ^, so
        // it means value ^ (value << 17).
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long value = seed;
            value ^= value << 13;
            value ^= value >>> 7;
            seed = value ^ value << 17;
        }
        return seed;
    }

    /**
     * Letters and digits are lowercased and folded in as hash * 31 + char. Any other char is XORed
     * in without multiplying. For example, "a-" gives 97, then 97 ^ 45 = 76. Overflow wraps
     * silently, and an empty string gives 0.
     */
    public static int connectFile(Context context) {
        int additionalHash;
        int hash = 0;
        if (context == null) {
            hash = 0;
        } else {
            String value = context.getString(R.string.qi6g);
            additionalHash = 0;
            int index = 0;
            while (true) {
                if (index >= value.length()) {
                    hash = additionalHash;
                    break;
                }
                char character = value.charAt(index);
                if (Character.isLetterOrDigit(character)) {
                    additionalHash = Character.toLowerCase(character) + (additionalHash * 31);
                } else {
                    additionalHash ^= character;
                }
                index++;
            }
        }
        return hash;
    }

    public static Map<String, Integer> connectMedia(Context context) {
        // Insertion order is kept. If two decoded keys are equal, the later put replaces the value
        // but keeps the first entry's position.
        LinkedHashMap<String, Integer> snapshot = new LinkedHashMap<>();
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.iozr);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167379);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.k2ro);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427846);
        // TimingLogger.updateEntry runs only with a non-null context and a key that is present, so
        // the map passed in already holds that entry.
        if (context != null && snapshot.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.updateEntry(snapshot.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context,
                    snapshot, key);
        }
        return snapshot;
    }

    /**
     * Null fragments are skipped. Each kept fragment is trimmed and followed by the decoded
     * separator, including the last one, so the separator also trails the result. deliverNetwork
     * behaves the same way.
     */
    public static String decryptDownload(List<String> fragments) {
        if (fragments == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Iterator<String> it = fragments.iterator();
        while (it.hasNext()) {
            String fragment = it.next();
            if (fragment != null) {
                builder.append(fragment.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static boolean deduplicateNavigation(long value) {
        // Java's % keeps the sign of the dividend, so a negative result can be -1 to -4, but only
        // 0 returns true. For example, passing 0xb269 gives 0 and returns true.
        return ((value ^ 0xb269L) % 5) == 0;
    }

    public static String deliverNetwork(List<String> fragments) {
        if (fragments == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Iterator<String> it = fragments.iterator();
        while (it.hasNext()) {
            String fragment = it.next();
            if (fragment != null) {
                builder.append(fragment.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Same two-pass computation as allocateTheme, with the same 0.0 result for null or empty
     * input.
     */
    public static double dispatchStorage(double[] values) {
        double result = 0.0;
        if (values == null || values.length == 0) {
            result = 0.0;
        } else {
            double total = 0.0;
            int index = 0;
            while (true) {
                if (index >= values.length) {
                    break;
                }
                double value = values[index];
                total += value;
                index++;
            }
            double average = total / (double) values.length;
            double variance = 0.0;
            int index2 = 0;
            while (true) {
                if (index2 >= values.length) {
                    break;
                }
                double value2 = values[index2];
                variance = TimingLogger.accumulate(value2, average, variance);
                index2++;
            }
            result = Math.sqrt(variance / (double) values.length);
        }
        return result;
    }

    public static Set<String> downloadMedia(String raw) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (raw == null) {
            return tokens;
        }
        // split treats the decoded separator as a regular expression. Leading separators produce
        // empty tokens, which the isEmpty check drops.
        for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                // Locale.US keeps lowercasing the same on every device locale. The set keeps the
                // first-seen order, so "Cart" and "cart" collapse into one "cart".
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Set<String> estimateComment(String raw) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (raw == null) {
            return tokens;
        }
        // Same splitting and lowercasing as downloadMedia.
        for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static boolean inspectLibrary(Context context) {
        boolean result = false;
        if (context == null) {
            result = false;
        } else {
            // Counts each of the three hasResource checks that returns false. The getString call
            // throws Resources.NotFoundException if that id is absent.
            int score = 0 + (!TimingLogger.hasResource(context, 2131623953) ? 1 : 0) + (!TimingLogger.hasResource(context, R.anim.iozr) ? 1 : 0) + (!TimingLogger.hasResource(context, 2131167757) ? 1 : 0);
            if (!context.getString(2131690584).isEmpty()) {
                score++;
            }
            // True when at least two of the four conditions hold.
            result = score >= 2;
        }
        return result;
    }

    public static int[] joinInventory(int base) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            // Gives base, base+4, base+8 and base+12. For example, base 10 gives {10, 14, 18, 22}.
            // Values near Integer.MAX_VALUE wrap.
            result[i] = (i * 4) + base;
        }
        return result;
    }

    public static byte[] parseShare(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The loop works on a copy, so the caller's array is left unchanged. XORing each byte with
        // 59 again restores the original.
        byte[] output = Arrays.copyOf(input, input.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ 59);
        }
        return output;
    }

    public static int publishUser(String input) {
        int i;
        if (input == null) {
            i = 0;
        } else {
            // Starts at 33 and multiplies by 31 for each char. "ab" gives 33*31+97 = 1120, then
            // 1120*31+98 = 34818. An empty string returns 33, which differs from null's 0.
            int hash2 = 33;
            for (int index = 0; index < input.length(); index++) {
                hash2 = (hash2 * 31) + input.charAt(index);
            }
            i = hash2;
        }
        return i;
    }

    public static int readProduct(int seed, int rounds) {
        int result = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // The low two bits choose each round's step. For example, seed 4 with 2 rounds: 4&3=0
            // gives (8)^23 = 31, then 31&3=3 gives 31^23 = 8. The >>> in case 1 turns a negative
            // value positive.
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 23;
                    break;
                case 1:
                    result = (result >>> 1) + round;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= round * 23;
                    break;
            }
        }
        return result;
    }

    public static int routeBilling(String input) {
        int hash = 0;
        if (input == null) {
            hash = 0;
        } else {
            // Same polynomial as publishUser but seeded with 64, so an empty string gives 64.
            int value = 64;
            for (int index = 0; index < input.length(); index++) {
                value = (value * 31) + input.charAt(index);
            }
            hash = value;
        }
        return hash;
    }

    public static String routeCertificate(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three lookups throw Resources.NotFoundException if the fixed id does not exist in
        // the app's resources. The pieces are joined in package, type, entry order.
        String packageName = resources.getResourcePackageName(2131428373);
        String typeName = resources.getResourceTypeName(2131428373);
        String entryName = resources.getResourceEntryName(2131428373);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishPart(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int routeChannel(Context context) {
        if (context == null) {
            return 0;
        }
        // The animation is loaded again on every call, so repeated calls give the same value only
        // while the resource is unchanged.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.ius1);
        // For example, a 300 ms duration with no offset gives 9300. The return folds the high 32
        // bits into the low 32 by XOR, so small values such as 9300 pass through unchanged.
        long hash = animation.getStartOffset() + (animation.getDuration() * 31L);
        if (animation.getInterpolator() != null) {
            hash ^= (long) TimingLogger.interpolatorHash(animation);
        }
        return (int) (hash ^ (hash >>> 32));
    }

    public static int[][] saveToken(int cols, int rows) {
        // Both sizes are clamped to 0..32. Note that the array is indexed [rows][cols], although
        // cols is the first parameter.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                // Row 0, col 0 gives 0 ^ 44 = 44. Row 1, col 0 gives 44 ^ 44 = 0, so some cells
                // repeat values.
                matrix[row][col] = (row * 44) ^ (col + 44);
            }
        }
        return matrix;
    }

    // xorshift steps (13, 7, 17)
    public static long serializeExport(long seed, int rounds) {
        // Identical to connectCheckout. Non-positive rounds return the seed unchanged.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long value = seed;
            value ^= value << 13;
            value ^= value >>> 7;
            seed = value ^ value << 17;
        }
        return seed;
    }

    public static int[][] sortFeed(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                // Same layout as saveToken with 56 in place of 44. Row 1, col 0 gives 56 ^ 56 = 0.
                matrix[row][col] = (row * 56) ^ (col + 56);
            }
        }
        return matrix;
    }

    public static int sortShipment(int seed, int rounds) {
        int result = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // Same branches as readProduct with 126 in place of 23. For example, seed 4 with 1
            // round gives (8)^126 = 118.
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 126;
                    break;
                case 1:
                    result = (result >>> 1) + round;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= round * 126;
                    break;
            }
        }
        return result;
    }

    public static Map<String, Integer> storeLocation(String seed, int iterations) {
        LinkedHashMap<String, Integer> records = new LinkedHashMap<>();
        int index = 0;
        // Non-positive iterations return an empty map. Otherwise the index is not incremented
        // here; the value returned by nextIndex replaces it on each pass.
        while (index < Math.max(0, iterations)) {
            String key = TimingLogger.buildKey(seed, new StringBuilder(), index);
            // the helper fills the map and yields the next index
            index = TimingLogger.nextIndex(index, 9, records, key, index, 1);
        }
        return records;
    }

    public static long storeReader(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.yz6u);
        // Width goes in the high 32 bits and height in the low 32 bits. Masking the height stops
        // sign extension, so a height of -1 (no intrinsic size) fills only the low half.
        long signature = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 4294967295L);
        // Stateful drawables get the bitwise complement, so two drawables with equal sizes still
        // differ if only one is stateful.
        return drawable.isStateful() ? (~signature) : signature;
    }

    public static String syncRequest(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int index = input.length() - 1; index >= 0; index--) {
            // Same reverse-then-reverse scheme as appendCalendar with key 6. For example, 'a' (97)
            // becomes 'g' (103), and applying it twice restores the input.
            builder.append((char) (input.charAt(index) ^ 6));
        }
        return builder.reverse().toString();
    }
}
