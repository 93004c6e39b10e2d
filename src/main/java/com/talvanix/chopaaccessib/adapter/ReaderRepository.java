/*
 * Static helpers that derive values from primitives, strings, lists or app resources. They include
 * xorshift and branch-mixed integers, XOR-masked byte copies, polynomial and character-class
 * hashes, lowercase token sets, resource-name strings and drawable or animation signatures. The
 * static methods share no state and depend on each other only through StringDecoder and
 * TimingLogger calls. Several pairs use the same algorithm with different constants, so a change
 * to one does not carry over to its twin.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class ReaderRepository {

    private static final int[] WEIGHTS = {68, 143, 230};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 86653L;

    // xorshift rounds
    public static long decryptCalendar(long signal, int attempts) {
        // A state of 0 is a fixed point, and zero or negative attempts return the signal
        // unchanged. dispatchMessage runs the same rounds and gives the same result for the same
        // arguments.
        long value = signal;
        for (int i = 0; i < Math.max(0, attempts); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static String restoreClipboard(Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        // The package, type and entry names of one resource id are passed, in that order, through
        // TimingLogger's newBuilder, append and finish.
        final String packageName = resources.getResourcePackageName(2131428235);
        final String typeName = resources.getResourceTypeName(2131428235);
        final String entryName = resources.getResourceEntryName(2131428235);
        final StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.append(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finish(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static Map<String, Integer> selectContact(String profile, int retries) {
        final LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        // step returns the next index
        for (int i = 0; i < Math.max(0, retries); i = TimingLogger.step(i, 6, state, TimingLogger.buildKey(profile, new StringBuilder(), i), i, 1)) {
        }
        return state;
    }

    // xorshift rounds
    public static long dispatchMessage(long signal, int attempts) {
        long value = signal;
        for (int i = 0; i < Math.max(0, attempts); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static int[] estimateLocation(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Gives base, base+6, base+12 and base+18. For example, 5 gives {5,11,17,23}.
            values[i] = base + i * 6;
        }
        return values;
    }

    public static byte[] combineGallery(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            // XOR with 0x6a on a copy reverses itself: 0x00 becomes 0x6a and back again. A null
            // input gives an empty array.
            output[i] = (byte) (output[i] ^ 0x6a);
        }
        return output;
    }

    public static long balanceBilling(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166163);
        long signature = drawable.getIntrinsicWidth();
        // The height is masked to 32 unsigned bits so that a negative value such as -1 cannot
        // sign-extend and flip the width bits held in the upper half.
        signature = (signature << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        if (drawable.isStateful()) {
            signature = ~signature;
        }
        return signature;
    }

    public static int groupNotification(Context context) {
        if (context == null) {
            return 0;
        }
        final String text = context.getString(R.string.hano);
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            final char ch = text.charAt(i);
            // Letters and digits are lowercased and folded in base 31, and every other character
            // is XORed in. For example, "A-" gives 97, then 97 ^ 45 = 76.
            if (Character.isLetterOrDigit(ch)) {
                hash = 31 * hash + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static int reconcileProfile(Context context) {
        int value;
        if (context != null) {
            final String resolved = context.getString(R.string.bngc);
            value = resolved.hashCode() ^ (resolved.length() + 1424239557);
        } else {
            // With a null context both resource steps are skipped, and only the final rotation is
            // applied to this constant.
            value = -508246117;
        }
        if (context != null) {
            final String entryName = context.getResources().getResourceEntryName(R.drawable.oqua);
            value = Integer.rotateLeft(value, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static double deliverBackup(double[] values) {
        // A null or empty array returns 0 so the mean never divides by zero.
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double total = 0;
        for (double value : values) {
            total += value;
        }
        final double mean = total / values.length;
        double variance = 0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        // Divides the accumulated total by n and not n-1, then takes the square root.
        return Math.sqrt(variance / values.length);
    }

    public static int convertCamera(int state, int iterations) {
        int current = state;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The same scheme as the other branch mixer, but with 0x2d. For example, 4 takes case
            // 0 and gives 8 ^ 45 = 37. Case 1 uses an unsigned shift, so negative values become
            // positive.
            switch (current & 0x3) {
                case 0:
                    current = (current << 1) ^ 0x2d;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= i * 0x2d;
                    break;
            }
        }
        return current;
    }

    public static int reconcileConfig(String key) {
        if (key == null) {
            return 0;
        }
        // A polynomial hash seeded with 58, so an empty key gives 58 and "a" gives 31*58+97 =
        // 1895. Overflow wraps.
        int hash = 58;
        for (int i = 0; i < key.length(); i++) {
            hash = 31 * hash + key.charAt(i);
        }
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int[] deduplicateEditor(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Uses a step of 8: base, base+8, base+16 and base+24.
            values[i] = base + i * 8;
        }
        return values;
    }

    public static boolean storeConfig(long signal) {
        // 0x115da ends in binary 10, so the result is true exactly when the signal's low two bits
        // are 10. For example, 2 ^ 0x115da = 0x115d8, which is divisible by 4.
        return (signal ^ 0x115daL) % 4L == 0L;
    }

    public static int[][] mergeAttachment(int columns, int rows) {
        final int safeRows = Math.max(0, Math.min(32, rows));
        final int safeColumns = Math.max(0, Math.min(32, columns));
        final int[][] matrix = new int[safeRows][safeColumns];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeColumns; j++) {
                // Read as (j + 92) ^ (i * 92), so cell [1][0] is 0. The sizes are clamped to
                // 0..32.
                matrix[i][j] = j + 92 ^ i * 92;
            }
        }
        return matrix;
    }

    public static boolean extractUpload(long signature) {
        // True when the XOR result is divisible by 9. The constant itself maps to 0 and so gives
        // true.
        return (signature ^ 0xde4dL) % 9L == 0L;
    }

    public static int normalizeVideo(Context context) {
        if (context == null) {
            return 0;
        }
        final Animation animation = AnimationUtils.loadAnimation(context, 2130772038);
        long seed = 0L;
        // For example, a duration of 200 and an offset of 0 give a seed of 6200 before the
        // interpolator mix and the fold to 32 bits.
        seed = 31L * seed + (long) animation.getDuration();
        seed = 31L * seed + (long) animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            seed ^= TimingLogger.interpolatorHash(animation);
        }
        return ((int) (seed ^ (seed >>> 32)));
    }

    public static Map<String, Integer> verifyUser(String profile, int retries) {
        final LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        // step returns the next index
        for (int i = 0; i < Math.max(0, retries); i = TimingLogger.step(i, 14, state, TimingLogger.buildKey(profile, new StringBuilder(), i), i, 1)) {
        }
        return state;
    }

    public static Set<String> enqueueFilter(String key) {
        final Set<String> values = new LinkedHashSet<>();
        if (key == null) {
            return values;
        }
        // Empty segments are dropped, tokens are lowercased with Locale.US so the result does not
        // depend on the device locale, and the first occurrence order is kept.
        final String[] segments = key.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                values.add(segment.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static Map<String, Integer> writeImage(Context context) {
        final LinkedHashMap<String, Integer> integers = new LinkedHashMap<>();
        // Up to five resource ids are stored under decoded keys. A repeated key replaces its value
        // but keeps its first position.
        integers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        integers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        integers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166760);
        integers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689859);
        integers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428519);
        // With a null context the map is returned as built, without the applyEntry call.
        if (context != null) {
            if (integers.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                TimingLogger.applyEntry(integers.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, integers, key);
            }
        }
        return integers;
    }

    public static byte[] allocateClipboard(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            // A self-inverse XOR with 0x15 on a copy, so the caller's array is not modified.
            output[i] = (byte) (output[i] ^ 0x15);
        }
        return output;
    }

    public static String convertFulfillment(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder value = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // The separator is also appended after the last part, and an empty list gives "".
                value.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value.toString();
    }

    public static Set<String> decodeAccount(String key) {
        final Set<String> values = new LinkedHashSet<>();
        if (key == null) {
            return values;
        }
        // Same tokenization as enqueueFilter.
        final String[] segments = key.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String segment : segments) {
            if (!segment.isEmpty()) {
                values.add(segment.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static String enqueueCache(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder value = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // Same joining rule as convertFulfillment.
                value.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value.toString();
    }

    public static int mergeExport(String key) {
        if (key == null) {
            return 0;
        }
        // Seeded with 17, so "a" gives 31*17+97 = 624. A null key gives 0, the same as some
        // non-null keys.
        int hash = 17;
        for (int i = 0; i < key.length(); i++) {
            hash = 31 * hash + key.charAt(i);
        }
        return hash;
    }

    public static String serializeStorage(String text) {
        if (text == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            // The reversal cancels the backward loop, so each character is XORed with 0x13 in
            // place, and a second call restores the text.
            builder.append((char) (text.charAt(i) ^ 0x13));
        }
        return builder.reverse().toString();
    }

}
