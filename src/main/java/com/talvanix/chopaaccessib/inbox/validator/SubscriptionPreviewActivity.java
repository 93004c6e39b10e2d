/*
 * An Activity that shows one layout, sets a content description and tags on the window's decor
 * view, and then builds a name string from that same layout's resource. Its public static helpers
 * each stand alone, and none of them reads or writes a field. Some helpers hash resource contents
 * or names into an int. Others flip bits in bytes or chars, run a xorshift generator, or build
 * small arrays, maps and sets.
 */
package com.talvanix.chopaaccessib.inbox.validator;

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

public class SubscriptionPreviewActivity extends Activity {

    private static final int[] STATE_TABLE = {96, 113, 207};

    /**
     * Folds every byte of the raw resource into an int, multiplying by 33 and then XORing,
     * starting from 384. A null context returns 384 without the final rotate-and-XOR rounds. A
     * read error XORs a constant into whatever partial hash has built up instead of throwing.
     */
    public static int createTheme(Context context) {
        int seed = 384;
        if (context == null) {
            return 384;
        }

        Resources resources = context.getResources();
        try (InputStream input = resources.openRawResource(2131623952)) {
            byte[] bytes = new byte[256];
            int count;
            while ((count = input.read(bytes)) != -1) {
                for (int i = 0; i < count; i++) {
                    // Int overflow wraps silently. With seed 384 and byte 0x01: 384*33 = 12672,
                    // and 12672^1 = 12673.
                    seed = seed * 33 ^ (bytes[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            seed ^= 0x7F0E0010;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(seed, 3) ^ 0x7F01004A, 5) ^ 0x7F0703AC, 7)
                ^ 0x7F0F0670;
    }

    /**
     * Reads the package, type and entry names of one resource ID and hands them in that order to
     * the TimingLogger helpers to be joined. Resources throws NotFoundException if the ID does not
     * exist.
     */
    public static String uploadInvoice(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429150);
        String type = resources.getResourceTypeName(2131429150);
        String entry = resources.getResourceEntryName(2131429150);
        StringBuilder name = TimingLogger.newBuilder(packageName);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, name, type);
        return TimingLogger.finishWithSeparator(new byte[]{}, new byte[]{}, name, entry);
    }

    public static boolean compareAutomation(long value) {
        // After the XOR, 48703 (0xBE3F) becomes 0 and passes the check. Java's % keeps the sign,
        // so negative multiples of 10 also return true.
        value ^= 0xBE3FL;
        return value % 10 == 0;
    }

    public static byte[] deliverShortcut(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        // Works on a copy, so the caller's array is left unchanged. Because XOR with 0x72 is its
        // own inverse, a second call restores the input.
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= (byte) 0x72;
        }
        return result;
    }

    public static String evaluateSearch(List<String> values) {
        if (values == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // Null entries are skipped, and a separator follows every kept value, including the last
        // one.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] serializeReport(int base) {
        int[] output = new int[4];
        for (int i = 0; i < 4; i++) {
            // Produces four values spaced by 9, so base 5 gives 5, 14, 23, 32.
            output[i] = base + i * 9;
        }
        return output;
    }

    public static long partitionDatabase(long seed, int rounds) {
        long value = seed;
        // This is a 13/7/17 xorshift step. Negative rounds count as zero, and a zero seed stays
        // zero.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static int[][] encodeBookmark(int columns, int rows) {
        // Both sizes are clamped to 0..32. For example, cell r=1, c=2 holds 96^98 = 2.
        int safeColumns = Math.max(0, Math.min(32, columns));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[safeRows][safeColumns];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeColumns; c++) {
                grid[r][c] = (r * 96) ^ (c + 96);
            }
        }
        return grid;
    }

    public static String inspectUpload(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(input.length());
        // Reading backwards and then reversing keeps the original order. Flipping bit 0 maps 'a'
        // to '`' and 'b' to 'c'.
        for (int i = input.length() - 1; i >= 0; i--) {
            char value = input.charAt(i);
            builder.append((char) (value ^ 0x01));
        }
        return builder.reverse().toString();
    }

    public static Map<String, Integer> foldConfig(String seed, int iterations) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The helper stores each generated key and returns the next index.
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.putAndStep(i, 10, result,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static Set<String> estimateEditor(String raw) {
        Set<String> result = new LinkedHashSet<>();
        if (raw == null) {
            return result;
        }

        // split treats the separator as a regex and drops trailing empty parts. Locale.US keeps
        // lowercasing the same on every device, and the set keeps only the first copy of a
        // duplicate.
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static int prepareFilter(Context context) {
        int seed;
        if (context != null) {
            String text = context.getString(2131691472);
            // The string's hash is mixed with its length plus a constant. Without a context, a
            // fixed seed is used and the resource-name step below is skipped.
            seed = text.hashCode() ^ (text.length() + 1422277970);
        } else {
            seed = -508309394;
        }
        if (context != null) {
            Resources resources = context.getResources();
            String name = resources.getResourceEntryName(2131167402);
            seed = Integer.rotateLeft(seed, 5) ^ name.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView. The layout ID here is the same ID that
        // uploadInvoice looks up.
        super.onCreate(savedInstanceState);
        setContentView(2131429150);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getWindow().getDecorView().setTag(2131623954);
        this.getWindow().getDecorView().setTag(2130772040);

        uploadInvoice(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the Sensors Data SDK's push auto-tracking after the framework
        // call.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
