/*
 * Activity that shows a fixed layout, marks its window's root view with a content description and
 * tags, and forwards new intents to a push-tracking helper. Alongside it sit independent static
 * helpers that need no instance: character and byte XOR transforms, integer and long mixers, a
 * resource checksum, a token splitter, a grid builder and a resource-name fingerprint. Only
 * onCreate calls one of them, decompressProfile, after the layout is set.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class RewardsDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{45, 18, 100};

    /**
     * XORs every char with 12. The loop walks backwards and the final reverse restores the
     * original order, so "ab" becomes the chars 'a'^12 and 'b'^12 in that order. Applying it twice
     * returns the input, and null yields "".
     */
    public static String calculateArchive(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 12));
        }
        return builder.reverse().toString();
    }

    /**
     * Runs a 13/7/17 xorshift step once per cycle, and negative cycles count as zero. A value of 0
     * stays 0. For value 1 and one cycle: next is 8193, mixed is 8193^64 = 8257, and the result is
     * 8257^(8257<<17) = 1082269761.
     */
    public static long catalogAutomation(long value, int cycles) {
        int count = Math.max(0, cycles);
        long current = value;
        for (int index = 0; index < count; index++) {
            long next = current ^ (current << 13);
            long mixed = next ^ (next >>> 7);
            current = mixed ^ (mixed << 17);
        }
        return current;
    }

    /**
     * The low two bits of the running value pick one of four steps each round, so the path depends
     * on the data. For value 4 and two cycles: 4&3 is 0, giving (8)^117 = 125; then 125&3 is 1,
     * giving (125>>>1)+1 = 63.
     */
    public static int catalogCatalog(int value, int cycles) {
        int count = Math.max(0, cycles);
        int current = value;
        for (int index = 0; index < count; index++) {
            int branch = current & 3;
            if (branch == 0) {
                current = (current << 1) ^ 117;
            } else if (branch == 1) {
                current = (current >>> 1) + index;
            } else if (branch == 2) {
                current = Integer.rotateLeft(current, 3);
            } else {
                current = current ^ (index * 117);
            }
        }
        return current;
    }

    /**
     * Looks up the package, type and entry names of the same resource id that onCreate uses as its
     * layout, then hands them to TimingLogger in that order: builder first, type next, entry last.
     */
    public static String decompressProfile(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428038);
        String typeName = resources.getResourceTypeName(2131428038);
        String entryName = resources.getResourceEntryName(2131428038);
        StringBuilder builder = TimingLogger.createBuilder(packageName);
        TimingLogger.appendType(new byte[0], new byte[0], builder, typeName);
        return TimingLogger.finishEntry(new byte[0], new byte[0], builder, entryName);
    }

    public static byte[] extractShare(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched. XOR with 95 is its own inverse, so
        // a second call restores the bytes.
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int index = 0; index < copy.length; index++) {
            int mixed = copy[index];
            copy[index] = (byte) (mixed ^ 95);
        }
        return copy;
    }

    public static Map<String, Integer> loadExport(String seed, int rounds) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        int span = Math.max(0, rounds);
        int index = 0;
        // The index moves only by the value advanceIndex returns, so the loop ends only once that
        // helper returns at least span. Rounds of zero or less return an empty map.
        while (index < span) {
            String token = seed;
            token = TimingLogger.buildKey(token, new StringBuilder(), index);
            int mixed = TimingLogger.advanceIndex(index, 15, output, token, index, 1);
            index = mixed;
        }
        return output;
    }

    public static boolean loadSubscription(long value) {
        // Java's % keeps the sign, so the result is true only when value^44366 is an exact
        // multiple of 9, as with value 44366 itself.
        long seed = (value ^ 44366L) % 9L;
        return seed == 0;
    }

    /**
     * A null context returns the seed 128 without the final rotations.
     */
    public static int normalizeLibrary(Context context) {
        if (context == null) {
            return 128;
        }
        Resources resources = context.getResources();
        int checksum = 128;
        try (InputStream stream = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    byte value = buffer[index];
                    // Multiply-by-33 then XOR, over unsigned byte values. An empty resource leaves
                    // 128 for the rotations below.
                    checksum = (checksum * 33) ^ (value & 255);
                }
            }
        } catch (IOException ignored) {
            // A read failure folds the resource id into whatever checksum had built up so far, and
            // the method still returns a value instead of throwing.
            checksum = checksum ^ 2131623951;
        }
        checksum = Integer.rotateLeft(checksum, 3) ^ 2130772042;
        checksum = Integer.rotateLeft(checksum, 5) ^ 2131166071;
        checksum = Integer.rotateLeft(checksum, 7) ^ 2131691180;
        return checksum;
    }

    public static Set<String> observeDelivery(String material) {
        Set<String> output = new LinkedHashSet<>();
        if (material == null) {
            return output;
        }
        String[] parts = material.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String part : parts) {
            if (!part.isEmpty()) {
                output.add(part.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    public static int[][] readImport(int width, int height) {
        // Both sizes are clamped to 0..32, so negative sizes give empty arrays and large ones stop
        // at 32.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        int row = 0;
        while (row < safeHeight) {
            for (int column = 0; column < safeWidth; column++) {
                // Row 0, column 0 gives 75, while row 1, column 0 gives 75^75 = 0.
                grid[row][column] = (row * 75) ^ (column + 75);
            }
            row++;
        }
        return grid;
    }

    public static int selectDashboard(Context context) {
        // With a null context both blocks are skipped and the result is this constant rotated left
        // by 3.
        int fingerprint = -508312277;
        if (context != null) {
            String label = context.getString(2131690774);
            fingerprint = label.hashCode() ^ (1422188597 + label.length());
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166587);
            fingerprint = Integer.rotateLeft(fingerprint, 5) ^ entry.length();
        }
        return Integer.rotateLeft(fingerprint, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor view is touched below.
        this.setContentView(2131428038);

        getWindow().getDecorView().setContentDescription(
                StringDecoder.decode(new byte[0], new byte[0])
        );
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // setTag holds a single value, so the decor view ends up with this second tag.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        decompressProfile(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super so the activity has already handled the intent before it is reported.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
