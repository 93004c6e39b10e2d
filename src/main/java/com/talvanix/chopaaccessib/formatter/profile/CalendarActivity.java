/*
 * Defines an Activity that inflates its layout, tags its window's decor view and routes new
 * intents through PushAutoTrackHelper, plus static helpers shaped like the receiver's. onCreate
 * reuses the layout id with resolveImport, so the view setup and the name lookup depend on the
 * same resource. The other helpers read no fields and share no state.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CalendarActivity extends Activity {

    private static final int[] WEIGHTS = {94, 97, 53};

    /**
     * Same low-two-bit step machine as groupExport with 0x1F. Seed 0 gives 31 after one pass and
     * 31 ^ 31 = 0 after two.
     */
    public static int appendPlaylist(int s, int passes) {
        int x = s;
        int p = Math.max(0, passes);
        for (int i = 0; i < p; i++) {
            switch (x & 3) {
                case 0 -> x = (x << 1) ^ 0x1F;
                case 1 -> x = (x >>> 1) + i;
                case 2 -> x = Integer.rotateLeft(x, 3);
                default -> x = x ^ (i * 0x1F);
            }
        }
        return x;
    }

    /**
     * Population standard deviation with the helper's result replacing the running sum. Null or
     * empty input gives 0.
     */
    public static double checkVoucher(double[] vals) {
        if (vals == null || vals.length == 0) return 0d;
        double mean = 0d;
        for (double v : vals) mean += v;
        mean /= vals.length;

        double var = 0d;
        for (double v : vals) {
            var = TimingLogger.addSquaredDeviation(v, mean, var);
        }
        var /= vals.length;
        return Math.sqrt(var);
    }

    public static String resolveImport(Context ctx) {
        if (ctx == null) return "";
        Resources r = ctx.getResources();
        // This is the same id onCreate passes to setContentView, and each lookup throws
        // Resources.NotFoundException if it is missing.
        String pkg = r.getResourcePackageName(2131429599);
        String type = r.getResourceTypeName(2131429599);
        String name = r.getResourceEntryName(2131429599);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * Wrapping polynomial hash seeded with 33, so "a" gives 31*33+97 = 1120.
     */
    public static int resolveQueue(String s) {
        if (s == null) return 0;
        int h = 33;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + s.charAt(i);
        }
        return h;
    }

    public static String extractArchive(List<String> tokens) {
        if (tokens == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String t : tokens) {
            if (t != null) {
                sb.append(t.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int[][] verifyQueue(int a, int b) {
        int rows = Math.max(0, Math.min(32, b));
        int cols = Math.max(0, Math.min(32, a));
        int[][] m = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Parsed as (r*19) ^ (c+19), so row 1, column 0 gives 19 ^ 19 = 0.
                m[r][c] = (r * 19) ^ c + 19;
            }
        }
        return m;
    }

    /**
     * A null Context skips both lookups and returns the fixed constant rotated left by 3.
     */
    public static int writeTelemetry(Context ctx) {
        int h;
        if (ctx != null) {
            String a = ctx.getString(2131690913);
            h = a.hashCode() ^ (a.length() + 1425946386);
        } else {
            h = -508191058;
        }
        if (ctx != null) {
            String b = ctx.getResources().getResourceEntryName(2131166291);
            h = Integer.rotateLeft(h, 5) ^ b.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call, and it must come before the window is used.
        super.onCreate(savedInstanceState);
        setContentView(2131429599);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A view holds one untagged tag, so the next call replaces this boxed Integer.
        getWindow().getDecorView().setTag(2131623953);
        getWindow().getDecorView().setTag(2130772045);
        resolveImport(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass so the analytics helper sees the intent once the Activity has
        // taken it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
