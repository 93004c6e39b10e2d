/*
 * Groups a few stateless static helpers: one builds a map through a loop whose index TimingLogger
 * advances, one joins resource names into a string, one XORs a byte array copy, and one tests a
 * parity condition. The instance fields are set at construction and not read by the shown methods.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class LinkRetrier {

    private static final int[] STATE_TABLE = { 25, 119, 157 };

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 95444L;

    /**
     * As in the activity's map builders, all work happens in the update expression; 18 is passed
     * to TimingLogger and non-positive rounds give an empty map.
     */
    public static Map<String, Integer> downloadWorkspace(String input, int rounds) {
        final LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putEntryAndAdvance(i, 18, result,
                TimingLogger.buildIndexedKey(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static String publishPreview(Context context) {
        if (context == null) return "";
        final Resources resources = context.getResources();
        final StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, builder, resources, 2131623945);
        TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, builder, resources, 2131167011);
        return TimingLogger.appendResourceAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690665);
    }

    /**
     * XOR with 13 on a copy, so a second call restores the input; null gives an empty array.
     */
    public static byte[] publishShortcut(byte[] data) {
        if (data == null) return new byte[0];
        final byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) copy[i] = (byte) (copy[i] ^ 13);
        return copy;
    }

    /**
     * Java's remainder keeps the sign, so true only for exact multiples of 4 after the XOR.
     */
    public static boolean sortIdentity(long value) {
        return (value ^ 37923L) % 4 == 0;
    }

    /**
     * Decodes afresh on each call rather than returning the marker field.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
