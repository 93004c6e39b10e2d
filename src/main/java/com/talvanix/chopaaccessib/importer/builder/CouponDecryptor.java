/*
 * Stateless static helpers: a branching integer mixer, a joiner for trimmed pieces, a population
 * standard deviation, a seeded string hash, and two Context-based checksums that read a string
 * resource, a drawable entry name and a raw resource. Each method that takes a Context returns a
 * fixed fallback value when it is null instead of throwing.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;
import android.content.res.Resources;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class CouponDecryptor {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 89021L;
    private static final int[] WEIGHTS = new int[]{76, 149, 150};

    public static int enqueuePayment(int seed, int iterations) {
        int state = seed;
        // A negative iteration count is treated as zero, which returns the seed unchanged.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (state & 3) {
                // For example, seed 0 (bits 00) becomes 0x95 = 149; its bits 01 then route the
                // next round to (149 >>> 1) + 1 = 75.
                case 0 -> state = (state << 1) ^ 0x95;
                case 1 -> state = (state >>> 1) + i;
                case 2 -> state = Integer.rotateLeft(state, 3);
                default -> state ^= i * 149;
            }
        }
        return state;
    }

    public static String downloadQueue(List<String> pieces) {
        if (pieces == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Null pieces are skipped. The separator is appended after every kept piece, including the
        // last one, so a non-empty result always ends with it.
        for (String piece : pieces) {
            if (piece != null) {
                result.append(piece.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    /**
     * Returns the population standard deviation of the samples.
     */
    public static double archiveReceipt(double[] samples) {
        // A null or empty input returns 0.0 instead of the NaN that dividing by a zero length
        // would give.
        if (samples == null || samples.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double variance = 0.0D;
        for (double sample : samples) {
            // This is a second pass, needed because the mean must be known before any deviation is
            // measured; each sample, the mean and the running total go through
            // TimingLogger.accumulateSquare.
            variance = TimingLogger.accumulateSquare(sample, mean, variance);
        }
        // The sum is divided by n, not n - 1, which gives the population figure rather than the
        // sample estimate.
        return Math.sqrt(variance / samples.length);
    }

    public static int encodeOffline(String token) {
        if (token == null) {
            return 0;
        }
        // Starting at 84 separates an empty string (84) from null (0). Otherwise it is the same
        // 31-multiplier recurrence as String.hashCode, wrapping on overflow; for example, "a"
        // gives 84 * 31 + 97 = 2701.
        int result = 84;
        for (int idx = 0; idx < token.length(); idx++) {
            result = (result * 31) + token.charAt(idx);
        }
        return result;
    }

    public static int encryptDatabase(Context context) {
        int result;
        if (context != null) {
            String text = context.getString(2131691099);
            result = text.hashCode() ^ (text.length() + 1426326694);
        } else {
            // With no Context, both resource steps are skipped and the result is just this
            // constant rotated left by 3.
            result = -508178790;
        }
        if (context != null) {
            Resources res = context.getResources();
            String drawableName = res.getResourceEntryName(R.drawable.tvqq);
            // Only the length of the entry name contributes, so a rename to a name of the same
            // length leaves the result unchanged.
            result = Integer.rotateLeft(result, 5) ^ drawableName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * Computes a rolling checksum over a bundled raw resource.
     */
    public static int observeTask(Context context) {
        if (context == null) {
            // A null Context returns the unmixed seed, whereas an empty resource still passes
            // through the three finishing rounds.
            return 0x1E8;
        }
        int checksum = 0x1E8;
        Resources res = context.getResources();
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = res.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xFF treats each byte as unsigned 0..255, so byte -1
                    // contributes 255 instead of a sign-extended -1.
                    checksum = (checksum * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // Bytes folded in before the failure are kept; the constant only marks that the read
            // ended early.
            checksum ^= 0x7F0E0012;
        }
        // The three rotate-and-XOR finishing rounds run on every non-null path, including after an
        // IOException.
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7F010048;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7F0709F3;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7F0F013B;
        return checksum;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
