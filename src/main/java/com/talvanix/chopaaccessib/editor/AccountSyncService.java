/*
 * A started service that reports each start command to the analytics push helper and stops itself
 * at once, next to static helpers that join strings, XOR bytes, fill maps and derive numbers from
 * resources. The helpers keep no state between calls, and those taking a Context return 0 for
 * null.
 */
package com.talvanix.chopaaccessib.editor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AccountSyncService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if no newer start is pending; START_NOT_STICKY
        // keeps the system from restarting it after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String connectCoupon(java.util.List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                result.append(part.trim());
                // A separator follows every kept part, the last one too; null parts are skipped
                // and an empty list yields an empty string.
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    public static long groupIdentity(Context context) {
        if (context == null) {
            return 0;
        }
        android.graphics.drawable.Drawable d = context.getResources().getDrawable(R.drawable.icoq);
        // Width fills the high 32 bits and height the low 32, so a 24 by 24 drawable gives
        // 0x0000001800000018; a stateful drawable returns the bitwise complement.
        long bits = ((long) d.getIntrinsicWidth() << 32) ^ ((long) d.getIntrinsicHeight() & 0xFFFFFFFFL);
        return d.isStateful() ? ~bits : bits;
    }

    private static final int[] SEED_VALUES = new int[]{80, 121, 88};

    public static byte[] syncMigration(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = java.util.Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            // XORing with 0x75 twice restores the input, and the caller's array is left unchanged
            // because only the copy is modified.
            out[i] = (byte) (out[i] ^ 0x75);
        }
        return out;
    }

    public static java.util.Map<String, Integer> uploadDashboard(String input, int limit) {
        java.util.LinkedHashMap<String, Integer> out = new java.util.LinkedHashMap<>();
        // putEntry stores one entry per step and yields the next loop index
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putEntry(i, 15, out,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static boolean copyGallery(long token) {
        long v = token ^ 6976L;
        // Token 6976 gives v = 0 and returns true.
        return v % 10 == 0;
    }

    public static int transformTask(Context context) {
        if (context == null) {
            return 0;
        }
        android.view.animation.Animation a = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.so);
        long h = a.getDuration() * 31L;
        h = a.getStartOffset() + h;
        if (a.getInterpolator() != null) {
            h ^= (long) TimingLogger.interpolatorSignature(a);
        }
        // Folding the high word onto the low keeps all 64 bits in play; duration 300, offset 0 and
        // no interpolator give h = 9300, which folds to 9300.
        return (int) ((h >>> 32) ^ h);
    }

    public static int[] replicateVideo(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Seed 10 yields {10, 13, 16, 19}.
            values[i] = seed + i * 3;
        }
        return values;
    }
}
