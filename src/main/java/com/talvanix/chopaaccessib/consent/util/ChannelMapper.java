/*
 * Groups static helpers that mirror several of AvatarView's: XOR masking of strings and bytes,
 * xorshift mixing and token sets, plus a resource-name builder and a modulo check on a long.
 * Instances hold only a fixed revision and marker, and describe returns a decoded string; no
 * static method touches that state.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ChannelMapper {
    private static final int[] STATE_TABLE = {21, 158, 61};
    private final long revision;
    private final String marker;

    public ChannelMapper() {
        this.revision = 11703L;
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Ignores its argument: sorting the empty array changes nothing, and copyOf pads to length 5,
     * so the result is always five zeros.
     */
    public static int[] connectPreference(Context c) {
        int[] arr = {};
        Arrays.sort(arr);
        return Arrays.copyOf(arr, 5);
    }

    /**
     * Starts with the type name of the first resource, lets TimingLogger append the names of both
     * ids to the same builder, then returns the string that buildWithString produces.
     */
    public static String encodeReader(Context c) {
        if (c == null) return "";
        Resources res = c.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623953));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623953);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167057);
        return TimingLogger.buildWithString(new byte[]{}, new byte[]{}, sb, c, 2131691307);
    }

    /**
     * Same order-keeping XOR as in AvatarView but with key 20; applying it twice restores the
     * input.
     */
    public static String extractCalendar(String s) {
        if (s == null) return "";
        final int key = 20;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char) (s.charAt(i) ^ key));
        }
        return sb.reverse().toString();
    }

    public static byte[] observeTask(byte[] in) {
        if (in == null) return new byte[0];
        byte[] out = Arrays.copyOf(in, in.length);
        byte k = (byte) 0x1A;
        for (int i = 0; i < out.length; i++) out[i] ^= k;
        return out;
    }

    public static boolean reconcileAccount(long ms) {
        // XORs with 0x10c15 (68629) before the mod-7 test: ms 1 gives 68628, divisible by 7, so
        // true; ms 0 gives remainder 1, so false; negative values can leave a negative remainder.
        long now = ms ^ 0x10c15L;
        return (now % 7L) == 0L;
    }

    /**
     * Splits on the decoded regex, drops empty tokens and keeps unique lowercased ones in
     * first-seen order, as in AvatarView.updateUser.
     */
    public static java.util.Set<String> registerAuth(String s) {
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        if (s == null) return out;
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(java.util.Locale.US));
        }
        return out;
    }

    /**
     * Same xorshift 13/7/17 loop as AvatarView.observeNotification; zero seed or non-positive
     * rounds return seed unchanged.
     */
    public static long syncInvoice(long seed, int rounds) {
        long x = seed;
        final int r = Math.max(0, rounds);
        // xorshift steps
        for (int i = 0; i < r; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
