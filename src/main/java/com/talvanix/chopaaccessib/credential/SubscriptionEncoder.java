/*
 * Static helpers that derive values from a number, a string or an Android Context without shared
 * state: an xorshift mixer, a lower-cased token set, a score of resource presence and a
 * per-character XOR. Each method that takes an object returns an empty or false result when it is
 * null, before reading it.
 */
package com.talvanix.chopaaccessib.credential;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SubscriptionEncoder {

    private static final int[] DEFAULT_VALUES = new int[] {87, 16, 60};

    private final long revision = 2278L;
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    public SubscriptionEncoder() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Xorshift with shifts 13, 7 and 17; a state of 0 stays 0, and non-positive iterations return
     * the state unchanged.
     */
    public static long sortPlayer(long state, int iterations) {
        long value = state;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Set<String> weavePreference(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        // The decoded separator is used as a regular expression; empty pieces are skipped, and the
        // set keeps first-seen order after lower-casing with Locale.US.
        for (String part : value.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static boolean copyHistory(Context context) {
        if (context == null) {
            return false;
        }
        // Three resource IDs reported absent and one non-empty string each add a point; any two of
        // the four conditions make the result true.
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623952)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2130772041)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2131167057)) {
            score++;
        }
        if (!context.getString(R.string.xg_55l).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    public static String processImage(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // Reading back to front and then reversing keeps the original order, so each char is
            // simply XORed with 0x0b, and a second call restores the input.
            builder.append((char) (value.charAt(i) ^ 0x0b));
        }
        return builder.reverse().toString();
    }
}
