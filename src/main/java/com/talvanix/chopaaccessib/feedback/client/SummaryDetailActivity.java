/*
 * An Android activity that shows the xg_5z6 layout and labels its window's decor view. It also
 * holds a set of static helpers: integer mixing loops, a string hash, a character transform, a
 * standard deviation, a grid builder and two readers that derive values from app resources. The
 * helpers keep no state, so they can be called in any order. Only rebuildResponse is reached from
 * the lifecycle, at the end of onCreate. New intents go to the analytics SDK's push tracking after
 * the framework handles them.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SummaryDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {61, 146, 14};

    /**
     * Runs rounds steps, each chosen by the low two bits of the current value, and returns value
     * unchanged when rounds is zero or negative. Example: value 4, rounds 1 takes mode 0, giving
     * (4 << 1) ^ 0xef = 8 ^ 239 = 231.
     */
    public static int balancePermission(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = value & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        value ^= round * 239;
                    } else {
                        value = Integer.rotateLeft(value, 3);
                    }
                } else {
                    value = (value >>> 1) + round;
                }
            } else {
                value = value << 1 ^ 0xef;
            }
        }

        return value;
    }

    /**
     * Polynomial hash with base 31 and seed 27 that wraps on int overflow; null gives 0 and ""
     * gives 27. Example: "A" gives 27*31+65 = 902.
     */
    public static int evaluatePayment(String s) {
        int i;
        if (s == null) {
            return 0;
        }
        i = 27;
        for (int pos = 0; pos < s.length(); pos++) {
            i = i * 31 + s.charAt(pos);
        }
        return i;
    }

    /**
     * Reads the chars back to front and then reverses the builder, so each char keeps its place
     * and is only XORed with 0x0A. Example: 'a' (97) becomes 'k' (107). Applying it twice gives
     * back the input.
     */
    public static String indexProfile(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            builder.append((char) (s.charAt(i) ^ 0x0A));
        }

        return builder.reverse().toString();
    }

    // Standard deviation of the values; 0 for null or empty input.
    public static double observeNotification(double[] ds) {
        double d = 0.0;
        if (ds != null && ds.length != 0) {
            double sum = 0.0;
            for (double x : ds) sum += x;
            double avg = sum / ds.length;
            double var = 0.0;
            for (double x : ds) var = TimingLogger.addSquaredDeviation(x, avg, var);
            // Divides by ds.length, not ds.length - 1, so this is the population form.
            d = Math.sqrt(var / ds.length);
        }

        return d;
    }

    /**
     * A null context skips both resource blocks and returns the fixed seed rotated left by 3.
     * Otherwise the string's length and hashCode are mixed in, then the entry name's length after
     * a 5-bit rotation. A missing resource makes the lookups throw.
     */
    public static int readOrder(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690665);
            hash = text.length() + 1423316904;
            hash ^= text.hashCode();
        } else {
            hash = -508275880;
        }
        if (context != null) {
            String id = context.getResources().getResourceEntryName(2131166317);
            hash = Integer.rotateLeft(hash, 5) ^ id.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    public static String rebuildResponse(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(R.layout.xg_5z6);
        String type = res.getResourceTypeName(R.layout.xg_5z6);
        String name = res.getResourceEntryName(R.layout.xg_5z6);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Each size is clamped to 0..32. Since + and * bind tighter than ^, each cell is (x+9) ^
     * (y*9). Example: x=1, y=1 gives 10 ^ 9 = 3.
     */
    public static int[][] storeDelivery(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] g = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                g[y][x] = x + 9 ^ y * 9;
            }
        }
        return g;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xg_5z6);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // View.setTag holds one object, so this replaces the tag set just before.
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        rebuildResponse(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
