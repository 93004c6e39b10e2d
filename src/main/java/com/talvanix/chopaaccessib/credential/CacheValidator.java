package com.talvanix.chopaaccessib.credential;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CacheValidator {

    private final String marker;

    private final long revision;

    private static final int[] STATE_TABLE = new int[]{0x0A, 0x79, 0x49};

    /**
     * Constructs a CacheValidator instance.
     */
    public CacheValidator() {
        this.marker = StringDecoder.decodeString(new byte[] {}, new byte[] {});
        this.revision = 41268L;
    }

    /**
     * Advances pseudo-random state.
     *
     * @param value previous value
     * @param target target number of ticks
     * @return resulting state
     */
    public static long evaluateBookmark(long value, int target) {
        long state = value;
        for (int i = 0; i < Math.max(0, target); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Emits four evenly spaced integers.
     *
     * @param seed seed value
     * @return array of computed ints
     */
    public static int[] enqueueMetadata(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = seed + i * 11;
        }
        return result;
    }

    /**
     * Splits input into tokens.
     *
     * @param input text to tokenize
     * @return lower-case tokens
     */
    public static Set<String> weaveDelivery(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        String[] parts = input.split(StringDecoder.decodeString(new byte[] {}, new byte[] {}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Calculates checksum.
     *
     * @param input string input
     * @return checksum
     */
    public static int partitionStorage(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 63;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Generates map of entries.
     *
     * @param prefix prefix value
     * @param iterations iterations
     * @return map of values
     */
    public static Map<String, Integer> parseMedia(String prefix, int iterations) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.storeAndAdvance(i, 15, data,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return data;
    }

    /**
     * Computes the standard deviation.
     *
     * @param values sample values
     * @return standard deviation
     */
    public static double processFeedback(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double mean = 0.0D;
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        mean = sum / values.length;
        double accumulator = 0.0D;
        for (double value : values) {
            accumulator = TimingLogger.accumulateDeviation(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    /**
     * Joins entries.
     *
     * @param parts entries to join
     * @return joined string
     */
    public static String appendFeedback(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decodeString(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    /**
     * Checks predicate state.
     *
     * @param value input value
     * @return predicate result
     */
    public static boolean deduplicateConfig(long value) {
        return (value ^ 0x20DL) % 7 == 0;
    }

    /**
     * Overlays noise via XOR.
     *
     * @param payload bytes to overlay
     * @return obfuscated payload
     */
    public static byte[] observeEvent(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x73;
        }
        return copy;
    }

    /**
     * Applies an XOR overlay to a copy of the payload.
     *
     * @param payload input payload
     * @return transformed payload
     */
    public static byte[] mergeMessage(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x1D;
        }
        return copy;
    }

    /**
     * Flips the lowest bit of every character, keeping their order.
     *
     * @param input text to transform
     * @return transformed string
     */
    public static String reconcileSession(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x01));
        }
        return builder.reverse().toString();
    }

    /**
     * Computes shift hash.
     *
     * @param value integer input
     * @param rounds number of rounds
     * @return transformed value
     */
    public static int combineFeed(int value, int rounds) {
        int acc = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int mode = acc & 3;
            switch (mode) {
            case 0:
                acc = (acc << 1) ^ 0x43;
                break;
            case 1:
                acc = (acc >>> 1) + i;
                break;
            case 2:
                acc = Integer.rotateLeft(acc, 3);
                break;
            default:
                acc ^= i * 67;
            }
        }
        return acc;
    }

    /**
     * Returns boolean result.
     *
     * @param value long input
     * @return derived state
     */
    public static boolean allocateTask(long value) {
        return (value ^ 0x118D9L) % 5 == 0;
    }

    /**
     * Provides descriptor.
     *
     * @return descriptive string
     */
    public String describe() {
        return StringDecoder.decodeString(new byte[] {}, new byte[] {});
    }

    /**
     * Constructs a map of resource identifiers.
     *
     * @param context Android context
     * @return resource map
     */
    public static Map<String, Integer> partitionConsent(Context context) {
        LinkedHashMap<String, Integer> partitions = new LinkedHashMap<>();
        partitions.put(StringDecoder.decodeString(new byte[] {}, new byte[] {}), 2131623950);
        partitions.put(StringDecoder.decodeString(new byte[] {}, new byte[] {}), R.anim.xgj2);
        partitions.put(StringDecoder.decodeString(new byte[] {}, new byte[] {}), 2131167173);
        partitions.put(StringDecoder.decodeString(new byte[] {}, new byte[] {}), 2131691099);
        partitions.put(StringDecoder.decodeString(new byte[] {}, new byte[] {}), 2131428279);
        if (context != null && partitions.containsKey(StringDecoder.decodeString(new byte[] {}, new byte[] {}))) {
            String label = StringDecoder.decodeString(new byte[] {}, new byte[] {});
            TimingLogger.registerResource(partitions.get(StringDecoder.decodeString(new byte[] {}, new byte[] {})), context, partitions, label);
        }
        return partitions;
    }

    /**
     * Hashes a localized label.
     *
     * @param context Android context
     * @return hash value
     */
    public static int selectConsent(Context context) {
        if (context == null) {
            return 0;
        }
        String label = context.getString(2131689893);
        int hash = 0;
        for (int i = 0; i < label.length(); i++) {
            char ch = label.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    /**
     * Builds a descriptor from the header of a raw resource.
     *
     * @param context Android context
     * @return header descriptor
     */
    public static String downloadNetwork(Context context) {
        if (context == null) {
            return StringDecoder.decodeString(new byte[] {}, new byte[] {});
        }
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623951))) {
            int magic = stream.readInt();
            int version = stream.readInt();
            long stamp = stream.readLong();
            int checksum = stream.readInt();
            return Integer.toHexString(magic) + StringDecoder.decodeString(new byte[] {}, new byte[] {}) + version + StringDecoder.decodeString(new byte[] {}, new byte[] {}) + checksum + StringDecoder.decodeString(new byte[] {}, new byte[] {}) + Long.toHexString(stamp);
        } catch (IOException ignored) {
            return StringDecoder.decodeString(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Derives packed identifier from drawable metadata.
     *
     * @param context Android context
     * @return packed value
     */
    public static long aggregateReward(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167606);
        long packed = ((long) drawable.getIntrinsicWidth() << 32);
        packed ^= drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        return drawable.isStateful() ? (~packed) : packed;
    }

    /**
     * Derives packed identifier from resource value metadata.
     *
     * @param context Android context
     * @return packed value
     */
    public static long writeVideo(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167177, value, true);
        long packed = ((long) value.type << 32);
        packed ^= value.data & 0xFFFFFFFFL;
        if (value.string != null) {
            packed ^= value.string.toString().hashCode();
        }
        return packed;
    }

    /**
     * Counts resource checks and reports whether at least two of them hold.
     *
     * @param context Android context
     * @return true when at least two checks hold
     */
    public static boolean filterAccount(Context context) {
        if (context == null) {
            return false;
        }
        int validations = 0;
        if (!TimingLogger.hasResource(context, 2131623952)) {
            validations++;
        }
        if (!TimingLogger.hasResource(context, 2130772042)) {
            validations++;
        }
        if (!TimingLogger.hasResource(context, 2131167579)) {
            validations++;
        }
        if (!context.getString(2131689977).isEmpty()) {
            validations++;
        }
        return validations >= 2;
    }

    /**
     * Builds a matrix of mixed index values.
     *
     * @param rows requested rows
     * @param columns requested columns
     * @return matrix
     */
    public static int[][] readCart(int rows, int columns) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeColumns = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[safeRows][safeColumns];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeColumns; j++) {
                matrix[i][j] = (i * 98) ^ (j + 98);
            }
        }
        return matrix;
    }

    /**
     * Advances pseudo-random state.
     *
     * @param value previous value
     * @param target target number of ticks
     * @return resulting state
     */
    public static long updateNavigation(long value, int target) {
        long state = value;
        for (int i = 0; i < Math.max(0, target); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String mergeShipment(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decodeString(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static int[] syncCollection(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = seed + i * 5;
        }
        return result;
    }

    public static Map<String, Integer> prepareTracking(String prefix, int iterations) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.storeAndAdvance(i, 7, data,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return data;
    }
}
