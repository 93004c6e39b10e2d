/*
 * Static helpers that each turn their input into a derived value. They cover XOR transforms of
 * bytes and characters, a xorshift mixer, a parity test, splitting a string into a token set, and
 * building an ordered map. Two of them fingerprint one drawable's size and one animation's timing,
 * read through the given Context. Apart from describe, every method is static and reads no fields,
 * so the methods share no state and can be called in any order.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AccountResolver {

    private static final int[] WEIGHTS = new int[]{91, 86, 198};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 325L;

    public AccountResolver() {
    }

    /**
     * The loop advances only by the index that putAndStep returns, and it stops once that index
     * reaches the count. A count of zero or less gives an empty map, and LinkedHashMap keeps
     * entries in insertion order.
     */
    public static Map<String, Integer> applyDelivery(String str, int i) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i2 = 0;
        while (i2 < Math.max(0, i)) {
            i2 = TimingLogger.putAndStep(i2, 3, linkedHashMap, TimingLogger.buildKey(str, new StringBuilder(), i2), i2, 1);
        }
        return linkedHashMap;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static long downloadAutomation(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131166385);
        // Height is masked to 32 bits so a negative value is not sign-extended into the width
        // half. For example, width 24 and height 48 give (24 << 32) ^ 48 = 103079215152.
        long jIntrinsicHeight = (drawable.getIntrinsicHeight() & 4294967295L) ^ ((long) drawable.getIntrinsicWidth() << 32);
        // A stateful drawable flips every bit, so it never yields the same value as the plain
        // packing.
        return drawable.isStateful() ? ~jIntrinsicHeight : jIntrinsicHeight;
    }

    public static Set<String> measureSession(String str) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (str == null) {
            return linkedHashSet;
        }
        // String.split treats the decoded separator as a regular expression.
        String[] strArrSplit = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int length = strArrSplit.length;
        int i = 0;
        while (i < length) {
            String str2 = strArrSplit[i];
            if (!str2.isEmpty()) {
                // Empty tokens are dropped, and lowercasing with Locale.US keeps the result the
                // same on any device locale. Duplicates collapse in first-seen order, so
                // "Foo,foo,Bar" split on a comma gives {foo, bar}.
                linkedHashSet.add(str2.toLowerCase(Locale.US));
            }
            i++;
        }
        return linkedHashSet;
    }

    public static boolean mergeCamera(long j) {
        // The constant is even, so this is true exactly when j is even. Negative odd values give a
        // remainder of -1, not 0.
        return (j ^ 78126) % 2 == 0;
    }

    public static String parseSecurity(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        int length = str.length() - 1;
        // Walking backwards and then reversing cancel out, so the net effect is each char XOR 21
        // in original order, for example 'A' (65) becomes 'T' (84).
        while (length >= 0) {
            sb.append((char) (str.charAt(length) ^ 21));
            length--;
        }
        return sb.reverse().toString();
    }

    public static long publishEvent(long j, int i) {
        long j2 = j;
        int i2 = 0;
        // xorshift rounds
        while (i2 < Math.max(0, i)) {
            // Each round applies the xorshift steps 13, 7 and 17. A count of zero or less returns
            // j unchanged, and a seed of 0 stays 0.
            long j3 = j2 ^ (j2 << 13);
            j2 = j3 ^ (j3 >>> 7);
            long j4 = j2;
            j2 = (j2 << 17) ^ j4;
            i2++;
        }
        return j2;
    }

    public static int registerCatalog(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(context, 2130772046);
        // For example, a 300 ms duration with no offset gives 9300. The final fold XORs the high
        // and low 32 bits into one int.
        long j = (animationLoadAnimation.getDuration() * 31L) + animationLoadAnimation.getStartOffset();
        if (animationLoadAnimation.getInterpolator() != null) {
            j ^= (long) TimingLogger.interpolatorHash(animationLoadAnimation);
        }
        return (int) ((j >>> 32) ^ j);
    }

    public static byte[] validateCache(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is unchanged. XOR with 97 is its own inverse, so
        // applying the method twice restores the input.
        byte[] bArrCopyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < bArrCopyOf.length; i++) {
            bArrCopyOf[i] = (byte) (bArrCopyOf[i] ^ 97);
        }
        return bArrCopyOf;
    }
}
