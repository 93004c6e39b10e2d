/*
 * An Activity that inflates a layout on creation, sets a content description and tag on its
 * window's decor view, and runs collectDashboard against itself. New intents are passed to
 * PushAutoTrackHelper after the framework call. Alongside it sit static helpers with no mutable
 * state of their own that derive bundles, hashes, tag sets, matrices and XOR-transformed text or
 * bytes from their arguments, several through TimingLogger and StringDecoder. Helpers that take a
 * Context return a fixed value or an empty result when it is null.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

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

public class OrdersPreviewActivity extends Activity {
    private static final int[] STATE_TABLE = new int[]{0x3f, 0xbb, 0x1c};

    /**
     * Fills a new Bundle with four fixed integers and a computed code under StringDecoder keys. A
     * null context leaves the code at -735537168. Otherwise the resource string and the bundle go
     * to TimingLogger.putStringHash, and the result is XORed with 0xd42897f0 before being stored
     * last.
     */
    public static Bundle calculatePermission(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167732);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691171);
        int code = -735537168;
        if (context != null) {
            String value = context.getString(2131691171);
            code = 0xd42897f0 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, value);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        return bundle;
    }

    /**
     * Passes the package, type and entry names of resource id 2131428652 to the TimingLogger
     * builder helpers in that order. onCreate calls this with the same id it passes to
     * setContentView.
     */
    public static String collectDashboard(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = TimingLogger.startBuilder(resources.getResourcePackageName(2131428652));
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resources.getResourceTypeName(2131428652));
        return TimingLogger.appendFinalSegment(new byte[]{}, new byte[]{}, builder, resources.getResourceEntryName(2131428652));
    }

    /**
     * Works like verifyTelemetry but passes 17 to storeFragment. Each fragment is built before its
     * storeFragment call, and cycles <= 0 returns an empty, insertion-ordered map.
     */
    public static Map<String, Integer> mergeChannel(String value, int cycles) {
        LinkedHashMap<String, Integer> cache = new LinkedHashMap<>();
        // The helper fills the map and returns the next round index.
        for (int round = 0; round < Math.max(0, cycles); round = TimingLogger.storeFragment(round, 17, cache,
                TimingLogger.buildFragment(value, new StringBuilder(), round), round, 1)) {
        }
        return cache;
    }

    /**
     * Splits on the decoded separator as a regex, skips empty pieces and lowercases under
     * Locale.US. The LinkedHashSet keeps first-seen order and merges "X" with "x". Null input
     * gives an empty set.
     */
    public static Set<String> connectInbox(String value) {
        Set<String> tags = new LinkedHashSet<>();
        if (value == null) {
            return tags;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tags.add(part.toLowerCase(Locale.US));
            }
        }
        return tags;
    }

    /**
     * Returns the square root of the helper-accumulated sum over n, not n − 1. Null or empty input
     * returns 0.0 before any division by the length.
     */
    public static double storeImage(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double average = 0.0;
        for (double value : values) {
            average += value;
        }
        average /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Four values spaced 8 apart, e.g. seed 1 gives {1, 9, 17, 25}.
     */
    public static int[] assembleConfig(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 8;
        }
        return values;
    }

    /**
     * Hash seeded with 73 that multiplies by 31 per char with silent int wrap; "a" gives 73*31+97
     * = 2360, and null gives 0.
     */
    public static int downloadMedia(String text) {
        if (text == null) {
            return 0;
        }
        int result = 73;
        for (int i = 0; i < text.length(); i++) {
            result = result * 31 + text.charAt(i);
        }
        return result;
    }

    /**
     * Same xorshift (13, 7, 17) as registerActivity: zero stays zero, and rounds <= 0 return the
     * seed.
     */
    public static long storePayment(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Trims each non-null segment and appends the decoded separator after every one, the last
     * included. A null list returns an empty string.
     */
    public static String compareSession(List<String> segments) {
        if (segments == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : segments) {
            if (segment != null) {
                builder.append(segment.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Width and height are clamped to 0..32. Cell (x, y) is (x + 90) ^ (y * 90), so row 0 starts
     * at 90 and cell (1, 1) is 91 ^ 90 = 1.
     */
    public static int[][] indexReward(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (x + 90) ^ (y * 90);
            }
        }
        return matrix;
    }

    /**
     * The start value 0x1b2 (434) is returned untouched for a null context. Otherwise each
     * raw-resource byte, masked to 0..255, updates result = result * 33 ^ byte. An IOException
     * from read or close XORs in a constant and keeps the partial hash. Three rotate/XOR rounds
     * then mix the result.
     */
    public static int replicateStatus(Context context) {
        int result = 0x1b2;
        if (context == null) {
            return result;
        }
        Resources resources = context.getResources();
        try (InputStream inputStream = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    result *= 33;
                    result ^= buffer[i] & 0xff;
                }
            }
        } catch (IOException ignored) {
            result ^= 0x7f0e0012;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7f01004a;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7f07050f;
        result = Integer.rotateLeft(result, 7);
        result ^= 0x7f0f00db;
        return result;
    }

    /**
     * XORs a copy with 0x29, so the input stays unchanged and a second call restores it. Null
     * gives an empty array.
     */
    public static byte[] routeContact(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(value, value.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x29);
        }
        return result;
    }

    /**
     * A null context skips both resource lookups and returns -508312335 rotated left by 3.
     * Otherwise the string's hash is XORed with its length plus 1422186799, rotated left 5, XORed
     * with the entry name's length, then rotated left 3.
     */
    public static int assembleTimeline(Context context) {
        int result;
        if (context != null) {
            String value = context.getString(2131691193);
            result = value.hashCode() ^ (value.length() + 1422186799);
        } else {
            result = -508312335;
        }
        if (context != null) {
            String resource = context.getResources().getResourceEntryName(2131167540);
            result = Integer.rotateLeft(result, 5);
            result ^= resource.length();
        }
        result = Integer.rotateLeft(result, 3);
        return result;
    }

    /**
     * The low two bits pick each cycle's step: shift left and XOR 0xa3, logical shift right plus
     * the index, rotate by 3, or XOR with i * 163. Seed 0 with one cycle gives (0 << 1) ^ 0xa3 =
     * 163.
     */
    public static int assembleUpload(int seed, int cycles) {
        int value = seed;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            switch (value & 3) {
                case 0:
                    value <<= 1;
                    value ^= 0xa3;
                    break;
                case 1:
                    value >>>= 1;
                    value += i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 163;
                    break;
            }
        }
        return value;
    }

    /**
     * The net effect is each char XORed with 0x2 in its original order, since reverse() undoes the
     * backwards walk; 'a' becomes 'c'.
     */
    public static String restoreContact(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char ch = value.charAt(i);
            builder.append((char) (ch ^ 0x2));
        }
        return builder.reverse().toString();
    }

    /**
     * Inflates the layout after super.onCreate and labels the decor view. It then calls
     * collectDashboard and discards the returned string.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428652);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setTag(Object) holds a single value, so the call below replaces this one.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        collectDashboard(this);
    }

    /**
     * Lets the framework handle the intent first, then passes the activity and intent to
     * PushAutoTrackHelper. The stored intent is not replaced here, so getIntent() still returns
     * the launching one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
