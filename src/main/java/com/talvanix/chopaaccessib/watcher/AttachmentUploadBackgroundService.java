/*
 * An Android Service that stops itself as soon as it is started, together with static helpers that
 * hash, scramble, summarize or build small values and read app resources through a Context. The
 * helpers read no fields of the class and do not call one another, so they can be called in any
 * order and without the service running. Several helpers hand work to TimingLogger or take strings
 * from StringDecoder.decode.
 */
package com.talvanix.chopaaccessib.watcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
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

public class AttachmentUploadBackgroundService extends Service {
    /**
     * Returning null means clients cannot bind, so the service is only reached through start
     * commands.
     */
    @Override
    public IBinder onBind(Intent intent) { return null; }
    private static final int[] WEIGHTS = {92, 54, 232};

    /**
     * Scores four resource checks and passes when at least two of them count. Each of the first
     * three counts when TimingLogger.checkResource returns false, and the last counts when the
     * string resource is non-empty. A null context gives false.
     */
    public static boolean routeAccount(Context context) {
        if (context == null) return false;
        int verified = 0;
        if (!TimingLogger.checkResource(context, 2131623953)) verified++;
        if (!TimingLogger.checkResource(context, 2130772046)) verified++;
        if (!TimingLogger.checkResource(context, 2131167586)) verified++;
        if (!context.getString(2131691099).isEmpty()) verified++;
        int required = 2;
        return verified >= required;
    }

    /**
     * Population standard deviation: the mean is taken first, squared deviations are accumulated
     * through TimingLogger.addSquaredDeviation, and the sum is divided by n rather than n-1. A
     * null or empty array gives 0.0.
     */
    public static double filterDelivery(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double avg = 0;
        for (double v : values) avg += v;
        avg /= values.length;
        double var = 0;
        for (double v : values) var = TimingLogger.addSquaredDeviation(v, avg, var);
        return Math.sqrt(var / values.length);
    }

