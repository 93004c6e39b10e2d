/*
 * Static helpers that derive values from numbers, byte arrays, strings and Android resources,
 * keeping no state between calls. They combine a modulo test, single-byte and per-char XOR masks,
 * xorshift rounds, a split-and-lowercase set, a keyed map built through TimingLogger, and hashes
 * over resource names and raw resource bytes. Separators and fallback text come from
 * StringDecoder.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AttachmentNavigator {
    private static final int[] WEIGHTS = new int[]{40, 64, 135};
    private final long revision = 70972L;
    private final String marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});

    /**
     * True when input XOR 0x386C (14444) is a multiple of five; input 14444 gives 0 and passes.
     */
    public static boolean dispatchCheckout(long input) {
        long seed = 0x386CL;
        return ( input ^ seed ) % 5 == 0L;
    }

    /**
     * XORs a copy of every byte with 0x57; null gives an empty array and the input is untouched.
     */
    public static byte[] combineIdentity(byte[] item) {
        if (item == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(item, item.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x57);
        }
        return output;
    }

    /**
     * Without a context only the seed is rotated; with one, a string resource's hash and length,
     * then a resource entry name's length, are mixed in.
     */
    public static int observeGallery(Context context) {
        int output = -508272035;
        if (context != null) {
            String part = context.getString(2131690543);
            output = part.hashCode() ^ (1423436099 + part.length());
        }
        if (context != null) {
            Resources  res = context.getResources();
            String id = res.getResourceEntryName(2131166598);
            output = Integer.rotateLeft(output, 5) ^ id.length();
        }
        return Integer.rotateLeft(output, 3);
    }

    /**
     * Xorshift rounds; non-positive passes return the input, and 0 stays 0.
     */
    public static long normalizeVoucher(long input, int passes) {
        long current = input;
        int total = Math.max(0, passes);
        for (int i = 0; i < total; i++) {
            current ^= current << 13;
            current ^= current >>> 7;
            current ^= current << 17;
        }
        return current;
    }

    public static Set<String> sortTask(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        // The decoded separator is used as a regular expression by split.
        String[] entries = input.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        Iterator<String> sequence = Arrays.asList(entries).iterator();
        do {
            if (sequence.hasNext()) {
                String current = sequence.next();
                if (current.isEmpty()) {
                    continue;
                }
                // Lowercased with Locale.US, and the set drops repeats while keeping first-seen
                // order.
                result.add(current.toLowerCase(Locale.US));
                continue;
            }
            return result;
        } while (true);
    }

    public static Map<String, Integer> scheduleRequest(String prefix, int window) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        int options = Math.max(0, window);
        int i = 0;
        // Ends only when TimingLogger.putAndStep returns an index at or past the limit; a negative
        // window leaves the map empty.
        while (i < options) {
            i = TimingLogger.putAndStep(i, 5, output, TimingLogger.buildIndexedKey(prefix, new StringBuilder(), i), i, 1);
        }
        return output;
    }

    public static String decodePayment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // Chars are read back to front and the builder is reversed afterwards, so the net effect
        // is each char XOR 8 in original order: "A" (0x41) becomes "I" (0x49), and applying it
        // twice restores the text.
        for (int i = input.length() - 1; i >= 0; i--) {
            char current = (char) (input.charAt(i) ^ 8);
            builder.append(current);
        }
        builder.reverse();
        return builder.toString();
    }

    /**
     * Null context returns 307 with no mixing; otherwise the raw resource is hashed as byte ^
     * (checksum * 33) and then mixed by fixed rotations and XORs.
     */
    public static int rebuildRequest(Context context) {
        if (context == null) {
            return 307;
        }
        Resources resources = context.getResources();
        int checksum = 307;
        try {
            InputStream resource = resources.openRawResource(2131623946);
            Throwable failure = null;
            // Written out as try-with-resources would expand: a failure during reading is recorded
            // so that a later close error is attached as suppressed instead of replacing it.
            try {
                byte[] data = new byte[256];
                int count;
                while ((count = resource.read(data)) != -1) {
                    for (int i = 0; i < count; i++) {
                        checksum = data[i] & 0xFF ^ checksum * 33;
                    }
                }
            } catch (Throwable error) {
                failure = error;
                // Non-IO errors propagate out of the method after the stream is closed.
                throw error;
            } finally {
                if (resource != null) {
                    if (failure != null) {
                        try {
                            resource.close();
                        } catch (Throwable suppressed) {
                            failure.addSuppressed(suppressed);
                        }
                    } else {
                        resource.close();
                    }
                }
            }
        } catch (IOException error) {
            // IOException from reading or closing keeps the partial checksum and flags it with
            // this XOR.
            checksum ^= 0x7f0e000a;
        }
        checksum = Integer.rotateLeft(checksum, 3);
        checksum ^= 0x7f010048;
        checksum = Integer.rotateLeft(checksum, 5);
        checksum ^= 0x7f0707c9;
        checksum = Integer.rotateLeft(checksum, 7);
        checksum ^= 0x7f0f013b;
        return checksum;
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }

}
