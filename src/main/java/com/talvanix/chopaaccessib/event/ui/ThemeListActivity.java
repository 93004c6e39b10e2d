/*
 * An activity that shows one layout, tags its decor view and then calls copyCache to build a
 * string from that layout's resource names, whose result is ignored. New intents are passed to the
 * superclass and then to the PushAutoTrackHelper hook. Two other static helpers build an ordered
 * map through TimingLogger and test the parity of a mixed long.
 */
package com.talvanix.chopaaccessib.event.ui;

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

public class ThemeListActivity extends Activity {

    private static final int[] DEFAULT_VALUES = new int[]{59, 123, 214};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131429339);

        getWindow().getDecorView().setContentDescription(
                StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));

        // This tag replaces the one set just above, because a view holds a single untagged tag.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        copyCache(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(ThemeListActivity.this, intent);
    }

    public static Map<String, Integer> verifySecurity(String fallback, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        int total = Math.max(0, count);
        // The loop body is empty. TimingLogger.advanceEntries fills the map and returns the next
        // index, so a count of zero or less yields an empty map.
        for (int i = 0; i < total; i = TimingLogger.advanceEntries(i, 16, map,
                TimingLogger.buildEntryKey(fallback, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static boolean refreshOffline(long value) {
        // 0x68DD is odd, so the xor is even exactly when value is odd. For example, 1 ^ 0x68DD =
        // 0x68DC, which gives true. Odd negative results give a remainder of -1 and return false.
        return ((value ^ 0x68DD) % 2) == 0;
    }

    public static String copyCache(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // These lookups use the layout id from onCreate and throw Resources.NotFoundException if
        // it is missing.
        String pack = resources.getResourcePackageName(2131429339);
        String type = resources.getResourceTypeName(2131429339);
        String name = resources.getResourceEntryName(2131429339);
        java.lang.StringBuilder sb = TimingLogger.createBuilder(pack);
        TimingLogger.appendSection(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishEntry(new byte[]{}, new byte[]{}, sb, name);
    }
}
