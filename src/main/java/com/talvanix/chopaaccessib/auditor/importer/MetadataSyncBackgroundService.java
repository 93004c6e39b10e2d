/*
 * A started Android service that stops itself as soon as each start command arrives, plus a set of
 * independent static helpers. The helpers fall into a few groups: per-character or per-byte XOR
 * transforms, int and long bit-mixing loops, seeded string hashes, size-clamped grid builders,
 * token splitters, and routines that fingerprint or parse app resources through a Context. None of
 * them read or write fields, so they can be called in any order. Several hand part of their work
 * to TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MetadataSyncBackgroundService extends Service {

    private static final int[] WEIGHTS = { 45, 32, 20 };

    /**
     * XOR with 0x81f flips the lowest bit because the constant is odd, so this is true exactly for
     * odd values, negative ones included: -3 becomes an even negative number with remainder 0,
     * while -2 becomes odd with remainder -1.
     */
    public static boolean aggregateReward(long value) {
        return ((value ^ 0x81fL) % 2) == 0;
    }

    /**
     * The loop walks backwards and the builder is reversed at the end, so the net effect keeps the
     * original order and XORs each char with 0x1f. For example, 'A' (0x41) becomes '^' (0x5E).
     * Applying it twice returns the input.
     */
    public static String appendAccount(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x1f));
        }
        return builder.reverse().toString();
    }

    /**
     * The low two bits of the current value choose the step each pass, so the branch can change
     * from pass to pass. Example: value 4 with one pass takes mode 0 and gives (8 ^ 0x59) = 81.
     * Zero or negative passes return the value unchanged.
     */
    public static int assembleSubscription(int value, int passes) {
        int current = value;
        for (int step = 0; step < Math.max(0, passes); step++) {
            int mode = current & 3;
            if (mode == 0) {
            current = (current << 1) ^ 0x59;
            } else if (mode == 1) {
            current = (current >>> 1) + step;
            } else if (mode == 2) {
            current = Integer.rotateLeft(current, 3);
            } else {
                current = current ^ (step * 89);
            }
        }
        return current;
    }

    /**
     * Copying the empty array to length 5 pads it with zeros, so the result is always five zeros.
     */
    public static int[] bindGallery(Context context) {
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Builds four values spaced 6 apart: seed 10 gives 10, 16, 22, 28.
     */
    public static int[] checkDocument(int seed) {
        int[] windows = new int[4];
        for (int idx = 0; idx < windows.length; idx++) {
            windows[idx] = seed + (idx * 6);
        }
        return windows;
    }

    /**
     * The resource type goes into the upper 32 bits. The data is masked to unsigned and goes into
     * the lower 32 bits, so a negative data value cannot sign-extend over the type. A string hash,
     * widened from int with sign extension, is XORed in when the value carries one.
     */
    public static long connectDocument(Context context) {
        if (context == null) {
            return 0L;
        }
        android.util.TypedValue typedValue = new android.util.TypedValue();
        context.getResources().getValue(2131166502, typedValue, true);
        long fp = ((long) typedValue.type << 32) ^ (typedValue.data & 0xffffffffL);
        if (typedValue.string != null) {
            fp ^= typedValue.string.toString().hashCode();
        }
        return fp;
    }

    public static double decompressMedia(double[] samples) {
        // Null or empty input returns 0 before the division by samples.length can happen.
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double sample : samples) {
            mean += sample;
        }
        mean /= samples.length;
        double sq = 0.0d;
        for (double sample : samples) {
            // The second pass needs the finished mean, so it cannot be merged into the first loop.
            // The result is the square root of the accumulated value divided by n, not by n - 1.
            sq = TimingLogger.accumulateSquaredDeviation(sample, mean, sq);
        }
        return Math.sqrt(sq / samples.length);
    }

    public static Map<String, Integer> encodeDownload(String input, int passes) {
        // LinkedHashMap keeps entries in insertion order, and zero or negative passes return an
        // empty map.
        LinkedHashMap<String, Integer> digest = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < Math.max(0, passes); i = TimingLogger.putEntryAndAdvance(i, 19, digest,
                    TimingLogger.buildEntryKey(input, new StringBuilder(), i), i, 1)) {
        }
        return digest;
    }

    public static long encryptPreview(long accumulator, int iterations) {
        long state = accumulator;
        // A xorshift round with shifts 13, 7 and 17. The right shift is logical, so the sign bit
        // does not spread. A zero state stays zero, and zero or negative iterations return the
        // accumulator as given.
        for (int idx = 0; idx < Math.max(0, iterations); idx++) {
            state = state ^ (state << 13);
            state = state ^ (state >>> 7);
            state = state ^ (state << 17);
        }
        return state;
    }

    public static Set<String> enqueueContent(String raw) {
        Set<String> tokens = new LinkedHashSet<>();
        if (raw == null) {
            return tokens;
        }
        // Empty pieces from adjacent or leading delimiters are dropped. Locale.US keeps
        // lowercasing independent of the device locale. The LinkedHashSet removes duplicates and
        // keeps first-seen order.
        for (String part : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static String inspectReport(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // This reverse-then-reverse loop leaves the order intact and XORs each char with 0x03, so
        // it undoes itself.
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x03));
        }
        return builder.reverse().toString();
    }

    public static int inspectTelemetry(Context context) {
        // A null context returns this seed without the final rotate-and-XOR mixing.
        int signature = 0xD3;
        if (context == null) {
            return signature;
        }
        Resources res = context.getResources();
        int rawId = 2131623951;
        try (InputStream stream = res.openRawResource(rawId)) {
            byte[] data = new byte[256];
            int read;
            // Reads in 256-byte chunks and only processes the bytes actually read. The & 0xff
            // makes each byte unsigned before it is mixed.
            while ((read = stream.read(data)) != -1) {
                for (int i = 0; i < read; i++) {
                    signature = (signature * 33) ^ (data[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // On a read failure, whatever was hashed so far is kept and the resource id is folded
            // in.
            signature ^= rawId;
        }
        int mask = 0x7f01004c;
        // Three rotate-then-XOR rounds with growing rotations (3, 5, 7) spread the hash bits after
        // the byte loop.
        signature = Integer.rotateLeft(signature, 3);
        signature ^= mask;
        mask = 0x7f0709cd;
        signature = Integer.rotateLeft(signature, 5);
        signature ^= mask;
        mask = 0x7f0f01a7;
        signature = Integer.rotateLeft(signature, 7);
        signature ^= mask;
        return signature;
    }

    public static long mergeProduct(long value, int rounds) {
        long state = value;
        // Same xorshift round as encryptPreview: zero stays zero, and zero or negative rounds
        // return the value unchanged.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state = state ^ (state << 13);
            state = state ^ (state >>> 7);
            state = state ^ (state << 17);
        }
        return state;
    }

    public static Set<String> normalizeImport(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        String[] pieces = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String piece : pieces) {
            if (!piece.isEmpty()) {
                tokens.add(piece.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Bundle processClipboard(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166234);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689859);
        int total = -734524067;
        // Without a context the checksum keeps its fixed default. Otherwise it is derived from the
        // bundle built so far and a string resource, so the four puts above must come first.
        if (context != null) {
            String label = context.getString(2131689859);
            total = 0xd4380d5d ^ TimingLogger.mixBundleChecksum(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
        return bundle;
    }

    public static int registerTimeline(String input) {
        if (input == null) {
            return 0;
        }
        // A polynomial hash seeded with 0x43 that wraps on int overflow. Null gives 0, an empty
        // string gives 67, and "a" gives 67*31+97 = 2174.
        int signature = 0x43;
        for (int idx = 0; idx < input.length(); idx++) {
            signature = signature * 31 + input.charAt(idx);
        }
        return signature;
    }

    public static byte[] registerVoucher(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is not modified. XOR with 0x5b is its own
        // inverse.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x5b);
        }
        return copy;
    }

    public static int[][] replicateSession(int width, int height) {
        // Both dimensions are clamped to 0..32, so negative sizes give an empty matrix and large
        // ones cap the allocation.
        int safeWidth = Math.max(0, Math.min(32, width));
    int safe_height = Math.max(0, Math.min(32, height));
    int[][] matrix = new int[safe_height][safeWidth];
        for (int row = 0; row < safe_height; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // Example: row 0, col 0 gives 0 ^ 88 = 88, while row 1, col 0 gives 88 ^ 88 = 0.
                matrix[row][col] = (row * 88) ^ (col + 88);
            }
        }
        return matrix;
    }

    public static String routeDatabase(java.util.List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : input) {
            // Null elements are skipped. Every kept element is trimmed and followed by the
            // separator, including the last one.
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static String scanMigration(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Resources res = context.getResources();
        int id = 2131623949;
    // DataInputStream reads big-endian, so the resource must hold at least 20 bytes: int, int,
    // long, int. A shorter stream raises EOFException, an IOException, and falls back to the
    // default string.
    try (DataInputStream in = new DataInputStream(res.openRawResource(id))) {
            int major = in.readInt();
            int minor = in.readInt();
            long stamp = in.readLong();
            int flags = in.readInt();
            // Major and stamp are rendered in hex, while minor and flags are rendered in decimal.
            return Integer.toHexString(major) + StringDecoder.decode(new byte[]{}, new byte[]{}) + minor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flags
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(stamp);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int[][] serializePermission(int width, int height) {
        int safeW = Math.max(0, Math.min(32, width));
        int safeH = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeH][safeW];
        for (int row = 0; row < safeH; row++) {
            for (int col = 0; col < safeW; col++) {
                // Example: row 0, col 0 gives 40, and row 1, col 0 gives 40 ^ 40 = 0.
                grid[row][col] = (row * 40) ^ (col + 40);
            }
        }
        return grid;
    }

    public static byte[] transformReader(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Copies before XORing with 0x3d, so the input array stays intact. A second call restores
        // it.
        byte[] res = Arrays.copyOf(data, data.length);
        for (int i = 0; i < res.length; i++) {
            res[i] = (byte) (res[i] ^ 0x3d);
        }
        return res;
    }

    public static String writeTask(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        // Starts with the type name of the first resource. The helpers then append further
        // resource entries and produce the final string.
        sb.append(res.getResourceTypeName(2131623948));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623948);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131167107);
        return TimingLogger.buildWithString(new byte[]{}, new byte[]{}, sb, ctx, 2131689747);
    }

    @Override
    public IBinder onBind(Intent intent) {
       // Returning null means clients cannot bind; the service only handles start requests.
       return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported to the analytics helper before stopping. stopSelf(startId) stops
        // the service only if no newer start has arrived. START_NOT_STICKY keeps the system from
        // recreating it after it is killed.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
