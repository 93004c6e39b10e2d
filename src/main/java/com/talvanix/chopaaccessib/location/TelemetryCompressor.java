/*
 * Independent static helpers that share no state. They XOR-mask strings and byte arrays, mix
 * integers with xorshift and branch-driven steps, test parity or divisibility, build small
 * matrices and token sets, and compute digests from app resources: a raw stream, a drawable, an
 * animation and string resources. Each method that takes a Context returns a fixed fallback when
 * it is null, and otherwise reads resources through it. No method calls another in this class, so
 * call order does not matter.
 */
package com.talvanix.chopaaccessib.location;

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

public final class TelemetryCompressor {

    private static final int[] SEED_VALUES = {36, 27, 32};
    private final String marker = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private final long revision = 0xB7A2L;

    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    /**
     * Negative thresholds are clamped to zero, which leaves the map empty. The next index comes
     * entirely from countKey, here given 16 and a step of 1, so the loop ends only if that helper
     * moves the index toward the threshold. LinkedHashMap keeps keys in the order the helper
     * inserts them.
     */
    public static Map<String, Integer> aggregateAutomation(String text, int threshold) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper records the key for this index and returns the next index.
        for (int index = 0; index < Math.max(0, threshold); index = TimingLogger.countKey(index, 16,
                map,
                TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    public static String filterMetadata(String text) {
        // Null input yields an empty string, not null.
        if (text == null) { return ""; }
        StringBuilder builder = new StringBuilder(text.length());
        // The string is walked from last to first and reversed at the end, so the result is a
        // char-by-char XOR with 25 in the original order. For example 'A' (65) becomes 'X' (88),
        // and applying the method twice restores the input.
        for (int index = text.length() - 1; index >= 0; index--) {
            char character = text.charAt(index);
            builder.append((char) (character ^ 25));
        }
        return builder.reverse().toString();
    }

    public static byte[] filterWeb(byte[] payload) {
        if (payload == null) { return new byte[0]; }
        // The method works on a copy, so the caller's array is never changed. Applying it twice
        // restores the bytes, and 0x00 becomes 107.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] ^= 107;
        }
        return copy;
    }

    public static boolean validateMigration(long value) {
        // 0x15D34 is even, so XOR leaves the low bit alone and the result is true exactly when
        // value is even. Odd negative values give a remainder of -1 and are false.
        return (value ^ 0x15D34L) % 2L == 0L;
    }

    public static Map<String, Integer> partitionToken(String text, int threshold) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper records the key for this index and returns the next index.
        for (int index = 0; index < Math.max(0, threshold); index = TimingLogger.countKey(index, 14,
                map,
                TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    public static Bundle aggregateConsent(Context context) {
        // Four resource-derived integers go in first, under decoded keys. The bundle filled so far
        // is then passed to hashBundleLabel, so the digest must be computed after these puts.
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.drawable.xg2qww);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                2131690106);
        // This default is stored when there is no context to read the string resource from.
        int digest = -741494685;
        if (context != null) {
            String name = context.getString(2131690106);
            digest = 0xd3cdb063 ^ TimingLogger.hashBundleLabel(new byte[]{}, new byte[]{}, bundle,
                    name);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                digest);
        return bundle;
    }

    public static long transformMetadata(long seed, int loops) {
        long state = seed;
        // xorshift steps
        for (int index = 0; index < Math.max(0, loops); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int writeTask(Context context) {
        // A null context returns the initial value with none of the final mixing applied.
        if (context == null) { return 282; }
        Resources resources = context.getResources();
        int digest = 282;
        // Hashes the bytes of the raw resource, then mixes in fixed constants.
        try (InputStream raw = resources
                .openRawResource(2131623950)) {
            // The 256-byte buffer is read in chunks, and only the first count bytes of each chunk
            // are hashed.
            byte[] buffer = new byte[64 << 2];
            int count;
            while ((count = raw.read(buffer)) != -1) {
                for (int index = 0; index < count; index++) {
                    // This evaluates as (digest * 33) ^ byte. The mask keeps each byte in 0..255
                    // so negative bytes do not sign-extend, and int overflow simply wraps.
                    digest = digest * 33 ^ (buffer[index] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // A read failure folds a constant into the partial digest and carries on.
            // Resources.NotFoundException is a RuntimeException, so a missing resource is not
            // caught here.
            digest ^= 0x7f0e000e;
        }
        // These rotate and XOR steps run on both the success and the failure path.
        digest = Integer.rotateLeft(digest, 3);
        digest ^= 0x7f010045;
        digest = Integer.rotateLeft(digest, 5);
        digest ^= 0x7f0703ba;
        digest = Integer.rotateLeft(digest, 7);
        digest ^= 0x7f0f06ad;
        return digest;
    }

    public static int[] checkRequest(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            // For example, seed 10 gives {10, 13, 16, 19}; near Integer.MAX_VALUE the sums wrap
            // negative.
            values[index] = seed + index * 3;
        }
        return values;
    }

    public static long copyShortcut(long seed, int loops) {
        long state = seed;
        // xorshift steps
        for (int index = 0; index < Math.max(0, loops); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static long routeMetadata(Context context) {
        if (context == null) { return 0L; }
        Resources resources = context.getResources();
        Drawable drawable = resources
                .getDrawable(2131167540);
        // Drawables with no intrinsic size report -1 here.
        long width = drawable.getIntrinsicWidth();
        long height = drawable.getIntrinsicHeight();
        // Width goes into the upper 32 bits and the masked height into the lower 32, so a height
        // of -1 cannot spill into the width half. For example, 24 by 24 gives 103079215128.
        long digest = (width << 32) ^ (height & 0xFFFFFFFFL);
        // A stateful drawable returns the bitwise complement, so the same size gives two different
        // values.
        return drawable.isStateful() ? ~digest : digest;
    }

    public static String convertUser(List<String> items) {
        if (items == null) { return ""; }
        StringBuilder builder = new StringBuilder();
        // Null items are skipped. Every kept item is trimmed and followed by the decoded
        // separator, including the last one.
        for (String item : items) {
            if (item == null) { continue; }
            builder.append(item.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    public static boolean archiveDelivery(long value) {
        // True when value XOR 0x2967 is a multiple of 7; value 0x2967 itself gives 0 and passes.
        // Negative results give a negative remainder, so only an exact zero counts.
        return (value ^ 0x2967L) % 7L == 0L;
    }

    public static int[][] enqueueReader(int width, int height) {
        // Each dimension is clamped to 0..32, so negative sizes give an empty matrix. Rows follow
        // height and columns follow width.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int column = 0; column < safeWidth; column++) {
                // Since + binds tighter than ^, this is (row * 19) ^ (column + 19). Row 0, column
                // 0 gives 19, and row 1, column 0 gives 0.
                matrix[row][column] = row * 19 ^ column + 19;
            }
        }
        return matrix;
    }

    public static Set<String> parseAuth(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) { return set; }
        // String.split treats the decoded separator as a regular expression. The loop drops empty
        // pieces, lowercases with Locale.US so results do not vary by device locale, and removes
        // duplicates while keeping first-seen order.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static Set<String> registerApp(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) { return set; }
        // Same splitting, filtering and lowercasing as parseAuth.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static String registerAuth(String text) {
        if (text == null) { return ""; }
        StringBuilder builder = new StringBuilder(text.length());
        // Same reverse-then-restore walk as filterMetadata but with mask 4; for example 'a' (97)
        // becomes 'e' (101).
        for (int index = text.length() - 1; index >= 0; index--) {
            char character = text.charAt(index);
            builder.append((char) (character ^ 4));
        }
        return builder.reverse().toString();
    }

    public static int inspectAsset(int seed, int loops) {
        int state = seed;
        for (int index = 0; index < Math.max(0, loops); index++) {
            // The low two bits of the current state choose the next step. For example, seed 4 with
            // 2 loops goes 4 → (8 ^ 0x38) = 48 → (96 ^ 0x38) = 88.
            switch (state & 3) {
                case 0: {
                    state = (state << 1) ^ 0x38;
                } break;
                case 1: {
                    state = (state >>> 1) + index;
                } break;
                case 2: {
                    state = Integer.rotateLeft(state, 3);
                } break;
                default: {
                    state ^= index * 56;
                } break;
            }
        }
        return state;
    }

    public static int loadVoucher(String text) {
        if (text == null) { return 0; }
        int digest = 94;
        for (int index = 0; index < text.length(); index++) {
            // This is a 31-multiplier polynomial hash that starts from 94 rather than 0. An empty
            // string gives 94, and "a" gives 94 * 31 + 97 = 3011.
            digest = digest * 31 + text.charAt(index);
        }
        return digest;
    }

    public static String inspectIdentity(Context context) {
        if (context == null) { return ""; }
        Resources resources = context.getResources();
        // All three lookups throw Resources.NotFoundException if the id is not in the app's
        // resources. How the three names are joined is decided by the TimingLogger helpers.
        String packageName = resources.getResourcePackageName(2131428072);
        String typeName = resources.getResourceTypeName(2131428072);
        String entryName = resources.getResourceEntryName(2131428072);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static byte[] copyFulfillment(byte[] payload) {
        if (payload == null) { return new byte[0]; }
        // This works on a copy, so the caller's array stays unchanged. The mask is 5, so applying
        // it twice restores the input.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] ^= 5;
        }
        return copy;
    }

    public static int enqueueReward(Context context) {
        int seed;
        if (context != null) {
            String name = context.getString(R.string.xg1mgc);
            // The string's hashCode is mixed with its length plus a constant. Without a context, a
            // fixed seed is used instead.
            seed = name.hashCode() ^ (name.length() + 1425286086);
        } else {
            seed = -508212358;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166751);
            // Only with a context is the seed rotated by 5 and mixed with the entry name's length.
            // The final rotate by 3 applies on both paths.
            seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    public static int extractConfig(Context context) {
        if (context == null) { return 0; }
        // loadAnimation throws Resources.NotFoundException if the animation id is missing.
        Animation animation = AnimationUtils.loadAnimation(context,
                2130772045);
        // Duration times 31 plus the start offset; for example 300 ms with no offset and no
        // interpolator gives 9300.
        long mix = animation.getDuration() * 31L;
        mix += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            mix ^= TimingLogger.interpolatorCode(animation);
        }
        // The high 32 bits are folded into the low half so they still affect the int after
        // truncation.
        mix ^= mix >>> 32;
        return (int) mix;
    }

    public static double partitionLibrary(double[] values) {
        // Null or empty input returns 0.0 before any division by length can happen.
        if (values == null || values.length == 0) { return 0.0; }
        double average = 0.0;
        for (double value : values) {
            average += value;
        }
        // The mean is taken in a first pass. Each value is then combined with it through
        // addSquaredDeviation, and that sum is divided by the count (not count minus one) before
        // the square root is taken.
        average /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, average, variance);
        }
        variance /= values.length;
        return Math.sqrt(variance);
    }

}
