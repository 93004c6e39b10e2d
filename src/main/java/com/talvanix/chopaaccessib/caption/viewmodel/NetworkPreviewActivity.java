/*
 * An activity that shows one layout, tags its window's root view and forwards later intents to the
 * push auto-track helper, alongside static helpers that share no state and can be called in any
 * order. The helpers XOR byte arrays and strings with fixed keys, mix integers through xorshift or
 * small state machines, and fold resource names, values or raw resource bytes into hashes. Other
 * helpers split delimited text into ordered lowercase sets or build small int tables. Only
 * onCreate calls into them, through storeIdentity.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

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

public class NetworkPreviewActivity extends Activity {
    private static final int[] STATE_TABLE = new int[] { 44, 48, 125 };

    /**
     * Works on a copy, so the caller's array is unchanged; XOR with 0x77 undoes itself, e.g. 0x41
     * becomes 0x36 and back. Null gives an empty array.
     */
    public static byte[] allocateInbox(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x77;
        }
        return out;
    }

    /**
     * Xorshift with shifts 13, 7 and 17; a state of 0 stays 0, and negative rounds return the
     * state untouched.
     */
    public static long bindImage(long state, int rounds) {
        long s = state;
        int r = Math.max(0, rounds);
        for (int i = 0; i < r; i++) {
            s ^= (s << 13);
            s ^= (s >>> 7);
            s ^= (s << 17);
        }
        return s;
    }

    /**
     * With a null context both blocks are skipped, so the result is just the starting constant
     * rotated left by 3.
     */
    public static int compareAsset(Context ctx) {
        int acc = -508189174;
        if (ctx != null) {
            String pkg = ctx.getString(2131691089);
            acc = pkg.length() + 1426004790;
            acc = acc ^ pkg.hashCode();
        }
        if (ctx != null) {
            String typeName = ctx.getResources().getResourceEntryName(2131167156);
            acc = Integer.rotateLeft(acc, 5);
            acc = acc ^ typeName.length();
        }
        return Integer.rotateLeft(acc, 3);
    }

    /**
     * Population form: the folded sum is divided by n, not n-1; null or empty input gives 0.0
     * rather than NaN.
     */
    public static double compareNotification(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double varSum = 0.0;
        for (double v : values) {
            varSum = TimingLogger.accumulateSquaredDeviation(v, mean, varSum);
        }
        return Math.sqrt(varSum / values.length);
    }

    /**
     * Bundle holds one value per key, so a later put under an equal decoded key replaces an
     * earlier one.
     */
    public static Bundle composePreview(Context ctx) {
        Bundle metaBundle = new Bundle();

        metaBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        metaBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        metaBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167107);
        metaBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690015);

        // Stays at this constant when ctx is null, since the checksum is then skipped.
        int h = -736905575;
        if (ctx != null) {
            String v = ctx.getString(2131690015);
            h = h ^ TimingLogger.bundleChecksum(new byte[]{}, new byte[]{}, metaBundle, v);
        }
        metaBundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
        return metaBundle;
    }

    /**
     * Each round picks a step from the low two bits, e.g. seed 0, count 2: 0 becomes 0x28 (40),
     * then 40&3 is 0 again, giving 80^40 = 120.
     */
    public static int createOffline(int seed, int count) {
        int acc = seed;
        int r = Math.max(0, count);
        for (int i = 0; i < r; i++) {
            switch (acc & 3) {
                case 0: acc = (acc << 1) ^ 0x28; break;
                case 1: acc = (acc >>> 1) + i; break;
                case 2: acc = Integer.rotateLeft(acc, 3); break;
                default: acc = acc ^ (i * 40); break;
            }
        }
        return acc;
    }

    /**
     * String.split takes a regex and drops trailing empty pieces; empty inner pieces are skipped,
     * and the linked set keeps first-seen order while merging entries that match after
     * lowercasing.
     */
    public static Set<String> createTelemetry(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Copy-and-XOR with 0x6e; applying it twice returns the input.
     */
    public static byte[] dispatchCheckout(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x6e;
        }
        return out;
    }

    /**
     * Characters are appended back to front and then reversed, so the net result keeps the
     * original order with each char XORed by 0x1b, e.g. 'A' becomes 'Z'.
     */
    public static String dispatchReport(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x1b));
        }
        return sb.reverse().toString();
    }

    /**
     * Same polynomial as String.hashCode but seeded with 37: "ab" gives 37*31+97 = 1244, then
     * 1244*31+98 = 38662; overflow wraps silently.
     */
    public static int inspectAttachment(String value) {
        if (value == null) return 0;
        int h = 37;
        for (int i = 0; i < value.length(); i++) {
            h = 31 * h + value.charAt(i);
        }
        return h;
    }

    /**
     * A separator follows every non-null trimmed entry, including the last; nulls are skipped
     * without one.
     */
    public static String mapSecurity(List<String> values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String v : values) {
            if (v != null) sb.append(v.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Java's % keeps the sign, so negative h still passes only on a zero remainder; token 0 gives
     * 81343 % 6 = 1, so false.
     */
    public static boolean observeCamera(long token) {
        long h = token ^ 0x13DBFL;
        return (h % 6) == 0;
    }

    public static long partitionLibrary(long seed, int count) {
        long s = seed;
        int r = Math.max(0, count);
        for (int i = 0; i < r; i++) {
            s ^= (s << 13);
            s ^= (s >>> 7);
            s ^= (s << 17);
        }
        return s;
    }

    public static String readDashboard(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x07));
        }
        return sb.reverse().toString();
    }

    /**
     * Always four entries spaced by 7, e.g. shift 2 gives [2, 9, 16, 23].
     */
    public static int[] reconcileAutomation(int shift) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = i * 7 + shift;
        }
        return out;
    }

    /**
     * Both sizes are clamped to 0..32 and the outer index runs over columns, so out[1][2] = 50 ^
     * 52 = 6.
     */
    public static int[][] routeTask(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] out = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) out[i][j] = (i * 50) ^ (j + 50);
        }
        return out;
    }

    public static String schedulePermission(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        // getResourceTypeName throws Resources.NotFoundException for an id the app's resources
        // lack.
        String type = res.getResourceTypeName(2131623953);
        sb.append(type);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623953);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131166194);
        int id = 2131690061;
        return TimingLogger.finishWithString(new byte[]{}, new byte[]{}, sb, ctx, id);
    }

    /**
     * Uses the same layout id that onCreate passes to setContentView, joining its package, type
     * and entry names.
     */
    public static String storeIdentity(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        int id = 2131427883;
        String pkg = res.getResourcePackageName(id);
        String type = res.getResourceTypeName(id);
        String entry = res.getResourceEntryName(id);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendText(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static Map<String, Integer> transformCalendar(String token, int iterations) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // Negative iterations yield an empty map; the loop ends only when the returned index
        // reaches r.
        int r = Math.max(0, iterations);
        // the helper in the update step does each round's work and returns the next index
        for (int i = 0; i < r; i = TimingLogger.putCalendarEntry(i, 11, out,
                TimingLogger.buildCalendarKey(token, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    /**
     * Same splitting as createTelemetry: regex separator, empties skipped, lowercase in Locale.US,
     * insertion order kept.
     */
    public static Set<String> updateReceipt(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    public static int verifyTracking(Context ctx) {
        // A null context returns 365 without the final mixing below.
        if (ctx == null) return 365;
        Resources res = ctx.getResources();
        int acc = 365;
        try (InputStream is = res.openRawResource(2131623949)) {
            byte[] buf = new byte[256];
            int read;
            while ((read = is.read(buf)) != -1) {
                // Multiply by 33 and XOR each unsigned byte across the whole stream.
                for (int i = 0; i < read; i++) acc = (acc * 33) ^ (buf[i] & 0xFF);
            }
        } catch (IOException ex) {
            // On a read failure the bytes hashed so far are kept, marked by this XOR.
            acc = acc ^ 0x7f0e000d;
        }
        // Fixed rotate and XOR steps run on every non-null path, after success or failure.
        acc = Integer.rotateLeft(acc, 3);
        acc = acc ^ 0x7f01004d;
        acc = Integer.rotateLeft(acc, 5);
        acc = acc ^ 0x7f0709f4;
        acc = Integer.rotateLeft(acc, 7);
        return acc ^ 0x7f0f06ad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427883);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) keeps a single tag, so the next call replaces this one.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772040));
        storeIdentity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after super so the activity's own handling runs first.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
