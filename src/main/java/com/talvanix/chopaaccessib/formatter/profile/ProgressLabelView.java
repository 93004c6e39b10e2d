/*
 * Draws a filled circle centred in the view, with a radius of one third of its shorter side. It
 * uses a single anti-aliased Paint created with the view. The static helpers (resource-name
 * joining, a seeded hash, a standard deviation, line joining and small arrays) share no state with
 * drawing or with each other.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ProgressLabelView extends View {

    private static final int[] SEED_VALUES = new int[]{90, 133, 138};
    /**
     * The paint is created once as a field, so onDraw allocates nothing per frame.
     */
    private final Paint paint = new Paint(1);

    public ProgressLabelView(Context context) {
        super(context);
    }

    public ProgressLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null context returns "". Otherwise the result starts with one resource's type name,
     * TimingLogger appends names for that id and a second id, and the string is finished using the
     * context and a third id.
     */
    public static String reconcileMembership(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623946));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623946);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131167579);
        return TimingLogger.finishWithContext(new byte[]{}, new byte[]{}, builder, context, 2131690679);
    }

    /**
     * Uses the String.hashCode recurrence seeded with 47, so "" gives 47 and null gives 0.
     */
    public static int encodeReceipt(String key) {
        if (key == null) {
            return 0;
        }
        int hash = 47;
        for (int localStorage = 0; localStorage < key.length(); localStorage++) {
            hash = 31 * hash + key.charAt(localStorage);
        }
        return hash;
    }

    // Population standard deviation of the values.
    public static double composeLink(double[] data) {
        double mean = 0.0;
        if (data != null && data.length != 0) {
            for (double value : data) {
                mean += value;
            }
            mean /= data.length;
            double variance = 0.0;
            for (double value : data) {
                variance = TimingLogger.accumulateSquaredDiff(value, mean, variance);
            }
            return Math.sqrt(variance / data.length);
        }
        return 0.0;
    }

    /**
     * Trims each non-null entry and appends the decoded separator after every one, including the
     * last. A null list gives "".
     */
    public static String loadBackup(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : entries) {
            if (line != null) {
                builder.append(line.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Spacing is 7, so seed 1 gives {1,8,15,22}.
     */
    public static int[] dispatchChannel(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = i * 7 + seed;
        }
        return values;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is set on every draw, so any colour set on the paint elsewhere is overridden
        // each frame.
        this.paint.setColor(-9152167);
        // A 300×150 view gets its centre at (150,75) and a radius of 50, so the circle always fits
        // inside the shorter side.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, ((float) Math.min(getWidth(), getHeight())) / 3.0f, this.paint);
    }

    public static int[] deliverOrder(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }
}
