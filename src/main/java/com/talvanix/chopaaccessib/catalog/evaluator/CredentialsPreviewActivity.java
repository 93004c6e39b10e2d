/*
 * An Activity that shows a layout and forwards new intents to the Sensors Data push tracker, plus
 * a set of independent static helpers: character and byte XOR transforms, integer hash and mixing
 * routines, xorshift stepping, string splitting into sets, a deviation statistic, and builders
 * that join resource names or values through TimingLogger. The helpers share no mutable state, and
 * each result depends only on its arguments and, where one is passed, the Context's resources.
 * Most helpers return an empty or fixed value for null input instead of throwing. onCreate calls
 * aggregateCamera on the same layout id it inflates.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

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

public class CredentialsPreviewActivity extends Activity {
    private static final int[] STATE_TABLE = {0x57, 0x9F, 0x52};

    /**
     * Concatenates the package, type and entry name of one resource id, in that order, using
     * TimingLogger helpers that build on the same StringBuilder. The last helper returns the
     * finished string.
     */
    public static String aggregateCamera(Context context) {
        if (context == null) return "";

        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428045);
        String type = res.getResourceTypeName(2131428045);
        String name = res.getResourceEntryName(2131428045);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    public static int[] composeOffline(Context context) {
        int[] numbers = {};
        Arrays.sort(numbers, 0, 5);
        return Arrays.copyOf(numbers, 5);
    }

    /**
     * Returns four values spaced 8 apart, for example start 3 gives {3, 11, 19, 27}.
     */
    public static int[] convertDelivery(int start) {
        int[] numbers = new int[4];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = start + i * 8;
        }
        return numbers;
    }

    /**
     * Polynomial hash with multiplier 31 and starting value 0x3A, wrapping on int overflow; "a"
     * gives 31*58+97 = 1895, and "" gives 58.
     */
    public static int createMessage(String input) {
        if (input == null) return 0;
        int hash = 0x3A;
        for (int i = 0; i < input.length(); i++) {
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }

    /**
     * The separator is used as a regular expression because String.split takes one. Empty pieces
     * are dropped, and lowercasing happens before insertion, so "A" and "a" count once, kept in
     * first-seen order.
     */
    public static Set<String> deduplicateCamera(String data) {
        Set<String> result = new LinkedHashSet<>();
        if (data == null) return result;
        String[] parts = data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) result.add(p.toLowerCase(Locale.US));
        }
        return result;
    }

    /**
     * Folds every byte of a raw resource into the seed, then applies three rotate-and-XOR rounds.
     * A null context returns 0x1BA without those rounds.
     */
    public static int filterCertificate(Context context) {
        int seed = 0x1BA;
        if (context == null) return seed;
        Resources res = context.getResources();
        try (InputStream is = res.openRawResource(2131623946)) {
            byte[] buf = new byte[256];
            int read;
            while ((read = is.read(buf)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xFF treats the byte as unsigned 0..255, so 0x80 adds 128, not
                    // -128.
                    seed = (seed * 33) ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // On a read or open failure, the partial seed is XORed with a constant, and the final
            // rounds below still run.
            seed = seed ^ 0x7F0E000A;
        }
        seed = Integer.rotateLeft(seed, 3);
        seed = seed ^ 0x7F010045;
        seed = Integer.rotateLeft(seed, 5);
        seed = seed ^ 0x7F07077C;
        seed = Integer.rotateLeft(seed, 7);
        seed = seed ^ 0x7F0F0183;
        return seed;
    }

    /**
     * Trims each non-null element and appends the separator after every one, including the last.
     * Null elements are skipped without adding a separator.
     */
    public static String indexFeedback(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    // xorshift steps
    public static long inspectNavigation(long seed, int steps) {
        // Uses the 13, 7, 17 shift triple. A seed of 0 stays 0 for any step count, and steps of 0
        // or less return the seed unchanged.
        long v = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    /**
     * Performs the same steps and gives the same results as inspectNavigation for equal arguments.
     */
    public static long inspectOffline(long seed, int steps) {
        long v = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    /**
     * Both sizes are clamped to 0..32. Each cell is (i*50) XOR (j+50), so m[1][2] = 50 XOR 52 = 6.
     */
    public static int[][] loadPlayer(int cols, int rows) {
        int c = Math.min(Math.max(0, cols), 32);
        int r = Math.min(Math.max(0, rows), 32);
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                m[i][j] = (i * 50) ^ (j + 50);
            }
        }
        return m;
    }

    /**
     * Returns the square root of the helper's accumulated total divided by n, not n-1, with the
     * total built from each value against the mean. A null or empty array returns 0.0.
     */
    public static double mergeReport(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        double sum = 0.0;
        for (double d : data) sum += d;
        double mean = sum / data.length;
        double var = 0.0;
        for (double d : data) {
            var = TimingLogger.accumulateSquaredDeviation(d, mean, var);
        }
        return Math.sqrt(var / data.length);
    }

    public static boolean normalizeLocation(long value) {
        // Java's % can yield a negative remainder for negative longs, but the zero test is
        // unaffected; value 0xA9B8 XORs to 0 and returns true.
        return ((value ^ 0xA9B8L) % 3) == 0;
    }

    public static boolean processCalendar(long x) {
        // True when x XOR 0x50F is a multiple of 9; x = 0x50F gives 0 and returns true.
        return (((x ^ 0x50FL) % 9) == 0);
    }

    /**
     * Walking backwards and then reversing leaves the original order, so the net effect is each
     * char XOR 3, for example 'a' becomes 'b'.
     */
    public static String rebuildEvent(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            c = (char) (c ^ 0x3);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    /**
     * Termination depends on the helper returning a larger index each call. A times of 0 or less
     * yields an empty map, and LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> reconcileDelivery(String input, int times) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, times); ) {
            i = TimingLogger.putEntryAndAdvance(i, 0x12, map,
                    TimingLogger.buildEntryKey(input, new StringBuilder(), i), i, 1);
        }
        return map;
    }

    /**
     * The low two bits of v choose the step each round. For seed 4 and 2 steps: 4 gives sel 0, so
     * 8 XOR 0xCD = 197; then 197 gives sel 1, so 98+1 = 99.
     */
    public static int refreshFilter(int seed, int steps) {
        int v = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            int sel = v & 0x3;
            switch (sel) {
                case 0:
                    v = (v << 1) ^ 0x000000CD;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    // Multiplication binds tighter, so this is v XOR (i*0xCD); on round 0 v is
                    // unchanged.
                    v = v ^ i * 0xCD;
                    break;
            }
        }
        return v;
    }

    /**
     * Returns the same sets as deduplicateCamera for equal input.
     */
    public static Set<String> storeCalendar(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) return result;
        for (String p : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!p.isEmpty()) result.add(p.toLowerCase(Locale.US));
        }
        return result;
    }

    /**
     * Appends text in a fixed order: a type name first, then two resource names, then a string
     * value added by the final helper, which also returns the result.
     */
    public static String syncShortcut(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623953));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623953);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167028);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690987);
    }

    /**
     * Works on a copy, so the caller's array is untouched. Applying the method twice restores the
     * input because XOR with 0x48 undoes itself.
     */
    public static byte[] transformIdentity(byte[] input) {
        if (input == null) return new byte[0];
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x48);
        }
        return copy;
    }

    /**
     * The same copy-and-XOR as transformIdentity, with key 0x0A.
     */
    public static byte[] transformPreference(byte[] input) {
        if (input == null) return new byte[0];
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x0A);
        }
        return copy;
    }

    /**
     * Stores four resource ids under decoded keys, then a fifth int. Without a context that fifth
     * int is the fixed constant; otherwise it is that constant XOR the helper's result for the
     * resolved string.
     */
    public static Bundle translateTelemetry(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgbyhn);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690538);
        // fallback value when no context is given
        int v = 0xD3EACC94;
        if (context != null) {
            String s = context.getString(2131690538);
            v = 0xD3EACC94 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, b, s);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        return b;
    }

    public static String updateAuth(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            c = (char) (c ^ 0x17);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    /**
     * With a context, the string's hash is mixed with its length, and a resource entry-name length
     * is mixed into that. A null context starts from a fixed constant. Both paths end with a
     * rotate by 3.
     */
    public static int verifyActivity(Context context) {
        int h;
        if (context != null) {
            String cfg = context.getString(2131691043);
            h = cfg.hashCode() ^ (cfg.length() + 1426473789);
        } else {
            h = -508174045;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166448);
            h = Integer.rotateLeft(h, 5) ^ name.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428045);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setTag holds a single object, so the tag set on the next line is the one getTag returns.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        // The returned string is discarded, so this call only has the side effect of the resource
        // lookups.
        aggregateCamera(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after super so the tracker receives the intent that was delivered to the
        // already-running activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
