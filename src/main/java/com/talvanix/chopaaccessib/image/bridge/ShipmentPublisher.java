/*
 * Holds stateless static helpers: numeric scramblers, fingerprints taken from drawable, animation
 * and string resources, row maps built through TimingLogger, string and byte transforms, and a
 * population standard deviation. No static method touches the instance fields. Each result depends
 * only on the arguments, the resources reached through the Context and the TimingLogger or
 * StringDecoder calls.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ShipmentPublisher {
    private static final int[] DEFAULT_VALUES = {91, 77, 84};

    private final long revision;

    public ShipmentPublisher() {
        this.revision = 74706L;
    }

    public static long appendAsset(long value, int rounds) {
        long state = value;
        // Uses the same shifts as SessionOptimizer.inspectTask, so the two give equal results for
        // equal inputs. Negative round counts act as zero.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static int assembleSearch(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Each round chooses its step from the low two bits of the current result. For value 4
            // and one round, 4 & 3 is 0, so the result is (4 << 1) ^ 0x69 = 97.
            switch (result & 3) {
                case 0: result = (result << 1) ^ 0x69; break;
                case 1: result = (result >>> 1) + i; break;
                case 2: result = Integer.rotateLeft(result, 3); break;
                default: result = result ^ (i * 0x69);
            }
        }
        return result;
    }

    public static long calculateDocument(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131167284);
        // Width goes in the high half and height in the low half, masked so it stays unsigned. A
        // drawable with no intrinsic size reports -1, and a height of -1 fills the low half with
        // ones.
        long result = (((long) drawable.getIntrinsicWidth()) << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        // Stateful drawables return the bitwise complement, so they differ from a stateless
        // drawable of the same size.
        return drawable.isStateful() ? ~result : result;
    }

    public static Map<String, Integer> copyCache(String input, int maxRows) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // The loop moves only by putEntry's return value, with a row step of 5 here against 10 in
        // SessionOptimizer.normalizeStorage.
        for (int i = 0; i < Math.max(0, maxRows); ) {
            i = TimingLogger.putEntry(i, 5, m, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1);
        }
        return m;
    }

    public static int[][] deduplicateLibrary(int width, int height) {
        // Both sizes are clamped to 0..32, so the matrix is at most 32×32 and a negative size
        // gives an empty matrix.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // For example, y = 1 and x = 2 give 74 ^ 76 = 6.
                matrix[y][x] = (y * 74) ^ (x + 74);
            }
        }
        return matrix;
    }

    public static Set<String> formatVideo(String raw) {
        Set<String> out = new LinkedHashSet<>();
        if (raw == null) return out;
        // The decoded separator is a regex. Empty pieces are dropped and duplicates that differ
        // only in case collapse into one entry.
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    public static String indexCamera(String input) {
        if (input == null) return "";
        StringBuilder out = new StringBuilder(input.length());
        // The loop walks backwards and reverse() then restores the original order. The net effect
        // is each char XOR 0x05 in place, so "ab" becomes "dg".
        for (int i = input.length() - 1; i >= 0; i--) {
            out.append((char) (input.charAt(i) ^ 0x05));
        }
        return out.reverse().toString();
    }

    public static int[] partitionPlaylist(int seed) {
        int[] out = new int[4];
        // Values step by 12 from the seed, so 0 gives 0, 12, 24, 36.
        for (int i = 0; i < out.length; i++) out[i] = seed + (i * 12);
        return out;
    }

    public static int prepareCertificate(String value) {
        if (value == null) return 0;
        int hash = 26;
        // Same scheme as ShareButtonPanel.mapFilter but seeded with 26, so an empty string returns
        // 26.
        for (int i = 0; i < value.length(); i++) hash = hash * 31 + value.charAt(i);
        return hash;
    }

    public static Map<String, Integer> reconcilePreview(Context c) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167402);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690182);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.xgi1ml);
        // Registration needs a non-null context and a present key. The map is returned whether or
        // not it ran.
        if (c != null && m.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.registerResource(m.get(StringDecoder.decode(new byte[]{}, new byte[]{})), c, m, label);
        }
        return m;
    }

    public static int scanCertificate(Context context) {
        if (context == null) return 0;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.xgj2);
        // Duration times 31 plus the start offset, so 300 ms with no offset gives 9300.
        long signature = animation.getDuration() * 31L;
        signature += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            signature ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // Folds the high 32 bits into the low 32 bits before the cast so they still affect the int
        // result.
        return (int) (signature ^ (signature >>> 32));
    }

    public static int scanTracking(Context context) {
        if (context == null) return 0;
        String path = context.getString(2131689938);
        int signature = 0;
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            // Letters and digits are lower-cased and fed into a ×31 hash, while other chars are
            // only XORed in. So "Ab" and "aB" both give 97*31+98 = 3105.
            signature = Character.isLetterOrDigit(c) ? signature * 31 + Character.toLowerCase(c) : signature ^ c;
        }
        return signature;
    }

    public static double scheduleReceipt(double[] values) {
        // A null or empty array returns 0.0, which also avoids dividing by zero.
        if (values == null || values.length == 0) return 0.0;
        double average = 0.0;
        for (double value : values) average += value;
        average /= values.length;
        double variance = 0.0;
        for (double value : values) variance = TimingLogger.addSquaredDeviation(value, average, variance);
        // Divides by the count, not count minus one, which makes this the population form. The
        // mean is computed in a first pass because the second pass needs it.
        return Math.sqrt(variance / values.length);
    }

    public static byte[] scheduleTask(byte[] bytes) {
        if (bytes == null) return new byte[0];
        byte[] out = Arrays.copyOf(bytes, bytes.length);
        // Works on a copy like SessionOptimizer.checkProduct but masks with 0x1e. A null input
        // gives an empty array.
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ 0x1e);
        return out;
    }

    public static boolean writeRequest(long value) {
        long bias = (0xb9feL ^ value);
        // A negative bias that divides evenly by 9 also passes, since % keeps the dividend's sign.
        return bias % 9L == 0L;
    }

    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    /**
     * Declared last, but field initializers still run during construction before the constructor
     * body.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
}
