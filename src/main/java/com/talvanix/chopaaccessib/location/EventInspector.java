/*
 * Static helpers that turn strings, numbers, byte arrays and app resources into hashes, masks,
 * grids and collections. No method calls another and none reads the instance fields, so they can
 * be called in any order. Methods that read Android resources through a Context return a fixed
 * fallback when it is null. The split and join helpers take their delimiter from StringDecoder,
 * and resource-name joining and map filling are delegated to TimingLogger.
 */
package com.talvanix.chopaaccessib.location;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class EventInspector {
    private static final int[] WEIGHTS = new int[]{17, 39, 62};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 88512L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean selectReward(long value) {
        // True when the XOR result is a multiple of 4. Because 0x17387 ends in binary 11, that
        // happens when value's low two bits are 11: for value 3 the XOR gives 0x17384, and 0x17384
        // % 4 is 0. Negative multiples of 4 also give a remainder of 0.
        return ((value ^ 0x17387L) % 4L) == 0L;
    }

    public static int assembleNotification(String text) {
        if (text == null) {
            return 0;
        }
        // Polynomial hash seeded with 41, with silent int overflow. An empty string returns 41,
        // and "a" gives 41*31+97 = 1368.
        int hash = 41;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    // Xorshift steps applied the given number of times.
    public static long prepareEvent(long value, int rounds) {
        long result = value;
        // A negative rounds count runs no steps and returns value unchanged. A value of 0 stays 0
        // through every round.
        for (int index = 0; index < Math.max(0, rounds); index++) {
            result ^= (result << 13);
            result ^= (result >>> 7);
            result ^= (result << 17);
        }
        return result;
    }

    public static int deliverAutomation(Context context) {
        int global;
        // Without a context, a constant seed is used and the resource-name step below is skipped.
        if (context != null) {
            String model = context.getString(R.string.relation_fault_tag);
            global = 1427911414 + model.length();
            global ^= model.hashCode();
        } else {
            global = -508127670;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.xg7c1m);
            global = Integer.rotateLeft(global, 5);
            global ^= entryName.length();
        }
        return Integer.rotateLeft(global, 3);
    }

    public static String checkPlayer(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(source.length());
        // Walking backwards and then calling reverse() leaves the characters in their input order,
        // so the net effect is each char XOR 0x17. For example, 'A' (0x41) becomes 'V' (0x56), and
        // applying it twice restores the input.
        for (int index = source.length() - 1; index >= 0; index--) {
            result.append((char) (source.charAt(index) ^ 0x17));
        }
        return result.reverse().toString();
    }

    public static String decryptHistory(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(source.length());
        for (int index = source.length() - 1; index >= 0; index--) {
            result.append((char) (source.charAt(index) ^ 0x17));
        }
        return result.reverse().toString();
    }

    public static String createPlaylist(List<String> source) {
        if (source == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Null tokens are skipped, and the rest are trimmed. The decoded string is appended after
        // every kept token, including the last one.
        for (String token : source) {
            if (token == null) {
                continue;
            }
            result.append(token.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result.toString();
    }

    public static byte[] deliverPermission(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is unchanged. XOR with 26 is its own inverse, so
        // a byte 0x00 becomes 0x1A and goes back to 0x00 on a second call.
        byte[] result = Arrays.copyOf(source, source.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 26;
        }
        return result;
    }

    public static int[][] normalizeDelivery(int width, int height) {
        // Both sizes are clamped to 0..32, so negative sizes give empty arrays. For the cell at
        // row 1, col 2, 70 ^ 72 gives 14.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] result = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                result[row][col] = (row * 70) ^ (col + 70);
            }
        }
        return result;
    }

    public static Set<String> filterReward(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        // String.split treats the decoded delimiter as a regex. Empty tokens are dropped, and the
        // LinkedHashSet keeps the first-seen order while merging case-insensitive duplicates.
        for (String token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static double validateCoupon(double[] numbers) {
        if (numbers == null || numbers.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double number : numbers) {
            sum += number;
        }
        // The mean must be known before the second pass. Each value, the mean and the running
        // total are handed to TimingLogger, and the square root of the final total divided by the
        // count is returned.
        double mean = sum / numbers.length;
        double variance = 0.0;
        for (double number : numbers) {
            variance = TimingLogger.accumulateSquaredDeviation(number, mean, variance);
        }
        return Math.sqrt(variance / numbers.length);
    }

    public static int[] observeMessage(int seed) {
        int[] result = new int[4];
        for (int index = 0; index < 4; index++) {
            // The result steps by 4 from seed, so seed 1 gives {1, 5, 9, 13}.
            result[index] = seed + (index * 4);
        }
        return result;
    }

    public static String processExport(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The package, type and entry name of the same id are joined through TimingLogger, with
        // the separator bytes passed on each append.
        String left = resources.getResourcePackageName(R.id.embed_iw2n2);
        String mid = resources.getResourceTypeName(R.id.embed_iw2n2);
        String right = resources.getResourceEntryName(R.id.embed_iw2n2);
        StringBuilder builder = TimingLogger.newBuilder(left);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, builder, mid);
        return TimingLogger.finishSeparated(new byte[]{}, new byte[]{}, builder, right);
    }

    public static Map<String, Integer> publishCamera(String namespace, int total) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The loop body is empty. Each step hands the index, 10, the map, a key from indexedKey,
        // the index as the value, and 1 to putAndStep, and its return value becomes the next
        // index. A total of zero or less leaves the map empty.
        for (int index = 0; index < Math.max(0, total); index = TimingLogger.putAndStep(index, 10,
                result,
                TimingLogger.indexedKey(namespace, new StringBuilder(), index), index, 1)) {
        }
        return result;
    }

    public static int publishExport(Context context) {
        if (context == null) {
            return 0;
        }
        String label = context.getString(R.string.workflow_connection_tag);
        int hash = 0;
        for (int index = 0; index < label.length(); index++) {
            char ch = label.charAt(index);
            // Letters and digits are folded in lowercase into a base-31 hash, while other chars
            // are XORed in. For "A-", 'a' gives 97, and then 97 ^ '-' (45) gives 76.
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash = hash ^ ch;
            }
        }
        return hash;
    }

    public static Set<String> serializeAddress(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        // Same regex split, empty-token filtering and US-locale lowercasing as filterReward, with
        // order-preserving de-duplication.
        for (String token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int encodeToken(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.sync_q7y);
        // Duration 300 with offset 0 gives mix 9300. The interpolator term is only mixed in when
        // one is set, and the last line folds the high 32 bits into the int.
        long mix = 31L * animation.getDuration();
        mix += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            mix ^= (long) TimingLogger.measureAnimation(animation);
        }
        return (int) (mix ^ (mix >>> 32));
    }

    public static int copyFulfillment(int token, int rounds) {
        int result = token;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // The low two bits of the current result choose this round's operation. Token 4 with
            // one round takes case 0: (4 << 1) ^ 154 gives 146.
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 154;
                    break;
                case 1:
                    result = (result >>> 1) + index;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result = result ^ (index * 154);
                    break;
            }
        }
        return result;
    }

    // Packs width in the high and height in the low 32 bits; inverted for stateful drawables.
    public static long rebuildOrder(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.internal_w0kv_dragger);
        long packed = ((long) drawable.getIntrinsicWidth()) << 32;
        // The height is masked so that a negative value, such as -1 for no intrinsic size, cannot
        // fill the width's bits. A 24x24 drawable packs to 0x0000001800000018.
        packed ^= (long) drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        return drawable.isStateful() ? ~packed : packed;
    }
}
