/*
 * Receives a broadcast, reports it to PushAutoTrackHelper and hands non-null intents to
 * TimingLogger.handleIntent, alongside two standalone static helpers: a resource-based hash and a
 * standard deviation.
 */
package com.talvanix.chopaaccessib.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;

public class OrderPlacedBroadcastReceiver extends BroadcastReceiver {

    private static final int[] STATE_TABLE = new int[]{0x48, 0x38, 0x53};

    /**
     * A null context skips both resource lookups and returns the fixed seed rotated left by 3;
     * otherwise the string's hash and length, then the resource entry name's length, are mixed in.
     */
    public static int transformVideo(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690286);
            hash = text.hashCode() ^ (text.length() + 1423051730);
        } else {
            hash = -508284434;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166119);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Returns 0.0 for null or empty input; the mean is computed first because each deviation call
     * needs it.
     */
    public static double foldFeed(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : data) mean += v;
        mean /= data.length;
        double varSum = 0.0;
        for (double v : data) varSum = TimingLogger.accumulateDeviation(v, mean, varSum);
        return Math.sqrt(varSum / data.length);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reporting comes first, so null intents are still tracked, only the handler call is
        // skipped.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
