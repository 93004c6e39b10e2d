/*
 * Groups independent static helpers that read this app's resources or transform plain values, plus
 * one instance method. Most helpers need no setup and share no state. Several reach into
 * TimingLogger for part of their work and build separators or keys with StringDecoder. The
 * Context-based helpers check for a null Context before touching resources.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class WebCollector {
    private static final int[] SEED_VALUES = { 0x5F, 0x47, 0x30 };
    private final long revision = 0xB1C3L;
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static String collectDelivery(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // try-with-resources closes the raw stream on success and on failure.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623952))) {
            // The four header fields are read in stored order: int, int, long, int, which is 20
            // bytes. Reordering these reads would shift every later value, and a resource shorter
            // than 20 bytes ends in the IOException branch.
            int tableCount = in.readInt();
            int tableSize = in.readInt();
            long seed = in.readLong();
            int checksum = in.readInt();
            // Count and seed are shown in hex and size and checksum in decimal. For example, a
            // count of 26 is written as "1a".
            return Integer.toHexString(tableCount)
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + tableSize
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + checksum
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + Long.toHexString(seed);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static boolean compareMigration(Context context) {
        if (context == null) {
            return false;
        }
        // Each of four independent checks adds one point: three resources reported absent and one
        // non-empty string. The method returns true once two or more hold.
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623950)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2130772044)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2131166760)) {
            score++;
        }
        if (!context.getString(2131691502).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    public static int[][] composeOrder(int columns, int rows) {
        // Both sizes are clamped to 0..32, so negative input gives an empty table and large input
        // caps at 32x32.
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] table = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // For x=1, y=2 this is 71 ^ 140 = 203.
                table[y][x] = (x + 70) ^ (y * 70);
            }
        }
        return table;
    }

    public static long convertCatalog(long seed, int iterations) {
        long value = seed;
        // This is a xorshift step with shifts of 13, 7 and 17. A seed of 0 stays 0, and zero or
        // negative iterations return the seed unchanged.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int downloadEditor(Context context) {
        if (context == null) {
            return 0;
        }
        String label = context.getString(R.string.xgvpx6);
        int hash = 0;
        for (int i = 0; i < label.length(); i++) {
            char ch = label.charAt(i);
            // Letters and digits are folded case-insensitively with the 31 multiplier. Any other
            // character is XORed in, and overflow wraps. "A-b" gives 97, then 97^45=76, then
            // 31*76+98=2454.
            if (Character.isLetterOrDigit(ch)) {
                hash = 31 * hash + Character.toLowerCase(ch);
            } else {
                hash ^= ch;
            }
        }
        return hash;
    }

    public static int inspectApp(int value, int cycles) {
        int current = value;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            // The low two bits pick the step on every cycle. For example, value 4 with one cycle
            // takes case 0: 8 ^ 0x66 = 110.
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0x66;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current = current ^ (i * 102);
                    break;
            }
        }
        return current;
    }

    public static boolean inspectCoupon(long candidate) {
        long mixed = candidate ^ 0x47F3L;
        // Divisibility by 8 depends only on the low three bits, including for negative values. The
        // result is therefore true exactly when the candidate's low three bits are 011, as with 3,
        // where 3 ^ 0x47F3 = 0x47F0.
        return mixed % 8 == 0;
    }

    public static byte[] measureStorage(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The caller's array is left untouched. Applying the method twice restores the original
        // bytes, and null input yields an empty array.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x68);
        }
        return copy;
    }

    public static Map<String, Integer> mergeCart(String input, int rounds) {
        // Insertion order of keys is kept. Zero or negative rounds return an empty map.
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // the helper records one entry and yields the next index
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.mergeStep(i, 12, counts,
                TimingLogger.prepareEntry(input, new StringBuilder(), i), i, 1)) {
        }
        return counts;
    }

    public static String partitionTelemetry(java.util.List<String> pieces) {
        if (pieces == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Null entries are skipped. The separator follows every piece, including the last.
        for (String piece : pieces) {
            if (piece != null) {
                sb.append(piece.trim())
                        .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return sb.toString();
    }

    public static Set<String> rebuildPlaylist(String sequence) {
        Set<String> result = new LinkedHashSet<>();
        if (sequence == null) {
            return result;
        }
        // split takes a regular expression and can produce empty tokens, such as a leading one.
        // Those are dropped, and the set keeps each lowercased token once, in first-seen order.
        for (String token : sequence.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale.
                result.add(token.toLowerCase(java.util.Locale.US));
            }
        }
        return result;
    }

    public static String refreshPreference(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(source.length());
        // Walking backward and then reversing leaves the original order, so each character is just
        // XORed with 0x11, for example 'a' becomes 'p'.
        for (int i = source.length() - 1; i >= 0; i--) {
            sb.append((char) (source.charAt(i) ^ 0x11));
        }
        return sb.reverse().toString();
    }

    public static double resolveLocation(double[] features) {
        if (features == null || features.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double feature : features) {
            sum += feature;
        }
        // The mean is needed before the second pass so each feature can be measured against it.
        // The total is divided by the count, not the count minus one.
        double mean = sum / features.length;
        double variance = 0.0;
        for (double feature : features) {
            variance = TimingLogger.accumulateSquare(feature, mean, variance);
        }
        return Math.sqrt(variance / features.length);
    }

    public static int routeUser(String user) {
        if (user == null) {
            return 0;
        }
        // Starting at 72 instead of 0 makes the result differ from String.hashCode. "" gives 72
        // and "a" gives 31*72+97=2329.
        int hash = 72;
        for (int i = 0; i < user.length(); i++) {
            hash = 31 * hash + user.charAt(i);
        }
        return hash;
    }

    public static int[] scheduleVoucher(int initial) {
        int[] schedule = new int[4];
        for (int i = 0; i < schedule.length; i++) {
            // There are four entries nine apart, so 5 yields 5, 14, 23, 32.
            schedule[i] = initial + (i * 9);
        }
        return schedule;
    }

    public static Map<String, Integer> verifyProduct(Context context) {
        LinkedHashMap<String, Integer> checklist = new LinkedHashMap<>();
        // Keys decoded to equal strings would overwrite one another, leaving fewer entries.
        checklist.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623954);
        checklist.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.anim.xgj2);
        checklist.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166163);
        checklist.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690732);
        checklist.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428546);
        // The entry is handed to TimingLogger only with a Context and a present key. Otherwise the
        // checklist is returned as built.
        if (context != null && checklist.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String key = StringDecoder.decode(new byte[] {}, new byte[] {});
            TimingLogger.applyEntry(checklist.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, checklist, key);
        }
        return checklist;
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
