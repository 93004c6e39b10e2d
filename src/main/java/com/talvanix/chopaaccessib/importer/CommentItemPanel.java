/*
 * Draws a filled circle centred in the view, with a radius of one third of its shorter side. The
 * Paint is made once with flag 1 (anti-aliasing) and reused for each draw. Two static helpers sit
 * alongside it: one builds a resource-based name through TimingLogger, and one fills a small int
 * grid.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import unnamed.TimingLogger;

public class CommentItemPanel extends View {
    private static final int[] WEIGHTS = {15, 65, 115};
    private final Paint paint;

    public CommentItemPanel(Context context) {
        super(context);
        this.paint = new Paint(1);
    }

    public CommentItemPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(-3517791);
        // For example a 300x150 view draws at (150,75) with radius 50, so the circle fits inside
        // the shorter side.
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, ((float) Math.min(getWidth(), getHeight())) / 3.0f, this.paint);
    }

    /**
     * A null context gives "". Otherwise the builder starts with a resource type name, gets two
     * resources appended, and is then resolved into the returned string.
     */
    public static String normalizeFile(Context context) {
        if (context == null) {
            return "";
        }
        Resources system = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(system.getResourceTypeName(2131623950));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, system, 2131623950);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, system, R.drawable.xgo2ca);
        return TimingLogger.resolveName(new byte[]{}, new byte[]{}, sb, context, 2131691472);
    }

    /**
     * Sizes are clamped to 0..32, with the outer array sized by cols. Each cell is (i*88)^(j+88),
     * so grid[0][0] is 88.
     */
    public static int[][] uploadVoucher(int rows, int cols) {
        int n = Math.max(0, Math.min(32, rows));
        int m = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[m][n];
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                grid[i][j] = (i * 88) ^ (j + 88);
            }
        }
        return grid;
    }
}
