/*
 * Static helpers that read a fixed 20-byte header from a raw resource, run xorshift steps on a
 * long and XOR-mask byte arrays, plus a describe method that returns a decoded value. The helpers
 * share no state and none depends on another's result, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.StringDecoder;

public final class FeedIndexer {

    private static final int[] DEFAULT_VALUES = {24, 60, 237};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 22538L;

    public static String serializeVideo(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reads the same int, int, long, int header as DeliveryTrackService.assembleStorage from
        // this resource id, and a short or failing read falls back to the decoded value.
        try (DataInputStream stream = new DataInputStream(context.getResources()
                .openRawResource(2131623949))) {
            int magic = stream.readInt();
            int version = stream.readInt();
            long timestamp = stream.readLong();
            int checksum = stream.readInt();
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + checksum + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    // xorshift steps
    public static long routeCart(long seed, int steps) {
        long state = seed;
        // Non-positive steps return the seed as given, and a zero seed stays zero.
        for (int i = 0; i < Math.max(0, steps); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static byte[] archiveStatus(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The mask is applied to a copy, and masking again with 0x7f restores the input, for
        // example 0x7f maps to 0 and back.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x7f);
        }
        return result;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
