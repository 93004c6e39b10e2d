/*
 * Displays a layout as an Android Activity and also carries stateless static helpers: index-keyed
 * maps, string hashes, 32- and 64-bit scrambles, a population standard deviation, byte masks,
 * bounded grids, and resource-derived strings, checksums and a bundle. The lifecycle methods are
 * the only instance code. onCreate sets the layout, tags the window's decor view and calls
 * readAccount on the same layout id, discarding the result. onNewIntent forwards each new intent
 * to the Sensors Data push tracking helper after the superclass call. The static helpers share no
 * state and can run in any order.
 */
package com.talvanix.chopaaccessib.identity.interactor;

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

public class BookmarkDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {0x23, 0x91, 0xEB};

    /**
     * Same shape as compareShortcut and differs only in the constant passed to the stepping helper
     * (4 instead of 5). A count of zero or less returns an empty, insertion-ordered map.
     */
    public static Map<String, Integer> aggregateStatus(String prefix, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper call in the update clause advances the index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putKeyAndStep(i, 4,
                result,
                TimingLogger.buildKey(prefix, new StringBuilder(),
                i), i, 1)) {}
        return result;
    }

    /**
     * Polynomial hash seeded with 29, so the empty string gives 29 and "a" gives 29*31+97 = 996.
     */
    public static int applyMedia(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 0x1D;
        for (int i = 0; i < value.length(); i++) {
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    /**
     * The low two bits choose each round's step. For example, seed 0: round 0 gives (0<<1)^0x13 =
     * 19, then 19&3 = 3 takes the default branch, 19^(1*19) = 0.
     */
    public static int archiveNetwork(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 0x03) {
                case 0:
                    value = (value << 1) ^ 0x13;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 19);
                    break;
            }
        }
        return value;
    }

    /**
     * All work happens in the loop's update clause; the map's insertion order follows the index.
     */
    public static Map<String, Integer> compareShortcut(String prefix, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper call in the update clause advances the index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putKeyAndStep(i, 5,
                result,
                TimingLogger.buildKey(prefix, new StringBuilder(),
                i), i, 1)) {}
        return result;
    }

    /**
     * Returns 0 for null or empty input so there is no division by zero. Otherwise it takes the
     * mean, folds each value through the helper with that mean, and returns the square root of the
     * total divided by n.
     */
    public static double connectEditor(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double accumulator = 0.0D;
        for (double value : values) {
            accumulator = TimingLogger.accumulateSquaredDeviation(value, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    /**
     * Trims each non-null part and appends the decoded separator after every one, including the
     * last; null parts contribute nothing.
     */
    public static String connectOrder(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * For example, base 0 gives {0, 12, 24, 36}; large bases wrap on overflow.
     */
    public static int[] convertBookmark(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * 12);
        }
        return values;
    }

    /**
     * Sides are clamped to 0..32 before allocation. For example, cell (x=0, y=1) is 55^55 = 0 and
     * cell (x=1, y=0) is 56.
     */
    public static int[][] createDelivery(int width, int height) {
        int resolvedWidth = Math.max(0, Math.min(32, width));
        int resolvedHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[resolvedHeight][resolvedWidth];
        for (int y = 0; y < resolvedHeight; y++) {
            for (int x = 0; x < resolvedWidth; x++) {
                matrix[y][x] = (x + 55) ^ (y * 55);
            }
        }
        return matrix;
    }

    /**
     * True only when seed ^ 0x1729c is divisible by 9; Java's remainder keeps the dividend's sign,
     * but a zero test is unaffected.
     */
    public static boolean loadShare(long seed) {
        return ((seed ^ 0x1729cL) % 9L) == 0L;
    }

    /**
     * Masks a copy with 0x3B, leaving the input array unchanged; masking twice restores it.
     */
    public static byte[] partitionContent(byte[] seed) {
        if (seed == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(seed, seed.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x3B);
        }
        return output;
    }

    /**
     * Each round is a 13/7/17 shift-XOR triple. A zero seed stays zero for any number of rounds,
     * and zero or negative rounds return the seed.
     */
    public static long partitionMedia(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
        }
        return value;
    }

    /**
     * Two stages: a string-based value (or a constant without a Context), then, only with a
     * Context, a rotate mixed with an entry name's length. A final 3-bit rotate is applied in both
     * cases.
     */
    public static int partitionTracking(Context context) {
        int checksum;
        if (context != null) {
            String value = context.getString(R.string.xggcby);
            checksum = value.hashCode() ^ (value.length() + 1423587100);
        } else {
            checksum = -508267164;
        }
        if (context != null) {
            String value = context.getResources().getResourceEntryName(2131166587);
            checksum = Integer.rotateLeft(checksum, 5) ^ value.length();
        }
        return Integer.rotateLeft(checksum, 3);
    }

    /**
     * The four fixed ids go in before the helper runs, so it sees them in the bundle. The final
     * entry is a constant without a Context, and otherwise the helper's result XORed with a
     * constant.
     */
    public static Bundle publishWeb(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167432);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689771);
        int value = -733447355;
        if (context != null) {
            String s = context.getString(2131689771);
            value = 0xd4487b45 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, s);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Looks up the package, type and entry names of the same layout id that onCreate passes to
     * setContentView, and joins them through the builder helpers.
     */
    public static String readAccount(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131428086);
        String resourceTypeName = resources.getResourceTypeName(2131428086);
        String resourceEntryName = resources.getResourceEntryName(2131428086);
        StringBuilder builder = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, resourceTypeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, builder, resourceEntryName);
    }

    /**
     * True only when seed ^ 0x1271c is a multiple of 5.
     */
    public static boolean refreshQueue(long seed) {
        return ((seed ^ 0x1271cL) % 5L) == 0L;
    }

    /**
     * String.split treats the decoded delimiter as a regular expression. Empty pieces are dropped,
     * Locale.US lowercasing keeps the result independent of the device locale, and the set
     * collapses "Ab" and "aB" into one "ab" entry while keeping first-seen order.
     */
    public static Set<String> routePermission(String value) {
        LinkedHashSet<String> parts = new LinkedHashSet<>();
        if (value == null) {
            return parts;
        }
        for (String item : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (item.isEmpty()) {
                continue;
            }
            parts.add(item.toLowerCase(Locale.US));
        }
        return parts;
    }

    /**
     * Returns a masked copy; XOR with 0x6F is self-inverse.
     */
    public static byte[] scheduleCamera(byte[] seed) {
        if (seed == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(seed, seed.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x6F);
        }
        return output;
    }

    /**
     * Four values spaced by 3, e.g. base 1 gives {1, 4, 7, 10}.
     */
    public static int[] scheduleRequest(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * 3);
        }
        return values;
    }

    /**
     * Checksums the raw resource bytes 256 at a time; a read failure keeps the partial sum and
     * XORs it with a constant before three rotate-and-XOR rounds. Only IOException is caught, so a
     * missing resource's Resources.NotFoundException propagates.
     */
    public static int transformCertificate(Context context) {
        if (context == null) {
            return 0xA2;
        }
        Resources resources = context.getResources();
        int checksum = 0xA2;
        try (InputStream inputStream = resources.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    checksum = (checksum * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            checksum ^= 0x7f0e0011;
        }
        return Integer.rotateLeft(
                Integer.rotateLeft(
                        Integer.rotateLeft(checksum, 3) ^ 0x7f010046,
                        5
                ) ^ 0x7f0704df,
                7
        ) ^ 0x7f0f0534;
    }

    /**
     * The backward walk and final reverse cancel out, so each character keeps its position and
     * only XOR 0x0A changes it.
     */
    public static String translateReader(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x0A));
        }
        return sb.reverse().toString();
    }

    /**
     * Returns an empty string without a Context. Otherwise it starts from a resource type name,
     * then appends two resource names and a context string through the helpers.
     */
    public static String weaveShipment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623952));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623952);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, R.drawable.xgscp7);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690383);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor view is tagged and described.
        setContentView(2131428086);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623952);
        // View.setTag(Object) holds a single tag, so after these two calls the decor view carries
        // only this second value.
        getWindow().getDecorView().setTag(2130772040);
        // The returned string is discarded.
        readAccount(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass call so the intent is forwarded once the activity has received
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
