/*
 * An Android activity that, when created, inflates a layout, sets a content description and a tag
 * on the window's decor view, and then builds a string from that layout's resource names. The
 * static helpers below share no state with it or with each other. Each one turns its argument into
 * a derived value: a divisibility test, integer and long scramblers, a token set, an XOR copy of
 * bytes or characters, a spread of values, a string hash, a bounded grid, a checksum of a raw
 * resource, or a mask built from resource strings.
 */
package com.talvanix.chopaaccessib.credential;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CollectionActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {80, 178, 109};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131428861);

        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        window.getDecorView().setTag(2131623953);
        // View keeps a single untagged slot, so this call replaces the tag set just above it.
        window.getDecorView().setTag(2130772045);

        enqueueDevice(this);
    }

    @Override
    public void onNewIntent (Intent intent) {
    super.onNewIntent(intent);
   // The superclass handles the intent first, and then the same intent is passed to the analytics
   // helper.
   PushAutoTrackHelper.onNewIntent(this,intent);
   }public static boolean observeInvoice(long seed) {
        long value = seed ^ 0x157EDL;
        return value % 7 == 0;
    }

    /**
     * Each round picks a branch from the low two bits of the current value. A negative iteration
     * count runs no rounds and returns the seed unchanged. For example, seed 4 with one round
     * takes branch 0: (4<<1)^202 = 194.
     */
    public static int partitionCredential(int seed, int iterations) {
        int value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int bucket = value & 3;
            switch (bucket) {
                case 0 -> value = (value << 1) ^ 202;
                case 1 -> value = (value >>> 1) + i;
                case 2 -> value = Integer.rotateLeft(value, 3);
                default -> value = value ^ (i * 202);
            }
        }
        return value;
    }

    /**
     * String.split treats the decoded delimiter as a regex, and empty pieces are dropped.
     * Lowercasing with Locale.US keeps results independent of the device locale. The LinkedHashSet
     * keeps first-seen order and merges pieces that are equal after lowercasing.
     */
    public static java.util.Set<String> enqueueLink(String raw) {
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        if (raw == null) return out;
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(java.util.Locale.US));
        }
        return out;
    }

    /**
     * The input array is copied before the XOR, so the caller's array is unchanged. Running the
     * method twice returns the original bytes.
     */
    public static byte[] registerPlaylist(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x37;
        return out;
    }

    /**
     * The mean and each value are folded into a running sum through TimingLogger.accumulateSquare.
     * The result is the square root of that sum divided by the count, not by the count minus one.
     * Returning 0.0 early avoids dividing by zero.
     */
    public static double connectInvoice(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double varianceSum = 0.0;
        for (double v : values) {
            varianceSum = TimingLogger.accumulateSquare(v, mean, varianceSum);
        }
        return Math.sqrt(varianceSum / values.length);
    }

    /**
     * This uses the String.hashCode polynomial but starts from 89, and overflow wraps. An empty
     * string gives 89, and "a" gives 89*31+97 = 2856.
     */
    public static int loadTask(String text) {
        if (text == null) return 0;
        int hash = 89;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * The loop walks backwards and reverse() then restores the order, so each character is XORed
     * with 0x11 in its original position. For example, 'a' becomes 'p'. Applying the method twice
     * restores the input.
     */
    public static String encryptBilling(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x11));
        }
        return sb.reverse().toString();
    }

    /**
     * Each round is a 13/7/17 xorshift step. A zero seed stays zero, and zero or negative rounds
     * return the seed.
     */
    public static long indexConfig(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Both sizes are clamped to 0..32, and the grid is indexed [row][col] even though cols comes
     * first in the parameter list. For example, cell [1][2] holds 67^69 = 6.
     */
    public static int[][] normalizeHistory(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                grid[r][c] = (r * 67) ^ (c + 67);
            }
        }
        return grid;
    }

    /**
     * A null context returns the base value and skips the final rotations. In the hash step, *
     * binds tighter than ^. Masking with & 0xFF makes each byte count as 0..255. An IOException
     * flips bits but still reaches the rotations. A missing resource throws
     * Resources.NotFoundException, which this catch does not handle.
     */
    public static int bindConsent(Context context) {
        if (context == null) {
            return 484;
        }
        Resources resources = context.getResources();
        int checksum = 484;
        try (InputStream inputStream = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            checksum ^= 0x7F0E000F;
        }
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7F01004D;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7F070A3E;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7F0F048E;
        return checksum;
    }

    /**
     * A null context returns an empty string. Otherwise the layout's package, type and entry names
     * are joined in that order through the TimingLogger builder helpers.
     */
    public static String enqueueDevice(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428861);
        String type = resources.getResourceTypeName(2131428861);
        String name = resources.getResourceEntryName(2131428861);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishPart(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Each context check is separate, and with a null context only the final rotation is applied
     * to the base mask.
     */
    public static int resolveHistory(Context context) {
        int mask = -508248811;
        if (context != null) {
            String value = context.getString(2131689802);
            mask = value.hashCode() ^ (1424156043 + value.length());
        }
        if (context != null) {
            Resources resources = context.getResources();
            String value = resources.getResourceEntryName(R.drawable.xgbyhn);
            mask = Integer.rotateLeft(mask, 5) ^ value.length();
        }
        return Integer.rotateLeft(mask, 3);
    }

}
