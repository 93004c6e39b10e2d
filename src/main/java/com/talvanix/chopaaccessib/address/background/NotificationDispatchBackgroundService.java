/*
 * Holds an Android Service that reports each start to PushAutoTrackHelper and then stops itself,
 * together with stateless static helpers that share nothing and do not call one another. The
 * helpers read a raw-resource header and a resource value, hash and XOR-transform strings, mix
 * integers, build arrays and grids, and compute a spread over doubles, with some steps delegated
 * to TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.address.background;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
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

public class NotificationDispatchBackgroundService extends Service {

    private static final int[] DEFAULT_VALUES = new int[]{61, 146, 262};

    public static String aggregateProfile(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reads a big-endian int, int, long and int from the raw resource. A stream that is too
        // short or fails to read falls into the IOException branch; Resources.NotFoundException is
        // not caught.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623952))) {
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

    public static int checkWorkspace(String value) {
        if (value == null) {
            return 0;
        }
        // The hash is seeded with 35 and multiplied by 31 per char, wrapping on overflow; "a"
        // gives 35*31+97 = 1182, and null gives 0.
        int hash = 35;
        for (int index = 0; index < value.length(); index++) {
            hash = hash * 31 + value.charAt(index);
        }
        return hash;
    }

    public static int[] collectMessage(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            // Yields seed, seed+4, seed+8 and seed+12.
            values[index] = seed + index * 4;
        }
        return values;
    }

    public static String convertInventory(List<String> messageBus) {
        if (messageBus == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null entries are skipped; every kept entry is trimmed and followed by the decoded
        // separator, the last one included.
        for (String entry : messageBus) {
            if (entry == null) {
                continue;
            }
            builder.append(entry.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    public static Set<String> dispatchResponse(String address) {
        Set<String> immutable = new LinkedHashSet<>();
        if (address == null) {
            return immutable;
        }
        // The decoded separator is used as a regex. Blank segments are dropped, and lowercasing
        // with Locale.US before adding to the LinkedHashSet merges case-only duplicates in
        // first-seen order.
        for (String segment : address.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!segment.isEmpty()) {
                immutable.add(segment.toLowerCase(Locale.US));
            }
        }
        return immutable;
    }

    public static long downloadActivity(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue versionValue = new TypedValue();
        context.getResources().getValue(2131167028, versionValue, true);
        // Packs the resolved type into the high 32 bits and the masked data into the low 32 bits,
        // then XORs in the sign-extended hash of any string value.
        long result = ((long) versionValue.type << 32) ^ ((long) versionValue.data & 0xFFFFFFFFL);
        CharSequence text = versionValue.string;
        if (text != null) {
            result ^= text.toString().hashCode();
        }
        return result;
    }

    public static int[] mergeImport(Context ignored) {
        int[] cache = {};
        Arrays.sort(cache);
        // Returns five zeros, because an empty array padded by copyOf is all zeros.
        return Arrays.copyOf(cache, 5);
    }

    public static String reconcileStorage(String snapshot) {
        if (snapshot == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(snapshot.length());
        // The backward walk is undone by reverse(), so the order is kept and each char is XORed
        // with 0x0b; 'A' (0x41) becomes 'J' (0x4A), and applying the method twice restores the
        // input.
        for (int index = snapshot.length() - 1; index >= 0; index--) {
            builder.append((char) (snapshot.charAt(index) ^ 0x0b));
        }
        return builder.reverse().toString();
    }

    public static int refreshDocument(int seed, int iteration) {
        int state = seed;
        // For seed 4 and iteration 2: pass 0 has mode 0, giving 8^0xDE = 214; pass 1 has mode 2,
        // and rotating left by 3 gives 1712.
        for (int pass = 0; pass < Math.max(0, iteration); pass++) {
            int mode = state & 3;
            if (mode == 0) {
                state = (state << 1) ^ 0xDE;
            } else if (mode == 1) {
                state = (state >>> 1) + pass;
            } else if (mode == 2) {
                state = Integer.rotateLeft(state, 3);
            } else {
                state ^= (pass * 222);
            }
        }
        return state;
    }

    public static Map<String, Integer> scanReward(String id, int limit) {
        Map<String, Integer> linkedMap = new LinkedHashMap<>();
        // The work happens in advanceIndex, which gets the map and the key built for the current
        // offset and returns the next offset; a limit of 0 or less yields an empty map.
        for (int offset = 0; offset < Math.max(0, limit); offset = TimingLogger.advanceIndex(
                offset,
                3,
                linkedMap,
                TimingLogger.buildEntryKey(id, new StringBuilder(), offset),
                offset,
                1
        )) {
        }
        return linkedMap;
    }

    public static double selectPreview(double[] records) {
        // Returns 0 for null or empty input before it divides by the length.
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

    public static int[][] storeMessage(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];
        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            for (int columnIndex = 0; columnIndex < columns; columnIndex++) {
                // Clamped to 0..32 per side; each cell is (row*5)^(column+5), so row 0, column 2
                // gives 7 and row 1, column 0 gives 0.
                grid[rowIndex][columnIndex] = (rowIndex * 5) ^ (columnIndex + 5);
            }
        }
        return grid;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this,intent,flags,startId);
        // Stops only if startId is the most recent start; START_NOT_STICKY means no restart after
        // the process is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
