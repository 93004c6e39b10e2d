/*
 * A final class of static, stateless helpers, plus two instance fields and a describe method that
 * returns a decoded string. The helpers hash strings and a raw resource, run a branchy integer
 * mixer, build a clamped grid, XOR characters with a fixed key, pack resource IDs into a Bundle
 * and compute a spread of doubles, each returning a default for null input.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CalendarBridge {

    private static final int[] WEIGHTS = new int[] {76, 106, 40};

    private final String marker = StringDecoder.decode(new byte[]{},new byte[]{});
    private final long revision = 63138L;

    /**
     * Polynomial hash seeded with 17 that wraps on overflow; "a" gives 17*31+97 = 624 and null
     * gives 0.
     */
    public static int convertActivity(String key) {
        if (key == null) return 0;
        int result = 17;
        for (int charIndex = 0; charIndex < key.length(); charIndex++) {
            result = result * 31 + key.charAt(charIndex);
        }
        return result;
    }

    /**
     * The branch is picked from the current value's low two bits; id 4 with 2 rounds gives (8^214)
     * = 222, then 222&3 = 2 rotates it to 1776.
     */
    public static int createReceipt(int id, int revision) {
        for (int cycle = 0; cycle < Math.max(0, revision); cycle++) {
            if ((id & 3) == 0) {
                id = (id << 1) ^ 214;
            } else if ((id & 3) == 1) {
                id = (id >>> 1) + cycle;
            } else if ((id & 3) == 2) {
                id = Integer.rotateLeft(id, 3);
            } else {
                id = id ^ (cycle * 214);
            }
        }
        return id;
    }

    /**
     * The bare constant is stored when the context is null; otherwise the constant is XORed with
     * TimingLogger.recordBundle's result.
     */
    public static Bundle encodeAutomation(Context context) {
        Bundle daily = new Bundle();
        daily.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        daily.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        daily.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166453);
        daily.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690310);
        int n;
        if (context != null) {
            String string = context.getString(2131690310);
            n = -739556605 ^ TimingLogger.recordBundle(new byte[]{},new byte[]{},daily,string);
        } else {
            n = -739556605;
        }
        daily.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
        return daily;
    }

    /**
     * Sizes are clamped to 0..32; cell (0,0) is 95 and (1,0) is 95^95 = 0.
     */
    public static int[][] joinInvoice(int width, int height) {
        height = Math.max(0, Math.min(32, height));
        width = Math.max(0, Math.min(32, width));
        int[][] matrix = new int[height][width];
        int rowIndex = 0;
        while (rowIndex < height) {
            for (int inner = 0; inner < width; inner++) {
                matrix[rowIndex][inner] = (inner + 95) ^ (rowIndex * 95);
            }
            rowIndex++;
        }
        return matrix;
    }

    /**
     * Same multiply-by-33 hash as the activity's mergeShare, starting at 144; an IOException XORs
     * in a constant, and a null context returns 144 unmixed.
     */
    public static int publishSearch(Context cache) {
        if (cache == null) return 144;
        Resources lookup = cache.getResources();
        int hash = 144;
        try (InputStream stream = lookup.openRawResource(2131623951)) {
            byte[] scratch = new byte[256];
            int size;
            while ((size = stream.read(scratch)) != -1) {
                for (int pos = 0; pos < size; pos++) {
                    hash = (hash * 33) ^ (scratch[pos] & 255);
                }
            }
        } catch (IOException ignored) {
            hash ^= ((int)0x7f0e000f);
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash,3) ^ 0x7f010048, 5)  ^ 0x7f070734, 7) ^ 0x7f0f0763;
    }

    /**
     * The reversed loop and the final reverse cancel out, so each character is XORed with 29 in
     * place.
     */
    public static String registerExport(String token) {
        if (token == null) return "";
        StringBuilder restored = new StringBuilder(token.length());
        for (int index = token.length() - 1; index >= 0; index--) {
            restored.append((char) (token.charAt(index) ^ 29));
        }
        return restored.reverse().toString();
    }

    /**
     * Returns 0.0 early for null or empty input, then folds each value with the mean through
     * TimingLogger and returns the root of the total divided by the count.
     */
    public static double weaveCatalog(double[] input) {
        if (input == null || input.length == 0) return 0.0;
        double sum = 0.0;
        for (double value : input) {
            sum += value;
        }
        double avg = sum / input.length;
        double sq = 0.0;
        for (double value : input) {
            sq = TimingLogger.accumulateSquare(value,avg,sq);
        }
        return Math.sqrt(sq / input.length);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
