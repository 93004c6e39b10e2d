/*
 * Static helpers turn numbers, strings, arrays and Android resources into derived values, inside a
 * Service that does no work of its own when started. No helper reads or writes instance state.
 * Several hand string decoding, key building or accumulation to TimingLogger and StringDecoder.
 * When the system starts the service, onStartCommand reports the start to the push auto-track
 * helper and then stops the service at once, and binding is refused.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ShortcutUpdateBackgroundService extends Service {

    private static final int[] WEIGHTS = {57, 179, 19};

    public static long appendImport(long cursor, int id) {
        // Zero or negative id means no rounds, so the cursor comes back unchanged. A cursor of 0
        // stays 0 however many rounds run.
        final int rounds = Math.max(0, id);
        long mixedCursor = cursor;
        for (int step = 0; step < rounds; step++) {
            // These are xorshift-style steps with shifts 13, 7 and 17, each applied once per
            // round. The unsigned shift >>> keeps the sign bit from smearing into the high bits.
            mixedCursor ^= (mixedCursor << 13);
            mixedCursor ^= (mixedCursor >>> 7);
            mixedCursor ^= (mixedCursor << 17);
        }
        return mixedCursor;
    }

    public static int applySecurity(int idx, int level) {
        final int repeat = Math.max(0, level);
        int modified = idx;
        for (int step = 0; step < repeat; step++) {
            // The low two bits of the current value pick the operation, so the choice can change
            // every round. For example idx 4 with level 1 takes case 0 and gives (8 ^ 0x9F) = 151.
            final int op = modified & 3;
            switch (op) {
                case 0:
                    modified = (modified << 1) ^ 0x9F;
                    break;
                case 1:
                    modified = (modified >>> 1) + step;
                    break;
                case 2:
                    modified = Integer.rotateLeft(modified, 3);
                    break;
                default:
                    modified ^= step * 159;
                    break;
            }
        }
        return modified;
    }

    public static Map<String, Integer> assembleSession(String name, int slot) {
        final int size = Math.max(0, slot);
        final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop advances only by the value putEntryAndAdvance returns, so how many entries are
        // added, and when the loop ends, depends on that helper.
        for (int i = 0; i < size; ) {
            final String key = TimingLogger.buildIndexedKey(name, new StringBuilder(), i);
            i = TimingLogger.putEntryAndAdvance(i, 14, map, key, i, 1);
        }
        return map;
    }

    public static Set<String> bindPlayer(String prefix) {
        final Set<String> values = new LinkedHashSet<>();
        if (prefix == null) {
            return values;
        }
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings. The isEmpty check below skips the remaining empty parts.
        final String[] parts = prefix.split(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US keeps the result the same on every device locale. The
                // LinkedHashSet drops duplicates and keeps first-seen order.
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static int catalogProduct(String key) {
        if (key == null) {
            return 0;
        }
        int hash = 38;
        for (int i = 0; i < key.length(); i++) {
            // This is a String.hashCode-style polynomial seeded with 38. For "a" it gives 31*38+97
            // = 1275, and an empty key returns 38.
            hash = 31 * hash + (int) key.charAt(i);
        }
        return hash;
    }

    public static String dispatchTelemetry(List<String> input) {
        if (input == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (String item : input) {
            if (item == null) {
                continue;
            }
            sb.append(item.trim());
            // The separator is added after every non-null item, including the last one. Null items
            // are skipped without any separator.
            sb.append(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
        }
        return sb.toString();
    }

    public static boolean observeAddress(long seed) {
        final long mixed = seed ^ 0xbba3L;
        // For seed 0, mixed is 0xbba3 = 48035, and 48035 % 9 is 2, so the result is false. A
        // negative remainder is never 0, so the test stays correct for negative values.
        return (mixed % 9L) == 0L;
    }

    public static long prepareTelemetry(Context host) {
        if (host == null) {
            return 0L;
        }
        final TypedValue typedValue = new TypedValue();
        // The resolveRefs flag is true, so references are followed to the final value. An id
        // missing from the resources makes getValue throw Resources.NotFoundException.
        host.getResources().getValue(2131166587, typedValue, true);
        // The value type fills the upper 32 bits. The data is masked to 32 bits so a negative int
        // does not sign-extend over them.
        long hash = ((long) typedValue.type) << 32;
        hash ^= typedValue.data & 4294967295L;
        final CharSequence string = typedValue.string;
        if (string != null) {
            // The int hashCode sign-extends when XORed into the long, so a negative hash also
            // flips the upper bits.
            hash ^= string.toString().hashCode();
        }
        return hash;
    }

    public static double readOffline(double[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return 0D;
        }
        double localTotal = 0D;
        for (double item : buffer) {
            localTotal += item;
        }
        // The mean is computed in a first pass over the buffer. The second pass folds each item
        // against it through TimingLogger, and dividing by the length before the square root gives
        // a population-style spread. For [2, 4] the mean is 3.
        final double meanValue = localTotal / (double) buffer.length;
        double varianceValue = 0D;
        for (double item : buffer) {
            varianceValue = TimingLogger.accumulateSquaredDeviation(item, meanValue, varianceValue);
        }
        varianceValue /= (double) buffer.length;
        return Math.sqrt(varianceValue);
    }

    public static int[] reconcileConfig(int seed) {
        final int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            // For seed 5 the result is {5, 16, 27, 38}.
            result[i] = (i * 11) + seed;
        }
        return result;
    }

    public static Bundle routeCamera(Context context) {
        final Bundle descriptor = new Bundle();
        descriptor.putInt(StringDecoder.decode(new byte[]{ }, new byte[]{ }), 2131623952);
        descriptor.putInt(StringDecoder.decode(new byte[]{ }, new byte[]{ }), 2130772043);
        descriptor.putInt(StringDecoder.decode(new byte[]{ }, new byte[]{ }), 2131167379);
        descriptor.putInt(StringDecoder.decode(new byte[]{ }, new byte[]{ }), 2131690822);
        // With no context, a fixed label is stored in place of the hashed string resource.
        final int label = context != null
                ? 0xd4405004 ^ TimingLogger.hashBundleLabel(new byte[]{ }, new byte[]{ }, descriptor, context.getString(2131690822))
                : -733982716;
        descriptor.putInt(StringDecoder.decode(new byte[]{ }, new byte[]{ }), label);
        return descriptor;
    }

    public static int[][] scanAccount(int rows, int cols) {
        // Both dimensions are clamped to 0..32, so negative or oversized requests yield an empty
        // or 32-wide matrix.
        final int safeRows = Math.max(0, Math.min(32, rows));
        final int safeCols = Math.max(0, Math.min(32, cols));
        final int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // For r=1 and c=2 the cell is 48 ^ 50 = 2. Cell (0,0) is 48.
                matrix[r][c] = (r * 48) ^ (48 + c);
            }
        }
        return matrix;
    }

    public static int[] scheduleWorkspace(Context context) {
        final int[] samples = {};
        Arrays.sort(samples);
        // Sorting the empty array changes nothing. copyOf pads it with zeros, so every call
        // returns {0,0,0,0,0} whatever context is.
        return Arrays.copyOf(samples, 5);
    }

    public static byte[] sortActivity(byte[] raw) {
        if (raw == null) {
            return new byte[0];
        }
        final byte[] reversed = Arrays.copyOf(raw, raw.length);
        for (int i = 0; i < reversed.length; i++) {
            // The byte order is kept and each byte is XORed with 0x6E. Applying the method twice
            // gives back the input.
            reversed[i] = (byte) (reversed[i] ^ 0x6E);
        }
        return reversed;
    }

    public static String storeTimeline(Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623952));
        TimingLogger.appendResourceName(new byte[]{ }, new byte[]{ }, sb, resources, 2131623952);
        TimingLogger.appendResourceName(new byte[]{ }, new byte[]{ }, sb, resources, 2131166194);
        return TimingLogger.appendStringAndBuild(new byte[]{ }, new byte[]{ }, sb, context, 2131690936);
    }

    public static String transformDashboard(String source) {
        if (source == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            // Characters are read back to front and then sb.reverse() restores the order. The
            // output is the source in original order with each char XORed with 0x0C.
            sb.append((char) (source.charAt(i) ^ 0x0C));
        }
        return sb.reverse().toString();
    }

    public static double updateQueue(double[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return 0D;
        }
        double localTotal = 0D;
        for (double item : buffer) {
            localTotal += item;
        }
        final double meanValue = localTotal / (double) buffer.length;
        double varianceValue = 0D;
        // Same computation as readOffline. For [2, 4] the mean is 3.
        for (double item : buffer) {
            varianceValue = TimingLogger.accumulateSquaredDeviation(item, meanValue, varianceValue);
        }
        varianceValue /= (double) buffer.length;
        return Math.sqrt(varianceValue);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if no newer start request has arrived since
        // this one. START_NOT_STICKY stops the system from recreating the service after it is
        // killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to the service.
        return null;
    }
}
