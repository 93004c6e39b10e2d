/*
 * A broadcast receiver that first reports every broadcast to the Sensors Analytics push tracker,
 * then passes non-null intents on to TimingLogger.handleIntent. It also carries two static
 * helpers: a joiner for trimmed strings and a hash of a resolved resource value.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class TrackingStateBroadcastReceiver extends BroadcastReceiver {

    private static final int[] STATE_TABLE = {
            90,
            66,
            145
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracker is called before the null check, so even a null intent is reported.
        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }

    }

    public static String createPermission(List<String> input) {
        if (input == null) { return ""; }
        StringBuilder sb = new StringBuilder();
        for (String item : input) {
            if (item == null) { continue; }
            sb.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * resolveRefs=true follows resource references to the final value. The type goes into the high
     * 32 bits and the masked data into the low 32, and a string hashCode is XORed in when the
     * value has a string form.
     */
    public static long mapVideo(Context context) {
        if (context == null) {
            return 0L;
        }
        Resources res = context.getResources();
        TypedValue value = new TypedValue();
        res.getValue(2131166291, value, true);
        long handler = value.type;
        long handler2 = value.data;
        handler = (handler<<32)^(handler2&0xFFFFFFFFL);
        CharSequence handler3 = value.string;
        if (handler3!=null) {
            handler = handler ^ handler3.toString().hashCode();
        }
        return  handler;
    }
}
