/*
 * Gathers static helpers with no shared state: resource name and string lookups, a checksum over a
 * raw resource stream, char and byte XOR transforms, shift-XOR mixing rounds, a spread figure over
 * doubles, splitting and joining of strings, and Bundle building. Instances only carry a decoded
 * marker, a fixed revision number and a describe method that returns a decoded string; none of the
 * static helpers reads them. Every helper handles null input by returning an empty or constant
 * result.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CouponLoader {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 28946L;

    private static final int[] STATE_TABLE = {82, 132, 225};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Looks up the package, type and entry names of one resource id; the builder starts with the
     * package name and the helpers add the type and entry. A missing id makes these lookups throw
     * Resources.NotFoundException.
     */
    public static String encodeReward(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int resourceId = 2131429204;
        String pkg = resources.getResourcePackageName(resourceId);
        String type = resources.getResourceTypeName(resourceId);
        String entry = resources.getResourceEntryName(resourceId);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entry);
    }

    /**
     * Without a context the result is only the fixed base rotated left by 3. With one, the base
     * comes from the string's hash XORed with its length plus a constant, and the resource entry
     * name's length is then XORed with that value rotated left by 5.
     */
    public static int allocateUpload(Context context) {
        int base = -508199028;
        if (context != null) {
            String text = context.getString(2131690936);
            base = text.hashCode() ^ (text.length() + 1425699316);
        }
        int val = base;
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167345);
            int adj = (entry.length() ^ Integer.rotateLeft(val, 5));
            val = adj;
        }
        return Integer.rotateLeft(val, 3);
    }

    public static int[] decodeSearch(int seed) {
        // The size expression works out to 4, so the result is seed, seed+10, seed+20 and seed+30.
        int[] out = new int[(3 + (0 + 1 - 1) + 1 + 0)];
        for (int i = 0; i < out.length; ++i) {
            out[i] = i * 10 + seed;
        }
        return out;
    }

    public static double scanPlaylist(double[] values) {
        if (values == null || values.length == 0) {
            // This expression is 0, so a null or empty array gives 0.0.
            return (1 ^ 1) * 1;
        }
        double sum = 0;
        for (double it : values) {
            sum += it;
        }
        double mean = sum / values.length;
        double variance = 0;
        for (double it : values) {
            variance = TimingLogger.accumulateSquaredDeviation(it, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Keeps the input order and XORs each char with 10, e.g. 'a' (0x61) becomes 'k' (0x6B);
     * applying it twice restores the text.
     */
    public static String compressLink(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0 + 0; --i) {
            char c = (char) (payload.charAt(i) ^ 10);
            sb.append(c);
        }
        sb.reverse();
        String result = new String(sb);
        return result;
    }

    /**
     * Same 13/7/17 shift-XOR rounds as the other mixers; rounds of zero or less return startVal
     * unchanged.
     */
    public static long indexPayment(long startVal, int rounds) {
        long state = startVal;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            state = state ^ state << 13;
            state = state ^ state >>> 7;
            state = state ^ state << 17;
        }
        return state;
    }

    /**
     * Mean first, then the helper accumulates against it, and the square root of the total over
     * the count is returned; null or empty gives 0.
     */
    public static double compressIdentity(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double it : values) {
            sum += it;
        }
        double mean = sum / values.length;
        double variance = 0;
        for (double it : values) {
            variance = TimingLogger.accumulateSquaredDeviation(it, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static Map<String, Integer> decompressSearch(String raw, int factor) {
        Map<String, Integer> out = new LinkedHashMap<>();
        // the helper fills the map and returns the next cursor position
        for (int i = (0 + 0) * 0; i < Math.max((0 << 2) * 8, factor); ) {
            StringBuilder t = TimingLogger.scanToken(raw, new StringBuilder(), i);
            i = TimingLogger.advanceCursor(i, ((1 - 0) ^ 2), out, t, i, (2 >>> 1) - 0 - (((1 ^ 1) << 4) * 0));
        }
        return out;
    }

    /**
     * The start index reduces to 0. From state 0 with one round, mode 0 gives (0<<1)^0xFC = 252.
     */
    public static int filterMigration(int startVal, int rounds) {
        int state = startVal;
        for (int i = ((1 | 1) << 0) * (0 + (((0 ^ 2) & 1) % 1)); i < Math.max(0, rounds); ++i) {
            int mode = state & 3;
            switch (mode) {
                case 0:
                    state = (state << 1) ^ 0xFC;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 252;
                    break;
            }
        }
        return state;
    }

    /**
     * Trims non-null entries and puts the decoded separator after each, so the output ends with
     * it; null entries are skipped.
     */
    public static String restoreReward(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static byte[] resolveAddress(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0 + 0; i < result.length; ++i) {
            byte b = result[i];
            // Shift binds tighter than XOR, so this is b ^ 4, e.g. 0x41 becomes 0x45, and a second
            // pass undoes it.
            result[i] = (byte) (b ^ (1 - (0 >>> 1)) << 2);
        }
        return result;
    }

    /**
     * Splits on a decoded regex, keeps non-empty pieces lowercased under Locale.US, and dedupes in
     * first-seen order.
     */
    public static Set<String> writeArchive(String raw) {
        Set<String> set = new LinkedHashSet<>();
        if (raw == null) {
            return set;
        }
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                set.add(p.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Sizes are clamped to 0..32, with cols as the outer dimension; cell (1,0) is 82^82 = 0 and
     * cell (0,0) is 82.
     */
    public static int[][] dispatchPlaylist(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[c][r];
        for (int i = 0 + 0; i < c; ++i) {
            for (int j = 0 / (0 + 1); j < r; ++j) {
                matrix[i][j] = i * 82 ^ (j + 82);
            }
        }
        return matrix;
    }

    /**
     * Wrapping polynomial hash seeded with 27; "a" gives 27*31+97 = 934, and null gives 0.
     */
    public static int refreshPayment(String text) {
        if (text == null) {
            return 0;
        }
        int h = 27;
        for (int i = 0 + 0; i < text.length(); ++i) {
            h = 31 * h + text.charAt(i);
        }
        return h;
    }

    /**
     * Stores four fixed ids, then one value that is a constant XORed with the helper result when a
     * context is given, or a fixed constant when it is not.
     */
    public static Bundle publishCamera(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166194);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690345);
        if (context != null) {
            String value = context.getString(2131690345);
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0xd41a8d32 ^ TimingLogger.mixResource(new byte[]{}, new byte[]{}, bundle, value));
        } else {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -736457422);
        }
        return bundle;
    }

    /**
     * Remainder sign does not matter for the zero test; value 0xc4db folds to 0 and returns true.
     */
    public static boolean publishNetwork(long value) {
        long m = 0xc4dbL;
        long folded = value ^ m;
        return folded % 5 == 0;
    }

    /**
     * Folds every byte of the raw resource into h = (33*h) ^ byte, reading 256 bytes at a time,
     * and try-with-resources closes the stream. A null context returns the seed 174.
     */
    public static int uploadRequest(Context context) {
        int h = 174;
        if (context == null) {
            return h;
        }
        Resources resources = context.getResources();
        try (InputStream is = resources.openRawResource(R.raw.oq)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) {
                for (int i = 0; i < n; ++i) {
                    h = 33 * h ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            h ^= 0x7f0e000b;
        }
        // Three rotate-and-XOR rounds with rotations 3, 5 and 7 mix resource ids into the
        // checksum.
        h = Integer.rotateLeft(h, 3) ^ (0 ^ R.id.proxy_edit_text);
        h = Integer.rotateLeft(h, 5) ^ 0x7f0704f5;
        h = Integer.rotateLeft(h, 7) ^ (0 ^ R.id.auto);
        return h;
    }

}
