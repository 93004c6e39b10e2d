/*
 * Android Activity with static helpers that use no instance state: a resource-based int hash, a
 * list joiner, a resource-name builder, a string hash, an int mixing loop, a fixed-step sequence
 * and a standard-deviation routine. onCreate sets the layout, gives the decor view a content
 * description and tag, then calls evaluateSecurity on itself and drops the result. onNewIntent
 * forwards the intent to PushAutoTrackHelper after the superclass call.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class WorkspaceListActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{32, 82, 53};

    /**
     * Seeds the hash from a string resource's length plus a constant and XORs in its hashCode,
     * then rotates left by 5 and XORs in the length of a resource entry name. The final left
     * rotation by 3 also runs for a null context, which returns rotateLeft(-508222067, 3).
     */
    public static int copyInvoice(final Context context) {
        int hash = -508222067;
        if (context != null) {
            final String message = context.getString(2131689708);
            hash = message.length() + 1424985107;
            hash = hash ^ message.hashCode();
        }
        if (context != null) {
            final String entryName = context.getResources().getResourceEntryName(2131166194);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Each non-null entry is trimmed and followed by the decoded separator, the last one included.
     * Null entries are skipped, and a null list gives an empty string.
     */
    public static String deduplicateAttachment(final List<String> values) {
        if (values == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (final String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Looks up the package, type and entry names of the layout ID that onCreate uses and joins
     * them through the TimingLogger helpers. Returns empty for a null context.
     */
    public static String evaluateSecurity(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final String packageName = resources.getResourcePackageName(2131429175);
        final String typeName = resources.getResourceTypeName(2131429175);
        final String entryName = resources.getResourceEntryName(2131429175);
        final StringBuilder nameBuilder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, nameBuilder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, nameBuilder, entryName);
    }

    /**
     * Base-31 polynomial hash seeded with 37, with wraparound on overflow. Example: "A" gives 37 *
     * 31 + 65 = 1212, and null gives 0.
     */
    public static int mergeInbox(final String value) {
        if (value == null) {
            return 0;
        }
        int result = 37;
        for (int index = 0; index < value.length(); index++) {
            result = result * 31 + value.charAt(index);
        }
        return result;
    }

    /**
     * Same four-way mixer as the other activities. 128 | 0x40 is 192, so value 4 gives 8 ^ 192 =
     * 200 after one round. A negative count returns value unchanged.
     */
    public static int normalizeInbox(final int value, final int iterations) {
        int state = value;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ (128 | 0x40);
                    break;
                case 1:
                    state = (state >>> 1) + index;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ index * 192;
                    break;
            }
        }
        return state;
    }

    /**
     * Four values spaced 12 apart. Example: start 0 gives {0, 12, 24, 36}.
     */
    public static int[] processOffline(final int start) {
        final int[] result = new int[4];
        for (int index = 0; index < 4; index++) {
            result[index] = start + index * 12;
        }
        return result;
    }

    /**
     * Null or empty input returns 0.0. Otherwise the mean is taken first, and each sample is
     * folded into variance by TimingLogger.addSquaredDeviation. That total is divided by n before
     * the square root.
     */
    public static double publishVideo(final double[] measurements) {
        if (measurements == null || measurements.length == 0) {
            return 0.0D;
        }
        double sum = 0;
        for (final double measurement : measurements) {
            sum += measurement;
        }
        final double mean = sum / measurements.length;
        double variance = 0;
        for (final double measurement : measurements) {
            variance = TimingLogger.addSquaredDeviation(measurement, mean, variance);
        }
        return Math.sqrt(variance / measurements.length);
    }

    /**
     * The layout must be set before the decor view is changed. The second setTag replaces the
     * first, so only the later ID remains.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429175);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        evaluateSecurity(this);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
