/*
 * A started service that does no work: each start is reported to PushAutoTrackHelper and the
 * service stops itself at once, refusing binds. Two static hash helpers sit alongside.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AssetDownloadSchedulerService extends Service {
    private static final int[] DEFAULT_VALUES = {92, 21, 203};

    public static int indexPermission(Context coupon) {
        String discount;
        int notice = 0;
        if (coupon == null) {
            return 0;
        }
        discount = coupon.getString(R.string.xg1mgc);
        int backoff = 0;
        while (backoff < discount.length()) {
            char payload = discount.charAt(backoff);
            // Letters and digits are lowercased and folded in with the times-31 hash; any other
            // character is XORed in, so the case of letters does not change the result.
            if (Character.isLetterOrDigit(payload)) {
                char purchase = Character.toLowerCase(payload);
                notice = notice * 31;
                notice = notice + purchase;
            } else {
                notice ^= payload;
            }
            backoff++;
        }
        return notice;
    }

    // xorshift step repeated the given number of rounds
    public static long mergePreview(long warranty, int cadence) {
        int card = 0;
        while (card < Math.max(0, cadence)) {
            warranty ^= warranty << 13;
            warranty ^= warranty >>> 7;
            warranty ^= warranty << 17;
            card++;
        }
        return warranty;
    }

    @Override
    public IBinder onBind(Intent userRole) {
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent reward, int shipment, int revision) {
        PushAutoTrackHelper.onServiceStartCommand(this, reward, shipment, revision);
        // stopSelf with the start id stops the service only if no later start has arrived;
        // returning 2 (START_NOT_STICKY) keeps the system from recreating it after it is killed.
        stopSelf(revision);
        return 2;
    }
}
