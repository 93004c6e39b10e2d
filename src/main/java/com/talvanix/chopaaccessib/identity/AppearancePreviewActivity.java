/*
 * Shows a layout and tags its decor view when created, and passes each new intent to the push
 * auto-track helper. Around that lifecycle sit static helpers that do not depend on the activity
 * instance: a standard deviation, string and byte hashes, resource-name strings, bundles of
 * resource ids, bit-mixing loops, a small matrix, CSV token sets and byte masks. Only onCreate
 * calls one of them (estimateCollection), on the same layout id it inflates; the others take their
 * input as arguments and share no state.
 */
package com.talvanix.chopaaccessib.identity;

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

public class AppearancePreviewActivity extends Activity {

    private static final int[] DEFAULT_VALUES = new int[]{',', 149, '+'};

    // Population standard deviation of the samples
    public static double applyMessage(double[] samples) {
        // Null or empty input returns 0.0 instead of dividing by zero.
        if (samples == null || samples.length == 0) return 0.0;
        double mean = 0.0;
        for (double sample : samples) mean += sample;
        mean /= samples.length;
        double variance = 0.0;
        for (double sample : samples) {
            // The mean from the first pass must be complete before this pass starts, and
            // TimingLogger.addSquaredDeviation folds each sample into the running variance.
            variance = TimingLogger.addSquaredDeviation(sample, mean, variance);
        }
        // Divides by n rather than n-1, so this is the population, not the sample, deviation.
        variance /= samples.length;
        return Math.sqrt(variance);
    }

    public static int calculateToken(String key) {
        if (key == null) return 0;
        // A polynomial hash in the style of String.hashCode but seeded with 84, with int overflow
        // wrapping; "" returns 84 and "A" returns 31*84+65 = 2669.
        int acc = 84;
        for (int i = 0; i < key.length(); i++) {
            acc = 31 * acc + key.charAt(i);
        }
        return acc;
    }

