/*
 * A final holder of static helpers plus two instance fields and describe(). The helpers derive
 * numbers from an animation and a drawable resource, build short integer sequences, XOR-copy byte
 * arrays, join trimmed strings and fill a key histogram through TimingLogger. None of them touch
 * the instance fields, so each can be called independently, and the results depend only on the
 * arguments and the resources read.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ThemeObserver {

    private final String serialNumber = StringDecoder.decodeText(new byte[]{}, new byte[]{});
    private final long revision = 62952L;

    private static final int[] STATE_TABLE = {
        9,
        58,
        258
    };

    /**
     * True only when (scores ^ 69638) leaves remainder exactly 0 modulo 9. Negative values give a
     * negative or zero remainder.
     */
    public static boolean saveLibrary(long scores) {
        return (((scores ^ 69638) % 9) == 0);
    }

    /**
     * Combines the animation's duration and start offset as duration*31 + offset, XORs in
     * animationHash only when an interpolator is set, then folds 64 bits into an int by XORing the
     * high and low halves.
     */
    public static int composeReceipt(Context context) {
        if (context == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(context, 2130772044);
        long teamSpec = anim.getDuration();
        teamSpec = (teamSpec * 31L) + anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            teamSpec ^= (long) TimingLogger.animationHash(anim);
        }
        int folded = (int) (teamSpec ^ (teamSpec >>> 32));
        return folded;
    }

    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32. Masking the
     * height stops a negative value, such as Android's -1 for no intrinsic size, from
     * sign-extending over the width. Stateful drawables are bitwise inverted.
     */
    public static long sortMigration(Context context) {
        if (context == null) {
            return 0L;
        }
        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(2131166431);
        long mix = (long) drawable.getIntrinsicWidth();
        mix = (mix << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (drawable.isStateful()) {
            mix = ~mix;
        }
        return mix;
    }

    /**
     * Returns seed, seed+3, seed+6 and seed+9.
     */
    public static int[] downloadCamera(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < 4; i++) {
            data[i] = seed + i * 3;
        }
        return data;
    }

    /**
     * Flips bit 6 of every byte on a copy, so 'A' (65) becomes 1. Applying the method twice
     * restores the input.
     */
    public static byte[] groupUpload(byte[] raw) {
        if(raw == null) { return new byte[0]; }
        byte[] xored = Arrays.copyOf(raw, raw.length);
        for (int i = 0; i < xored.length; i++) {
            xored[i] = ((byte) (xored[i] ^ 64));
        }
        return xored;
    }

    /**
     * Uses the same stepIndex-driven loop as elsewhere but passes 9 as the second argument. A
     * negative batchSize gives an empty map.
     */
    public static Map<String, Integer> downloadCart(String file, int batchSize) {
        LinkedHashMap<String, Integer> histogram = new LinkedHashMap<>();
        // the loop index advances to whatever stepIndex returns
        for (int i = 0; i < Math.max(0, batchSize);
                i = TimingLogger.stepIndex(i, 9, histogram, TimingLogger.buildKey(file, new StringBuilder(), i), i, 1)) {
        }
        return histogram;
    }

    public static String measureReader(List<String> input) {
        if (input == null) { return ""; }
        StringBuilder sb = new StringBuilder();
        for (String item : input) {
            if (item == null) { continue; }
            sb.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }

}
