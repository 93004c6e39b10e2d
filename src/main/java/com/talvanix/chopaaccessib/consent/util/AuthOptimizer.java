/*
 * Static helpers that derive values from strings, integers and Android resources, with no state
 * shared between calls. Text is masked per char, split into a lowercase set, or assembled from
 * fixed fields of a raw resource; integers pass through a branch-by-low-bits walk or xorshift
 * rounds; a grid is filled by formula; and a resource value's type, data and string are packed
 * into one long. Fallback and separator text come from StringDecoder.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;

public final class AuthOptimizer {
    private static final int[] WEIGHTS = new int[]{68, 187, 61};
    private final long revision = 4354L;
    private final String marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});

    /**
     * Reverse read then reverse again cancels out, so each char is XORed with 0x1E in its original
     * order; a second call restores the input.
     */
    public static String bindHistory(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char current = (char) (input.charAt(i) ^ 0x1E);
            builder.append(current);
        }
        builder.reverse();
        return builder.toString();
    }

    public static String compressDatabase(Context context) {
        int readValue;
        if (context == null) {
            return StringDecoder.decodeText(new byte[]{}, new byte[]{});
        }
        Resources resources = context.getResources();
        int id = 2131623954;
        // DataInputStream reads big-endian: int, int, long, int, 20 bytes in all; a shorter
        // resource throws EOFException, which the IOException handler turns into the fallback
        // text.
        try (DataInputStream stream = new DataInputStream(resources.openRawResource(id))) {
            int head = stream.readInt();
            int middle = stream.readInt();
            long tail = stream.readLong();
            readValue = stream.readInt();
            // The first int is shown in hex (255 becomes "ff"), the second and fourth in decimal,
            // and the long in hex last even though it is read third.
            String head2 = Integer.toHexString(head);
            StringBuilder summary = new StringBuilder(head2);
            summary.append(StringDecoder.decodeText(new byte[]{}, new byte[]{})).append(middle);
            summary.append(StringDecoder.decodeText(new byte[]{}, new byte[]{}))
                    .append(readValue);
            summary.append(StringDecoder.decodeText(new byte[]{}, new byte[]{})).append(Long.toHexString(tail));
            return summary.toString();
        } catch (IOException ignored) {
            return StringDecoder.decodeText(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Input 4 over two passes: mode 0 gives (4 << 1) ^ 0x71 = 121, then 121 & 3 = 1 gives (121 >>>
     * 1) + 1 = 61.
     */
    public static int storeReceipt(int input, int passes) {
        int current = input;
        int total = Math.max(0, passes);
        for (int step = 0; step < total; step++) {
            // the branch is chosen by the low bits of the running value
            int mode = current & 0x03;
            if (mode == 0) {
                int marker = 0x71;
                current = (current << 1) ^ marker;
                continue;
            }
            if (mode == 1) {
                current = (current >>> 1) + step;
                continue;
            }
            if (mode == 2) {
                current = Integer.rotateLeft(current, 3);
                continue;
            }
            // Reached for mode 3; at step 0 the XOR operand is 0, so that pass leaves the value
            // unchanged.
            current = current ^ step * 113;
        }
        return current;
    }

    public static Set<String> balanceAutomation(String input) {
        Set<String> output = new LinkedHashSet<>();
        if (input == null) {
            return output;
        }
        // Split by the decoded separator as a regex; empty pieces are skipped and the rest
        // lowercased with Locale.US into an insertion-ordered set.
        String[] parts = input.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        Iterator<String> cursor = Arrays.asList(parts).iterator();
        do {
            if (cursor.hasNext()) {
                String current = cursor.next();
                if (current.isEmpty()) {
                    continue;
                }
                output.add(current.toLowerCase(Locale.US));
                continue;
            }
            return output;
        } while (true);
    }

    /**
     * Each side is clamped to 0..32, so a width of 100 gives 32 columns and a zero size gives
     * empty arrays.
     */
    public static int[][] syncNotification(int width, int height) {
        int columns = Math.min(32, Math.max(0, width));
        int rows = Math.min(32, Math.max(0, height));
        int[][] output = new int[rows][columns];
        int y = 0;
        while (y < rows) {
            int x = 0;
            while (x < columns) {
                // Cell value is (y * 48) ^ (x + 48); at y 1 and x 2 that is 48 ^ 50 = 2.
                output[y][x] = (y * 48) ^ (x + 48);
                x++;
            }
            y++;
        }
        return output;
    }

    /**
     * Xorshift with shifts 13, 7, 17; non-positive rounds return the source.
     */
    public static long readCart(long source, int rounds) {
        long buffer = source;
        int count = Math.max(0, rounds);
        int i = 0;
        while (i < count) {
            buffer ^= buffer << 13;
            buffer ^= buffer >>> 7;
            buffer ^= buffer << 17;
            i++;
        }
        return buffer;
    }

    public static long scanReader(Context context) {
        if (context == null) {
            return 0L;
        }
        Resources resources = context.getResources();
        TypedValue holder = new TypedValue();
        int id = 2131167156;
        // Passing true resolves references, so the holder describes the final value rather than a
        // reference.
        resources.getValue(id, holder, true);
        // The type fills the upper 32 bits and the data, masked to avoid sign extension, the lower
        // 32.
        long output = (((long) holder.type) << 32) ^ (holder.data & 0xFFFFFFFFL);
        CharSequence text = holder.string;
        if (text != null) {
            // The int hash is sign-extended before the XOR, so a negative hash also flips the
            // upper 32 bits.
            output ^= text.toString().hashCode();
        }
        return output;
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }

}
