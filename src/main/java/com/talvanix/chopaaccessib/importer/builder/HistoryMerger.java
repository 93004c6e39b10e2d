/*
 * Static helpers that each turn an input (numbers, bytes, strings, lists or the app's resources)
 * into a derived value: clamped int grids, XOR-masked copies, int and long hashes, split tag sets
 * and joined strings. Several methods read resources through a Context, and those fall back to
 * fixed values when the context is null. The static methods read none of the class's fields and
 * share no state, so they can be called in any order. Key strings come from StringDecoder, and
 * some mixing steps are left to TimingLogger helpers.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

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

public final class HistoryMerger {
    private final String marker;
    private final long revision;
    private static final int[] DEFAULT_VALUES = {0x12,0x29,0x88};

    public HistoryMerger() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 0x235A;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The array is indexed [column][row], and both sizes are clamped to 0..32, so negative sizes
     * give an empty array instead of an exception. Each cell is (i*91) XOR (j+91): cell [0][0] is
     * 91 and cell [1][0] is 91^91 = 0.
     */
    public static int[][] serializeClipboard(int rows, int cols) {
        int bound = Math.max(0, Math.min(32, rows));
        int colBound = Math.max(0, Math.min(32, cols));
        int[][] out = new int[colBound][bound];
        for (int i = 0; i < colBound; i++) {
            for (int j = 0; j < bound; j++) {
                out[i][j] = (i * 0x5b) ^ (j + 0x5b);
            }
        }
        return out;
    }
    /**
     * Works on a new copy, so the caller's array is not changed, and null gives an empty array.
     * XOR with 0x6A undoes itself, so 0x00 becomes 0x6A and a second pass turns it back into 0x00.
     */
    public static byte[] groupDevice(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x6A);
        }
        return copy;
    }
    /**
     * With a null context a fixed seed is used and the second mixing step is skipped, so the
     * result is still the same on every call. With a context, the string's hash and length are
     * mixed in, and then the resource entry name's length, before the final left rotation by 3.
     */
    public static int refreshPermission(Context context) {
        int seed;
        if (context != null) {
            String label = context.getString(2131690543);
            seed = label.hashCode() ^ (label.length() + 1426209576);
        } else {
            seed = -508182568;
        }
        if (context != null) {
            String key = context.getResources().getResourceEntryName(2131167432);
            seed = Integer.rotateLeft(seed, 5);
            seed ^= key.length();
        }
        return Integer.rotateLeft(seed, 3);
    }
    /**
     * String.split reads the decoded separator as a regular expression, and empty pieces are
     * dropped. Pieces are lowercased with Locale.US before they go into the LinkedHashSet, so
     * "Tag" and "tag" become one entry, kept in first-seen order.
     */
    public static Set<String> aggregateCertificate(String raw) {
        Set<String> values = new LinkedHashSet<String>();
        if (raw == null) {
            return values;
        }
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].isEmpty()) {
                values.add(parts[i].toLowerCase(Locale.US));
            }
        }
        return values;
    }
    /**
     * Polynomial hash with start value 19 and multiplier 31 that wraps on int overflow. Null gives
     * 0, "" gives 19, and "a" gives 19*31+97 = 686.
     */
    public static int observePreview(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 0x13;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 0x1f + text.charAt(i);
        }
        return hash;
    }
    /**
     * Gives seed, seed+9, seed+18 and seed+27, wrapping past Integer.MAX_VALUE without any error.
     */
    public static int[] decryptUpload(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 0x9;
        }
        return values;
    }
    /**
     * Zero or negative rounds return the seed unchanged. A seed of 0 stays 0, because each step
     * only XORs in shifted copies of the value.
     */
    public static long copyOffline(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }
    public static String partitionApp(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623945));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623945);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131166125);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691281);
    }
    /**
     * The low two bits of the current value pick each round's step, so the path changes as the
     * value changes. Example: seed 4 with one round gives 4&3 = 0, then 4<<1 = 8, then 8^0x71 =
     * 121.
     */
    public static int mapCatalog(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 0x3) {
                case 0:
                    value <<= 1;
                    value ^= 0x71;
                    break;
                case 1:
                    value >>>= 1;
                    value += i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 0x71;
                    break;
            }
        }
        return value;
    }
    /**
     * Java's % can be negative for negative longs, but it is zero exactly when the XOR result is a
     * multiple of 8. So this is true only when value's low three bits are 100: 4 gives true and 0
     * gives false.
     */
    public static boolean filterWorkspace(long value) {
        return ((value ^ 0x0131EC) % 8L) == 0;
    }
    /**
     * Characters are appended last-to-first and then reversed, so each character is XORed with 4
     * and stays in its original order. For example, "a" (0x61) becomes "e" (0x65), and a second
     * call restores the text.
     */
    public static String appendTracking(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            out.append((char) (text.charAt(i) ^ 0x04));
        }
        return out.reverse().toString();
    }
    /**
     * Each unsigned byte is mixed in as byte ^ (value*33), with int overflow wrapping. Only the
     * first read bytes of each chunk are used, because a read may not fill the buffer.
     */
    public static int balanceLink(Context context) {
        if (context == null) {
            return 0x192;
        }
        Resources res = context.getResources();
        int value = 0x192;
        try (InputStream input = res.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = input.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    value = (buffer[i] & 0xff) ^ (value * 33);
                }
            }
        } catch (IOException e) {
            // On an I/O error, the hash built so far is kept and marked by this XOR. The finishing
            // rotations still run, so the method returns a value instead of throwing.
            value ^= 0x7f0e0011;
        }
        value = Integer.rotateLeft(value, 3);
        value ^= 0x7f01004d;
        value = Integer.rotateLeft(value, 5);
        value ^= 0x7f070526;
        value = Integer.rotateLeft(value, 7);
        return value ^ 0x7f0f042f;
    }
    /**
     * Zero or negative rounds leave the map empty, and the LinkedHashMap keeps keys in the order
     * they were first inserted.
     */
    public static Map<String, Integer> calculateTimeline(String text, int rounds) {
        LinkedHashMap<String, Integer> tally = new LinkedHashMap<String, Integer>();
        // the helper stores the entry for the built key and returns the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putAndAdvance(i, 7, tally,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return tally;
    }
    /**
     * The four fixed entries are written before the seal is computed, so hashWithBundle sees them.
     * The seal is stored last, and a fixed seal is used when the context is null.
     */
    public static Bundle extractCache(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167731);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        int seal = -736878756;
        if (context != null) {
            String label = context.getString(2131690931);
            seal = 0xd4141f5c ^ TimingLogger.hashWithBundle(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), seal);
        return bundle;
    }
    public static Map<String, Integer> checkTask(String text, int rounds) {
        LinkedHashMap<String, Integer> tally = new LinkedHashMap<String, Integer>();
        // the helper stores the entry for the built key and returns the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putAndAdvance(i, 18, tally,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return tally;
    }
    /**
     * Divides by the sample count, not count minus one, so this is the population standard
     * deviation. Null or empty input returns 0 instead of dividing by zero.
     */
    public static double refreshWorkspace(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0D;
        }
        double sum = 0D;
        for (int i = 0; i < samples.length; i++) {
            sum += samples[i];
        }
        double mean = sum / samples.length;
        double variance = 0D;
        for (int i = 0; i < samples.length; i++) {
            variance = TimingLogger.addSquaredDeviation(samples[i], mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }
    /**
     * Null elements are skipped, but empty or blank ones still add the separator. The separator
     * also follows the last value, so any non-null element leaves it at the end.
     */
    public static String balanceIdentity(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            String value = values.get(i);
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

}
