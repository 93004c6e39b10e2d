/*
 * Receives broadcasts, reports each one to PushAutoTrackHelper, then hands any non-null intent to
 * TimingLogger.handleIntent. Alongside it sit standalone static helpers. These run an xorshift
 * scramble, fold a resource value into a long, build a small number grid, XOR characters, read a
 * binary header from a raw resource, split text into a token set, compute a spread from a mean and
 * run a branching integer scramble. The helpers share no state with each other or with onReceive.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class BackupCompleteReceiver extends BroadcastReceiver {
    private static final int[] STATE_TABLE = { 13, 20, 136 };

    /**
     * Applies the xorshift steps 13, 7 and 17 once per round, and a negative round count acts as
     * zero. For example, seed 1 with one round gives 8193, then 8257, then 1082269761. A seed of 0
     * stays 0 for any number of rounds.
     */
    public static long sortReceipt(long seed, int rounds) {
        long value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static long foldSubscription(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves references, so the final value is what gets read.
        context.getResources().getValue(2131167623, value, true);
        // The type goes in the high 32 bits. The data is masked to its low 32 bits so a negative
        // int cannot sign-extend over the type.
        long mixed = (((long) value.type) << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            mixed ^= value.string.toString().hashCode();
        }
        return mixed;
    }

    public static int[][] prepareAddress(int width, int height) {
        // Both sides are clamped to 0..32, so a negative size gives an empty grid and a large one
        // is capped at 32.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // For example, cell (0,0) is 0^76 = 76, and cell (1,0) is 76^76 = 0.
                grid[row][col] = (row * 76) ^ (col + 76);
            }
        }
        return grid;
    }

    public static String rebuildBilling(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // Walking backwards and then reversing cancel out, so each character keeps its place and
        // is only XORed with 3. For example, "ab" becomes "ba" because 97^3 = 98, and applying the
        // method again gives back the input.
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 3));
        }
        return builder.reverse().toString();
    }

    public static String prepareMembership(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        try (DataInputStream input = new DataInputStream(
                context.getResources().openRawResource(R.raw.oq))) {
            // The header is read big-endian as int, int, long and int, which is 20 bytes. A
            // shorter resource throws EOFException, which the IOException branch catches.
            int magic = input.readInt();
            int version = input.readInt();
            long timestamp = input.readLong();
            int length = input.readInt();
            // Note the output order is magic, version, length, then timestamp, which is not the
            // order the fields are read.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[] {}, new byte[] {}) + version
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + length
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + Long.toHexString(timestamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static Set<String> aggregateAttachment(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        // Empty pieces are dropped, and the LinkedHashSet keeps the first-seen order with no
        // repeats.
        for (String part : source.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static double indexCache(double[] values) {
        // A null or empty array returns 0.0, which also avoids dividing by zero.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            // The mean has to be known before this pass, so each value is folded into the running
            // total along with it.
            variance = TimingLogger.accumulateDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int bindDownload(int seed, int rounds) {
        int value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            // The low two bits of the current value choose each round's step, and shifts wrap on
            // overflow. For example, seed 0 gives 244 after one round and 284 after two.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 244;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 244;
                    break;
            }
        }
        return value;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking runs before the null check, so the helper sees null intents too.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[] {}, new byte[] {}, intent);
        }
    }
}
