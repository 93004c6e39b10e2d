/*
 * Sets up an Android activity in the same pattern as HelpDetailActivity. onCreate sets the ll9f
 * layout, labels and tags the decor view, and builds that layout's resource-name string through
 * loadInbox. onNewIntent passes the new intent to PushAutoTrackHelper. The other static methods
 * stand alone with no shared mutable state: int and long mixers, XOR transforms, array and matrix
 * builders, a raw-resource checksum and a tokenizer into a lowercase set.
 */
package com.talvanix.chopaaccessib.auth;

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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class LibraryPreviewActivity extends Activity {
    private static final int[] STATE_TABLE = {91, 27, 152};

    /**
     * A null context gives the starting constant rotated left by 3. Otherwise a string resource's
     * hash and length are mixed in, then the length of the xg6u30 drawable's entry name.
     */
    public static int checkOrder(Context context) {
        int acc = -508212386;
        if (context != null) {
            String value = context.getString(2131689938);
            acc = value.hashCode() ^ (1425285218 + value.length());
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(R.drawable.xg6u30);
            acc = Integer.rotateLeft(acc, 5) ^ name.length();
        }
        acc = Integer.rotateLeft(acc, 3);
        return acc;
    }

    /**
     * The index becomes whatever advanceCount returns, with 18 passed in here, so the loop ends
     * only when that value reaches rounds. A rounds of zero or less gives an empty map.
     */
    public static Map<String, Integer> collectIdentity(String seed, int rounds) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The helper returns the next index.
        for (int i = 0; i < Math.max(0, rounds);) {
            StringBuilder builder = new StringBuilder();
            String key = PerfLogger.buildKey(seed, builder, i);
            i = PerfLogger.advanceCount(i, 18, map, key, i, 1);
        }
        return map;
    }

    /**
     * Builds the result backwards and then reverses it, so order is kept. For example, 'a' (97)
     * XOR 16 becomes 'q' (113).
     */
    public static String compareTask(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char ch = input.charAt(i);
            builder.append((char) (ch ^ 16));
        }
        return builder.reverse().toString();
    }

    /**
     * Unlike the c-by-r builders in HelpDetailActivity, this one holds r rows of c entries, so the
     * first index follows rows. For example, [2][1] = 110 ^ 56 = 86.
     */
    public static int[][] encodeLibrary(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                matrix[i][j] = (i * 55) ^ (j + 55);
            }
        }
        return matrix;
    }

    /**
     * A null context gives an empty string. An unknown ll9f ID throws Resources.NotFoundException.
     * Otherwise the package, type and entry names are joined through PerfLogger.
     */
    public static String loadInbox(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(R.layout.ll9f);
        String type = resources.getResourceTypeName(R.layout.ll9f);
        String name = resources.getResourceEntryName(R.layout.ll9f);
        StringBuilder builder = PerfLogger.newBuilder(pkg);
        PerfLogger.appendType(new byte[]{}, new byte[]{}, builder, type);
        return PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Uses the same byte fold as serializeDevice but starts at 389 and uses other mixing
     * constants. A null context returns 389 unmixed.
     */
    public static int measureOrder(Context context) {
        int checksum = 389;
        if (context == null) {
            return checksum;
        }
        Resources resources = context.getResources();
        int asset = 2131623951;
        try (InputStream in = resources.openRawResource(asset)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    checksum = (checksum * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ex) {
            // A read failure changes the partial checksum instead of stopping, and mixing still
            // follows.
            checksum ^= 0x7f0e000f;
        }
        // Mix the checksum with fixed constants.
        checksum = Integer.rotateLeft(checksum, 3);
        checksum ^= 0x7f01004c;
        checksum = Integer.rotateLeft(checksum, 5);
        checksum ^= 0x7f070686;
        checksum = Integer.rotateLeft(checksum, 7);
        checksum ^= 0x7f0f014a;
        return checksum;
    }

    /**
     * The split takes the decoded separator as a regular expression and drops empty pieces.
     * Locale.US lowercasing avoids locale-specific case rules, and the set keeps first occurrences
     * in order.
     */
    public static Set<String> normalizeReceipt(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] parts = input.split(separator);
        for (String part : parts) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Returns a copy with each byte XORed by 21, so applying it twice restores the input. Null
     * gives an empty array.
     */
    public static byte[] normalizeSearch(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] buffer = Arrays.copyOf(input, input.length);
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) (buffer[i] ^ 21);
        }
        return buffer;
    }

    /**
     * 24407 has low bits 11, so the result is true exactly when input's low two bits are 11. For
     * example, 3 ^ 24407 = 24404, which is divisible by 4.
     */
    public static boolean restoreStorage(long input) {
        return (input ^ 24407L) % 4L == 0L;
    }

    /**
     * Returns four values stepping by 3, so seed 1 gives 1, 4, 7, 10.
     */
    public static int[] updateShortcut(int seed) {
        int[] arr = new int[4];
        for (int i = 0; i < 4; i++) {
            arr[i] = seed + (i * 3);
        }
        return arr;
    }

    /**
     * Uses the same xorshift as verifyAuth, so a zero seed stays zero.
     */
    public static long weaveActivity(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * The second setTag replaces the first, and the string from loadInbox is not kept.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ll9f);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772037);
        loadInbox(this);
    }

    /**
     * Calls super before forwarding the intent to PushAutoTrackHelper.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
