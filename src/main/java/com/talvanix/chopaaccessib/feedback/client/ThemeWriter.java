package com.talvanix.chopaaccessib.feedback.client;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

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

public final class ThemeWriter {
    private static final int[] DEFAULT_VALUES = {56, 109, 181};

    /**
     * Same base-31 wrapping hash as its siblings, with seed 65; null gives 0. Example: "A" gives
     * 65*31+65 = 2080.
     */
    public static int aggregateTask(String s) {
        if (s == null) {
            return 0;
        }
        int hash = 65;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }

        return hash;
    }

    // Standard deviation of the values; 0 for null or empty input.
    public static double applyDashboard(double[] ds) {
        double d = 0.0;
        if (ds != null && ds.length != 0) {
            double sum = 0.0;
            for (double x : ds) sum += x;
            double avg = sum / ds.length;
            double var = 0.0;
            for (double x : ds) var = TimingLogger.addSquaredDeviation(x, avg, var);
            d = Math.sqrt(var / ds.length);
        }

        return d;
    }

    /**
     * Always returns four values spaced by 6 from seed, wrapping on overflow. Example: seed 10
     * gives {10, 16, 22, 28}.
     */
    public static int[] archiveInbox(int seed) {
        int[] arr = new int[4];
        for (int i = 0; i < arr.length; i++)
            arr[i] = seed + i * 6;
        return arr;
    }

    /**
     * Counts how many of the four resources are non-empty and returns true once at least two are.
     * The last check calls getString directly, so a missing string throws instead of counting as
     * empty.
     */
    public static boolean balancePreference(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        score += !TimingLogger.isResourceEmpty(context, 2131623948) ? 1 : 0;
        score += !TimingLogger.isResourceEmpty(context, 2130772038) ? 1 : 0;
        score += !TimingLogger.isResourceEmpty(context, 2131167540) ? 1 : 0;
        score += !context.getString(2131691244).isEmpty() ? 1 : 0;

        return score >= 2;
    }

    public static int[] bindAddress(Context context) {
        final int[] v = new int[0];
        java.util.Arrays.sort(v, 0, 5);
        return java.util.Arrays.copyOf(v, 5);
    }

    /**
     * DataInputStream reads big-endian, and the reads must follow the resource's layout: int, int,
     * long, int. The result puts them in a different order: first int in hex, second int and the
     * count in decimal, the long in hex. A resource shorter than 20 bytes raises EOFException,
     * which is an IOException and falls to the catch. try-with-resources closes the stream on both
     * paths.
     */
    public static String collectNotification(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            try (DataInputStream s = new DataInputStream(context.getResources().openRawResource(2131623950))) {
                int all = s.readInt();
                int app = s.readInt();
                long ver = s.readLong();
                int count = s.readInt();

                return Integer.toHexString(all) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        app +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        count +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        Long.toHexString(ver);
            }
        } catch (IOException i) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same clamped grid as the others, with 51. Example: x=1, y=1 gives 52 ^ 51 = 7.
     */
    public static int[][] copyMembership(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] g = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                g[y][x] = x + 51 ^ y * 51;
            }
        }
        return g;
    }

    /**
     * Works on a copy, so the caller's array is left as is; each byte is XORed with 126, and
     * applying it twice restores the input.
     */
    public static byte[] decompressBookmark(byte[] ds) {
        if (ds == null) {
            return new byte[0];
        }
        byte[] Camera_v = Arrays.copyOf(ds, ds.length);
        for (int i = 0; i < Camera_v.length; i++)
            Camera_v[i] ^= 126;
        return Camera_v;
    }

    /**
     * Xorshift steps of 13, 7 and 17 bits on a long. A seed of 0 stays 0 for any number of rounds,
     * and rounds of zero or less return the seed.
     */
    public static long deliverContact(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }

        return x;
    }

    public static String deliverStatus(String x) {
        if (x == null) {
            return "";
        }
        StringBuilder student = new StringBuilder(x.length());
        for (int position = x.length() - 1; position >= 0; position--) {
            student.append((char) (x.charAt(position) ^ 0x19));
        }

        return student.reverse().toString();
    }

    /**
     * Four resource ids and a final hash are stored under decoded keys. Without a context the hash
     * stays at its starting constant; with one, the helper's result for the string is XORed in.
     */
    public static Bundle downloadCamera(Context context) {
        Bundle extra = new Bundle();
        extra.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        extra.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        extra.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg30hn);
        extra.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.bngc);
        int hash = 0xD44D761D;
        if (context != null) {
            String text = context.getString(R.string.bngc);
            hash ^= TimingLogger.putTextHash(new byte[]{}, new byte[]{}, extra, text);
        }
        extra.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return extra;
    }

    /**
     * resolveRefs=true follows resource references to the final value. The type goes into the high
     * 32 bits and data into the low 32, masked so a negative data doesn't sign-extend over the
     * type. Example: type 0x10, data -1 gives 0x10FFFFFFFF. The string's int hashCode is
     * sign-extended when XORed in.
     */
    public static long encodeConsent(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue tv = new TypedValue();
        context.getResources().getValue(2131167173, tv, true);
        long x = (((long) tv.type) << 32) ^ (tv.data & 0xFFFFFFFFL);
        CharSequence s = tv.string;
        if (s != null) {
            x ^= s.toString().hashCode();
        }
        return x;
    }

    /**
     * The output is built in append order: the first resource's type name, then the two entries,
     * then the string, so reordering these calls changes the result.
     */
    public static String encryptAutomation(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623954));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623954);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131167213);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, R.string.xg_55l);
    }

    /**
     * The loop body is empty; the update expression builds a key and stores the entry. A salt of
     * zero or less gives an empty map, and LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> enqueueEditor(String student, int salt) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, salt); i = TimingLogger.putEntryAndAdvance(i, 7, m,
                TimingLogger.buildEntryKey(student, new StringBuilder(), i), i, 1)) {
        }

        return m;
    }

    /**
     * 0xbbce is even, so the XOR never changes the lowest bit, and the result is true exactly when
     * x is even. For odd negative x, % 2 gives -1, so the result is still false. Example: 3 gives
     * 0xbbcd, which is odd, so false.
     */
    public static boolean estimateNavigation(long x) {
        return (x ^ 0xbbceL) % 2 == 0;
    }

    // Standard deviation of the values; 0 for null or empty input.
    public static double indexTracking(double[] ds) {
        double d = 0.0;
        if (ds != null && ds.length != 0) {
            double sum = 0.0;
            for (double x : ds) sum += x;
            double avg = sum / ds.length;
            double var = 0.0;
            for (double x : ds) var = TimingLogger.addSquaredDeviation(x, avg, var);
            d = Math.sqrt(var / ds.length);
        }

        return d;
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty pieces are dropped.
     * Locale.US lowercasing avoids locale-specific case rules, and the LinkedHashSet keeps
     * first-seen order while merging pieces that differ only in case. Null gives an empty set.
     */
    public static Set<String> mergeStatus(String x) {
        Set<String> out = new LinkedHashSet<>();
        if (x == null) {
            return out;
        }
        for (String partial : x.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!partial.isEmpty()) {
                out.add(partial.toLowerCase(Locale.US));
            }
        }

        return out;
    }

    /**
     * Same four-mode loop as uploadFile, with 129 and 0x81. Example: seed 4, one round gives 8 ^
     * 0x81 = 137.
     */
    public static int saveCalendar(int seed, int rounds) {
        int x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int mode = x & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        x ^= i * 129;
                    } else {
                        x = Integer.rotateLeft(x, 3);
                    }
                } else {
                    x = (x >>> 1) + i;
                }
            } else {
                x = (x << 1) ^ 0x81;
            }
        }

        return x;
    }

    /**
     * Seed 37, base 31, wrapping on overflow; null gives 0. Example: "A" gives 37*31+65 = 1212.
     */
    public static int saveReward(String s) {
        if (s == null) {
            return 0;
        }
        int hash = 37;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }

        return hash;
    }

    /**
     * Null list entries are skipped. Each kept entry is trimmed and followed by the separator,
     * including the last one.
     */
    public static String scheduleCollection(List<String> events) {
        if (events == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String e : events) {
            if (e != null) {
                sb.append(e.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * With 224 and 0xE0. Example: seed 4, one round gives 8 ^ 224 = 232.
     */
    public static int uploadFile(int seed, int rounds) {
        int x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int mode = x & 3;
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 2) {
                        x ^= i * 224;
                    } else {
                        x = Integer.rotateLeft(x, 3);
                    }
                } else {
                    x = (x >>> 1) + i;
                }
            } else {
                x = (x << 1) ^ 0xE0;
            }
        }
        return x;
    }

    /**
     * Reversal and re-reversal cancel out, so each char keeps its place and is only XORed with
     * 0x14; applying it twice restores the input.
     */
    public static String uploadToken(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char) (s.charAt(i) ^ 0x14));
        }
        return sb.reverse().toString();
    }

    /**
     * With 52. Example: x=1, y=1 gives 53 ^ 52 = 1.
     */
    public static int[][] verifyShipment(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] g = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                g[y][x] = x + 52 ^ y * 52;
            }
        }
        return g;
    }
    private final long revision = 5233;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Decodes a new string on every call and doesn't read either instance field.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
