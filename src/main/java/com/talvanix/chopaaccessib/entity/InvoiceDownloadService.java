/*
 * Provides an Android Service that does no work of its own, alongside independent static helpers
 * for tokenizing, character and byte masking, hashing, a standard deviation, grid and window
 * generation, reading app resources, and seeded bit mixing. When the service is started, it
 * reports the start command to the Sensors Analytics push tracker and then stops itself. None of
 * the static helpers reads or writes a field or depends on another being called first. Each one
 * guards its null or non-positive input with a fixed fallback instead of throwing.
 */
package com.talvanix.chopaaccessib.entity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class InvoiceDownloadService extends Service {

    private static final int[] STATE_TABLE = {78, 78, 84};

    public static Set<String> compareTask(String source) {
        final Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        // String.split takes its argument as a regular expression. Empty pieces are skipped, and
        // duplicates collapse in the LinkedHashSet, which keeps the order in which each token was
        // first seen.
        for (String token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static String compareVideo(String s) {
        if (s == null) {
            return "";
        }
        // The chars are collected back to front and then reversed once more, so the result keeps
        // the original order with each char XORed with 5; "a" (97) becomes "d" (100).
        final StringBuilder reversed = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            reversed.append((char) (s.charAt(i) ^ (byte) 5));
        }
        return reversed.reverse().toString();
    }

    public static int composeContact(String s) {
        if (s == null) {
            return 0;
        }
        // The hash starts at 77 and multiplies by 31 per char, wrapping on overflow. "" gives 77,
        // and "ab" gives (77*31+97)*31+98 = 77102.
        int hash = 77;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    public static double connectCertificate(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        // The result is the population form, dividing by n rather than n-1. The helper folds each
        // value's deviation from this mean into the running accumulator.
        final double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int[][] createDocument(int size, int steps) {
        // Both dimensions are clamped to 0..32, so 40 becomes 32 and a negative value gives an
        // empty array; cell [1][2] holds (1*6)^(2+6) = 14.
        final int width = Math.max(0, Math.min(32, size));
        final int height = Math.max(0, Math.min(32, steps));
        final int[][] buffer = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                buffer[y][x] = (y * 6) ^ (x + 6);
            }
        }
        return buffer;
    }

    public static byte[] createHistory(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The input array is copied and left untouched. XOR with 52 is its own inverse, so
        // applying the method twice returns the original bytes.
        final byte[] data = Arrays.copyOf(input, input.length);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ (byte) 52);
        }
        return data;
    }

    public static int[] extractMetadata(int offset) {
        final int[] window = new int[4];
        for (int i = 0; i < window.length; i++) {
            // Yields four values spaced 8 apart, so offset 10 gives {10, 18, 26, 34}; large
            // offsets wrap on int overflow.
            window[i] = offset + i * 8;
        }
        return window;
    }

    public static String joinNetwork(android.content.Context c) {
        if (c == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (
                java.io.DataInputStream in = new java.io.DataInputStream(c.getResources().openRawResource(2131623950));
                ) {
            // DataInputStream reads big-endian: an int, an int, a long, then an int, 20 bytes in
            // all. A shorter resource raises EOFException, which is an IOException and so returns
            // the fallback.
            final int intOnly = in.readInt();
            final int shortsPacked = in.readInt();
            final long longOnly = in.readLong();
            final int stringUtf8 = in.readInt();
            // The long is read third but appended last, in hex, after the two ints in decimal.
            return Integer.toHexString(intOnly) + StringDecoder.decode(new byte[]{}, new byte[]{}) + shortsPacked + StringDecoder.decode(new byte[]{}, new byte[]{}) + stringUtf8 + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(longOnly);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String partitionUser(List<String> values) {
        if (values == null) {
            return "";
        }
        final StringBuilder out = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // A separator follows every kept value, including the last one; null entries are
                // skipped, and an empty list gives "".
                out.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    public static boolean rebuildImport(android.content.Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        // A failed resource check adds one point, as does a non-empty string. The result is true
        // when at least two of the four conditions hold, so three passing checks plus a non-empty
        // string scores 1 and gives false.
        score += TimingLogger.checkResource(context, 2131623949) ? 0 : 1;
        score += TimingLogger.checkResource(context, 2130772038) ? 0 : 1;
        score += TimingLogger.checkResource(context, 2131166214) ? 0 : 1;
        score += context.getString(2131689664).isEmpty() ? 0 : 1;
        return score >= 2;
    }

    public static int registerReport(int seed, int limit) {
        int value = seed;
        for (int i = 0; i < Math.max(0, limit); i++) {
            // The low two bits pick the step. Seed 4 with limit 1 takes case 0: (4<<1)^0x3B = 8^59
            // = 51. A limit of zero or below returns the seed unchanged.
            switch (value & 0b11) {
                case 0:
                    value = (value << 1) ^ 0x3B;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 59;
                    break;
            }
        }
        return value;
    }

    public static long routeLocation(long seed, int iterations) {
        long value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Each xorshift step is invertible, so a seed of 0 stays 0 and a non-zero seed never
            // reaches 0.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static long selectDocument(android.content.Context c) {
        if (c == null) {
            return 0L;
        }
        android.util.TypedValue value = new android.util.TypedValue();
        c.getResources().getValue(2131167657, value, true);
        // The value type goes in the high 32 bits and the masked data in the low 32. A string's
        // int hash is sign-extended before the XOR, so a negative hash also flips the high bits.
        long result = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        CharSequence string = value.string;
        return string != null ? result ^ string.toString().hashCode() : result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if no newer start request has arrived.
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
