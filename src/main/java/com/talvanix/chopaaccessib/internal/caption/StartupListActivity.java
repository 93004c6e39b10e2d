/*
 * Shows one fixed layout on creation, sets a content description and a tag on the window's decor
 * view, and resolves that layout's resource names. New intents go to the analytics SDK's push
 * auto-track helper. The static helpers are independent of each other and read or write no fields.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class StartupListActivity extends Activity {
    private static final int[] STATE_TABLE = {36, 87, 109};

    /**
     * Skips null entries and writes the decoded separator after every trimmed entry, the last one
     * included; a null list gives "".
     */
    public static String restoreCollection(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * 0xbd05 is odd, so the XOR flips the lowest bit and the result is true exactly when value is
     * odd, negatives included. Example: 3 ^ 0xbd05 = 0xbd06, which is even, so the method returns
     * true.
     */
    public static boolean archiveOrder(long value) {
        return (value ^ 0xbd05L) % 2L == 0L;
    }

    /**
     * Uses the same resource id that onCreate passes to setContentView and joins its package, type
     * and entry names in that order.
     */
    public static String rebuildPlayer(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String resourcesPackage = resources.getResourcePackageName(2131429558);
        String resourcesType = resources.getResourceTypeName(2131429558);
        String resourcesEntry = resources.getResourceEntryName(2131429558);
        StringBuilder builder = PerfLogger.newBuilder(resourcesPackage);
        PerfLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resourcesType);
        return PerfLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, resourcesEntry);
    }

    public static int balanceAddress(String str) {
        if (str == null) {
            return 0;
        }
        // Seed 31, multiplier 31, with int overflow wrapping. Example: "" gives 31 and "a" gives
        // 31*31 + 97 = 1058.
        int length = 31;
        int i = 0;
        while (i < str.length()) {
            int charAt = str.charAt(i) + (length * 31);
            i++;
            length = charAt;
        }
        return length;
    }

    public static int[] estimateSecurity(int base) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // Base 1 gives {1, 7, 13, 19}.
            iArr[i2] = i2 * 6 + base;
        }
        return iArr;
    }

    public static Map<String, Integer> deliverCatalog(String str, int count) {
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        for (int index = 0; index < Math.max(0, count); ) {
            // The index moves only by the value putAndAdvance returns, so the loop ends only if
            // that value grows; a count of zero or less gives an empty map.
            index = PerfLogger.putAndAdvance(index, 18, linkedHashMap,
                    PerfLogger.buildKey(str, new StringBuilder(), index), index, 1);
        }
        return linkedHashMap;
    }

    // Population standard deviation of the values.
    public static double estimateInventory(double[] dArr) {
        double d = 0.0d;
        if (dArr == null || dArr.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double d2 : dArr) {
            sum += d2;
        }
        // The second pass needs the mean, so the mean is computed in its own pass first.
        double length = sum / dArr.length;
        for (double d3 : dArr) {
            d = PerfLogger.addSquaredDeviation(d3, length, d);
        }
        return Math.sqrt(d / dArr.length);
    }

    public static int restoreReward(Context context) {
        int hash;
        if (context != null) {
            String string = context.getString(2131690286);
            hash = string.hashCode() ^ (string.length() + 1424665311);
        } else {
            hash = -508232383;
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131167293);
            hash = Integer.rotateLeft(hash, 5) ^ resourceEntryName.length();
        }
        // With a null context, only the fixed seed is rotated.
        return Integer.rotateLeft(hash, 3);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(2131429558);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // A view holds a single plain tag, so this replaces the value set on the line above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        rebuildPlayer(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
