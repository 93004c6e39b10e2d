/*
 * Static helpers like those in HistoryMerger: masked byte copies, xorshift mixing, tag splitting,
 * string joining and a modulus test. Two of them read from the app's resources, either a raw
 * stream with a fixed binary header or a drawable's resolved TypedValue. The methods share no
 * state and fall back to fixed results on null or failed input.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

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

public final class LinkNavigator {
    private final String marker;
    private final long revision;
    private static final int[] DEFAULT_VALUES = {0x5F,0xB9,0xEA};

    public LinkNavigator() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 0xD08C;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Zero only when value XOR 0x010DDD is a multiple of 6, which holds for negative results too.
     * Value 0x010DDD itself gives 0, so it returns true.
     */
    public static boolean enqueueDownload(long value) {
        return ((value ^ 0x010DDD) % 6L) == 0;
    }
    /**
     * Gives seed, seed+12, seed+24 and seed+36, wrapping on overflow.
     */
    public static int[] compareAutomation(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 0xC;
        }
        return values;
    }
    /**
     * Splits, drops empty pieces and lowercases the same way as
     * HistoryMerger.aggregateCertificate.
     */
    public static Set<String> validateNavigation(String raw) {
        Set<String> values = new LinkedHashSet<String>();
        if (raw == null) {
            return values;
        }
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].isEmpty()) {
                values.add(parts[i].toLowerCase(Locale.US));
            }
        }
        return values;
    }
    /**
     * XORs a copy with 0x7D, so applying it twice gives back the input.
     */
    public static byte[] rebuildDashboard(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x7D);
        }
        return copy;
    }
    public static int[] resolveAddress(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }
    /**
     * Same loop as HistoryMerger.calculateTimeline, with 7 passed to putAndAdvance.
     */
    public static Map<String, Integer> replicateWeb(String text, int rounds) {
        LinkedHashMap<String, Integer> tally = new LinkedHashMap<String, Integer>();
        // the helper stores the entry for the built key and returns the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putAndAdvance(i, 7, tally,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return tally;
    }
    /**
     * Joins like HistoryMerger.balanceIdentity, which leaves a trailing separator and skips nulls.
     */
    public static String resolveShipment(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            String value = values.get(i);
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }
    /**
     * Same three xorshift steps as HistoryMerger.copyOffline.
     */
    public static long applyVoucher(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }
    /**
     * DataInputStream reads big-endian values: an int, an int, a long and an int, which is 20
     * bytes. A shorter stream throws EOFException, which is an IOException, so it falls back to
     * the decoded string.
     */
    public static String extractMessage(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Resources res = context.getResources();
        try (DataInputStream input = new DataInputStream(res.openRawResource(2131623952))) {
            int header = input.readInt();
            int version = input.readInt();
            long stamp = input.readLong();
            int resources = input.readInt();
            StringBuilder sb = new StringBuilder();
            // The output order differs from the read order: header in hex, version, resource
            // count, then the stamp in hex.
            sb.append(Integer.toHexString(header));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(version);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(resources);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(Long.toHexString(stamp));
            return sb.toString();
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    public static long connectShare(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(R.drawable.handshake, value, true);
        // The mask stops a negative data field from sign-extending into the type bits. For
        // example, type 3 with data -1 gives 0x3ffffffff.
        long result = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        if (value.string != null) {
            // The int hashCode is sign-extended when promoted to long, so a negative hash also
            // flips the high 32 bits that hold the type.
            result ^= value.string.toString().hashCode();
        }
        return result;
    }

}
