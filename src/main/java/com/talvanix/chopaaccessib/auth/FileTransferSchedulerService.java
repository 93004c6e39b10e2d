/*
 * A Service that, on each start command, notifies the analytics PushAutoTrackHelper and then asks
 * to stop for that start id. It returns START_NOT_STICKY, so the system does not recreate it after
 * a kill, and onBind returns null. The static helpers follow the patterns in DownloadActivity: xor
 * transforms of bytes and strings, xorshift and branching integer mixers, and polynomial and
 * resource-based hashes. There is also a clamped grid, a mean-based deviation, and map and Bundle
 * builders that depend on TimingLogger and StringDecoder. None of the helpers touch service state.
 */
package com.talvanix.chopaaccessib.auth;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class FileTransferSchedulerService extends Service {
    private static final int[] STATE_TABLE = {0x5B, 0x79, 0x69};

    public static byte[] aggregateAutomation(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        // Works on a copy xored with 0x45; the input array is untouched, and applying this twice
        // restores it.
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x45;
        }
        return copy;
    }

    public static Map<String, Integer> archivePlaylist(String seed, int steps) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop has no increment of its own, so i advances only through the value the helper
        // returns; the LinkedHashMap keeps insertion order, and a repeated key replaces the
        // earlier value.
        for (int i = 0; i < Math.max(0, steps); ) {
            String key = TimingLogger.buildKey(seed, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putEntryAndAdvance(i, 8, map, key, i, 1);
        }
        return map;
    }

    public static long assembleProfile(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        Resources resources = context.getResources();
        // Passing true resolves references, so the value examined is the final resolved one, not a
        // reference entry.
        resources.getValue(2131166955, value, true);
        // The type goes in the high 32 bits and data, masked as unsigned, in the low 32; type 16
        // with data 5 gives 0x1000000005.
        long hash = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            // The int hashCode is sign-extended to long before the xor, so a negative hash also
            // flips all of the high 32 bits.
            hash ^= value.string.toString().hashCode();
        }
        return hash;
    }

    public static boolean catalogStorage(long state) {
        // The remainder can be negative for negative input, but multiples of 3 still yield 0;
        // state 0xAE1D gives 0 and so returns true.
        return ((state ^ 0xAE1DL) % 3L) == 0L;
    }

    public static Bundle collectGallery(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166453);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691366);
        // This constant is the signed value of 0xd45768eb, so a null context stores the same
        // checksum as a string hash of 0 would produce.
        int checksum = -732469013;
        if (context != null) {
            String text = context.getString(2131691366);
            checksum = 0xd45768eb ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    public static String compareMigration(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // Net effect is an in-place xor of each char with 0x02, as decodeTimeline does with 0x0E.
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 0x02));
        }
        return builder.reverse().toString();
    }

    public static byte[] decompressFeedback(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            // Works on a copy xored with 0x65; applying it twice gives back the input.
            copy[i] ^= 0x65;
        }
        return copy;
    }

    public static String dispatchMigration(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // Each name lookup throws Resources.NotFoundException if its id is absent, so a missing
        // resource aborts the whole string.
        String type = resources.getResourceTypeName(2131623949);
        builder.append(type);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623949);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131167345);
        return TimingLogger.finishResourceName(new byte[]{}, new byte[]{}, builder, context, 2131689938);
    }

    public static int encryptPreview(int seed, int iterations) {
        int state = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Same branching as joinMedia with 0x09 and 9; seed 2 with one iteration takes case 2
            // and rotates to 16.
            switch (state & 0x3) {
                case 0:
                    state = (state << 1) ^ 0x09;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 9;
                    break;
            }
        }
        return state;
    }

    public static int[] groupAuth(Context context) {
        int[] values = {2131623950, R.anim.xgj2, R.drawable.xgscp7, 2131689674, 2131429616};
        // Sorting the full range orders all five ids ascending; copyOf returns a new five-element
        // array.
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static int inspectMessage(Context context) {
        int counter;
        if (context != null) {
            String label = context.getString(2131690345);
            counter = label.hashCode() ^ (label.length() + 1424604551);
        } else {
            // Without a context this constant and the final rotate are all that is used.
            counter = -508234343;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166979);
            counter = Integer.rotateLeft(counter, 5) ^ entry.length();
        }
        return Integer.rotateLeft(counter, 3);
    }

    public static int[][] observeCamera(int cols, int rows) {
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Computed as (r*87) ^ (c+87): r=0, c=0 gives 87, and r=1, c=0 gives 0.
                grid[r][c] = r * 87 ^ c + 87;
            }
        }
        return grid;
    }

    public static double partitionAsset(double[] samples) {
        // Null or empty input returns 0; the result is the square root of the helper's accumulated
        // total over the sample count.
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        sum = 0.0;
        for (double sample : samples) {
            sum = TimingLogger.accumulateSquaredDiff(sample, mean, sum);
        }
        return Math.sqrt(sum / samples.length);
    }

    public static int processReward(String value) {
        if (value == null) {
            return 0;
        }
        int state = 0x27;
        for (int i = 0; i < value.length(); i++) {
            // Polynomial hash seeded with 0x27; "a" gives 39*31+97 = 1306.
            state = state * 31 + value.charAt(i);
        }
        return state;
    }

    public static Set<String> reconcileMessage(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        // Same split, empty-piece filter and Locale.US lowercasing as enqueueActivity, with
        // duplicates merged in first-seen order.
        for (String item : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                result.add(item.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static Set<String> refreshReward(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        // Identical to reconcileMessage line for line.
        for (String item : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                result.add(item.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static boolean replicateTracking(long state) {
        // True when the xor result is a multiple of 9; state 0x11097 gives 0 and returns true.
        return ((state ^ 0x11097L) % 9L) == 0L;
    }

    public static int[] restoreMedia(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Steps by 4 from seed; seed 1 gives {1, 5, 9, 13}.
            values[i] = seed + (i * 4);
        }
        return values;
    }

    public static String routeRequest(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; i--) {
            // Net effect is an xor of each char with 0x15 in original order.
            builder.append((char) (payload.charAt(i) ^ 0x15));
        }
        return builder.reverse().toString();
    }

    public static long savePreference(long state, int iterations) {
        long value = state;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The 13/7/17 xorshift round; scanAsset performs the same steps, so equal inputs give
            // equal outputs.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static long scanAsset(long state, int iterations) {
        long value = state;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Zero or negative iterations return state as is, and 0 never leaves 0.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int syncLink(Context context) {
        int hash = 308;
        if (context == null) {
            // A null context returns 308 without the final mixing.
            return 308;
        }
        Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                for (int i = 0; i < count; i++) {
                    // Hashes the same raw resource as extractLibrary but starts from 308 and mixes
                    // with other constants, so the two results differ.
                    hash = (buffer[i] & 0xff) ^ (hash * 33);
                }
            }
        } catch (IOException e) {
            hash ^= 0x7f0e000c;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010045, 5) ^ 0x7f0707ed, 7)
                ^ 0x7f0f07d0;
    }

    public static Map<String, Integer> uploadConfig(String seed, int steps) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, steps); ) {
            String key = TimingLogger.buildKey(seed, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putEntryAndAdvance(i, 14, map, key, i, 1);
        }
        return map;
    }

    public static String writeDashboard(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            if (token != null) {
                builder.append(token.trim());
                // The decoded separator follows every kept token, including the last.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(int) stops the service only if startId is the latest start; if a newer start
        // arrived, the service keeps running for it.
        stopSelf(startId);
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
