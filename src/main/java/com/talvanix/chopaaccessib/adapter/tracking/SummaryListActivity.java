/*
 * An Activity shows a fixed layout, labels and tags its window's decor view, and forwards new
 * intents to the push auto-track helper. Its static helpers do not depend on the activity
 * instance. They split and lowercase strings, rebuild a resource's name from its package, type and
 * entry parts, mix a long with xorshift rounds, and XOR a string's characters.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SummaryListActivity extends Activity {

    private static final int[] SEED_VALUES = {36, 103, 71};

    public static Set<String> estimateLocation(String prefix) {
        final Set<String> values = new LinkedHashSet<>();
        if (prefix == null) {
            return values;
        }
        // The decoded separator is a regular expression. Empty parts are dropped, and the
        // LinkedHashSet keeps the first occurrence of each lowercased part.
        final String[] parts = prefix.split(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        for (String part : parts) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static String evaluateArchive(Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        // The same resource id is used for all three parts and as the content layout in onCreate.
        // A missing id makes these lookups throw Resources.NotFoundException.
        final StringBuilder builder = TimingLogger.startBuilder(resources.getResourcePackageName(2131428489));
        TimingLogger.appendSegment(new byte[]{ }, new byte[]{ }, builder, resources.getResourceTypeName(2131428489));
        return TimingLogger.appendSegmentAndBuild(new byte[]{ }, new byte[]{ }, builder, resources.getResourceEntryName(2131428489));
    }

    public static long processCache(long cursor, int id) {
        // A non-positive id returns the cursor unchanged. Each round applies xorshift-style shifts
        // of 13, 7 and 17.
        final int rounds = Math.max(0, id);
        long mixedCursor = cursor;
        for (int step = 0; step < rounds; step++) {
            mixedCursor ^= (mixedCursor << 13);
            mixedCursor ^= (mixedCursor >>> 7);
            mixedCursor ^= (mixedCursor << 17);
        }
        return mixedCursor;
    }

    public static String writeTask(String source) {
        if (source == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            // The reverse loop and the final sb.reverse() cancel out, so the result keeps the
            // source order with each char XORed with 0x15.
            sb.append((char) (source.charAt(i) ^ 0x15));
        }
        return sb.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor view is labeled below.
        setContentView(2131428489);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772040));
        evaluateArchive(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super.onNewIntent runs first, then the push auto-track helper is told about the
        // delivered intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
