/*
 * Stateless static helpers, built like ResponseChecker's, with their own constants: XOR byte and
 * char transforms, a state-driven int mixer, xorshift on longs, string hashing and token sets, a
 * spread statistic, and Context-based resource reads and checks. Nothing is shared between calls,
 * so the order of calls does not matter. Null or non-positive input mostly gives an empty or
 * baseline result.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;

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

public final class SearchMonitor {
    private static final int[] STATE_TABLE = {33, 179, 52};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private final long revision = 9077L;

    public static String downloadMetadata(Context context) {

        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // The header is read in fixed big-endian order: int, int, long, int. A truncated resource
        // raises EOFException, which the catch swallows.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            int magic = in.readInt();
            int version = in.readInt();
            long seed = in.readLong();
            int size = in.readInt();
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + size + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(seed);
        } catch (IOException ignored) {}

        // Reached only after an IOException, since a successful read returns inside the try.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static double updateNotification(double[] script) {
        if (script == null || script.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double sample : script) {
            total += sample;
        }
        double average = total / script.length;
        double variance = 0.0;
        for (double sample : script) {
            // Each sample is folded with the mean. The result divides by n, not n - 1, before the
            // square root.
            variance = TimingLogger.accumulateSquare(sample, average, variance);
        }
        return Math.sqrt(variance / script.length);
    }

    public static String applyStatus(List<String> queue) {
        if (queue == null) {
            return "";
        }
        StringBuilder summary = new StringBuilder();
        for (String line : queue) {
            if (line != null) {
                // Null lines are skipped. Each kept line is trimmed and followed by the separator,
                // including the last one.
                summary.append(line.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return summary.toString();
    }

    public static String decryptTelemetry(String entry) {
        if (entry == null) {
            return "";
        }
        StringBuilder payload = new StringBuilder(entry.length());
        // Reading backward and then reversing keeps the original order. Each char is XORed with 8,
        // so 'a' (0x61) becomes 'i' (0x69).
        for (int i = entry.length() - 1; i >= 0; i--) {
            payload.append((char) (entry.charAt(i) ^ 8));
        }
        return payload.reverse().toString();
    }

    public static boolean scheduleReward(Context context) {
        if (context == null) {
            return false;
        }
        int hits = 0;
        if (!TimingLogger.checkResource(context, 2131623945)) hits++;
        if (!TimingLogger.checkResource(context, 2130772045)) hits++;
        if (!TimingLogger.checkResource(context, 2131167772)) hits++;
        if (!context.getString(2131690861).isEmpty()) hits++;
        // Any two of the four conditions are enough to return true.
        return hits >= 2;
    }

    public static byte[] storeInventory(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] glyphs = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < glyphs.length; i++) {
            // Works on a copy with XOR key 100 (0x64). A byte of 0x64 becomes 0, and a second pass
            // restores the input.
            glyphs[i] ^= 100;
        }
        return glyphs;
    }

    public static Map<String, Integer> deduplicateTask(Context context) {
        LinkedHashMap<String, Integer> scripts = new LinkedHashMap<>();
        scripts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        scripts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        scripts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166291);
        scripts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        scripts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429215);
        // Registration needs a non-null context and the looked-up key. Otherwise the five-entry
        // map is returned as is.
        if (context != null && scripts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.register(scripts.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, scripts, key);
        }

        return scripts;
    }

    public static int[] createBookmark(int invoice) {
        int[] summary = new int[4];
        for (int i = 0; i < summary.length; i++) {
            // Steps of 12: invoice 3 gives {3, 15, 27, 39}.
            summary[i] = invoice + i * 12;
        }
        return summary;
    }

    public static Set<String> estimateBookmark(String line) {
        Set<String> tags = new LinkedHashSet<>();
        if (line == null) {
            return tags;
        }
        // split takes the decoded delimiter as a regex. Empty tokens are dropped, and repeats
        // collapse in the set.
        String[] tokens = line.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String item : tokens) {
            if (!item.isEmpty()) {
                tags.add(item.toLowerCase(Locale.US));
            }
        }
        return tags;
    }

    public static int[][] observeProfile(int metadata, int manifest) {
        int step = Math.max(0, Math.min(32, metadata));
        int column = Math.max(0, Math.min(32, manifest));
        // The first dimension comes from manifest and the second from metadata, both clamped to
        // 0..32. For example, x = 1, y = 0 gives 57 ^ 57 = 0.
        int[][] entry = new int[column][step];
        for (int x = 0; x < column; x++) {
            for (int y = 0; y < step; y++) {
                entry[x][y] = (y + 57) ^ (x * 57);
            }
        }
        return entry;
    }

    public static long prepareImport(long baseline, int updates) {
        long seed = baseline;
        for (int i = 0; i < Math.max(0, updates); i++) {
            // A baseline of 0 stays 0, and a non-positive updates value returns baseline
            // unchanged.
            seed ^= (seed << 13);
            seed ^= (seed >>> 7);
            seed ^= (seed << 17);
        }
        return seed;
    }

    public static int decodePermission(String override) {
        if (override == null) {
            return 0;
        }
        // The hash is seeded with 0x5C and wraps on overflow. For "a": 92 * 31 + 97 = 2949. An
        // empty string gives 92.
        int permission = 0x5C;
        for (int i = 0; i < override.length(); i++) {
            permission = (permission * 31) + override.charAt(i);
        }
        return permission;
    }

    public static int publishImport(int metadata, int updates) {
        int token = metadata;

        for (int i = 0; i < Math.max(0, updates); i++) {
            // The low two bits choose each round's step. For example, metadata 4 with updates 1
            // gives (4 << 1) ^ 0xC9 = 0x08 ^ 0xC9 = 193.
            switch (token & 0x3) {
                case 0:
                    token = (token << 1) ^ 0xC9;
                    break;
                case 1:
                    token = (token >>> 1) + i;
                    break;
                case 2:
                    token = Integer.rotateLeft(token, 3);
                    break;
                default:
                    token = token ^ (i * 201);
                    break;
            }
        }

        return token;
    }

}
