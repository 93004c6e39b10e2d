/*
 * Static helpers that derive values from numbers, byte arrays, delimited strings and Android
 * resources, sharing no state between calls. Values pass through a modulo test, a single-byte XOR
 * and xorshift rounds, while text is split with a separator from StringDecoder and resource names
 * are joined through TimingLogger.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AddressSource {
    private static final int[] SEED_VALUES = new int[]{77, 92, 115};
    private final long revision = 2711L;
    private final String marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});
    /**
     * True when input XOR 0x176A6 (95910) is a multiple of nine; input 95910 yields 0 and passes.
     */
    public static boolean foldDelivery(long input) {
        return ( input ^ 0x176A6L ) % 9 == 0L;
    }

    /**
     * XORs every byte of a copy with 0x28; the source array is not modified and a second pass
     * restores it.
     */
    public static byte[] aggregateDashboard(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(source, source.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x28);
        }
        return result;
    }

    /**
     * The context is not read: sorting the empty array changes nothing and copyOf pads to length
     * 5, so the result is {0, 0, 0, 0, 0}.
     */
    public static int[] normalizeCatalog(Context context) {
        int length = 5;
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, length);
    }

    /**
     * Xorshift with shifts 13, 7 and 17; a count of zero or less returns the input.
     */
    public static long routeRequest(long input, int count) {
        long value = input;
        int total = Math.max(0, count);
        for (int i = 0; i < total; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Set<String> decompressShipment(String source) {
        Set<String> output = new LinkedHashSet<>();
        if (source == null) {
            return output;
        }
        // split treats the decoded separator as a regular expression and already drops trailing
        // empty pieces.
        String[] values = source.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        Iterator<String> iterator = Arrays.asList(values).iterator();
        do {
            if (!iterator.hasNext()) {
                return output;
            }
            String value = iterator.next();
            // Empty pieces, such as those from adjacent separators, are skipped; lowercasing with
            // Locale.US keeps the result independent of the device locale.
            if (value.isEmpty()) {
                continue;
            }
            // The LinkedHashSet keeps first-seen order and merges case variants, so pieces "A" and
            // "a" leave one "a".
            output.add(value.toLowerCase(Locale.US));
        } while (true);
    }

    /**
     * Builds text from the type name of the first id, then names appended by TimingLogger for two
     * ids and a string resource for the last; an unknown id throws Resources.NotFoundException.
     */
    public static String evaluateNavigation(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder output = new StringBuilder();
        int id = 2131623948;
        String typeName = resources.getResourceTypeName(id);
        output.append(typeName);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, output, resources, id);
        id = 2131167606;
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, output, resources, id);
        id = 2131690732;
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, output, context, id);
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }

}
