/*
 * A BroadcastReceiver that reports every broadcast to the analytics helper and passes non-null
 * intents to `TimingLogger.handleIntent`. Static helpers beside it XOR-mask byte arrays, read a
 * fixed binary header from a raw resource into a string, and mix a long with xorshift rounds.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ScreenStateBroadcastReceiver extends BroadcastReceiver {

    private static final int[] DEFAULT_VALUES = new int[]{0x5F, 0x8D, 0xDA};

    /**
     * Works on a copy and XORs each byte with 93 (0x5D), so 0x00 becomes 0x5D and a second pass
     * restores the input.
     */
    public static byte[] catalogSecurity(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i += 1) {
            out[i] = (byte)(out[i] ^ 93);
        }
        return out;
    }

    public static String compareResponse(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            // `DataInputStream` reads big-endian: int, int, long, int, 20 bytes in all. A shorter
            // resource raises `EOFException`, an `IOException`, so the fallback string is
            // returned.
            try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
                int headerMagic = input.readInt();
                int metaFlags = input.readInt();
                long glyphCode = input.readLong();
                int unicodeHex = input.readInt();
                // The output order differs from the read order. It is the first int in hex, then
                // the second int and the fourth field in decimal, then the long in hex, joined by
                // decoded separators.
                return Integer.toHexString(headerMagic) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + metaFlags + StringDecoder.decode(new byte[]{}, new byte[]{}) + unicodeHex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(glyphCode);
            }
        }
        catch (IOException ex) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Xorshift with shifts 13, 7 and 17 per round. A zero seed stays zero, and zero or negative
     * rounds return it unchanged.
     */
    public static long weaveWeb(long seed, int rounds) {
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics call runs for every broadcast, including one with a null intent. Only
        // non-null intents reach the handler.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }

}
