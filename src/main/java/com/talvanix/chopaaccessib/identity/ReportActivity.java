/*
 * Provides a screen that inflates a layout, sets its decor view's content description and tag, and
 * resolves that layout's resource names, with each new intent passed on to the push auto-track
 * helper. The static helpers follow the same pattern as the other activities, with their own
 * constants: seeded mixers and hashes, an XOR byte transform, grid and step-sequence builders, a
 * deviation routine, and functions that fold a string resource or a raw resource into an int, with
 * fixed fallbacks for a null Context.
 */
package com.talvanix.chopaaccessib.identity;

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
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class ReportActivity extends Activity {

    private static final int[] SEED_VALUES = {44, 48, 168};

    public static boolean combinePreference(long seed) {
        // Only an exact zero remainder counts; a negative XOR result can give a nonzero negative
        // remainder. A seed of 0x17b3d XORs to 0 and returns true.
        return ((seed ^ 0x17b3dL) % 8L == 0L);
    }

    public static int[][] composePermission(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] values = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                // This reads as (x + 62) ^ (y * 62); x = 0 and y = 1 give 62 ^ 62 = 0.
                values[y][x] = x + 62 ^ (y * 62);
            }
        }
        return values;
    }

    public static double connectProfile(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double value : values) {
            total += value;
        }
        double average = total / values.length;
        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, average, variance);
        }
        // The divisor is values.length, not length - 1.
        return Math.sqrt(variance / values.length);
    }

    public static int[] deliverBookmark(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // seed 5 gives {5, 8, 11, 14}.
            values[i] = seed + (i * 3);
        }
        return values;
    }

    /**
     * Same four-way step as elsewhere, with 249. For value 0 and two rounds: round 0 gives 249,
     * whose low bits are 1, so round 1 gives (249 >>> 1) + 1 = 125.
     */
    public static int groupDownload(int value, int rounds) {
        int state = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 249;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (i * 249);
                    break;
            }
        }
        return state;
    }

    public static int groupSearch(String value) {
        if (value == null) {
            return 0;
        }
        // Starting from 69, "a" hashes to 69 * 31 + 97 = 2236.
        int hash = 69;
        for (int i = 0; i < value.length(); i++) {
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    public static String prepareFilter(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428868);
        String typeName = resources.getResourceTypeName(2131428868);
        String entryName = resources.getResourceEntryName(2131428868);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int scheduleBilling(Context context) {
        int value;
        if (context != null) {
            String s1 = context.getString(2131691347);
            value = s1.hashCode() ^ (1427313734 + s1.length());
        } else {
            // Used only when context is null, before the final rotate left by 3.
            value = -508146950;
        }
        if (context != null) {
            String s2 = context.getResources().getResourceEntryName(2131167772);
            value = Integer.rotateLeft(value, 5) ^ s2.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static Map<String, Integer> selectStatus(String value, int repeats) {
        LinkedHashMap<String, Integer> chunks = new LinkedHashMap<>();
        // the helper stores the keyed entry and returns the next index
        for (int i = 0; i < Math.max(0, repeats); i = TimingLogger.putEntryAndAdvance(i, 4, chunks,
                TimingLogger.buildIndexedKey(value, new StringBuilder(), i), i, 1)) {
        }
        return chunks;
    }

    public static byte[] updateFeed(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(source, source.length);
        for (int i = 0; i < copy.length; i++) {
            // The XOR with 125 is its own inverse, so 0x00 becomes 0x7D and back.
            copy[i] = (byte) (copy[i] ^ 125);
        }
        return copy;
    }

    public static int validateSearch(Context context) {
        int sum = 303;
        // A null Context returns 303 without the final mixing.
        if (context == null) {
            return sum;
        }
        Resources resources = context.getResources();
        try (InputStream inputStream = resources.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    sum = (sum * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignore) {
            // A read failure keeps the partial sum and still goes through the three rotations.
            sum = sum ^ 0x7F0E0011;
        }
        sum = Integer.rotateLeft(sum, 3) ^ 0x7F01004B;
        sum = Integer.rotateLeft(sum, 5) ^ 0x7F0706AF;
        sum = Integer.rotateLeft(sum, 7) ^ 0x7F0F06AC;
        return sum;
    }

    public static String verifyDashboard(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Null elements are skipped, and each kept element is trimmed first.
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428868);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        // Only this later tag remains on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        prepareFilter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
