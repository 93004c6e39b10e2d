/*
 * Handles broadcasts by reporting each call to the push auto-track helper and passing each
 * non-null intent to PerfLogger.handleIntent. The static helpers run apart from onReceive and from
 * each other. They include Context-based readers of resource names, an animation and a string
 * resource, plus a mixing loop, a seeded string hash, a char XOR transform, a clamped grid, a
 * short arithmetic sequence, a list joiner and a deviation routine built on
 * PerfLogger.accumulateVariance.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class TimeZoneChangeBroadcastReceiver extends BroadcastReceiver {

    private static final int[] SEED_VALUES = {62, 25, 43};

    /**
     * Reads the package, type and entry names of one resource id and passes them to the PerfLogger
     * builder helpers in that order. A null context gives "".
     */
    public static String aggregateReceipt(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428024);
        String typeName = resources.getResourceTypeName(2131428024);
        String entryName = resources.getResourceEntryName(2131428024);
        StringBuilder sb = PerfLogger.newBuilder(packageName);
        PerfLogger.appendSegment(new byte[]{}, new byte[]{}, sb, typeName);
        return PerfLogger.finishSegments(new byte[]{}, new byte[]{}, sb, entryName);
    }

    /**
     * Computes 31*duration + startOffset, XORs in PerfLogger.durationHash only when an
     * interpolator is set, then folds the long to an int by XORing its halves. Example: duration
     * 300, offset 0 and no interpolator give 9300.
     */
    public static int collectCamera(Context context) {
        if (context == null) {
            return 0;
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(context, 2130772044);
        long duration = 31 * loadAnimation.getDuration();
        long startOffset = loadAnimation.getStartOffset() + duration;
        if (loadAnimation.getInterpolator() != null) {
            startOffset ^= PerfLogger.durationHash(loadAnimation);
        }
        return (int) ((startOffset >>> 32) ^ startOffset);
    }

    /**
     * Mixing loop keyed on the low two bits, with constant 101. Example: convertCart(1, 1) takes
     * case 1 and gives (1>>>1)+0=0.
     */
    public static int convertCart(int i, int i2) {
        for (int i3 = 0; i3 < Math.max(0, i2); i3++) {
            switch (i & 3) {
                case 0:
                    i = (i << 1) ^ 101;
                    break;
                case 1:
                    i = (i >>> 1) + i3;
                    break;
                case 2:
                    i = Integer.rotateLeft(i, 3);
                    break;
                default:
                    i ^= i3 * 101;
                    break;
            }
        }
        return i;
    }

    /**
     * XORs each char with 13; the backward walk plus reverse keeps the original order, and a
     * second pass restores the input.
     */
    public static String convertDatabase(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder append = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            append.append((char) (str.charAt(length) ^ 13));
        }
        return append.reverse().toString();
    }

    /**
     * With a context, the start is the string resource's hash XOR (length + 1424304998); the
     * rotate-by-5 step then mixes in the length of a resource entry name. Without a context both
     * steps are skipped, so the result is rotateLeft(-508244006, 3).
     */
    public static int deduplicateFilter(Context context) {
        int i;
        if (context == null) {
            i = -508244006;
        } else {
            String string = context.getString(2131691120);
            i = string.hashCode() ^ (string.length() + 1424304998);
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167028);
            i = Integer.rotateLeft(i, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(i, 3);
    }

    /**
     * Hash with multiplier 31 seeded at 73; "A" gives 73*31+65=2328 and null gives 0.
     */
    public static int enqueueCamera(String str) {
        if (str == null) {
            return 0;
        }
        int i = 73;
        for (int i2 = 0; i2 < str.length(); i2++) {
            i = (i * 31) + str.charAt(i2);
        }
        return i;
    }

    /**
     * Grid clamped to 0..32 per side, with cell [r][c] = (r*54) ^ (c+54); [1][0] is 0.
     */
    public static int[][] indexCache(int i, int i2) {
        int max = Math.max(0, Math.min(32, i));
        int max2 = Math.max(0, Math.min(32, i2));
        int[][] iArr = new int[max2][max];
        for (int i3 = 0; i3 < max2; i3++) {
            for (int i4 = 0; i4 < max; i4++) {
                iArr[i3][i4] = (i3 * 54) ^ (i4 + 54);
            }
        }
        return iArr;
    }

    /**
     * Four values from i in steps of 3. Example: parseRequest(2) gives [2, 5, 8, 11].
     */
    public static int[] parseRequest(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            iArr[i2] = (i2 * 3) + i;
        }
        return iArr;
    }

    /**
     * Trims and joins non-null elements, appending the decoded separator after each one, the last
     * included.
     */
    public static String rebuildInbox(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                sb.append(str.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Mean first, then accumulateVariance per value, then the square root of the total over n.
     * Null or empty input gives 0.
     */
    public static double serializeContent(double[] dArr) {
        if (dArr == null || dArr.length == 0) {
            return 0.0d;
        }
        double d = 0.0d;
        for (double d2 : dArr) {
            d += d2;
        }
        double length = d / dArr.length;
        double d3 = 0.0d;
        for (double d4 : dArr) {
            d3 = PerfLogger.accumulateVariance(d4, length, d3);
        }
        return Math.sqrt(d3 / dArr.length);
    }

    /**
     * Notifies the tracking helper for every broadcast before the null check, then forwards
     * non-null intents.
     */
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            PerfLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
