/*
 * Holds static helpers inside an Activity that inflates a layout in onCreate, tags the decor view
 * and builds that layout's package, type and entry name string. The helpers share no state: one
 * reads a string and a resource name through a Context, another hashes text, and others run seeded
 * integer mixing, trimmed list joining, a standard deviation and a small arithmetic sequence. New
 * intents go to PushAutoTrackHelper after the superclass handles them.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SummaryDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{78, 61, 122};

    /**
     * Rolling 31-multiplier hash seeded with 71, so "a" gives 71*31+97 = 2298. Null returns 0 and
     * overflow wraps.
     */
    public static int calculateLink(String text) {
        if (text == null) {
            return 0;
        }
        int result = 71;
        for (int idx = 0; idx < text.length(); idx++) {
            result = result * 31 + text.charAt(idx);
        }
        return result;
    }

    /**
     * Uses the same layout id that onCreate inflates. appendPart's return value is not kept; the
     * result comes from appendEntry on the shared builder.
     */
    public static String rebuildImage(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131427887);
        String resourceType = resources.getResourceTypeName(2131427887);
        String resourceName = resources.getResourceEntryName(2131427887);
        StringBuilder stringBuilder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, stringBuilder, resourceType);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, stringBuilder, resourceName);
    }

    /**
     * A negative limit gives an empty map. Otherwise processEntry, given 16 here, decides how far
     * the cursor moves each pass.
     */
    public static Map<String, Integer> serializeHistory(String text, int limit) {
        Map<String, Integer> buckets = new LinkedHashMap<>();
        limit = Math.max(0, limit);
        // The helper returns the next cursor position.
        for (int cursor = 0; cursor < limit; ) {
            cursor = TimingLogger.processEntry(cursor, 16, buckets, TimingLogger.buildKey(text, new StringBuilder(), cursor), cursor, 1);
        }
        return buckets;
    }

    /**
     * Without a context, both steps are skipped and the starting constant is returned rotated left
     * by 3.
     */
    public static int publishArchive(Context context) {
        int accumulator = -508256503;
        String message;
        if (context != null) {
            message = context.getString(2131690987);
            accumulator = message.hashCode() ^ (message.length() + 1423917591);
        }
        if (context != null) {
            message = context.getResources().getResourceEntryName(2131166273);
            accumulator = Integer.rotateLeft(accumulator, 5) ^ message.length();
        }
        return Integer.rotateLeft(accumulator, 3);
    }

    public static int publishPlayer(int seed, int rounds) {
        int state = seed;
        int safeRounds = Math.max(0, rounds);
        for (int index = 0; index < safeRounds; index++) {
            // The low two bits choose the step. From seed 4 with 2 rounds: 8^0x34 = 60, and since
            // 60&3 is 0 again, 120^0x34 = 76.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x34;
                    break;
                case 1:
                    state = (state >>> 1) + index;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= index * 52;
                    break;
            }
        }
        return state;
    }

    /**
     * Null items are skipped and each kept item is trimmed and followed by the decoded separator,
     * including the last one.
     */
    public static String validateMedia(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                buffer.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            }
        }
        return buffer.toString();
    }

    // Population standard deviation.
    public static double loadOrder(double[] values) {
        // Guards against dividing by zero for null or empty input and returns 0 in that case.
        if (values == null || values.length == 0) {
            return 0d;
        }
        double mean = 0d;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Seed 0 gives {0, 6, 12, 18}.
     */
    public static int[] bindCertificate(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = index * 6 + seed;
        }
        return values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427887);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        // This tag replaces the one set just before, since a view holds one plain tag.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        rebuildImage(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
