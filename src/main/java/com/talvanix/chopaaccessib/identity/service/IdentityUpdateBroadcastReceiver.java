/*
 * A BroadcastReceiver that reports every broadcast it gets to the analytics push auto-track
 * helper, then passes any non-null intent to TimingLogger.handleIntent. Beside it sit independent
 * static helpers. They run xorshift-style mixing on longs, XOR-mask bytes and characters, hash
 * strings, fill small int grids, and split text into lowercase token sets. Others read resources,
 * animations and drawables through a Context to derive numbers or names. None of these helpers
 * share state with each other or with onReceive, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class IdentityUpdateBroadcastReceiver extends BroadcastReceiver {
    private static final int[] SEED_VALUES = new int[]{92, 159, 180};

    /**
     * Applies rounds xorshift steps (shifts 13, 7, 17) to value. A negative rounds count clamps to
     * zero, which returns value unchanged. An input of 0 stays 0, because every step only XORs in
     * shifted copies of value.
     */
    public static long appendExport(long value, int rounds) {
        int count = Math.max(0, rounds);
        for (int index = 0; index < count; index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Returns four values spaced 4 apart starting at offset. For example, offset 10 gives {10, 14,
     * 18, 22}. Values past Integer.MAX_VALUE wrap around.
     */
    public static int[] assembleShortcut(int offset) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = offset + index * 4;
        }
        return values;
    }

    /**
     * Takes the mean in a first pass, then folds every value and the mean into a running total
     * through TimingLogger.accumulateSquare. It returns the square root of that total divided by
     * the count. Null or empty input returns 0, so the method never divides by zero.
     */
    public static double balanceLink(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Trims each non-null item and appends it followed by the decoded separator, so the separator
     * also trails the last item. Null items are skipped, and a null list yields an empty string.
     */
    public static String balanceSecurity(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * XORs every character with 30. Characters are appended back to front and then reversed, so
     * output order matches input. For "ab", it appends 'b'^30 then 'a'^30, and the reversal gives
     * 'a'^30, 'b'^30. Running the method twice restores the input, since XOR undoes itself.
     */
    public static String balanceShare(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 30));
        }
        return builder.reverse().toString();
    }

    /**
     * The loop stops once the index returned by collectEntry reaches size. A negative size clamps
     * to zero and yields an empty map. LinkedHashMap keeps keys in the order they were first
     * added.
     */
    public static Map<String, Integer> compareFeed(String source, int size) {
        LinkedHashMap<String, Integer> entries = new LinkedHashMap<String, Integer>();
        int limit = Math.max(0, size);
        for (int index = 0; index < limit; ) {
            StringBuilder key = new StringBuilder();
            // collectEntry returns the next index
            index = TimingLogger.collectEntry(index, 7, entries, TimingLogger.appendChunk(source, key, index), index, 1);
        }
        return entries;
    }

    /**
     * Returns true when limit XOR 51055 is a multiple of 9. For example, limit 51055 gives 0 and
     * so true. Java's % keeps the sign of a negative operand, but the remainder is still 0 exactly
     * when the value divides evenly.
     */
    public static boolean copyCamera(long limit) {
        limit = (limit ^ 51055) % 9;
        return limit == 0;
    }

    /**
     * Returns a copy with every byte XORed with 60, leaving the caller's array untouched. Null
     * input gives an empty array, and masking the result again restores the original bytes.
     */
    public static byte[] createOffline(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(value, value.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 60);
        }
        return copy;
    }

    /**
     * Same test as copyCamera with 45767 and modulus 4. For example, limit 45767 gives 0 and so
     * true.
     */
    public static boolean decryptGallery(long limit) {
        limit = (limit ^ 45767) % 4;
        return limit == 0;
    }

    /**
     * Reads the package, type and entry names of one fixed resource id and joins them through the
     * TimingLogger segment helpers. Android throws Resources.NotFoundException if that id does not
     * exist. A null context returns an empty string instead.
     */
    public static String deliverGallery(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int id = 2131429196;
        String packageName = resources.getResourcePackageName(id);
        String typeName = resources.getResourceTypeName(id);
        String entryName = resources.getResourceEntryName(id);
        StringBuilder name = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, name, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, name, entryName);
    }

    /**
     * Clamps both sizes to 0..32. The outer array length comes from cols and each inner row's
     * length from rows. Each cell is (col + 44) ^ (row * 44), because + and * bind tighter than ^.
     * For example, row 1, col 0 gives 44 ^ 44 = 0.
     */
    public static int[][] downloadOrder(int rows, int cols) {
        int rangeRows = Math.max(0, Math.min(32, rows));
        int rangeCols = Math.max(0, Math.min(32, cols));
        int[][] map = new int[rangeCols][rangeRows];
        for (int row = 0; row < map.length; row++) {
            for (int col = 0; col < rangeRows; col++) {
                map[row][col] = col + 44 ^ row * 44;
            }
        }
        return map;
    }

    /**
     * Splits on the decoded pattern and drops empty tokens. It lowercases with Locale.US so
     * results do not depend on the device language. The LinkedHashSet keeps the first occurrence
     * of each token in order, so "A" and "a" collapse into one "a".
     */
    public static Set<String> encryptStatus(String source) {
        Set<String> entries = new LinkedHashSet<String>();
        if (source == null) {
            return entries;
        }
        String[] tokens = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                entries.add(token.toLowerCase(Locale.US));
            }
        }
        return entries;
    }

    /**
     * Same mixing as appendExport, giving identical output for identical arguments.
     */
    public static long enqueueBackup(long value, int rounds) {
        int count = Math.max(0, rounds);
        for (int index = 0; index < count; index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Map.put replaces an existing key, so two equal decoded keys would leave only the later
     * resource id. The map itself is passed to applyEstimate, so any change that method makes
     * shows up in the returned snapshot.
     */
    public static Map<String, Integer> estimateDownload(Context context) {
        LinkedHashMap<String, Integer> snapshot = new LinkedHashMap<String, Integer>();
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgscp7);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691081);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427874);
        if (context != null && snapshot.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEstimate(snapshot.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, snapshot, name);
        }
        return snapshot;
    }

    /**
     * Same tokenising as encryptStatus: empty tokens are dropped, text is lowercased with
     * Locale.US, and duplicates collapse in first-seen order.
     */
    public static Set<String> filterFulfillment(String source) {
        Set<String> entries = new LinkedHashSet<String>();
        if (source == null) {
            return entries;
        }
        String[] tokens = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                entries.add(token.toLowerCase(Locale.US));
            }
        }
        return entries;
    }

    /**
     * Returns a copy with every byte XORed with 91. Null gives an empty array, and applying the
     * method twice restores the input.
     */
    public static byte[] foldDashboard(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(value, value.length);
        for (int index = 0; index < copy.length; index++) {
            copy[index] = (byte) (copy[index] ^ 91);
        }
        return copy;
    }

    /**
     * Loads the animation, which throws Resources.NotFoundException if it is missing. It computes
     * 31 * duration + start offset, XORs in the interpolator hash only when an interpolator is
     * set, and folds the 64-bit value to 32 bits by XORing the high and low halves. For example,
     * duration 100, offset 0 and no interpolator give 3100.
     */
    public static int formatInbox(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772037);
        long value = 31 * animation.getDuration();
        value += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            value ^= (long) TimingLogger.readInterpolatorHash(animation);
        }
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Same reversible character masking as balanceShare, but with 28.
     */
    public static String groupNotification(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 28));
        }
        return builder.reverse().toString();
    }

    /**
     * Same grid as downloadOrder but with 57. For example, row 1, col 0 gives 57 ^ 57 = 0.
     */
    public static int[][] indexCertificate(int rows, int cols) {
        int rangeRows = Math.max(0, Math.min(32, rows));
        int rangeCols = Math.max(0, Math.min(32, cols));
        int[][] map = new int[rangeCols][rangeRows];
        for (int row = 0; row < map.length; row++) {
            for (int col = 0; col < rangeRows; col++) {
                map[row][col] = col + 57 ^ row * 57;
            }
        }
        return map;
    }

    /**
     * A 31-multiplier polynomial hash that starts from 54 rather than 0. So "" gives 54 and "a"
     * gives 54 * 31 + 97 = 1771, with overflow wrapping.
     */
    public static int joinEditor(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 54;
        for (int index = 0; index < value.length(); index++) {
            hash = hash * 31 + value.charAt(index);
        }
        return hash;
    }

    /**
     * Each loop branches on the low two bits of the current value. Tracing value 0 with loops 2:
     * index 0 hits case 0 and gives (0 << 1) ^ 129 = 129. Index 1 then hits case 1 and gives (129
     * >>> 1) + 1 = 65.
     */
    public static int loadInvoice(int value, int loops) {
        int count = Math.max(0, loops);
        for (int index = 0; index < count; index++) {
            switch (value & 3) {
                case 0:
                    value = value << 1 ^ 129;
                    break;
                case 1:
                    value = (value >>> 1) + index;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= index * 129;
                    break;
            }
        }
        return value;
    }

    /**
     * Letters and digits are lowercased and multiplied in, while other characters are only XORed
     * in, so "AB" and "ab" hash alike. For example, "A-b" runs 97, then 97 ^ 45 = 76, then 76 * 31
     * + 98 = 2454.
     */
    public static int partitionNetwork(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131691334);
        int hash = 0;
        for (int index = 0; index < value.length(); index++) {
            char current = value.charAt(index);
            if (Character.isLetterOrDigit(current)) {
                hash = hash * 31 + Character.toLowerCase(current);
            } else {
                hash ^= current;
            }
        }
        return hash;
    }

    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32. The & binds
     * before ^, so the height is masked first and a negative height cannot sign-extend over the
     * width bits. Stateful drawables return the bitwise complement. For example, width 10 and
     * height 20 give (10 << 32) ^ 20.
     */
    public static long syncIdentity(Context context) {
        if (context == null) {
            return 0;
        }
        Drawable drawable = context.getResources().getDrawable(2131166883);
        long value = drawable.getIntrinsicWidth();
        value = value << 32 ^ (long) drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        return drawable.isStateful() ? ~value : value;
    }

    /**
     * Same loop as compareFeed, with 17 in place of 7.
     */
    public static Map<String, Integer> weaveAsset(String source, int loops) {
        LinkedHashMap<String, Integer> snapshot = new LinkedHashMap<String, Integer>();
        int limit = Math.max(0, loops);
        for (int index = 0; index < limit; ) {
            StringBuilder key = new StringBuilder();
            // collectEntry returns the next index
            index = TimingLogger.collectEntry(index, 17, snapshot, TimingLogger.appendChunk(source, key, index), index, 1);
        }
        return snapshot;
    }

    /**
     * Counts how many of four checks pass and returns true once at least two do. getString throws
     * if that string id is absent. For example, a non-empty string plus one present resource gives
     * 2, so true.
     */
    public static boolean weaveMetadata(Context context) {
        if (context == null) {
            return false;
        }
        int requirements = 0;
        if (!TimingLogger.missingResource(context, 2131623950)) {
            requirements++;
        }
        if (!TimingLogger.missingResource(context, 2130772044)) {
            requirements++;
        }
        if (!TimingLogger.missingResource(context, 2131166062)) {
            requirements++;
        }
        if (!context.getString(2131690061).isEmpty()) {
            requirements++;
        }
        return requirements >= 2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the null check, so even a null intent is reported to the auto-track helper.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null) {
            return;
        }
        TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
    }

}
