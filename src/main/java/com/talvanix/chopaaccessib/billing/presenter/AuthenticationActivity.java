/*
 * An Activity built like AppearancePreviewActivity: onCreate inflates a layout by numeric id, sets
 * the decor view's content description and tag, and calls convertClipboard, dropping its result;
 * new intents go to PushAutoTrackHelper. The static helpers act only on their arguments or on
 * resources reached through a Context, touch no fields, and need no call order.
 */
package com.talvanix.chopaaccessib.billing.presenter;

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

public class AuthenticationActivity extends Activity {
    private static final int[] SEED_VALUES = {64, 122, 167};

    /**
     * True when value's two lowest bits are binary 10: 0x138A2 ends in those bits, so the XOR
     * clears them only then, e.g. 2 or 6 give true and 0 gives false. Negatives follow the same
     * rule, since Java's % returns 0 for any multiple of 4.
     */
    public static boolean applyTelemetry(long value) {
        return ((value ^ 0x138A2L) % 4L) == 0L;
    }

    /**
     * Null context returns the constant rotated left by 3; otherwise string length plus a
     * constant, XOR its hashCode, rotate by 5, XOR an entry name's length, rotate by 3. Missing
     * ids throw Resources.NotFoundException.
     */
    public static int balanceReport(Context context) {
        int result = -508180494;
        if (context != null) {
            String value = context.getString(2131689802);
            result = ((value.length() + 1426273870) ^ value.hashCode());
        }
        if (context != null) {
            result = Integer.rotateLeft(result, 5) ^ context.getResources().getResourceEntryName(2131166138).length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * Bounds are clamped to 0..32, outer size from cols and inner from rows; each cell is
     * (r*87)^(c+87), so r=0, c=0 gives 87 and r=1, c=0 gives 0.
     */
    public static int[][] comparePreference(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] table = new int[safeCols][safeRows];
        for (int r = 0; r < safeCols; r++) {
            for (int c = 0; c < safeRows; c++) {
                table[r][c] = (r * 87) ^ (c + 87);
            }
        }
        return table;
    }

    // xorshift rounds (13, 7, 17)
    public static long compressPlaylist(long seed, int rounds) {
        // Negative rounds act as zero and return seed; a zero seed never leaves zero.
        long x = seed;
        int passes = Math.max(0, rounds);
        for (int i = 0; i < passes; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Resolves the package, type and entry names of the layout id used by onCreate and joins them
     * with TimingLogger helpers; null context gives "".
     */
    public static String convertClipboard(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131429434);
        String type = resources.getResourceTypeName(2131429434);
        String name = resources.getResourceEntryName(2131429434);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Copies, then XORs each byte with 0x38, so the input is untouched and a second call restores
     * it; null gives an empty array.
     */
    public static byte[] measureGallery(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] working = Arrays.copyOf(input, input.length);
        for (int i = 0; i < working.length; i++) {
            working[i] = (byte) (working[i] ^ 0x38);
        }
        return working;
    }

    /**
     * Trims each non-null item and appends the decoded separator after each, the last one
     * included; nulls are skipped.
     */
    public static String parseApp(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Starts at 483 and folds every unsigned byte of the raw resource in as byte ^ (hash*33) with
     * wrapping overflow; a null context returns 483 without the final rotations.
     */
    public static int prepareArchive(Context context) {
        int hash = 483;
        if (context == null) {
            return 483;
        }
        Resources resources = context.getResources();
        try {
            InputStream input = resources.openRawResource(2131623951);
            try {
                byte[] buffer = new byte[256];
                while (true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    for (int i = 0; i < read; i++) {
                        hash = (buffer[i] & 255) ^ (hash * 33);
                    }
                }
            } catch (Throwable th) {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            input.close();
        } catch (IOException e) {
            // An IOException while reading or closing keeps the partial hash and marks it with
            // this constant; a missing resource throws NotFoundException past this handler
            // instead.
            hash = hash ^ 0x7f0e000f;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010048, 5) ^ 0x7f070406, 7) ^ 0x7f0f06ad;
    }

    /**
     * Zero or negative rounds yield an empty map; otherwise the loop index becomes whatever
     * putIndexedEntry returns, called with 10, the map and a key from base and i.
     */
    public static Map<String, Integer> processConfig(String base, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i = TimingLogger.putIndexedEntry(i, 10, map, TimingLogger.buildIndexedKey(base, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * The reversed traversal and final reverse cancel, leaving each char XORed with 0x12 in order:
     * 'A' (0x41) becomes 'S' (0x53).
     */
    public static String reconcileFeedback(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x12));
        }
        return sb.reverse().toString();
    }

    /**
     * Splits on the decoded separator, skips empty pieces, lowercases with Locale.US and keeps
     * unique tokens in first-seen order; null gives an empty set.
     */
    public static Set<String> verifyApp(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Four values 4 apart: seed 5 gives {5, 9, 13, 17}.
     */
    public static int[] writeProduct(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = seed + (i * 4);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429434);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Replaced by the next setTag call, because a view keeps only one plain tag.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        convertClipboard(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards each new intent to PushAutoTrackHelper after the framework's own handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
