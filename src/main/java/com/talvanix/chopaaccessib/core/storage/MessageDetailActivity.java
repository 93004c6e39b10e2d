/*
 * Provides an activity screen that, on creation, loads a layout, labels its decor view and builds
 * a resource name string, and reports each new intent to the push analytics tracking helper. The
 * rest is a set of static helpers with no shared state: hashes over raw resource bytes, strings
 * and resource names, integer scramblers, XOR transforms for bytes and characters, a tokenizer, a
 * small index matrix and a root-mean reduction. No static method calls another, so they can run in
 * any order.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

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

public class MessageDetailActivity extends Activity {
    private static final int[] SEED_VALUES = {34, 107, 228};

    /**
     * A null context returns the fixed start value. Otherwise every byte of one raw resource is
     * folded into a running hash, and then three rotate-and-XOR rounds scramble the result.
     */
    public static int archiveBackup(Context context) {
        int hash = 328;
        if (context == null) return 328;
        Resources resources = context.getResources();
        // Hash the raw resource contents; a read failure is folded into the hash instead
        try (InputStream input = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int bytesRead;

            while ((bytesRead = input.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    // Multiplication binds before XOR, so each step computes hash*33 and then XORs
                    // in the unsigned byte. Starting from 328, a byte of 2 gives 10824 ^ 2 =
                    // 10826, and int overflow wraps silently.
                    hash = (buffer[i] & 0xFF) ^ hash * 33;
                }
            }
        } catch (IOException e) {
            // Bytes hashed before the failure stay in the value.
            hash ^= 0x7F0E000C;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7F010049, 5) ^ 0x7F07036E, 7)
                ^ 0x7F0F0295;
    }

    /**
     * String.split reads the decoded separator as a regular expression. Empty tokens are dropped,
     * and Locale.US keeps lowercasing independent of the device language. The LinkedHashSet merges
     * duplicates and keeps first-seen order.
     */
    public static Set<String> encodeNotification(String raw) {
        Set<String> result = new LinkedHashSet<>();
        if (raw == null) return result;
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : parts) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Applies the 13/7/17 xorshift steps once per round. Zero or negative rounds return the seed
     * unchanged, and a seed of 0 stays 0. Seed 1 with one round goes 1 → 8193 → 8257 → 1082269761.
     */
    public static long replicateArchive(long seed, int rounds) {
        long value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Each round picks its step from the low two bits of the current value, so later steps depend
     * on earlier results. Input 4 with two rounds becomes 8 ^ 179 = 187, whose low bits 3 select
     * XOR with 1*179, giving 8.
     */
    public static int compressToken(int input, int rounds) {
        int output = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (output & 3) {
                case 0: output = (output << 1) ^ 0xB3; break;
                case 1: output = (output >>> 1) + i; break;
                case 2: output = Integer.rotateLeft(output, 3); break;
                default: output ^= i * 179;
            }
        }
        return output;
    }

    public static boolean rebuildCalendar(long sample) {
        // Java's remainder keeps the sign, but it is still 0 for any multiple of 3, so negative
        // samples are tested the same way. A sample of 74826, the constant itself, gives 0 and
        // returns true.
        return (sample ^ 0x1244aL) % 3L == 0L;
    }

    /**
     * Both sizes are clamped to 0..32, and the array is indexed [row][col]. Cell (0,0) holds 71 ^
     * 0 = 71, and cell (1,0) holds 71 ^ 71 = 0.
     */
    public static int[][] calculateDatabase(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                matrix[row][col] = (col + 71) ^ (row * 71);
            }
        }
        return matrix;
    }

    public static String uploadAuth(String seed) {
        if (seed == null) return "";
        StringBuilder sb = new StringBuilder(seed.length());
        // The backward walk is undone by the final reverse, so each character is XORed with 0x1B
        // in place. Applying the method twice returns the input.
        for (int i = seed.length() - 1; i >= 0; i--) {
            sb.append((char) (seed.charAt(i) ^ 0x1B));
        }
        return sb.reverse().toString();
    }

    /**
     * The loop body is empty. Each pass builds a key from keyword and the index, and the helper
     * both stores into map and returns the next index, so the loop ends only once that value
     * reaches length. A nonpositive length gives an empty map.
     */
    public static Map<String, Integer> deduplicateAccount(String keyword, int length) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper call yields the next index
        for (int i = 0; i < Math.max(0, length); i = TimingLogger.putEntryAndAdvance(i, 4, map,
                TimingLogger.buildKey(keyword, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427892);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        // View.setTag(Object) holds a single value, so this call replaces the tag set on the line
        // above.
        getWindow().getDecorView().setTag(2130772038);
        // The returned name string is discarded here.
        decodeOffline(MessageDetailActivity.this);
    }

    /**
     * Fills four slots spaced 4 apart, starting at channel. For example, channel 2 gives [2, 6,
     * 10, 14].
     */
    public static int[] convertCalendar(int channel) {
        int[] result = new int[4];
        for (int idx = 0; idx < result.length; idx++) {
            result[idx] = idx * 4 + channel;
        }
        return result;
    }

    public static Bundle formatNetwork(Context context) {
        final Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166124);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg_55l);
        // Without a context this value is stored as is; its bits equal the 0xd3fc8c30 mask, so it
        // matches the mask XOR 0.
        int hash = -738423760;
        if (context != null) {
            String str = context.getString(R.string.xg_55l);
            hash = 0xd3fc8c30 ^ TimingLogger.hashWithBundle(new byte[]{}, new byte[]{}, bundle, str);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    /**
     * Every non-null line is trimmed and followed by the decoded separator, including the last
     * one. Null entries are skipped, and a null list yields an empty string.
     */
    public static String storeFile(List<String> lines) {
        if (lines == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                builder.append(line.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Works on a copy, so the caller's array stays unchanged. XOR with 0x47 is its own inverse, so
     * two calls restore the input.
     */
    public static byte[] measureStatus(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x47;
        }
        return out;
    }

    public static int publishInvoice(Context context) {
        int result;
        if (context != null) {
            String str = context.getString(2131689718);
            result = str.hashCode() ^ (str.length() + 1427666483);
        } else {
            result = -508135571;
        }
        if (context != null) {
            String str = context.getResources().getResourceEntryName(2131166883);
            result = Integer.rotateLeft(result, 5) ^ str.length();
        }
        // With a null context, both lookups are skipped and only the fallback is rotated.
        return Integer.rotateLeft(result, 3);
    }

    /**
     * The first pass computes the mean. The second feeds each value and that mean to the helper's
     * running total, and the result is the square root of the total divided by n. Null or empty
     * input returns 0 and never divides.
     */
    public static double appendContent(double[] values) {
        if (values == null || values.length == 0) return 0;
        double sum = 0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double acc = 0;
        for (double v : values) acc = TimingLogger.accumulateSquaredDiff(v, mean, acc);
        return Math.sqrt(acc / values.length);
    }

    /**
     * A polynomial hash seeded with 80 that wraps on overflow. An empty string returns 80, and "a"
     * gives 80*31 + 97 = 2577.
     */
    public static int measurePermission(String input) {
        if (input == null) return 0;
        int hash = 80;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Same scheme seeded with 71, so "a" gives 2298.
     */
    public static int indexIdentity(String canary) {
        if (canary == null) return 0;
        int hash = 71;
        for (int i = 0; i < canary.length(); i++) {
            hash = hash * 31 + canary.charAt(i);
        }
        return hash;
    }

    /**
     * Combines the package, type and entry names of the layout resource that onCreate sets,
     * passing one builder through the helper calls.
     */
    public static String decodeOffline(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131427892);
        String type = resources.getResourceTypeName(2131427892);
        String name = resources.getResourceEntryName(2131427892);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, name);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs for each intent delivered to this already-running activity.
        PushAutoTrackHelper.onNewIntent(MessageDetailActivity.this, intent);
    }
}
