/*
 * Holds a marker string decoded once per instance and a fixed revision, plus static helpers with
 * no shared state: a hash built from resources, a character XOR transform and a delimiter
 * tokenizer.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class MessageReader {
    private static final int[] STATE_TABLE = {76, 183, 85};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public MessageReader() {
        revision = 9856L;
    }

    public String describe() {
        // Decodes again on every call instead of reusing marker.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Mixes the string's hash with its length plus a constant, rotates left by 5 and XORs in a
     * resource entry name's length, then rotates left by 3. A null context skips both lookups and
     * rotates the fallback.
     */
    public static int enqueueAsset(Context context) {
        int result;
        if (context != null) {
            String str = context.getString(2131691281);
            result = str.hashCode() ^ (str.length() + 1426180715);
        } else {
            result = -508183499;
        }
        if (context != null) {
            String str = context.getResources().getResourceEntryName(2131167540);
            result = Integer.rotateLeft(result, 5) ^ str.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static String prepareDocument(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // The final reverse restores the order, so each character is XORed with 8 in place;
            // 'a' (0x61) becomes 'i' (0x69).
            sb.append((char) (value.charAt(i) ^ 8));
        }
        return sb.reverse().toString();
    }

    /**
     * Null input returns an empty set. Duplicates collapse and first-seen order is kept.
     */
    public static Set<String> updateFilter(String payload) {
        Set<String> values = new LinkedHashSet<>();
        if (payload == null) return values;
        String[] chunks = payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                values.add(chunk.toLowerCase(Locale.US));
            }
        }
        return values;
    }
}
