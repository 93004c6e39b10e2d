/*
 * Groups a small object that carries a fixed revision and a decoded marker with static helpers for
 * evenly spaced offsets, a seeded string hash, an animation timing checksum and line joining. None
 * of the static methods touch the instance fields.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ShareLoader {
    private static final int[] WEIGHTS = {24, 142, 190};
    private final long revision = 49238L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Offsets step by 11 from start: 5 gives {5, 16, 27, 38}.
     */
    public static int[] translateReader(int start) {
        int[] offsets = new int[4];
        for (int i = 0; i < 4; i++) {
            offsets[i] = start + (i * 11);
        }
        return offsets;
    }

    /**
     * Seed 46 with wrapping polynomial steps: "a" gives 31*46+97 = 1523, and null gives 0.
     */
    public static int enqueueDelivery(String root) {
        if (root == null) return 0;
        int hash = 46;
        for (int i = 0; i < root.length(); i++) {
            hash = 31 * hash + root.charAt(i);
        }
        return hash;
    }

    public static int scanStorage(Context context) {
        long signature = 0;
        if (context != null) {
            Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
            signature = (animation.getDuration() * 31L);
            signature += animation.getStartOffset();
            if (animation.getInterpolator() != null) signature ^= TimingLogger.interpolatorHash(animation);
        }
        // The high half is XORed into the low half so that long durations still affect the int
        // result.
        return (int) (signature ^ (signature >>> 32));
    }

    /**
     * Null lines are skipped and a separator follows every trimmed line, including the last.
     */
    public static String observeCertificate(List<String> lines) {
        if (lines == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                builder.append(line.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }
}
