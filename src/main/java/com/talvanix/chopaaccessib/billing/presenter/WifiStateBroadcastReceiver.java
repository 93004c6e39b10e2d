/*
 * Bundles static helpers that scramble bytes, strings and numbers, turn raw and typed resources
 * into numeric or text fingerprints, and a broadcast receiver that passes incoming intents on. The
 * byte and string helpers XOR each element with a fixed key, and the numeric helpers run
 * shift-and-XOR or branching loops for a caller-chosen count. The resource helpers read app
 * resources through the given Context. No state is shared between methods; onReceive notifies the
 * analytics auto-track helper first and then hands a non-null intent to PerfLogger.handleIntent.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class WifiStateBroadcastReceiver extends BroadcastReceiver {
    public static int[] syncAttachment(Context ctx) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    private static final int[] STATE_TABLE = {64, 68, 165};

    /**
     * Works on a copy, so the caller's array is untouched, and null yields an empty array rather
     * than null. XOR with 100 is its own inverse, so running the method twice restores the input,
     * e.g. 0x41 becomes 0x25 and back.
     */
    public static byte[] aggregateEditor(byte[] chunk) {
        if (chunk == null) {
            return new byte[0];
        }
        byte[] buffer = Arrays.copyOf(chunk, chunk.length);
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) (buffer[i] ^ 100);
        }
        return buffer;
    }

    /**
     * Empty pieces from the decoded separator are dropped. Locale.US keeps lower-casing
     * independent of the device locale, and the LinkedHashSet keeps first-seen order while folding
     * duplicates, including ones that differed only in case.
     */
    public static Set<String> allocateOrder(String raw) {
        Set<String> tokens = new LinkedHashSet<String>();
        if (raw == null) {
            return tokens;
        }
        for (String item : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                tokens.add(item.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Both sizes are clamped into 0..32, so negative input gives an empty array and large input
     * caps the allocation. The array is indexed [column][row]; for example c=0, r=2 gives 63, and
     * c=1, r=0 gives 61^61 = 0.
     */
    public static int[][] catalogFeed(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] data = new int[safeCols][safeRows];
        for (int c = 0; c < safeCols; c++) {
            for (int r = 0; r < safeRows; r++) {
                data[c][r] = (r + 61) ^ (c * 61);
            }
        }
        return data;
    }

    /**
     * Four values spaced by 11, e.g. start 5 gives 5, 16, 27, 38; a start near Integer.MAX_VALUE
     * wraps around.
     */
    public static int[] catalogProduct(int start) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + (i * 11);
        }
        return values;
    }

    /**
     * The same copy-and-XOR scheme as aggregateEditor, but with key 68; it is also self-inverse.
     */
    public static byte[] compareVideo(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 68);
        }
        return result;
    }

    public static Map<String, Integer> createTimeline(String text, int rows) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, rows); i = PerfLogger.putAndAdvance(i, 12, map,
                PerfLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * The keys are decoded at runtime. The last entry comes from PerfLogger.computeBundleHash,
     * which is given the bundle after the four puts above, so its position matters. With a null
     * context, only the fixed constant is stored.
     */
    public static Bundle evaluateStatus(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167173);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690804);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), context == null ? -737198459 : PerfLogger.computeBundleHash(new byte[]{}, new byte[]{}, bundle, context.getString(2131690804)) ^ -737198459);
        return bundle;
    }

    public static String observeInbox(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian values in the order int, int, long, int, and the reads
        // must match that layout. A resource that is too short throws EOFException, an IOException
        // that is caught below. The stream is closed by try-with-resources.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(2131623951))) {
            int firstInt = input.readInt();
            int secondInt = input.readInt();
            long longValue = input.readLong();
            int thirdInt = input.readInt();
            // The first int and the long are rendered in hex (255 becomes "ff"), and the other two
            // ints in decimal.
            return (Integer.toHexString(firstInt) + StringDecoder.decode(new byte[]{}, new byte[]{})) + secondInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(longValue);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Java's remainder takes the sign of the dividend, so this is true only for exact multiples of
     * 10. For example, seed 0 gives 78626 % 10 = 6, which is false.
     */
    public static boolean processContent(long seed) {
        long value = seed ^ 78626L;
        return value % 10L == 0;
    }

    /**
     * Walking backwards and then reversing the builder leaves the characters in their original
     * order, each XORed with 26; 'a' (97) becomes '{' (123). Applying it twice restores the input.
     */
    public static String registerTracking(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 26));
        }
        return sb.reverse().toString();
    }

    /**
     * Four values spaced by 5, e.g. base 0 gives 0, 5, 10, 15.
     */
    public static int[] restoreFeed(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * 5);
        }
        return values;
    }

    public static String routeAsset(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                // Null items are skipped, each kept item is trimmed, and the separator follows
                // every item, including the last.
                sb.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Runs xorshift steps with shifts 13/7/17. A zero state stays zero, loops ≤ 0 returns the
     * state unchanged, and storeInvoice computes the same sequence.
     */
    public static long scanInvoice(long state, int loops) {
        long value = state;
        for (int i = 0; i < Math.max(0, loops); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * A polynomial hash like String.hashCode, but seeded with 47. Overflow wraps silently; "a"
     * gives 47*31+97 = 1554, empty gives 47, and null gives 0.
     */
    public static int scheduleVideo(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 47;
        for (int i = 0; i < input.length(); i++) {
            hash = (hash * 31) + input.charAt(i);
        }
        return hash;
    }

    /**
     * Uses two passes: first the mean, then PerfLogger.addSquaredDeviation folds each value
     * against that mean. The total is divided by the count, not the count minus one, before the
     * square root.
     */
    public static double sortBookmark(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0d;
        for (double value : values) {
            variance = PerfLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static long sortTimeline(Context ctx) {
        if (ctx == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        ctx.getResources().getValue(2131167379, value, true);
        // The type goes into the high 32 bits. Masking data with 0xffffffffL stops sign extension
        // from overwriting them, and a string value's hash is XORed in on top.
        long result = value.type;
        result = (result << 32) ^ (value.data & 0xffffffffL);
        if (value.string != null) {
            result ^= value.string.toString().hashCode();
        }
        return result;
    }

    public static long storeInvoice(long seed, int rounds) {
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * The low two bits of the state pick each step. Seed 0 goes through case 0 to give 44, and the
     * next tick from 44 (also case 0) gives 88^44 = 116.
     */
    public static int updateWeb(int seed, int ticks) {
        int state = seed;
        for (int tick = 0; tick < Math.max(0, ticks); tick++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x2c;
                    break;
                case 1:
                    state = (state >>> 1) + tick;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (tick * 44);
                    break;
            }
        }
        return state;
    }

    public static Map<String, Integer> uploadMigration(String payload, int length) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        // the helper stores the entry and returns the next index
        for (int index = 0; index < Math.max(0, length); index = PerfLogger.putAndAdvance(index, 19, map,
                PerfLogger.buildKey(payload, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    public static int uploadStorage(Context context) {
        int hash = 490;
        if (context == null) {
            return hash;
        }
        Resources resources = context.getResources();
        // Each byte is masked with 0xff, so negative bytes do not sign-extend into the hash. A
        // read failure XORs a constant into the partial hash instead of throwing, and the
        // rotate/XOR steps below always run except for a null context, which returns the unmixed
        // 490.
        try (InputStream input = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = input.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException e) {
            hash ^= 0x7f0e000c;
        }
        int result = Integer.rotateLeft(hash, 3);
        result ^= 0x7f01004c;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7f070377;
        result = Integer.rotateLeft(result, 7);
        result = result ^ 0x7f0f06ac;
        return result;
    }

    public static String validateAddress(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        int id = 2131623946;
        // getResourceTypeName throws Resources.NotFoundException for an unknown id. Each
        // PerfLogger call appends to the same builder, so the call order decides the result.
        sb.append(resources.getResourceTypeName(id));
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, resources, id);
        PerfLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, resources, 2131166587);
        return PerfLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690525);
    }

    /**
     * 0x172a7 is odd, so the XOR flips the low bit, and the result is true exactly when value is
     * odd.
     */
    public static boolean weaveNetwork(long value) {
        long sample = value ^ 0x172a7L;
        return sample % 2L == 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking runs before the null check, so it sees every broadcast, including one with a
        // null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            PerfLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
