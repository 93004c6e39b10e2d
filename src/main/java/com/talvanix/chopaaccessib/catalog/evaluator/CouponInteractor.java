/*
 * Standalone static helpers that scramble integers, mask bytes and strings, build grids and
 * hashes, and turn Android resources into strings and numbers. No method calls another method of
 * the class. The static methods cannot reach instance state, and describe() reads none of it
 * either. The work and the text pieces of map building, resource formatting and string splitting
 * come from TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CouponInteractor {
    private static final int[] STATE_TABLE = {0x14, 0x76, 0xE2};

    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision;

    public CouponInteractor() {
        this.revision = 0x017EE5;
    }

    public static int allocateTheme(int seed, int steps) {
        int state = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // Same low-two-bits state machine as the other mixers, but with 0x56. Seed 0 with 1
            // step gives 0x56, and a second step (0x56&3=2) rotates it left by 3 to 0x2B0.
            switch (state & 3) {
                case 0: state = (state << 1) ^ 0x56; break;
                case 1: state = (state >>> 1) + i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= i * 0x56; break;
            }
        }
        return state;
    }

    public static Set<String> composeReward(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        // The split argument acts as a regex. Empty parts are dropped, and the US locale keeps
        // lowercasing stable across devices.
        for (String part : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    public static int[][] applyCoupon(int width, int height) {
        // Dimensions are clamped to 0..32. Each cell is (y*62) XOR (x+62); at y=0, x=0 that is 62.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] out = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y][x] = (y * 62) ^ (x + 62);
            }
        }
        return out;
    }

    public static int[] archiveInbox(int start) {
        int[] out = new int[4];
        // Four values step by 11, e.g. start 0 gives 0, 11, 22, 33.
        for (int i = 0; i < 4; i++) out[i] = start + i * 11;
        return out;
    }

    public static int encryptCart(String input) {
        if (input == null) return 0;
        int acc = 0x3C;
        // A 31-multiplier hash seeded with 0x3C: "" gives 60, and null gives 0.
        for (int i = 0; i < input.length(); i++) acc = acc * 31 + input.charAt(i);
        return acc;
    }

    public static String filterNavigation(List<String> tags) {
        if (tags == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String t : tags) {
            if (t != null) {
                sb.append(t.trim());
                // The decoded string is appended after every non-null trimmed tag, including the
                // last.
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return sb.toString();
    }

    public static String serializeCheckout(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Reverse iteration plus reverse() leaves the order unchanged, so each character is simply
        // XORed with 0x08.
        for (int i = input.length() - 1; i >= 0; i--) sb.append((char) (input.charAt(i) ^ 0x08));
        return sb.reverse().toString();
    }

    public static int[] syncFeed(Context context) {
        // The context is ignored. Sorting the empty array changes nothing, and copyOf pads it with
        // zeros, so the result is always five zeros.
        int[] a = {};
        Arrays.sort(a);
        return Arrays.copyOf(a, 5);
    }

    public static byte[] formatCredential(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        // Works on a copy, so the input is untouched. Applying it twice with 0x16 restores the
        // original bytes.
        for (int i = 0; i < out.length; i++) out[i] ^= 0x16;
        return out;
    }

    public static Map<String, Integer> mapReader(String seed, int iterations) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The next index comes only from advanceIndex, so that call controls how many keys go into
        // the map.
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.advanceIndex(i, 0x12, out, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {}
        return out;
    }

    // xorshift rounds over the seed
    public static long normalizeInventory(long seed, int steps) {
        long state = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // Rounds below zero clamp to none, and a zero state stays zero.
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static boolean validateDownload(long id) {
        // Passes when id XOR 0x0C754 is a multiple of 4, negatives included. id 0x0C754 itself
        // returns true.
        return (id ^ 0x0C754) % 4 == 0;
    }

    public static String selectNotification(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        // Starts with the type name of R.raw.oq, which for a raw resource is "raw". The two
        // appendResource calls then add to the same builder in order, and appendString produces
        // the returned text.
        sb.append(res.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, sb, res, R.raw.oq);
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, sb, res, R.drawable.xgo2ca);
        return TimingLogger.appendString(new byte[] {}, new byte[] {}, sb, ctx, 2131691352);
    }

    public static long reconcileTracking(Context ctx) {
        if (ctx == null) return 0;
        TypedValue tv = new TypedValue();
        ctx.getResources().getValue(2131166234, tv, true);
        // The resolved type goes into the high 32 bits and the masked data into the low 32. A
        // string hash, when present, is sign-extended before the XOR.
        long bits = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL);
        if (tv.string != null) {
            bits ^= tv.string.toString().hashCode();
        }
        return bits;
    }

    // reads a small binary header from a raw resource
    public static String saveNotification(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[] {}, new byte[] {});
        // Reads a 20-byte big-endian header: int, int, long, int. A short stream raises
        // EOFException and returns the fallback. The stream is closed on every path.
        try (DataInputStream din = new DataInputStream(ctx.getResources().openRawResource(2131623946))) {
            int version = din.readInt();
            int count = din.readInt();
            long ts = din.readLong();
            int checksum = din.readInt();
            return Integer.toHexString(version) + StringDecoder.decode(new byte[] {}, new byte[] {}) + count + StringDecoder.decode(new byte[] {}, new byte[] {}) + checksum + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(ts);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public String describe() {
        // Returns decoded text only; marker and revision are not consulted.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
