/*
 * Static helpers that hash, mask and reshape values in the same way as the list activity's
 * helpers, but with their own seeds and masks, plus a small instance type. Each static method
 * stands alone and shares no state. An instance fixes a decoded marker and a revision of 32925
 * when it is built, and describe returns a freshly decoded string.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SubscriptionSampler {
    private static final int[] DEFAULT_VALUES = {82, 169, 172};
    private final String marker;
    private final long revision;

    public SubscriptionSampler() {
        marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        revision = 32925L;
    }

    public static Bundle assembleCollection(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166062);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690543);
        // Fallback when the context is null; otherwise it is the string resource's hash XORed with
        // a fixed mask.
        int hash = -734043708;
        if (context != null) {
            String text = context.getString(2131690543);
            hash = 0xd43f61c4 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static String bindCollection(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // The reverse walk and the reverse() call cancel out, so each character is XORed with 3 in
        // its original order; 'a' becomes 'b'.
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 3));
        }
        return builder.reverse().toString();
    }

    public static double bindProduct(double[] values) {
        // Null or empty input returns 0.0; the result divides by n before the square root.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.accumulateSquaredDiff(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static String collectPayment(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                // Every trimmed non-null entry is followed by the separator, including the last
                // one; null entries are skipped.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int routeArchive(Context context) {
        if (context == null) {
            // A null context returns 155 unmixed, while any context, even with an empty resource,
            // goes through the final rotations.
            return 155;
        }
        Resources res = context.getResources();
        int value = 155;
        try {
            InputStream stream = res.openRawResource(2131623954);
            Throwable throwable = null;
            try {
                byte[] buffer = new byte[256];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        // 33 times the running value, then XOR with the unsigned byte.
                        value = 33 * value ^ (buffer[i] & 0xff);
                    }
                }
            } catch (Throwable t) {
                throwable = t;
                throw t;
            } finally {
                if (stream != null) {
                    // A failing close after an earlier exception is kept as suppressed so the
                    // first exception still propagates.
                    if (throwable != null) {
                        try {
                            stream.close();
                        } catch (Throwable t2) {
                            throwable.addSuppressed(t2);
                        }
                    } else {
                        stream.close();
                    }
                }
            }
        } catch (IOException e) {
            // An I/O failure still produces a result, since the final mixing below runs on this
            // value.
            value = value ^ 0x7f0e0012;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(value, 3) ^ 0x7f01004a, 5) ^ 0x7f070924, 7) ^ 0x7f0f0516;
    }

    public static int[][] saveTelemetry(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        // The outer length comes from the cols value clamped to 0..32 and the inner length from
        // rows; for r=1, c=0 the cell is 33^33 = 0.
        int[][] grid = new int[safeCols][safeRows];
        for (int r = 0; r < safeCols; r++) {
            for (int c = 0; c < safeRows; c++) {
                grid[r][c] = (c + 33) ^ (r * 33);
            }
        }
        return grid;
    }

    public static int weaveMessage(int state, int rounds) {
        int current = state;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // the low bits of the current state pick the step
            int mode = current & 3;
            if (mode == 0) {
                current = (current << 1) ^ 0xE1;
            } else if (mode == 1) {
                current = (current >>> 1) + i;
            } else if (mode == 2) {
                current = Integer.rotateLeft(current, 3);
            } else {
                current = current ^ (i * 225);
            }
        }
        return current;
    }

    public static int writeContact(String text) {
        if (text == null) {
            return 0;
        }
        int value = 53;
        for (int i = 0; i < text.length(); i++) {
            // Seeded with 53 and wrapping on overflow; "a" gives 53*31+97 = 1740.
            value = 31 * value + text.charAt(i);
        }
        return value;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
