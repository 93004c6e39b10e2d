/*
 * Holds stateless static helpers built on the same patterns as ContactActivity but with different
 * constants, along with the Activity's lifecycle callbacks. onCreate inflates a layout, sets
 * decor-view metadata and then calls assembleCamera, which reads the names of that same layout id.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CredentialsDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{82, 160, 143};

    /**
     * Joins the package, type and entry names of one resource id through TimingLogger, and a null
     * context yields the empty string.
     */
    public static String assembleCamera(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String name = resources.getResourcePackageName(2131428680);
        String type = resources.getResourceTypeName(2131428680);
        String entry = resources.getResourceEntryName(2131428680);

        StringBuilder builder = TimingLogger.newBuilder(name);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static Set<String> bindPayment(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }

        // Splits on a decoded regex, drops empty pieces and lowercases with Locale.US. The set
        // keeps first-seen order without duplicates.
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static long joinContact(long seed, int rounds) {
        // Negative rounds clamp to zero and return the seed, and a zero seed stays zero.
        int loops = Math.max(0, rounds);
        long value = seed;
        // xorshift steps
        for (int i = 0; i < loops; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int[][] publishCredential(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                // This evaluates as (row*95) ^ (col+95). Example: row 1, col 0 gives 95 ^ 95 = 0.
                matrix[row][col] = row * 95 ^ col + 95;
            }
        }
        return matrix;
    }

    /**
     * Each char is XORed with 0x08 in reverse order, then reversed back, so 'a' (0x61) becomes 'i'
     * (0x69). Applying it twice restores the input.
     */
    public static String validateBilling(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x08));
        }
        return builder.reverse().toString();
    }

    /**
     * A null context skips both mixing steps and returns the starting constant rotated left 3.
     */
    public static int weaveHistory(Context context) {
        int hash = -508205479;
        if (context != null) {
            String value = context.getString(2131691269);
            hash = value.length() + 1425499335;
            hash ^= value.hashCode();
        }

        if (context != null) {
            String value = context.getResources().getResourceEntryName(2131167757);
            hash = Integer.rotateLeft(hash, 5) ^ value.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428680);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // This tag replaces the one set on the previous line.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        assembleCamera(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
