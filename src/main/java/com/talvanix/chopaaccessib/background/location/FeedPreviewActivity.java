/*
 * An Android activity that, on creation, inflates its layout, sets a content description and tag
 * on the window's decor view, and builds a string from the layout's resource names; new intents go
 * to the push auto-track helper. Beside it sit static helpers that hash strings and resources,
 * join and XOR-transform strings and byte arrays, compute a standard deviation and fill small
 * integer arrays and grids. The helpers share no mutable state and depend on no call order, so
 * each can be called on its own.
 */
package com.talvanix.chopaaccessib.background.location;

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

public class FeedPreviewActivity extends Activity {

    private static final int[] DEFAULT_VALUES = { 24, 178, 212 };

    /**
     * Same multiply-by-31 polynomial as String.hashCode, but seeded with 66, so results differ
     * from hashCode; overflow wraps silently. Null gives 0 and the empty string gives 66; for "A"
     * (65) the result is 31*66+65 = 2111.
     */
    public static int aggregateCheckout(String text) {
        if (text == null) return 0;
        int result = 66;
        for (int i = 0; i < text.length(); i++) {
            result = 31 * result + text.charAt(i);
        }
        return result;
    }
	
	/**
	 * Trims each non-null element and appends the decoded separator after every element, including
	 * the last one; null elements are skipped and a null list yields the empty string.
	 */
	public static String collectRequest(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String value : parts) {
            if (value != null) {
                sb.append(value.trim()).append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * True when the XOR result is divisible by 8; Java's % can return a negative remainder for
     * negative longs, but only zero passes, so the sign does not matter. Passing 0x12A36 itself
     * gives 0 and returns true.
     */
    public static boolean copyArchive(long value) {
        return ((value ^ 0x12A36L) % 8 == 0);
    }

    /**
     * The result is seeded from the hash and length of a string resource, then mixed with the
     * length of a resource entry name; with a null context both lookups are skipped and the fixed
     * seed goes straight to the final rotate by 3. A missing resource makes the lookups throw
     * Resources.NotFoundException.
     */
    public static int syncImport(Context context) {
        int result;
        if (context != null) {
            String value = context.getString(R.string.mvqq);
            result = value.hashCode() ^ (value.length() + 1423882995);
        } else {
            result = -508257619;
        }
        if (context != null) {
            String value = context.getResources().getResourceEntryName(2131167100);
            result = Integer.rotateLeft(result, 5) ^ value.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * A negative rounds value is treated as zero and yields an empty map; the LinkedHashMap keeps
     * entries in the order the helper inserts them.
     */
    public static Map<String, Integer> calculateMessage(String text, int rounds) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int round = 0;
        while (round < Math.max(0, rounds)) {
            // The helper fills the map and yields the next round index
            round = TimingLogger.step(round, 4, result, TimingLogger.buildKey(text, new StringBuilder(), round), round, 1);
        }
        return result;
    }

    /**
     * Collects the package, type and entry names of the same layout that onCreate inflates and
     * passes them to the builder helpers in that order; a null context yields the empty string.
     */
    public static String enqueueCalendar(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.xg9fr2);
        String typeName = resources.getResourceTypeName(R.layout.xg9fr2);
        String entryName = resources.getResourceEntryName(R.layout.xg9fr2);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entryName);
    }

    /**
     * Two passes: the first computes the mean, the second feeds each value and that mean to the
     * helper as an accumulator, and the result is the square root of the total divided by n, not
     * n-1. Null or empty input returns 0.0 rather than dividing by zero.
     */
    public static double filterLink(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double average = 0.0;
        for (double value : values) {
            average += value;
        }
        average /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.squaredDeviation(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Works on a copy so the caller's array is left unchanged; XOR with 0x35 is its own inverse,
     * so applying it twice restores the input (0x00 becomes 0x35 and back).
     */
    public static byte[] foldConfig(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] mixed = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < mixed.length; i++) {
            mixed[i] ^= 0x35;
        }
        return mixed;
    }

    /**
     * Each round picks one of four transforms from the low two bits of the current value. For seed
     * 4 and one round, 4&3 is 0, so the result is (4<<1)^0xD2 = 8^210 = 218.
     */
    public static int partitionNavigation(int seed, int rounds) {
        int hash = seed;
        int round = 0;
        while (round < Math.max(0, rounds)) {
            switch (hash & 0x3) {
                case 0:
                    hash = (hash << 1) ^ 0xD2;
                    break;
                case 1:
                    hash = (hash >>> 1) + round;
                    break;
                case 2:
                    hash = Integer.rotateLeft(hash, 3);
                    break;
                default:
                    hash ^= round * 0xD2;
                    break;
            }
            round++;
        }
        return hash;
    }

    /**
     * Returns four values in steps of 4 from the seed; seed 10 gives 10, 14, 18, 22.
     */
    public static int[] catalogNetwork(int seed) {
        int[] result = new int[4];
        int index = 0;
        while (index < result.length) {
            result[index] = seed + index * 4;
            index++;
        }
        return result;
    }

    /**
     * Hashes the raw resource in 256-byte chunks with result*33 XOR byte, starting from 123; the
     * multiplication binds tighter than the XOR. An IOException keeps the partial hash and XORs in
     * a constant, and both paths then run the same fixed rotate/XOR finish. try-with-resources
     * closes the stream on every path.
     */
    public static int registerDatabase(Context context) {
        if (context == null) return 123;
        Resources resources = context.getResources();
        int result = 123;
        try (InputStream stream = resources.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                int index = 0;
                while (index < read) {
                    result = result * 33 ^ (buffer[index] & 0xFF);
                    index++;
                }
            }
        } catch (IOException ignored) {
            result ^= 0x7F0E000E;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7F01004C;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7F07079C;
        result = Integer.rotateLeft(result, 7);
        return result ^ 0x7F0F056D;
    }

    /**
     * Walks the string backwards and reverses the builder at the end, so character order is
     * preserved and only each char is XORed with 0x0F. Applying it twice restores the text; "A"
     * (0x41) becomes "N" (0x4E).
     */
    public static String translateSubscription(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            sb.append((char) (text.charAt(i) ^ 0x0F));
        }
        return sb.reverse().toString();
    }

    /**
     * Width and height are clamped to 0..32, so negative sizes give an empty array. Each cell is
     * (row*30) XOR (col+30); row 1, col 0 gives 30^30 = 0.
     */
    public static int[][] convertUser(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] result = new int[safeHeight][safeWidth];
        int row = 0;
        while (row < safeHeight) {
            int col = 0;
            while (col < safeWidth) {
                result[row][col] = ((row * 30) ^ (col + 30));
                col++;
            }
            row++;
        }
        return result;
    }

    /**
     * The second setTag replaces the first because the view has a single untyped tag slot; the
     * string from enqueueCalendar is computed and discarded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xg9fr2);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        getWindow().getDecorView().setTag(2130772045);
		enqueueCalendar(this);

    }

    /**
     * The platform handles the intent first, then the intent is passed to the push auto-track
     * helper.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
