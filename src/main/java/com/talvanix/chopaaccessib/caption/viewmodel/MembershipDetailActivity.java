/*
 * Shows a layout and sets its window's decor-view description and tag, then looks up that layout's
 * package, type and entry names. New intents are forwarded to the analytics helper after the
 * framework handles them.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class MembershipDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {9, 12, 93};
    public static String encodeFilter(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The three names are read from the same layout id that onCreate shows, then joined by the
        // TimingLogger helpers in package, type, entry order.
        String packageName = resources.getResourcePackageName(R.layout.xgkc7c);
        String typeName = resources.getResourceTypeName(R.layout.xgkc7c);
        String entryName = resources.getResourceEntryName(R.layout.xgkc7c);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendText(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendTextAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }

    public static int[] joinLibrary(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Base 3 gives {3, 13, 23, 33}.
            values[i] = base + i * 10;
        }
        return values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgkc7c);

        // getDecorView is called only after setContentView has built the window content.
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(2131623946);
        // A view holds one untagged object, so this call replaces the tag set just above.
        getWindow().getDecorView().setTag(2130772043);
        encodeFilter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
