/*
 * Activity whose onCreate inflates a layout, labels and tags the window's decor view, and builds a
 * resource-name string for that same layout, while onNewIntent hands each new intent to the push
 * auto-track helper. Apart from formatCertificate, which onCreate calls, the static methods are
 * independent of the lifecycle and share no mutable state. They compute a standard deviation, a
 * seeded string hash, bit-mixing rounds, a bounded grid, a per-character XOR and a deduplicated
 * token set.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Array;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ImportPreviewActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {48, 146, 67};

    public static double connectFile(double[] source) {
        // Null or empty input returns 0.0 early, so the later division by length never sees zero.
        if (source == null || source.length == 0) {
            return 0.0;
        }
        double sum = 0.0d;
        for (double v : source) {
            sum += v;
        }
        double mean = sum / source.length;
        double variance = 0.0d;
        for (double v : source) {
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        // The accumulated value is divided by the element count, not count minus one, before the
        // square root.
        return Math.sqrt(variance / source.length);
    }

    public static int copyAutomation(String source) {
        if (source == null) {
            return 0;
        }
        // The seed evaluates to 53, and the loop then follows the String.hashCode recurrence with
        // int overflow wrapping, so "" gives 53 and "A" gives 53*31+65 = 1708.
        int result = 49 ^ 4;
        for (int i = 0; i < source.length(); i++) {
            result = result * 31 + source.charAt(i);
        }
        return result;
    }

    public static int dispatchTimeline(Context context) {
        int hash;
        if (context != null) {
            // Both resource lookups throw Resources.NotFoundException for an unknown ID. A null
            // context skips them and starts from a fixed value, which is still rotated by 3 at the
            // end.
            String label = context.getString(2131690115);
            hash = label.hashCode() ^ (label.length() + 1422429839);
        } else {
            hash = -508304495;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167575);
            hash = entryName.length() ^ Integer.rotateLeft(hash, 5);
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static String formatCertificate(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the same layout ID that onCreate passes to setContentView, so the result names
        // the activity's own layout from its package, type and entry parts.
        String pkg = resources.getResourcePackageName(2131428398);
        String type = resources.getResourceTypeName(2131428398);
        String entry = resources.getResourceEntryName(2131428398);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static int parseSearch(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the running value choose each round's step, and a negative
            // rounds count returns value unchanged. Example: value 4, rounds 2: mode 0 gives 37^8
            // = 45, then 45 has mode 1 and gives 22+1 = 23.
            int mode = result & 3;
            if (mode == 0) {
                result = 37 ^ (result << 1);
            } else if (mode == 1) {
                result = (result >>> 1) + i;
            } else if (mode == 2) {
                result = Integer.rotateLeft(result, 3);
            } else {
                result ^= i * 37;
            }
        }
        return result;
    }

    public static int[][] refreshApp(int rows, int cols) {
        // Both bounds evaluate to 32, so each size is clamped to 0..32. The outer length comes
        // from cols and the inner from rows. Example: rows 2, cols 3 gives a 3-by-2 grid with
        // grid[1][1] = 33^34 = 3.
        int r0 = Math.max(0, Math.min(33 ^ 1, rows));
        int r1 = Math.max(0, Math.min(71 ^ 103, cols));
        int[] dimensions = new int[2];
        dimensions[1] = r0;
        dimensions[0] = r1;
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int r = 0; r < r1; r++) {
            for (int c = 0; c < r0; c++) {
                grid[r][c] = (r * 33) ^ (c + 33);
            }
        }
        return grid;
    }

    public static String resolveRequest(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(source.length());
        // Reading backwards and then reversing the builder keeps the original order, so the net
        // effect is XOR 5 on each char ('a' becomes 'd'), and applying it twice restores the
        // input.
        for (int i = source.length() - 1; i >= 0; i--) {
            sb.append((char) (source.charAt(i) ^ 5));
        }
        return sb.reverse().toString();
    }

    public static Set<String> sortBackup(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings. The isEmpty check removes interior ones, and the LinkedHashSet keeps tokens in
        // first-seen order while dropping repeats.
        String[] split = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : split) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428398);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag holds a single tag, so only the value set on the next line remains.
        getWindow().getDecorView().setTag(2131623950);
        getWindow().getDecorView().setTag(2130772041);
        // The returned string is discarded, but the three resource lookups still run.
        formatCertificate(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
