/*
 * An Activity that sets its layout on creation and tags its decor view. It also builds a
 * package/type/entry name string for that layout's resource id and passes new intents on to the
 * push-tracking helper. The other static methods stand alone: a modulus test, byte XOR,
 * resource-derived seeds, a standard deviation, map building and hashes. There is no instance
 * state.
 */
package com.talvanix.chopaaccessib.auth;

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

public class ContactActivity extends Activity {
    private static final int[] STATE_TABLE = {71, 146, 148};

    /**
     * True when input XOR 23019 is divisible by 3; for example, 23019 gives 0, which returns true.
     */
    public static boolean weaveCredential(long input) {
        return ((input ^ 23019L) % 3L) == 0L;
    }

    /**
     * Copy-and-XOR with 63, which undoes itself; null yields an empty array.
     */
    public static byte[] balanceMembership(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte)(copy[i] ^ 63);
        }
        return copy;
    }

    /**
     * With a context, the starting seed is replaced by a constant plus the string's length, XORed
     * with its hash. It is then rotated and mixed with the drawable entry name's length. Without a
     * context, only the final rotate applies to the initial constant.
     */
    public static int reconcileReader(Context context) {
        int seed = -508292061;
        if (context != null) {
            String value = context.getString(2131690383);
            seed = 3 + value.length() + 1000000000 + 422815290;
            seed ^= value.hashCode();
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(R.drawable.xgwwtu);
            seed = Integer.rotateLeft(seed, 5) ^ entry.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * Same population standard deviation as archiveNavigation, dividing by n; null or empty input
     * gives 0.
     */
    public static double partitionDelivery(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double acc = 0.0d;
        for (double value : values) {
            acc = TimingLogger.addSquaredDeviation(value, mean, acc);
        }
        return Math.sqrt(acc / values.length);
    }

    /**
     * Same stepping loop as scheduleAsset, with step constant 8.
     */
    public static Map<String, Integer> validateInbox(String seed, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0, end = Math.max(0, limit); i < end; ) {
            i = TimingLogger.stepCollect(i, 8, out, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }
        return out;
    }

    /**
     * Four values from start in steps of 3; for example, 0 gives {0, 3, 6, 9}.
     */
    public static int[] weaveChannel(int start) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = start + (i * 3);
        }
        return out;
    }

    /**
     * Same trim-and-append join as processProduct; a suffix follows every non-null entry.
     */
    public static String copyVoucher(List<String> values) {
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

    /**
     * Base-31 hash that starts at 31; "" gives 31 and "a" gives 961 + 97 = 1058.
     */
    public static int deliverAttachment(String value) {
        if (value == null) {
            return 0;
        }
        int acc = 31;
        for (int i = 0; i < value.length(); i++) {
            acc = (acc * 31) + value.charAt(i);
        }
        return acc;
    }

    /**
     * All three lookups use the id that onCreate passes to setContentView. Resources throws
     * NotFoundException if the id is unknown. The builder starts from the package name, and type
     * and entry name are appended with decoded segment bytes.
     */
    public static String catalogApp(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428458);
        String type = resources.getResourceTypeName(2131428458);
        String name = resources.getResourceEntryName(2131428458);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * Reads the raw resource in 256-byte chunks and masks each byte to 0..255. Since * binds
     * before ^, each step is (seed * 33) ^ byte. A read failure XORs in a constant instead, and
     * three rotate-and-XOR rounds follow in every case. A null context returns 351 without mixing.
     */
    public static int storeStatus(Context context) {
        int seed = 351;
        if (context == null) {
            return seed;
        }
        Resources resources = context.getResources();
        try (java.io.InputStream stream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int length;
            while ((length = stream.read(buffer)) != -1) {
                for (int i = 0; i < length; i++) {
                    seed = seed * 33 ^ (buffer[i] & 255);
                }
            }
        } catch (IOException ignored) {
            seed ^= 0x7f0e000c;
        }
        seed = Integer.rotateLeft(seed, 3) ^ 0x7f01004c;
        seed = Integer.rotateLeft(seed, 5) ^ 0x7f070538;
        return Integer.rotateLeft(seed, 7) ^ 0x7f0f0546;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428458);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623946);
        getWindow().getDecorView().setTag(2130772040);
        catalogApp(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
