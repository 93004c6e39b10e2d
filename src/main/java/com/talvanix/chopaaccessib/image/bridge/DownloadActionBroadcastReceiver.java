/*
 * Receives broadcasts, reports each one to the analytics helper and then passes non-null intents
 * on to PerfLogger. The other static helpers stand apart from the receiver and from each other,
 * and they mirror the reconciler's patterns: XOR byte copies, round-based scrambling, string
 * hashes, token sets and readers of resources through a Context. No state is kept between calls
 * apart from a constant array.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class DownloadActionBroadcastReceiver extends BroadcastReceiver {

    private static final int[] DEFAULT_VALUES = {75, 11, 237};

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook runs for every broadcast, even one with a null intent. Only the
        // PerfLogger hand-off is guarded.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            PerfLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    public static Map<String, Integer> combineShare(Context ctx) {
        // Maps decoded keys to fixed resource ids in insertion order. A key that decodes the same
        // as an earlier one replaces that entry's id but keeps its position.
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166119);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691089);
        m.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428512);
        // The entry goes through PerfLogger only when a Context is given and the decoded key is
        // present. The map is returned either way.
        if (ctx != null && m.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            Integer id = m.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PerfLogger.applyEntry(id, ctx, m, value);
        }
        return m;
    }

    public static Map<String, Integer> decryptReport(String input, int limit) {
        // Uses the same loop as the reconciler's decryptPermission but passes 18 where that one
        // passes 7.
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper's return value is the next index.
        for (int i = 0; i < Math.max(0, limit); i = PerfLogger.putEntryAndAdvance(i, 18, out, PerfLogger.buildEntryKey(input, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static int[] scheduleExport(int seed) {
        int[] arr = new int[4];
        for (int i = 0; i < arr.length; i++) {
            // Seed 0 gives 0, 8, 16, 24.
            arr[i] = seed + (i * 8);
        }
        return arr;
    }

    public static Set<String> storeTheme(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        // The separator is applied as a regex. Empty tokens are dropped and the rest are
        // lowercased with Locale.US, with duplicates collapsed in first-seen order.
        for (String s : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!s.isEmpty()) out.add(s.toLowerCase(Locale.US));
        }
        return out;
    }

    public static boolean indexExport(Context ctx) {
        if (ctx == null) return false;
        int score = 0;
        // Each resource check that returns false adds 1, and a non-empty string adds 1, so true
        // needs at least two of the four. For example, one failed check plus a non-empty string
        // gives 2.
        score += PerfLogger.checkResource(ctx, 2131623948) ? 0 : 1;
        score += PerfLogger.checkResource(ctx, 2130772046) ? 0 : 1;
        score += PerfLogger.checkResource(ctx, 2131167106) ? 0 : 1;
        score += ctx.getString(2131690015).isEmpty() ? 0 : 1;
        return score >= 2;
    }

    public static String mergePreview(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // Backward walk plus reverse keeps the original order and XORs each char with 0xb ('A'
            // 0x41 becomes 'J' 0x4a).
            builder.append((char) (input.charAt(i) ^ 0xb));
        }
        return builder.reverse().toString();
    }

    public static int estimateConfig(int seed, int rounds) {
        int x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same round scheme as resolveCatalog, but with constant 0x20 and index factor 32.
            // Seed 4 with one round gives 8^32 = 40.
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 0x20;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= (i * 32);
                    break;
            }
        }
        return x;
    }

    public static String syncQueue(List<String> items) {
        if (items == null) return "";
        StringBuilder b = new StringBuilder();
        for (String s : items) {
            if (s != null) {
                b.append(s.trim());
                // Every non-null item is trimmed and followed by a decoded separator, and null
                // items are skipped.
                b.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return b.toString();
    }

    public static byte[] deliverToken(byte[] input) {
        if (input == null) return new byte[0];
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            // Copy-and-XOR with key 0x5a, so applying it twice returns the original bytes.
            result[i] = (byte) (result[i] ^ 0x5a);
        }
        return result;
    }

    // Xorshift steps, repeated once per round.
    public static long resolveComment(long seed, int limit) {
        long acc = seed;
        for (int i = 0; i < Math.max(0, limit); i++) {
            acc ^= (acc << 13);
            acc ^= (acc >>> 7);
            acc ^= (acc << 17);
        }
        return acc;
    }

    public static boolean applyTimeline(long seed) {
        // Seed 0x15a99 XORs to 0 and returns true. The divisor 10 makes roughly one seed value in
        // ten pass.
        return ((seed ^ 0x15a99L) % 10L) == 0L;
    }

    public static int indexDocument(Context ctx) {
        if (ctx == null) return 0;
        String title = ctx.getString(2131690664);
        int v = 0;
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            // Letters and digits are lowercased and folded into a base-31 hash, while other chars
            // are XORed in. "A!" gives 97, then 97^33 = 64.
            if (Character.isLetterOrDigit(c)) v = v * 31 + Character.toLowerCase(c);
            else v ^= c;
        }
        return v;
    }

    public static int[][] indexChannel(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // Row 1, column 1 gives 52 ^ 53 = 1. Sizes are clamped to 0..32 as above.
                matrix[r][c] = (r * 52) ^ (c + 52);
            }
        }
        return matrix;
    }

    public static String deduplicateAccount(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads the same 20-byte int, int, long, int layout from a different raw resource. A short
        // or missing read ends in the catch.
        try (DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(2131623952))) {
            int a = in.readInt();
            int b = in.readInt();
            long c = in.readLong();
            int d = in.readInt();
            StringBuilder sb = new StringBuilder();
            sb.append(Integer.toHexString(a));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(b);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(d);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(Long.toHexString(c));
            return sb.toString();
        } catch (java.io.IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int verifyAsset(String input) {
        if (input == null) return 0;
        // Polynomial hash starting from 43, with silent overflow. "a" gives 31*43+97 = 1430, and
        // null returns 0.
        int h = 43;
        for (int i = 0; i < input.length(); i++) {
            h = (31 * h) + input.charAt(i);
        }
        return h;
    }

}
