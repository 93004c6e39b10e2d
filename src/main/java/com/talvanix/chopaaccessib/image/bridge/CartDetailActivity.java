/*
 * Holds a screen that shows one layout and forwards new intents to the Sensors Data push tracking
 * helper, plus a set of unrelated static helpers. The helpers fall into a few kinds: byte and
 * character XOR transforms, integer and long mixing loops, string hashes and token sets, matrix
 * and table builders, and readers that take names, strings or raw bytes from app resources. Most
 * resource-based helpers return a fixed seed when the Context is null. The only helper that
 * onCreate calls is uploadPlaylist, and it ignores the result.
 */
package com.talvanix.chopaaccessib.image.bridge;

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

public class CartDetailActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{80, 82, 116};

    public static String archiveExport(List<String> cache) {
        // A null list yields an empty string; each non-null entry is trimmed and followed by the
        // StringDecoder.decode result, the last one included, and null entries add nothing.
        if (cache == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : cache) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Bundle catalogShortcut(Context context) {
        // The Bundle is filled with four fixed ints, and then with one more int that depends on
        // whether a Context was given.
        Bundle resources = new Bundle();
        resources.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        resources.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        resources.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167172);
        resources.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689674);
        // Without a Context this fixed value is stored; with one, the value is built from the
        // string behind resource id 2131689674 and the Bundle filled so far, then XORed with a
        // fixed mask.
        int value = -739048540;
        if (context != null) {
            String label = context.getString(2131689674);
            value = 0xd3f303a4 ^ TimingLogger.resolveBundleValue(new byte[]{}, new byte[]{}, resources, label);
        }
        resources.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return resources;
    }

    public static int[] combineStorage(int cache) {
        // Fills four slots with the input plus a step of 8 per slot, so an input of 5 gives {5,
        // 13, 21, 29}; int overflow wraps.
        int[] resources = new int[4];
        for (int transactionId = 0; transactionId < resources.length; transactionId++) {
            resources[transactionId] = transactionId * 8 + cache;
        }
        return resources;
    }

    public static String copyProduct(Context context) {
        String columnIndex = "";
        if (context == null) {
            return columnIndex;
        }
        Resources tagId = context.getResources();
        StringBuilder values = new StringBuilder();
        values.append(tagId.getResourceTypeName(2131623950));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, values, tagId, 2131623950);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, values, tagId, 2131167731);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, values, context, R.string.xgr246);
    }

    // Standard deviation of the given values.
    public static double encryptDatabase(double[] columnIndex) {
        // A null or empty array gives 0.0 rather than dividing by zero.
        if (columnIndex == null || columnIndex.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double value : columnIndex) {
            mean += value;
        }
        mean /= columnIndex.length;
        double variance = 0.0d;
        for (double value : columnIndex) {
            variance = TimingLogger.accumulateSquaredDiff(value, mean, variance);
        }
        // The accumulated total is divided by the count n, not n minus 1, before the square root
        // is taken.
        return Math.sqrt(variance / columnIndex.length);
    }

    public static byte[] evaluateAsset(byte[] columnIndex) {
        if (columnIndex == null) {
            return new byte[0];
        }
        // The input is copied first so the caller's array is left unchanged; XOR with a fixed byte
        // undoes itself, so running the result through again gives back the original bytes.
        byte[] result = Arrays.copyOf(columnIndex, columnIndex.length);
        for (int transactionId = 0; transactionId < result.length; transactionId++) {
            result[transactionId] = (byte) (result[transactionId] ^ 0x45);
        }
        return result;
    }

    public static byte[] formatMembership(byte[] columnIndex) {
        if (columnIndex == null) {
            return new byte[0];
        }
        // The mask is 0x68 rather than the 0x45 used by evaluateAsset, so the two are not inverses
        // of each other; each one undoes only itself.
        byte[] result = Arrays.copyOf(columnIndex, columnIndex.length);
        for (int transactionId = 0; transactionId < result.length; transactionId++) {
            result[transactionId] = (byte) (result[transactionId] ^ 0x68);
        }
        return result;
    }

    public static Map<String, Integer> inspectHistory(String columnIndex, int values) {
        // A LinkedHashMap keeps keys in the order they are inserted; a zero or negative count
        // skips the loop and gives an empty map.
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The update step fills the map and yields the next index.
        for (int lower = 0; lower < Math.max(0, values); lower = TimingLogger.fillHistory(lower, 14, result,
                TimingLogger.buildHistoryKey(columnIndex, new StringBuilder(), lower), lower, 1)) {
        }
        return result;
    }

    public static int[][] mapActivity(int columnIndex, int values) {
        // Both sizes are clamped to the range 0 to 32, so a request of 50 by -3 gives a matrix
        // with no rows.
        int width = Math.max(0, Math.min(32, columnIndex));
        int height = Math.max(0, Math.min(32, values));
        int[][] matrix = new int[height][width];
        for (int gradeRank = 0; gradeRank < height; gradeRank++) {
            for (int status = 0; status < width; status++) {
                // Multiplication and addition bind tighter than XOR, so each cell is (row*71) XOR
                // (column+71); row 0, column 2 gives 0 XOR 73 = 73, and row 1, column 0 gives 71
                // XOR 71 = 0.
                matrix[gradeRank][status] = gradeRank * 71 ^ status + 71;
            }
        }
        return matrix;
    }

    public static boolean readOffline(long columnIndex) {
        // The low two bits of 0x594C are zero, so the XOR leaves them as they were; the result is
        // true exactly when the input is a multiple of 4, negatives included, for example 8 gives
        // true and 6 gives false.
        long total = columnIndex ^ 0x594CL;
        return total % 4L == 0L;
    }

    // Xorshift steps applied the given number of times.
    public static long rebuildComment(long columnIndex, int values) {
        long total = columnIndex;
        // A negative count is treated as zero and the input comes back unchanged; an input of 0
        // stays 0 for any count, because every shift of 0 is 0.
        int count = Math.max(0, values);
        for (int lower = 0; lower < count; lower++) {
            total ^= total << 13;
            total ^= total >>> 7;
            total ^= total << 17;
        }
        return total;
    }

    public static String replicateCache(String columnIndex) {
        if (columnIndex == null) {
            return "";
        }
        // The loop walks backwards and the final reverse restores the order, so the result is each
        // character XORed with 0x18 in its original position; applying it twice gives back the
        // input.
        StringBuilder builder = new StringBuilder(columnIndex.length());
        for (int limit = columnIndex.length() - 1; limit >= 0; limit--) {
            builder.append((char) (columnIndex.charAt(limit) ^ 0x18));
        }
        return builder.reverse().toString();
    }

    public static Set<String> scheduleBilling(String columnIndex) {
        // The LinkedHashSet drops duplicates and keeps first-seen order; because tokens are
        // lowercased with Locale.US first, "A" and "a" become one entry, and empty pieces from the
        // split are skipped.
        Set<String> candidates = new LinkedHashSet<>();
        if (columnIndex == null) {
            return candidates;
        }
        for (String token : columnIndex.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                candidates.add(token.toLowerCase(Locale.US));
            }
        }
        return candidates;
    }

    public static int syncCollection(Context context) {
        // Addition binds tighter than XOR, so this is (seed plus string length) XOR the string's
        // hashCode; a null Context skips both resource reads and uses the fixed fallback seed.
        int hash = context != null ? 1424210603 + context.getString(R.string.xg1mgc).length() ^ context.getString(R.string.xg1mgc).hashCode() : -508247051;
        if (context != null) {
            hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131166385).length();
        }
        // The final left rotation by 3 is applied in both cases, so even a null Context gives the
        // rotated fallback value, not the raw one.
        return Integer.rotateLeft(hash, 3);
    }

    public static boolean syncTheme(long columnIndex) {
        // 0xDD is odd, so the XOR flips the lowest bit; the result is true exactly when the input
        // is odd, for example 3 XOR 221 = 222, which gives true.
        long total = columnIndex ^ 0xDDL;
        return total % 2L == 0L;
    }

    public static int transformCart(int columnIndex, int values) {
        int angle = columnIndex;
        // Each round picks a step from the current low two bits; for example 4 with one round
        // takes case 0 and becomes (8) XOR 210 = 218, while 1 takes case 1 and becomes 0 + 0 = 0.
        int count = Math.max(0, values);
        for (int lower = 0; lower < count; lower++) {
            switch (angle & 3) {
                case 0:
                    angle = (angle << 1) ^ 0xD2;
                    break;
                case 1:
                    angle = (angle >>> 1) + lower;
                    break;
                case 2:
                    angle = Integer.rotateLeft(angle, 3);
                    break;
                default:
                    angle ^= lower * 210;
                    break;
            }
        }
        return angle;
    }

    // Hashes the raw resource contents and mixes in fixed constants.
    public static int translateConsent(Context context) {
        // This seed is also what a null Context gets back, without any of the later mixing.
        int fieldId = 413;
        if (context == null) {
            return fieldId;
        }
        Resources tagId = context.getResources();
        // try-with-resources closes the stream on normal exit and on an IOException alike; bytes
        // are read in chunks of up to 256.
        try (InputStream leftSide = tagId.openRawResource(2131623953)) {
            int i;
            byte[] amountCents = new byte[256];
            while ((i = leftSide.read(amountCents)) != -1) {
                for (int timestamp = 0; timestamp < i; timestamp++) {
                    // AND binds tighter than XOR and multiplication tighter still, so each step is
                    // (hash*33) XOR the unsigned byte; from 413, a byte of 1 gives 13629 XOR 1 =
                    // 13628.
                    fieldId = fieldId * 33 ^ amountCents[timestamp] & 255;
                }
            }
        } catch (IOException segment) {
            // A read failure does not stop the method; it XORs a fixed constant into whatever hash
            // was built so far and goes on to the same final mixing.
            fieldId ^= 0x7f0e0011;
        }
        fieldId = Integer.rotateLeft(fieldId, 3);
        return Integer.rotateLeft(Integer.rotateLeft(fieldId ^ 0x7f010046, 5) ^ 0x7f0707a9, 7) ^ 0x7f0f05e5;
    }

    public static int updateReward(String columnIndex) {
        int width = 27;
        // A null string returns 0, not the seed 27, so null and the empty string (which returns
        // 27) give different results.
        if (columnIndex == null) {
            return 0;
        }
        for (int status = 0; status < columnIndex.length(); status++) {
            // A base-31 polynomial hash that wraps on overflow; "a" gives 27*31 + 97 = 934.
            width = width * 31 + columnIndex.charAt(status);
        }
        return width;
    }

    public static String uploadPlaylist(Context context) {
        String columnIndex = "";
        if (context == null) {
            return columnIndex;
        }
        Resources tagId = context.getResources();
        // All three names come from the layout that onCreate shows, and they are joined in
        // package, type, entry order through the TimingLogger helpers.
        String version = tagId.getResourcePackageName(R.layout.vvr2);
        String schemaVersion = tagId.getResourceTypeName(R.layout.vvr2);
        String claimId = tagId.getResourceEntryName(R.layout.vvr2);
        StringBuilder values = TimingLogger.newBuilder(version);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, values, schemaVersion);
        return TimingLogger.appendPartAndGet(new byte[]{}, new byte[]{}, values, claimId);
    }

    @Override
    public void onCreate(Bundle intent) {
        super.onCreate(intent);
        // The same layout id is read again by uploadPlaylist at the end of onCreate.
        setContentView(R.layout.vvr2);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) keeps a single tag, so the boxed value set on the next line replaces
        // this one.
        getWindow().getDecorView().setTag(2131623946);
        getWindow().getDecorView().setTag(2130772040);
        // The returned string is not used here; the call only performs the resource reads.
        uploadPlaylist(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The framework call comes first, and then the Sensors Data helper is handed the new
        // intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
