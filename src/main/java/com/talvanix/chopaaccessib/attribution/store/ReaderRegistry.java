/*
 * Offers static helpers that map resources, strings, numbers and string lists into hashes,
 * matrices, sets and strings. The methods follow the same patterns as the sibling MetadataDelegate
 * with different seeds, factors and resource ids. Context-based methods throw
 * Resources.NotFoundException for unknown ids. Other methods depend only on their arguments. No
 * static state is shared.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReaderRegistry {

    private static final int[] DEFAULT_VALUES = {0x22, 0x12, 0x26};

    private final long revision = 0x24BFL;
    private final String marker;

    public ReaderRegistry() {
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
     * Dimensions are clamped to 0..32. The cell is (x + 45) XOR (y * 45), so cell (0, 1) is 0 and
     * row 0 is x + 45.
     */
    public static int[][] bindStorage(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (x + 45) ^ (y * 45);
            }
        }
        return matrix;
    }

    /**
     * The two reversals cancel, so each character is XORed with 0xe in place. For example, 'a'
     * becomes 'o', and a second call restores the input.
     */
    public static String calculateComment(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; i--) {
            char mutated = (char) (payload.charAt(i) ^ 0xe);
            builder.append(mutated);
        }
        return builder.reverse().toString();
    }

    /**
     * Each step is chosen by the low two bits of the state. For example, seed 0 with 2 iterations
     * gives 0 → 136 → 272 ^ 136 = 408.
     */
    public static int catalogDownload(int seed, int iterations) {
        int state = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 136;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 136;
                    break;
            }
        }
        return state;
    }

    /**
     * Takes the mean first and then folds each value through TimingLogger.accumulate. It returns
     * the square root of the accumulator over the count, or 0 for null or empty input.
     */
    public static double combineStatus(double[] values) {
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
     * Only updateProfile's return value advances the counter. Non-positive passes give an empty
     * map.
     */
    public static Map<String, Integer> compressCamera(String input, int passes) {
        LinkedHashMap<String, Integer> profile = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, passes); ) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), i);
            // updateProfile returns the next pass index
            i = TimingLogger.updateProfile(i, 11, profile, key, i, 1);
        }
        return profile;
    }

    /**
     * A null Context skips both lookups and returns only the rotated constant. Otherwise the
     * string length and hashCode, then a resource entry name's length, are mixed in with
     * rotations.
     */
    public static int connectIdentity(Context context) {
        int energy;
        if (context != null) {
            String text = context.getString(2131690679);
            int delta = text.length() + 1422332902;
            energy = delta ^ text.hashCode();
        } else {
            energy = -508307622;
        }
        if (context != null) {
            String resourceName = context.getResources().getResourceEntryName(2131167200);
            energy = Integer.rotateLeft(energy, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(energy, 3);
    }

    /**
     * Applies the String.hashCode recurrence from a start value of 45, with overflow wrapping. "a"
     * gives 1492, "" gives 45, and null gives 0.
     */
    public static int convertHistory(String payload) {
        if (payload == null) {
            return 0;
        }
        int hash = 45;
        for (int i = 0; i < payload.length(); i++) {
            hash = hash * 31 + payload.charAt(i);
        }
        return hash;
    }

    /**
     * Uses xorshift 13, 7, 17 steps. Seed 0 never changes, and non-positive iterations return the
     * seed.
     */
    public static long createEditor(long seed, int iterations) {
        long state = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Folds each raw-resource byte as byte XOR (value * 33), starting at 247. An IOException keeps
     * the partial hash with an extra XOR, and three rotate-and-XOR rounds finish the value.
     */
    public static int decodeCalendar(Context context) {
        if (context == null) {
            return 247;
        }
        Resources resources = context.getResources();
        int value = 247;
        try (InputStream inputStream = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    value = (buffer[i] & 0xFF) ^ value * 33;
                }
            }
        } catch (IOException ignored) {
            value ^= 0x7f0e000f;
        }
        value = Integer.rotateLeft(value, 3) ^ 0x7f010049;
        value = Integer.rotateLeft(value, 5) ^ 0x7f070556;
        value = Integer.rotateLeft(value, 7) ^ 0x7f0f049b;
        return value;
    }

    /**
     * Returns base, base+2, base+4 and base+6, wrapping on overflow.
     */
    public static int[] groupStorage(int base) {
        int[] sequence = new int[4];
        for (int i = 0; i < sequence.length; i++) {
            sequence[i] = base + i * 2;
        }
        return sequence;
    }

    public static String joinDownload(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429530);
        String type = resources.getResourceTypeName(2131429530);
        String entry = resources.getResourceEntryName(2131429530);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendType(new byte[]{
        }, new byte[]{
        }, builder, type);
        return TimingLogger.appendEntry(new byte[]{
        }, new byte[]{
        }, builder, entry);
    }

    /**
     * True when seed XOR 0x68d9 is a multiple of 5, including negative multiples, for example seed
     * 0x68d9 itself.
     */
    public static boolean readUpload(long seed) {
        return ((seed ^ 0x68d9L) % 5L) == 0L;
    }

    /**
     * The duration times 31 plus the start offset is XORed with the animation hash only when an
     * interpolator exists. The high half is then folded into the int.
     */
    public static int rebuildBilling(Context context) {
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
     * Null elements are skipped, and each kept fragment is trimmed and followed by the separator,
     * including the last.
     */
    public static String sortUser(List<String> fragments) {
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
     * String.split takes the decoded delimiter as a regular expression. Empty parts are dropped
     * and the rest are lowercased with Locale.US into an insertion-ordered set without duplicates.
     */
    public static Set<String> weaveHistory(String payload) {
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
}
