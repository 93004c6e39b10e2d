/*
 * Static helpers with no shared state, close siblings of those in NotificationInteractor but with
 * different constants. They cover an int state machine, xorshift, a deviation-style reduction,
 * string joining, XOR transforms, token splitting and a grid builder. Others turn a string
 * resource, resource names or an animation resource into a number or a string. Each method stands
 * alone and may be called in any order.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class PaymentBridge {
    private static final int[] SEED_VALUES = new int[]{46, 101, 143};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 31992L;

    /**
     * Same four-way state machine as NotificationInteractor.routeShortcut with constant 174: value
     * 4 for one iteration gives 8 ^ 174 = 166.
     */
    public static int collectPlayer(int value, int iterations) {
        int state = value;
        int i = 0;
        while (i < Math.max(0, iterations)) {
            int mode = state & 3;
            switch (mode) {
                case 0:
                    state = (state << 1) ^ 174;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 174;
                    break;
            }
            i++;
        }
        return state;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * With a context, the seed is the string resource's length plus a fixed offset, XORed with its
     * hashCode; without one it is a fixed constant.
     */
    public static int compressTimeline(Context context) {
        int signature;
        if (context != null) {
            String breadcrumb = context.getString(2131690679);
            signature = (breadcrumb.length() + 1422548228) ^ breadcrumb.hashCode();
        } else {
            signature = -508300676;
        }
        // This step also needs a context: it rotates left 5 and XORs in the length of a resource's
        // entry name. The final rotate by 3 applies in both cases, so a null context always
        // returns the same value.
        if (context != null) {
            String type = context.getResources().getResourceEntryName(2131166014);
            signature = Integer.rotateLeft(signature, 5) ^ type.length();
        }
        return Integer.rotateLeft(signature, 3);
    }

    /**
     * Same xorshift as NotificationInteractor.balanceTelemetry; negative iterations return the
     * input unchanged.
     */
    public static long joinUser(long value, int iterations) {
        long state = value;
        int i = 0;
        // xorshift steps
        while (i < Math.max(0, iterations)) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
            i++;
        }
        return state;
    }

    /**
     * The mean comes first, then TimingLogger.accumulateSquares folds each value against it; the
     * square root of that total over n is returned, and null or empty input gives 0.
     */
    public static double deduplicateEvent(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double total2 = 0.0d;
        for (double value : values) {
            total2 = TimingLogger.accumulateSquares(value, mean, total2);
        }
        return Math.sqrt(total2 / values.length);
    }

    public static String storeNotification(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                // Each non-null entry is trimmed and followed by a decoded separator, the trailing
                // one included.
                builder.append(entry.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Copies before XORing each byte with 25, so the input array stays as it was; applying it
     * twice restores the original bytes.
     */
    public static byte[] applySearch(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        int index = 0;
        while (index < result.length) {
            result[index] = (byte) (result[index] ^ 25);
            index++;
        }
        return result;
    }

    /**
     * The backward walk and final reverse cancel, leaving an in-order XOR with 5: 'a' (97) becomes
     * 'd' (100).
     */
    public static String deduplicateSession(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        int index = value.length() - 1;
        while (index >= 0) {
            char ch = value.charAt(index);
            builder.append((char) (ch ^ 5));
            index--;
        }
        return builder.reverse().toString();
    }

    /**
     * Rolling hash seeded with 74 and multiplier 31; an empty string gives 74 and "a" gives
     * 74*31+97 = 2391.
     */
    public static int deduplicateHistory(String value) {
        if (value == null) {
            return 0;
        }
        int left = 74;
        int right = 0;
        while (right < value.length()) {
            char ch = value.charAt(right);
            left = (left * 31) + ch;
            right++;
        }
        return left;
    }

    public static Set<String> extractTelemetry(String value) {
        Set<String> visited = new LinkedHashSet<>();
        if (value == null) {
            return visited;
        }
        // Splits on a decoded pattern, skips empty pieces, lowercases with Locale.US and keeps
        // first-seen unique tokens.
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                visited.add(part.toLowerCase(Locale.US));
            }
        }
        return visited;
    }

    /**
     * Dimensions are clamped to 0..32. Each cell is (row*86) XOR (col+86), so row 0, col 0 is 86
     * and row 1, col 0 is 86 ^ 86 = 0.
     */
    public static int[][] mapMembership(int columns, int rows) {
        int columns2 = Math.max(0, Math.min(32, columns));
        int rows2 = Math.max(0, Math.min(32, rows));
        int[][] result = (int[][]) Array.newInstance(Integer.TYPE, rows2, columns2);
        int row = 0;
        while (row < rows2) {
            int col = 0;
            while (col < columns2) {
                result[row][col] = (row * 86) ^ (col + 86);
                col++;
            }
            row++;
        }
        return result;
    }

    public static String formatPayment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // These Resources lookups throw Resources.NotFoundException if the id is not present; the
        // three names are then joined through TimingLogger.
        String packageName = resources.getResourcePackageName(2131429130);
        String typeName = resources.getResourceTypeName(2131429130);
        String entryName = resources.getResourceEntryName(2131429130);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int routeHistory(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772046);
        // Combines the duration times 31 plus the start offset with a TimingLogger hash of the
        // interpolator, or 0 when there is none.
        long duration = ((animation.getDuration() * 31) + animation.getStartOffset()) ^ (animation.getInterpolator() == null ? 0L : (long) TimingLogger.interpolatorHash(animation));
        // Folds the 64-bit mix into 32 bits by XORing its high and low halves.
        return (int) ((duration >>> 32) ^ duration);
    }
}