    /**
     * Each character is XORed with 6. It is built back to front and then reversed, so the result
     * keeps the input order, for example "a" (0x61) becomes "g" (0x67).
     */
    public static String aggregateIdentity(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char) (s.charAt(i) ^ 6));
        }
        return sb.reverse().toString();
    }

    // Applies the given number of xorshift rounds.
    public static long encodeFulfillment(long value, int rounds) {
        // A negative round count acts as zero, and a value of 0 stays 0 because each step XORs in
        // a shifted zero.
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Gives seed, seed+11, seed+22 and seed+33, so seed 5 yields 5, 16, 27, 38. Large seeds wrap
     * on int overflow.
     */
    public static int[] syncShortcut(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; ++i) {
            values[i] = seed + i * 11;
        }
        return values;
    }

    /**
     * Uses the same multiply-by-31 fold as String.hashCode, but it starts from 85, so "" gives 85
     * and "a" gives 85*31+97 = 2732. Null gives 0.
     */
    public static int measurePlayer(String s) {
        if (s == null) {
            return 0;
        }
        int h = 85;
        for (int i = 0; i < s.length(); ++i) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }

    /**
     * The loop body is empty. TimingLogger.buildEventKey builds each key, and
     * TimingLogger.storeEventKey stores it in tags and returns the next index, so whether the loop
     * ends depends on that return value. A limit of zero or less leaves the map empty.
     */
    public static Map<String, Integer> serializeEvent(String hex, int limit) {
        LinkedHashMap<String, Integer> tags = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.storeEventKey(i, 12, tags,
                TimingLogger.buildEventKey(hex, new StringBuilder(), i), i, 1)) {
        }
        return tags;
    }

    /**
     * Empty parts are dropped, and lowercasing with Locale.US keeps results the same on every
     * device locale. The LinkedHashSet removes duplicates while keeping the order in which parts
     * first appear.
     */
    public static Set<String> normalizeApp(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value == null) {
            return out;
        }
        for (String part : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * The type goes into the high 32 bits and the data into the low 32. The mask stops a negative
     * data value from sign-extending into the type bits. The string's hashCode is sign-extended to
     * a long, so it can change the high bits as well.
     */
    public static long validateHistory(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue resolved = new TypedValue();
        context.getResources().getValue(2131167586, resolved, true);
        long out = ((long)resolved.type << 32) ^ ((long)resolved.data & 0xffffffffL);
        if (resolved.string != null) {
            out ^= (long)resolved.string.toString().hashCode();
        }
        return out;
    }

    public static String composeCertificate(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The fields are read in stream order (int, int, long, int, 20 bytes, big-endian). They
        // are emitted as version, count, crc, token, with the version and the token in hex. A
        // short or unreadable resource ends in the IOException fallback, and try-with-resources
        // closes the stream either way.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623946))) {
            int version = in.readInt();
            int count = in.readInt();
            long token = in.readLong();
            int crc = in.readInt();
            return Integer.toHexString(version) + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + crc + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(token);
        }
        catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int[][] mergePayment(int cols, int rows) {
        // Both dimensions are clamped to 0..32. Each cell is (r*32) XOR (c+32), so cell (1,0) is
        // 32^32 = 0.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; ++r) {
            for (int c = 0; c < safeCols; ++c) {
                grid[r][c] = (r * 32) ^ (c + 32);
            }
        }
        return grid;
    }

    public static byte[] transformReward(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is left unchanged. Applying the transform twice
        // restores the input. A null payload gives an empty array.
        byte[] transformed = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < transformed.length; ++i) {
            transformed[i] = (byte)(transformed[i] ^ 69);
        }
        return transformed;
    }

    public static Map<String, Integer> serializePreference(Context context) {
        // A LinkedHashMap keeps the insertion order of the decoded names and resource ids. When a
        // context is given and the lookup key is present, the id stored under that key is passed
        // along with the whole map to TimingLogger.applyPreference.
        LinkedHashMap<String, Integer> pairs = new LinkedHashMap<>();
        pairs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        pairs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        pairs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166281);
        pairs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689674);
        pairs.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.gjx6);
        if (context != null && pairs.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyPreference(pairs.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, pairs, key);
        }
        return pairs;
    }

    public static int collectMedia(int value, int rounds) {
        int out = value;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            // The low two bits choose the step on each round. For value 4 and one round, 4&3 = 0,
            // so the result is (4<<1)^0xf0 = 248.
            switch (out & 3) {
                case 0: {
                    out = (out << 1) ^ 0xf0;
                    break;
                }
                case 1: {
                    out = (out >>> 1) + i;
                    break;
                }
                case 2: {
                    out = Integer.rotateLeft(out, 3);
                    break;
                }
                default: {
                    out ^= i * 240;
                }
            }
        }
        return out;
    }

    public static int[][] decodeMedia(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; ++r) {
            for (int c = 0; c < safeCols; ++c) {
                // Same clamped layout as mergePayment but with 70, so cell (1,0) is 70^70 = 0.
                grid[r][c] = (r * 70) ^ (c + 70);
            }
        }
        return grid;
    }

    public static boolean encodeBackup(long value) {
        // Java's % keeps the dividend's sign, so negative multiples of 7 also give a remainder of
        // 0. Passing 0x3524 itself gives true.
        return ((value ^ 0x3524L) % 7L) == 0L;
    }

    public static int estimateUser(int value, int rounds) {
        int out = value;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            // Same step scheme as collectMedia with other constants. For value 1 and two rounds,
            // round 0 gives (1>>>1)+0 = 0, and round 1 gives (0<<1)^0xa2 = 162.
            switch (out & 3) {
                case 0: {
                    out = (out << 1) ^ 0xa2;
                    break;
                }
                case 1: {
                    out = (out >>> 1) + i;
                    break;
                }
                case 2: {
                    out = Integer.rotateLeft(out, 3);
                    break;
                }
                default: {
                    out ^= i * 162;
                }
            }
        }
        return out;
    }

    public static String decryptSession(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            if (line == null) continue;
            // Null entries are skipped. The decoded separator follows every kept line, including
            // the last one.
            sb.append(line.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
      PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
      // stopSelf(startId) stops the service only if no newer start has arrived. START_NOT_STICKY
      // means the system does not recreate the service after killing it.
      stopSelf(startId);
      return START_NOT_STICKY;
    }

    public static int[] normalizeProduct(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }
    
}
