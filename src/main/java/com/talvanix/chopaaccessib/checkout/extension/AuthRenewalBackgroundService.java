/*
 * A Service that, on each start, reports the start to the Sensors Analytics push helper and
 * immediately stops itself, while refusing binding. Around it sit independent static helpers: XOR
 * and xorshift transforms, a divisibility test, token sets, padded arrays, maps and values read
 * from resources. They keep no shared state, and each helper that reads resources checks its
 * Context for null first.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AuthRenewalBackgroundService extends Service {
    private static final int[] SEED_VALUES = {64, 67, 129};

    /**
     * Sorts an empty array and pads it to length 5, so the result is five zeros whatever the
     * context.
     */
    public static int[] allocateArchive(Context context) {
        int[] values = new int[]{};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Same xorshift as AccountListActivity.normalizeConsent: 0 stays 0 and non-positive cycles
     * return initial.
     */
    public static long catalogPlaylist(long initial, int cycles) {
        long value = initial;
        for (int i = 0; i < Math.max(0, cycles); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * XOR with 0x08 per char; the backward walk and final reverse cancel out, e.g. 'A' becomes
     * 'I', and two applications restore the input.
     */
    public static String decompressContent(String source) {
        if (source == null) return "";
        StringBuilder builder = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            builder.append((char) (source.charAt(i) ^ 0x08));
        }
        return builder.reverse().toString();
    }

    /**
     * True only when seed XOR 0x17ceb is a multiple of 5, e.g. seed 0x17ceb.
     */
    public static boolean dispatchDatabase(long seed) {
        long value = 0x17cebL ^ seed;
        return value % 5 == 0;
    }

    /**
     * Four values stepping by 12 from seed, e.g. 0 gives 0, 12, 24, 36.
     */
    public static int[] downloadAuth(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = seed + (index * 12);
        }
        return values;
    }

    /**
     * XORs a copy with 0x71, so the input is untouched; null yields an empty array.
     */
    public static byte[] groupWeb(byte[] data) {
        if (data == null) return new byte[0];
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x71);
        }
        return copy;
    }

    /**
     * Same split, empty-token filter and Locale.US lower-casing as
     * AccountListActivity.balanceReceipt, deduplicated in first-seen order.
     */
    public static Set<String> inspectVideo(String raw) {
        Set<String> set = new LinkedHashSet<>();
        if (raw == null) return set;
        for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                set.add(token.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Resolves a resource value following references, puts its type in the upper 32 bits and its
     * data, masked against sign extension, in the lower 32; a string value's hash is then XORed
     * in, and a negative hash sign-extends across the upper bits.
     */
    public static long parseAuth(Context context) {
        if (context == null) return 0L;
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(2131167106, typedValue, true);
        long result = ((long) typedValue.type << 32) ^ (typedValue.data & 0xffffffffL);
        CharSequence string = typedValue.string;
        if (string != null) {
            result ^= string.toString().hashCode();
        }
        return result;
    }

    /**
     * Same key-building sequence as AccountListActivity.downloadProfile, with a different
     * resource, drawable and final string id.
     */
    public static String routeNotification(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder key = new StringBuilder();
        key.append(resources.getResourceTypeName(2131623952));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, key, resources, 2131623952);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, key, resources, R.drawable.xg2qww);
        return TimingLogger.buildWithString(new byte[]{}, new byte[]{}, key, context, 2131691441);
    }

    /**
     * Same empty-bodied loop as AccountListActivity.indexWorkspace, passing 6 instead of 12 to
     * putEntry.
     */
    public static Map<String, Integer> uploadQueue(String value, int duration) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // each step stores one entry and yields the next index
        for (int i = 0; i < Math.max(0, duration); i = TimingLogger.putEntry(i, 6, map,
                TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * stopSelf(startId) stops only if no newer start request has arrived, and START_NOT_STICKY
     * keeps the system from recreating the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
