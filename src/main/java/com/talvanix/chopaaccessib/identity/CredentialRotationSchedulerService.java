/*
 * A started service that records each start command with the analytics helper and then stops
 * itself. Alongside it sit static helpers: a byte XOR transform, an ordered-map builder, a
 * four-value array builder, a resource-presence score, a list joiner, a reader for a raw binary
 * header, and a modulus test. The helpers share no state with each other or with the service
 * lifecycle.
 */
package com.talvanix.chopaaccessib.identity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CredentialRotationSchedulerService extends Service {
    private static final int[] SEED_VALUES = {11, 42, 240};

    public static byte[] collectDevice(byte[] packet) {
        if (packet == null) {
            return new byte[0];
        }
        // The XOR with 0x3B runs on a copy and leaves the caller's packet unchanged; null yields
        // an empty array.
        byte[] out = Arrays.copyOf(packet, packet.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x3B;
        }
        return out;
    }

    public static Map<String, Integer> createInvoice(String account, int seed) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // Same loop as the other map builders but with a step argument of 7. A non-positive seed
        // gives an empty map.
        for (int i = 0; i < Math.max(0, seed); ) {
            StringBuilder builder = new StringBuilder();
            i = TimingLogger.putAndAdvance(i, 7, values, TimingLogger.buildKey(account, builder, i), i, 1);
        }
        return values;
    }

    public static int[] encryptInbox(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Spacing of 10, so seed 3 gives {3, 13, 23, 33}.
            values[i] = seed + (i * 10);
        }
        return values;
    }

    public static boolean formatPreview(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        // The score counts one for each resource that hasResource reports missing, plus one if the
        // string is non-empty. Two missing resources and an empty string give 2, which returns
        // true.
        score += TimingLogger.hasResource(context, 2131623948) ? 0 : 1;
        score += TimingLogger.hasResource(context, 2130772041) ? 0 : 1;
        score += TimingLogger.hasResource(context, R.drawable.xgwwtu) ? 0 : 1;
        score += context.getString(R.string.xg_55l).isEmpty() ? 0 : 1;
        return score >= 2;
    }

    public static String reconcileFulfillment(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // Trims each non-null part and adds the separator after every one, including the
                // last.
                out.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    public static String saveBilling(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian values in a fixed order: magic int, version int, stamp
        // long, entry count int. A resource shorter than that throws EOFException, which the catch
        // treats like any other IOException.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            int magic = in.readInt();
            int version = in.readInt();
            long stamp = in.readLong();
            int entries = in.readInt();
            // The output order differs from the read order: magic in hex, version, entries, then
            // stamp in hex. A magic of 255 appears as "ff".
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static boolean transformFilter(long seed) {
        // Seed 3 gives 0xB379 = 45945 = 9*5105, which is true, while seed 0 gives 45946 with
        // remainder 1.
        return (seed ^ 0xB37A) % 9 == 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if startId is the most recent start. Together
        // with START_NOT_STICKY, this means each command is handled once and the service is not
        // restarted after being killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
