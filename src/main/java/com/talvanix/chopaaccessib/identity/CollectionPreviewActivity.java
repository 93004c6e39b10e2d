/*
 * An activity that shows layout 2131429554, puts a content description and a tag on the window's
 * decor view, and passes new intents to the push auto-track helper. Its static helpers read the
 * names of that same layout resource and test the parity of a long.
 */
package com.talvanix.chopaaccessib.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class CollectionPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = {84, 62, 39};


    /**
     * Reads the package, type and entry names of the layout id and passes them to PerfLogger in
     * that order. A null context yields an empty string.
     */
    public static String normalizeTask(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String resourcePackage = resources.getResourcePackageName(2131429554);
        String resourceType = resources.getResourceTypeName(2131429554);
        String resourceName = resources.getResourceEntryName(2131429554);

        StringBuilder sb = PerfLogger.startBuilder(resourcePackage);
        PerfLogger.appendSegment(new byte[]{}, new byte[]{}, sb, resourceType);
        return PerfLogger.finishSegment(new byte[]{}, new byte[]{}, sb, resourceName);

    }

    /**
     * Because 0xCC38 is even, the XOR leaves the lowest bit alone, so this matches the parity of
     * value: 3 gives false and 4 gives true.
     */
    public static boolean registerActivity(long value) {
        return ((value ^ 0xCC38L) % 2L) == 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429554);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // setTag(Object) holds a single tag, so this call replaces the previous one and the decor
        // view keeps 2130772044.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));

        normalizeTask(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super so the helper receives the intent once the activity has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
