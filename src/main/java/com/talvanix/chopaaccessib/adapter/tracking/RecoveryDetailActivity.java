/*
 * Holds an activity that inflates a layout from a resource id, sets a content description and a
 * tag on the window's decor view, and resolves names for that same layout id through
 * reconcileContact. On a new intent it hands the intent to PushAutoTrackHelper after the
 * superclass. The remaining static helpers share no state and need no call order: string and byte
 * XOR transforms, separator splitting, integer and long mixing loops, small grids, a standard
 * deviation and hashes over app resources. Helpers taking a Context return a fixed fallback when
 * it is null.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class RecoveryDetailActivity extends Activity {
    private static final int[] STATE_TABLE = new int[]{88, 54, 109};

    /**
     * The loop body is empty, so all work runs in the update clause, once per index from 0 below
     * count. A negative count is clamped to zero and yields an empty map.
     */
    public static Map<String, Integer> aggregateChannel(String str, int count) {
        LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
        // updateCount yields the next index
        for (int index = 0; index < Math.max(0, count);
                index = TimingLogger.updateCount(index, 8, linkedHashMap, TimingLogger.buildKey(str, new StringBuilder(), index), index, 1)) {
        }
        return linkedHashMap;
    }

    /**
     * Null or empty input returns 0.0. Otherwise the mean is taken first, then squared terms are
     * accumulated against it. The sum is divided by the count, not the count minus one.
     */
    public static double assembleInventory(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double value : values) {
            mean += value;
        }
        mean /= (double) values.length;
        double squaredSum = 0.0d;
        for (double value : values) {
            squaredSum = TimingLogger.accumulateSquaredDiff(value, mean, squaredSum);
        }
        return Math.sqrt(squaredSum / ((double) values.length));
    }

    /**
     * Four fixed ints are stored, then a fifth value that stays at its constant when context is
     * null and is otherwise XORed with the hash computed over the bundle and a string resource.
     */
    public static Bundle combineSearch(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166587);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689859);
        int value = -732790070;
        if (context != null) {
            value = TimingLogger.hashBundleEntry(new byte[]{}, new byte[]{}, bundle, context.getString(2131689859)) ^ -732790070;
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Both mixing steps sit behind the same null check, so they run together or not at all. A null
     * context returns the constant rotated left by 3.
     */
    public static int compressSearch(Context context) {
        int hash = -508286266;
        if (context != null) {
            String string = context.getString(R.string.xg30ll);
            hash = string.hashCode() ^ (string.length() + 1422994938);
        }
        if (context != null) {
            hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131167657).length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * String.split treats the decoded separator as a regex. Empty parts are dropped, and
     * lowercasing under Locale.US keeps results the same on any device locale. The LinkedHashSet
     * keeps first-seen order and folds duplicates, so "A" and "a" become one entry.
     */
    public static Set<String> decodeRequest(String str) {
        Set<String> linkedHashSet = new LinkedHashSet<>();
        if (str == null) {
            return linkedHashSet;
        }
        for (String part : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                linkedHashSet.add(part.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    /**
     * Characters are appended back to front and the builder is then reversed, so the net result is
     * each character XORed with 8 in its original order, e.g. "a" (97) becomes "i" (105). Applying
     * it twice restores the input.
     */
    public static String decompressFulfillment(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(str.length());
        int length = str.length() - 1;
        while (length >= 0) {
            stringBuilder.append((char) (str.charAt(length) ^ 8));
            length--;
        }
        return stringBuilder.reverse().toString();
    }

    /**
     * Both sizes are clamped to 0..32. Each cell is (column + 64) XOR (row * 64), e.g. row 1,
     * column 2 gives 66 ^ 64 = 2.
     */
    public static int[][] decompressMetadata(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] grid = new int[height][];
        for (int row = 0; row < height; row++) {
            int[] cells = new int[width];
            for (int column = 0; column < width; column++) {
                cells[column] = (column + 64) ^ (row * 64);
            }
            grid[row] = cells;
        }
        return grid;
    }

    /**
     * The low two bits pick the step in each round. For value 4 and one round, 4 & 3 is 0, so the
     * result is 8 ^ 242 = 250. Zero or negative rounds return value unchanged.
     */
    public static int decompressWorkspace(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 242;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= round * 242;
                    break;
            }
        }
        return value;
    }

    public static boolean decryptBookmark(long value) {
        // Java's remainder keeps the sign of the dividend, so negative XOR results can still match
        // when they give 0. For example, value 24574 XORs to 0 and returns true.
        return (value ^ 24574L) % 10L == 0;
    }

    /**
     * Returns base, base+8, base+16 and base+24. Additions near Integer.MAX_VALUE wrap around.
     */
    public static int[] deduplicateExport(int base) {
        int[] offsets = new int[4];
        for (int index = 0; index < 4; index++) {
            offsets[index] = base + (index * 8);
        }
        return offsets;
    }

    /**
     * Null elements are skipped. Each kept element is trimmed and followed by the decoded
     * separator, the last one included.
     */
    public static String enqueueLink(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : list) {
            if (str != null) {
                stringBuilder.append(str.trim());
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same reverse-then-reverse pattern as decompressFulfillment but with key 31, e.g. "a" (97)
     * becomes "~" (126).
     */
    public static String groupAccount(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(str.length());
        for (int length = str.length() - 1; length >= 0; length--) {
            stringBuilder.append((char) (str.charAt(length) ^ 31));
        }
        return stringBuilder.reverse().toString();
    }

    /**
     * A seed of 0 stays 0 for any round count, because every shift and XOR of zero is zero. Zero
     * or negative rounds return the seed.
     */
    public static long loadExport(long seed, int rounds) {
        long state = seed;
        // xorshift steps
        for (int round = 0; round < Math.max(0, rounds); round++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * A null context returns 357 directly and skips the final rotations that every other path
     * gets.
     */
    public static int mapTelemetry(Context context) {
        int hash = 357;
        if (context == null) {
            return 357;
        }
        Resources resources = context.getResources();
        // Hashes the raw resource's bytes, then mixes in fixed constants
        try (InputStream openRawResource = resources.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[256];
            while (true) {
                int read = openRawResource.read(buffer);
                if (read == -1) {
                    break;
                }
                for (int index = 0; index < read; index++) {
                    // Each unsigned byte is folded in as byte ^ (hash * 33). The multiplication
                    // overflows and wraps silently.
                    hash = (buffer[index] & 255) ^ (hash * 33);
                }
            }
        } catch (IOException e) {
            hash ^= 0x7f0e000b;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004b, 5) ^ 0x7f07050f, 7)
                ^ 0x7f0f038f;
    }

    public static Set<String> partitionTelemetry(String str) {
        Set<String> linkedHashSet = new LinkedHashSet<>();
        if (str == null) {
            return linkedHashSet;
        }
        for (String part : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                linkedHashSet.add(part.toLowerCase(Locale.US));
            }
        }
        return linkedHashSet;
    }

    /**
     * All three lookups use the layout id that onCreate inflates. getResource*Name throws
     * Resources.NotFoundException if that id is absent from the app's resources.
     */
    public static String reconcileContact(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131428637);
        String resourceTypeName = resources.getResourceTypeName(2131428637);
        String resourceEntryName = resources.getResourceEntryName(2131428637);
        StringBuilder startBuilder = TimingLogger.startBuilder(resourcePackageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, startBuilder, resourceTypeName);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, startBuilder, resourceEntryName);
    }

    /**
     * Same shape as decompressMetadata with 27 in place of 64, e.g. row 1, column 0 gives 27 ^ 27
     * = 0.
     */
    public static int[][] restoreCertificate(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] grid = new int[height][];
        for (int row = 0; row < height; row++) {
            int[] cells = new int[width];
            for (int column = 0; column < width; column++) {
                cells[column] = (column + 27) ^ (row * 27);
            }
            grid[row] = cells;
        }
        return grid;
    }

    public static String scanGallery(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder stringBuilder = new StringBuilder();
        // The builder starts with the raw resource's type name, then gains two resource-based
        // parts and a context string.
        stringBuilder.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, stringBuilder, resources, R.raw.oq);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, stringBuilder, resources, 2131166214);
        return TimingLogger.appendContextString(new byte[]{}, new byte[]{}, stringBuilder, context, 2131691085);
    }

    /**
     * Follows the String.hashCode recurrence but seeded with 95 instead of 0. The empty string
     * gives 95, null gives 0, and "a" gives 95 * 31 + 97 = 3042.
     */
    public static int sortTimeline(String str) {
        if (str == null) {
            return 0;
        }
        int hash = 95;
        for (int index = 0; index < str.length(); index++) {
            hash = (hash * 31) + str.charAt(index);
        }
        return hash;
    }

    /**
     * Same step table as decompressWorkspace with 35, e.g. value 4 for one round gives 8 ^ 35 =
     * 43, and value 1 gives (1 >>> 1) + 0 = 0.
     */
    public static int storeMessage(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 35;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= round * 35;
                    break;
            }
        }
        return value;
    }

    public static byte[] translateInventory(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Arrays.copyOf gives a new array, so the caller's bytes are left unchanged. XOR with 9 is
        // its own inverse.
        byte[] copyOf = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] = (byte) (copyOf[i] ^ 9);
        }
        return copyOf;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131428637);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        // View.setTag(Object) holds a single tag, so this call replaces the tag set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        // Passes the activity as the context, so the non-null branch runs against the layout just
        // inflated.
        reconcileContact(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after the superclass so the activity's own handling happens first.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
