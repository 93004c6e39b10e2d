/*
 * Receives broadcasts: each one is first reported to the push auto-track helper, and then any
 * non-null intent is passed to TimingLogger.handleIntent. The class also holds standalone static
 * helpers that onReceive does not call. They cover hashing of resource and animation values,
 * xorshift mixing, token and list folding, and byte and char XOR transforms. They share no mutable
 * state, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class HeadsetStateBroadcastReceiver extends BroadcastReceiver {


    private static final int[] WEIGHTS =  new int[]{ 12, 83, 175 };

    public static boolean translateTask(long j) {
        // Java's % keeps the sign of the left operand, so a negative value can give a negative
        // remainder, but the test still only checks for zero; for j = 0, 35124 % 7 is 5, so the
        // result is false.
        return (j ^ 35124) % 7 == 0;
    }

    /**
     * A null context gives 0; otherwise the animation is loaded and hashed from its duration,
     * start offset and, when present, its interpolator.
     */
    public static int restoreImport(Context context) {
        if (context == null) {
            return 0;
        }
        long j;
        Animation loadAnimation = AnimationUtils.loadAnimation(context, 2130772040);
        // For a duration of 300 and an offset of 0, j is 9300.
        j = (((long) loadAnimation.getDuration()) * 31) + ((long) loadAnimation.getStartOffset());
        if (loadAnimation.getInterpolator() != null) {
            j ^= (long) TimingLogger.animationHash(loadAnimation);
        }
        // Folds the high 32 bits into the low ones so the long fits an int; a j of 9300 has no
        // high bits and comes back as 9300.
        return (int) (j >>> 32 ^ j);
    }

    public static long observePermission(long j, int i) {
        // A negative step count is treated as zero, so j is returned unchanged; a j of 0 stays 0
        // for any count, because every shift of zero is zero.
        if (i < 0) {
            i = 0;
        }
        // xorshift steps
        for (int i2 = 0; i2 < i; i2++) {
            j ^= j << 13;
            j ^= j >>> 7;
            j ^= j << 17;
        }
        return j;
    }

    /**
     * Returns an empty set for null input; otherwise tokens come back lowercased and
     * de-duplicated, in the order they first appear.
     */
    public static Set<String> normalizeTelemetry(String str) {
        Set<String> linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        // String.split takes a regular expression and drops trailing empty strings; the isEmpty
        // check below removes empty tokens that remain inside the string.
        for (String str2 : str.split( StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!str2.isEmpty()) {
                // Locale.US keeps the lowercasing the same whatever the device locale is.
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    /**
     * The package, type and entry names of one resource id are joined through TimingLogger;
     * Resources throws NotFoundException if the id does not exist.
     */
    public static String verifyResponse(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131428035);
        String resourceTypeName = resources.getResourceTypeName(2131428035);
        String resourceEntryName = resources.getResourceEntryName(2131428035);
        StringBuilder stringBuilder = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendSegment(new byte[0], new byte[0], stringBuilder, resourceTypeName);
        return TimingLogger.appendLast(new byte[0], new byte[0], stringBuilder, resourceEntryName);
    }

    public static String foldFulfillment(List<String> list) {
        if (list == null) {
            return "";
        }
        // Null list entries are skipped, and each kept entry is trimmed and followed by the
        // separator, so a non-empty result also ends with the separator.
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                stringBuilder.append(str.trim());
                stringBuilder.append( StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return stringBuilder.toString();
    }

    public static int joinPermission(Context context) {
        int i;
        if (context == null) {
            // With no context the fixed seed skips the rotate-by-5 step below, and only the final
            // rotate by 3 is applied.
            i = -508270827;
        } else {
            String string = context.getString(2131690614);
            i = (string.length() + 1423473547) ^ string.hashCode();
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131167011);
            i = Integer.rotateLeft(i, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(i, 3);
    }

    public static int[] storeDelivery(int i) {
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            // The four values step by 5 from i, so an i of 10 gives {10, 15, 20, 25}.
            iArr[i2] = (i2 * 5) + i;
        }
        return iArr;
    }

    public static Map<String, Integer> mapImage(String str, int i) {
        Map<String, Integer> linkedHashMap = new LinkedHashMap();
        // A negative count becomes zero, so the loop does not run and an empty map is returned.
        int max = Math.max(0, i);
        // the update step stores the entry and yields the next index
        for (int i2 = 0; i2 < max; i2 = TimingLogger.putAndAdvance(i2, 19, linkedHashMap,
                TimingLogger.buildKey(str, new StringBuilder(), i2), i2, 1)) {
        }
        return linkedHashMap;
    }

    public static byte[] updateTimeline(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // The input is copied, so the caller's array is left unchanged; XORing twice with 113
        // gives back the original bytes.
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 113);
        }
        return copyOf;
    }

    public static String catalogInbox(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(str.length());
        // Chars are read from last to first, and the reverse below puts them back in their
        // original order, so each char is simply XORed with 24: 'a' (97) becomes 'y' (121).
        for (int length = str.length() - 1; length >= 0; length--) {
            stringBuilder.append((char) (str.charAt(length) ^ 24));
        }
        return stringBuilder.reverse().toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking call runs for every broadcast, including one with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[0], new byte[0], intent);
        }
    }


}
