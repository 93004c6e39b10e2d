/*
 * A custom View that draws one filled circle, bundled with stateless static helpers. The helpers
 * mix integers, hash strings, XOR bytes and characters, split and join strings, compute a spread
 * of doubles, read packed numbers from a raw resource, and derive numbers from drawable, animation
 * and string resources. Only the paint field is instance state, and only onDraw uses it. The
 * static methods share no state, so they can be called in any order, and several hand work to
 * ResourceHelper and StringDecoder. Most that take a Context or reference input return zero, false
 * or an empty value when it is null.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.ResourceHelper;
import unnamed.StringDecoder;

/**
 * Draws a filled circle centred in the view.
 */
public class AccountHeaderView extends View {
    private static final int[] DEFAULT_VALUES = {64, 16, 144};
    /**
     * A single Paint is reused across draws so onDraw allocates nothing. The anti-alias flag
     * smooths the circle's edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AccountHeaderView(Context context) {
        super(context);
    }

    public AccountHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFF481944);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // A radius of one third of the shorter side keeps the circle inside the view. For example,
        // a 300x150 view gives radius 50, centred at (150, 75).
        float radius = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * The low two bits of the current seed pick one of four steps each round. A negative round
     * count acts as zero and returns value unchanged. For example, value 4 with one round takes
     * mode 0: (4 << 1) ^ 0xF5 = 8 ^ 245 = 253.
     */
    public static int translateInvoice(int value, int rounds) {
        int seed = value;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = seed & 0x3;
            switch (mode) {
                case 0:
                    seed = (seed << 1) ^ 0xF5;
                    break;
                case 1:
                    seed = (seed >>> 1) + round;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed ^= round * 0xF5;
                    break;
            }
        }
        return seed;
    }

    public static boolean formatWorkspace(long value) {
        // Java's % keeps the dividend's sign, so a negative XOR result is still true only for an
        // exact multiple of 9. Input 0x147B8 gives 0 and so returns true.
        return ((value ^ 0x147B8L) % 9L) == 0L;
    }

    /**
     * Each char is XORed with 0x12, so applying this twice gives the input back; for example, 'A'
     * (0x41) becomes 0x53 'S'. The loop walks backwards and the final reverse restores the input's
     * order.
     */
    public static String aggregateExport(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = (char) (input.charAt(i) ^ 0x12);
            builder.append(c);
        }
        return builder.reverse().toString();
    }

    public static long enqueuePermission(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable =
                context.getResources().getDrawable(2131167731);
        long width = drawable.getIntrinsicWidth();
        long height = drawable.getIntrinsicHeight();
        // Width goes in the high 32 bits and height in the low 32. The mask stops a negative
        // height from filling the high half. A 24x24 drawable gives 0x0000001800000018, and a
        // stateful drawable returns every bit of that flipped.
        long marker = (height & 0xFFFFFFFFL) ^ (width << 32);
        return drawable.isStateful() ? ~marker : marker;
    }

    public static boolean observeApp(Context context) {
        if (context == null) {
            return false;
        }
        // Each failing ResourceHelper.checkResource call and a non-empty string each add one. The
        // result is true once any two of the four conditions hold.
        int score = 0;
        if (!ResourceHelper.checkResource(context, 2131623952)) {
            score++;
        }
        if (!ResourceHelper.checkResource(context, 2130772037)) {
            score++;
        }
        if (!ResourceHelper.checkResource(context, 2131166520)) {
            score++;
        }
        if (!context.getString(2131690321).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    public static String observeBackup(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Null elements are skipped entirely. Every kept element is trimmed and followed
                // by the decoded separator, the last one included.
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static double appendDevice(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        // The first pass finds the mean. The second folds each value against it through
        // ResourceHelper.accumulateSquare, and the result is the square root of that total divided
        // by the count.
        double mean = sum / values.length;
        double varianceSum = 0.0d;
        for (double value : values) {
            varianceSum = ResourceHelper.accumulateSquare(value, mean, varianceSum);
        }
        return Math.sqrt(varianceSum / values.length);
    }

    public static Set<String> aggregateNetwork(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        // String.split treats its argument as a regex and drops trailing empty parts. Leading
        // empty parts can remain, so the check below filters them.
        String[] parts = input.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lower-casing with Locale.US keeps the result independent of the device locale.
                // The LinkedHashSet keeps first-seen order, so "A" and "a" collapse into one
                // token.
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Map<String, Integer> transformCamera(String prefix, int size) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The helper returns the next index.
        for (int i = 0; i < Math.max(0, size); ) {
            StringBuilder builder = new StringBuilder();
            String key = ResourceHelper.fillEntry(prefix, builder, i);
            // The loop only ends through the value ResourceHelper.advance returns. Each pass
            // builds a key from prefix and index with fillEntry and passes the step 8.
            i = ResourceHelper.advance(i, 8, map, key, i, 1);
        }
        return map;
    }

    public static long deliverCredential(long seed, int iterations) {
        long value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // This is an xorshift step with shifts 13, 7 and 17 on 64 bits. A zero seed stays zero
            // for any number of iterations.
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static String registerProfile(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        try (DataInputStream stream = new DataInputStream(
                context.getResources().openRawResource(2131623946))) {
            // Fields are read big-endian in fixed order: int, int, long, int, which is 20 bytes. A
            // shorter resource throws EOFException, an IOException, and goes to the catch. The
            // mask, read third, is printed last.
            int primary = stream.readInt();
            int secondary = stream.readInt();
            long mask = stream.readLong();
            int flags = stream.readInt();
            return Integer.toHexString(primary)
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + secondary
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + flags
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + Long.toHexString(mask);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static int writeAsset(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131690665);
        int checksum = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                // Letters and digits fold into a case-insensitive base-31 hash, while other chars
                // are XORed in without multiplying. For example, "a-b" gives 97, then 97 ^ 45 =
                // 76, then 76 * 31 + 98 = 2454.
                checksum = checksum * 31 + Character.toLowerCase(c);
            } else {
                checksum ^= c;
            }
        }
        return checksum;
    }

    public static double encryptDelivery(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double v : values) {
            sum += v;
        }
        // These steps match appendDevice exactly, so both methods return the same value for the
        // same array.
        double avg = sum / values.length;
        double var = 0.0d;
        for (double v : values) {
            var = ResourceHelper.accumulateSquare(v, avg, var);
        }
        return Math.sqrt(var / values.length);
    }

    public static byte[] enqueueInventory(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Working on a copy leaves the caller's array untouched. XORing with 0x2C twice restores
        // each byte, and 0x00 becomes 0x2C.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x2C);
        }
        return out;
    }

    public static Map<String, Integer> uploadCamera(Context context) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // If two decoded keys were equal, the later put would replace the value but keep the first
        // position.
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623954);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772037);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167417);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691180);
        map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131429273);
        // ResourceHelper.register runs only with a non-null context, but the filled map is
        // returned either way.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String value = StringDecoder.decode(new byte[] {}, new byte[] {});
            ResourceHelper.register(map.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, map, value);
        }
        return map;
    }

    public static int[] compareCache(int base) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Four values step by 9 from base and wrap on int overflow; for example, base 1 gives
            // 1, 10, 19, 28.
            result[i] = base + (i * 9);
        }
        return result;
    }

    public static int[][] filterNavigation(int cols, int rows) {
        // Both sizes are clamped to 0..32, so a negative or zero size gives an empty grid.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // Cell (0,0) is 0 ^ 99 = 99, while cell (1,0) is 99 ^ 99 = 0.
                grid[r][c] = (r * 99) ^ (c + 99);
            }
        }
        return grid;
    }

    public static int extractConsent(Context context) {
        if (context == null) {
            return 0;
        }
        Animation spin = AnimationUtils.loadAnimation(context, 2130772041);
        // Duration times 31 plus the start offset seeds the hash; 300 ms with no offset gives
        // 9300. The interpolator code is XORed in only when an interpolator is set.
        long hash = spin.getDuration() * 31L;
        long start = spin.getStartOffset();
        hash += start;
        if (spin.getInterpolator() != null) {
            hash ^= (long) ResourceHelper.interpolatorCode(spin);
        }
        // This folds the high 32 bits into the low half, the same way Long.hashCode does.
        return (int) (hash ^ (hash >>> 32));
    }

    public static int[] foldBackup(int base) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // The step here is 6, so base 0 gives 0, 6, 12, 18.
            result[i] = base + (i * 6);
        }
        return result;
    }

    public static String registerNotification(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Like observeBackup, this skips nulls, trims, and follows every element with the
                // decoded separator.
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static int decryptConfig(String input) {
        if (input == null) {
            return 0;
        }
        // Base-31 hash seeded with 42 that wraps on overflow. An empty string returns 42, and "a"
        // gives 42 * 31 + 97 = 1399.
        int hash = 42;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> indexComment(String prefix, int size) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The helper returns the next index.
        for (int i = 0; i < Math.max(0, size); ) {
            StringBuilder builder = new StringBuilder();
            String key = ResourceHelper.fillEntry(prefix, builder, i);
            // The same as transformCamera except that ResourceHelper.advance receives the step 13.
            i = ResourceHelper.advance(i, 13, map, key, i, 1);
        }
        return map;
    }

    public static int indexTracking(String input) {
        if (input == null) {
            return 0;
        }
        // The seed 96 makes results differ from decryptConfig for the same input; for example, "a"
        // gives 96 * 31 + 97 = 3073, and an empty string gives 96.
        int hash = 96;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }
}
