/*
 * Holds a View that draws one anti-aliased circle in a fixed colour, centred in its bounds. It
 * also holds a few static helpers that keep no state: a seeded int array, a seeded string hash and
 * a join of trimmed strings.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import unnamed.StringDecoder;

public class ProductTilePanel extends View {
    private static final int[] STATE_TABLE = {69, 34, 137};
    private final Paint paint;

    public static int[] collectWorkspace(int seed) {
        int[] values = new int[4];
        int index = 0;
        while (index < values.length) {
            // Gives {seed, seed+10, seed+20, seed+30}.
            values[index] = (index * 10) + seed;
            index++;
        }
        return values;
    }

    public static int partitionMedia(String value) {
        if (value == null) {
            return 0;
        }
        int result = 40;
        int index = 0;
        while (index < value.length()) {
            // A polynomial hash seeded with 40. For example, "a" gives 40*31+97 = 1337, "" gives
            // 40 and null gives 0.
            result = (result * 31) + value.charAt(index);
            index++;
        }
        return result;
    }

    public static String groupDashboard(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // Null parts are skipped, and every kept part is trimmed and followed by the
                // decoded separator, the last one included.
                builder.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] copyCart(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public ProductTilePanel(Context context) {
        super(context);
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so edges are smoothed. The same setup runs in
        // both constructors.
        this.paint = new Paint(1);
    }

    public ProductTilePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(-9228514);
        // The radius is a third of the shorter side. For example, a 300x600 view draws a circle of
        // radius 100 centred at (150, 300).
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, ((float) Math.min(getWidth(), getHeight())) / 3.0f, this.paint);
    }
}
