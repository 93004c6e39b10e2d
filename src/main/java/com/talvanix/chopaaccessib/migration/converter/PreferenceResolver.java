/*
 * Static helpers that each map one input to a derived value without shared state. They include a
 * seeded byte hash of a raw resource mixed by rotate-and-XOR rounds, a hash of a string resource
 * and a resource entry name, xorshift scrambling, character and byte XOR transforms, and
 * lower-cased token splitting. The instance method only returns a decoded string, and the instance
 * fields are not read by any method.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class PreferenceResolver {
    private static final int[] SEED_VALUES = {96, 96, 124};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 34924L;

    /**
     * Same scheme as MediaPreviewActivity.catalogPlayer with seed 460, raw resource 2131623953 and
     * its own constants; a null context returns 460, and an IOException keeps the partial hash
     * flipped by 0x7f0e0011.
     */
    public static int composeAttachment(Context context) {
        int startHash = 460;
        if (context == null) {
            return startHash;
        }
        Resources resources = context.getResources();
        int hash = startHash;
        try {
            InputStream input = resources.openRawResource(2131623953);
            try {
                byte[] buffer = new byte[256];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        hash = hash * 33 ^ buffer[i] & 0xFF;
                    }
                }
            }
            catch (Throwable throwable) {
                if (input != null) {
                    try {
                        input.close();
                    }
                    catch (Throwable inner) {
                        throwable.addSuppressed(inner);
                    }
                }
                throw throwable;
            }
            input.close();
        }
        catch (IOException exception) {
            hash ^= 0x7f0e0011;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f01004e;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f070957;
        hash = Integer.rotateLeft(hash, 7);
        return hash ^ 0x7f0f06b9;
    }

    /**
     * XORs each character with 28 while keeping the original order; applying it twice restores the
     * input, and null gives "".
     */
    public static String composeMedia(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 28));
        }
        return builder.reverse().toString();
    }

    /**
     * Splits on a decoded regular expression and keeps non-empty pieces, lower-cased under
     * Locale.US, in first-seen order without duplicates.
     */
    public static Set<String> deliverStorage(String source) {
        Set<String> tokens = new LinkedHashSet<>();
        if (source == null) {
            return tokens;
        }
        String[] parts = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Combines string resource 2131689664's hash and length with the length of resource
     * 2131167107's entry name; with a null context the result is -508263168 rotated left by 3.
     */
    public static int downloadApp(Context context) {
        int hash;
        if (context != null) {
            String name = context.getString(2131689664);
            hash = name.hashCode() ^ (name.length() + 1423710976);
        } else {
            hash = -508263168;
        }
        if (context != null) {
            Resources resources = context.getResources();
            String entry = resources.getResourceEntryName(2131167107);
            hash = Integer.rotateLeft(hash, 5) ^ entry.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Xorshift rounds with shifts 13, 7 and 17; a zero seed stays zero and non-positive loops
     * return the seed.
     */
    public static long formatClipboard(long seed, int loops) {
        long value = seed;
        int rounds = Math.max(0, loops);
        for (int i = 0; i < rounds; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Returns a fresh copy with every byte XORed by 46, so a second call undoes the first; null
     * gives an empty array.
     */
    public static byte[] replicateReward(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 46);
        }
        return output;
    }

    /**
     * Returns a string decoded on each call.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
