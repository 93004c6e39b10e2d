/*
 * ShipmentChecker gives each instance a fixed revision and a decoded marker, while its static
 * helpers ignore that state and need no call order. The helpers join a resource's package, type
 * and entry names into one string, hash an animation resource's timing, and split text into a
 * lowercase set. They also apply reversible XOR transforms to strings and byte arrays and run a
 * xorshift loop.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ShipmentChecker {
    private static final int[] STATE_TABLE = {77, 99, 77};
    private final long revision;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    public ShipmentChecker() {
        revision = 38925L;
    }
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * All three names come from the same resource id and are joined by TimingLogger. A null
     * context returns an empty string.
     */
    public static String serializeContact(Context context) {
        if (context == null) return new StringBuilder().toString();
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428825);
        String type = res.getResourceTypeName(2131428825);
        String entry = res.getResourceEntryName(2131428825);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static int publishReward(Context context) {
        if (context == null) return 0;
        Animation a = AnimationUtils.loadAnimation(context, 2130772043);
        // For example, a duration of 300, no offset and no interpolator give 9300. The
        // interpolator code is XORed in only when one is set.
        long acc = a.getDuration() * 31;
        acc += a.getStartOffset();
        if (a.getInterpolator() != null) {
            acc ^= TimingLogger.interpolatorCode(a);
        }
        // Folds the high 32 bits into the low 32, so long durations still affect the int result.
        int h2 = (int) ((acc >>> 32) ^ acc);
        return h2;
    }

    public static Set<String> rebuildCatalog(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) return out;
        // Uses the same splitting rules as mergeDashboard: a regex separator, empty pieces
        // dropped, and lowercase entries kept once in first-seen order.
        for (String p : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * The net effect is a per-character XOR with 5 with the order kept. For example, 'a' becomes
     * 'd', and applying it twice restores the input.
     */
    public static String filterWorkspace(String input) {
        if (input == null) return new StringBuilder().toString();
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = (char) (input.charAt(i) ^ 0x5);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    /**
     * Returns a copy with each byte XORed with 7. A null input gives an empty array.
     */
    public static byte[] deliverChannel(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x7;
        return out;
    }

    /**
     * A seed of 0 stays 0, and zero or negative rounds return the seed.
     */
    public static long serializeTheme(long seed, int rounds) {
        long acc = seed;
        int limit = Math.max(0, rounds);
        for (int i = 0; i < limit; i++) {
            acc ^= (acc << 13);
            acc ^= (acc >>> 7);
            acc ^= (acc << 17);
        }
        return acc;
    }
}
