/*
 * Screen that shows its layout, labels and tags the window's decor view, and passes new intents to
 * PushAutoTrackHelper, alongside static helpers that share no state with it or with each other.
 * The helpers fall into groups: int hashes mixed from resources or strings, XOR transforms over
 * byte arrays and strings, lower-cased word sets, xorshift-style long mixing, small array and
 * table builders, and resource-name strings assembled through TimingLogger. Each helper reads only
 * its arguments and the given Context's resources, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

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

public class CommentListActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {0x21, 0x4a, 0x0e};

    /**
     * Mixes a string resource's length and hashCode, then a drawable's entry-name length, into a
     * fixed seed, with rotations between steps; a null context skips both mixes and returns only
     * the final rotation of the seed.
     */
    public static int appendReceipt(Context context) {
        int hash = -508157640;
        if (context != null) {
            String tag = context.getString(2131691081);
            hash = hash * 31 + tag.length();
            hash ^= tag.hashCode();
        }
        if (context != null) {
            Resources resources = context.getResources();
            String name = resources.getResourceEntryName(R.drawable.gj1m);
            hash = Integer.rotateLeft(hash, 5);
            hash ^= name.length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;
    }

    /**
     * XORs every byte of a copy with 0x79, leaving the caller's array unchanged; applying it twice
     * restores the input, and null yields an empty array.
     */
    public static byte[] archiveCollection(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= (byte) 0x79;
        }
        return result;
    }

    /**
     * Splits on the decoded separator, which String.split reads as a regular expression, drops
     * empty tokens and lower-cases with Locale.US; the LinkedHashSet collapses duplicates and
     * keeps first-seen order.
     */
    public static Set<String> balanceMigration(String message) {
        Set<String> words = new LinkedHashSet<>();
        if (message == null) {
            return words;
        }
        for (String token : message.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                words.add(token.toLowerCase(Locale.US));
            }
        }
        return words;
    }

    /**
     * Each round branches on the low two bits of the running value; for example value 4 with 2
     * rounds gives (4<<1)^0xA3 = 171, then 171&3 = 3 so 171^(1*0xA3) = 8. Zero or negative rounds
     * return value unchanged.
     */
    public static int calculateVoucher(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (result & 0x3) {
                case 0:
                    result = (result << 1) ^ 0xA3;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= (i * 0xA3);
                    break;
            }
        }
        return result;
    }

    /**
     * XORs each char with 0x1F; chars are appended last to first and then reversed, so the output
     * keeps the input's order, e.g. 'A' (0x41) becomes '^' (0x5E).
     */
    public static String decodeNotification(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ (char) 0x1F));
        }
        return sb.reverse().toString();
    }

    /**
     * Fills a Bundle with four resource ids, then, only with a context, XORs the seed with
     * TimingLogger's mix of that Bundle and a string resource; the seed is stored last, so the mix
     * sees just the four earlier entries.
     */
    public static Bundle decryptImport(Context context) {
        int i = 0xd400a302;
        Bundle extras = new Bundle();
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166146);
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690603);
        if (context != null) {
            String hint = context.getString(2131690603);
            i ^= TimingLogger.mixBundleString(new byte[]{}, new byte[]{}, extras, hint);
        }
        extras.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        return extras;
    }

    /**
     * djb2-style hash (hash*33 XOR byte) over a raw resource, followed by three rotate-and-XOR
     * rounds; a null context returns the start value 0xce with no rounds.
     */
    public static int dispatchUser(Context context) {
        int hash = 0xce;
        if (context == null) {
            return hash;
        }

        final Resources resources = context.getResources();

        // Read resource raw file
        try (InputStream inputStream = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    // The & 0xFF turns each signed byte into 0..255 so negative bytes do not
                    // sign-extend into the hash.
                    hash = ((hash << 5) + hash) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // Bytes already mixed before the failure are kept; only IOException, including one
            // from closing the stream, is caught here, so a missing resource id still throws
            // Resources.NotFoundException.
            hash ^= 0x7f0e0012;
        }

        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004b;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f0706a6;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7f0f0154;

        return hash;
    }


    /**
     * Same splitting, filtering and lower-casing as balanceMigration, giving the same set for the
     * same input.
     */
    public static Set<String> indexMessage(String input) {
        Set<String> words = new LinkedHashSet<>();
        if (input == null) {
            return words;
        }
        String[] tokens = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                words.add(token.toLowerCase(Locale.US));
            }
        }
        return words;
    }

    /**
     * Reads the package, type and entry names of the layout that onCreate shows and hands them to
     * TimingLogger's builder helpers in that order.
     */
    public static String joinCatalog(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.uzr2);
        String typeName = resources.getResourceTypeName(R.layout.uzr2);
        String entryName = resources.getResourceEntryName(R.layout.uzr2);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Trims each non-null part and appends the decoded suffix after every part, the last one
     * included; a null or empty list gives "".
     */
    public static String mapInvoice(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Polynomial hash with start 0x47 and factor 31 that wraps on overflow; "" gives 71, "a" gives
     * 71*31+97 = 2298, and null gives 0.
     */
    public static int mapShare(String value) {
        if (value == null) {
            return 0;
        }
        int sum = 0x47;
        for (int i = 0; i < value.length(); i++) {
            sum = (sum * 31) + value.charAt(i);
        }
        return sum;
    }

    /**
     * True when seed XOR 0xD1D3 is a multiple of 3; Java's signed remainder is 0 for negative
     * multiples too, and seed 0 gives 53715 = 3*17905, so true.
     */
    public static boolean measureInventory(long seed) {
        return ((seed ^ 0x0000D1D3L) % 3L) == 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uzr2);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        getWindow().getDecorView().setTag(2130772045);
        // Works on the same layout id passed to setContentView above.
        joinCatalog(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after super so the helper sees the intent that was just delivered to this
        // activity.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }

    /**
     * Xorshift with shifts 13, 7 and 17 over 64 bits; a zero state stays zero, and state 1 after
     * one round becomes 8193, then 8257, then 8257 ^ (8257<<17) = 1082269761.
     */
    public static long measureSecurity(long state, int rounds) {
        long val = state;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long temp = val ^ (val << 13);
            temp ^= (temp >>> 7);
            val = temp ^ (temp << 17);
        }
        return val;
    }

    /**
     * Four values spaced by 7, e.g. start 10 gives {10, 17, 24, 31}, wrapping on int overflow.
     */
    public static int[] mergeBilling(int start) {
        int[] subs = new int[4];
        for (int i = 0; i < 4; i++) {
            subs[i] = start + i * 7;
        }
        return subs;
    }

    public static int[][] mergeVoucher(int colsIn, int rowsIn) {
        // Both sizes are clamped to 0..32, so oversized requests give a 32-wide table and negative
        // ones an empty table.
        int cols = Math.max(0, Math.min(32, colsIn));
        int rows = Math.max(0, Math.min(32, rowsIn));
        int[][] table = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // For example row 1, column 2 gives 90 ^ 92 = 6.
                table[r][c] = (r * 90) ^ (c + 90);
            }
        }
        return table;
    }

    /**
     * Performs the same xorshift rounds as measureSecurity and gives the same result for the same
     * arguments.
     */
    public static long prepareSession(long state, int rounds) {
        long val = state;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long temp = val ^ (val << 13);
            temp ^= (temp >>> 7);
            val = temp ^ (temp << 17);
        }
        return val;
    }

    /**
     * XORs every byte of a copy with 0x10; running it twice restores the input.
     */
    public static byte[] replicateSession(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= (byte) 0x10;
        }
        return result;
    }

    /**
     * Two passes: the first finds the mean, the second hands each value and the mean to
     * TimingLogger.addSquaredDeviation; the result is divided by the count, not count minus one,
     * before the square root. Null or empty input returns 0.0 before any division by zero.
     */
    public static double restoreCoupon(double[] values) {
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
     * XORs each char with 0x06 and keeps the input order, e.g. 'a' (0x61) becomes 'g' (0x67).
     */
    public static String scheduleMessage(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            sb.append((char) (text.charAt(i) ^ (char) 0x06));
        }
        return sb.reverse().toString();
    }

    public static String serializeLocation(Context context) {
        if (context == null) {
            return "";
        }

        final Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The builder starts from the type name of the same resource whose details TimingLogger
        // appends next.
        sb.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131623945);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, R.drawable.xgo2ww);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690584);
    }

    /**
     * The body is empty, so the next index is whatever putAndAdvance returns; a limit of zero or
     * less yields an empty map, and the LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> translateFilter(String text, int limit) {
        LinkedHashMap<String, Integer> kvs = new LinkedHashMap<>();
        // Each step is done in the update expression
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putAndAdvance(i, 4, kvs,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return kvs;
    }
}
