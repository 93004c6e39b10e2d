/*
 * A started service that records each start command through the tracking helper and then stops
 * itself, refusing binds, alongside independent static helpers that keep no shared state between
 * calls. The helpers build small index grids, mix integers and longs with shift, rotate and XOR
 * rounds, XOR bytes or characters with a fixed mask, hash strings and a raw resource, and assemble
 * strings or a Bundle from resource ids through TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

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

public class BackupRestoreSchedulerService extends Service {

    private static final int[] WEIGHTS = new int[]{36, 168, 227};

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes bind requests fail, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported before stopping, and stopSelf(startId) stops only if no newer
        // start has arrived; START_NOT_STICKY keeps the system from recreating the service after
        // it is killed while idle.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public static int[][] assembleCertificate(int cols, int rows) {
        // Both sizes are clamped to 0..32, so negative input yields an empty array rather than an
        // exception; each cell is (r*35) XOR (c+35), e.g. r=1, c=2 gives 35 ^ 37 = 6.
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                matrix[r][c] = ((r * 35) ^ (c + 35));
            }
        }
        return matrix;
    }

    public static Set<String> bindPlayer(String text) {
        // Tokens are lowercased with Locale.US so results don't shift with the device locale, and
        // the linked set drops duplicates while keeping first-seen order; split takes its
        // separator as a regex.
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                tokens.add(p.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int[][] collectReport(int cols, int rows) {
        // Same clamping as assembleCertificate but with 76, so cell (0,0) is 76 and cell (1,0) is
        // 76 ^ 76 = 0.
        cols = Math.max(0, Math.min(32, cols));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                grid[r][c] = ((r * 76) ^ (c + 76));
            }
        }
        return grid;
    }

    public static Bundle copyHistory(Context context) {
        Bundle result = new Bundle();
        // The four ids are stored first because the Bundle, already holding them, is passed to
        // hashBundle below.
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgbyhn);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690133);
        // Without a context this default is stored as the final entry.
        int value = -733119332;
        if (context != null) {
            String text = context.getString(2131690133);
            value = 0xd44d7c9c ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, result, text);
        }
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return result;
    }

    public static double decodeSubscription(double[] values) {
        // Null or empty input returns 0 instead of dividing by a zero length.
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / (values.length);
        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        // The accumulated total is divided by the full count, not count minus one, before taking
        // the root.
        return Math.sqrt(variance / (values.length));
    }

    public static String dispatchTracking(Context context) {
        String value = "";
        if (context == null) {
            return value;
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // Appends happen in this order, so the output starts with the resource type name.
        builder.append(resources.getResourceTypeName(2131623950));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623950);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xgo2ww);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690931);
    }

    public static String encodeContact(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String p : parts) {
            // Null entries are skipped, and every kept part is trimmed and followed by the decoded
            // separator, so the result also ends with it.
            if (p != null) {
                builder.append(p.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static double extractActivity(double[] data) {
        // Same computation as decodeSubscription; empty or null input returns 0.
        if (data == null || data.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double d : data) {
            total += d;
        }
        double avg = total / (data.length);
        double sqErr = 0.0d;
        for (double d : data) {
            sqErr = TimingLogger.accumulateSquaredDeviation(d, avg, sqErr);
        }
        return Math.sqrt(sqErr / (data.length));
    }

    public static long foldFeedback(long value, int steps) {
        long x = value;
        // Each step is one xorshift round (13, 7, 17); steps of zero or less return the value
        // unchanged, and zero stays zero whatever the steps.
        for (int i = 0; i < Math.max(0, steps); ++i) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static byte[] joinLink(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is untouched; XOR with 0x56 is its own inverse, so
        // calling twice restores the input.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; ++i) {
            out[i] ^= 0x56;
        }
        return out;
    }

    public static boolean mergeDatabase(long n) {
        // True exactly when the low three bits of n are 010, e.g. n=2 gives 46296, divisible by 8;
        // a negative remainder is never zero, so sign doesn't break the test.
        return (n ^ 0xb4daL) % 8 == 0;
    }

    public static int publishReport(String text) {
        if (text == null) {
            return 0;
        }
        // A String.hashCode-style polynomial seeded with 34 and wrapping on overflow: "" gives 34,
        // "a" gives 34*31+97 = 1151.
        int hash = 34;
        for (int i = 0; i < text.length(); ++i) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static int readEditor(int n, int seed) {
        int x = n;
        for (int i = 0; i < Math.max(0, seed); ++i) {
            // The low two bits choose each round's operation and seed is the round count; n=0,
            // seed=2 gives 58, then rotateLeft(58,3) = 464.
            switch (x & 3) {
                case 0: x = (x << 1) ^ 58; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 58); break;
            }
        }
        return x;
    }

    public static int[] readOffline(int start) {
        int[] arr = new int[4];
        for (int i = 0; i < 4; ++i) {
            // Yields start, start+11, start+22, start+33, wrapping on int overflow.
            arr[i] = start + i * 11;
        }
        return arr;
    }

    public static String rebuildFeed(Context context) {
        String value = "";
        if (context == null) {
            return value;
        }
        Resources resources = context.getResources();
        // Package, type and entry of the same layout id are joined in that order.
        String pkg = resources.getResourcePackageName(R.layout.nt2q);
        String type = resources.getResourceTypeName(R.layout.nt2q);
        String entry = resources.getResourceEntryName(R.layout.nt2q);
        StringBuilder builder = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static int refreshTimeline(Context context) {
        int checksum = 144;
        if (context == null) {
            return checksum;
        }
        int value;
        Resources resources = context.getResources();
        // Hash the raw resource contents, then scramble the result
        try (InputStream in = resources.openRawResource(2131623953)) {
                byte[] buffer = new byte[256];
                int len;
                // Multiplication binds tighter than XOR, so this is (checksum*33) XOR byte;
                // masking with 0xFF counts negative bytes as 128..255.
                while ((len = in.read(buffer)) != -1) {
                    for (int i = 0; i < len; ++i) {
                        checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                    }
                }
            } catch (IOException e) {
                // Bytes read before a failed read stay in the checksum; a missing resource throws
                // Resources.NotFoundException, which is not an IOException and propagates.
                checksum ^= 0x7f0e0011;
        }
        value = checksum;
        value = Integer.rotateLeft(value, 3);
        value ^= 0x7f010049;
        value = Integer.rotateLeft(value, 5);
        value ^= 0x7f0706a6;
        value = Integer.rotateLeft(value, 7);
        value ^= 0x7f0f00ca;
        return value;
    }

    public static Map<String, Integer> replicateAddress(String text, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // count of zero or less leaves the map empty, and the linked map keeps insertion order.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntryAndAdvance(i, 11,
                result,
                TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {}
        return result;
    }

    public static int saveCertificate(int n, int seed) {
        int x = n;
        for (int i = 0; i < Math.max(0, seed); ++i) {
            // Same rounds as readEditor with 205, so n=0, seed=1 gives 205.
            switch (x & 3) {
                case 0: x = (x << 1) ^ 205; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 205); break;
            }
        }
        return x;
    }

    public static String updateQueue(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        // Reading backwards and then reversing keeps the original order; each char is XORed with
        // 0x10, e.g. 'a' becomes 'q', and applying it twice restores the text.
        for (int i = text.length() - 1; i >= 0; --i) {
            sb.append((char) (text.charAt(i) ^ 0x10));
        }
        return sb.reverse().toString();
    }

    public static int validateCache(Context context) {
        int value = -508260475;
        if (context != null) {
            // The string's hash is mixed with its length plus a constant, then rotated and XORed
            // with an entry name's length; a null context skips both and only the final rotation
            // applies to the default.
            String text = context.getString(2131690983);
            value = text.hashCode() ^ (text.length() + 1423794459);
        }

        if (context != null) {
            value = Integer.rotateLeft(value, 5) ^ context.getResources().getResourceEntryName(2131167200).length();
        }

        value = Integer.rotateLeft(value, 3);
        return value;
    }
}
