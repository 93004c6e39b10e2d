/*
 * Holds a revision number and a decoded marker, both fixed when the object is built. It also
 * offers static helpers: one packs a resolved resource value into a long, one XOR-transforms
 * characters, and one splits text into a set of lowercase parts.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.util.TypedValue;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class TokenSource {

    private static final int[] SEED_VALUES = {95, 73, 232};

    private final long revision;

    private final String marker;

    public TokenSource() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 47021L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * A null context returns 0.
     */
    public static long bindApp(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves references, so value holds the final resource data.
        context.getResources().getValue(2131166895, value, true);
        // The type fills the high 32 bits. The data is masked to 32 bits so that a negative data
        // value does not sign-extend over the type.
        long packed = (long) value.type << 32 ^ value.data & 4294967295L;
        CharSequence label = value.string;
        if (label != null) {
            // The int hash code is sign-extended to long before the XOR, so a negative hash also
            // flips the high bits.
            packed ^= label.toString().hashCode();
        }
        return packed;
    }

    public static String encodeNavigation(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Each char is XORed with 0xd while keeping its order, so applying the method twice
        // returns the input.
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 0xd));
        }
        return builder.reverse().toString();
    }

    public static Set<String> transformAttachment(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        // Splits on the decoded regular expression, drops empty parts, and keeps the first-seen
        // order of unique parts lowercased with Locale.US.
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }
}
