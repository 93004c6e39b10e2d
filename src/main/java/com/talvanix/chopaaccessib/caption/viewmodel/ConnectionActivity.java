/*
 * An Activity whose onCreate sets a layout as its content, then puts a content description and
 * tags on the window's decor view. It then reads that layout's package, type and entry names
 * through catalogProfile. onNewIntent lets the framework handle the intent first and then passes
 * it to PushAutoTrackHelper. The static hashing, sequence and joining helpers don't touch activity
 * state.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class ConnectionActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {57, 124, 137};

    /**
     * Polynomial hash seeded with 30, with int overflow wrapping. "a" gives 30*31+97 = 1027, and
     * null gives 0.
     */
    public static int weaveNetwork(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 30;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    /**
     * Returns four values spaced by 9, so base 0 gives {0, 9, 18, 27}.
     */
    public static int[] inspectAutomation(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + i * 9;
        }
        return values;
    }

    public static String enqueueChannel(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Reads the package, type and entry names of the id that onCreate uses as the content view.
     * TimingLogger starts the builder with the package and appends the other two names. A null
     * context returns an empty string.
     */
    public static String catalogProfile(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131429311);
        String type = res.getResourceTypeName(2131429311);
        String name = res.getResourceEntryName(2131429311);
        StringBuilder builder = TimingLogger.startBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, builder, name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429311);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772037);

        // The returned string is discarded here.
        catalogProfile(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Without a setIntent call, getIntent() still returns the intent that first started the
        // activity.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
