/*
 * An activity that sets a layout, tags its decor view and builds a resource-name string when it is
 * created, and forwards each new intent to the push auto-track helper. Its many static helpers do
 * not touch the activity's state or each other, so each can be called alone. Some XOR bytes or
 * characters. Others hash strings or raw-resource bytes, mix numbers, fill matrices, compute a
 * standard deviation, collect word sets, join strings or fill a Bundle.
 */
package com.talvanix.chopaaccessib.inbox.validator;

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

public class LanguagePreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {17, 27, 129};

    /**
     * Works on a copy, so the caller's array is unchanged. XOR with 25 undoes itself, so 0x41
     * becomes 0x58 and back. Null gives an empty array.
     */
    public static byte[] bindReader(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int index = 0; index < result.length; index++) {
            result[index] ^= 25;
        }
        return result;
    }

    /**
     * Without a context, only the final rotate-by-3 is applied to the starting constant. With a
     * context, the seed is replaced by the string's hash XOR (length + constant), rotated left 5
     * and XORed with the length of the drawable's entry name.
     */
    public static int calculateLink(Context context) {
        int seed = -508262459;
        if (context != null) {
            String host = context.getString(2131690370);
            seed = host.hashCode() ^ (host.length() + 1423732955);
        }
        if (context != null) {
            String asset = context.getResources().getResourceEntryName(R.drawable.tvqq);
            seed = Integer.rotateLeft(seed, 5) ^ asset.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * View.setTag holds one object, so of the two setTag calls only the later value stays on the
     * decor view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429589);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        getWindow().getDecorView().setTag(2130772045);

        catalogReceipt(this);
    }

    /**
     * Joins the layout resource's package, type and entry names through the TimingLogger builder
     * helpers. A null context gives "".
     */
    public static String catalogReceipt(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = TimingLogger.newBuilder(resources.getResourcePackageName(2131429589));
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resources.getResourceTypeName(2131429589));
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, resources.getResourceEntryName(2131429589));
    }

    /**
     * Follows the same rules as inspectReport: empty pieces are skipped, words are lowercased with
     * Locale.US, and first-seen order is kept without duplicates.
     */
    public static Set<String> composeEvent(String text) {
        Set<String> words = new LinkedHashSet<>();
        if (text == null) {
            return words;
        }
        for (String word : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!word.isEmpty()) {
                words.add(word.toLowerCase(Locale.US));
            }
        }
        return words;
    }

    /**
     * The analytics helper runs after super. getIntent() still returns the original intent,
     * because setIntent is not called here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Multiplies by 33 and XORs each byte, masked to 0..255, into an int that wraps on overflow. A
     * single byte 0x01 turns 0x15F (351) into 351*33 ^ 1 = 11582. On IOException the partial
     * checksum is kept and XORed with a constant. The fixed rotate and XOR steps always follow,
     * except for a null context, which returns 0x15F at once.
     */
    public static int createTracking(Context context) {
        if (context == null) {
            return 0x15F;
        }
        Resources resources = context.getResources();
        int checksum = 0x15F;
        try (InputStream stream = resources.openRawResource(2131623952)) {
            byte[] buffer = new byte[0x100];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    checksum = (checksum * 0x21) ^ (buffer[index] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            checksum ^= 0x7f0e0010;
        }
        checksum = Integer.rotateLeft(checksum, 3);
        checksum ^= 0x7f010048;
        checksum = Integer.rotateLeft(checksum, 5);
        checksum ^= 0x7f070897;
        checksum = Integer.rotateLeft(checksum, 7);
        return checksum ^ 0x7f0f05a6;
    }

    /**
     * Clamps both sizes to 0..32 and builds a rows-by-columns matrix. Row 0, column 0 holds 0 ^ 32
     * = 32, and row 1, column 0 holds 32 ^ 32 = 0.
     */
    public static int[][] deduplicateWorkspace(int columns, int rows) {
        int normalizedRows = Math.max(0, Math.min(32, rows));
        int normalizedColumns = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[normalizedRows][normalizedColumns];
        for (int row = 0; row < normalizedRows; row++) {
            for (int column = 0; column < normalizedColumns; column++) {
                matrix[row][column] = (row * 32) ^ (column + 32);
            }
        }
        return matrix;
    }

    /**
     * As in saveImport, reversing the builder cancels the backward loop, so each character is XOR
     * 18 in its original position. Null gives "".
     */
    public static String enqueueEvent(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 18));
        }
        return builder.reverse().toString();
    }

    /**
     * Starts with the type name of the first resource. The TimingLogger helpers then append two
     * resource names and a string resource, and the last helper's return value is the result.
     */
    public static String filterInbox(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();

        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623948));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623948);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131166854);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, builder, context, 2131689674);
    }

    /**
     * Computes a population standard deviation: the summed deviations are divided by the count
     * before the square root. Null or empty input gives 0.
     */
    public static double formatAttachment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Runs the same xorshift rounds as parseAsset. Negative rounds count as zero.
     */
    public static long inspectLocation(long seed, int rounds) {
        for (int step = 0; step < Math.max(0, rounds); step++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    public static Set<String> inspectReport(String text) {
        Set<String> words = new LinkedHashSet<>();
        if (text == null) {
            return words;
        }
        for (String word : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!word.isEmpty()) {
                words.add(word.toLowerCase(Locale.US));
            }
        }
        return words;
    }

    /**
     * Gives base plus 0, 10, 20 and 30, so 5 yields [5, 15, 25, 35]. Values near Integer.MAX_VALUE
     * wrap.
     */
    public static int[] processAddress(int base) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = base + index * 10;
        }
        return values;
    }

    /**
     * Four resource IDs are stored as int entries. The final entry is the constant when the
     * context is null. Otherwise it is the label's putStringEntry result XOR 0xd3fed64e.
     */
    public static Bundle reconcileTelemetry(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166347);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690015);
        int hash = -738273714;
        if (context != null) {
            String label = context.getString(2131690015);
            hash = 0xd3fed64e ^ TimingLogger.putStringEntry(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    /**
     * As with extractDownload, the low two bits choose each round's step, but the constant is 168.
     * Value 4 with one round gives (4 << 1) ^ 168 = 160.
     */
    public static int replicateCheckout(int value, int rounds) {
        for (int step = 0; step < Math.max(0, rounds); step++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 168;
                    break;
                case 1:
                    value = (value >>> 1) + step;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= step * 168;
                    break;
            }
        }
        return value;
    }

    /**
     * Builds a polynomial hash in the style of String.hashCode, but starting from 25, so "a" gives
     * 25*31 + 97 = 872. Overflow wraps, and null gives 0.
     */
    public static int restoreIdentity(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 25;
        for (int index = 0; index < value.length(); index++) {
            hash = (hash * 31) + value.charAt(index);
        }
        return hash;
    }

    public static String saveImport(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 25));
        }
        return builder.reverse().toString();
    }

    /**
     * All the work happens in the update clause. The loop ends only once scanStep returns an index
     * at or beyond width, and a width of zero or less gives an empty map.
     */
    public static Map<String, Integer> scanReward(String text, int width) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // scanStep fills the map and returns the next index
        for (int index = 0; index < Math.max(0, width); index = TimingLogger.scanStep(index, 3, result,
                TimingLogger.prepareScan(text, new StringBuilder(), index), index, 1)) {
        }
        return result;
    }

    /**
     * Null parts are skipped and each kept part is trimmed. The decoded separator follows every
     * kept part, including the last. A null list gives "".
     */
    public static String sortTask(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * After the XOR, Java's % keeps the sign, so negative multiples of 6 also return true. 0x1448D
     * itself XORs to 0 and returns true.
     */
    public static boolean validateProfile(long value) {
        value ^= 0x1448DL;
        return value % 6 == 0;
    }
}
