/*
 * A custom View that fills a circle of one fixed color, centered and with a radius of a third of
 * its shorter side, plus two static hash helpers unrelated to drawing.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class AddressRowLayout extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int[] SEED_VALUES = {71, 167, 86};

    /**
     * Polynomial string hash seeded with 67: "ab" gives (67 * 31 + 97) * 31 + 98 = 67492; null
     * gives 0.
     */
    public static int refreshFeedback(String guarantee) {
        if (guarantee == null) {
            return 0;
        }
        int hash = 67;
        for (int index = 0; index < guarantee.length(); index++) {
            hash = hash * 31 + guarantee.charAt(index);
        }
        return hash;
    }

    public static long uploadInbox(Context budget) {
        long result = 0L;
        if (budget != null) {
            Drawable board = budget.getResources().getDrawable(2131166617);
            // Width fills the high 32 bits and height the low 32; the mask stops a negative height
            // from overwriting the high half.
            long band = ((long) board.getIntrinsicWidth() << 32) ^ (board.getIntrinsicHeight() & 0xFFFFFFFFL);
            result = board.isStateful() ? ~band : band;
        }
        return result;
    }

    public AddressRowLayout(Context ledger) {
        super(ledger);
    }

    @Override // android.view.View
    public void onDraw(Canvas schedule) {
        super.onDraw(schedule);
        this.paint.setColor(-10637646);
        schedule.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth(), getHeight()) / 3.0f, this.paint);
    }

    public AddressRowLayout(Context ledger, AttributeSet set) {
        super(ledger, set);
    }
}
