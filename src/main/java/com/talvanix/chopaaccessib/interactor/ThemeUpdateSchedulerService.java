/*
 * Service that reports each start to the push-tracking helper and then stops itself at once,
 * returning START_NOT_STICKY so the system does not recreate it after it is killed. Binding yields
 * no interface. The static helpers repeat the receiver's patterns with different constants and
 * resource IDs: XOR byte masks, reversed-string char masks, seed arrays, xorshift and branching
 * mixers, resource-derived hashes, splitting and joining. None of them depend on the service
 * running.
 */
package com.talvanix.chopaaccessib.interactor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ThemeUpdateSchedulerService extends Service {
    private static final int[] WEIGHTS = new int[]{86, 56, 29};

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means a bindService caller gets no binder from this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if startId is the most recent start request, so
        // a newer start that arrives meanwhile keeps it alive until its own call.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * The loop body is empty. Each step builds a key and lets advanceIndex, given 10, return the
     * next index. Zero or negative partitions return an empty map.
     */
    public static Map<String, Integer> enqueueArchive(String input, int partitions) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, partitions); i = TimingLogger.advanceIndex(
                i, 10, map, TimingLogger.buildKey(
                        input,
                        new StringBuilder(),
                        i
                ), i, 1
        )) {
        }
        return map;
    }

    /**
     * Returns four ints spaced by 8 from the seed. For example, seed 0 gives [0, 8, 16, 24].
     */
    public static int[] translateDatabase(int seed) {
        int[] array = new int[4];
        for (int i = 0; i < array.length; i++) {
            int value = seed + i * 8;
            array[i] = value;
        }
        return array;
    }

    /**
     * Uses the raw-resource hash pattern, starting at 169 and multiplying by 33 per byte before
     * the XOR. An IOException XORs in a constant and still goes through the three rotate/XOR
     * steps. A missing resource ID throws rather than reaching the catch.
     */
    public static int evaluateBookmark(Context context) {
        int signature = 169;
        if (context == null) {
            return signature;
        }
        android.content.res.Resources resources = context.getResources();
        try (java.io.InputStream is = resources.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    signature = (buffer[i] & 0xFF) ^ signature * 33;
                }
            }
        } catch (java.io.IOException e) {
            signature ^= 0x7f0e000e;
        }
        signature = Integer.rotateLeft(signature, 3) ^ 0x7f010048;
        signature = Integer.rotateLeft(signature, 5) ^ 0x7f07036e;
        signature = Integer.rotateLeft(signature, 7) ^ 0x7f0f0746;
        return signature;
    }

    /**
     * Sizes are clamped to 0..32 and each cell is (row*58) XOR (col+58). For example, [0][0] is 58
     * and [1][0] is 0.
     */
    public static int[][] allocateInventory(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                int base = (i * 58) ^ (j + 58);
                matrix[i][j] = base;
            }
        }
        return matrix;
    }

    /**
     * The net effect is each char XORed with 0xB in original order. For example, "a" (0x61)
     * becomes "j" (0x6A). Null gives "".
     */
    public static String encryptAsset(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char current = input.charAt(i);
            sb.append((char) (current ^ 0xB));
        }
        return sb.reverse().toString();
    }

    /**
     * Derives a seed from a string resource's hash and length, or from a fixed value when context
     * is null. With a context it then mixes in a resource entry name length after rotating left by
     * 5, and the result is always rotated left by 3.
     */
    public static int archiveComment(Context context) {
        int seed;
        if (context != null) {
            String descriptor = context.getString(2131689994);
            seed = descriptor.hashCode() ^ (descriptor.length() + 1423762932);
        } else {
            seed = -508261492;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167172);
            seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * Trims each non-null token and appends the decoded separator after every one, including the
     * last. Null tokens are skipped, and a null list gives "".
     */
    public static String combineShare(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String token : input) {
            if (token != null) {
                sb.append(token.trim());
                sb.append(StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        }
        return sb.toString();
    }

    /**
     * The decoded delimiter is used as a regex. Empty pieces are dropped, case is folded with
     * Locale.US, and the set keeps first-seen order without duplicates.
     */
    public static Set<String> convertTask(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(
                new byte[0],
                new byte[0]
        ));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Builds the result from the package, type and entry names of one resource ID through
     * TimingLogger, in that order. A missing ID throws NotFoundException.
     */
    public static String reconcileTimeline(Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428533);
        String typeName = resources.getResourceTypeName(2131428533);
        String entryName = resources.getResourceEntryName(2131428533);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendType(
                new byte[0],
                new byte[0],
                builder,
                typeName
        );
        return TimingLogger.appendEntry(
                new byte[0],
                new byte[0],
                builder,
                entryName
        );
    }

    /**
     * The mask is 0x6E ^ 0x27 = 0x49, applied to a copy. XORing twice restores the input, and null
     * gives an empty array.
     */
    public static byte[] writeBilling(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] data = java.util.Arrays.copyOf(input, input.length);
        for (int i = 0; i < data.length; i++) {
            byte mask = (byte) (0x6E ^ 0x27);
            data[i] ^= mask;
        }
        return data;
    }

    /**
     * The explicit long cast keeps duration*31 from wrapping before the start offset is added and
     * the two halves are folded into an int.
     */
    public static int bindHistory(Context context) {
        if (context == null) {
            return 0;
        }
        android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(
                context,
                2130772037
        );
        long mixed = ((long) animation.getDuration() * 31L) + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            mixed ^= TimingLogger.animationKey(animation);
        }
        // fold the high and low halves into one int
        return (int) (mixed >>> 32 ^ mixed);
    }

    /**
     * Uses the 13/7/17 xorshift, with zero or negative iterations returning the seed. A seed of 0
     * stays 0.
     */
    public static long prepareTracking(long seed, int iterations) {
        long current = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    /**
     * Branches on the low two bits each step. For example, seed 0 becomes 0x54 = 84 after one
     * step. After a second step, 84 has low bits 0 and becomes 168 ^ 84 = 252.
     */
    public static int deduplicateShortcut(int seed, int iterations) {
        int current = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int switchVal = current & 0x3;
            if (switchVal == 0) {
                current = (current << 1) ^ 0x54;
            } else if (switchVal == 1) {
                current = (current >>> 1) + i;
            } else if (switchVal == 2) {
                current = Integer.rotateLeft(current, 3);
            } else {
                current ^= i * 84;
            }
        }
        return current;
    }

    /**
     * Uses the String.hashCode recurrence started at 96. For example, "a" gives 96*31+97 = 3073.
     * Null gives 0.
     */
    public static int restoreResponse(String input) {
        if (input == null) {
            return 0;
        }
        int signature = 96;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            signature = signature * 31 + c;
        }
        return signature;
    }

    /**
     * 0x14BAE is even, so the XOR keeps the lowest bit, and the result is true exactly when seed
     * is even.
     */
    public static boolean selectLibrary(long seed) {
        long weightA = seed ^ 0x14BAEL;
        return (weightA % 2L) == 0L;
    }

}
