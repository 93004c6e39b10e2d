/*
 * Runs a started service that reports each start to PushAutoTrackHelper and then stops itself.
 * Alongside it sit static helpers that share no state: they hash strings, mix numbers, flip bits
 * in copies, compute a spread over doubles, build grids and maps, and read resources through a
 * Context. No helper depends on another or needs a call order.
 */
package com.talvanix.chopaaccessib.adapter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class InboxRefreshSchedulerService extends Service {

    private static final int[] WEIGHTS = {67, 63, 57};

    /**
     * Polynomial hash that starts at 31 and multiplies by 31 for each char, with int overflow
     * wrapping. A null string gives 0 and an empty string gives 31. For "ab": 31*31+97 = 1058,
     * then 1058*31+98 = 32896.
     */
    public static int createShipment(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 31;
        for (int index = 0; index < text.length(); index++) {
            hash = (hash * 31) + text.charAt(index);
        }
        return hash;
    }

    public static int sortWeb(Context context) {
        if (context == null) {
            return 0;
        }
        String source = context.getString(2131691307);
        int value = 0;
        // Letters and digits are hashed case-insensitively, while any other char is only xored in.
        // For "a-b": 97, then 97^45 = 76, then 76*31+98 = 2454.
        for (int index = 0; index < source.length(); index++) {
            char current = source.charAt(index);
            if (Character.isLetterOrDigit(current)) {
                value = (value * 31) + Character.toLowerCase(current);
            } else {
                value = value ^ current;
            }
        }
        return value;
    }

    /**
     * Applies the 13/7/17 xorshift step `rounds` times. A negative count means no rounds, so seed
     * comes back unchanged.
     */
    public static long decryptApp(long seed, int rounds) {
        long value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
        }
        return value;
    }

    public static boolean connectAuth(long candidate) {
        // Java's remainder keeps the dividend's sign, so negative multiples of 6 also pass. 0x30c
        // itself xors to 0 and gives true.
        return ((candidate ^ 0x30cL) % 6L) == 0L;
    }

    public static boolean deduplicateLocation(Context context) {
        if (context == null) {
            return false;
        }
        // Each false hasFeature adds one and a non-empty string adds one, so at least two of the
        // four signals are needed for true.
        int strongSignals = 0;
        strongSignals += PerfLogger.hasFeature(context, 2131623948) ? 0 : 1;
        strongSignals += PerfLogger.hasFeature(context, 2130772037) ? 0 : 1;
        strongSignals += PerfLogger.hasFeature(context, 2131167806) ? 0 : 1;
        strongSignals += context.getString(2131690061).isEmpty() ? 0 : 1;
        return strongSignals >= 2;
    }

    public static String foldChannel(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // Walking backwards and then reversing keeps the input order. Flipping bit 0x02 twice
        // restores the input, and 'a' (0x61) becomes 'c' (0x63).
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 0x02));
        }
        return builder.reverse().toString();
    }

    public static double composeSubscription(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        // PerfLogger.accumulate folds each value against the mean into a running total. That total
        // is divided by n before the square root, and null or empty input gives 0.
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean = mean / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = PerfLogger.accumulate(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static String decodeBackup(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reads int, int, long, int in big-endian order, 20 bytes in all. The result puts the
        // fourth field before the long. A shorter resource throws EOFException, which is an
        // IOException, so the fallback string is returned and try-with-resources closes the
        // stream.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            int first = input.readInt();
            int second = input.readInt();
            long third = input.readLong();
            int fourth = input.readInt();
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourth + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(third);
        } catch (IOException exception) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static byte[] evaluateVideo(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The copy leaves the caller's array untouched. Xor with 0x16 is its own inverse.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 0x16);
        }
        return copy;
    }

    public static Set<String> resolveProfile(String token) {
        Set<String> values = new LinkedHashSet<>();
        if (token == null) {
            return values;
        }
        // Locale.US keeps lowercasing independent of the device locale. The LinkedHashSet keeps
        // first-seen order and merges tokens that differ only in case.
        for (String part : token.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static int[] catalogDevice(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            // Steps by 9 from seed, so seed 5 gives {5, 14, 23, 32}. Values near Integer.MAX_VALUE
            // wrap.
            values[index] = seed + (index * 9);
        }
        return values;
    }

    public static int resolveSession(int seed, int rounds) {
        int value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // The low two bits of the current value choose the step for each round. For seed 4 and
            // one round, 4&3 is 0, so 8^0xe7 = 239.
            switch (value & 0x03) {
                case 0:
                    value = (value << 1) ^ 0xe7;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (index * 231);
                    break;
            }
        }
        return value;
    }

    public static int[][] scheduleWeb(int width, int height) {
        // Clamping to 0..32 keeps the grid at most 32x32, and negative sizes give an empty grid.
        // At row 1, column 0 the cell is 80^80 = 0.
        int normalizedWidth = Math.max(0, Math.min(32, width));
        int normalizedHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[normalizedHeight][normalizedWidth];
        for (int row = 0; row < normalizedHeight; row++) {
            for (int column = 0; column < normalizedWidth; column++) {
                grid[row][column] = (row * 80) ^ (column + 80);
            }
        }
        return grid;
    }

    public static Map<String, Integer> processVoucher(String name, int size) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // The loop ends only once PerfLogger.advance returns an index of at least size. A negative
        // size gives an empty map.
        for (int index = 0; index < Math.max(0, size);
                index = PerfLogger.advance(index, 7, values, PerfLogger.buildKey(name, new StringBuilder(), index), index, 1)) {
            // the loop's update step does the work
        }
        return values;
    }

    public static String measureMessage(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null entries are skipped. The StringDecoder result follows every appended entry,
        // including the last.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Map<String, Integer> selectComment(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // Equal keys overwrite earlier entries, so the map can hold fewer than five entries.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg6u30);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690603);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.id.process_ref);
        // registerEntry runs only with a Context and a present key. The map is returned either
        // way.
        if (context != null && values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String resourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Integer resourceId = values.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PerfLogger.registerEntry(resourceId, context, values, resourceName);
        }
        return values;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(
                this, intent, flags, startId
        );

        // stopSelf(startId) stops only if no newer start has arrived. START_NOT_STICKY keeps the
        // system from recreating the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
