/*
 * Shows a layout, then sets a content description and tags on the window's decor view. onCreate
 * then calls processBackup, which joins the package, type and entry names of that same layout id.
 * Static helpers build an evenly spaced int array, count text segments through TimingLogger and
 * join trimmed strings. onNewIntent passes each new intent to PushAutoTrackHelper after the
 * framework's own handling.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class CalendarListActivity extends Activity {
    private static final int[] STATE_TABLE = { 9, 86, 208 };

    public static int[] assembleExport(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Overflow wraps silently. For example, base 10 gives 10, 12, 14 and 16.
            values[i] = base + i * 2;
        }
        return values;
    }

    public static String processBackup(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int layoutId = 2131428131;
        // These lookups throw Resources.NotFoundException if the id is missing from the app's
        // resources.
        String packageName = resources.getResourcePackageName(layoutId);
        String typeName = resources.getResourceTypeName(layoutId);
        String entryName = resources.getResourceEntryName(layoutId);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[] {}, new byte[] {}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[] {}, new byte[] {}, builder, entryName);
    }

    public static Map<String, Integer> refreshProfile(String source, int threshold) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // The helper records the segment and returns the next index.
        for (int i = 0; i < Math.max(0, threshold); ) {
            StringBuilder builder = TimingLogger.buildSegment(source,
                    new StringBuilder(), i);
            i = TimingLogger.recordSegment(i, 11, counts, builder, i, 1);
        }
        return counts;
    }

    public static String syncProfile(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null elements are skipped. Each other element is trimmed and followed by the decoded
        // separator, so any non-empty result ends with that separator.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428131);
        getWindow().getDecorView()
                .setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        processBackup(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
