/*
 * An activity that shows the ff30 layout, sets a decoded content description and a tag on the
 * window's decor view, then resolves the layout's names. It also forwards each new intent to
 * PushAutoTrackHelper.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class PrivacyPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{78, 33, 259};

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarding after super tells push auto-tracking about intents delivered to an already
        // running instance.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ff30);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // This second setTag replaces the first, so only the later value stays on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        // The returned string is discarded; the call only resolves the names of the layout set
        // above.
        sortCollection(this);
    }

    /**
     * A first pass computes the mean; the second folds each value against it via
     * TimingLogger.accumulateSquares, and the root of that total over n is returned, or 0 for null
     * or empty input.
     */
    public static double inspectAttachment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double total = 0.0d;
        for (double value : values) {
            total = TimingLogger.accumulateSquares(value, mean, total);
        }
        return Math.sqrt(total / values.length);
    }

    /**
     * Looks up the package, type and entry names of R.layout.ff30 and joins them through
     * TimingLogger; a null context yields an empty string.
     */
    public static String sortCollection(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.ff30);
        String typeName = resources.getResourceTypeName(R.layout.ff30);
        String entryName = resources.getResourceEntryName(R.layout.ff30);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }
}
