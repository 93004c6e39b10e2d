/*
 * An activity that, once created, inflates a fixed layout and sets a content description and a tag
 * on its window's decor view. It then builds a text from that layout's package, type and entry
 * names. New intents go to the superclass and then to the push auto-tracking helper. Two static
 * helpers work without an instance: one reduces a double array to a deviation-based statistic, and
 * one reads resource naming information from any Context.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class ThemeListActivity extends Activity {

    private static final int[] STATE_TABLE = {89, 172, 51};

    /**
     * 先求平均值，再逐项累加偏差，最后开方；空数组返回 0。
     */
    public static double estimateAutomation(double[] values) {
        // Null and empty arrays share the zero result, which also keeps the division by length
        // below from producing NaN.
        if (values == null || values.length == 0) {
            return 0D;
        }
        double sum = 0D;
        for (double value : values) {
            sum += value;
        }
        // For {2, 4, 6} the sum is 12 and the average is 4, and that same average is passed to
        // every accumulation call below.
        double average = sum / values.length;
        double variance = 0D;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, average, variance);
        }
        // The accumulated total is divided by the full count, not the count minus one.
        return Math.sqrt(variance / values.length);
    }

    /**
     * 由布局资源的包名、类型名和条目名拼出文本。
     */
    public static String writeSession(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the same ID that onCreate passes to setContentView, so the lookups describe this
        // screen's own layout; an unknown ID makes these getters throw
        // Resources.NotFoundException.
        int resourceId = 2131428909;
        String resourcePackageName = resources.getResourcePackageName(resourceId);
        String resourceTypeName = resources.getResourceTypeName(resourceId);
        String resourceEntryName = resources.getResourceEntryName(resourceId);
        // The package name seeds the builder, then the type name and the entry name are appended
        // in that order, and the second helper also returns the finished string.
        StringBuilder builder = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, resourceTypeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, builder, resourceEntryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428909);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        writeSession(this);
    }

    /**
     * 接收新的 Intent，并交给推送埋点统计。
     *
     * @param intent 最新传入的跳转意图。
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
