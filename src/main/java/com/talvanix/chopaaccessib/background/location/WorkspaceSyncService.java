/*
 * A started service that hands each start command to the analytics push tracking helper, then
 * stops itself and asks not to be recreated. Its two static helpers derive numbers: one builds a
 * four-step sequence, the other folds an animation resource's timing into an int.
 */
package com.talvanix.chopaaccessib.background.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;

public class WorkspaceSyncService extends Service {
    private static final int[] SEED_VALUES = new int[]{36, 41, 154};

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this,intent,flags,startId);
        // stopSelf(startId) stops the service only if startId is the most recent start, so a newer
        // start request keeps it running.
        stopSelf(startId);// 执行完毕后自停
        return START_NOT_STICKY ;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request.
        return null;
    }

    public static int[] transformDevice(final int n) {
        final int[] array = new int[4];
        for (int i = 0; i < array.length; ++i) {
            // For n = 5 this yields {5, 8, 11, 14}.
            array[i] = i * 3 + n;
        }
        return array;
    }

    public static int publishCart(final Context context) {
        if (context == null) {
            return 0;
        }
        final Animation loadAnimation = AnimationUtils.loadAnimation(context, 2130772037);
        long n = loadAnimation.getDuration() * 31L;
        final long n2 = loadAnimation.getStartOffset();
        long n3;
        final long n4 = (n3 = (n + n2));
        if (loadAnimation.getInterpolator() != null) {
            n3 = (n4 ^ (long) TimingLogger.interpolatorState(loadAnimation));
        }
        // XORing the high 32 bits into the low ones keeps them from being lost in the int cast.
        return (int)(n3 >>> 32 ^ n3);
    }
}
