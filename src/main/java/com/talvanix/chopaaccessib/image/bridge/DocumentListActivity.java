/*
 * Shows a single screen from layout xggc_5, gives the window's root view a decoded content
 * description and integer tags, and forwards each new intent to the analytics helper. Alongside
 * the activity sit static helpers for hashing, masking strings, splitting tokens, building grids
 * and computing a spread of samples. Of these helpers, onCreate calls only parseDelivery, after
 * the layout is set.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DocumentListActivity extends Activity {
    private static final int[] WEIGHTS = {79, 170, 30};

    /**
     * A null context yields a fixed seed. Otherwise the string's length plus a constant is XORed
     * with its hashCode, then rotated left by 5 and XORed with the drawable's entry name length.
     * Both paths end with a rotation by 3.
     */
    public static int decompressBilling(Context context) {
        int code;
        if (context == null) {
            code = -508231519;
        } else {
            String text = context.getString(2131690603);
            code = text.length() + 1424692095;
            code ^= text.hashCode();
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(R.drawable.xg_5sc);
            code = Integer.rotateLeft(code, 5) ^ name.length();
        }
        return Integer.rotateLeft(code, 3);
    }

    /**
     * Xorshift with shifts 13, 7 and 17; a zero seed stays zero, and non-positive cycles return
     * the seed unchanged.
     */
    public static long decryptDevice(long seed, int cycles) {
        long state = seed;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Regex split with empty pieces dropped, lowercased under Locale.US so results don't vary with
     * device locale, keeping the first occurrence in order.
     */
    public static Set<String> downloadVideo(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Square root of the accumulated squared deviations divided by the full sample count; null or
     * empty input gives 0.0.
     */
    public static double indexComment(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double variance = 0.0;
        for (double sample : samples) {
            variance = TimingLogger.squaredDeviation(sample, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    /**
     * The reverse walk and the final reverse leave the order intact, so each char is only XORed
     * with 0x1E: 'A' becomes '_'.
     */
    public static String inspectBookmark(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder output = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            output.append((char) (input.charAt(i) ^ 0x1E));
        }
        return output.reverse().toString();
    }

    /**
     * Resolves the package, type and entry names of layout xggc_5 and joins them through
     * TimingLogger in that order. A null context gives an empty string.
     */
    public static String parseDelivery(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.xggc_5);
        String typeName = resources.getResourceTypeName(R.layout.xggc_5);
        String entryName = resources.getResourceEntryName(R.layout.xggc_5);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Both dimensions are clamped to 0..32. Each cell holds (x+11) ^ (y*11), so (0,0) is 11 and
     * row 1, column 1 is 12 ^ 11 = 7.
     */
    public static int[][] restoreDevice(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (x + 11) ^ (y * 11);
            }
        }
        return grid;
    }

    /**
     * The low two bits of the state choose each step. Seed 0 with two cycles becomes 206, whose
     * low bits are 2, and then rotates to 1648.
     */
    public static int scheduleDatabase(int seed, int cycles) {
        int state = seed;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            // The branch is picked by the low bits of the running state
            int stage = state & 3;
            switch (stage) {
                case 0:
                    state <<= 1;
                    state ^= 206;
                    break;
                case 1:
                    state = i + (state >>> 1);
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 206;
                    break;
            }
        }
        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, or the framework throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xggc_5);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        DocumentListActivity.parseDelivery(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not call setIntent here, so getIntent() still returns the intent that
        // started the activity; the helper receives the new intent directly.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
