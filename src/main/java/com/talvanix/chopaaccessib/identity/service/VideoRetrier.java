/*
 * Static helpers that join trimmed strings and turn a fixed-layout binary record from a raw
 * resource into a formatted string. There is also a small instance holding a fixed revision number
 * and a decoded marker. The text placed between fields comes from StringDecoder. When the record
 * cannot be read, the method returns a decoded fallback instead of throwing.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

import unnamed.StringDecoder;

public final class VideoRetrier {
    /**
     * A null list gives the empty string. Otherwise each non-null frame is trimmed and followed by
     * the StringDecoder result.
     */
    public static String observeSubscription(List<String> frames) {
        if (frames == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String frame : frames) {
            if (frame != null) {
                builder.append(frame.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /** Reads a small binary header from the raw resource and formats its fields. */
    public static String composeStorage(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reads big-endian fields in a fixed order: 4+4+8+4 = 20 bytes. A shorter resource ends in
        // EOFException, which the IOException catch turns into the fallback string.
        // Try-with-resources closes the stream on both paths.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            int family = stream.readInt();
            int appearance = stream.readInt();
            long value = stream.readLong();
            int branch = stream.readInt();
            StringBuilder builder = new StringBuilder();
            // The output order differs from the read order: the long read third is written last.
            // family and value are printed in hex, while appearance and branch are printed in
            // decimal.
            builder.append(Integer.toHexString(family)).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(appearance).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(branch).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(Long.toHexString(value));
            return builder.toString();
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private final long revision;
    private static final int[] DEFAULT_VALUES = {0x28, 0x2A, 0xC8};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public VideoRetrier() {
        revision = 62775L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
