/*
 * An Activity whose onCreate inflates a layout, then sets a content description and tags on the
 * decor view, and then calls updateAccount on itself, discarding the returned string. onNewIntent
 * lets the superclass handle the intent before forwarding it to PushAutoTrackHelper. The remaining
 * static helpers fold numbers, strings, byte arrays and resource contents into hashes, tables and
 * sets, and keep no state between calls. Several mirror helpers in DatabaseReader, differing only
 * in their constants.
 */
package com.talvanix.chopaaccessib.handler.download;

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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class EditorDetailActivity extends Activity {

    private static final int[] STATE_TABLE = {64, 55, 147};

    public static int decodePlaylist(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same two-bit state machine as DatabaseReader.syncNavigation with 54; seed 0 with one
            // round gives 54.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 54;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 54;
                    break;
            }
        }
        return state;
    }

    public static int[][] savePreview(int rows, int columns) {
        int total = Math.max(0, Math.min(32, rows));
        int width = Math.max(0, Math.min(32, columns));
        // Sizes are clamped to 0..32 with columns outermost; [0][0] is 63 and [1][0] is 63 ^ 63 =
        // 0.
        int[][] table = new int[width][total];
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < total; j++) {
                table[i][j] = (i * 63) ^ (j + 63);
            }
        }
        return table;
    }

    // Population standard deviation of the values.
    public static double readMembership(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / (double) values.length;
        double variance = 0.0D;
        for (double value : values) {
            variance = PerfLogger.accumulateSquare(value, mean, variance);
        }
        // Dividing by the count gives the population form; null or empty input returns 0.0 before
        // any division.
        return Math.sqrt(variance / (double) values.length);
    }

    public static int checkTimeline(String value) {
        if (value == null) {
            return 0;
        }
        // An empty string hashes to 48; null alone gives 0.
        int hash = 48;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static String updateAccount(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // The package, type and entry names all come from the same resource id, and PerfLogger
        // joins them into the returned string. The getResource*Name calls throw
        // Resources.NotFoundException for an unknown id.
        String packageName = resources.getResourcePackageName(2131428974);
        String typeName = resources.getResourceTypeName(2131428974);
        String entryName = resources.getResourceEntryName(2131428974);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendType(new byte[]{}, new byte[]{}, builder, typeName);
        return PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static byte[] preparePayment(byte[] values) {
        if (values == null) {
            return new byte[0];
        }
        // A copy is XORed with 48, so the input array is unchanged and a second call restores the
        // original bytes.
        byte[] result = Arrays.copyOf(values, values.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 48);
        }
        return result;
    }

    public static int foldLink(Context context) {
        int value;
        if (context != null) {
            String sample = context.getString(2131691043);
            // With a Context, the string's hash is XORed with its length plus a constant; without
            // one, a fixed seed is used. The rotate-by-5 step runs only with a Context, while the
            // final rotate by 3 runs in both cases.
            value = sample.hashCode() ^ (sample.length() + 1424870903);
        } else {
            value = -508225751;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166317);
            value = Integer.rotateLeft(value, 5) ^ entry.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    // Xorshift steps applied the given number of times.
    public static long evaluateShipment(long seed, int rounds) {
        // Negative rounds leave the seed unchanged, and seed 0 stays 0.
        long state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static Set<String> joinTask(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        // Empty tokens are dropped and duplicates collapse after lowercasing, with first-seen
        // order kept.
        for (String token : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static boolean copyDownload(long seed) {
        // True when the XOR is a multiple of 4; a negative remainder is nonzero and so gives
        // false.
        return (seed ^ 0x16c4bL) % 4L == 0L;
    }

    public static String rebuildTheme(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // XOR with 1 flips the lowest bit of each character in place; "ab" becomes "`c".
            builder.append((char) (value.charAt(i) ^ 1));
        }
        return builder.reverse().toString();
    }

    public static Map<String, Integer> syncWorkspace(String mode, int depth) {
        LinkedHashMap<String, Integer> snapshot = new LinkedHashMap<>();
        // The empty loop relies on PerfLogger.advance, here with step 9, to fill the map and
        // return the next index.
        for (int i = 0; i < Math.max(0, depth); i = PerfLogger.advance(i, 9, snapshot, PerfLogger.buildKey(mode, new StringBuilder(), i), i, 1)) {
        }
        return snapshot;
    }

    // Hashes the bytes of a raw resource and mixes the result with fixed constants.
    public static int balanceProfile(Context context) {
        if (context == null) {
            return 113;
        }
        Resources resources = context.getResources();
        int footprint = 113;
        // Try-with-resources closes the stream on every path. Each byte is masked to 0..255 before
        // the multiply-by-33 mix, which wraps on overflow. On an IOException the partial footprint
        // is XORed with a constant, and the three rotate-and-XOR rounds below still run. A null
        // Context returns 113 without them.
        try (InputStream stream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int size;
            while ((size = stream.read(buffer)) != -1) {
                for (int i = 0; i < size; i++) {
                    footprint = ((footprint * 33) ^ (buffer[i] & 255));
                }
            }
        } catch (IOException ignored) {
            footprint ^= 0x7f0e000c;
        }
        footprint = Integer.rotateLeft(footprint, 3) ^ 0x7f01004b;
        footprint = Integer.rotateLeft(footprint, 5) ^ 0x7f070463;
        footprint = Integer.rotateLeft(footprint, 7) ^ 0x7f0f046b;
        return footprint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is the same one whose resource names updateAccount reads.
        setContentView(2131428974);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        // A View holds a single untagged object, so this call replaces the tag set on the line
        // above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        // Runs after setContentView; the returned string is discarded.
        updateAccount(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The superclass handles the intent first, then the tracking helper receives it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
