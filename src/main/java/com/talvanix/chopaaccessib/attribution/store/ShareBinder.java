/*
 * Static helpers that turn app resources, strings, numbers and arrays into hashes, bit-mixed
 * values, joined strings, byte and char transforms, and spread statistics. The Context-based
 * methods read a drawable, an animation, string resources and a raw resource and fold their
 * properties into a number, a flag or a hex string, returning a fixed default (0, false or a
 * decoded string) when the context is null. The other helpers read only their arguments and share
 * no state, some handing per-item work to TimingLogger. No call order is required.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class ShareBinder {

    private static final int[] WEIGHTS = {60, 144, 95};
    /**
     * Decoded again for every new instance, since it is an instance field.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 50487L;

    /**
     * Puts the intrinsic width in the upper 32 bits and the height in the lower 32, then flips
     * every bit for stateful drawables. Height is masked so a negative value such as -1 (no
     * intrinsic size) fills only the low word instead of sign-extending over the width. Width is
     * not masked, so -1 becomes 0xFFFFFFFF00000000. Example: width 24 and height 24 give
     * 0x0000001800000018.
     */
    public static long assembleStorage(Context ctx) {
        if (ctx == null) {
            return 0L;
        }
        Drawable drawable = ctx.getResources().getDrawable(R.drawable.xgbyhn);
        long width = drawable.getIntrinsicWidth();
        long height = drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        // Width in the high word, height in the low word.
        long hash = (width << 32) ^ height;
        if (drawable.isStateful()) {
            hash = ~hash;
        }
        return hash;
    }

    /**
     * Combines duration and start offset as duration*31 + offset, XORs in TimingLogger's
     * interpolator hash when an interpolator is set, then folds 64 bits to 32 by XORing the two
     * halves. Example: duration 300, offset 0 and no interpolator give 9300.
     */
    public static int connectAccount(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(ctx, 2130772043);
        long duration = anim.getDuration();
        long start = anim.getStartOffset();
        long hash = duration * 31L + start;
        if (anim.getInterpolator() != null) {
            hash ^= TimingLogger.interpolatorHash(anim);
        }
        return (int)(hash ^ (hash >>> 32));
    }

    /**
     * Letters and digits feed a multiply-by-31 hash on their lowercase form, so case does not
     * change the result. Any other character is XORed in without a multiply. Overflow wraps.
     * Example: "a-" gives 97, then 97 ^ 45 = 76. An empty string gives 0.
     */
    public static int mapProfile(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        String text = ctx.getString(2131689691);
        int acc = 0;
        for (int position = 0; position < text.length(); position++) {
            char c = text.charAt(position);
            if (Character.isLetterOrDigit(c)) {
                acc = acc * 31 + Character.toLowerCase(c);
            } else {
                acc = acc ^ c;
            }
        }
        return acc;
    }

    /**
     * Builds an insertion-ordered map from decoded names to resource ids. If two decoded keys are
     * equal, the later put replaces the value but keeps the first position.
     */
    public static Map<String, Integer> foldAutomation(Context ctx) {
        Map<String, Integer> info = new LinkedHashMap<>();
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166502);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691363);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429233);
        // The lookup key is decoded again at each use. Registration happens only for a non-null
        // context when that key is present, and the map is returned either way.
        if (ctx != null && info.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String resName = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.registerResource(info.get(StringDecoder.decode(new byte[]{}, new byte[]{})), ctx, info, resName);
        }
        return info;
    }

    /**
     * Counts four signals: each of three resource ids that TimingLogger reports as absent, and a
     * non-empty string resource. Two or more signals give true. Example: two absent resources and
     * an empty string give count 2, so true.
     */
    public static boolean translateLink(Context ctx) {
        if (ctx == null) {
            return false;
        }
        int count = 0;
        if (!TimingLogger.hasResource(ctx, 2131623946)) {
            count++;
        }
        if (!TimingLogger.hasResource(ctx, 2130772045)) {
            count++;
        }
        if (!TimingLogger.hasResource(ctx, 2131166415)) {
            count++;
        }
        String text = ctx.getString(2131690679);
        if (!text.isEmpty()) {
            count++;
        }
        return count >= 2;
    }

    /**
     * Java's % keeps the sign of the dividend, but a zero remainder still means divisible, so
     * negative mixes such as -9 also match.
     */
    public static boolean joinLibrary(long token) {
        long mix = token ^ 0xf7ddL;
        return ((mix % 9) == 0);
    }

    /**
     * Negative rounds are clamped to zero, which returns the seed unchanged. A seed of 0 stays 0
     * for any round count, because each step XORs in a shift of zero.
     */
    public static long rebuildOrder(long seed, int rounds) {
        long value = seed;
        int iteration = 0;
        // xorshift64 rounds
        while (iteration < Math.max(0, rounds)) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
            iteration++;
        }
        return value;
    }

    /**
     * Multiply-by-31 hash seeded with 71 that wraps on overflow. Null gives 0 and "" gives 71.
     * Example: "A" gives 71*31 + 65 = 2266.
     */
    public static int combineConfig(String input) {
        if (input == null) {
            return 0;
        }
        String work = input;
        int acc = 71;
        for (int position = 0; position < work.length(); position++) {
            char c = work.charAt(position);
            acc = acc * 31;
            acc = acc + c;
        }
        return acc;
    }

    /**
     * Trims each non-null segment and appends the decoded separator after every one, including the
     * last. Null segments add nothing, not even a separator.
     */
    public static String deliverFilter(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : segments) {
            if (part != null) {
                sb.append(part.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Two passes, because the mean must be known before accumulateSquare can fold in each value.
     * The total is then divided by n, not n-1, before the square root.
     */
    public static double saveNavigation(double[] series) {
        if (series == null || series.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : series) {
            total += value;
        }
        double average = total / series.length;
        double spread = 0.0;
        for (double value : series) {
            spread = TimingLogger.accumulateSquare(value, average, spread);
        }
        return Math.sqrt(spread / series.length);
    }

    /**
     * Same join as deliverFilter: trimmed non-null parts, each followed by the decoded separator.
     */
    public static String uploadSubscription(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : segments) {
            if (part != null) {
                sb.append(part.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Fills four slots with seed, seed+6, seed+12 and seed+18, wrapping on overflow. Example: 10
     * gives [10, 16, 22, 28].
     */
    public static int[] replicateCertificate(int seed) {
        int[] rolling = new int[4];
        int step = 0;
        while (step < 4) {
            rolling[step] = seed + step * 6;
            step++;
        }
        return rolling;
    }

    /**
     * The low two bits of the current state pick each round's transform, so the path changes as
     * the state evolves. Case 1 uses >>>, which clears the sign bit. Example: start 0 with 2
     * rounds gives 0x15 = 21, then 21 & 3 = 1, so (21 >>> 1) + 1 = 11.
     */
    public static int combineReader(int start, int rounds) {
        int state = start;
        int loop = 0;
        while (loop < Math.max(0, rounds)) {
            switch (state & 0x3) {
                case 0:
                    state = (state << 1) ^ 0x15;
                    break;
                case 1:
                    state = (state >>> 1) + loop;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (loop * 21);
                    break;
            }
            loop++;
        }
        return state;
    }

    /**
     * Same multiply-by-31 hash as combineConfig, seeded with 86.
     */
    public static int appendEditor(String text) {
        if (text == null) {
            return 0;
        }
        int acc = 86;
        for (int idx = 0; idx < text.length(); idx++) {
            acc = acc * 31 + text.charAt(idx);
        }
        return acc;
    }

    /**
     * The loop only advances by what step returns, so it ends only if that value grows past
     * samples. Each round passes the anchor unchanged with a fresh builder. A samples value of 0
     * or less returns an empty map.
     */
    public static Map<String, Integer> reconcileTimeline(String anchor, int samples) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // The step call yields the next round index.
        for (int round = 0; round < Math.max(0, samples); ) {
            String pivot = TimingLogger.parseEntry(anchor, new StringBuilder(), round);
            int offset = TimingLogger.step(round, 3, result, pivot, round, 1);
            round = offset;
        }
        return result;
    }

    /**
     * XORs each byte of a copy with 110, leaving the input untouched. Applying it twice restores
     * the original bytes. Null gives an empty array.
     */
    public static byte[] saveInvoice(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        int index = 0;
        while (index < copy.length) {
            copy[index] = (byte) (copy[index] ^ 110);
            index++;
        }
        return copy;
    }

    /**
     * String.split treats the decoded separator as a regex. Empty pieces are dropped, and
     * lowercasing in Locale.US keeps the result the same on every device. The set drops duplicates
     * in first-seen order, so "A" and "a" give one token.
     */
    public static Set<String> allocateEvent(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static String transformReceipt(Context ctx) {
        if (ctx == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reads a fixed big-endian layout of int, int, long, int, which is 20 bytes. A shorter
        // resource throws EOFException, an IOException, which takes the fallback.
        // Try-with-resources closes the stream on both paths.
        try (DataInputStream reader = new DataInputStream(ctx.getResources().openRawResource(R.raw.oq))) {
            int height = reader.readInt();
            int width = reader.readInt();
            long depth = reader.readLong();
            int density = reader.readInt();
            return Integer.toHexString(height) + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + density + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(depth);
        } catch (IOException denied) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Both dimensions are clamped to 0..32. Each cell is (r*52) ^ (c+52). Example: r=1, c=0 gives
     * 52 ^ 52 = 0.
     */
    public static int[][] inspectPermission(int columns, int rows) {
        int cols = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[rowCount][cols];
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < cols; c++) {
                matrix[r][c] = (r * 52) ^ (c + 52);
            }
        }
        return matrix;
    }

    /**
     * Same grid as inspectPermission.
     */
    public static int[][] collectCalendar(int columns, int rows) {
        int cols = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[rowCount][cols];
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < cols; c++) {
                matrix[r][c] = (r * 52) ^ (c + 52);
            }
        }
        return matrix;
    }

    /**
     * Same state machine as combineReader with constants 0x67 and 103. Example: start 0 with 1
     * round gives 0x67 = 103.
     */
    public static int connectRequest(int start, int rounds) {
        int state = start;
        int counter = 0;
        while (counter < Math.max(0, rounds)) {
            switch (state & 0x3) {
                case 0:
                    state = (state << 1) ^ 0x67;
                    break;
                case 1:
                    state = (state >>> 1) + counter;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (counter * 103);
                    break;
            }
            counter++;
        }
        return state;
    }

    /**
     * Walks backwards XORing each char with 12, then reverses the builder, so the net result keeps
     * the original order with each char XORed by 12. Example: "a" (97) becomes 109, "m".
     */
    public static String processBackup(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        int cursor = payload.length() - 1;
        while (cursor >= 0) {
            char letter = payload.charAt(cursor);
            char converted = (char) (letter ^ 12);
            builder.append(converted);
            cursor--;
        }
        return builder.reverse().toString();
    }

    /**
     * Same spread calculation as saveNavigation.
     */
    public static double registerDevice(double[] series) {
        if (series == null || series.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : series) {
            total += value;
        }
        double average = total / series.length;
        double spread = 0.0;
        for (double value : series) {
            spread = TimingLogger.accumulateSquare(value, average, spread);
        }
        return Math.sqrt(spread / series.length);
    }

    /**
     * Decodes a fresh string on each call and reads no instance field.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
