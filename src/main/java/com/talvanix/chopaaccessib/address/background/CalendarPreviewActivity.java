/*
 * Activity shows a fixed layout, tags its window and resolves that layout's resource names on
 * creation, while push intents go to the analytics helper. Most static helpers are pure functions
 * of their arguments: hashes, XOR masks, bit mixers and deviations. A few read strings, names or
 * raw bytes from Resources and fold them into ints, strings or a Bundle. They keep no shared
 * state, so any of them may be called alone.
 */
package com.talvanix.chopaaccessib.address.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CalendarPreviewActivity extends Activity {
    private static final int[] WEIGHTS = {38, 118, 101};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429086);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
        // setTag replaces the earlier value, so the decor view keeps only this tag.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        createInventory(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Builds a name from the package, type and entry name of the layout resource.
     */
    public static String createInventory(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131429086);
        String type = res.getResourceTypeName(2131429086);
        String name = res.getResourceEntryName(2131429086);
        StringBuilder sb = TimingLogger.createNameBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * Mixes the seed with a step chosen by its two lowest bits.
     */
    public static int catalogDocument(int seed, int iterations) {
        int result = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // Seed 4 with two iterations: 4&3 is 0 so 8^0x3D = 53, then 53&3 is 1 so (53>>>1)+1 =
            // 27. Zero or negative iterations return the seed as is.
            switch (result & 3) {
                case 0: result = (result << 1) ^ 0x3D; break;
                case 1: result = (result >>> 1) + i; break;
                case 2: result = Integer.rotateLeft(result, 3); break;
                default: result ^= (i * 0x3D); break;
            }
        }
        return result;
    }

    /**
     * Polynomial string hash with a fixed start value.
     */
    public static int partitionLocation(String text) {
        if (text == null) return 0;
        int hash = 82;
        for (int i = 0; i < text.length(); i++) {
            // Overflow wraps silently; "" gives 82 and "a" gives 82*31+97 = 2639.
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * Returns a copy of the input with every byte XORed with a fixed key.
     */
    public static byte[] compareConfig(byte[] data) {
        if (data == null) return new byte[0];
        byte[] result = new byte[data.length];
        for (int i = 0; i < result.length; i++) {
            // XOR with 53 undoes itself, so calling this twice returns the original bytes.
            result[i] = (byte)(data[i] ^ 53);
        }
        return result;
    }

    public static int[] writeEditor(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < data.length; i++) {
            // Seed 10 yields {10, 17, 24, 31}.
            data[i] = seed + i * 7;
        }
        return data;
    }

    /**
     * Builds a grid of at most 32 by 32 cells.
     */
    public static int[][] combineArchive(int rows, int cols) {
        int r = Math.min(32, Math.max(0, rows));
        int c = Math.min(32, Math.max(0, cols));
        // The first index runs over the clamped column count and the second over rows, so
        // combineArchive(2, 3) gives three arrays of two; cell [1][0] is 15 ^ 15 = 0.
        int[][] grid = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                grid[i][j] = (i * 15) ^ (j + 15);
            }
        }
        return grid;
    }

    public static double inspectContact(double[] input) {
        if (input == null || input.length == 0) return 0.0;
        double total = 0.0;
        for (double v : input) total += v;
        double avg = total / input.length;
        double variance = 0.0;
        for (double v : input) variance = TimingLogger.accumulateSquaredDeviation(v, avg, variance);
        // The helper's running total is divided by the element count, not count minus one; null or
        // empty input has already returned 0.0, so no division by zero happens.
        return Math.sqrt(variance / input.length);
    }

    /**
     * Runs xorshift rounds on the seed.
     */
    public static long mapAccount(long seed, int cycles) {
        long state = seed;
        // Each round applies the 13, 7, 17 xorshift steps; a seed of 0 stays 0 for any round
        // count, and zero or negative cycles return the seed.
        for (int i = 0; i < Math.max(0, cycles); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * XORs every character with a fixed key.
     */
    public static String replicateMessage(String data) {
        if (data == null) return "";
        StringBuilder s = new StringBuilder(data.length());
        // Backward reading plus the final reverse keeps the order, and XOR with 22 undoes itself.
        for (int i = data.length() - 1; i >= 0; i--) {
            s.append((char)(data.charAt(i) ^ 22));
        }
        return s.reverse().toString();
    }

    public static double aggregateStatus(double[] arr) {
        if (arr == null || arr.length == 0) {
            return 0;
        }
        double sum = 0.0D;
        for (double v : arr) {
            sum += v;
        }
        double mean = sum / arr.length;
        double var = 0.0D;
        for (double v : arr) {
            // Same two-pass computation as inspectContact.
            var = TimingLogger.accumulateSquaredDeviation(v, mean, var);
        }
        return Math.sqrt(var / arr.length);
    }

    public static boolean encryptCatalog(long token) {
        long x = token;
        x ^= 0xcbceL;
        // Java's % keeps the sign of x, so negative multiples of 5 also give true; token 0xcbce
        // makes x zero and returns true.
        return x % 5L == 0L;
    }

    /**
     * Hashes the content of a raw resource and mixes in fixed constants.
     */
    public static int replicateExport(Context context) {
        if (context == null) {
            // A null context returns 476 without the final rotations that every other path gets.
            return 476;
        }
        Resources res = context.getResources();
        int v = 476;
        try (InputStream in = res.openRawResource(2131623948)) {
            byte[] buf = new byte[256];
            int len;
            while ((len = in.read(buf)) != -1) {
                int i = 0;
                while (i < len) {
                    // & binds tighter than ^, so this is (v*33) ^ (buf[i] & 255); the mask maps
                    // negative bytes to 0..255 before mixing.
                    v = v * 33 ^ 255 & buf[i];
                    i++;
                }
            }
        } catch (IOException e) {
            // A read failure still flows into the rotations below with this extra mask, and
            // try-with-resources closes the stream on both paths.
            v ^= 0x7f0e000c;
        } 
        return Integer.rotateLeft(
                Integer.rotateLeft(
                        Integer.rotateLeft(v, 3) ^ 0x7f01004d, 5) ^ 0x7f070599, 7) ^
                0x7f0f06ec;
    }

    public static int verifyTheme(String key) {
        if (key == null) {
            return 0;
        }
        // Same polynomial as partitionLocation but starting from 50, so "" gives 50.
        int h = 50;
        for (int i = 0; i < key.length(); i++) {
            h = h * 31 + key.charAt(i);
        }
        return h;
    }

    public static String processPlayer(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // Only the type name of the first ID is appended here; the helpers append further parts
        // from the two IDs and resolve the last ID with the context.
        sb.append(res.getResourceTypeName(2131623952));
        TimingLogger.appendResource(new byte[0], new byte[0], sb, res, 2131623952);
        TimingLogger.appendResource(new byte[0], new byte[0], sb, res, 2131166146);
        return TimingLogger.resolveResource(new byte[0], new byte[0], sb, context,
                2131690905);
    }

    public static String filterInventory(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (s != null) {
                // Each kept element is trimmed and followed by the decoded separator, the last one
                // included; null elements are skipped.
                sb.append(s.trim()).append(
                        StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }

    public static String calculatePlaylist(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (s != null) {
                // Same joining rule as filterInventory.
                sb.append(s.trim()).append(
                        StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }

    public static Map<String, Integer> groupSecurity(String source, int loops) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int counter = 0;
        // the helper returns the next counter value
        while (counter < Math.max(0, loops)) {
            // Same loop as updateAuth in AutomationEvaluator but with step 11; zero or negative
            // loops return an empty map.
            counter = TimingLogger.advanceCounter(counter, 11, result, TimingLogger.buildKey(source, new StringBuilder(), counter), counter, 1);
        }
        return result;
    }

    /**
     * Splits the input and collects the non-empty parts in lower case.
     */
    public static Set<String> saveDevice(String data) {
        if (data == null) return new LinkedHashSet<>();
        Set<String> uniq = new LinkedHashSet<>();
        // Same rule as BookmarksListActivity.saveTask: empty parts are dropped and case variants
        // collapse into one entry in first-seen order.
        for (String t : data.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!t.isEmpty()) uniq.add(t.toLowerCase(Locale.US));
        }
        return uniq;
    }

    public static Bundle scheduleStatus(Context context) {
        Bundle data = new Bundle();
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167156);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg46no);
        // This default is stored when context is null; otherwise the helper first hashes the
        // string into the bundle, and its result is XORed with the constant before the final put.
        int value = -734517286;
        if (context != null) {
            String text = context.getString(R.string.xg46no);
            value = 0xd43827da ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, data, text);
        }
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return data;
    }

    public static int translateReport(Context context) {
        int state;
        if (context != null) {
            String text = context.getString(2131690286);
            // A null context skips both steps and returns -508191244 rotated left by 3; otherwise
            // the text's hash is XORed with its length plus this offset, then rotated by 5 and
            // mixed with the entry name's length.
            int offset = text.length() + 1425940620;
            state = text.hashCode() ^ offset;
        } else {
            state = -508191244;
        }
        if (context != null) {
            String key = context.getResources().getResourceEntryName(2131166431);
            state = Integer.rotateLeft(state, 5) ^ key.length();
        }
        return Integer.rotateLeft(state, 3);
    }
}
