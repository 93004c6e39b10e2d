/*
 * Runs a plain Activity that shows one layout, gives its root view a content description and tags,
 * and passes new intents to the Sensors Analytics push tracking helper. Most of the body is
 * standalone static helpers: checksums over raw resources, strings and resource names;
 * standard-deviation style and divisibility checks; XOR transforms of bytes and chars; xorshift
 * and branch-driven integer mixing; token splitting; a clamped grid; and a Bundle of resource ids
 * with a string hash. None writes shared state. onCreate calls only validateMedia, on the layout
 * id it shows.
 */
package com.talvanix.chopaaccessib.adapter;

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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SharePreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {46,31,72};
    /**
     * A null context returns 418 without the constant mixing below. Otherwise every byte of the
     * raw resource is folded in as (result * 33) ^ unsignedByte.
     */
    public static int deliverCertificate(Context context) {
        int result = 418;
        if (context == null) {
            return 418;
        }
        Resources resources = context.getResources();
        // hash the raw resource contents, then mix in fixed constants
        try (InputStream stream = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    result = (result * 33) ^ (buffer[index] & 0xFF);
                }
            }
        } catch (IOException ignore) {
            // Bytes read before the failure stay in the result, and this XOR records that the read
            // was cut short.
            result ^= 0x7f0e0012;
        }

        result = Integer.rotateLeft(result, 3) ^ 0x7f010047;
        result = Integer.rotateLeft(result, 5) ^ 0x7f0704f0;
        result = Integer.rotateLeft(result, 7) ^ 0x7f0f0651;
        return result;
    }

    /**
     * Empty or null input returns 0.0. The helper builds the accumulator around the mean, and the
     * accumulator is divided by the sample count, not the count minus one.
     */
    public static double createBookmark(double[] samples) {
        if (samples == null || samples.length == 0) {
            return .0;
        }
        double sum = .0;
        for (double sample : samples) {
            sum += sample;
        }
        double avg = sum / samples.length;
        double spread = .0;
        for (double sample : samples) {
            spread = TimingLogger.addSquaredDeviation(sample, avg, spread);
        }
        return Math.sqrt(spread / samples.length);
    }

    /**
     * Value 48250 XORs to 0 and is accepted. Value 0 leaves 48250 % 7 == 6 and is rejected.
     */
    public static boolean scanSearch(long value) {
        long mask = 48250;
        long scrambled = value ^ mask;
        return scrambled % 7 == 0;
    }

    /**
     * Splits on the decoded pattern as a regex. split drops trailing empty pieces and the isEmpty
     * check drops the rest. Lowercasing with Locale.US keeps the result the same on every device
     * locale. The LinkedHashSet keeps first-seen order and collapses "Foo" and "foo" into one
     * token.
     */
    public static Set<String> estimateAttachment(String text) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            tokens.add(part.toLowerCase(Locale.US));
        }
        return tokens;
    }

    /**
     * Reading backwards and then reversing leaves the characters in their original order, each
     * XORed with 4. "ab" (97, 98) becomes "ef" (101, 102), and applying the method again restores
     * the input.
     */
    public static String mapClipboard(String raw) {
        if (raw == null) {
            return "";
        }
        final int keyByte = 4;
        StringBuilder builder = new StringBuilder(raw.length());
        for (int i = raw.length() - 1; i >= 0; i--) {
            builder.append((char) (raw.charAt(i) ^ keyByte));
        }
        return builder.reverse().toString();
    }

    /**
     * Same pattern as the other keyed-map builders, with 16 passed to the helper. A negative limit
     * gives an empty map.
     */
    public static Map<String, Integer> scheduleTracking(String base, int limit) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        final int total = Math.max(0, limit);
        for (int i = 0; i < total; ) {
            String token = TimingLogger.buildKey(base, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putAndAdvance(i, 16, output, token, i, 1);
        }
        return output;
    }

    /**
     * Base 10 gives {10, 14, 18, 22}.
     */
    public static int[] decompressTheme(int base) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = base + i * 4;
        }
        return result;
    }

    /**
     * Each pass applies the shift triple 13, 7, 17, and zero or negative passes return the value
     * unchanged. A zero input stays zero. For value 1 and one pass, the steps give 8193, then
     * 8257, then 1082269761.
     */
    public static long archiveNetwork(long value, int passes) {
        long result = value;
        for (int i = 0; i < Math.max(0, passes); i++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    /**
     * The low two bits choose each pass's step. For value 4 and two passes: 4 has bits 0, so (8) ^
     * 0x83 = 139; 139 has bits 3, so 139 ^ 131 = 8. The >>> in case 1 turns a negative value
     * positive.
     */
    public static int publishImport(int value, int passes) {
        int result = value;
        for (int i = 0; i < Math.max(0, passes); i++) {
            switch (result & 3) {
                case 0 -> result = (result << 1) ^ 0x83;
                case 1 -> result = (result >>> 1) + i;
                case 2 -> result = Integer.rotateLeft(result, 3);
                default -> result ^= i * 131;
            }
        }
        return result;
    }

    /**
     * Null list gives "" and null entries are skipped. Each entry is trimmed and then followed by
     * the separator, the last one included.
     */
    public static String normalizeWeb(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (entry == null) {
                continue;
            }
            builder.append(entry.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Operates on a copy. XOR with 66 undoes itself, so a second call returns the original bytes.
     */
    public static byte[] checkExport(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        final byte key = 66;
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ key);
        }
        return output;
    }

    /**
     * Four resource ids are stored under decoded keys before the hash entry. With a null context,
     * keyHash stays -736636322, which is the same int as 0xd417d25e. That equals the value a zero
     * result from the helper would give.
     */
    public static Bundle registerDashboard(Context context) {
        Bundle payload = new Bundle();
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166071);
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689893);
        int keyHash = -736636322;
        if (context != null) {
            String copy = context.getString(2131689893);
            keyHash = 0xd417d25e ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, payload, copy);
        }
        payload.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), keyHash);
        return payload;
    }

    /**
     * The argument order is cols then rows, but the grid is indexed [row][col]. Each side is
     * clamped to 0..32. The cell value is (row * 43) ^ (col + 43), so cell [0][0] is 43, cell
     * [1][0] is 0 and cell [2][1] is 86 ^ 44 = 122.
     */
    public static int[][] saveLibrary(int cols, int rows) {
        final int safeRows = Math.max(0, Math.min(32, rows));
        final int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeRows][safeCols];
        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                grid[row][col] = row * 43 ^ (col + 43);
            }
        }
        return grid;
    }

    /**
     * A null context skips both mixes and returns rotateLeft(-508131571, 3). Otherwise the
     * string's length and hash are folded in, then the length of the resource entry name.
     */
    public static int decompressVoucher(Context context) {
        int result = -508131571;
        if (context != null) {
            String text = context.getString(2131690079);
            result = result * 31 + text.length();
            result ^= text.hashCode();
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131165963);
            result = Integer.rotateLeft(result, 5);
            result ^= name.length();
        }
        result = Integer.rotateLeft(result, 3);
        return result;
    }

    /**
     * A null input returns 0 and an empty string returns 75. "a" gives 75 * 31 + 97 = 2422, and
     * longer strings wrap on overflow.
     */
    public static int decryptTheme(String raw) {
        if (raw == null) {
            return 0;
        }
        int result = 75;
        for (int index = 0; index < raw.length(); index++) {
            result = result * 31 + raw.charAt(index);
        }
        return result;
    }

    /**
     * Resolves the package, type and entry names of the layout that onCreate shows, and joins them
     * in that order through the TimingLogger segment helpers.
     */
    public static String validateMedia(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131428865);
        String typeName = res.getResourceTypeName(2131428865);
        String entryName = res.getResourceEntryName(2131428865);

        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegments(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(2131428865);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        getWindow().getDecorView().setTag(2130772038);
        // Only the resolution is performed here, because the returned string is discarded.
        validateMedia(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Super runs first, then the analytics push helper receives the same intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
