/*
 * Static helpers that each work only from their arguments or the resources of a passed Context,
 * with no state shared between calls. The numeric ones mix integers with xorshift steps, a
 * bit-driven state machine, a seeded polynomial string hash or a modular test, and also build
 * arithmetic arrays and a population standard deviation. The others XOR-mask byte arrays, join
 * trimmed strings, count which resources are present, pack a resolved resource value into a long,
 * and format a fixed-layout header read from a raw resource.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class WorkspaceChecker {
    private static final int[] STATE_TABLE = {42, 118, 17};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 95630L;

    // Xorshift steps applied the given number of times.
    public static long balanceHistory(long value, int rounds) {
        // Math.max(0, rounds) makes a zero or negative count skip the loop, so the input comes
        // back unchanged.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int[] combineReport(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // Gives four values spaced 11 apart, e.g. base 5 gives {5, 16, 27, 38}; int overflow
            // wraps silently.
            out[i] = base + (i * 11);
        }
        return out;
    }

    public static double compareReward(double[] values) {
        // Null or empty input returns 0 instead of dividing by a zero length.
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double value : values) {
            mean += value;
        }
        mean /= (double) values.length;

        double total = 0.0d;
        for (double value : values) {
            total = TimingLogger.accumulateSquaredDeviation(value, mean, total);
        }
        // Divides by the element count, not count minus one, so this is the population form.
        return Math.sqrt(total / (double) values.length);
    }

    public static Map<String, Integer> dispatchConfig(String key, int sourceCount) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, sourceCount); i = TimingLogger.putAndAdvance(i, 15, out,
                TimingLogger.buildKey(key, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static int estimateArchive(String token) {
        if (token == null) {
            return 0;
        }
        // Polynomial hash seeded with 39: an empty token gives 39, and "a" gives 39*31+97 = 1306;
        // overflow wraps.
        int out = 39;
        for (int i = 0; i < token.length(); i++) {
            out = (out * 31) + token.charAt(i);
        }
        return out;
    }

    public static int inspectImage(int value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current value choose each round's step, e.g. value 4 with
            // one round takes case 0: (4<<1)^0x6C = 8^108 = 100.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x6C;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 108;
                    break;
            }
        }
        return value;
    }

    public static boolean observePlayer(Context context) {
        if (context == null) {
            return false;
        }
        // Incremented for each of the three ids hasResource reports false for, and once more for a
        // non-empty string, so the result is true when at least two of the four conditions hold.
        int present = 0;
        if (!TimingLogger.hasResource(context, 2131623953)) {
            present++;
        }
        if (!TimingLogger.hasResource(context, 2130772045)) {
            present++;
        }
        if (!TimingLogger.hasResource(context, R.drawable.xg6u30)) {
            present++;
        }
        if (!context.getString(2131690251).isEmpty()) {
            present++;
        }
        return present >= 2;
    }

    public static long processReader(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves references to the final value; a missing id makes getValue throw
        // Resources.NotFoundException.
        context.getResources().getValue(2131166448, value, true);
        // The data word is masked to its unsigned 32 bits so sign extension cannot overwrite the
        // type held in the high half.
        long out = (((long) value.type) << 32) ^ (((long) value.data) & 0xFFFFFFFFL);
        if (value.string != null) {
            out ^= (long) value.string.toString().hashCode();
        }
        return out;
    }

    public static boolean saveAddress(long token) {
        // Java's % keeps the dividend's sign, so negative XOR results still pass only when exactly
        // divisible by 5; token 0x40D3 gives 0 and returns true.
        return ((token ^ 0x40D3L) % 5L) == 0L;
    }

    public static String scheduleOffline(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            // Null elements are skipped; every kept element is trimmed and followed by the decoded
            // separator, including the last.
            if (value != null) {
                out.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    public static byte[] selectInbox(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left intact; XOR with 0x62 is its own inverse,
        // so applying this twice restores the input.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x62;
        }
        return out;
    }

    public static String updateVoucher(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        int id = 2131623950;
        // Try-with-resources closes the stream on every path; readInt and readLong read
        // big-endian, 20 bytes in all.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(id))) {
            int first = input.readInt();
            int second = input.readInt();
            long third = input.readLong();
            int fourth = input.readInt();
            // Output order is first in hex, second and fourth in decimal, then third in hex, so
            // the long read third is printed last.
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourth + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(third);
        } catch (IOException error) {
            // A stream shorter than 20 bytes throws EOFException, an IOException, and lands here.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
