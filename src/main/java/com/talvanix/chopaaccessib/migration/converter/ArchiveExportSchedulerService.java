/*
 * Started service that does no work of its own. Each start is reported to the push auto-track
 * helper, and then the service stops itself. Binding is refused. Three static helpers give an XOR
 * byte copy, a size fingerprint of one drawable, and a modulo-8 test.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;

public class ArchiveExportSchedulerService extends Service {

    private static final int[] SEED_VALUES = new int[]{75, 38, 248};

    public static byte[] downloadConfig(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        byte[] bArrCopyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < bArrCopyOf.length; i++) {
            // Works on a copy, and XOR 5 is its own inverse.
            bArrCopyOf[i] = (byte) (bArrCopyOf[i] ^ 5);
        }
        return bArrCopyOf;
    }

    public static long enqueueCredential(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166119);
        // Same packing as AccountResolver.downloadAutomation: width in the high 32 bits and the
        // masked height in the low 32 bits.
        long jIntrinsicHeight = (drawable.getIntrinsicHeight() & 4294967295L) ^ ((long) drawable.getIntrinsicWidth() << 32);
        return drawable.isStateful() ? ~jIntrinsicHeight : jIntrinsicHeight;
    }

    public static boolean replicateConfig(long j) {
        // The constant is 1 mod 8, so this is true when the low three bits of j are 001, for
        // example j = 1.
        return (j ^ 69673) % 8 == 0;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, i, i2);
        // Stopping by startId ends the service only if no newer start has arrived. Return value 2
        // is START_NOT_STICKY, so the system does not recreate the service after it is killed.
        stopSelf(i2);
        return 2;
    }
}
