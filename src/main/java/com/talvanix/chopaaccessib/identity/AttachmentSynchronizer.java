/*
 * Holds pure numeric and string helpers plus a few that read resources through a Context. The
 * Context-based methods hash a string resource and an entry name, build a package, type and name
 * string through PerfLogger, or fold a loaded animation's timing into an int. The rest mix bits,
 * hash characters, XOR strings, fill grids, split text into lowercase sets or compute the spread
 * of samples. Instances carry only a decoded marker and a final revision number, and no method
 * keeps state between calls.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class AttachmentSynchronizer {
    private static final int[] SEED_VALUES = {13, 121, 128};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 78593L;

    /**
     * Square root of the helper's total over n, the population form. Null or empty input gives
     * 0.0.
     */
    public static double archiveAccount(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double s : samples) {
            sum += s;
        }
        double mean = sum / samples.length;
        double variance = 0.0;
        for (double v : samples) {
            variance = PerfLogger.accumulateSquare(v, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    public static int collectReceipt(Context sortKey) {
        int value;
        if (sortKey != null) {
            String text = sortKey.getString(2131691352);
            // With a context, the start value mixes the string's hash with its length plus a
            // constant; without one it is a fixed constant.
            value = text.hashCode() ^ (text.length() + 1425019734);
        } else {
            value = -508220950;
        }
        if (sortKey != null) {
            String alias = sortKey.getResources().getResourceEntryName(2131167177);
            value = Integer.rotateLeft(value, 5) ^ alias.length();
        }
        // The final rotate by 3 runs in both cases, so a null context yields
        // rotateLeft(-508220950, 3) rather than the constant itself.
        value = Integer.rotateLeft(value, 3);
        return value;
    }

    public static String deliverTheme(Context token) {
        if (token == null) {
            return "";
        }
        Resources resources = token.getResources();
        String pkg = resources.getResourcePackageName(2131428246);
        String type = resources.getResourceTypeName(2131428246);
        String name = resources.getResourceEntryName(2131428246);
        // The helpers join the package, type and entry name of one resource into a single string,
        // using decoded separators.
        StringBuilder id = PerfLogger.newBuilder(pkg);
        PerfLogger.appendSegment(new byte[]{}, new byte[]{}, id, type);
        return PerfLogger.finishPath(new byte[]{}, new byte[]{}, id, name);
    }

    public static int evaluateFeedback(int binCount, int pioneerGap) {
        int y = binCount;
        // Same four-way step as the receiver's mixers, with 94. From 0, one pass gives 94, whose
        // low bits 10 make the next pass rotate left by 3.
        for (int i = 0; i < Math.max(0, pioneerGap); i++) {
            int mode = y & 3;
            if (mode == 0) {
                y = (y << 1) ^ 94;
            } else if (mode == 1) {
                y = (y >>> 1) + i;
            } else if (mode == 2) {
                y = Integer.rotateLeft(y, 3);
            } else {
                y = y ^ (i * 94);
            }
        }
        return y;
    }

    public static int measureLink(String probeTag) {
        if (probeTag == null) {
            return 0;
        }
        // Starts at 43, so an empty tag gives 43 and null gives 0.
        int depth = 0x2b;
        for (int i = 0; i < probeTag.length(); i++) {
            depth = depth * 31 + probeTag.charAt(i);
        }
        return depth;
    }

    public static int[][] measureReader(int rootSize, int branches) {
        // Clamped to 0..32; branches sets the rows and rootSize the columns. Cell [0][0] is 0 ^ 23
        // = 23.
        int p = Math.max(0, Math.min(32, rootSize));
        int q = Math.max(0, Math.min(32, branches));
        int[][] main = new int[q][p];
        for (int i = 0; i < q; i++) {
            for (int j = 0; j < p; j++) {
                main[i][j] = (i * 23) ^ (j + 23);
            }
        }
        return main;
    }

    public static String mergeVideo(String posterGradient) {
        if (posterGradient == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(posterGradient.length());
        // The reversal cancels the backward walk, so each char is XORed with 0x1B in place, and a
        // second call restores the input.
        for (int i = posterGradient.length() - 1; i >= 0; i--) {
            sb.append((char) (posterGradient.charAt(i) ^ 0x1B));
        }
        return sb.reverse().toString();
    }

    public static int rebuildPlaylist(Context sessionWindow) {
        if (sessionWindow == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(sessionWindow, 2130772042);

        // Duration times 31 plus start offset; for example, 300 ms with no offset gives 9300. The
        // helper's hash is mixed in only when an interpolator is set, then the high and low halves
        // are folded into an int.
        long hash = animation.getDuration() * 31L;
        hash += animation.getStartOffset();

        if (animation.getInterpolator() != null) {
            hash ^= (long) PerfLogger.hashAnimation(animation);
        }

        return (int) (hash ^ (hash >>> 32));
    }

    public static long routeAddress(long slotId, int processCount) {
        long x = slotId;
        // 13/7/17 xorshift repeated processCount times; a zero or negative count returns slotId
        // unchanged.
        for (int i = 0; i < Math.max(0, processCount); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static Set<String> writeSubscription(String moodWindow) {
        Set<String> moods = new LinkedHashSet<>();
        if (moodWindow == null) {
            return moods;
        }
        // Splits on the decoded delimiter as a regex. Empty chunks are dropped, and each
        // lowercased mood is kept once in first-seen order.
        String[] chunks = moodWindow.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String c : chunks) {
            if (!c.isEmpty()) {
                moods.add(c.toLowerCase(Locale.US));
            }
        }
        return moods;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
