/*
 * Shows a layout when the activity is created, sets a description and tag on the window's decor
 * view, and runs the resource-name lookup for that layout. New intents go to the push auto-track
 * helper after the platform handles them. The static helpers are independent pure functions over
 * numbers, strings, bytes and resources, so their call order does not matter.
 */
package com.talvanix.chopaaccessib.core.storage;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class LegalActivity extends Activity {
    private static final int[] SEED_VALUES = {33, 70, 168};

    // xorshift steps
    public static long aggregateConsent(long seed, int rounds) {
        // Starting from seed 0 the result stays 0, and rounds of 0 or less return the seed as
        // given.
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String allocateAttachment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the same layout ID that onCreate passes to setContentView. The name lookups
        // throw Resources.NotFoundException if the ID is absent. The package, type and entry names
        // go to the builder helpers in that order.
        String packageName = resources.getResourcePackageName(2131428522);
        String typeName = resources.getResourceTypeName(2131428522);
        String entryName = resources.getResourceEntryName(2131428522);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, builder, entryName);
    }

    // Population standard deviation of the samples
    public static double createDownload(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double sample : samples) {
            mean += sample;
        }
        mean /= samples.length;
        double accumulator = 0.0;
        for (double sample : samples) {
            accumulator = TimingLogger.accumulateSquaredDeviation(sample, mean, accumulator);
        }
        return Math.sqrt(accumulator / samples.length);
    }

    /**
     * Like the table helper elsewhere, but with multiplier 66. For example, row 1, column 0 holds
     * 66 ^ 66 = 0, and row 0, column 2 holds 68.
     */
    public static int[][] downloadWeb(int columns, int rows) {
        int actualColumns = Math.max(0, Math.min(32, columns));
        int actualRows = Math.max(0, Math.min(32, rows));
        int[][] table = new int[actualRows][actualColumns];
        for (int row = 0; row < actualRows; row++) {
            for (int column = 0; column < actualColumns; column++) {
                table[row][column] = (column + 66) ^ (row * 66);
            }
        }
        return table;
    }

    public static int joinLink(Context context) {
        // A null context returns the seed 123 without the final mixing.
        if (context == null) {
            return 123;
        }
        Resources resources = context.getResources();
        int state = 123;
        try (InputStream in = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Uses a multiply-by-33, XOR-with-byte hash over the raw resource, reading 256
                    // bytes at a time, with the byte masked to 0 to 255.
                    state = (state * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            state ^= 0x7f0e0012;
        }
        state = Integer.rotateLeft(state, 3);
        state ^= 0x7f01004e;
        state = Integer.rotateLeft(state, 5);
        state ^= 0x7f0703c2;
        state = Integer.rotateLeft(state, 7);
        return state ^ 0x7f0f0477;
    }

    public static Map<String, Integer> mapApp(String seed, int rounds) {
        Map<String, Integer> state = new LinkedHashMap<>();
        // The loop body is empty, so the index steps and the map writes happen inside
        // putAndAdvance, here with the constant 19.
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putAndAdvance(i, 19, state, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return state;
    }

    public static int mergeGallery(String text) {
        if (text == null) {
            return 0;
        }
        // A polynomial hash that starts at 46. "" gives 46, and "a" gives 46*31+97 = 1523.
        int hash = 46;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    public static boolean restoreVideo(long factor) {
        // For example, 52589 gives 0 and returns true.
        return (factor ^ 52589L) % 4L == 0L;
    }

    public static byte[] scheduleMembership(byte[] vector) {
        if (vector == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(vector, vector.length);
        for (int index = 0; index < copy.length; index++) {
            // XOR with 32 flips bit 5, which swaps the case of ASCII letters, so 'a' (97) becomes
            // 'A' (65). A second call restores the input.
            copy[index] = (byte) (copy[index] ^ 32);
        }
        return copy;
    }

    public static String syncReport(List<String> pieces) {
        if (pieces == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : pieces) {
            // Null pieces are skipped, and the decoded separator follows each trimmed piece,
            // including the last.
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int translateGallery(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (state & 3) {
                case 0:
                    // For example, seed 4 with one round gives (4<<1)^78 = 70.
                    state = (state << 1) ^ 78;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 78;
                    break;
            }
        }
        return state;
    }

    public static int[] weaveConfig(int seed) {
        int[] line = new int[4];
        for (int index = 0; index < line.length; index++) {
            // For example, seed 1 gives 1, 5, 9, 13.
            line[index] = seed + index * 4;
        }
        return line;
    }

    public static int writeTracking(Context context) {
        int state = -508299776;
        if (context != null) {
            String text = context.getString(R.string.gjua);
            // + binds tighter than ^, so the length is added to the constant first and the sum is
            // then XORed with hashCode.
            state = text.length() + 1422576128 ^ text.hashCode();
        }
        if (context != null) {
            // getResourceEntryName throws Resources.NotFoundException if the ID is missing.
            String entryName = context.getResources().getResourceEntryName(2131167011);
            state = Integer.rotateLeft(state, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(state, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires super.onCreate before any other setup.
        super.onCreate(savedInstanceState);
        setContentView(2131428522);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        // This call replaces the tag set on the line before, so the decor view ends up tagged with
        // this value.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        // The returned string is discarded, but the resource-name lookups still run.
        allocateAttachment(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
