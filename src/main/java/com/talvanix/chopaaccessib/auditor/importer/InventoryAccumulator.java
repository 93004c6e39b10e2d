/*
 * Holds two static helpers and an instance with a fixed marker and revision. One helper packs a
 * drawable's intrinsic size into one long, and the other returns four values from a seed.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvanix.chopaaccessib.R;

import unnamed.StringDecoder;

public final class InventoryAccumulator {
    private static final int[] WEIGHTS = new int[]{18, 136, 138};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 12377L;

    public static long validateLink(Context ctx) {
        if (ctx == null) return 0L;
        Drawable d = ctx.getResources().getDrawable(R.drawable.xg30hn);
        // Width fills the high half and height is masked into the low half, so a -1 height cannot
        // overwrite the width.
        long r = (((long) d.getIntrinsicWidth()) << 32) ^ ((long) d.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (d.isStateful()) r = ~r;
        return r;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int[] reconcileVoucher(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            // A seed of 5 gives {5,7,9,11}.
            out[i] = seed + i * 2;
        }
        return out;
    }
}
