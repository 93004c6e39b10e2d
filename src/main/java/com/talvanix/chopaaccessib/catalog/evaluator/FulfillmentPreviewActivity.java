/*
 * An Activity that shows layout xgyl46, sets a decoded content description and integer tags on its
 * decor view, then resolves the same layout's resource names through routeMembership. onNewIntent
 * passes each new intent to the push auto-track helper. The other static helpers turn tokens,
 * numbers, strings and resources into derived values and do not depend on the activity's state.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class FulfillmentPreviewActivity extends Activity {

    private static final int[] SEED_VALUES = new int[]{ 
        15, 
        145, 
        18 };

    /**
     * Trims and appends each non-null token followed by the decoded separator, including after the
     * last one; a null list returns an empty string.
     */
    public static String foldInvoice(List<String> tokens) {
        if (tokens == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String token : tokens) {
            if (token == null) {
                continue;
            }
            builder.append(token.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Population standard deviation: TimingLogger.squaredDiff updates the running total for each
     * value, and the total is divided by n before the square root; null or empty input returns
     * 0.0.
     */
    public static double restoreMembership(double[] values) {
        if (values == null) {
            return 0.0;
        }
        if (values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double avg = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.squaredDiff(value, avg, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Four values spaced 10 apart, so seed 5 gives 5, 15, 25, 35.
     */
    public static int[] applyProfile(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 10;
        }
        return values;
    }

    /**
     * Polynomial hash seeded with 61: null gives 0, and "a" gives 61*31+97 = 1988.
     */
    public static int encryptInbox(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 61;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> indexCheckout(String input, int limit) {
        java.util.LinkedHashMap<String, Integer> counts = new java.util.LinkedHashMap<String, Integer>();
        int safeLimit = Math.max(0, limit);
        // The loop body is empty: countToken, given the piece that splitEntry returns for index i,
        // fills counts and returns the next index. A negative limit means no iterations.
        for (int i = 0; i < safeLimit; i = TimingLogger.countToken(i, 4, counts,
                TimingLogger.splitEntry(input, new StringBuilder(), i), i, 1)) {
        }
        return counts;
    }

    public static String routeMembership(Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(R.layout.xgyl46);
        String type = resources.getResourceTypeName(R.layout.xgyl46);
        String entry = resources.getResourceEntryName(R.layout.xgyl46);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entry);
    }

    /**
     * With a context, the string's length plus a constant is XORed with its hashCode, then rotated
     * left by 5 and XORed with the entry name's length. Without one, a constant is used, and both
     * paths finish with a rotation by 3.
     */
    public static int registerLink(Context context) {
        int acc;
        if (context != null) {
            String text = context.getString(2131690106);
            int len = text.length();
            acc = len + 1424603807;
            int h = text.hashCode();
            acc ^= h;
        } else {
            acc = -508234367;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166291);
            acc = Integer.rotateLeft(acc, 5);
            acc ^= entry.length();
        }
        acc = Integer.rotateLeft(acc, 3);
        return acc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before getWindow().getDecorView() is used for the description and
        // tags below.
        setContentView(R.layout.xgyl46);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        // A view holds a single keyless tag, so this call replaces the value set on the line
        // above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        routeMembership(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super.onNewIntent runs first, then the helper receives the same intent for push
        // tracking.
        com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
