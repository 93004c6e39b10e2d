/*
 * An activity that sets a layout on creation, sets a description and tags on its window's decor
 * view, and builds a package, type and entry description of that same layout resource. Alongside
 * are static helpers of a population-style deviation, seeded string hashes, a branching integer
 * mixer and a small clamped grid. New intents are passed on to a push tracking helper.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BackupDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {73, 107, 56};

    public static String enqueueTelemetry(Context context) {
        if (context == null) {
            return "";
        }
        Resources entry = context.getResources();
        // Package, type and entry names of the same id are joined in that order with decoded
        // separators; an unknown id makes these lookups throw Resources.NotFoundException.
        String scope = entry.getResourcePackageName(2131428210);
        String kind = entry.getResourceTypeName(2131428210);
        String identifier = entry.getResourceEntryName(2131428210);
        StringBuilder buffer = TimingLogger.newBuilder(scope);
        TimingLogger.appendSeparated(new byte[0], new byte[0], buffer, kind);
        return TimingLogger.appendAndBuild(new byte[0], new byte[0],
                buffer, identifier);
    }

    /**
     * Same computation as archiveDelivery in AppUpdateBackgroundService, returning 0.0 for null or
     * empty input.
     */
    public static double aggregateActivity(double[] readings) {
        if (readings == null || readings.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double raw : readings) {
            sum += raw;
        }
        double avg = sum / readings.length;
        double variance = 0.0;
        for (double raw : readings) {
            variance = TimingLogger.addSquaredDeviation(raw, avg, variance);
        }
        return Math.sqrt(variance / readings.length);
    }

    public static int routeTask(Context context) {
        // Starts from the string resource's hash mixed with its length, or a fixed constant
        // without a context; the second step, again only with a context, rotates left 5 and XORs
        // in an entry name length.
        int hash;
        if (context != null) {
            String payer = context.getString(2131691120);
            hash = payer.hashCode() ^ (payer.length() + 1427519543);
        } else {
            hash = -508140311;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167132);
            hash = Integer.rotateLeft(hash, 5) ^ entry.length();
        }
        // The final rotate left by 3 applies in both the null and non-null cases.
        return Integer.rotateLeft(hash, 3);
    }

    public static int dispatchAttachment(String input) {
        if (input == null) {
            return 0;
        }
        // Polynomial 31-multiplier hash seeded with 73; overflow wraps silently.
        int value = 73;
        int index = 0;
        while (index < input.length()) {
            value = value * 31 + input.charAt(index);
            index = index + 1;
        }
        return value;
    }

    public static int normalizeIdentity(int seed, int bridges) {
        int present = seed;
        int pass = Math.max(0, bridges);
        int i = 0;
        while (i < pass) {
            // Same data-driven mixer as applyTask with key 222; seed 1 with one pass takes case 1
            // and gives (1>>>1)+0 = 0.
            switch (present & 3) {
                case 0:
                    present = (present << 1) ^ 222;
                    break;
                case 1:
                    present = (present >>> 1) + i;
                    break;
                case 2:
                    present = Integer.rotateLeft(present, 3);
                    break;
                default:
                    present = present ^ (i * 222);
                    break;
            }
            i = i + 1;
        }
        return present;
    }

    public static int[][] savePayment(int rawWidth, int rawHeight) {
        // Sizes clamp to 0..32; cell [row][col] is (row*20)^(col+20), so [1][1] is 20^21 = 1.
        int soft = Math.max(0, Math.min(32, rawWidth));
        int bold = Math.max(0, Math.min(32, rawHeight));
        int[][] sheet = new int[bold][soft];
        for (int row = 0; row < bold; row++) {
            for (int col = 0; col < soft; col++) {
                sheet[row][col] = (row * 20) ^ (col + 20);
            }
        }
        return sheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428210);

        View decorView = getWindow().getDecorView();
        decorView.setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        decorView.setTag(2131623945);
        // setTag holds a single object, so this second call replaces the first and only the last
        // id remains as the tag.
        decorView.setTag(2130772037);

        // Passing the activity as Context resolves the names against this application's resources.
        enqueueTelemetry(BackupDetailActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace getIntent(), so code reading getIntent() still sees
        // the launch intent unless setIntent is called.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
