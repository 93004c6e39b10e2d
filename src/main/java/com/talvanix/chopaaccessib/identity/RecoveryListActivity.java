/*
 * Provides a screen that inflates a layout, marks its decor view, and resolves that same layout's
 * package, type and entry names, with onNewIntent passing each intent to the push auto-track
 * helper. The static XOR and split helpers stand on their own.
 */
package com.talvanix.chopaaccessib.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class RecoveryListActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {94, 92, 262};

    public static String allocateTelemetry(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // Appending back to front and then reversing keeps the input order; each char is XORed
            // with 10, so two calls restore the input.
            char c = (char) (value.charAt(i) ^ 10);
            builder.append(c);
        }
        return builder.reverse().toString();
    }

    public static Set<String> decompressShortcut(String value) {
        Set<String> segments = new LinkedHashSet<>();
        if (value == null) {
            return segments;
        }
        // Parts that match after lowercasing are kept once, in first-seen order.
        for (String part : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                segments.add(part.toLowerCase(Locale.US));
            }
        }
        return segments;
    }

    public static String selectTracking(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the same id that onCreate inflates, so the names describe this screen's layout.
        String packageName = resources.getResourcePackageName(2131428792);
        String typeName = resources.getResourceTypeName(2131428792);
        String entryName = resources.getResourceEntryName(2131428792);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428792);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        // Only this later tag remains on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        selectTracking(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
