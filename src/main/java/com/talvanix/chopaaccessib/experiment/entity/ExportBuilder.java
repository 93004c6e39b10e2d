/*
 * Independent static helpers with no shared state: a tokenizer, XOR transforms for bytes and
 * chars, a seeded string hash, an xorshift, a two-bit-branch mixer, a clamped grid and a
 * root-of-mean deviation. Context-based reads cover a raw-resource header, a typed value and a
 * presence score over four resources. Methods taking a Context return a fixed fallback when it is
 * null, and calls may come in any order.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ExportBuilder {

    private static final int[] STATE_TABLE = {51, 89, 58};

    private final String marker;

    private final long revision;

    /**
     * revision is always 32758 and marker comes from StringDecoder; nothing depends on arguments.
     */
    public ExportBuilder() {
        this.revision = 32758L;
        this.marker = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    /**
     * Empty pieces are dropped, Locale.US lower-casing avoids locale-dependent results, and
     * duplicates collapse while first-seen order is kept.
     */
    public static Set<String> archiveNotification(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        for (String token : text.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static byte[] balanceOrder(byte[] data) {
        if (data == null)
            return new byte[0];
        // Works on a copy; XOR with 0x35 is self-inverse, so 0x35 becomes 0 and a second call
        // restores the input.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++)
            out[i] ^= 0x35;
        return out;
    }

    /**
     * Seeded with 78: "" gives 78 and "a" gives 78*31+97 = 2515, wrapping on overflow.
     */
    public static int copyAutomation(String text) {
        if (text == null) {
            return 0;
        }
        int h = 78;
        for (int i = 0; i < text.length(); i++)
            h = h * 31 + text.charAt(i);
        return h;
    }

    /**
     * Zero seed stays zero, and rounds of zero or less return seed unchanged.
     */
    public static long formatExport(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * One point each for three resources TimingLogger.isResourceEmpty reports as non-empty and one
     * for a non-empty string; any two of the four make it true.
     */
    public static boolean inspectImage(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        score += !TimingLogger.isResourceEmpty(context, 2131623953) ? 1 : 0;
        score += !TimingLogger.isResourceEmpty(context, 2130772045) ? 1 : 0;
        score += !TimingLogger.isResourceEmpty(context, 2131167772) ? 1 : 0;
        score += !context.getString(R.string.xg1mgc).isEmpty() ? 1 : 0;
        return score >= 2;
    }

    public static int[][] readCertificate(int rowCount, int columnCount) {
        // Allocate a 2D grid sized by the inputs, each clamped to 0..32.
        int rows = Math.max(0, Math.min(32, rowCount));
        int cols = Math.max(0, Math.min(32, columnCount));
        int[][] grid = new int[cols][rows];
        for (int y = 0; y < cols; y++) {
            for (int x = 0; x < rows; x++) {
                // Evaluated as (y * 94) ^ (x + 94): y = 1, x = 0 gives 94 ^ 94 = 0.
                grid[y][x] = y * 94 ^ x + 94;
            }
        }
        return grid;
    }

    /**
     * Backward loop plus reverse() keeps the order, so each char only has its lowest bit flipped:
     * 'a' (0x61) becomes '`' (0x60).
     */
    public static String refreshPermission(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            out.append((char) (text.charAt(i) ^ 1));
        }
        return out.reverse().toString();
    }

    /**
     * Needs 20 bytes in big-endian order; a shorter resource throws EOFException and returns the
     * fallback, and the stream is closed either way.
     */
    public static String routeResponse(Context context) {
        if (context == null)
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        try (DataInputStream dis = new DataInputStream(
                context.getResources().openRawResource(2131623948))) {
            int magic = dis.readInt();
            int version = dis.readInt();
            long ts = dis.readLong();
            int ext = dis.readInt();
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[] {}, new byte[] {}) + version
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + ext
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(ts);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Mean first, then acc through TimingLogger, then the root of acc over n; null or empty gives
     * 0.
     */
    public static double scheduleNotification(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double d : values)
            sum += d;
        double mean = sum / values.length;
        double acc = 0;
        for (double d : values) {
            acc = TimingLogger.addSquaredDeviation(d, mean, acc);
        }
        return Math.sqrt(acc / values.length);
    }

    public static long validateContact(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue tv = new TypedValue();
        context.getResources().getValue(2131166895, tv, true);
        // The type takes the high 32 bits and the zero-extended data the low 32; a negative string
        // hash, once sign-extended, also flips the high half.
        long seed = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL);
        final CharSequence cs = tv.string;
        if (cs != null)
            return seed ^ cs.toString().hashCode();
        return seed;
    }

    /**
     * Value 0 with 1 round takes case 0 and gives 0x5C = 92; rounds of zero or less return value.
     */
    public static int validateFilter(int value, int rounds) {
        int v = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 0x5C;
                    break;
                case 1:
                    v >>>= 1;
                    v += i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= i * 92;
            }
        }
        return v;
    }

    /**
     * The result depends only on StringDecoder.decode, not on marker or revision.
     */
    public String describe() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }
}
