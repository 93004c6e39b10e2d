/*
 * An Activity that inflates its layout on creation, sets a content description and tag on the
 * window's decor view, then reads that layout's resource names through observeUser. New intents
 * are passed to the analytics push helper after the framework handles them. The static helpers
 * split strings and scramble numbers and share no state with the activity.
 */
package com.talvanix.chopaaccessib.presenter.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class ContentPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{18, 68, 191};

    public static String observeUser(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Resolves the same resource id that onCreate uses as its layout, then joins the package,
        // type and entry names through PerfLogger helpers.
        String packageName = resources.getResourcePackageName(2131429168);
        String typeName = resources.getResourceTypeName(2131429168);
        String entryName = resources.getResourceEntryName(2131429168);
        StringBuilder builder = PerfLogger.startBuilder(packageName);
        PerfLogger.appendPart(new byte[0], new byte[0], builder, typeName);
        return PerfLogger.appendEntry(new byte[0], new byte[0], builder, entryName);
    }

    public static Set<String> measureCart(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        // Splits on the decoded regex, drops empty parts and lowercases with Locale.US. The set
        // removes duplicates in first-seen order.
        for (String part : value.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static long balanceAuth(long seed, int rounds) {
        // Same xorshift steps as CatalogOptimizer.parseImport; non-positive rounds return the
        // seed.
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429168);
        getWindow().getDecorView().setContentDescription(
                StringDecoder.decode(new byte[0], new byte[0])
        );
        getWindow().getDecorView().setTag(Integer.valueOf(R.raw.oq));
        // setTag holds a single object, so this value replaces the one set just before.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        observeUser(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super so the helper sees the intent once the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
