/*
 * A started service that does no work of its own, plus static helpers that share no state and need
 * no call order. Each start command is reported to the push auto-track helper and then stopped.
 * The helpers each transform their input: they collect unique lowercased words, XOR characters,
 * mix a long with xorshift steps, scramble an int, fill a fixed-formula matrix, count resource
 * checks, compute a standard deviation and read a header from a raw resource.
 */
package com.talvanix.chopaaccessib.inbox.validator;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class InventorySyncService extends Service {
    private static final int[] STATE_TABLE = {52, 143, 44};

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Splits on the StringDecoder delimiter and skips empty pieces. Lowercasing with Locale.US
     * keeps results independent of the device locale, and LinkedHashSet keeps first-seen order
     * while dropping repeats, so the pieces "A", "a", "b" give [a, b]. Null input gives an empty
     * set.
     */
    public static Set<String> balanceWorkspace(String text) {
        Set<String> words = new LinkedHashSet<>();
        if (text == null) {
            return words;
        }
        for (String word : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!word.isEmpty()) {
                words.add(word.toLowerCase(Locale.US));
            }
        }
        return words;
    }

    /**
     * The loop appends from the end and reverse() restores the order, so the result is each
     * character XOR 12 in its original place. For example 'A' (65) becomes 'M' (77), and applying
     * the method twice returns the input.
     */
    public static String calculatePreview(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 12));
        }
        return builder.reverse().toString();
    }

    /**
     * Applies one xorshift round (shifts 13, 7 and 17) per round. Zero or negative rounds return
     * the seed unchanged, and a zero seed stays zero.
     */
    public static long createCertificate(long seed, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * The low two bits of the current value choose each round's operation. For value 4 and one
     * round, 4 & 3 is 0, so the result is (4 << 1) ^ 101 = 109.
     */
    public static int extractDownload(int value, int rounds) {
        for (int step = 0; step < Math.max(0, rounds); step++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 101;
                    break;
                case 1:
                    value = (value >>> 1) + step;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= step * 101;
                    break;
            }
        }
        return value;
    }

    /**
     * Both sizes are clamped to 0..32, and the matrix is rows by columns even though columns is
     * the first argument. Row 1, column 0 holds (1*50) ^ (0+50) = 0.
     */
    public static int[][] partitionNavigation(int columns, int rows) {
        int normalizedRows = Math.max(0, Math.min(32, rows));
        int normalizedColumns = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[normalizedRows][normalizedColumns];
        for (int row = 0; row < normalizedRows; row++) {
            for (int column = 0; column < normalizedColumns; column++) {
                matrix[row][column] = (row * 50) ^ (column + 50);
            }
        }
        return matrix;
    }

    /**
     * Four checks are scored: three resource lookups count when they fail and one string counts
     * when it is non-empty. The method returns true when at least two of the four checks count,
     * and false for a null context.
     */
    public static boolean sortShortcut(Context context) {
        if (context == null) {
            return false;
        }
        int matches = 0;
        matches += !TimingLogger.hasResource(context, 2131623946) ? 1 : 0;
        matches += !TimingLogger.hasResource(context, 2130772044) ? 1 : 0;
        matches += !TimingLogger.hasResource(context, 2131167200) ? 1 : 0;
        matches += !context.getString(2131691468).isEmpty() ? 1 : 0;
        return matches >= 2;
    }

    /**
     * Uses two passes: the first finds the mean, then each value is folded into the running total
     * by accumulateSquaredDeviation. The total is divided by the count, not count minus one. Null
     * or empty input gives 0.
     */
    public static double syncApp(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Reads 20 big-endian bytes in this order: int header, int count, long timestamp, int
     * checksum. The output puts the checksum before the timestamp. A shorter resource raises
     * EOFException, which the IOException branch catches, and try-with-resources closes the stream
     * on both paths.
     */
    public static String writeStatus(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int header = stream.readInt();
            int count = stream.readInt();
            long timestamp = stream.readLong();
            int checksum = stream.readInt();
            return Integer.toHexString(header) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * stopSelf(startId) stops the service only if this is the latest start, and START_NOT_STICKY
     * keeps the system from recreating it after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