    public static String estimateCollection(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        // The id is the layout that onCreate inflates; each name lookup throws
        // Resources.NotFoundException if the id is not found.
        String pkg = res.getResourcePackageName(2131428747);
        String type = res.getResourceTypeName(2131428747);
        String entry = res.getResourceEntryName(2131428747);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendSeparatedAndBuild(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static int filterInventory(Context context) {
        if (context == null) return 0x193;
        Resources res = context.getResources();
        int acc = 0x193;
        // The resource is read in chunks of up to 256 bytes; * binds tighter than ^, so from 0x193
        // (403) a byte 0x01 gives 403*33 ^ 1 = 13298.
        try (InputStream in = res.openRawResource(2131623953)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    acc = acc * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure does not end the method: a fixed constant is XORed in and the same
            // final mixing runs, so it still returns an int.
            acc ^= 0x7F0E0011;
        }
        // The rotate-and-XOR tail runs for both the success and failure paths.
        acc = Integer.rotateLeft(acc, 3);
        acc ^= 0x7F010045;
        acc = Integer.rotateLeft(acc, 5);
        acc ^= 0x7F0703D3;
        acc = Integer.rotateLeft(acc, 7);
        int tail = 0x7F0F05EB;
        return acc ^ tail;
    }

    public static String foldShare(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        // Chars are flipped back to front and the builder is then reversed, so the net result is
        // each char XOR 0x10 in its original order, e.g. "a" becomes "q".
        for (int i = text.length() - 1; i >= 0; i--) {
            sb.append((char) (text.charAt(i) ^ 0x10));
        }
        return sb.reverse().toString();
    }

    public static Bundle decryptLink(Context context) {
        Bundle b = new Bundle();
        // Four resource ids are stored under keys from StringDecoder; the salt goes in last so it
        // holds either the default or the derived value.
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167106);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690732);
        int salt = -741342296;
        if (context != null) {
            // With no context the salt keeps its default; otherwise the title string and the
            // bundle go to TimingLogger.putStringHash and its result is XORed with a constant.
            String title = context.getString(2131690732);
            salt = 0xd3d003a8 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, b, title);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), salt);
        return b;
    }

    public static int evaluateAddress(Context context) {
        int value;
        if (context != null) {
            String title = context.getString(2131690664);
            // The title hash is XORed with its length plus a constant; the int addition wraps on
            // overflow.
            value = title.hashCode() ^ (title.length() + 1426920561);
        } else {
            value = -508159633;
        }
        if (context != null) {
            Resources res = context.getResources();
            String entry = res.getResourceEntryName(2131166617);
            // Only with a context is the value rotated and mixed with the entry name's length; a
            // null context returns just the default rotated left by 3.
            value = Integer.rotateLeft(value, 5) ^ entry.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static String compareContact(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The type name comes first, then TimingLogger appends two resource names and a string
        // resource, each lookup throwing if its id is not found.
        sb.append(res.getResourceTypeName(2131623952));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623952);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167100);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691099);
    }

    public static int refreshMetadata(int seed, int rounds) {
        int acc = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits pick each round's step; seed 1 with 2 rounds goes case 1 giving
            // (1>>>1)+0 = 0, then case 0 giving (0<<1)^8 = 8.
            switch (acc & 3) {
                case 0: acc = (acc << 1) ^ 8; break;
                case 1: acc = (acc >>> 1) + i; break;
                case 2: acc = Integer.rotateLeft(acc, 3); break;
                default: acc = acc ^ (i * 8); break;
            }
        }
        return acc;
    }

    public static int[][] checkNetwork(int size_a, int size_b) {
        // Both sizes are clamped to 0..32, and the matrix has b rows of a columns, e.g. m[1][2] =
        // 0x55 ^ 0x57 = 2.
        int a = Math.max(0, Math.min(32, size_a));
        int b = Math.max(0, Math.min(32, size_b));
        int[][] m = new int[b][a];
        for (int i = 0; i < b; i++) {
            for (int j = 0; j < a; j++) {
                m[i][j] = (i * 0x55) ^ (j + 0x55);
            }
        }
        return m;
    }

    public static Map<String, Integer> archiveCoupon(String key, int count) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        // Same loop as AccountAggregator.rebuildSession except that it passes 7 instead of 19 to
        // putAndAdvance.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 7, table, TimingLogger.buildKey(key, new StringBuilder(), i), i, 1)) {
        }
        return table;
    }

    public static boolean joinUser(long id) {
        // A result of 0 only when the XORed id is an exact multiple of 5; a negative dividend
        // gives a remainder of 0 or less.
        return ((id ^ 0x13800L) % 5L) == 0L;
    }

    // xorshift64 rounds
    public static long foldChannel(long seed, int rounds) {
        // The same xorshift steps as AccountAggregator.resolveApp, so equal inputs give equal
        // outputs across all three copies.
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    // xorshift64 rounds
    public static long measureConfig(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static Set<String> mapChannel(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;
        // String.split takes a regex and drops trailing empty strings; empty inner tokens are
        // skipped, and lowercasing in Locale.US makes tokens that differ only in case collapse
        // into one, in first-seen order.
        for (String token : csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) out.add(token.toLowerCase(Locale.US));
        }
        return out;
    }

    public static Set<String> normalizeReceipt(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) return out;
        // Behaves exactly like mapChannel.
        for (String token : csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) out.add(token.toLowerCase(Locale.US));
        }
        return out;
    }

    public static int[] partitionFilter(int seed) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            // Four values stepping by 5, e.g. seed 10 gives 10, 15, 20, 25, with int overflow
            // wrapping near Integer.MAX_VALUE.
            buffer[i] = seed + i * 5;
        }
        return buffer;
    }

    public static String publishMigration(List<String> values) {
        if (values == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            // Null entries are skipped, and every kept value, including the last, is trimmed and
            // followed by the separator.
            if (value == null) continue;
            sb.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static byte[] encryptMembership(byte[] payload) {
        if (payload == null) return new byte[0];
        // Works on a copy so the caller's array is unchanged; applying it twice gives back the
        // input.
        byte[] out = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x2c;
        }
        return out;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // estimateCollection below resolves names for this same layout id.
        setContentView(2131428747);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A view holds one untagged tag, so the value from the second call is the one left on the
        // decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        // The returned string is not kept; the call still throws if the layout's names cannot be
        // resolved.
        estimateCollection(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent is handed to PushAutoTrackHelper together with this activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
