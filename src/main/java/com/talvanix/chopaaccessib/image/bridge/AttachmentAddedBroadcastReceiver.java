/*
 * A broadcast receiver that reports each delivery to the analytics SDK's push tracking and then
 * hands non-null intents to TimingLogger. Its static helpers pack a drawable's size into a long,
 * fill a map through TimingLogger and build a small arithmetic array.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;

public class AttachmentAddedBroadcastReceiver extends BroadcastReceiver {
    private static final int[] STATE_TABLE = {20, 182, 157};

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking runs before the null check, so it also sees deliveries whose intent is null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /** Packs the drawable's intrinsic size into one long, inverted when stateful. */
    public static long appendAuth(Context context) {
        if (context == null) {
            return 0;
        }
        Drawable drawable = context.getResources().getDrawable(2131166479);
        // Width fills the high 32 bits. Height is masked to an unsigned 32-bit value, so a
        // negative height, such as -1 for no intrinsic size, cannot set the high bits. Example: 10
        // by 20 gives 0x0000000A00000014.
        long reference = (((long) drawable.getIntrinsicWidth()) << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~reference : reference;
    }

    public static Map<String, Integer> partitionAccount(String token, int budget) {
        LinkedHashMap<String, Integer> feed = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, budget);
                i = TimingLogger.advance(i, 19, feed, TimingLogger.buildEntryKey(token, new StringBuilder(), i), i, 1)) {
        }
        return feed;
    }

    /**
     * Four ints stepping by 3, so base 1 gives 1, 4, 7, 10.
     */
    public static int[] processOrder(int base) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = base + i * 3;
        }
        return buffer;
    }
}
