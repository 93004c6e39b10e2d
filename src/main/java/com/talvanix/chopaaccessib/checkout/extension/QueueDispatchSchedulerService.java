/*
 * Declares an Android Service that supports no binding and stops itself for each start request
 * after reporting it to the push auto-track helper. The class also holds static helpers that share
 * no state: an offset array, a resource-name builder, a divisibility test, a map filled by
 * TimingLogger, a string join and an animation-derived hash.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class QueueDispatchSchedulerService extends Service {
    private static final int[] STATE_TABLE = new int[]{63, 104, 110};

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    public static int[] allocateOffline(int base) {
        int[] values = new int[4];

        for(int i = 0; i < 4; ++i) {
            // Four values spaced by 6, for example base 1 gives 1, 7, 13, 19.
            values[i] = base + i * 6;
        }

        return values;
    }

    public static String applyLibrary(Context ctx) {
        if (ctx == null) {
            return "";
        } else {
            Resources resources = ctx.getResources();
            // Package, type and entry names of one layout resource, appended in that order through
            // TimingLogger helpers.
            String packageName = resources.getResourcePackageName(R.layout.qaj2);
            String typeName = resources.getResourceTypeName(R.layout.qaj2);
            String entryName = resources.getResourceEntryName(R.layout.qaj2);
            StringBuilder builder = TimingLogger.builderOf(packageName);
            TimingLogger.appendEncoded(new byte[]{}, new byte[]{}, builder, typeName);
            return TimingLogger.appendEncodedToString(new byte[]{}, new byte[]{}, builder, entryName);
        }
    }

    public static boolean dispatchLibrary(long dx) {
        // True when dx XOR the constant is a multiple of 5, for example dx = 90568 gives 0.
        // Negative multiples also give remainder 0 in Java.
        return (dx ^ 90568L) % 5L == 0L;
    }

    public static Map<String, Integer> encodePermission(String text, int count) {
        Map<String, Integer> mapping = new LinkedHashMap<>();

        // the update step fills the map and yields the next index
        for(int i = 0; i < Math.max(0, count); i = TimingLogger.processBatch(i, 12, mapping,
                TimingLogger.deriveKey(text, new StringBuilder(), i), i, 1)) {
        }

        return mapping;
    }

    public static String parseGallery(List<String> items) {
        if (items == null) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();

            for (String text : items) {
                if (text != null) {
                    sb.append(text.trim());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return sb.toString();
        }
    }

    public static int scanMetadata(Context ctx) {
        if (ctx == null) {
            return 0;
        } else {
            Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.xgj2);
            // Combines duration and start offset, and also XORs in the interpolator hash when one
            // is set.
            long seed = anim.getDuration() * 31L + anim.getStartOffset();
            if (anim.getInterpolator() != null) {
                seed ^= (long)TimingLogger.interpolatorHash(anim);
            }

            // Folds the 64-bit seed to 32 bits by XORing the high half into the low half, as
            // Long.hashCode does.
            return (int)(seed ^ seed >>> 32);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if startId is the most recent start. The return
        // value 2 is START_NOT_STICKY, so the system does not recreate the service after killing
        // it.
        this.stopSelf(startId);
        return 2;
    }
}
