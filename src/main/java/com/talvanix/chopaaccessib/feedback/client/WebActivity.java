/*
 * An activity that shows a layout, sets tags and a content description on its window's decor view,
 * and passes new intents to the Sensors Analytics push helper. On creation it calls
 * publishResponse with itself and ignores the returned string. The other static methods do not
 * depend on each other and keep no state between calls. Some derive numbers or strings from app
 * resources, and the rest hash, mix, join, split or transform the values they are given.
 */
package com.talvanix.chopaaccessib.feedback.client;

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

public class WebActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{
            67,
            21,
            202
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the decor view is changed, so the tags and description below go
        // onto the window that shows this content.
        setContentView(2131429625);
        getWindow()
        .getDecorView()
        .setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow()
        .getDecorView()
        .setTag(Integer.valueOf(2131623950));
        getWindow()
        .getDecorView()
        .setTag(Integer.valueOf(2130772044));
        WebActivity.publishResponse(WebActivity.this);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The helper gets the same intent after the superclass has handled it. No other handling
        // of new intents is done here.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    /** Hashes the bytes of a raw resource and mixes the result with fixed constants. */
    public static int normalizeChannel(final Context context) {
        // A null context returns the seed 183 as it is, without the rotate and XOR steps below.
        if (context == null)
            return 183;
        Resources res = context.getResources();
        int hash = 183;
        // The try-with-resources closes the stream even if reading fails. A missing resource
        // throws Resources.NotFoundException, which is not an IOException, so it is not caught
        // here.
        try (InputStream is = res.openRawResource(R.raw.oq)) {
            byte[] buf = new byte[256];
            int len;
            while ((len = is.read(buf)) != -1) {
                for (int i = 0; i < len; i++) {
                    // Multiplication binds before XOR, so each step is (hash * 33) ^ byte, and the
                    // mask treats each byte as 0..255. Overflow wraps silently.
                    hash = hash * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // On a read error, the hash built so far is kept and mixed with a constant, so the
            // method still returns a value.
            hash ^= 0x7f0e000b;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f01004c;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f070973;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f065b;
        return hash;
    }
    public static int checkFeedback(final Context context) {
        int h;
        if (context != null) {
            String s = context.getString(2131690463);
            // The string's hash is mixed with its length plus a constant. A null context skips
            // this and starts from a fixed constant.
            h = s.hashCode() ^ (s.length() + 1423173746);
        } else {
            h = -508280498;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166448);
            // This step runs only with a context, so a null context gets just the final rotation
            // of its constant.
            h = Integer.rotateLeft(h, 5) ^ entry.length();
        }
        return Integer.rotateLeft(h, 3);
    }
    public static String allocateVideo(final Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The builder starts with the resource type name. Each later helper call gets this same
        // builder, and the result comes from the last call.
        sb.append(res.getResourceTypeName(2131623952));
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, sb, res, 2131623952);
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, sb, res, 2131167402);
        return TimingLogger.appendStringResource(new byte[] {}, new byte[] {}, sb, context, 2131691085);
    }
    public static Bundle restoreActivity(final Context context) {
        Bundle result = new Bundle();
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
                2131623952);
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
                R.anim.xgj2);
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
                2131166448);
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
                2131691047);
        // A null context leaves this fixed constant as the stored value.
        int hash = -737469318;
        if (context != null) {
            String s = context.getString(2131691047);
            // The helper also receives the bundle, and its return value is XORed with a constant
            // to give the final entry.
            hash = 0xd40b1c7a ^ TimingLogger.putStringHash(new byte[] {}, new byte[] {}, result, s);
        }
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
                hash);
        return result;
    }
    public static int[] restoreConfig(final Context context) {
        int[] out = {};
        Arrays.sort(out, 0, 5);
        return Arrays.copyOf(out, 5);
    }
    public static String publishResponse(final Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // The package, type and entry names of one layout id go to the helper chain in that order.
        // An unknown id makes these lookups throw Resources.NotFoundException.
        String pkg = res.getResourcePackageName(2131429625);
        String type = res.getResourceTypeName(2131429625);
        String entry = res.getResourceEntryName(2131429625);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[] {}, new byte[] {}, sb, type);
        return TimingLogger.appendLastPart(new byte[] {}, new byte[] {}, sb, entry);
    }
    public static Set<String> composeReport(final String value) {
        // A LinkedHashSet keeps the first-seen order of the pieces and drops repeated ones.
        Set<String> out = new LinkedHashSet<String> ();
        if (value == null)
            return out;
        String[] parts = value.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String s : parts) {
            // Empty pieces are skipped. Locale.US is used for lowercasing so the result does not
            // change with the device locale's case rules.
            if (!s.isEmpty())
                out.add(s.toLowerCase(Locale.US));
        }
        return out;
    }
    public static String combineLink(final List<String> values) {
        if (values == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (String s : values) {
            if (s != null) {
                // Each non-null value is trimmed and followed by the separator, so the separator
                // also comes after the last value. Null entries are skipped without adding a
                // separator.
                sb.append(s.trim())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return sb.toString();
    }
    public static int partitionBilling(final String value) {
        if (value == null)
            return 0;
        // This is a base-31 polynomial hash that starts at 36 and wraps on overflow. For example,
        // "a" gives 36*31+97 = 1213.
        int h = 36;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }
    public static int[] decodeIdentity(final int value) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // This gives value, value+4, value+8 and value+12, and the addition wraps on overflow.
            out[i] = value + i * 4;
        }
        return out;
    }
    public static int[] evaluateDevice(final int value) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // This is the same pattern with a step of 11, for example 5 gives 5, 16, 27, 38.
            out[i] = value + i * 11;
        }
        return out;
    }
    public static byte[] combineShare(final byte[] value) {
        if (value == null)
            return new byte[0];
        // The XOR is done on a copy, so the caller's array is left unchanged. Running it twice
        // restores the input, for example 0x41 becomes 0x47 and then 0x41 again.
        byte[] out = Arrays.copyOf(value, value.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 6);
        }
        return out;
    }
    public static int[][] measureVoucher(final int rows, final int cols) {
        // Both sizes are clamped to 0..32. The outer array has cols entries, and each inner array
        // has rows entries.
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] m = new int[c][r];
        for (int j = 0; j < c; j++) {
            for (int i = 0; i < r; i++) {
                // This parses as (j*7) ^ (i+7). For example, j=1 and i=2 give 7 ^ 9 = 14.
                m[j][i] = j * 7 ^ i + 7;
            }
        }
        return m;
    }
    /** Runs the given number of xorshift rounds on the seed. */
    public static long deliverCoupon(final long seed, final int rounds) {
        long x = seed;
        // A zero seed stays zero, and negative rounds return the seed unchanged.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }
        return x;
    }
    public static Map<String, Integer> encryptOrder(final String input, final int rounds) {
        Map<String, Integer> m = new LinkedHashMap<String, Integer> ();
        // the helper returns the next loop index
        for (int i = 0; i < Math.max(0, rounds); ) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), i);
            i = TimingLogger.advance(i, 10, m, key, i, 1);
        }
        return m;
    }
    public static Map<String, Integer> estimateConfig(final String input, final int rounds) {
        Map<String, Integer> m = new LinkedHashMap<String, Integer> ();
        // the helper returns the next loop index
        for (int i = 0; i < Math.max(0, rounds); ) {
            String key = TimingLogger.buildKey(input, new StringBuilder(), i);
            // This matches encryptOrder except that 11 is passed to the helper instead of 10.
            i = TimingLogger.advance(i, 11, m, key, i, 1);
        }
        return m;
    }
    public static int foldShipment(final int value, final int rounds) {
        int v = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current value choose the operation for each round. For
            // example, value 4 with one round takes case 0 and gives (8) ^ 0xDA = 210.
            int op = v & 3;
            switch (op) {
                case 0:
                    v = (v << 1) ^ 0xDA;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    // Multiplication binds first, so this is v ^ (i * 218).
                    v = v ^ i * 218;
                    break;
            }
        }
        return v;
    }
    public static boolean convertDelivery(final long value) {
        long p = 0x18311L;
        // The remainder of a negative long is zero or negative, so only an exact multiple of 9
        // returns true. For example, value 0 gives 99089 % 9 = 8, which is false.
        p ^= value;
        return p % 9 == 0;
    }
    public static double enqueueReceipt(final double[] samples) {
        // Null or empty input returns 0.0 before the mean is computed, which avoids dividing by
        // zero.
        if (samples == null || samples.length == 0)
            return 0.0;
        double mean = 0.0;
        for (double x : samples) {
            mean += x;
        }
        mean /= samples.length;
        double var = 0.0;
        for (double x : samples) {
            var = TimingLogger.accumulate(x, mean, var);
        }
        // The total from the helper is divided by the count n, not n-1, before the square root is
        // taken.
        return Math.sqrt(var / samples.length);
    }
    public static double estimateDashboard(final double[] samples) {
        if (samples == null || samples.length == 0)
            return 0.0;
        double mean = 0.0;
        for (double x : samples) {
            mean += x;
        }
        mean /= samples.length;
        double var = 0.0;
        for (double x : samples) {
            // The mean is found in a first pass, and the second pass folds each sample into var
            // through the helper.
            var = TimingLogger.accumulate(x, mean, var);
        }
        return Math.sqrt(var / samples.length);
    }
    public static int mergePreview(final String value) {
        if (value == null)
            return 0;
        // This is the same polynomial hash with seed 26, so "a" gives 26*31+97 = 903.
        int h = 26;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }
    public static String aggregateEvent(final List<String> values) {
        if (values == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (String s : values) {
            if (s != null) {
                sb.append(s.trim())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return sb.toString();
    }
    public static int aggregateApp(final int value, final int rounds) {
        int v = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int op = v & 3;
            switch (op) {
                case 0:
                    // This matches foldShipment with 0xC5 and 197. For example, value 4 with one
                    // round gives 8 ^ 0xC5 = 205.
                    v = (v << 1) ^ 0xC5;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v = v ^ i * 197;
                    break;
            }
        }
        return v;
    }
    public static String combineCart(final String input) {
        if (input == null)
            return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Characters are read from the end and then reversed, so the output keeps the input order.
        // Each char is XORed with 14, for example 'a' becomes 'o', and running the method twice
        // restores the input.
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            sb.append((char) (c ^ 14));
        }
        return sb.reverse()
        .toString();
    }
}
