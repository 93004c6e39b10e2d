/*
 * VideoDecompressor gives each instance a fixed revision and a decoded marker. Its static helpers
 * make an XOR copy of a byte array, test an XORed long for divisibility by 8, and pack a
 * drawable's intrinsic size into one long.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import unnamed.StringDecoder;

public final class VideoDecompressor {
    private static final int[] WEIGHTS = {81, 120, 89};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;
    public VideoDecompressor() {
        revision = 39625L;
    }
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static byte[] combineOffline(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        // XOR with 0x15 is its own inverse, so calling this twice returns the original bytes.
        for (int i = 0; i < out.length; i++) out[i] ^= 0x15;
        return out;
    }

    public static boolean decompressDelivery(long value) {
        long v = value ^ 0x62a7L;
        // True when the low three bits of v are zero. For example, 0x62a7 gives v = 0, which
        // returns true.
        return (v % 8L) == 0L;
    }

    public static long collectChannel(Context context) {
        if (context == null) return 0L;
        Resources r = context.getResources();
        Drawable d = r.getDrawable(2131166968);
        // The mask stops a negative height, such as -1 for no intrinsic size, from flipping the
        // width bits. For example, 10x20 packs to 0x0000000A00000014.
        long packed = ((long) d.getIntrinsicWidth() << 32) ^ ((long) d.getIntrinsicHeight() & 0xffffffffL);
        // Stateful drawables have all bits inverted.
        if (d.isStateful()) packed = ~packed;
        return packed;
    }
}
