/*
 * Provides static helpers that return five integer resource identifiers in ascending order and
 * that split text into an ordered, de-duplicated set of lower-cased pieces. Each instance also
 * holds a marker string, which is decoded when the object is built, and a fixed revision number.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class BackupBuilder {
    private static final int[] SEED_VALUES = { 93, 148, 182 };

    /**
     * Decoded once per instance at construction, not on each use.
     */
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision = 60249L;

    public static int[] assembleAutomation(Context context) {
        // The context parameter is never read, and the ids come only from this literal.
        int[] values = new int[] { R.raw.oq, 2130772045, R.drawable.xgo2ca, 2131689859, 2131428143 };
        // Sorting puts the five ids in numeric order rather than the order they are listed, and
        // copyOf then returns them in a new array.
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * A null source gives an empty set. The LinkedHashSet keeps the first-seen order and drops
     * repeated pieces.
     */
    public static Set<String> replicateEvent(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        String[] parts = source.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lower-casing the same on every device locale.
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
