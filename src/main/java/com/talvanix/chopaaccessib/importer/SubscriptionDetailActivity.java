/*
 * Hosts an Android activity that shows a fixed layout and forwards new intents to
 * PushAutoTrackHelper, alongside a set of static helpers that do not share or change any state.
 * The helpers fall into a few kinds: XOR byte copies, polynomial string hashes, case-folded token
 * sets, seed-based int arrays and grids, xorshift mixing, and integers or strings derived from app
 * resources through TimingLogger. onCreate sets the content view before touching the decor view,
 * then calls copyQueue.
 */
package com.talvanix.chopaaccessib.importer;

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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SubscriptionDetailActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{14,122,219};

    /**
     * Works on a copy, so the caller's array is left unchanged. XOR with 0x58 undoes itself, so
     * calling this twice restores the input; for example 0x01 becomes 0x59 and then 0x01 again. A
     * null input yields an empty array.
     */
    public static byte[] allocateReceipt(byte[] buffer) {
        if (buffer == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(buffer, buffer.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x58;
        }
        return copy;
    }

    /**
     * String.split treats the decoded separator as a regex. Tokens are lowercased with Locale.US
     * so the result does not depend on the device locale. The LinkedHashSet keeps first-seen order
     * and merges tokens that differ only in case.
     */
    public static Set<String> appendFeed(String raw) {
        Set<String> out = new LinkedHashSet<>();
        if (raw == null) {
            return out;
        }
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Uses a 31-multiplier polynomial hash seeded with 0x36, and int overflow simply wraps. Null
     * returns 0, while an empty string returns 54; "a" gives 54*31+97 = 1771.
     */
    public static int appendMembership(String data) {
        int result = 0x36;
        if (data == null) {
            return 0;
        }
        for (int i = 0; i < data.length(); i++) {
            result = result * 31 + data.charAt(i);
        }
        return result;
    }

    /**
     * Seed 5 yields {5, 13, 21, 29}, and additions near Integer.MAX_VALUE wrap.
     */
    public static int[] archiveNotification(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = (seed + (i * 8));
        }
        return values;
    }

    /**
     * Null elements are skipped and the rest are trimmed. The decoded separator follows every kept
     * item, including the last. A null or empty list yields "".
     */
    public static String bindDelivery(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (String s : items) {
            if (s != null) {
                b.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return b.toString();
    }

    public static int[] composeContent(Context context) {
        int[] values = {};
        int size = 5;
        Arrays.sort(values, 0, size);
        return Arrays.copyOf(values, size);
    }

    /**
     * Each round picks a branch from the low two bits of the current result, so the path changes
     * as the value evolves. A negative times runs no rounds and returns value. For value 4 and
     * times 1, 4&3 is 0, giving (4<<1)^0xCE = 8^206 = 198. In branch 3 at i=0 the XOR with 0
     * leaves the value unchanged.
     */
    public static int convertReport(int value, int times) {
        int result = value;
        for (int i = 0; i < Math.max(0, times); i++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 0xCE;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= i * 0xCE;
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xghnd_);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) holds a single tag, so the next line replaces this boxed Integer.
        getWindow().getDecorView().setTag(2131623946);
        getWindow().getDecorView().setTag(R.anim.xgj2);

        copyQueue(this);
    }

    /**
     * Looks up the package, type and entry names of the activity's layout resource and passes them
     * to TimingLogger helpers, which build the returned string. A null context yields "".
     */
    public static String copyQueue(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        int resId = R.layout.xghnd_;

        String pkg = res.getResourcePackageName(resId);
        String type = res.getResourceTypeName(resId);
        String name = res.getResourceEntryName(resId);

        StringBuilder b = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, b, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, b, name);
    }

    /**
     * Behaves the same as appendFeed: split, drop empty tokens, lowercase with Locale.US, and keep
     * unique tokens in first-seen order.
     */
    public static Set<String> decompressMetadata(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        String[] tokens = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String t : tokens) {
            if (!t.isEmpty()) {
                out.add(t.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * The remainder is negative for odd negative values but is zero for every even value. Because
     * 0x13F21 is odd, this returns true exactly when seed is odd; seed 1 gives 0x13F20, which is
     * even, so the result is true.
     */
    public static boolean decompressPreview(long seed) {
        return ((seed ^ 0x13F21L) % 2) == 0L;
    }

    /**
     * The low two bits of 0x6BB are 11, so this is true exactly when seq's low two bits are also
     * 11; seq 3 gives 0x6B8, which is divisible by 4, so the result is true.
     */
    public static boolean deliverLink(long seq) {
        return ((seq ^ 0x6BBL) % 4) == 0L;
    }

    /**
     * Same hash as appendMembership but seeded with 0x29; "a" gives 41*31+97 = 1368, and null
     * returns 0.
     */
    public static int deliverOffline(String input) {
        int result = 0x29;
        if (input == null) {
            return 0;
        }
        for (int i = 0; i < input.length(); i++) {
            result = result * 31 + input.charAt(i);
        }
        return result;
    }

    /**
     * A seed of 0 stays 0 through every round, and a negative rounds value returns seed unchanged.
     */
    public static long downloadSession(long seed, int rounds) {
        long value = seed;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * The hash is computed before the final entry is written, so it covers only the four earlier
     * entries plus the string resource. A null context leaves the fixed fallback id.
     */
    public static Bundle loadNotification(Context context) {
        Bundle extras = new Bundle();
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166448);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691373);
        int id = -733990467;
        if (context != null) {
            String text = context.getString(2131691373);
            id = 0xd44031bd ^ TimingLogger.hashBundleText(new byte[]{}, new byte[]{}, extras, text);
        }
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        return extras;
    }

    /**
     * Each side is clamped to 0..32, so negative sizes give an empty array and the grid is at most
     * 32x32. The cell at y=1, x=2 is 46^48 = 30, and row 0 holds x+46.
     */
    public static int[][] extractMigration(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));

        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (y * 46) ^ (x + 46);
            }
        }
        return grid;
    }

    /**
     * Seed 0 yields {0, 11, 22, 33}.
     */
    public static int[] indexHistory(int seed) {
        int[] v = new int[4];
        for (int i = 0; i < v.length; i++) {
            v[i] = seed + (i * 11);
        }
        return v;
    }

    /**
     * Behaves the same as bindDelivery: nulls are skipped, items are trimmed, and a separator
     * follows each one.
     */
    public static String indexShortcut(List<String> chunks) {
        if (chunks == null) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (String c : chunks) {
            if (c != null) {
                b.append(c.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return b.toString();
    }

    /**
     * The loop advances only by the index that putAndAdvance returns, so it ends only if that
     * index grows. A count of zero or less yields an empty map, and LinkedHashMap keeps insertion
     * order.
     */
    public static Map<String, Integer> publishCalendar(String seedText, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, count)) {
            String b = TimingLogger.buildKey(seedText,new StringBuilder(),i);
            i=TimingLogger.putAndAdvance(i, 11, map, b, i, 1);
        }
        return map;
    }

    /**
     * Works on a copy and XORs each byte with 0x4B, which undoes itself when applied twice; null
     * yields an empty array.
     */
    public static byte[] refreshAuth(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        byte[] out = Arrays.copyOf(input, input.length);


        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x4B;
        }
        return out;
    }

    /**
     * Same xorshift 13/7/17 rounds as downloadSession, so the same arguments give the same result.
     */
    public static long registerNetwork(long seed, int rounds) {
        long v = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    /**
     * Without a context, the fixed fallback is only rotated left by 3. With one, the string's hash
     * is XORed with its length plus a constant, rotated by 5 and XORed with the resource entry
     * name's length, then rotated by 3.
     */
    public static int restoreRequest(Context context) {
        int result;
        if (context != null) {
            String text = context.getString(2131690665);
            int salt = text.length() + 1425285125;
            result = text.hashCode() ^ salt;
        } else {
            result = -508212389;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167806);
            result = Integer.rotateLeft(result, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    // Population standard deviation of the values.
    public static double routeCollection(double[] values) {
        double result = 0.0;
        // Null or empty input returns 0.0 and avoids dividing by zero. Two passes are needed
        // because the mean must be known before deviations are summed, and the sum is divided by n
        // rather than n-1.
        if (values != null && values.length != 0) {
            double sum = 0.0;
            for (double v : values) {
                sum += v;
            }
            double mean = sum / values.length;
            double squares = 0.0;
            for (double v : values) {
                squares = TimingLogger.accumulateSquaredDeviation(v, mean, squares);
            }
            result = Math.sqrt(squares / values.length);
        }
        return result;
    }

    public static Map<String, Integer> validateLibrary(String seedText, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, count)) {
            String b = TimingLogger.buildKey(seedText,new StringBuilder(),i);
            i=TimingLogger.putAndAdvance(i, 5, map, b, i, 1);
        }
        return map;
    }

    /**
     * A null context returns 0x177 without the final mixing below.
     */
    public static int parseShipment(Context context) {
        int value = 0x177;
        if (context == null) {
            return value;
        }
        Resources res = context.getResources();

        // try-with-resources closes the stream on both normal and IOException exits.
        try (InputStream stream = res.openRawResource(2131623950)) {

            byte[] chunk = new byte[256];
            int len;
            while ((len = stream.read(chunk)) != -1) {
                for (int i = 0; i < len; i++) {
                    // Masking with 0xFF keeps bytes above 0x7F from being sign-extended, so 0x80
                    // adds 128 rather than -128.
                    value = (value * 33) ^ (chunk[i] & 0xFF);
                }
            }
        } catch (IOException e) {

            // The value folded so far is kept and marked by this XOR, so a read failure still
            // returns a number.
            value ^= 0x7f0e000e;
        }
        // Three rotate-and-XOR steps and a final XOR spread every input bit across the result.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(value, 3) ^ 0x7f01004e, 5) ^ 0x7f0703ac, 7)
                ^ 0x7f0f041d;
    }

    // XORs each char with 0x1C, keeping the original order.
    public static String syncImport(String input) {
        if (input == null) {
            return "";
        }


        StringBuilder b = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);

            // XOR with 0x1C flips bits 2 to 4, so 'A' (0x41) becomes ']' (0x5D), and applying it
            // again restores the original.
            c ^= 0x1C;
            b.append(c);
        }
        return b.reverse().toString();
    }

    /**
     * Starts with the type name of a raw resource, then has TimingLogger append two resource names
     * and a string resource before building the result. A null context yields "".
     */
    public static String weaveMigration(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder b = new StringBuilder();
        int a = R.raw.oq;
        b.append(res.getResourceTypeName(a));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, b, res, a);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, b, res, 2131166307);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, b, context, 2131690015);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Runs after super.onNewIntent, so the tracking helper sees the intent only after the
        // platform has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);

    }
}
