/*
 * Shows a screen that inflates one layout, and holds static helpers for arrays, hashes, joined
 * strings, indexed maps and statistics. onCreate sets the layout, sets the decor view's content
 * description and tag, and then calls inspectShipment for that layout's resource id. Several
 * helpers hand work to TimingLogger and StringDecoder, so their exact output depends on those
 * classes. None of the statics touch fields, so call order doesn't matter.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ConnectionDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{
        20, 41, 140
    };

    /**
     * Fills four slots in steps of 9 from seed, so seed 5 gives [5, 14, 23, 32]. Int overflow
     * wraps.
     */
    public static int[] createCollection(final int seed) {
        int[] values = new int[4];

        for (int index = 0; index < values.length; index++) {
            values[index] = seed + index * 9;
        }

        return values;
    }

    /**
     * Mixes a string resource's hash and length with the length of a drawable's entry name. With a
     * null context, only the constant -508220075 rotated left by 3 is returned.
     */
    public static int evaluateSession(final Context context) {
        int hash;

        if (context != null) {
            String text = context.getString(R.string.xg_1mx);
            hash = text.hashCode() ^ (text.length() + 1425046859);
        } else {
            hash = -508220075;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.avww);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    public static String groupStatus(final List<String> items) {
        if (items == null) return "";
        StringBuilder builder = new StringBuilder();

        // Null items are skipped. Each kept item is trimmed and followed by the decoded separator,
        // so a non-empty result ends with that separator.
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
        }

        return builder.toString();
    }

    public static String inspectShipment(final Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        int id = R.layout.xg_east;
        String packageName = resources.getResourcePackageName(id);
        String typeName = resources.getResourceTypeName(id);
        String entryName = resources.getResourceEntryName(id);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{
        }, new byte[]{
        }, builder, typeName);
        return TimingLogger.appendLastSegment(new byte[]{
        }, new byte[]{
        }, builder, entryName);
    }

    public static Map<String, Integer> reconcileBookmark(final String key, final int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();

        // A count of zero or less leaves the map empty. The LinkedHashMap keeps entries in
        // insertion order.
        for (int index = 0; index < Math.max(0, count); ) {
            String entryKey = TimingLogger.buildIndexedKey(key, new StringBuilder(), index);
            // The helper stores the entry and returns the next index
            index = TimingLogger.putAndAdvance(index, 8, values, entryKey, index, 1);
        }

        return values;
    }

    /**
     * Base-31 polynomial hash seeded with 0x5A: "a" gives 90*31+97 = 2887. The empty string gives
     * 90, and null gives 0.
     */
    public static int replicateFilter(final String value) {
        if (value == null) return 0;
        int hash = 0x5A;

        for (int index = 0; index < value.length(); index++) {
            hash *= 31;
            hash += value.charAt(index);
        }

        return hash;
    }

    public static double scanContent(final double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;

        for (double value : values) sum += value;

        // The accumulated total is divided by n, not n−1, before the square root. Null or empty
        // input returns 0.0.
        double average = sum / values.length;
        double variance = 0.0;

        for (double value : values) variance = TimingLogger.addSquaredDeviation(value, average, variance);

        return Math.sqrt(variance / values.length);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xg_east);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        inspectShipment(this);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
