/*
 * An Activity that, when created, shows a layout, sets a content description and tag on its
 * window's decor view, and then resolves that layout's resource names through catalogChannel. New
 * intents go to the Sensors Analytics push auto-track helper after the framework call. The other
 * static methods stand alone and share no state: seeded string and resource hashes, short integer
 * sequences and clamped matrices, bit-mixing loops, a standard deviation, reversible char and byte
 * XOR masks, and case-folded token splitting.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CommentListActivity extends Activity {
    private static final int[] WEIGHTS = {42 + 2, 150 - 2, 212 + 1};

    /**
     * Polynomial hash computed like String.hashCode but seeded with 46, with silent int overflow.
     * Null gives 0 and "" gives 46. For "a" it is 46*31+97 = 1523.
     */
    public static int appendInbox(String text) {
        if (text == null) return 0;
        int result = 46;
        int index = 0;
        while (index < text.length()) {
            result = result * 31 + text.charAt(index);
            index += 1;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428193);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        // A view holds one plain tag, so after both setTag calls the decor view's tag is the boxed
        // 2130772044.
        getWindow().getDecorView().setTag(2131623952);
        getWindow().getDecorView().setTag(2130772044);
        // The returned string is not kept.
        catalogChannel(this);
    }

    /**
     * Returns exactly four values spaced by 2, starting at base; base 10 gives {10, 12, 14, 16}.
     * Near Integer.MAX_VALUE the later entries wrap negative.
     */
    public static int[] scanNotification(int base) {
        java.util.ArrayList<Integer> buffer = new java.util.ArrayList<>();
        final int limit = 4;
        int index = 0;
        while (index < limit) {
            buffer.add(base + index * 2);
            index += 1;
        }
        int[] result = new int[buffer.size()];
        final int size = result.length;
        index = 0;
        while (index < size) {
            result[index] = buffer.get(index);
            index += 1;
        }
        return result;
    }

    /**
     * A null context returns 160 at once and skips the final rotate and XOR rounds. A missing
     * resource throws Resources.NotFoundException, which is not an IOException and so escapes the
     * catch.
     */
    public static int updateWorkspace(Context ctx) {
        final int BUFFER_SIZE = 0x100;
        int result = 160;
        if (ctx == null) return result;
        final Resources resources = ctx.getResources();
        // hash the raw resource's bytes; a read or close failure only flips the hash
        try (InputStream stream = resources.openRawResource(2131623951)) {
            final byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                int position = 0;
                while (position < count) {
                    // Multiplication binds before XOR, so each step is byte XOR (result*33). The
                    // 0xFF mask keeps high bytes from sign-extending: byte -1 contributes 255.
                    result = (buffer[position] & 0xFF) ^ result * 33;
                    position += 1;
                }
            }
        } catch (IOException err) {
            result = result ^ 0x7f0e000f;
        }
        result = Integer.rotateLeft(result, 3);
        result = result ^ 0x7f010048;
        result = Integer.rotateLeft(result, 5);
        result = result ^ 0x7f0704ba;
        result = Integer.rotateLeft(result, 7);
        result = result ^ 0x7f0f048e;
        return result;
    }

    /**
     * With a context, the string resource's hash and length feed the value, then the drawable
     * entry name's length is folded in. Without one, only the constant -508142050 is rotated left
     * by 3. A missing resource throws.
     */
    public static int rebuildCoupon(Context ctx) {
        int result;
        if (ctx != null) {
            String label = ctx.getString(R.string.xg_55l);
            result = label.hashCode() ^ (label.length() + 1427465634);
        } else {
            result = -508142050;
        }
        if (ctx != null) {
            String entryName = ctx.getResources().getResourceEntryName(2131166102);
            result = Integer.rotateLeft(result, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * Both sizes are clamped to 0..32, and the matrix is indexed [row][column] even though columns
     * come first. Each cell is (r*47) ^ (c+47): cell [0][0] is 47 and cell [1][0] is 47^47 = 0.
     */
    public static int[][] compressReader(int columns, int rows) {
        final int limit = 32;
        int clampedRows = (rows < 0) ? 0 : rows;
        if (clampedRows > limit) clampedRows = limit;
        int clampedCols = (columns < 0) ? 0 : columns;
        if (clampedCols > limit) clampedCols = limit;
        int[][] matrix = new int[clampedRows][clampedCols];
        int r = 0;
        while (r < clampedRows) {
            int c = 0;
            while (c < clampedCols) {
                matrix[r][c] = (r * 47) ^ (c + 47);
                c += 1;
            }
            r += 1;
        }
        return matrix;
    }

    public static Bundle decompressAccount(Context ctx) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131165963);
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131691269);
        // The default stays when ctx is null. Otherwise the checksum is taken over the bundle as
        // it stands, before the checksum entry itself is put, so the order of these puts changes
        // the result.
        int checksum = -737236125;
        if (ctx != null) {
            String text = ctx.getString(2131691269);
            checksum = 0xd40eab63 ^ TimingLogger.putStringChecksum(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    // population standard deviation
    public static double restoreDatabase(final double[] values) {
        // Null or empty input returns 0.0, which also avoids dividing by a zero length.
        if (values != null) {
            if (values.length != 0) {
                double total = 0.0d;
                for (final double v : values) {
                    total += v;
                }

                // Two passes are needed because every deviation depends on the mean of the whole
                // array.
                final double mean = total / values.length;
                double diffSum = 0.0d;
                for (final double v : values) {
                    diffSum = TimingLogger.addSquaredDeviation(v, mean, diffSum);
                }
                return Math.sqrt((diffSum / values.length));
            }
        }
        return 0.0d;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the framework call so the SDK sees the intent once the activity has processed
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Null context gives "". It reads the package, type and entry names of the same layout id used
     * in onCreate and joins them, in that order, through the TimingLogger builder calls.
     */
    public static String catalogChannel(Context ctx) {
        if (ctx == null) return "";
        final Resources resources = ctx.getResources();
        String resPack = resources.getResourcePackageName(2131428193);
        String typeName = resources.getResourceTypeName(2131428193);
        String entryName = resources.getResourceEntryName(2131428193);
        StringBuilder builder = TimingLogger.newBuilder(resPack);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Each round picks one of four updates from the value's low two bits. Negative rounds are
     * treated as 0, which returns the seed. Seed 4 with one round takes mode 0: (8) ^ 205 = 197.
     */
    public static int balancePermission(int seed, int rounds) {
        int iterations = rounds;
        if (iterations < 0) iterations = 0;
        int value = seed;
        final int steps = iterations;
        int step = 0;
        while (step < steps) {
            final int mode = value & 3;
            if (mode == 0) {
                value = (value << 1) ^ 205;
            } else if (mode == 1) {
                value = (value >>> 1) + step;
            } else if (mode == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value = value ^ (step * 205);
            }
            step += 1;
        }
        return value;
    }

    /**
     * Walking backwards and then reversing leaves the order unchanged, so each char is simply
     * XORed with 16. 'a' (97) becomes 'q' (113), and a second pass restores the input.
     */
    public static String encodeDownload(String text) {
        if (text == null) return "";
        java.lang.StringBuilder builder = new java.lang.StringBuilder(text.length());
        int src = text.length() - 1;
        while (src >= 0) {
            char character = text.charAt(src);
            builder.append((char) (character ^ 16));
            src -= 1;
        }
        return builder.reverse().toString();
    }

    /**
     * True when input XOR 0xf581 is a multiple of 6. Java's % keeps the sign, but a multiple still
     * gives 0, so negative multiples also pass. Input 0xf581 gives 0 and so true.
     */
    public static boolean uploadFeedback(final long input) {
        long value = input ^ 0xf581L;
        long modulus = value % 6L;
        return modulus == 0L ? true : false;
    }

    public static Map<String, Integer> inspectArchive(String prefix, int total) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // each step records the key for the current index and yields the next index
        int index = 0;
        // The bound is recomputed on each pass, and a non-positive total returns an empty map
        // without calling TimingLogger.
        while (index < Math.max(0, total)) {
            index = TimingLogger.addCount(index, 3, counts,
                    TimingLogger.buildKey(prefix, new StringBuilder(), index), index, 1);
        }
        return counts;
    }

    // xorshift64 rounds
    public static long publishDelivery(long seed, int rounds) {
        // Negative rounds return the seed unchanged. A seed of 0 stays 0 for any number of rounds,
        // since every shift of 0 is 0.
        int iterations = rounds;
        if (iterations < 0) iterations = 0;
        long value = seed;
        int round = 0;
        while (round < iterations) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
            round += 1;
        }
        return value;
    }

    public static byte[] estimateAsset(byte[] data) {
        // Null gives an empty array. Other input is masked on a copy, so the caller's array is
        // untouched, and masking again with 0x72 restores it.
        if (data == null) return ("" + "").getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        byte[] clone = data.clone();
        byte mask = 0x72;
        final byte[] builder = clone;
        final byte[] key = new byte[]{mask};
        int target = 0;
        while (target < builder.length) {
            builder[target] ^= key[0];
            target += 1;
        }
        return builder;
    }

    public static Set<String> downloadSecurity(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) return tokens;
        // String.split takes its argument as a regular expression and drops trailing empty parts.
        // Inner empty parts are skipped below.
        String[] parts = text.split(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        String[] current = parts;
        int cursor = 0;
        while (cursor < current.length) {
            String part = current[cursor];
            // Locale.US keeps the case folding independent of the device locale. The LinkedHashSet
            // drops duplicates after lowercasing and keeps first-seen order.
            if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
            cursor += 1;
        }
        return tokens;
    }
}
