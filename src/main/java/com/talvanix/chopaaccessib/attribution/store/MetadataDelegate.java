/*
 * Groups static helpers that turn app resources, strings, numbers or byte arrays into integers,
 * strings, sets, matrices and a Bundle. The Context-based methods read a raw resource, strings,
 * resource names or an animation and mix them with rotations and XOR constants. The other methods
 * depend only on their arguments. Several helpers pass values through TimingLogger or
 * StringDecoder and return or embed what those give back. No static state is shared, so calls can
 * come in any order.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class MetadataDelegate {

    private static final int[] DEFAULT_VALUES = {0x35, 0xb4, 0xa1};

    private final long revision = 0x7ff5L;
    private final String marker;

    public MetadataDelegate() {
        this.marker = StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
    }

    /**
     * A null Context returns the seed 103. Otherwise each byte of the raw resource is folded in as
     * byte XOR (value * 33), since multiplication binds first. For example, 103 and byte 0x41 give
     * 3399 ^ 65 = 3334. Three rotate-and-XOR rounds then mix the result.
     */
    public static int aggregateRequest(Context context) {
        if (context == null) {
            return 103;
        }
        Resources resources = context.getResources();
        int value = 103;
        try (InputStream inputStream = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    value = (buffer[i] & 0xFF) ^ value * 33;
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial hash and marks it with this XOR. A missing resource
            // throws Resources.NotFoundException, which is not an IOException, so it is not caught
            // here.
            value ^= 0x7f0e0012;
        }
        value = Integer.rotateLeft(value, 3) ^ 0x7f010047;
        value = Integer.rotateLeft(value, 5) ^ 0x7f070783;
        value = Integer.rotateLeft(value, 7) ^ 0x7f0f04ec;
        return value;
    }

    /**
     * The constant's low bit is 1, so this is true exactly when seed is odd. For example, seed 1
     * gives 0x5d00, which is even. Java's remainder on negative values is 0 or -1, so the parity
     * test still holds.
     */
    public static boolean allocateCamera(long seed) {
        return ((seed ^ 0x5d01L) % 2L) == 0L;
    }

    /**
     * Returns an empty, never null, set for null input. Parts are lowercased with Locale.US so the
     * result does not depend on the device locale. The LinkedHashSet keeps the first-seen order
     * and drops case-only duplicates.
     */
    public static Set<String> checkCache(String payload) {
        Set<String> tags = new LinkedHashSet<>();
        if (payload == null) {
            return tags;
        }
        // String.split treats the decoded delimiter as a regular expression and drops trailing
        // empty strings; leading empty parts are skipped by the loop below.
        String[] parts = payload.split(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tags.add(part.toLowerCase(Locale.US));
            }
        }
        return tags;
    }

    /**
     * Applies xorshift steps 13, 7 and 17 to the long once per iteration. A seed of 0 stays 0, and
     * zero or negative iterations return the seed unchanged.
     */
    public static long compareLocation(long seed, int iterations) {
        long state = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static Map<String, Integer> createLink(String input, int passes) {
        LinkedHashMap<String, Integer> profile = new LinkedHashMap<>();
        // The counter is advanced only by updateProfile's return value, so the loop ends once that
        // value reaches passes; passes of zero or less give an empty map.
        for (int i = 0; i < Math.max(0, passes); ) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), i);
            // updateProfile returns the next pass index
            i = TimingLogger.updateProfile(i, 10, profile, key, i, 1);
        }
        return profile;
    }

    /**
     * Both dimensions are clamped to 0..32, so the array has at most 32 by 32 cells and is empty
     * for non-positive input. Cell (x=1, y=1) is 42 ^ 41 = 3, and row 0 is just x + 41.
     */
    public static int[][] deduplicateLibrary(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (x + 41) ^ (y * 41);
            }
        }
        return matrix;
    }

    /**
     * Uses the same clamping as deduplicateLibrary with factor 67. The diagonal start cell (0, 1)
     * becomes 67 ^ 67 = 0.
     */
    public static int[][] downloadSecurity(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (x + 67) ^ (y * 67);
            }
        }
        return matrix;
    }

    /**
     * Produces base, base+3, base+6 and base+9. Values near Integer.MAX_VALUE wrap around.
     */
    public static int[] enqueueFilter(int base) {
        int[] sequence = new int[4];
        for (int i = 0; i < sequence.length; i++) {
            sequence[i] = base + i * 3;
        }
        return sequence;
    }

    /**
     * All three lookups use the same resource id and throw Resources.NotFoundException if it is
     * absent. The builder gathers package, then type, then entry in that order through
     * TimingLogger.
     */
    public static String enqueueReport(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429220);
        String type = resources.getResourceTypeName(2131429220);
        String entry = resources.getResourceEntryName(2131429220);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendType(new byte[]{
        }, new byte[]{
        }, builder, type);
        return TimingLogger.appendEntry(new byte[]{
        }, new byte[]{
        }, builder, entry);
    }

    /**
     * Each non-null fragment is trimmed and followed by the separator, so a non-empty result ends
     * with a separator. A null or empty list gives an empty string.
     */
    public static String evaluateImage(List<String> fragments) {
        if (fragments == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String fragment : fragments) {
            if (fragment == null) {
                continue;
            }
            builder.append(fragment.trim());
            builder.append(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return builder.toString();
    }

    /**
     * Works in two passes: first the arithmetic mean, then an accumulator folded through
     * TimingLogger.accumulate with each value and that mean. The result is the square root of the
     * accumulator divided by the count. Null or empty input gives 0.
     */
    public static double groupAccount(double[] values) {
        if (values == null || values.length == 0) {
            return 0d;
        }
        double sum = 0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double accumulator = 0d;
        for (double value : values) {
            accumulator = TimingLogger.accumulate(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    /**
     * Uses the same splitting, empty-part filtering and Locale.US lowercasing as checkCache.
     */
    public static Set<String> mergeCatalog(String payload) {
        Set<String> accumulator = new LinkedHashSet<>();
        if (payload == null) {
            return accumulator;
        }
        String[] parts = payload.split(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        for (String part : parts) {
            if (!part.isEmpty()) {
                accumulator.add(part.toLowerCase(Locale.US));
            }
        }
        return accumulator;
    }

    /**
     * With a null Context the value is only the constant rotated left by 3. Otherwise the string's
     * length plus a constant is XORed with its hashCode, then rotated by 5 and XORed with a
     * resource entry name's length before the final rotation.
     */
    public static int observePayment(Context context) {
        int energy;
        if (context != null) {
            String text = context.getString(2131689664);
            int delta = text.length() + 1423378408;
            energy = delta ^ text.hashCode();
        } else {
            energy = -508273896;
        }
        if (context != null) {
            String resourceName = context.getResources().getResourceEntryName(2131167606);
            energy = Integer.rotateLeft(energy, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(energy, 3);
    }

    /**
     * Applies the String.hashCode recurrence with a starting value of 57 instead of 0, wrapping on
     * overflow. An empty string gives 57, "a" gives 57*31+97 = 1864, and null gives 0.
     */
    public static int partitionTracking(String payload) {
        if (payload == null) {
            return 0;
        }
        int hash = 57;
        for (int i = 0; i < payload.length(); i++) {
            hash = hash * 31 + payload.charAt(i);
        }
        return hash;
    }

    /**
     * The backward loop is undone by the final reverse(), so each character ends up XORed with 7
     * in its original position. For example, "ab" becomes "fe", and applying the method twice
     * restores the input.
     */
    public static String publishContent(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; i--) {
            char mutated = (char) (payload.charAt(i) ^ 7);
            builder.append(mutated);
        }
        return builder.reverse().toString();
    }

    /**
     * XORs a copy, so the caller's array is left unchanged. Each byte is XORed with 0x34, for
     * example 0x00 becomes 0x34, and a second call restores the bytes. Null gives an empty array.
     */
    public static byte[] publishReward(byte[] blob) {
        if (blob == null) {
            return new byte[0];
        }
        byte[] clone = Arrays.copyOf(blob, blob.length);
        for (int i = 0; i < clone.length; i++) {
            int transformed = (clone[i] ^ 0x34) & 0xFF;
            clone[i] = (byte) transformed;
        }
        return clone;
    }

    /**
     * The low two bits of the state choose each step: shift and XOR, unsigned halve plus index,
     * rotate, or XOR with i*39. For example, seed 0 with 2 iterations goes 0 → 39 → 39 ^ 39 = 0.
     */
    public static int readPlaylist(int seed, int iterations) {
        int state = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 39;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 39;
                    break;
            }
        }
        return state;
    }

    /**
     * loadAnimation throws Resources.NotFoundException for an unknown id. The duration times 31
     * plus the start offset is XORed with TimingLogger's hash only when an interpolator is set.
     * The high 32 bits are then folded into the low bits for the int result.
     */
    public static int reconcileTelemetry(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
        long total = animation.getDuration() * 31L;
        total += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            total ^= (long) TimingLogger.animationHash(animation);
        }
        return (int) (total ^ (total >>> 32));
    }

    /**
     * The Bundle is built even for a null Context and then holds the four resource ids and the
     * fallback score. With a Context, putAndHash gets the bundle and the label, and its result
     * sets the score, which is stored last.
     */
    public static Bundle scanOrder(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 2131167417);
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), 2131690638);
        int score = -736961003;
        if (context != null) {
            String label = context.getString(2131690638);
            score = 0xd412de15 ^ TimingLogger.putAndHash(new byte[]{
            }, new byte[]{
            }, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), score);
        return bundle;
    }

    /**
     * Runs the same xorshift steps as compareLocation, so equal arguments give equal results.
     */
    public static long syncMembership(long seed, int iterations) {
        long state = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Like publishContent, the two reversals cancel, so each character is XORed with 0x1e in its
     * original order. For example, 'A' becomes '_'.
     */
    public static String transformPlaylist(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; i--) {
            char mutated = (char) (payload.charAt(i) ^ 0x1e);
            builder.append(mutated);
        }
        return builder.reverse().toString();
    }
}
