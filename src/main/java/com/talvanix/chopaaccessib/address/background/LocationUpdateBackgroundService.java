/*
 * Holds an Android Service that, when started, reports the start to PushAutoTrackHelper and then
 * stops itself, alongside a set of independent static helpers. The helpers share no mutable state
 * and none of them calls another. They hash strings, XOR-transform text and bytes, mix integers
 * over a number of passes, build small arrays and grids, read values from app resources, and
 * compute a spread over doubles. Several delegate part of their work to TimingLogger, and they
 * take separators, keys and fallbacks from StringDecoder.decode.
 */
package com.talvanix.chopaaccessib.address.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class LocationUpdateBackgroundService extends Service {

    private static final int[] SEED_VALUES = new int[]{44, 14, 137};

    /**
     * Polynomial string hash seeded with 17 and multiplied by 31 per char, wrapping on int
     * overflow; for example "a" gives 17*31+97 = 624, and null gives 0.
     */
    public static int aggregateCache(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 17;
        for (int index = 0; index < value.length(); index++) {
            hash = hash * 31 + value.charAt(index);
        }
        return hash;
    }

    /**
     * Trims each non-null entry and appends the decoded separator after every kept entry, the last
     * one included; null entries are skipped, and a null list returns "".
     */
    public static String aggregatePlayer(List<String> messageBus) {
        if (messageBus == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : messageBus) {
            if (entry == null) {
                continue;
            }
            builder.append(entry.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Same hash scheme as aggregateCache but seeded with 37, so "a" gives 37*31+97 = 1244.
     */
    public static int archiveActivity(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 37;
        for (int index = 0; index < value.length(); index++) {
            hash = hash * 31 + value.charAt(index);
        }
        return hash;
    }

    public static String catalogConfig(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reads a big-endian header from the raw resource: int, int, long, int, in that order. A
        // stream shorter than 20 bytes throws EOFException, which the IOException branch turns
        // into the decoded fallback; a missing resource throws Resources.NotFoundException, which
        // is not caught here. Try-with-resources closes the stream on both paths.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623949))) {
            int magic = stream.readInt();
            int fileCount = stream.readInt();
            long timeStamp = stream.readLong();
            int firstFileSize = stream.readInt();
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + fileCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + firstFileSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(timeStamp);
        } catch (IOException error) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static byte[] checkImport(byte[] snapshot) {
        if (snapshot == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is unchanged. XOR with 0x14 undoes itself: 0x41
        // becomes 0x55, and applying the method again gives 0x41 back.
        byte[] copy = Arrays.copyOf(snapshot, snapshot.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] ^= (byte) 0x14;
        }
        return copy;
    }

    public static Bundle composeProfile(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167429);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690543);
        // This default equals 0xd3df0ccb as a signed int, so it matches what the XOR below yields
        // when resolveBundleKey returns 0; without a context the result is the same as that case.
        int label = -740356917;
        if (context != null) {
            String labelString = context.getString(2131690543);
            label = 0xd3df0ccb ^ TimingLogger.resolveBundleKey(new byte[]{}, new byte[]{}, bundle, labelString);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        return bundle;
    }

    public static String copyEditor(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // Walks backward and then reverses the builder, so characters keep their original order
        // and only the XOR with 0x1e changes them; 'A' (0x41) becomes '_' (0x5F).
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 0x1e));
        }
        return builder.reverse().toString();
    }

    public static int createMigration(int seed, int iteration) {
        int state = seed;
        // The low two bits of the current state choose the step for each pass. For seed 4 and
        // iteration 2: pass 0 has mode 0, giving (8)^0x87 = 143; pass 1 has mode 3, giving 143^135
        // = 8. An iteration of 0 or less returns the seed.
        for (int pass = 0; pass < Math.max(0, iteration); pass++) {
            int mode = state & 3;
            if (mode == 0) {
                state = (state << 1) ^ 0x87;
            } else if (mode == 1) {
                state = (state >>> 1) + pass;
            } else if (mode == 2) {
                state = Integer.rotateLeft(state, 3);
            } else {
                state ^= (pass * 135);
            }
        }
        return state;
    }

    public static int[] decodeCoupon(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            // Yields seed, seed+5, seed+10 and seed+15, wrapping on overflow.
            values[index] = seed + index * 5;
        }
        return values;
    }

    /**
     * Sums and averages the records, folds each value into the running total through
     * TimingLogger.accumulateDeviation, then divides by the count and takes the square root. A
     * null or empty input returns 0 before any division by zero can happen.
     */
    public static double decryptDownload(double[] records) {
        if (records == null || records.length == 0) {
            return 0d;
        }
        double total = 0d;
        for (double value : records) {
            total += value;
        }
        double average = total / records.length;
        double variance = 0d;
        for (double value : records) {
            variance = TimingLogger.accumulateDeviation(value, average, variance);
        }
        return Math.sqrt(variance / records.length);
    }

    public static int[] decryptInvoice(Context ignored) {
        int[] cache = {};
        Arrays.sort(cache);
        // Copying an empty array to length 5 pads it with zeros, so the result is always {0, 0, 0,
        // 0, 0}.
        return Arrays.copyOf(cache, 5);
    }

    public static long deduplicateStorage(long seed, int iteration) {
        long state = seed;
        // Each pass applies xorshift steps 13, 7 and 17 on the long state. A seed of 0 stays 0,
        // and an iteration of 0 or less returns the seed.
        for (int pass = 0; pass < Math.max(0, iteration); pass++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static boolean encodeArchive(long value) {
        long archive = 0x152A7L;
        // True only when the low two bits of value are 11, because 0x152A7 ends in binary 11. For
        // example, 3 ^ 0x152A7 = 0x152A4, which is divisible by 4. A negative value still works,
        // since % yields 0 exactly when the value is divisible.
        return ((value ^ archive) % 4) == 0;
    }

    public static String indexSession(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623948));
        TimingLogger.appendResourceEntries(new byte[]{}, new byte[]{}, builder, resources, 2131623948);
        TimingLogger.appendResourceEntries(new byte[]{}, new byte[]{}, builder, resources, 2131166138);
        // The builder starts with the resource's type name; the two TimingLogger calls append to
        // it in order, and the returned string is whatever appendContextEntry produces.
        return TimingLogger.appendContextEntry(new byte[]{}, new byte[]{}, builder, context, 2131691281);
    }

    public static String joinVideo(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (line == null) {
                continue;
            }
            builder.append(line.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    public static long resolveConfig(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue versionValue = new TypedValue();
        // resolveRefs is true, so references are followed to the final value. The type goes into
        // the high 32 bits and the data into the low 32 bits, masked so its sign does not spread
        // upward.
        context.getResources().getValue(2131167379, versionValue, true);
        long result = ((long) versionValue.type << 32) ^ ((long) versionValue.data & 0xFFFFFFFFL);
        CharSequence text = versionValue.string;
        if (text != null) {
            // hashCode is an int that is sign-extended before the XOR, so a negative hash also
            // flips the high 32 bits.
            result ^= text.toString().hashCode();
        }
        return result;
    }

    public static int[][] selectAuth(int columns, int rows) {
        // Both dimensions are clamped to 0..32, so negative sizes give empty arrays. Each cell is
        // (row*3)^(column+3); for example, row 1, column 0 gives 3^3 = 0.
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];
        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            for (int columnIndex = 0; columnIndex < columns; columnIndex++) {
                grid[rowIndex][columnIndex] = (rowIndex * 3) ^ (columnIndex + 3);
            }
        }
        return grid;
    }

    public static Set<String> selectUpload(String address) {
        Set<String> immutable = new LinkedHashSet<>();
        if (address == null) {
            return immutable;
        }
        // String.split treats the decoded separator as a regex. Empty segments are dropped, and
        // the LinkedHashSet keeps first-seen order while collapsing duplicates once they are
        // lowercased.
        for (String segment : address.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!segment.isEmpty()) {
                immutable.add(segment.toLowerCase(Locale.US));
            }
        }
        return immutable;
    }

    public static double serializeTimeline(double[] scores) {
        if (scores == null || scores.length == 0) {
            return 0d;
        }
        double sum = 0d;
        for (double score : scores) {
            sum += score;
        }
        double average = sum / scores.length;
        double variance = 0d;
        for (double score : scores) {
            variance = TimingLogger.accumulateDeviation(score, average, variance);
        }
        return Math.sqrt(variance / scores.length);
    }

    public static Map<String, Integer> storePlaylist(String id, int limit) {
        Map<String, Integer> linkedMap = new LinkedHashMap<>();
        // The loop body is empty: TimingLogger.advanceIndex receives the map and the key from
        // buildEntryKey and returns the next offset, so all the filling happens in those calls. A
        // limit of 0 or less returns an empty map.
        for (int offset = 0; offset < Math.max(0, limit); offset = TimingLogger.advanceIndex(
                offset,
                13,
                linkedMap,
                TimingLogger.buildEntryKey(id, new StringBuilder(), offset),
                offset,
                1
        )) {
        }
        return linkedMap;
    }

    public static int[] validatePlayer(int seed) {
        int[] checks = new int[4];
        for (int index = 0; index < checks.length; index++) {
            // Yields seed, seed+3, seed+6 and seed+9.
            checks[index] = seed + index * 3;
        }
        return checks;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this,intent,flags,startId);
        // stopSelf(startId) stops the service only if this is the latest start request.
        // START_NOT_STICKY keeps the system from recreating it after its process is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
