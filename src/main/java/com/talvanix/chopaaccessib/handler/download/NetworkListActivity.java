/*
 * Hosts an activity that inflates its layout, labels and tags the window's decor view, then builds
 * a name from that layout's package, type and entry names through TimingLogger. A static helper
 * fills an ordered map through a loop whose update step calls TimingLogger. No state is shared
 * between the methods.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class NetworkListActivity extends Activity {

    private static final int[] SEED_VALUES = {97, 93, 68};

    public static String publishPermission(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        // All three lookups use the layout id passed to setContentView, and an unknown id throws
        // Resources.NotFoundException.
        String packageName = resources.getResourcePackageName(2131428231);
        String typeName = resources.getResourceTypeName(2131428231);
        String entryName = resources.getResourceEntryName(2131428231);

        StringBuilder sb = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[] {}, new byte[] {}, sb, typeName);
        return TimingLogger.appendAndBuild(new byte[] {}, new byte[] {}, sb, entryName);
    }

    public static Map<String, Integer> scheduleProduct(String key, int entries) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

        // the helper fills the map and yields the next index
        for (int i = 0; i < Math.max(0, entries); i = TimingLogger.advanceCounter(i, 19, map, TimingLogger.buildKey(key, new StringBuilder(), i), i, 1)) {
        }

        return map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428231);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(2131623951);
        // setTag(Object) replaces the tag set just above, so only this value remains.
        getWindow().getDecorView().setTag(2130772045);
        // Runs after setContentView; its result is discarded.
        publishPermission(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
