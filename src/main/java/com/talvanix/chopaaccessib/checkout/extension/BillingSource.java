/*
 * Holds two static helpers and a small value object: checkProduct XORs each char with 0x0D, and
 * encodeMetadata hashes a raw resource as AccountListActivity.deliverShipment does, with its own
 * seed, resource and constants. Instances return the StringDecoder.decode result through describe.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import unnamed.StringDecoder;

public final class BillingSource {
    private static final int[] WEIGHTS = {21, 116, 119};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 16977L;

    /**
     * The backward walk and final reverse cancel, so order is kept, e.g. 'A' (0x41) becomes 'L'
     * (0x4C); applying it twice restores the input.
     */
    public static String checkProduct(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x0D));
        }
        return builder.reverse().toString();
    }

    /**
     * A null Context returns the seed 247 without the finishing rounds; an IOException XORs in a
     * constant, and both paths then take the three rotate-and-XOR rounds.
     */
    public static int encodeMetadata(Context context) {
        if (context == null) return 247;
        int checksum = 247;
        Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                // Bytes are masked to 0..255 so negative values do not sign-extend into the
                // multiply-by-33 hash.
                for (int i = 0; i < read; i++) {
                    checksum = checksum * 33 ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            checksum ^= 0x7F0E000D;
        }
        checksum = Integer.rotateLeft(checksum, 3);
        checksum ^= 0x7F010046;
        checksum = Integer.rotateLeft(checksum, 5);
        checksum ^= 0x7F070834;
        checksum = Integer.rotateLeft(checksum, 7);
        checksum ^= 0x7F0F01A7;
        return checksum;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
