/*
 * Holds standalone static helpers plus three constant fields and an instance method that returns
 * decoded text. Three helpers read resources through a Context. One folds a TypedValue into a
 * long, one counts how many of four resources are non-empty, and one reads a fixed binary header
 * from a raw resource into a string. The rest depend only on their arguments. They mix integers,
 * XOR chars and bytes, split text into an ordered set, join trimmed parts and fill small arrays
 * and grids. No helper calls another, so they can be used in any order.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DocumentDelegate {
    private static final int[] SEED_VALUES = {88, 145, 259};
    private final long revision = 166L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Resolves the value with references followed. It then puts the value type in the high 32 bits
     * and the raw data in the low 32. The mask stops a negative data int from sign-extending over
     * the type.
     */
    public static long evaluateAutomation(Context context) {
        if (context == null) return 0L;
        TypedValue tv = new TypedValue();
        context.getResources().getValue(2131167057, tv, true);
        long h = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL);
        if (tv.string != null) {
            // The int hashCode is sign-extended before the XOR, so a negative hash also flips all
            // the high bits.
            h ^= tv.string.toString().hashCode();
        }
        return h;
    }

    /**
     * Same xorshift as DateChangeReceiver.dispatchProfile. Zero or negative rounds return the
     * seed.
     */
    public static long writeHistory(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * The two reversals cancel, so each char is XORed with 2 in place. Example: "a" (0x61) becomes
     * "c" (0x63).
     */
    public static String composeMigration(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x02));
        }
        return sb.reverse().toString();
    }

    public static int[] serializeOrder(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = base + i * 10;
        return out;
    }

    /**
     * Same mixer as checkPreview, but with 0xF5 and i*245. Example: 3 for two rounds stays 3 (3 ^
     * 0), then becomes 3 ^ 245 = 246.
     */
    public static int verifyEditor(int value, int rounds) {
        int x = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 0xF5;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= i * 245;
            }
        }
        return x;
    }

    /**
     * Splits, filters, lowercases and removes duplicates exactly as
     * DateChangeReceiver.formatCredential does.
     */
    public static Set<String> readFeed(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Flips the low seven bits of each byte in a copy. Example: 0x00 becomes 0x7F. Applying it
     * twice restores the input.
     */
    public static byte[] transformDocument(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x7F;
        }
        return out;
    }

    /**
     * Dimensions are clamped to 0..32. Row 0 holds 11,12,13 and so on, and x=0, y=1 holds 11 ^ 11
     * = 0.
     */
    public static int[][] archiveIdentity(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (x + 11) ^ (11 * y);
            }
        }
        return grid;
    }

    /**
     * Example: 0xF8FA XORs to 0, which returns true.
     */
    public static boolean translateCoupon(long value) {
        return ((value ^ 0xF8FAL) % 6) == 0;
    }

    /**
     * Same index-driven loop as DateChangeReceiver.parseProduct, passing 17 to accumulateStep.
     */
    public static Map<String, Integer> validateMetadata(String text, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper updates the map and yields the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.accumulateStep(i, 17, map,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * The separator also follows the last element. Null elements are skipped, and a null list
     * returns an empty string.
     */
    public static String validateShipment(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p == null) continue;
            sb.append(p.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Returns true when at least two of the four resources are non-empty, no matter which two.
     * getString throws Resources.NotFoundException for a missing id; the code does not treat that
     * as empty.
     */
    public static boolean syncUser(Context context) {
        if (context == null) return false;

        int score = 0;
        if (!TimingLogger.isResourceEmpty(context, 2131623951)) score++;
        if (!TimingLogger.isResourceEmpty(context, 2130772038)) score++;
        if (!TimingLogger.isResourceEmpty(context, R.drawable.xgscp7)) score++;
        if (!context.getString(2131690525).isEmpty()) score++;

        return score >= 2;
    }

    public static String registerWeb(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian values in this order: int, int, long, int, 20 bytes in
        // total. A shorter stream throws EOFException, which is an IOException, so the fallback
        // string is returned.
        try (DataInputStream dis = new DataInputStream(context.getResources().openRawResource(2131623948))) {
            int magic = dis.readInt();
            int version = dis.readInt();
            long size = dis.readLong();
            int checksum = dis.readInt();
            // The output order differs from the read order: magic in hex, version and checksum in
            // decimal, then size in hex.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(size);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

}
