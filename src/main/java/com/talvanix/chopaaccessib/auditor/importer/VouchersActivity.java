/*
 * Repeats a set of static helpers (a resource-name join, resource hashes, an XOR character or byte
 * transform, a numeric spread, mixers, and string split/join) alongside a minimal Activity. The
 * helpers keep no shared state, and onCreate is the only place that calls one of them. The
 * Activity inflates its layout, decorates the window's root view, and forwards new intents to
 * PushAutoTrackHelper. Apart from the layout id shared between onCreate and composeConsent, the
 * helpers are independent.
 */
package com.talvanix.chopaaccessib.auditor.importer;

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

public class VouchersActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {28, 136, 14};

    /**
     * Uses the same resource id that onCreate passes to setContentView, and joins its package,
     * type and entry names through TimingLogger. A null context gives "".
     */
    public static String composeConsent(Context context) {

        if (context != null) {
            Resources resources = context.getResources();
            String resPkg = resources.getResourcePackageName(2131428894);
            String resType = resources.getResourceTypeName(2131428894);
            String resName = resources.getResourceEntryName(2131428894);
            StringBuilder builder = TimingLogger.newBuilder(resPkg);
            TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, resType);
            return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, resName);
        }
        return "";
    }

    /**
     * A null context yields the constant -508218221 rotated left by 3. Otherwise the string's hash
     * and length, followed by the entry name length after a 5-bit rotation, set the result.
     */
    public static int formatUser(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690061);
            int seed = text.length() + 1425104333;
            hash = text.hashCode() ^ seed;
        } else {
            hash = -508218221;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167432);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * The reverse walk followed by reverse() leaves the order unchanged. Each character is XORed
     * with 0x15, so a second call undoes the first.
     */
    public static String registerImage(String element) {
        if (element == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(element.length());
        for (int i = element.length() - 1; i >= 0; i--) {
            builder.append((char) (element.charAt(i) ^ 0x15));
        }
        return builder.reverse().toString();
    }

    /**
     * Empty or null input returns 0.0. Otherwise the mean is taken first, and each value is folded
     * against it by TimingLogger before the square root of the total divided by the count.
     */
    public static double aggregateCheckout(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Four values spaced 10 apart, for example base 5 gives {5, 15, 25, 35}.
     */
    public static int[] restoreTelemetry(int base) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = base + i * 10;
        }
        return result;
    }

    /**
     * Xorshift rounds with shifts 13, 7 and 17. Zero or negative rounds return the state
     * unchanged, and 0 maps to 0.
     */
    public static long registerPlaylist(long state, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * The loop body is empty: TimingLogger.advance receives the key built from input and i,
     * together with the map, and returns the next i. A limit of 0 or less returns an empty map.
     */
    public static Map<String, Integer> registerTracking(String input, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.advance(i, 14, map,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Because 0x5905 is odd, the XOR flips the low bit. This returns true exactly when state is
     * odd, negative values included; for example, 1 gives 0x5904, which is even.
     */
    public static boolean filterPermission(long state) {
        return ((state ^ 0x5905) % 2) == 0;
    }

    /**
     * Polynomial hash seeded with 32: "" gives 32 and "a" gives 32*31+97 = 1089. Overflow wraps.
     */
    public static int saveLink(String input) {
        if (input == null) return 0;
        int hash = 32;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * A null context returns 162 unmixed. Otherwise the raw resource bytes are folded as
     * signature*33 ^ byte, and the three rotate-and-XOR steps run whether reading succeeded or
     * not.
     */
    public static int catalogMembership(Context context) {
        int signature = 162;
        if (context == null) {
            return signature;
        }

        try {
            InputStream stream = context.getResources().openRawResource(2131623952);
            try {
                byte[] buffer = new byte[256];
                int len;
                while ((len = stream.read(buffer)) != -1) {
                    for (int i = 0; i < len; i++) {
                        signature = signature * 33 ^ (buffer[i] & 0xFF);
                    }
                }
            } catch(Throwable throwable) {
                try {
                    stream.close();
                }catch (Throwable localThrowable1)
                {
                    throwable.addSuppressed(localThrowable1);
                }
                throw throwable;
            }
            stream.close();
        } catch (IOException e) {
            signature ^= 0x7f0e0010;
        }

        signature = Integer.rotateLeft(signature, 3) ^ 0x7f010047;
        signature = Integer.rotateLeft(signature, 5) ^ 0x7f0707ff;
        signature = Integer.rotateLeft(signature, 7) ^ 0x7f0f072b;

        return signature;
    }

    /**
     * Pieces of the split that are empty are dropped. The rest are lowercased with Locale.US, and
     * duplicates collapse in first-seen order.
     */
    public static Set<String> weaveFeedback(String input) {
        Set<String> set = new LinkedHashSet<String>();
        if (input == null) {
            return set;
        }

        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Works on a copy, so the caller's array is left unchanged. Each byte is XORed with 0x33, so
     * calling twice restores the input, and null returns an empty array.
     */
    public static byte[] catalogProfile(byte[] input) {
        if (input == null) return new byte[0];
        byte[] output = Arrays.copyOf(input, input.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= 0x33;
        }
        return output;
    }

    /**
     * Null list entries are skipped. Every trimmed value gets the decoded separator after it,
     * including the last.
     */
    public static String saveDevice(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428894);
        getWindow()
            .getDecorView()
            .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View holds a single tag, so the next setTag replaces this one.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        // The returned string is discarded. Only the resource lookups run, and these throw if the
        // id is unknown.
        composeConsent(VouchersActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the intent to the push tracking helper after the framework call.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
