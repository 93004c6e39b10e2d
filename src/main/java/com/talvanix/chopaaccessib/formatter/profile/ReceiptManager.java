/*
 * Static helpers mix numbers, strings, a raw resource and resource names into int, double, string
 * or array results. They share no state and call no other method in the class, so their order does
 * not matter. TimingLogger supplies one step of the deviation sum and StringDecoder supplies the
 * separator text. A null Context gives a fixed fallback instead of failing.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReceiptManager {
    private static final int[] DEFAULT_VALUES = {0x2f, 0x2d, 0xbf};

    private final String marker =             StringDecoder.decode(new byte[]{},             new byte[]{}         );

    private final long revision = 13251L;

    public ReceiptManager() {}

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Each round picks a step from the low two bits of acc. For example, n 0 and limit 2 go to
     * 0x21 = 33 in round 0, then (33 >>> 1) + 1 = 17 in round 1.
     */
    public static int composeWeb(int n, int limit) {
        int acc = n;
        int i = 0;
        int bound = Math.max(0, limit);
        while (i < bound) {
            int mode = acc & 3;
            if (mode == 0) {
                acc = (acc << 1) ^ 0x21;
            } else if (mode == 1) {
                acc = (acc >>> 1) + i;
            } else if (mode == 2) {
                acc = Integer.rotateLeft(acc, 3);
            } else {
                acc = acc ^ (i * 33);
            }
            i = i + 1;
        }
        return acc;
    }

    public static double bindCalendar(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : samples) {
            sum = sum + value;
        }
        // The helper's running total is divided by the sample count, not count minus one, before
        // the square root. Null or empty input returns 0.0.
        double mean = sum / samples.length;
        double variance = 0.0;
        for (double sample : samples) {
            variance = TimingLogger.accumulateSquaredDeviation(sample, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    public static int mapTelemetry(String s) {
        if (s == null) {
            return 0;
        }
        // Works like String.hashCode but starts at 68 instead of 0; for example, "a" gives 68 * 31
        // + 97 = 2205. Overflow wraps.
        int value = 68;
        int index = 0;
        while (index < s.length()) {
            int scaled = value * 31;
            char current = s.charAt(index);
            value = scaled + current;
            index = index + 1;
        }
        return value;
    }

    public static int processMedia(Context context) {
        int identifier = 0x11c;
        if (context == null) {
            // A null Context returns 0x11c as it is, skipping the mixing steps after the read.
            return identifier;
        }
        Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(0x7f0e000e)) {
            byte[] buffer = new byte[256];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                int index = 0;
                while (index < read) {
                    int scaled = identifier * 33;
                    // The mask makes a negative byte count as 0 to 255; for example, -1 becomes
                    // 255.
                    int maskedValue = buffer[index] & 0xff;
                    identifier = scaled ^ maskedValue;
                    index = index + 1;
                }
            }
        } catch (IOException ignored) {
            // On a read failure the hash built so far is kept and XORed with the resource id, and
            // the rotations below still run.
            identifier = identifier ^ 0x7f0e000e;
        }
        identifier = Integer.rotateLeft(identifier, 3) ^ 0x7f010045;
        identifier = Integer.rotateLeft(identifier, 5) ^ 0x7f070987;
        identifier = Integer.rotateLeft(identifier, 7) ^ 0x7f0f0649;
        return identifier;
    }

    public static String readPreview(List<String> strings) {
        if (strings == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String raw : strings) {
            if (raw != null) {
                String trimmed = raw.trim();
                builder.append(trimmed);
                // The separator follows every kept entry, including the last one; null entries add
                // nothing.
                String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * Builds {origin, origin+10, origin+20, origin+30}; for example, 5 gives {5, 15, 25, 35}.
     */
    public static int[] resolveArchive(int origin) {
        int[] result = new int[4];
        int cursor = 0;
        while (cursor < 4) {
            int value = (cursor * 10) + origin;
            result[cursor] = value;
            cursor = cursor + 1;
        }
        return result;
    }

    public static int deduplicateFilter(Context context) {
        // With a null Context both blocks are skipped and only the final 3-bit rotation of this
        // constant is returned.
        int checksum = -508155687;
        if (context != null) {
            String raw = context.getString(0x7f0f00ca);
            checksum = raw.length() + 1427042887;
            int signature = raw.hashCode();
            checksum = checksum ^ signature;
        }
        if (context != null) {
            Resources resources = context.getResources();
            String name = resources.getResourceEntryName(0x7f0707c4);
            int nameLength = name.length();
            // Folds in the entry name's length after a 5-bit rotation; the final 3-bit rotation
            // follows on both paths.
            checksum = Integer.rotateLeft(checksum, 5) ^ nameLength;
        }
        return Integer.rotateLeft(checksum, 3);
    }
}
