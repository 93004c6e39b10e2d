/*
 * An Activity that, on creation, sets its layout from a fixed resource ID, tags its window's decor
 * view and looks up that same resource's names. When a new intent arrives, it passes the intent to
 * the analytics SDK's push tracking. Alongside it are static helpers that hash strings, step an
 * integer state machine, build maps and arrays, compute a spread of doubles and derive integer
 * signatures from resources. The static helpers share no state. Each works from its arguments and,
 * where a Context is taken, from that Context's resources.
 */
package com.talvanix.chopaaccessib.identity.service;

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

public class SyncActivity extends Activity {
    private static final int[] STATE_TABLE = {77, 149, 28};

    /**
     * Polynomial hash seeded with 17 and multiplied by 31 per char, with int overflow wrapping.
     * Null gives 0 and the empty string gives 17. Example: "a" gives 31*17+97 = 624.
     */
    public static int deliverDevice(String sample) {
        if (sample == null) {
            return 0;
        }
        int hash = 17;
        for (int i = 0; i < sample.length(); i++) {
            hash = 31 * hash + sample.charAt(i);
        }
        return hash;
    }

    /**
     * Runs the given number of steps of a four-way state machine, choosing each step by the low
     * two bits of state. A rounds value of zero or less returns seed unchanged. Example: seed 0
     * with one round has low bits 0, so state becomes (0<<1)^0x7A = 122.
     */
    public static int processCamera(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (state & 0x3) {
                case 0:
                    state = (state << 1) ^ 0x7A;
                    break;
                case 1:
                    // The unsigned shift clears the sign bit, so a negative state turns positive
                    // before i is added.
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 0x7A;
                    break;
            }
        }
        return state;
    }

    /**
     * A budget of zero or less returns an empty map, because the loop never runs. Otherwise each
     * key comes from TimingLogger.buildEntryKey and the next index from TimingLogger.advance, so
     * the loop ends only if advance moves i forward.
     */
    public static Map<String, Integer> inspectFeed(String token, int budget) {
        LinkedHashMap<String, Integer> parsed = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, budget);
                i = TimingLogger.advance(i, 14, parsed, TimingLogger.buildEntryKey(token, new StringBuilder(), i), i, 1)) {
        }
        return parsed;
    }

    /**
     * A null list gives the empty string. Otherwise each non-null value is trimmed and followed by
     * the string StringDecoder.decode returns, and null entries are skipped.
     */
    public static String catalogMembership(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Returns four ints stepping by 12 from base, so base 5 gives 5, 17, 29, 41. The sums wrap on
     * int overflow.
     */
    public static int[] appendMessage(int base) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = base + i * 12;
        }
        return buffer;
    }

    /** Population standard deviation of the values. */
    public static double formatDashboard(double[] values) {
        // Null or empty input returns 0 rather than dividing by a zero length.
        if (values == null || values.length == 0) {
            return 0d;
        }
        double mean = 0d;
        for (double typedValue : values) {
            mean += typedValue;
        }
        mean /= values.length;
        double deviation = 0d;
        for (double typedValue : values) {
            // The second pass needs the mean finished by the first pass, so the two loops cannot
            // be merged into one.
            deviation = TimingLogger.squaredDeviationSum(typedValue, mean, deviation);
        }
        return Math.sqrt(deviation / values.length);
    }

    /**
     * Reads the package, type and entry names of one fixed resource ID and hands them to
     * TimingLogger to build the result. A null Context returns the empty string. An ID absent from
     * the resources makes the Resources lookups throw NotFoundException.
     */
    public static String resolveCertificate(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int resId = 2131429600;
        String packageName = resources.getResourcePackageName(resId);
        String typeName = resources.getResourceTypeName(resId);
        String resEntry = resources.getResourceEntryName(resId);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendFinal(new byte[]{}, new byte[]{}, builder, resEntry);
    }

    /**
     * Mixes the hash and length of one string resource with the entry-name length of a drawable,
     * rotating between steps. With a null Context both resource steps are skipped, and only the
     * fixed constant is rotated left by 3.
     */
    public static int resolveContent(Context context) {
        int signature;
        if (context != null) {
            String label = context.getString(2131690525);
            signature = label.hashCode() ^ (label.length() + 1424300193);
        } else {
            signature = -508244161;
        }
        if (context != null) {
            String resourceName = context.getResources().getResourceEntryName(R.drawable.xg6u30);
            signature = Integer.rotateLeft(signature, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(signature, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resolveCertificate below looks up this same ID, so both depend on it resolving in the
        // app's resources.
        setContentView(2131429600);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second setTag replaces this one, so the decor view keeps only the last tag value.
        getWindow().getDecorView().setTag(2131623946);
        getWindow().getDecorView().setTag(2130772038);
        resolveCertificate(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the framework call, so the activity has already handled the intent when
        // tracking sees it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
