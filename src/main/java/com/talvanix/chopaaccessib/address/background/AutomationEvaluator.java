/*
 * Static helpers derive values from Android resources or plain arguments: names of one resource
 * are read and joined through TimingLogger, an animation's timing is folded into an int, and
 * arrays, bytes and maps are built from seeds. None of the static methods touches the instance
 * fields, so they need no object and no call order.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AutomationEvaluator {
    
    private static final int[] SEED_VALUES = {60, 152, 107};
    
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 34552L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds a name from the package, type and entry name of a fixed resource.
     */
    public static String bindReader(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        // The three lookups share one resource ID, and getResourcePackageName and its siblings
        // throw Resources.NotFoundException if that ID is absent from the running package.
        String pkg = res.getResourcePackageName(2131428369);
        String type = res.getResourceTypeName(2131428369);
        String name = res.getResourceEntryName(2131428369);
        StringBuilder sb = TimingLogger.createNameBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * Folds the timing values of a loaded animation into an int.
     */
    public static int sortPlaylist(Context context) {
        if (context == null) return 0;
        Animation anim = AnimationUtils.loadAnimation(context, 2130772043);
        // Duration 300 and start offset 0 give 31*300+0 = 9300; with no interpolator the fold
        // below leaves 9300 because the high half is zero.
        long seed = 31L * anim.getDuration() + anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            seed ^= (long) TimingLogger.animationHash(anim);
        }
        return (int) (seed ^ (seed >>> 32));
    }

    public static int[] dispatchDocument(int seed) {
        int[] data = new int[4];
        // Seed 5 yields {5, 17, 29, 41}.
        for (int i = 0; i < 4; i++) {
            data[i] = i * 12 + seed;
        }
        return data;
    }

    public static boolean validateCart(long code) {
        // The constant is even, so the XOR keeps the low bit: the result is true exactly for even
        // codes, and an odd negative code gives remainder -1, still false.
        return ((code ^ 0x10e38L) % 2) == 0;
    }

    /**
     * Returns a copy of the input with every byte XORed with a fixed key.
     */
    public static byte[] validateRequest(byte[] data) {
        if (data == null) return new byte[0];
        byte[] result = new byte[data.length];
        for (int i = 0; i < result.length; i++) {
            // XOR with 56 undoes itself: byte 65 becomes 121 and 121 becomes 65 again, so calling
            // this twice restores the input.
            result[i] = (byte)(data[i] ^ 56);
        }
        return result;
    }

    public static Map<String, Integer> updateAuth(String source, int loops) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int counter = 0;
        // the helper returns the next counter value
        while (counter < Math.max(0, loops)) {
            counter = TimingLogger.advanceCounter(counter, 12, result, TimingLogger.buildKey(source, new StringBuilder(), counter), counter, 1);
        }
        return result;
    }
}
