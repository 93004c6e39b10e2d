/*
 * Started service that does no work of its own: each start is reported to the analytics push
 * helper and the service then stops itself for that start id. It refuses binding. Alongside it are
 * static helpers for a character XOR transform, a drawable size digest, a round-based int
 * scrambler and a bounded grid, which use no service state.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class NetworkMonitorSchedulerService extends Service {

    private final static int[] STATE_TABLE = {46, 34, 97};

    /**
     * Returning null means clients cannot bind; the service is only reachable through
     * startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Keeps character order and XORs each char with 23; applying it twice restores the input.
     */
    public static String decryptShipment(String value) {
        if (value == null) return "";
        StringBuilder out = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            out.append((char) (value.charAt(i) ^ 23));
        }
        return out.reverse().toString();
    }

    public static long formatVideo(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(2131167156);
        // Width goes in the high 32 bits and height, masked, in the low 32; a stateful drawable
        // complements the whole digest.
        long digest = ((long) drawable.getIntrinsicWidth() << 32) ^ ((long) drawable.getIntrinsicHeight() & 0xffffffffL);
        if (drawable.isStateful()) digest = ~digest;
        return digest;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported before stopSelf so the analytics call sees the intent while the
        // service is still running.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Stops only if startId is the most recent start, so a newer start request keeps the
        // service alive.
        stopSelf(startId);
        // 2 is START_NOT_STICKY: if the process is killed the system does not recreate the
        // service.
        return 2;
    }

    /**
     * The low two bits choose each round's step; for example, seed 4 with one round gives (8)^0x28
     * = 32.
     */
    public static int encodeClipboard(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x28;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 40;
            }
        }
        return value;
    }

    /**
     * Both sizes are clamped to 0..32, and each cell is (column+40)^(row*40), so [1][0] is 40^40 =
     * 0.
     */
    public static int[][] replicateClipboard(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeCols][safeRows];
        for (int row = 0; row < safeCols; row++) {
            for (int column = 0; column < safeRows; column++) {
                matrix[row][column] = (column + 40) ^ (row * 40);
            }
        }
        return matrix;
    }
}
