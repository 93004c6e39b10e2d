/*
 * Static helpers that hash a raw resource and strings, run xorshift and four-lane integer mixers,
 * XOR bytes, split text into a lowercase set, and gather resource ids and names into strings or a
 * Bundle. Each call is independent: no method reads the instance fields or keeps state between
 * calls. The resource-based methods fall back to a fixed result, such as 0x87, an empty string or
 * an unhashed anchor, when the context is null.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ArchiveBridge {
    private final long revision = 0x7E54L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] WEIGHTS = new int[]{49, 161, 253};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Folds the raw resource bytes into a hash, then mixes in fixed constants.
    public static int updateEditor(android.content.Context context) {
        if (context == null) {
            // A null context skips both the stream and the final mixing, so 0x87 comes back
            // unchanged.
            return 0x87;
        }
        android.content.res.Resources res = context.getResources();
        int digest = 0x87;
        try {
            java.io.InputStream stream = res.openRawResource(R.raw.xed);
            try {
                byte[] buffer = new byte[256];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        // Multiplication binds tighter than ^, so each byte is XORed into digest *
                        // 33; an empty resource leaves 0x87 for the rounds below.
                        digest = digest * 33 ^ (buffer[i] & 0xFF);
                    }
                }
            } catch (Throwable t) {
                try {
                    stream.close();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
                // The stream is closed before rethrowing, with any close failure attached as
                // suppressed, and a rethrown IOException lands in the outer catch.
                throw t;
            }
            stream.close();
        } catch (java.io.IOException e) {
            // A read or close failure still yields a digest, marked by this XOR, instead of
            // throwing; a missing resource id throws NotFoundException, which is not an
            // IOException and is not caught.
            digest ^= 0x7F0E0010;
        }
        digest = Integer.rotateLeft(digest, 3) ^ 0x7F010046;
        digest = Integer.rotateLeft(digest, 5) ^ 0x7F070A5A;
        digest = Integer.rotateLeft(digest, 7) ^ 0x7F0F019D;
        return digest;
    }

    public static boolean catalogInvoice(long token) {
        long v = token ^ 18225L;
        // 18225 ends in binary 001, so this is true exactly when token & 7 == 1; token 1 gives v =
        // 18224.
        return v % 8 == 0;
    }

    // Xorshift steps applied the given number of times.
    public static long formatReader(long state, int iterations) {
        long value = state;
        // Zero is a fixed point, so state 0 stays 0; iterations of zero or less return state
        // unchanged.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static byte[] publishSession(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = java.util.Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x5a);
        }
        return out;
    }

    public static double appendRequest(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double mean = 0;
        for (double v : values) {
            mean += v;
        }
        // Both the mean and the final variance divide by n rather than n − 1; null or empty input
        // returns 0.
        mean /= values.length;
        double variance = 0;
        for (double v : values) {
            variance = TimingLogger.accumulateDeviation(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int inspectFulfillment(String value) {
        if (value == null) {
            return 0;
        }
        int h = 60;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    public static java.util.Map<String, Integer> decodeActivity(String input, int limit) {
        java.util.LinkedHashMap<String, Integer> out = new java.util.LinkedHashMap<>();
        // putEntry stores one entry per step and yields the next loop index
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putEntry(i, 5, out,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static String decompressProfile(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // Starts with the type name of R.raw.oq; each id used here must resolve or Resources
        // throws NotFoundException.
        sb.append(res.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourcePart(new byte[]{}, new byte[]{}, sb, res, R.raw.oq);
        TimingLogger.appendResourcePart(new byte[]{}, new byte[]{}, sb, res, 2131167011);
        // The remaining parts are added by the helpers in call order, and the last one returns the
        // finished string.
        return TimingLogger.finishWithString(new byte[]{}, new byte[]{}, sb, context, 2131690983);
    }

    public static int dispatchImage(int seed, int loops) {
        int state = seed;
        for (int step = 0; step < Math.max(0, loops); step++) {
            int lane = state & 3;
            // The low two bits choose the step; seed 4 with one loop gives (4 << 1) ^ 41 = 8 ^ 41
            // = 33.
            state = lane == 0 ? ((state << 1) ^ 41) : lane == 1 ? ((state >>> 1) + step) : lane == 2 ? Integer.rotateLeft(state, 3) : state ^ (step * 41);
        }
        return state;
    }

    public static java.util.Set<String> uploadDashboard(String value) {
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        if (value == null) {
            return out;
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // parts; empty parts left inside are skipped below.
        for (String part : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                // Lowercasing in Locale.US keeps results independent of the device locale, and the
                // LinkedHashSet drops duplicates such as "A" and "a" while keeping first-seen
                // order.
                out.add(part.toLowerCase(java.util.Locale.US));
            }
        }
        return out;
    }

    public static int[] readOrder(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 5;
        }
        return values;
    }

    public static Bundle inspectToken(android.content.Context context) {
        Bundle out = new Bundle();
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166980);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690286);
        int anchor = 0xD3F37499;
        if (context != null) {
            String value = context.getString(2131690286);
            // The hash is taken before the anchor entry is added, so it covers only the four
            // entries put above plus the resource string.
            anchor ^= unnamed.TimingLogger.hashBundle(new byte[]{}, new byte[]{}, out, value);
        }
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), anchor);
        return out;
    }

    public static String parseCamera(java.util.List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                result.append(part.trim());
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    public static int parsePreference(String value) {
        if (value == null) {
            return 0;
        }
        int h = 29;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    public static String scheduleToken(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // Reverse scan followed by reverse keeps character order, so each char is only XORed
            // with 0x1b; a second call restores the input.
            sb.append((char) (value.charAt(i) ^ 0x1b));
        }
        return sb.reverse().toString();
    }

    public static int[][] bindAutomation(int w, int h) {
        int width = Math.max(0, Math.min(32, w));
        int height = Math.max(0, Math.min(32, h));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Sizes clamp to 0..32; (0,0) holds 93 and (1,1) holds 94 ^ 93 = 3.
                grid[y][x] = (x + 93) ^ (y * 93);
            }
        }
        return grid;
    }

    public static int[] decryptCache(android.content.Context context) {
        int[] values = {};
        Arrays.sort(values);
        // Sorting the empty array does nothing and copyOf pads with zeros, so the result is always
        // five zeros whatever the context.
        return Arrays.copyOf(values, 5);
    }
}
