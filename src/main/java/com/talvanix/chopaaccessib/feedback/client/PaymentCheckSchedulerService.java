/*
 * An Android service that, when started, only reports the start to the push auto-track helper and
 * then stops itself. It also holds a set of independent static helpers: resource-keyed maps and
 * resource probes, integer hashes, XOR transforms of bytes and chars, xorshift mixing, and a
 * mean-based spread over doubles. None of the helpers reads or writes shared mutable state, so
 * they can be called in any order. Several of them hand part of their work to TimingLogger and
 * StringDecoder, so their results depend on those helpers.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class PaymentCheckSchedulerService extends Service {
    private static final int[] STATE_TABLE = {10, 85, 207};

    /**
     * Builds an insertion-ordered map from decoded keys to resource ids, so the map holds at most
     * five entries. The looked-up id goes to TimingLogger.notifyEntry, with the map and a target
     * string, only when the context is non-null and the lookup key is present. The map is returned
     * either way, so a null context still gets it filled.
     */
    public static Map<String, Integer> checkPayment(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131623945));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2130772042));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131167693));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(R.string.xggcby));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(2131428954));
        if (context != null && values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String target = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.notifyEntry(values.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, values, target);
        }
        return values;
    }

    /**
     * Both sizes are clamped to 0..32, so a negative size gives an empty dimension and 40 becomes
     * 32. Each cell is (r*45) XOR (c+45): cell [0][0] is 45, and cell [1][2] is 45 XOR 47 = 2.
     */
    public static int[][] createPlayer(int columns, int rowCount) {
        int cols = Math.max(0, Math.min(32, columns));
        int rows = Math.max(0, Math.min(32, rowCount));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = (r * 45) ^ (c + 45);
            }
        }
        return grid;
    }

    /**
     * A count of zero or less skips the loop and returns an empty map. Otherwise the loop exits
     * only once the index returned by TimingLogger.advanceIndex reaches count, with 5 passed as
     * its step argument.
     */
    public static Map<String, Integer> enqueueReport(String input, int count) {
        LinkedHashMap<String, Integer> accumulator = new LinkedHashMap<>();
        int index = 0;
        // the helper fills the map and returns the next index
        while (index < Math.max(0, count)) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), index);
            index = TimingLogger.advanceIndex(index, 5, accumulator, key, index, 1);
        }
        return accumulator;
    }

    /**
     * A null list gives an empty string, and null items are skipped. Each kept item is trimmed and
     * then followed by the decoded separator, so the separator also trails the last item.
     */
    public static String evaluateNavigation(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder joined = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                joined.append(item.trim());
                joined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return joined.toString();
    }

    /**
     * Applies one 64-bit xorshift step per round using shifts of 13, 7 and 17. A zero seed stays
     * zero through every round, and rounds of zero or less return the seed unchanged.
     */
    public static long evaluateShortcut(long seed, int rounds) {
        long state = seed;
        // xorshift steps
        for (int round = 0; round < Math.max(0, rounds); round++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Returning null means clients cannot bind, so the service can only be started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each start is reported and then stopped with its own startId. stopSelf(startId) stops the
     * service only if no later start has arrived, and START_NOT_STICKY keeps the system from
     * recreating the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        return Service.START_NOT_STICKY;
    }

    /**
     * Returns true when (value XOR 0x176b6) mod 3 is zero. Java's remainder keeps the sign, but a
     * zero result is zero either way. For example, value 0x176b6 gives 0, so the result is true.
     */
    public static boolean formatMedia(long value) {
        return ((value ^ 0x176b6L) % 3L) == 0;
    }

    /**
     * XORs every byte of a copy with 102, so the caller's array is left unchanged. Applying it
     * twice restores the input, and null yields an empty array.
     */
    public static byte[] formatMembership(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        int index = 0;
        while (index < copy.length) {
            copy[index] = (byte) (copy[index] ^ Integer.valueOf(102).intValue());
            index++;
        }
        return copy;
    }

    /**
     * A hash seeded with 23 that multiplies by 31 per char and wraps on overflow. "A" gives
     * 23*31+65 = 778, an empty string gives 23, and null gives 0.
     */
    public static int indexCertificate(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 23;
        int index = 0;
        while (index < text.length()) {
            hash = (hash * 31) + text.charAt(index);
            index++;
        }
        return hash;
    }

    /**
     * Hashes a string resource. Letters and digits are lowercased and folded in with *31, while
     * any other char is XORed in without multiplying, so letter case never changes the result. A
     * null context returns 0.
     */
    public static int loadSession(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131690987);
        int hash = 0;
        int index = 0;
        while (index < value.length()) {
            char symbol = value.charAt(index);
            if (Character.isLetterOrDigit(symbol)) {
                hash = (hash * 31) + Character.toLowerCase(symbol);
            } else {
                hash ^= symbol;
            }
            index++;
        }
        return hash;
    }

    /**
     * Returns base, base+10, base+20 and base+30. Base 5 gives {5, 15, 25, 35}, and values near
     * Integer.MAX_VALUE wrap.
     */
    public static int[] loadStorage(int base) {
        int[] shifted = new int[4];
        int index = 0;
        while (index < 4) {
            shifted[index] = base + (index * 10);
            index++;
        }
        return shifted;
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty parts are dropped
     * and the rest are lowercased with Locale.US. The LinkedHashSet keeps first-seen order and
     * drops duplicates such as "A" and "a".
     */
    public static Set<String> publishAuth(String s) {
        LinkedHashSet<String> normalized = new LinkedHashSet<>();
        if (s == null) {
            return normalized;
        }
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                normalized.add(part.toLowerCase(Locale.US));
            }
        }
        return normalized;
    }

    /**
     * Each round picks a step from the low two bits of the current value. A 0 shifts left and XORs
     * 122; a 1 shifts right unsigned and adds the round; a 2 rotates left by 3; a 3 XORs
     * round*122. For one round, value 4 is mode 0 and gives 8 XOR 122 = 114, and value 5 is mode 1
     * and gives 2.
     */
    public static int readContact(int value, int rounds) {
        int transformed = value;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = transformed & 3;
            if (mode == 0) {
                transformed = (transformed << Integer.valueOf(1).intValue()) ^ Integer.valueOf(122).intValue();
            } else if (mode == 1) {
                transformed = (transformed >>> Integer.valueOf(1).intValue()) + round;
            } else if (mode == 2) {
                transformed = Integer.rotateLeft(transformed, Integer.valueOf(3).intValue());
            } else {
                transformed ^= round * Integer.valueOf(122).intValue();
            }
        }
        return transformed;
    }

    /**
     * Works in two passes: the first finds the mean, and the second feeds each value and the mean
     * to TimingLogger.accumulateSquare. The result is the square root of that total divided by the
     * count. Null or empty input returns 0.0 before any division by zero.
     */
    public static double rebuildFulfillment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        int index = 0;
        double total = 0.0;
        while (index < values.length) {
            total += values[index];
            index++;
        }
        double mean = total / ((double) values.length);
        int loop = 0;
        double accumulator = 0.0;
        while (loop < values.length) {
            accumulator = TimingLogger.accumulateSquare(values[loop], mean, accumulator);
            loop++;
        }
        return Math.sqrt(accumulator / ((double) values.length));
    }

    /**
     * The mask stops a negative height, such as the -1 reported by a drawable with no intrinsic
     * size, from sign-extending into the width half. Width 2 and height 3 pack to
     * 0x0000000200000003, and a stateful drawable returns the bitwise complement instead.
     */
    public static long saveCollection(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167028);
        // width in the high 32 bits, height in the low 32 bits
        long packed = ((long) drawable.getIntrinsicWidth() << 32) ^ (((long) drawable.getIntrinsicHeight()) & 4294967295L);
        return drawable.isStateful() ? ~packed : packed;
    }

    /**
     * Counts four conditions and returns true when at least two hold. Three are
     * TimingLogger.hasResource probes that must come back false, and the fourth is a non-empty
     * string resource. A null context returns false.
     */
    public static boolean scheduleMedia(Context context) {
        if (context == null) {
            return false;
        }
        int checks = 0;
        checks = (!TimingLogger.hasResource(context, 2131623945) ? 1 : 0)
                + (!TimingLogger.hasResource(context, 2130772043) ? 1 : 0)
                + (!TimingLogger.hasResource(context, 2131166502) ? 1 : 0)
                + (!context.getString(2131691498).isEmpty() ? 1 : 0);
        return checks >= 2;
    }

    /**
     * Uses the same two-pass computation as rebuildFulfillment: the mean first, then
     * accumulateSquare per value, then the square root of the total over the count. Null or empty
     * input gives 0.0.
     */
    public static double updatePayment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        int index = 0;
        double total = 0.0;
        while (index < values.length) {
            total += values[index];
            index++;
        }
        double mean = total / ((double) values.length);
        int loop = 0;
        double accumulator = 0.0;
        while (loop < values.length) {
            accumulator = TimingLogger.accumulateSquare(values[loop], mean, accumulator);
            loop++;
        }
        return Math.sqrt(accumulator / ((double) values.length));
    }

    /**
     * The loop walks from the end, but the builder is reversed at the end, so the original order
     * is kept and each char is XORed with 10. For example, "ab" becomes "kh", and applying the
     * method twice restores the input.
     */
    public static String validateEditor(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(s.length());
        int index = s.length() - Integer.valueOf(1).intValue();
        while (index >= 0) {
            result.append((char) (s.charAt(index) ^ Integer.valueOf(10).intValue()));
            index--;
        }
        return result.reverse().toString();
    }
}
