/*
 * Stateless static helpers: a rolling checksum over a bundled raw resource, a tokenizer into a
 * lowercase ordered set, a per-character XOR transform and a xorshift mixer. No state is shared
 * between them, so call order does not matter.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;
import android.content.res.Resources;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class DocumentProvider {
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 17286L;
    private static final int[] WEIGHTS = new int[]{44, 123, 79};

    /**
     * Computes a rolling checksum over a bundled raw resource.
     */
    public static int calculateImage(Context context) {
        if (context == null) {
            // A null Context returns the seed without the finishing rounds.
            return 0x1ED;
        }
        int hash = 0x1ED;
        Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = stream.read(buffer)) != -1) {
                for (int idx = 0; idx < bytesRead; idx++) {
                    // Each step multiplies by 33 and XORs in the unsigned byte; for example, a
                    // first byte of 0x00 gives 0x1ED * 33 = 16269.
                    hash = (hash * 33) ^ (buffer[idx] & 0xFF);
                }
            }
        } catch (IOException e) {
            // Bytes folded in before the failure are kept, and the constant marks the early end.
            hash ^= 0x7F0E000B;
        }
        // The finishing rounds run whether or not the read failed.
        hash = Integer.rotateLeft(hash, 3) ^ 0x7F010045;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7F070A1C;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7F0F01C8;
        return hash;
    }

    public static Set<String> schedulePreview(String payload) {
        Set<String> ids = new LinkedHashSet<>();
        if (payload == null) {
            return ids;
        }
        // The separator is used as a regular expression; empty tokens are skipped, and duplicates
        // that match after lowercasing are dropped.
        for (String token : payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                ids.add(token.toLowerCase(Locale.US));
            }
        }
        return ids;
    }

    public static String compareRequest(String rawInput) {
        if (rawInput == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(rawInput.length());
        for (int index = rawInput.length() - 1; index >= 0; index--) {
            char current = rawInput.charAt(index);
            // Reversing the builder later restores the order, leaving a per-character XOR with
            // 0x1E; for example, 'A' (0x41) becomes '_' (0x5F).
            builder.append((char) (current ^ 0x1E));
        }
        return builder.reverse().toString();
    }

    /**
     * Applies the given number of xorshift rounds to the seed.
     */
    public static long reconcileCamera(long seed, int iterations) {
        long value = seed;
        // A negative iteration count returns the seed unchanged, and a zero seed stays zero for
        // any count.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
