/*
 * A broadcast receiver that reports each delivery to an analytics auto-track hook and passes any
 * non-null intent to TimingLogger.handleIntent. It also holds static helpers that hash resources
 * and strings, mix numbers, join strings and XOR bytes. The helpers share no state with onReceive
 * or with each other and need no call order.
 */
package com.talvanix.chopaaccessib.attribution.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class StorageLowReceiver extends BroadcastReceiver {

    private static final int[] SEED_VALUES = {69, 118, 241};

    /**
     * XORs with 28679 and tests divisibility by 7. A zero remainder works for negative values too.
     * Example: 28679 gives 0, so true.
     */
    public static boolean combineTask(long number) {
        long value = number;
        return (value ^ 28679L) % 7L == 0;
    }

    /**
     * Fills four slots with base, base+4, base+8 and base+12, wrapping on overflow.
     */
    public static int[] applyInvoice(int base) {
        int[] buffer = new int[4];
        int scan = 0;
        while (scan < 4) {
            buffer[scan] = base + scan * 4;
            scan++;
        }
        return buffer;
    }

    /**
     * Each trimmed non-null part is followed by the decoded separator, including the last one.
     */
    public static String mergeConfig(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String token : parts) {
            if (token != null) {
                builder.append(token.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * XORs a copy with 111, so applying it twice restores the input. Null gives an empty array.
     */
    public static byte[] joinFeed(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] buffer = Arrays.copyOf(source, source.length);
        int pos = 0;
        while (pos < buffer.length) {
            buffer[pos] = (byte) (buffer[pos] ^ 111);
            pos++;
        }
        return buffer;
    }

    /**
     * With a context, it starts from the string's hash XOR (length + constant), rotates left 5 and
     * XORs in the length of a resource entry name. Without one, a fixed seed skips that middle
     * step. Both paths end with a left rotate by 3.
     */
    public static int downloadUpload(Context ctx) {
        int hash;
        if (ctx != null) {
            String text = ctx.getString(2131691307);
            hash = text.hashCode() ^ (text.length() + 1427997036);
        } else {
            hash = -508124908;
        }
        if (ctx != null) {
            hash = Integer.rotateLeft(hash, 5) ^ ctx.getResources().getResourceEntryName(2131166883).length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;
    }

    /**
     * Same rounds as ShareBinder.rebuildOrder. Negative iterations return the seed unchanged.
     */
    public static long decompressExport(long seed, int iterations) {
        long pattern = seed;
        int loop = 0;
        // xorshift64 rounds
        while (loop < Math.max(0, iterations)) {
            pattern ^= (pattern << 13);
            pattern ^= (pattern >>> 7);
            pattern ^= (pattern << 17);
            loop++;
        }
        return pattern;
    }

    /**
     * Reads the package, type and entry name of one resource id and joins them in that order
     * through TimingLogger's builder helpers.
     */
    public static String routeNotification(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        String pkg = res.getResourcePackageName(2131429271);
        String kind = res.getResourceTypeName(2131429271);
        String member = res.getResourceEntryName(2131429271);
        StringBuilder name = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, name, kind);
        return TimingLogger.buildSegment(new byte[]{}, new byte[]{}, name, member);
    }

    /**
     * Multiply-by-31 hash seeded with 88. Null gives 0 and "" gives 88.
     */
    public static int combineCollection(String text) {
        if (text == null) {
            return 0;
        }
        int computed = 88;
        for (int pos = 0; pos < text.length(); pos++) {
            char c = text.charAt(pos);
            computed = computed * 31;
            computed = computed + c;
        }
        return computed;
    }

    /**
     * Same fold as ShareBinder.connectAccount, applied to a different animation id.
     */
    public static int groupClipboard(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(ctx, 2130772041);
        long duration = anim.getDuration();
        long start = anim.getStartOffset();
        long total = duration * 31L + start;
        if (anim.getInterpolator() != null) {
            total ^= TimingLogger.interpolatorHash(anim);
        }
        return (int)(total ^ (total >>> 32));
    }

    /**
     * Same loop as ShareBinder.reconcileTimeline, but passes 5 to step. The loop only ends if
     * step's result grows past samples.
     */
    public static Map<String, Integer> restoreCredential(String anchor, int samples) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // The step call yields the next round index.
        for (int round = 0; round < Math.max(0, samples); ) {
            String pivot = TimingLogger.parseEntry(anchor, new StringBuilder(), round);
            int offset = TimingLogger.step(round, 5, result, pivot, round, 1);
            round = offset;
        }
        return result;
    }

    /**
     * Mean first, then accumulateSquare per value, then the square root of the total divided by n.
     */
    public static double prepareResponse(double[] series) {
        if (series == null || series.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : series) {
            total += value;
        }
        double average = total / series.length;
        double spread = 0.0;
        for (double value : series) {
            spread = TimingLogger.accumulateSquare(value, average, spread);
        }
        return Math.sqrt(spread / series.length);
    }

    /**
     * The tracking hook runs before the null check, so every broadcast is reported even when the
     * intent is null.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            Intent signal = intent;
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, signal);
        }
    }
}
