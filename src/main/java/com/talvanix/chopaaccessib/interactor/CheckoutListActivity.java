/*
 * An activity that inflates its layout, labels the decor view, and calls updateReader, which
 * builds a string from the package, type and entry names of that same layout id. composeFeedback
 * applies the same 64-bit xorshift rounds, clamping negative counts to zero.
 */
package com.talvanix.chopaaccessib.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CheckoutListActivity extends Activity {
    private static final int[] WEIGHTS = {72, 70, 229};

    public static long composeFeedback(long seedInput, int iterations) {
        long localState = seedInput;
        int rounds = Math.max(0, iterations);
        for (int index = 0; index < rounds; index++) {
            localState ^= localState << 13;
            localState ^= localState >>> 7;
            localState ^= localState << 17;
        }
        return localState;
    }

    /**
     * A null context returns an empty string. A missing resource id throws
     * Resources.NotFoundException.
     */
    public static String updateReader(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        String pkg = res.getResourcePackageName(2131429362);
        String type = res.getResourceTypeName(2131429362);
        String entry = res.getResourceEntryName(2131429362);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, sb, entry);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429362);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623951);
        // This tag replaces the one set on the line above, because a view holds only one plain
        // tag.
        getWindow().getDecorView().setTag(2130772042);
        // The returned string is discarded.
        updateReader(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
            PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
