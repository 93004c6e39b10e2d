/*
 * Groups static helpers that transform strings, byte arrays and numbers or read values from the
 * app's resources, alongside a started service that stops itself at once. None of the helpers
 * reads or writes a field, so they can be called in any order. foldInvoice checks for the same raw
 * resource id that normalizeSession opens and parses as a fixed binary header. Separators and map
 * keys come from StringDecoder calls. The service methods only forward each start to the analytics
 * helper and then stop.
 */
package com.talvanix.chopaaccessib.editor;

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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

/**
 * Only onStartCommand and onBind take part in the service lifecycle; every other method is static
 * and needs no instance.
 */
public class SearchIndexService extends Service {
    private static final int[] WEIGHTS = {28, 156, 130};

    public static String assembleMedia(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        // Walking backwards and then reversing leaves the characters in their original order, so
        // the net effect is XOR 9 on each char in place; 'A' (65) becomes 'H' (72), and a second
        // call restores the input. Null gives an empty string.
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char)(s.charAt(i) ^ 9));
        }
        return sb.reverse().toString();
    }

    public static int composeAutomation(String value) {
        if (value == null) {
            return 0;
        }
        // Starts from 19 and folds each char as hash = 31 * hash + c, letting int overflow wrap;
        // "a" gives 19 * 31 + 97 = 686. Null returns 0, a value a non-null string can also
        // produce.
        int hash = 19;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    public static int[] createEvent(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Fills four slots spaced 10 apart from the seed, so seed 5 yields {5, 15, 25, 35};
            // very large seeds wrap on overflow.
            values[i] = seed + i * 10;
        }
        return values;
    }

    public static byte[] dispatchStorage(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is not changed; XOR with 0x6E is its own inverse,
        // so a second call gives back the original bytes. Null yields an empty array, not null.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte)0x6E;
        }
        return out;
    }

    /** Applies the given number of xorshift rounds. */
    public static long downloadMessage(long seed, int iterations) {
        long value = seed;
        // A negative count acts as zero and returns the seed unchanged; a seed of 0 stays 0 for
        // any count because every shift of 0 is 0.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static boolean foldInvoice(Context context) {
        int score = 0;
        if (context == null) {
            return false;
        }
        if (!TimingLogger.isResourceAbsent(context, 2131623952)) {
            score++;
        }
        if (!TimingLogger.isResourceAbsent(context, 2130772041)) {
            score++;
        }
        if (!TimingLogger.isResourceAbsent(context, 2131166119)) {
            score++;
        }
        if (!context.getString(2131690307).isEmpty()) {
            score++;
        }
        // Each of the three resource checks and the non-empty string check adds one point, so any
        // two passing checks are enough and a single failing check still yields true.
        return score >= 2;
    }

    public static String normalizeSession(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // DataInputStream reads big-endian, so the resource must begin with an int, an int, a long
        // and an int, 20 bytes in all; a shorter resource throws EOFException, which is an
        // IOException and lands in the fallback. The try-with-resources closes the stream on both
        // paths.
        try (DataInputStream din = new DataInputStream(context.getResources().openRawResource(2131623952))) {
            int version = din.readInt();
            int count = din.readInt();
            long hash = din.readLong();
            int checksum = din.readInt();
            // Output order differs from read order: version in hex, then count and checksum in
            // decimal, then the hash in hex last, with a decoded separator between them; version
            // 1, count 3, checksum 7 and hash 255 produce "1", "3", "7", "ff" in that order.
            String out = Integer.toHexString(version);
            out += StringDecoder.decode(new byte[] {}, new byte[] {});
            out += Integer.toString(count);
            out += StringDecoder.decode(new byte[] {}, new byte[] {});
            out += Integer.toString(checksum);
            out += StringDecoder.decode(new byte[] {}, new byte[] {});
            out += Long.toHexString(hash);
            return out;
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static Set<String> processFile(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        // String.split treats the decoded separator as a regular expression; empty parts are
        // dropped, and lowercasing with Locale.US plus the LinkedHashSet makes "Foo" and "foo" one
        // token kept at its first position.
        for (String part : value.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static double rebuildUpload(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        // Both the mean and the final accumulated value are divided by the count itself, not count
        // minus one; null or empty input returns 0.
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateVariance(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int replicateShortcut(int seed, int iterations) {
        int value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits of the current value choose the step each round, so each step
            // depends on all earlier results; seed 4 with one iteration takes case 0 and returns 8
            // ^ 0xE0 = 232. A negative count returns the seed.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xE0;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (i * 224);
                    break;
            }
        }
        return value;
    }

    public static int[][] saveShortcut(int cols, int rows) {
        // Both sizes are clamped to 0..32 before allocation, so negative sizes give an empty grid;
        // the array is indexed rows first even though cols is the first parameter.
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Cell (0, 0) holds 0 ^ 33 = 33 and cell (1, 0) holds 33 ^ 33 = 0.
                grid[r][c] = (r * 33) ^ (c + 33);
            }
        }
        return grid;
    }

    public static String selectUpload(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null entries are skipped, each kept entry is trimmed, and the decoded separator follows
        // every entry including the last; a null list gives an empty string.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static Map<String, Integer> weaveProfile(Context context) {
        LinkedHashMap<String, Integer> resources = new LinkedHashMap<>();
        resources.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.raw.oq);
        resources.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772044);
        resources.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.drawable.xgtuec);
        resources.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.string.xggcby);
        resources.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428999);
        // registerEntry runs only with a non-null context and when the lookup key is present; the
        // map is returned whether or not it runs.
        if (context != null && resources.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String key = StringDecoder.decode(new byte[] {}, new byte[] {});
            TimingLogger.registerEntry(resources.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, resources, key);
        }
        return resources;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start goes to the analytics helper first; stopSelf(startId) then stops the service
        // only if no newer start has arrived, and START_NOT_STICKY keeps the system from
        // recreating it after it is killed.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null tells the system that clients cannot bind to this service.
        return null;
    }
}
