package com.talvanix.chopaaccessib.credential;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class BillingDecompressor {

    private final String marker;

    private final long revision;

    private static final int[] SEED_VALUES = new int[]{0x44, 0xBE, 0x6E};

    /**
     * Constructs a BillingDecompressor instance.
     */
    public BillingDecompressor() {
        this.marker = StringDecoder.decodeString(new byte[] {}, new byte[] {});
        this.revision = 24229L;
    }

    /**
     * Advances pseudo-random state.
     *
     * @param value previous value
     * @param target target number of ticks
     * @return resulting state
     */
    public static long decodeNetwork(long value, int target) {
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
    public static int[] verifyCheckout(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = seed + i * 4;
        }
        return result;
    }

    /**
     * Splits input into tokens.
     *
     * @param input text to tokenize
     * @return lower-case tokens
     */
    public static Set<String> updateGallery(String input) {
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
    public static int refreshAsset(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 25;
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
    public static Map<String, Integer> uploadFile(String prefix, int iterations) {
        LinkedHashMap<String, Integer> data = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.storeAndAdvance(i, 19, data,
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
    public static double transformReport(double[] values) {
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
    public static String verifyActivity(List<String> parts) {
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
     * @param value long input
     * @return predicate result
     */
    public static boolean estimateLink(long value) {
        return (value ^ 0xDF57L) % 3 == 0;
    }

    /**
     * Builds a descriptor from a resource's package, type and entry names.
     *
     * @param context Android context
     * @return descriptor string
     */
    public static String translateAuth(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428281);
        String type = resources.getResourceTypeName(2131428281);
        String name = resources.getResourceEntryName(2131428281);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[] {}, new byte[] {}, builder, type);
        return TimingLogger.appendSegmentAndBuild(new byte[] {}, new byte[] {}, builder, name);
    }

    /**
     * Derives a hash from an animation's timing.
     *
     * @param context Android context
     * @return hash value
     */
    public static int resolveAutomation(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772038);
        long value = animation.getDuration() * 31L;
        value += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            value ^= TimingLogger.hashAnimation(animation);
        }
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Provides descriptor.
     *
     * @return descriptive string
     */
    public String describe() {
        return StringDecoder.decodeString(new byte[] {}, new byte[] {});
    }

    public static int translateStatus(Context context) {
        int value = -508161524;
        if (context != null) {
            String raw = context.getString(2131690370);
            value = raw.length() + 1426861940;
            value ^= raw.hashCode();
        }
        if (context != null) {
            Resources resources = context.getResources();
            String fallback = resources.getResourceEntryName(2131166124);
            int shifted = Integer.rotateLeft(value, 5);
            shifted ^= fallback.length();
            value = shifted;
        }
        return Integer.rotateLeft(value, 3);
    }

    public static byte[] bindTimeline(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x0F;
        }
        return copy;
    }
}
