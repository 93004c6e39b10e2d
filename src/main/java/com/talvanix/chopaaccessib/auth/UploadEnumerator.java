/*
 * Folds app resources into hashes and bundles, and also holds string hashing, statistics, grid and
 * integer mixing routines that use only their arguments. scanStatus streams a raw resource through
 * a multiply-XOR hash, then mixes in three more resource ids. encodeReward fills a Bundle with ids
 * and a value derived through TimingLogger.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class UploadEnumerator {

    private static final int[] STATE_TABLE = { 0x4C, 0x9B, 0x11 };

    private final long revision = 0x00004155L;
    private final String marker =
            StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            );

    /**
     * A null Context returns the seed 0x01EE without the later mixing. Each byte is masked to
     * 0..255 before the XOR so negative bytes add no sign bits. Only the first n bytes of each
     * 256-byte read are used, since the last read may be partial. The rotate and XOR steps run
     * after both a good read and a failed one.
     */
    public static int scanStatus(Context ctx) {
        if (ctx == null) return 0x01EE;
        Resources res = ctx.getResources();
        int h = 0x01EE;
        // hash the raw resource bytes; a read failure is folded into the hash
        try (InputStream is = res.openRawResource(0x7F0E0012)) {
            byte[] tmp = new byte[0x100];
            int n;
            while ((n = is.read(tmp)) != -1) {
                int i = 0;
                while (i < n) {
                    h = ((h * 33) ^ (tmp[i] & 0xFF));
                    i++;
                }
            }
        } catch (IOException io) {
            h ^= 0x7F0E0012;
        }
        h = Integer.rotateLeft(h, 0x03);
        h ^= 0x7F010048;
        h = Integer.rotateLeft(h, 0x05);
        h ^= 0x7F07077C;
        h = Integer.rotateLeft(h, 0x07);
        h ^= 0x7F0F0627;
        return h;
    }

    /**
     * Polynomial hash seeded with 72 that wraps on overflow; "a" gives 72*31 + 97 = 2329.
     */
    public static int reconcileActivity(String s) {
        if (s == null) return 0;
        int h = 72;
        int i = 0;
        while (i < s.length()) {
            h = h * 31 + s.charAt(i);
            i++;
        }
        return h;
    }

    /**
     * Mirrors ReportWriter.scheduleDatabase: four ids go in under decoded keys. Then 0xD411F65B is
     * stored as it is when ctx is null, or XORed with storeBundleValue's result for the string's
     * text.
     */
    public static Bundle encodeReward(Context ctx) {
        Bundle b = new Bundle();
        b.putInt(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), 0x7F0E0011
        );
        b.putInt(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), 0x7F01004D
        );
        b.putInt(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), 0x7F0708C5
        );
        b.putInt(
                StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ), R.string.xgvpx6
        );
        int h = 0xD411F65B ^ 0;
        if (ctx != null) {
            String title = ctx.getString(R.string.xgvpx6);
            h = 0xD411F65B ^ TimingLogger.storeBundleValue(new byte[]{}, new byte[]{}, b, title);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
        return b;
    }

    /**
     * Returns 0.0 for null or empty input. Otherwise it returns the square root of the
     * accumulateSquare total divided by the count.
     */
    public static double updateTracking(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) mean += v;
        mean /= values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.accumulateSquare(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Sizes are clamped to 0..32, and cell (i, j) is (i*39) XOR (j+39), so cell (0, 0) is 39.
     */
    public static int[][] parseSecurity(int cols, int rows) {
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] mat = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) mat[i][j] = (i * 39) ^ (j + 39);
        }
        return mat;
    }

    /**
     * Uses the same four-way step as ReportWriter.inspectBackup, so q=4 with two iterations also
     * ends at 9.
     */
    public static int collectShare(int q, int iterations) {
        int a = q;
        int its = Math.max(0, iterations);
        for (int i = 0; i < its; i++) {
            int m = a & 0x03;
            if (m == 0) a = (a << 1) ^ 0x19;
            else if (m == 1) a = (a >>> 1) + i;
            else if (m == 2) a = Integer.rotateLeft(a, 0x03);
            else a ^= (i * 0x19);
        }
        return a;
    }

    public String describe() {
        return StringDecoder.decode(
                new byte[]{}, new byte[]{}
        );
    }

}
