/*
 * Offers static helpers that work independently of one another and share no state: resource-based
 * hashes that take an Android Context, a per-character XOR transform, a numeric spread over an
 * array, integer and long bit-mixing loops, a polynomial string hash, a small XOR table, and
 * splitting or joining of strings through a separator from StringDecoder. None of the methods
 * calls another in the class, so they can be called in any order. An instance carries only
 * constant fields.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ShareAccumulator {
    private static final int[] DEFAULT_VALUES = {65, 175, 98};
    private final long revision = 33588;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ShareAccumulator() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A null context skips both resource lookups, so the result is the fixed value -508278574
     * rotated left by 3. Otherwise the string's hash and length seed the value, and the resource
     * entry name's length is mixed in after a 5-bit rotation.
     */
    public static int selectContact(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131689885);
            int seed = text.length() + 1423233390;
            hash = text.hashCode() ^ seed;
        } else {
            hash = -508278574;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167213);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * The loop walks the string backwards and the builder is then reversed, so each character
     * stays in its place, XORed with 0x15. For example, 'A' (0x41) becomes 'T' (0x54), and
     * applying the method twice restores the input.
     */
    public static String scheduleDashboard(String element) {
        if (element == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(element.length());
        for (int i = element.length() - 1; i >= 0; i--) {
            builder.append((char) (element.charAt(i) ^ 0x15));
        }
        return builder.reverse().toString();
    }

    /**
     * Null or empty input returns 0.0 before the mean is computed, so there is no division by
     * zero. The result is the square root of whatever TimingLogger accumulates, divided by the
     * element count.
     */
    public static double resolveContact(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Returns four values spaced 7 apart, for example base 1 gives {1, 8, 15, 22}. Integer
     * overflow wraps silently.
     */
    public static int[] mergeQueue(int base) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = base + i * 7;
        }
        return result;
    }

    /**
     * Applies xorshift steps (13, 7, 17) once per round. A negative round count means no rounds,
     * and a state of 0 stays 0.
     */
    public static long aggregateDatabase(long state, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Polynomial hash seeded with 18 that wraps on overflow: "" gives 18 and "a" gives 18*31+97 =
     * 655.
     */
    public static int groupNavigation(String input) {
        if (input == null) return 0;
        int hash = 18;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Both sizes are clamped to 0..32. The outer index is the column, so entry [x][y] holds (x*65)
     * ^ (y+65). For example, [0][0] is 65 and [1][0] is 65^65 = 0.
     */
    public static int[][] balanceBackup(int rows, int cols) {
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        int[][] table = new int[cols][rows];
        for (int x = 0; x < cols; x++) {
            for (int y = 0; y < rows; y++) {
                table[x][y] = (x * 65) ^ (y + 65);
            }
        }
        return table;
    }

    /**
     * A null context returns 149 without any mixing. Otherwise every byte of the raw resource is
     * folded in as signature*33 ^ byte, because * binds tighter than ^.
     */
    public static int checkBookmark(Context context) {
        int signature = 149;
        if (context == null) {
            return signature;
        }

        try {
            InputStream stream = context.getResources().openRawResource(2131623946);
            try {
                byte[] buffer = new byte[256];
                int len;
                while ((len = stream.read(buffer)) != -1) {
                    for (int i = 0; i < len; i++) {
                        signature = signature * 33 ^ (buffer[i] & 0xFF);
                    }
                }
            } catch(Throwable throwable) {
                try {
                    stream.close();
                }catch (Throwable localThrowable1)
                {
                    throwable.addSuppressed(localThrowable1);
                }
                throw throwable;
            }
            stream.close();
        } catch (IOException e) {
            // A read failure still produces a value, marked by this XOR. An unknown resource id
            // throws Resources.NotFoundException instead, which is not caught here.
            signature ^= 0x7f0e000a;
        }

        signature = Integer.rotateLeft(signature, 3) ^ 0x7f010046;
        signature = Integer.rotateLeft(signature, 5) ^ 0x7f070463;
        signature = Integer.rotateLeft(signature, 7) ^ 0x7f0f021f;

        return signature;
    }

    /**
     * Splits on the decoded pattern, drops empty pieces and lowercases each piece with Locale.US.
     * Duplicates are dropped, and LinkedHashSet keeps first-seen order.
     */
    public static Set<String> selectReward(String input) {
        Set<String> set = new LinkedHashSet<String>();
        if (input == null) {
            return set;
        }

        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * The low two bits of state pick each step. For example, state 0 with loops 2 goes 0 →
     * (0<<1)^63 = 63, then 63&3 = 3 leads to 63 ^ (1*63) = 0.
     */
    public static int mergeMessage(int state, int loops) {
        for (int i = 0; i < Math.max(0, loops); i++) {
            switch (state & 0x03) {
                case 0:
                    state = (state << 1);
                    state ^= 63;
                    break;
                case 1:
                    state >>>= 1;
                    state += i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= (i * 63);
            }
        }
        return state;
    }

    /**
     * Null entries are skipped. Every kept value, including the last, is followed by the decoded
     * separator.
     */
    public static String mapCart(List<String> values) {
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
     * Joins the resource's package, type and entry names through TimingLogger. A null context
     * gives "".
     */
    public static String evaluateSession(Context context) {

        if (context != null) {
            Resources resources = context.getResources();
            String resPkg = resources.getResourcePackageName(2131429399);
            String resType = resources.getResourceTypeName(2131429399);
            String resName = resources.getResourceEntryName(2131429399);
            StringBuilder builder = TimingLogger.newBuilder(resPkg);
            TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, resType);
            return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, resName);
        }
        return "";
    }

}
