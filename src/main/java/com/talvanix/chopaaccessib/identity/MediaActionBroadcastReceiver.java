/*
 * A broadcast receiver that reports each delivery to the analytics push helper and hands non-null
 * intents to TimingLogger.logIntent. It also holds unrelated static helpers: a map of fixed
 * integers under decoded keys, an xorshift-style long mixer, a modulo test, a tokenizer into a
 * lowercase set, a resource-presence score and a byte XOR. The helpers keep no shared state, and
 * each builds its result only from its arguments and the context.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MediaActionBroadcastReceiver extends BroadcastReceiver {
    private static final int[] DEFAULT_VALUES = {80, 67, 141};

    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs before the null check, so tracking sees every broadcast, including one with a
        // null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.logIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so callers iterate the entries in the order they were
     * put. If two keys decode equal, the later value replaces the earlier one in its first
     * position. recordEntry runs only when a context is given and the looked-up key is present.
     */
    public static Map<String, Integer> schedulePlaylist(Context context) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166431);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689938);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.xg8yz6);
        if (context != null && out.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TimingLogger.recordEntry(out.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Each round applies xorshift steps with shifts 13, 7 and 17, wrapping silently. A span of
     * zero or less returns base unchanged, and a base of 0 stays 0 for any span.
     */
    public static long allocateEvent(long base, int span) {
        long value = base;
        for (int i = 0; i < Math.max(0, span); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static boolean storeDashboard(long value) {
        // Java's % keeps the dividend's sign, so a negative XOR result leaves a remainder in
        // -5..0, and only exact multiples of 6 pass. For example, 0x165A3 XORs to 0, which passes.
        return ((value ^ 0x165A3L) % 6L) == 0L;
    }

    /**
     * split treats the separator as a regex and drops trailing empty strings; leading and inner
     * empty tokens are filtered here. Tokens that differ only in case collapse into one entry,
     * kept in first-seen order.
     */
    public static Set<String> encodeLink(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Scores four checks: three resources that TimingLogger reports absent and one non-empty
     * string resource. Returns true when at least two hold, and false for a null context.
     */
    public static boolean observeInventory(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623945)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2130772044)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2131167732)) {
            score++;
        }
        if (!context.getString(2131691120).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    /**
     * Each byte of a copy is XORed with 0x37, so the caller's array is left unchanged. Applying
     * the method twice restores the original bytes, and null input gives an empty array.
     */
    public static byte[] compareStatus(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x37);
        }
        return out;
    }
}
