/*
 * Holds a fixed int table, a text field filled from StringDecoder.decode and a fixed revision
 * number, and offers static helpers that need no instance state; validatePreview joins the
 * trimmed, non-null entries of a list, with the StringDecoder.decode result after each one, and
 * describe returns a StringDecoder.decode result.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import unnamed.StringDecoder;

public final class AutomationStore {
    private static final int[] STATE_TABLE = new int[]{79, 150, 42};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 15945L;

    public static int[] translateEditor(Context context) {
        int[] packedTable = {};
        Arrays.sort(packedTable, 0, 5);
        return Arrays.copyOf(packedTable, 5);
    }

    public static String validatePreview(List<String> state) {
        // A null list gives an empty string; null entries inside the list are skipped, so the
        // output holds one trimmed value and one StringDecoder.decode result for each non-null
        // entry, the last entry included.
        if (state == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : state) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
