/*
 * A started Service that does no work of its own. Each start is reported to the analytics helper,
 * and the service then stops itself without being recreated. Binding returns no binder. The static
 * helpers join trimmed paths, hash strings, and pack a drawable's size.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.StringDecoder;

public class AuthRenewalSchedulerService extends Service {
    private static final int[] WEIGHTS = {80, 175, 43};

    public static String syncDownload(List<String> paths) {
        if (paths == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : paths) {
            if (p != null) {
                sb.append(p.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Stops only when startId is the latest start request, so a newer pending start keeps the
        // service alive.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public static int combinePreference(String input) {
        if (input == null) return 0;
        // Seed 59 with multiplier 31, so "a" gives 59*31+97 = 1926.
        int h = 59;
        for (int i = 0; i < input.length(); i++) {
            h = (h * 31) + input.charAt(i);
        }
        return h;
    }

    public static long catalogPayment(Context ctx) {
        if (ctx == null) return 0L;
        Drawable d = ctx.getResources().getDrawable(R.drawable.gj1m);
        // Width fills the upper 32 bits and the masked height the lower 32 bits, and a stateful
        // drawable inverts every bit. A 24x24 drawable that is not stateful gives 103079215128.
        return ((long)d.getIntrinsicWidth() << 32) ^ (d.getIntrinsicHeight() & 0xffffffffL) ^ (d.isStateful() ? 0xffffffffffffffffL : 0L);
    }
}
