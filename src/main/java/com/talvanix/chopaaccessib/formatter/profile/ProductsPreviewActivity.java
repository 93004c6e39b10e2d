/*
 * Inflates a fixed layout and sets a content description and tag on the window's decor view. It
 * also calls mergeConfig and does not keep the result. New intents are forwarded to the imported
 * push auto-track helper. The other static helpers (a seeded string hash, a standard deviation and
 * a bit mixer) share no state with the lifecycle methods.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ProductsPreviewActivity extends Activity {

    private static final int[] STATE_TABLE = new int[]{47, 134, 24};

    /**
     * Uses the String.hashCode recurrence seeded with 62, so "" gives 62 and "a" gives
     * 62*31+97=2019. Overflow wraps.
     */
    public static int foldTask(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 62;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    /**
     * Joins the package, type and entry names of the same id that onCreate passes to
     * setContentView, using TimingLogger. A null context returns "".
     */
    public static String mergeConfig(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429564);
        String type = resources.getResourceTypeName(2131429564);
        String name = resources.getResourceEntryName(2131429564);

        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishPath(new byte[]{}, new byte[]{}, builder, name);
    }

    // Population standard deviation of the values.
    public static double inspectChannel(double[] data) {
        double avg = 0.0;
        if (data != null && data.length != 0) {
            for (double value : data) {
                avg += value;
            }
            avg /= data.length;
            double sum = 0.0;
            for (double value : data) {
                sum = TimingLogger.accumulateSquaredDiff(value, avg, sum);
            }
            return Math.sqrt(sum / data.length);
        }
        return 0.0;
    }

    /**
     * Uses the same four-way branch on the low two bits as the other round mixers, with 20 as the
     * constant. Value 4 after one round becomes 8^20=28.
     */
    public static int aggregateStatus(int input, int rounds) {
        int value = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 20;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 20);
                    break;
            }
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429564);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        mergeConfig(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // super runs first, then the helper receives the intent. Without setIntent, getIntent()
        // still returns the intent that started the activity.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
