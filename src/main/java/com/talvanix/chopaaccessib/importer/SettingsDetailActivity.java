/*
 * Static helpers here hash a raw resource, strings and resource names, build small int arrays and
 * matrices, join and transform strings, fill insertion-ordered maps, and compute a population
 * standard deviation. The Activity itself uses only joinConfig, calling it from onCreate after
 * inflating the same layout ID that joinConfig looks up. The helpers share no mutable state, so
 * each can be called alone and in any order. onNewIntent forwards each new intent to the push
 * auto-track helper.
 */
package com.talvanix.chopaaccessib.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SettingsDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {69, 37, 229};

    /**
     * Runs a multiply-by-33, XOR-byte hash seeded with 491 over every byte of the raw resource,
     * then applies fixed rotations and XORs. A null context returns 491 with no mixing. If reading
     * fails, the partial hash is XORed with a constant and mixing still runs, so the method
     * returns a value rather than throwing.
     */
    public static int composeHistory(Context ctx) {
        if (ctx == null) return 491;
        int hash = 491;
        android.content.res.Resources res = ctx.getResources();
        try (InputStream is = res.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    // The & 0xFF reads the byte as unsigned, so byte -1 contributes 255 rather
                    // than a sign-extended -1. Multiplication overflow wraps silently.
                    hash = ((hash * 33) ^ (buffer[i] & 0xFF));
                }
            }
        } catch (IOException ignored) {
            hash ^= 0x7f0e000f;
        }
        hash = Integer.rotateLeft(hash, 3) ^ 0x7f010047;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f07077c;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f07ee;
        return hash;
    }

    /**
     * Gives four values spaced 8 apart; for example, id 10 gives {10, 18, 26, 34}.
     */
    public static int[] decompressReader(int id) {
        int[] arr = new int[4];
        for (int i = 0; i < 4; i++) {
            arr[i] = id + (i * 8);
        }
        return arr;
    }

    /**
     * With a null context both branches are skipped, so the result is the constant seed rotated
     * left by 3. Otherwise the string resource's hashCode and length are mixed in, then the
     * drawable entry name's length.
     */
    public static int deduplicateRequest(Context ctx) {
        int hash = -508279757;
        if (ctx != null) {
            String str = ctx.getString(R.string.xg1mgc);
            hash = str.hashCode() ^ (str.length() + 1423196717);
        }
        if (ctx != null) {
            hash = Integer.rotateLeft(hash, 5) ^ ctx.getResources().getResourceEntryName(R.drawable.xgo2ww).length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static int[][] encryptActivity(int rows, int cols) {
        // Clamping both sizes to 0..32 caps large inputs and stops negative sizes from throwing
        // NegativeArraySizeException. For example, rows 40 and cols -2 give r = 32 and c = 0,
        // which yields an empty outer array.
        int r = Math.min(32, rows);
        int c = Math.min(32, cols);
        r = Math.max(0, r);
        c = Math.max(0, c);

        // The second argument sets the outer dimension
        int[][] matrix = new int[c][r];

        for (int row = 0; row < c; row++) {
            for (int col = 0; col < r; col++) {
                // Example: row 1, col 2 gives 85 ^ 87 = 2.
                int val = (row * 85) ^ (col + 85);
                matrix[row][col] = val;
            }
        }
        return matrix;
    }

    /**
     * Resolves the package, type and entry names of the layout ID that onCreate inflates. The
     * builder is then passed through the TimingLogger helpers in that order. A null context
     * returns an empty string before any resource lookup.
     */
    public static String joinConfig(Context ctx) {
        if (ctx == null) return "";

        Resources res = ctx.getResources();
        String[] parts = {
                res.getResourcePackageName(2131427849),
                res.getResourceTypeName(2131427849),
                res.getResourceEntryName(2131427849)
        };

        StringBuilder sb = TimingLogger.newBuilder(parts[0]);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, parts[1]);

        return TimingLogger.appendSeparatedAndBuild(new byte[]{}, new byte[]{}, sb, parts[2]);
    }

    /**
     * Null elements are skipped outright, while each non-null element is trimmed and followed by
     * the decoded string. That string is appended after the last element too. A null list gives an
     * empty string.
     */
    public static String partitionFeed(java.util.List<String> input) {
        if (input == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String s : input) {
            if (s == null) {
                continue;
            }

            String trimmed = s.trim();

            sb.append(trimmed);

            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static java.util.Map<String, Integer> registerPayment(String tag, int count) {
        java.util.LinkedHashMap<String, Integer> cache = new java.util.LinkedHashMap<>();
        int i = 0;

        // The counter advances only through the index that putAndAdvance returns, so the loop ends
        // only when that return value reaches count. A count of zero or less leaves the map empty.
        while (i < Math.max(0, count)) {
            i = TimingLogger.putAndAdvance(i, 3, cache,
                    TimingLogger.buildIndexedKey(tag, new StringBuilder(), i), i, 1);
        }

        return cache;
    }

    /**
     * Uses String.hashCode's polynomial but seeds it with 91 instead of 0. For example, "a" gives
     * 31*91 + 97 = 2918. An empty string gives 91, and null gives 0.
     */
    public static int replicateCertificate(String str) {
        if (str == null) {
            return 0;
        }
        int c = 91;
        for (int i = 0; i < str.length(); i++) {
            c = 31 * c + str.charAt(i);
        }
        return c;
    }

    public static String scanFeedback(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder(input.length());
        int i = input.length() - 1;

        // The loop reads characters backwards and the reverse() below restores the order. The
        // result is the input with each char XORed by 0x1D, for example 'A' (0x41) becomes 0x5C.
        // Applying the method twice returns the original.
        while (i >= 0) {
            sb.append((char) (input.charAt(i) ^ 0x1D));
            i--;
        }

        return sb.reverse().toString();
    }

    public static int serializeResponse(int seed, int rounds) {
        int s = seed;
        int r = 0;

        while (r < Math.max(0, rounds)) {
            // The low two bits of the current state pick the step, and r is the round index.
            // Example: seed 4, one round: 4&3 = 0, so (8) ^ 0x1D = 21.
            int opMode = s & 3;

            switch (opMode) {
                case 0: s = (s << 1) ^ 0x1D; break;
                case 1: s = (s >>> 1) + r; break;
                case 2: s = Integer.rotateLeft(s, 3); break;
                default: s = s ^ (r * 29); break;
            }
            r = r + 1;
        }
        return s;
    }

    public static double uploadMembership(double[] series) {
        if (series == null || series.length == 0) return 0.0;
        double sum = 0.0;
        for (double d : series) sum += d;
        double mean = sum / series.length;
        double variance = 0.0;
        for (double d : series) variance = TimingLogger.addSquaredDeviation(d, mean, variance);
        // Divides by the length, not length minus one, so this is the population form.
        return Math.sqrt(variance / series.length);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second setTag call replaces the first, because a view holds a single untagged tag.
        // joinConfig's result is discarded.
        setContentView(2131427849);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        joinConfig(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
