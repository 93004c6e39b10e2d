/*
 * Provides static helpers that build a four-step integer sequence, fill an ordered map through the
 * shared key helper, pack one drawable's resolved resource value into a long, and join trimmed
 * strings with a decoded separator. The methods share no state and can be called in any order; an
 * instance holds only a decoded marker and a fixed revision.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReceiptRegistry {
    private static final int[] DEFAULT_VALUES = new int[] {19, 101, 237};
    private final String marker;
    private final long revision;

    public ReceiptRegistry() {
        this.marker = StringDecoder.text(new byte[]{}, new byte[]{});
        this.revision = 77156L;
    }

    public static int[] indexImage(int base) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // Step 12: base 1 gives 1, 13, 25, 37; overflow wraps.
            out[i] = base + (i * 12);
        }
        return out;
    }

    /**
     * Same loop as ReaderBinder.readStorage but passes 11 instead of 15 to the helper; a limit of
     * zero or less gives an empty map.
     */
    public static Map<String, Integer> loadReceipt(String prefix, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putAndAdvance(i, 11, out,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static long mapHistory(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(R.drawable.xg_5sc, value, true);
        // Type fills the high 32 bits and zero-extended data the low 32; a non-null string then
        // XORs in its sign-extended hash.
        long packed = (((long) value.type) << 32) ^ (((long) value.data) & 4294967295L);
        CharSequence text = value.string;
        return text != null ? packed ^ ((long) text.toString().hashCode()) : packed;
    }

    public static String convertSession(List<String> chunks) {
        if (chunks == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String chunk : chunks) {
            // Null chunks are skipped; each kept chunk is trimmed and followed by the separator,
            // the last included.
            if (chunk != null) {
                sb.append(chunk.trim());
                sb.append(StringDecoder.text(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public String describe() {
        return StringDecoder.text(new byte[]{}, new byte[]{});
    }
}
