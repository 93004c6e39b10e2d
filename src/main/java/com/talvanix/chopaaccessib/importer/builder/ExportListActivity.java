/*
 * An Activity that, on creation, inflates a layout by numeric id, sets a content description and
 * tags on the decor view, and builds a descriptor for that same layout id. It also offers static
 * helpers: an arithmetic four-element array and a joiner for trimmed strings. onNewIntent forwards
 * new intents to the analytics push helper.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class ExportListActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{62, 52, 87};

    /**
     * Builds a descriptor from the package, type and entry names of a resource.
     */
    public static String aggregateDocument(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the id used by setContentView in onCreate. Each lookup throws
        // Resources.NotFoundException if the id does not exist.
        String packageName = resources.getResourcePackageName(2131427970);
        String typeName = resources.getResourceTypeName(2131427970);
        String entryName = resources.getResourceEntryName(2131427970);
        // The segments are joined in package, type, entry order through TimingLogger helpers.
        StringBuilder builder = TimingLogger.createBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegments(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int[] storePlayer(int base) {
        int[] plane = new int[4];
        for (int index = 0; index < 4; index++) {
            // The values step by 4 from base, so base 10 gives {10, 14, 18, 22}; int overflow
            // wraps for very large bases.
            plane[index] = index * 4 + base;
        }
        return plane;
    }

    public static String filterDelivery(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            // Null values are skipped. The separator follows every kept value, including the last
            // one.
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the content view and decor view are touched.
        super.onCreate(savedInstanceState);
        setContentView(2131427970);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        // This replaces the tag set on the previous line, since a View holds one untyped tag.
        getWindow().getDecorView().setTag(2130772043);
        aggregateDocument(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, then the intent goes to the analytics helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
