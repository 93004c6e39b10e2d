/*
 * Holds a final class whose instances carry a marker string from StringDecoder and a fixed
 * revision number. describe returns another decoded string. Its static helpers keep no state and
 * do not call one another. They cover XOR transforms, integer mixers, seeded grids and arrays,
 * delimiter-split sets, a resource-ID Bundle, a raw-resource hash and a resource-name string. With
 * null input or a null Context they return empty or constant values instead of throwing.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class PermissionOptimizer {
    private static final int[] DEFAULT_VALUES = {11, 17, 234};
    private final String marker;
    private final long revision;

    public PermissionOptimizer() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The revision is a fixed constant. Neither field changes after construction, because both
        // are final.
        this.revision = 39061;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int[] saveNavigation(int seed) {
        int[] values = new int[4];
        int index = 0;
        while (index < values.length) {
            // Gives {seed, seed+10, seed+20, seed+30}, and int overflow wraps.
            values[index] = (index * 10) + seed;
            index++;
        }
        return values;
    }

    // The first argument is the column count, the second the row count; both are clamped to 0..32.
    public static int[][] compareAddress(int cols, int rows) {
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        int[][] value = (int[][]) Array.newInstance(int.class, new int[]{rows, cols});
        int i = 0;
        while (i < rows) {
            int j = 0;
            while (j < cols) {
                // For example, [0][0] is 0 ^ 50 = 50, while [1][0] is 50 ^ 50 = 0.
                value[i][j] = (i * 50) ^ (j + 50);
                j++;
            }
            i++;
        }
        return value;
    }

    public static Map<String, Integer> appendAddress(String prefix, int iterations) {
        Map<String, Integer> values = new LinkedHashMap();
        // Each step stores one keyed entry and yields the next index.
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.putEntry(i, 17, values,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }

    public static byte[] aggregateMetadata(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(input, input.length);
        int i = 0;
        while (true) {
            // The length is read on every pass, and the method returns from inside the loop once
            // every byte of the copy has been XORed with 0x1a. The input array is left as it was.
            int n = output.length;
            if (i >= n) {
                return output;
            }
            byte b = output[i];
            output[i] = (byte) (b ^ 0x1a);
            i++;
        }
    }

    public static Set<String> decodeEvent(String value) {
        Set<String> parts = new LinkedHashSet();
        if (value == null) {
            return parts;
        }
        // Pieces are split on a decoded separator, empty ones are skipped and the rest are
        // lowercased with Locale.US. Duplicates that differ only in case become one entry, in
        // first-seen order.
        String[] pieces = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int length = pieces.length;
        int i = 0;
        while (i < length) {
            String piece = pieces[i];
            if (!piece.isEmpty()) {
                parts.add(piece.toLowerCase(Locale.US));
            }
            i++;
        }
        return parts;
    }

    public static String compressClipboard(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // Each char is XORed with 9. For example, 'A' (65) becomes 72 ('H'), and reverse()
            // puts the chars back in input order.
            stringBuilder.append((char) (value.charAt(i) ^ 9));
        }
        return stringBuilder.reverse().toString();
    }

    public static boolean decompressRequest(long input) {
        // True when input ^ 39484 is a multiple of 10. For example, 39484 gives 0, which is true,
        // and a negative multiple also passes because its remainder is 0.
        return ((input ^ 39484) % 10) == 0;
    }

    public static Bundle indexReader(Context context) {
        int hash;
        Bundle config = new Bundle();
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166854);
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        if (context != null) {
            // The hash runs after the four putInt calls, so it covers them. The fallback
            // -740776736 equals the mask 0xd3d8a4e0 read as signed, so a null Context gives the
            // same result as a hash of zero.
            hash = 0xd3d8a4e0 ^ TimingLogger.computeHash(new byte[]{}, new byte[]{}, config, context.getString(2131691441));
        } else {
            hash = -740776736;
        }
        config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return config;
    }

    // Applies the xorshift step (13, 7, 17) the given number of times.
    public static long sortTelemetry(long seed, int rounds) {
        int i = 0;
        long value = seed;
        // Zero rounds, or a negative count, returns the seed unchanged, and a zero seed stays
        // zero.
        while (i < Math.max(0, rounds)) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
            i++;
        }
        return value;
    }

    // Hashes the raw resource byte by byte, then mixes in fixed constants.
    public static int refreshDownload(Context context) {
        int result = 355;
        if (context == null) {
            return result;
        }
        Resources resources = context.getResources();
        try {
            InputStream stream = resources.openRawResource(2131623949);
            try {
                int h;
                byte[] buffer = new byte[256];
                while (true) {
                    int size = stream.read(buffer);
                    if (size == -1) {
                        break;
                    }
                    for (h = 0; h < size; h++) {
                        // The same multiply-by-33 XOR hash as in the activity, started at 355. The
                        // & 255 reads bytes as unsigned.
                        result = (result * 33) ^ (buffer[h] & 255);
                    }
                }
            } catch (Throwable th) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            stream.close();
        } catch (IOException e) {
            // Only IOException is folded into the result. A missing raw resource throws
            // Resources.NotFoundException, which passes through.
            result ^= 0x7f0e000d;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(result, 3) ^ 0x7f01004c, 5) ^ 0x7f070686, 7) ^ 0x7f0f0183;
    }

    public static int selectToken(int seed, int rounds) {
        int value = seed;
        int i = 0;
while (i < Math.max(0, rounds)) {
            switch (value & 3) {
                case 0:
                    // The low two bits pick the step. For example, seed 4 with one round gives 8 ^
                    // 126 = 118.
                    value = (value << 1) ^ 126;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 126;
                    break;
            }
            i++;
        }
        return value;
    }

    public static String selectFulfillment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The builder starts with a resource type name, and two TimingLogger appendResource calls
        // add to it. resolveName then produces the returned string from the builder and a further
        // resource ID.
        sb.append(resources.getResourceTypeName(2131623954));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131623954);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131166955);
        return TimingLogger.resolveName(new byte[]{}, new byte[]{}, sb, context, 2131690463);
    }
}
