/*
 * A holder class whose two fields are set once in the constructor, plus independent static helpers
 * that never touch those fields. One helper reads a fixed binary header from a raw resource and
 * formats it as text. Another computes the root of the mean squared spread of an array, and the
 * last runs a bit-mixing state machine over an int.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LinkFormatter {
    private static final int[] STATE_TABLE = {66, 130, 202};

    private final long revision;
    private final String marker;

    public LinkFormatter() {
        marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        revision = 5652L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String weaveLibrary(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian fields in the order int, int, long, int, 20 bytes in
        // all. A shorter resource throws EOFException, which is an IOException, so the catch
        // returns the decoded fallback. Try-with-resources closes the stream on both paths.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            int magic = in.readInt();
            int version = in.readInt();
            long seed = in.readLong();
            int checksum = in.readInt();
            // Output order differs from read order: magic in hex, then version and checksum in
            // decimal, then seed in hex.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(seed);
        } catch (IOException ex) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Two passes: the first computes the mean, the second folds each value and the mean into a
     * running total through TimingLogger.accumulateSquare. That total is divided by n and
     * square-rooted. Null or empty input returns 0.0 before any division by zero.
     */
    public static double compareSession(double[] sample) {
        if (sample == null || sample.length == 0) {
            return 0.0;
        }
        double avg = 0.0;
        for (double value : sample) {
            avg += value;
        }
        avg /= sample.length;
        double var = 0.0;
        for (double value : sample) {
            var = TimingLogger.accumulateSquare(value, avg, var);
        }
        var /= sample.length;
        return Math.sqrt(var);
    }

    /**
     * Each step picks a transform from the low two bits of the state, and a negative depth runs no
     * steps. Example with start=1, depth=2: at i=0, 1&3 is 1, so state becomes (1>>>1)+0 = 0; at
     * i=1, 0&3 is 0, so state becomes (0<<1)^0xDC = 220.
     */
    public static int aggregateDevice(int start, int depth) {
        int state = start;
        for (int i = 0; i < Math.max(0, depth); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0xDC;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 220;
                    break;
            }
        }
        return state;
    }
}
