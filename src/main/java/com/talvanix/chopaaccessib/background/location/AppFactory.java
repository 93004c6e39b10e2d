/*
 * Stateless static helpers that turn numbers, strings, byte arrays and Android resources into
 * hashes, sequences or grids; no helper uses another's output. Context-based methods return 0, 0L
 * or an empty string for a null context. Otherwise they load a resource, which throws if the id is
 * missing. Instances hold only a decoded marker and a fixed revision.
 */
package com.talvanix.chopaaccessib.background.location;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AppFactory {
    private static final int[] STATE_TABLE = {25, 80, 65};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public AppFactory() {
        revision = 75795L;
    }

    // Each round picks a transformation from the low two bits of the current value.
    public static int aggregateOrder(int value, int rounds) {
        // Mode 0 shifts left and XORs 0x86, mode 1 shifts right unsigned and adds the round, mode
        // 2 rotates by 3, and mode 3 XORs round*134. Value 4 over two rounds: 8 ^ 134 = 142, then
        // 142 & 3 = 2, which rotates it to 1136.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = value & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        value ^= round * 134;
                    } else {
                        value = Integer.rotateLeft(value, 3);
                    }
                } else {
                    value = (value >>> 1) + round;
                }
            } else {
                value = value << 1 ^ 0x86;
            }
        }
        return value;
    }

    // Xorshift mixing applied the given number of rounds.
    public static long composeCamera(long value, int rounds) {
        // Zero or fewer rounds return value unchanged, and 0 stays 0.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long shifted = value ^ value << 13;
            long mixed = shifted ^ shifted >>> 7;
            value = mixed ^ mixed << 17;
        }
        return value;
    }

    public static int connectCamera(Context context) {
        int index = 0;
        if (context == null) {
            return 0;
        }
        String text = context.getString(2131690664);
        int hash = 0;
        for (; index < text.length(); index++) {
            char c = text.charAt(index);
            // Letters and digits feed a case-insensitive base-31 hash, while other characters are
            // XORed in. For "A-b": 97, then 97 ^ 45 = 76, then 98 + 76*31 = 2454.
            if (Character.isLetterOrDigit(c)) {
                hash = Character.toLowerCase(c) + hash * 31;
            } else {
                hash ^= c;
            }
        }
        return hash;
    }

    public static String convertFeed(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131427945);
        String typeName = res.getResourceTypeName(2131427945);
        String entryName = res.getResourceEntryName(2131427945);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.finish(new byte[]{}, new byte[]{}, sb, entryName);
    }

    public static int copyNotification(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772044);
        // Duration 300, offset 0 and no interpolator give 9300, and the high and low halves fold
        // into an int.
        long durationScaled = animation.getDuration() * 31L;
        long offset = animation.getStartOffset() + durationScaled;
        if (animation.getInterpolator() != null) {
            offset ^= (long) TimingLogger.interpolatorSignature(animation);
        }
        return (int) (offset >>> 32 ^ offset);
    }

    // Standard deviation of the samples, 0 for null or empty input.
    public static double decodeDevice(double[] samples) {
        double result = 0.0;
        if (samples != null && samples.length != 0) {
            double sum = 0.0;
            for (double sample : samples) {
                sum += sample;
            }
            // The mean must be complete before the second pass. The accumulated total is divided
            // by n, not n-1.
            double mean = sum / samples.length;
            double sumSq = 0.0;
            for (double value : samples) {
                sumSq = TimingLogger.accumulate(value, mean, sumSq);
            }
            result = Math.sqrt(sumSq / samples.length);
        }
        return result;
    }

    public static int decompressInvoice(String s) {
        int index = 0;
        if (s == null) {
            return 0;
        }
        // Null gives 0 and empty gives 33. For "ab": 1120, then 34818.
        int hash = 33;
        for (; index < s.length(); index++) {
            hash = hash * 31 + s.charAt(index);
        }
        return hash;
    }

    public static String deduplicateLibrary(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(s.length());
        for (int index = s.length() - 1; index >= 0; index--) {
            // Walking backwards and then reversing leaves each char XOR 6 in its original order:
            // 'a' becomes 'g', and a second call restores it.
            builder.append((char) (s.charAt(index) ^ 6));
        }
        return builder.reverse().toString();
    }

    public static int[][] deliverCache(int cols, int rows) {
        int maxCols = Math.max(0, Math.min(32, cols));
        int maxRows = Math.max(0, Math.min(32, rows));
        // Rows come first, so Array.newInstance builds int[rows][cols], with both clamped to the
        // range 0 to 32.
        int[] dims = new int[2];
        dims[1] = maxCols;
        dims[0] = maxRows;
        int[][] grid = (int[][]) Array.newInstance(int.class, dims);
        for (int row = 0; row < maxRows; row++) {
            for (int col = 0; col < maxCols; col++) {
                // The + is applied before ^, giving (row*21) ^ (col+21): cell (0,0) is 21 and cell
                // (1,0) is 0.
                grid[row][col] = row * 21 ^ col + 21;
            }
        }
        return grid;
    }

    public static int[] foldInvoice(int base) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            // Base 1 gives {1, 12, 23, 34}.
            values[index] = index * 11 + base;
        }
        return values;
    }

    public static String joinSubscription(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static Set<String> mapEvent(String text) {
        Set<String> links = new LinkedHashSet<>();
        if (text == null) {
            return links;
        }
        // String.split treats the separator as a regex. Results are lowercased in Locale.US and
        // deduplicated in first-seen order.
        for (String link : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!link.isEmpty()) {
                links.add(link.toLowerCase(Locale.US));
            }
        }
        return links;
    }

    public static Map<String, Integer> mergeComment(String text, int limit) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // A limit below 1 gives an empty map.
        for (int index = 0; index < Math.max(0, limit); index = TimingLogger.advance(index, 17,
                result,
                TimingLogger.prepare(text, new StringBuilder(),
                index), index, 1)) {}
        return result;
    }

    public static byte[] storeArchive(byte[] data) {
        int index = 0;
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (; index < copy.length; index++) {
            // The caller's array is untouched, and a second pass restores the input.
            copy[index] ^= 0x2d;
        }
        return copy;
    }

    public static long validateReceipt(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166617);
        // Height is masked so that -1 (no intrinsic size) cannot overwrite the width bits; 24x24
        // gives 0x0000001800000018. Stateful drawables return the complement.
        long receipt = (long) drawable.getIntrinsicWidth() << 32 ^ drawable.getIntrinsicHeight() & 0xffffffffL;
        return drawable.isStateful() ? ~receipt : receipt;
    }

    public static boolean validateWorkspace(long value) {
        // Divisibility by 8 depends only on the low three bits, so this is true exactly when they
        // are 001, as for 1, 9 or -7.
        return (value ^ 0x11351L) % 8L == 0L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
