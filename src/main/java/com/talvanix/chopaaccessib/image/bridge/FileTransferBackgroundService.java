/*
 * Hosts unrelated static helpers on an Android service whose own lifecycle does almost nothing: a
 * start command is reported to the analytics tracking helper and then the service stops itself.
 * The helpers share no state and need no call order. Each one takes plain values, a list, an array
 * or a Context and returns a fresh result. Several fold a string or number through a fixed mix,
 * and the Context-based ones read resources by id or pass maps to TimingLogger.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class FileTransferBackgroundService extends Service {
    private static final int[] STATE_TABLE = {0x3d, 0x68, 0xa7};

    /**
     * Each round picks a transform from the low two bits of the current value. For example, value
     * 4 with one round has 4 & 3 = 0, giving (4 << 1) ^ 0xE8 = 8 ^ 232 = 224. Negative rounds
     * clamp to zero and return value unchanged.
     */
    public static int collectStorage(int value, int rounds) {
        int out = value;
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i++) {
            switch (out & 0x3) {
                case 0:
                    out = (out << 1) ^ 0xE8;
                    break;
                case 1:
                    // The unsigned shift clears the sign bit, so a negative value turns positive
                    // here.
                    out = (out >>> 1) + i;
                    break;
                case 2:
                    out = Integer.rotateLeft(out, 3);
                    break;
                default:
                    out = out ^ (i * 232);
                    break;
            }
        }
        return out;
    }

    /**
     * Builds an insertion-ordered map of decoded keys to resource ids. With a non-null context,
     * and only if the lookup key is present, it passes that key's value, the context, the map and
     * the key to TimingLogger.bindResource. The map is returned either way.
     */
    public static Map<String, Integer> composeAccount(Context context) {
        Map<String, Integer> out = new LinkedHashMap<String, Integer>();
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166598);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690286);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427864);
        if (context != null) {
            if (out.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                TimingLogger.bindResource(out.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, out, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out;
    }

    public static Map<String, Integer> copyOffline(String text, int iterations) {
        Map<String, Integer> out = new LinkedHashMap<String, Integer>();
        int rounds = iterations < 0 ? 0 : iterations;
        int i = 0;
        // The counter moves only by the index that putIndexedEntry returns, so the loop ends only
        // once that index reaches rounds. Negative iterations clamp to zero and give an empty map.
        while (i < rounds) {
            StringBuilder appended = TimingLogger.appendIndexed(text, new StringBuilder(), i);
            i = TimingLogger.putIndexedEntry(i, 7, out, appended, i, 1);
        }
        return out;
    }

    /**
     * Counts four resource checks and returns true when at least two hold. For example, two failed
     * checkResource calls alone reach a score of 2. A null context returns false before any
     * lookup.
     */
    public static boolean createPermission(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        if (!TimingLogger.checkResource(context, R.raw.oq)) {
            score++;
        }
        if (!TimingLogger.checkResource(context, 2130772043)) {
            score++;
        }
        if (!TimingLogger.checkResource(context, 2131166307)) {
            score++;
        }
        if (!context.getString(2131690732).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    /**
     * Characters are appended from last to first, and the reverse restores their order, so the
     * result is each character XORed with 7 in its original position. For example, 'a' (0x61)
     * becomes 'f' (0x66), and applying the method twice returns the input.
     */
    public static String deduplicateMigration(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            out.append((char) ((text.charAt(i) ^ 0x07)));
        }
        out.reverse();
        return out.toString();
    }

    /**
     * Four values spaced 11 apart. For example, ticks 5 gives 5, 16, 27 and 38.
     */
    public static int[] deliverNotification(int ticks) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = ticks + i * 11;
        }
        return out;
    }

    /**
     * The mask's low bit is 1, so the XOR flips parity. The result is true exactly when divisor is
     * odd, including negative odd values, because a negative even value also has a remainder of 0.
     */
    public static boolean estimateDownload(long divisor) {
        long mask = 0x1665FL;
        return ((divisor ^ mask) % 2) == 0;
    }

    /**
     * Letters and digits are folded in lowercase with multiply-by-31, and any other character is
     * XORed in. For example, "Ab" gives 97 * 31 + 98 = 3105. A null context returns 0.
     */
    public static int observeProfile(Context context) {
        int value = 0;
        if (context != null) {
            String s = context.getString(2131689859);
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    value = value * 31 + Character.toLowerCase(c);
                } else {
                    value ^= c;
                }
            }
        }
        return value;
    }

    public static int partitionShortcut(String text) {
        if (text == null) {
            return 0;
        }
        // Polynomial hash seeded with 26. For example, "a" gives 26 * 31 + 97 = 903, and an empty
        // string gives 26.
        int value = 26;
        for (int i = 0; i < text.length(); i++) {
            value = value * 31 + text.charAt(i);
        }
        return value;
    }

    public static int[][] partitionTask(int columns, int rows) {
        // Both dimensions clamp to 0..32. For example, the cell at row 1, column 0 is 25 ^ 25 = 0.
        int c = Math.max(0, Math.min(32, columns));
        int rowLimit = Math.max(0, Math.min(32, rows));
        int[][] out = new int[rowLimit][c];
        for (int i = 0; i < rowLimit; i++) {
            for (int j = 0; j < c; j++) {
                out[i][j] = (j + 25) ^ (i * 25);
            }
        }
        return out;
    }

    /**
     * Appends each non-null element trimmed, followed by the decoded separator, so a separator
     * also follows the last element. Null elements are skipped.
     */
    public static String writeChannel(List<String> source) {
        if (source == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String s : source) {
            if (s != null) {
                out.append(s.trim());
                out.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    /**
     * The mean is computed in a first pass because every accumulation step needs it. The sum is
     * then divided by n, not n - 1, before the square root.
     */
    public static double writeUser(double[] data) {
        if (data == null || data.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : data) {
            total += value;
        }
        double mean = total / data.length;
        double variance = 0.0;
        for (double value : data) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / data.length);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Stopping with this startId stops the service only if no later start request has arrived.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
