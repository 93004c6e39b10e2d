/*
 * A started Service that reports each start command to an analytics helper, then stops itself and
 * refuses binding. Alongside it sit independent static helpers that share no mutable state, only
 * the constants below. Some are pure transforms on strings, bytes and numbers: XOR masks, hashing,
 * bit mixing and a deviation. Others read app resources by id through a Context and fall back to
 * an empty or zero result when the Context is null. Several hand their keys, separators or
 * per-step work to StringDecoder and TimingLogger.
 */
package com.talvanix.chopaaccessib.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.TypedValue;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CouponFetchService extends Service {

    /**
     * Stride between offsets in collectComment; also passed to TimingLogger.advance in
     * filterFilter.
     */
    private static final int BASE_OFFSET = 5;

    private static final int[] SEED_VALUES = new int[]{85, 184, 173};

    // 各文字を 0x08 で XOR する
    public static String aggregatePlayer(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // The loop walks backwards, and the reverse at the end restores the original order, so
            // each character keeps its position. XOR is its own inverse, so calling this twice
            // returns the input.
            result.append((char) (input.charAt(i) ^ 0x08));
        }

        return result.reverse().toString();
    }

    // 複製した配列の各バイトを 0x14 で XOR する
    public static byte[] allocateReader(byte[] buffer) {
        if (buffer == null) {
            return new byte[0];
        }

        // Works on a copy so the caller's array is not changed; applying the method twice restores
        // the original bytes.
        byte[] out = Arrays.copyOf(buffer, buffer.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x14);
        }
        return out;
    }

    /**
     * Number of offsets that collectComment produces.
     */
    private static final int CYCLE_LENGTH = 4;

    /**
     * Rotation distance used in bucket 2 of inspectOffline.
     */
    private static final int KEY_TRIPLE = 3;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Stopping with this startId ends the service after this request unless a newer start has
        // arrived; START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public static int[] collectComment(int baseOffset) {
        int[] offsets = new int[CYCLE_LENGTH];
        for (int i = 0; i < CYCLE_LENGTH; i++) {
            // Offsets step by BASE_OFFSET from the given base, e.g. base 2 gives {2, 7, 12, 17}.
            offsets[i] = i * BASE_OFFSET + baseOffset;
        }
        return offsets;
    }

    public static Map<String, Integer> compressDocument(Context context) {
        Map<String, Integer> resourceMap = new LinkedHashMap<>();
        // Insertion order is kept; if two decoded keys are equal, the later put replaces the
        // earlier value.
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.resource_entry_drawable);
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.resource_entry_text);
        resourceMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429259);

        // The map is returned whether or not applyEntry runs; it only runs with a non-null context
        // and when the looked-up key is present.
        if (context != null && resourceMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEntry(resourceMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context,
                    resourceMap, key);
        }
        return resourceMap;
    }

    // 標準偏差を求める
    public static double compressStatus(double[] values) {
        if (values == null || values.length == 0) {
            return 0d;
        }

        double sum = 0d;
        for (double value : values) {
            sum += value;
        }

        // The mean must be known before the second pass, which folds each value against it through
        // accumulate; dividing by the count, not count minus one, gives the population form.
        double mean = sum / values.length;
        double variance = 0d;
        for (double value : values) {
            variance = TimingLogger.accumulate(value, mean, variance);
        }

        return Math.sqrt(variance / values.length);
    }

    public static int dispatchSecurity(String value) {
        if (value == null) {
            return 0;
        }

        int hash = 31;
        for (int i = 0; i < value.length(); i++) {
            // Arithmetic wraps on overflow, so long strings can give negative results; the seed of
            // 31 makes an empty string return 31, not 0.
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> filterFilter(String seedKey, int count) {
        Map<String, Integer> matches = new LinkedHashMap<>();
        // 次のインデックスは advance の戻り値で決まる
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.advance(i, BASE_OFFSET, matches,
                TimingLogger.buildKey(seedKey, new StringBuilder(), i), i, 1)) {
        }

        return matches;
    }

    public static boolean formatAccount(Context context) {
        if (context == null) {
            return false;
        }

        int missing = 0;

        if (!TimingLogger.hasResource(context, 2131623945)) {
            missing++;
        }

        if (!TimingLogger.hasResource(context, 2130772046)) {
            missing++;
        }

        if (!TimingLogger.hasResource(context, 2131166617)) {
            missing++;
        }

        // Unlike the three checks above, this one counts when the string is non-empty.
        if (!context.getString(2131691089).isEmpty()) {
            missing++;
        }

        return missing >= 2;
    }

    public static int inspectOffline(int value, int turns) {
        int result = value;
        for (int i = 0; i < Math.max(0, turns); i++) {
            // The low two bits choose the step. E.g. value 4, turns 2: bucket 0 gives (8 ^ 0x93) =
            // 155; then bucket 3 gives 155 ^ (1 * 0x93) = 8.
            int bucket = result & 0x03;
            switch (bucket) {
                case 0:
                    result = (result << 1) ^ 0x93;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, KEY_TRIPLE);
                    break;
                default:
                    result = result ^ (i * 0x93);
                    break;
            }
        }

        return result;
    }

    public static boolean inspectPermission(long value) {
        long mask = 0x1852aL;
        long temp = value ^ mask;
        // A remainder of zero is true for negative values as well; passing the mask itself gives 0
        // and so returns true.
        return (temp % 6L) == 0L;
    }

    // xorshift の更新を turns 回繰り返す
    public static long translateInbox(long value, int turns) {
        long state = value;
        for (int i = 0; i < Math.max(0, turns); i++) {
            // A zero state stays zero through every shift, and turns of zero or less return the
            // value unchanged.
            state = state ^ (state << 13);
            state = state ^ (state >>> 7);
            state = state ^ (state << 17);
        }
        return state;
    }

    // raw リソース先頭のヘッダを読み、文字列にまとめる
    public static String mergeNotification(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        int rawId = 2131623950;
        // DataInputStream reads big-endian in this fixed order: int, int, long, int. A resource
        // shorter than 20 bytes raises EOFException, which falls into the IOException branch;
        // try-with-resources closes the stream either way.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(rawId))) {
            int magic = input.readInt();
            int version = input.readInt();
            long recordKey = input.readLong();
            int recordType = input.readInt();

            // The output order differs from the read order: the record type comes before the hex
            // record key.
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + recordType
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(recordKey);
        } catch (IOException ex) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static Set<String> observeReport(String text) {
        Set<String> dictionary = new LinkedHashSet<>();
        if (text == null) {
            return dictionary;
        }

        // String.split treats the separator as a regular expression.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing the same on every device locale; the set drops
                // repeats and keeps first-seen order.
                dictionary.add(part.toLowerCase(Locale.US));
            }
        }
        return dictionary;
    }

    public static long scheduleTimeline(Context context) {
        if (context == null) {
            return 0L;
        }

        TypedValue densityValue = new TypedValue();
        // Passing true resolves references, so the TypedValue holds the final value.
        context.getResources().getValue(2131166968, densityValue, true);

        // Type goes in the upper 32 bits and data in the lower 32; the mask stops a negative data
        // value from filling the upper bits, e.g. type 5, data -1 gives 0x00000005FFFFFFFF.
        long resourceHash = ((long) densityValue.type << 32) ^ (densityValue.data & 0xffffffffL);
        CharSequence display = densityValue.string;

        if (display != null) {
            // The int hash is sign-extended to long, so a negative hash also flips the upper 32
            // bits.
            resourceHash ^= display.toString().hashCode();
        }

        return resourceHash;
    }

    public static String serializeMedia(List<String> values) {
        if (values == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                // The separator follows every kept value, including the last; null entries are
                // skipped entirely.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return builder.toString();
    }

}
