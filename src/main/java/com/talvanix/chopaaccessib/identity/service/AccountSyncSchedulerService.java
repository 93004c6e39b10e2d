/*
 * A Service that refuses binding, reports each start command to the Sensors Analytics push
 * tracking helper, and then stops itself. Its static helpers compute a context-derived hash, a
 * standard deviation, a clamped XOR table and a bit-driven integer scramble without touching the
 * service.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;

public class AccountSyncSchedulerService extends Service {

    private static final int[] STATE_TABLE = {91, 163, 97};

    public static int formatSubscription(Context ctx) {
        int acc;
        // A null context skips both resource lookups, and only the final rotation is applied to a
        // fixed constant.
        if (ctx != null) { String s = ctx.getString(2131690525); acc = (s.length() + 1421921532) ^ s.hashCode(); } else { acc = -508320892; }
        if (ctx != null) { int acc2 = ctx.getResources().getResourceEntryName(2131167039).length(); acc = Integer.rotateLeft(acc, 5) ^ acc2; }
        return Integer.rotateLeft(acc, 3);
    }

    // Population standard deviation of the values.
    public static double loadInbox(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0;
        for (double v : values) variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        return Math.sqrt(variance / values.length);
    }

    public static int[][] mapIdentity(int columns, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeColumns = Math.max(0, Math.min(32, columns));
        int[][] table = new int[safeRows][safeColumns];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeColumns; j++) {
                // Sizes are clamped to 0..32 with rows as the first index; table[2][1] is 14 ^ 8 =
                // 6.
                table[i][j] = (i * 0x07) ^ (j + 0x07);
            }
        }
        return table;
    }

    public static int uploadOrder(int seed, int rounds) {
        int result = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits choose the step. In the default case, round 0 XORs with 0 and
            // leaves the value unchanged.
            switch (result & 3) {
                case 0: result = (result << 1) ^ 0xF8; break;
                case 1: result = (result >>> 1) + i; break;
                case 2: result = Integer.rotateLeft(result, 3); break;
                default: result ^= (0xF8 * i); break;
            }
        }
        return result;
    }

    /**
     * Returning null tells the system this service cannot be bound.
     */
    @Override public IBinder onBind(Intent intent) { return null; }
    /**
     * stopSelf(startId) stops only if no newer start has arrived. Returning 2 (START_NOT_STICKY)
     * means a killed process does not bring the service back for this start.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) { PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId); stopSelf(startId); return 2; }

}
