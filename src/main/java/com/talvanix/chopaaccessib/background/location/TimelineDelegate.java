/*
 * Static helpers that each work alone and share no state. One joins trimmed list items with a
 * decoded separator, and one computes a seeded polynomial string hash. One reads a fixed binary
 * header from a raw resource and formats it as text, and one computes a standard deviation from
 * two passes over an array.
 */
package com.talvanix.chopaaccessib.background.location;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class TimelineDelegate {

    private static final int[] STATE_TABLE = new int[]{0x42, 0x15, 0xc7};

    /**
     * Null items are skipped rather than failing. Every kept item is followed by the separator
     * from StringDecoder, so a non-empty result ends with it. A null or empty list gives an empty
     * string.
     */
    public static String registerCalendar(List<String> choices) {
        if (choices == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (String item : choices) {
            if (item != null) {
                stringBuilder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same scheme as String.hashCode but seeded with 44, and int overflow wraps silently; for "a"
     * the result is 44*31+97 = 1461. Null gives 0 while an empty string gives 44.
     */
    public static int downloadReceipt(String text) {
        if (text == null) {
            return 0;
        }

        int result = 44;
        for (int index = 0; index < text.length(); index++) {
            result = result * 31 + text.charAt(index);
        }
        return result;
    }

    /**
     * The header is read as int, int, long, int from a big-endian DataInputStream, so this order
     * must match the resource layout. The text uses another order: hex name hash, size, line
     * count, then hex timestamp. A short resource raises EOFException, an IOException, and returns
     * the decoded fallback; try-with-resources closes the stream on both paths.
     */
    public static String foldSubscription(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        try (DataInputStream input = new DataInputStream(
                context.getResources().openRawResource(
                        2131623948
                ))) {
            int nameHash = input.readInt();
            int sizeBytes = input.readInt();
            long timestamp = input.readLong();
            int lineCount = input.readInt();

            return Integer.toHexString(nameHash)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sizeBytes
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + lineCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(timestamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The first pass finds the mean, and each reading's term is then folded into the running total
     * by TimingLogger.accumulateDeviation. The total is divided by n, not n-1, before the square
     * root. An empty or null array returns 0 instead of dividing by zero.
     */
    public static double encodeSubscription(double[] readings) {
        if (readings == null || readings.length == 0) {
            return 0;
        }

        double sum = 0;
        for (double value : readings) {
            sum += value;
        }
        double average = sum / readings.length;

        double variance = 0;
        for (double value : readings) {
            variance = TimingLogger.accumulateDeviation(value, average, variance);
        }
        return Math.sqrt(variance / readings.length);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 4_862L;
}
