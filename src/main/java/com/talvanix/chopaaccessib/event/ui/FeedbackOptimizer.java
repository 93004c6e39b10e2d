/*
 * Static helpers that read no instance state: a per-character XOR 13 string mask, a tokenizer into
 * a lowercase ordered set, a Bundle of fixed resource ids plus a code from TimingLogger.putLabel,
 * and an xorshift mixer. Each instance holds a decoded marker and a fixed revision, both set once
 * in the constructor.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;
import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FeedbackOptimizer {
    private static final int[] DEFAULT_VALUES = new int[] {74, 155, 77};

    /**
     * Net effect is XOR 13 on each char in original order, and it undoes itself; 'a' (0x61)
     * becomes 'l' (0x6C). Null gives "".
     */
    public static String rebuildPlayer(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            out.append((char) (text.charAt(i) ^ 13));
        }
        return out.reverse().toString();
    }

    /**
     * Same rules as FeedActivity.downloadLink: regex split, empty pieces dropped, Locale.US
     * lowercase, first-seen order without repeats.
     */
    public static Set<String> storeCertificate(String raw) {
        Set<String> result = new LinkedHashSet<>();
        if (raw == null) {
            return result;
        }
        for (String item : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                result.add(item.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Four fixed ids under decoded keys, then a constant when context is null, otherwise a
     * constant XORed with TimingLogger.putLabel's result for this bundle and string.
     */
    public static Bundle copyCache(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166385);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689691);
        int code = -734522924;
        if (context != null) {
            String res = context.getString(2131689691);
            code = 0xd43811d4 ^ TimingLogger.putLabel(new byte[]{}, new byte[]{}, bundle, res);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        return bundle;
    }

    /**
     * Applies the 13/7/17 xorshift step n times; n of zero or less returns seed, and seed 0 stays
     * 0.
     */
    public static long refreshIdentity(long seed, int n) {
        long val = seed;
        int loops = Math.max(0, n);
        for (int i = 0; i < loops; i++) {
            val ^= (val << 13);
            val ^= (val >>> 7);
            val ^= (val << 17);
        }
        return val;
    }

    private final String marker;
    private final long revision;

    public FeedbackOptimizer() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 21590L;
    }

    /**
     * Decodes a fresh string on every call instead of returning marker.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
