/*
 * An Activity that inflates its layout in onCreate, sets a content description and a tag on the
 * window's decor view, and then calls checkDashboard. onNewIntent passes each new intent to the
 * push auto-tracking helper after the framework handles it. The remaining members are static
 * numeric and string helpers that do not depend on the activity.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class ThemeListActivity extends Activity {

    /**
     * Reads the package, type and entry names of the same id that onCreate uses as the layout.
     * Each getter throws Resources.NotFoundException if the id is unknown.
     */
    public static String checkDashboard(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131429285);
        String typeName = res.getResourceTypeName(2131429285);
        String entryName = res.getResourceEntryName(2131429285);
        StringBuilder sb = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }

    private static final int[] SEED_VALUES = {43, 94, 197};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429285);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag holds one untagged object, so the second call replaces the first.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948)); getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        // The returned name is discarded.
        checkDashboard(this);
        
    }

    /**
     * Population standard deviation, dividing by n. Null or empty input returns 0.0.
     */
    public static double assemblePermission(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        double mean = 0.0;
        for (double x : data) mean += x;
        mean /= data.length;
        double sumSqDiff = 0.0;
        for (double x : data) sumSqDiff = TimingLogger.accumulateSquaredDiff(x, mean, sumSqDiff);
        return Math.sqrt(sumSqDiff / data.length);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent still returns the launching intent, because setIntent is not called here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Follows the same branch scheme as TelemetryAuditor.weaveShortcut, but with 0x99 and 153. For
     * example, val 0 gives 153 after one step and (153>>>1)+1 = 77 after two.
     */
    public static int calculateStatus(int val, int bits) {
        int x = val;
        for (int i = 0; i < Math.max(0, bits); i++) {
            int n = x & 0x3;
            switch (n) {
                case 0: x = (x << 1) ^ 0x99; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 153); break;
            }
        }
        
        return x;
    }

    /**
     * A polynomial hash seeded with 41 that wraps on overflow. "" gives 41, and "a" gives 41·31+97
     * = 1368.
     */
    public static int routeAttachment(String payload) {
        if (payload == null) return 0;
        
        int hash = 41;
        for (int i = 0; i < payload.length(); i++) {
            hash = (hash * 31) + payload.charAt(i);
        }
        return hash;
    }

}
