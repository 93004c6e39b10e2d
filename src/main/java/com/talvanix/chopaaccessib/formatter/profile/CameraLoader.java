/*
 * Holds a per-instance revision and decoded marker, plus static helpers that test a seed, hash one
 * resolved resource value, and XOR-copy bytes; the statics read no instance fields.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.util.TypedValue;

import java.util.Arrays;

import unnamed.StringDecoder;

public final class CameraLoader {

    private static final int[] WEIGHTS = {46, 161, 237};
    private final long revision;
    /**
     * Decoded once per instance when it is created.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CameraLoader() {
        this.revision = 80205L;
    }

    /**
     * True only when seed XOR 0x12A78 is an exact multiple of 6.
     */
    public static boolean scheduleChannel(long seed) {
        return ((seed ^ 0x12A78L) % 6L) == 0L;
    }

    public static long compareInbox(Context ctx) {
        if (ctx == null) return 0L;
        TypedValue tv = new TypedValue();
        // Passing true resolves references, so the hash covers the final value.
        ctx.getResources().getValue(2131167524, tv, true);
        // Masking keeps data as an unsigned low half. For data -1 that half is 0xFFFFFFFF, and the
        // type goes in the high half.
        long h = (long) tv.data & 0xFFFFFFFFL;
        h ^= (long) tv.type << 32;
        CharSequence s = tv.string;
        return s == null ? h : h ^ s.toString().hashCode();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * XOR copy with mask 0x1C; the input is never modified.
     */
    public static byte[] refreshProduct(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x1C);
        }
        return out;
    }

}
