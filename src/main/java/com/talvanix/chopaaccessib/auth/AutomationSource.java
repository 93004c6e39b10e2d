/*
 * Collects stateless helpers that scramble ints, hash strings and raw resource bytes, join or mask
 * text, build number grids and compute a spread of doubles. Helpers taking a Context read
 * resources by fixed IDs and fall back to a constant or an empty string when it is null. The rest
 * return 0 or an empty value on null input. No method calls another in this class or needs a call
 * order, and instances carry only a decoded marker and a fixed revision.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.content.res.Resources;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AutomationSource {
    /**
     * Each pass picks one of four steps from the low two bits of v, so the path depends on the
     * value itself; a zero or negative sizeKb returns key unchanged. E.g. key 4, sizeKb 1 takes
     * mode 0: (4<<1)^204 = 196.
     */
    public static int dispatchProduct(int key, int sizeKb) {
        int v = key;
        if (sizeKb < 0) {
            return v;
        }
        for (int i = 0; i < sizeKb; i++) {
            int mode = v & 3;
            if (mode == 0) {
                v = (v << 1) ^ 204;
            } else if (mode == 1) {
                v = (v >>> 1) + i;
            } else if (mode == 2) {
                v = Integer.rotateLeft(v, 3);
            } else {
                v ^= (i * 204);
            }
        }
        return v;
    }

    private static final int[] SEED_VALUES = new int[]{15, 186, 29};

    /**
     * Null entries are skipped, and every appended trimmed line is followed by the decoded
     * separator, the last one included.
     */
    public static String calculateTracking(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : list) {
            if (line != null) {
                builder.append(line.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Always four values 4 apart, e.g. base 10 gives [10, 14, 18, 22]; bases near
     * Integer.MAX_VALUE wrap.
     */
    public static int[] joinGallery(int base) {
        int count = 4;
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = base + (i * 4);
        }
        return result;
    }

    public static String connectNotification(Context c) {
        if (c == null) {
            return "";
        }
        Resources res = c.getResources();
        // Package, type and entry names of the same resource ID are handed to the TimingLogger
        // builder helpers in that order.
        String pkg = res.getResourcePackageName(2131428305);
        String type = res.getResourceTypeName(2131428305);
        String name = res.getResourceEntryName(2131428305);
        StringBuilder b = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, b, type);
        return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, b, name);
    }

    public static int foldUser(Context ctx) {
        int acc;
        // With a Context the seed mixes the string resource's length and hash, otherwise it is a
        // fixed constant. The shift/or pair below is a 32-bit left rotation by 5 before the entry
        // name's length is XORed in.
        boolean hasCtx = ctx != null;
        if (hasCtx) {
            String userStub = ctx.getString(R.string.djca);
            acc = 1422365483 + userStub.length();
            acc ^= userStub.hashCode();
        } else {
            acc = -508306571;
        }
        if (ctx != null) {
            Resources res = ctx.getResources();
            String entryName = res.getResourceEntryName(2131167540);
            acc = (acc << 5) | (acc >>> 27);
            acc ^= entryName.length();
        }
        return Integer.rotateLeft(acc, 3);
    }

    public AutomationSource() {
        revision = 90973L;
    }

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public static int[][] decodeResponse(int w, int h) {
        w = Math.max(0, Math.min(32, w));
        h = Math.max(0, Math.min(32, h));
        int[][] g = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Both sides clamp to 0..32; y=0, x=0 gives 53 and y=1, x=0 gives 53^53 = 0.
                g[y][x] = (y * 53) ^ (x + 53);
            }
        }
        return g;
    }

    public static double convertBackup(double[] values) {
        double sum = 0;
        double[] arr = values;
        boolean isNull = arr == null;
        if (isNull) {
            return 0;
        }

        int len = arr.length;
        if (len == 0) {
            return 0;
        }

        for (double val : arr) {
            sum += val;
        }
        // The accumulated value is divided by the count, not count-1, before the square root;
        // empty or null input returns 0 early so there is no divide by zero.
        double mean = sum / len;
        double var = 0;

        for (double x : arr) {
            var = TimingLogger.accumulateSquaredDiff(x, mean, var);
        }
        var /= len;
        return Math.sqrt(var);
    }

    public static int groupBookmark(String str) {
        if (str == null) {
            return 0;
        }
        // The hash starts at 33, so an empty string gives 33 while null gives 0. Overflow wraps,
        // e.g. "a" gives 33*31+97 = 1120.
        int hash = 33;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            hash = hash * 31 + ch;
        }
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String encodeStorage(String src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(src.length());
        // Reversing while building and again at the end keeps the original order, so each char is
        // only XORed with 15, e.g. 'a' becomes 'n'.
        for (int i = src.length() - 1; i >= 0; i--) {
            sb.append((char) (src.charAt(i) ^ 15));
        }
        return sb.reverse().toString();
    }

    public static int estimateToken(Context ctx) {
        // Without a Context it returns 197 without reading anything.
        int fallback = 197;
        if (ctx == null) {
            return fallback;
        }
        int h = fallback;
        Resources res = ctx.getResources();
        int rawId = 2131623948;
        // Hash the raw resource bytes; a read failure is folded into the hash
        try (InputStream input = res.openRawResource(rawId)) {
            int read;
            byte[] buffer = new byte[256];
            while ((read = input.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The mask keeps each byte in 0..255 so negative signed bytes don't
                    // sign-extend into h.
                    int b = buffer[i] & 0xFF;
                    h = (h * 33) ^ b;
                }
            }
        } catch (IOException e) {
            h ^= 0x7f0e000c;
        }

        // Three fixed rotate-and-XOR rounds spread the bits of h, and equal resource bytes always
        // give equal results.
        int r = Integer.rotateLeft(h, 3);
        r ^= 0x7f01004c;
        r = Integer.rotateLeft(r, 5);
        r ^= 0x7f0709a9;
        r = Integer.rotateLeft(r, 7);
        return r ^ 0x7f0f01a7;
    }
}
