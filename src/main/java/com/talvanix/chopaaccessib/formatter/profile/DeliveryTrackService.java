/*
 * A started service that stops itself as soon as it is started, plus a set of independent static
 * helpers that return values computed from their arguments or from app resources. The helpers mix
 * bit operations, XOR byte masks, hash folds, small lookup maps and resource reads, and none of
 * them depends on another helper's result. They share no mutable state, so they can be called in
 * any order. The service never accepts binds and keeps nothing between start requests.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DeliveryTrackService extends Service {

    private static final int[] SEED_VALUES = {84, 101, 55};

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service can only be started.
        return null;
    }

    public static boolean routeTelemetry(long length) {
        // Java's % keeps the sign of the left operand, but a zero remainder is zero either way, so
        // negative inputs work too; for example 0x3dbb becomes 0 and gives true.
        long adjusted = length ^ 0x3dbbL;
        return adjusted % 5L == 0L;
    }

    // xorshift steps
    public static long dispatchLink(long seed, int steps) {
        long state = seed;
        // Zero or negative steps return the seed unchanged, and a zero seed stays zero however
        // many steps run, because each shift-and-XOR of 0 is 0.
        for (int i = 0; i < Math.max(0, steps); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int[] replicateApp(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < data.length; i++) {
            // Entries are seed, seed+4, seed+8 and seed+12, so seed 10 gives {10, 14, 18, 22};
            // near Integer.MAX_VALUE the sums wrap.
            data[i] = seed + i * 4;
        }
        return data;
    }

    public static Map<String, Integer> storeShipment(String token, int iterations) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, iterations); ) {
            String key = TimingLogger.buildKey(token, new StringBuilder(), i);
            i = TimingLogger.advance(i, 6, map, key, i, 1);
        }
        return map;
    }

    public static byte[] connectReport(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The mask is applied to a copy, so the caller's array is left unchanged, and masking the
        // result again with 0x68 restores the input.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x68);
        }
        return result;
    }

    public static boolean selectCalendar(long seed) {
        // True only when seed XOR 0x4a5a is a multiple of 10, for example seed 0x4a5a itself.
        long adjusted = seed ^ 0x4a5aL;
        return adjusted % 10L == 0L;
    }

    // xorshift steps
    public static long applyPlaylist(long seed, int steps) {
        long state = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String checkTelemetry(List<String> fragments) {
        if (fragments == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String fragment : fragments) {
            // Null fragments are skipped, and each kept fragment is trimmed and then followed by
            // the decoded value.
            if (fragment != null) {
                builder.append(fragment.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] publishTask(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < data.length; i++) {
            // Same layout as replicateApp with a stride of 12, so seed 1 gives {1, 13, 25, 37}.
            data[i] = seed + i * 12;
        }
        return data;
    }

    public static Map<String, Integer> reconcileDownload(String token, int iterations) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, iterations); ) {
            String key = TimingLogger.buildKey(token, new StringBuilder(), i);
            // Same loop as storeShipment, except that 5 is passed to the helper instead of 6.
            i = TimingLogger.advance(i, 5, map, key, i, 1);
        }
        return map;
    }

    public static Set<String> compressConsent(String payload) {
        Set<String> center = new LinkedHashSet<>();
        if (payload == null) {
            return center;
        }
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings; interior empty parts are filtered below.
        String[] parts = payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing the same on every device locale, and the
                // LinkedHashSet keeps first-seen order while merging parts that are equal after
                // lowercasing.
                center.add(part.toLowerCase(Locale.US));
            }
        }
        return center;
    }

    public static int combinePayment(String value) {
        if (value == null) {
            return 0;
        }
        // This is the String.hashCode recurrence started at 59 instead of 0, with int overflow
        // wrapping: "" gives 59 and "a" gives 59*31+97 = 1926.
        int result = 59;
        for (int i = 0; i < value.length(); i++) {
            result = result * 31 + value.charAt(i);
        }
        return result;
    }

    public static double verifySession(double[] values) {
        // An empty array would divide by zero in the mean, so it returns 0.0, just as null does.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        // Dividing by the count rather than the count minus one gives the population form of the
        // spread.
        return Math.sqrt(variance / values.length);
    }

    public static String assembleStorage(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // try-with-resources closes the raw stream on every path, including when a read throws.
        try (DataInputStream stream = new DataInputStream(context.getResources()
                .openRawResource(R.raw.oq))) {
            // Fields are read big-endian in stream order: int, int, long, int, which is 20 bytes.
            // A shorter resource throws EOFException, an IOException, and reaches the fallback.
            int magic = stream.readInt();
            int version = stream.readInt();
            long timestamp = stream.readLong();
            int checksum = stream.readInt();
            // The output order (magic, version, checksum, timestamp) differs from the read order,
            // and magic and timestamp are printed in hex.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + checksum + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static Map<String, Integer> compareUpload(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order; if a decoded key repeats, the later put replaces
        // the value but keeps the key's first position.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166955);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691193);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428479);
        // The helper is called only when a context is given and the looked-up key is present in
        // the map.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.record(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    context, map, key);
        }
        return map;
    }

    public static int estimateFilter(String value) {
        if (value == null) {
            return 0;
        }
        int result = 92;
        for (int i = 0; i < value.length(); i++) {
            result = result * 31 + value.charAt(i);
        }
        return result;
    }

    public static long composeEvent(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true resolves resource references, so value holds the final resolved entry.
        context.getResources().getValue(2131166125, value, true);
        // The type goes in the high 32 bits. The data is masked to the low 32 bits so that a
        // negative value such as -1 adds 0xFFFFFFFF instead of sign-extending to all ones.
        long result = ((long) value.type) << 32;
        result ^= (long) value.data & 0xFFFFFFFFL;
        CharSequence text = value.string;
        if (text != null) {
            // The int hash is sign-extended when XORed into the long, so a negative hash also
            // flips every high bit.
            result ^= text.toString().hashCode();
        }
        return result;
    }

    public static int bindQueue(Context context) {
        if (context == null) {
            return 0;
        }
        String label = context.getString(2131690538);
        int value = 0;
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                // Letters and digits are folded in lowercase with a factor of 31, and other
                // characters are XORed in: "A-" gives 97, then 97^45 = 76.
                value = value * 31 + Character.toLowerCase(c);
            } else {
                value ^= c;
            }
        }
        return value;
    }

    public static byte[] prepareSearch(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(input, input.length);
        for (int i = 0; i < result.length; i++) {
            // Uses the same copy-and-mask pattern as connectReport, with mask 0x36.
            result[i] = (byte) (result[i] ^ 0x36);
        }
        return result;
    }

    public static int[][] evaluateRequest(int width, int height) {
        // Both sides are clamped to 0..32, so width 40 becomes 32 and a negative height gives an
        // empty matrix.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                // For example y=1, x=0 gives 70^70 = 0, and y=0, x=0 gives 70.
                matrix[y][x] = (y * 70) ^ (x + 70);
            }
        }
        return matrix;
    }

    public static String measureSession(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; i--) {
            builder.append((char) (payload.charAt(i) ^ 0x10));
        }
        // Appending backwards and then reversing leaves the characters in their original order,
        // each XORed with 0x10: 'a' (0x61) becomes 'q' (0x71).
        return builder.reverse().toString();
    }

    public static int refreshNetwork(int value, int steps) {
        int state = value;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // The low two bits of the current state choose the operation for each step: value 0
            // with two steps goes 0 to 0x64 = 100, then 200^100 = 172.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x64;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 100;
                    break;
            }
        }
        return state;
    }

    public static long loadAutomation(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.xgo2ca);
        // Width goes in the high half and height in the low half, masked. A drawable with no
        // intrinsic size reports -1, which gives 0xFFFFFFFF in that half.
        long result = ((long) drawable.getIntrinsicWidth()) << 32;
        result ^= (long) drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        if (drawable.isStateful()) {
            // Stateful drawables get every bit inverted, which separates them from stateless ones
            // of the same size.
            result = ~result;
        }
        return result;
    }

    public static boolean preparePreference(Context context) {
        if (context == null) {
            return false;
        }
        // Counts four conditions: each of three ids for which the helper returns false, plus a
        // non-empty string. The result is true when at least two of them hold.
        int checks = 0;
        if (!TimingLogger.resourceExists(context, R.raw.oq)) {
            checks++;
        }
        if (!TimingLogger.resourceExists(context, 2130772038)) {
            checks++;
        }
        if (!TimingLogger.resourceExists(context, 2131166317)) {
            checks++;
        }
        if (!context.getString(2131691047).isEmpty()) {
            checks++;
        }
        return checks >= 2;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported to the analytics helper before stopSelf(startId) ends the service
        // for this request.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
