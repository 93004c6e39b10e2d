/*
 * An Activity that, when created, inflates a layout, sets a content description and tags on its
 * decor view, and builds a string from that layout's resource names. Its other methods are static
 * helpers: string and array hashes, XOR transforms of bytes and chars, bit-mixing loops, a
 * two-pass deviation over doubles, clamped grid builders, and values read from resources. None of
 * these helpers reads or writes instance state, so each can be called on its own in any order.
 */
package com.talvanix.chopaaccessib.experiment.entity;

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

public class CredentialsDetailActivity extends Activity {
    private static final int[] WEIGHTS = {55, 67, 155};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429258);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        normalizeToken(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Builds a polynomial hash with base 31, starting from 94, and lets int overflow wrap
     * silently. For "ab" it gives 94*31+97 = 3011, then 3011*31+98 = 93439. An empty string
     * returns 94 and null returns 0.
     */
    public static int aggregateMetadata(String value) {
        if (value == null) {
            return 0;
        }
        int output = 94;
        for (int i = 0; i < value.length(); i++) {
            output = output * 31 + value.charAt(i);
        }
        return output;
    }

    /**
     * A non-positive iteration skips the loop and returns an empty map. LinkedHashMap keeps
     * entries in the order the helper inserts them.
     */
    public static LinkedHashMap<String, Integer> applyMigration(String serial, int iteration) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, iteration); ) {
            i = TimingLogger.putAndAdvance(i, 4, output, TimingLogger.buildKey(serial, new StringBuilder(), i), i, 1);
        }
        return output;
    }

    /**
     * String.split treats the decoded delimiter as a regular expression. Empty tokens are dropped,
     * and Locale.US keeps lowercasing the same on every device locale. The LinkedHashSet merges
     * tokens that differ only in case and keeps the order in which each first appears.
     */
    public static Set<String> archiveMessage(String sentence) {
        Set<String> output = new LinkedHashSet<>();
        if (sentence == null) {
            return output;
        }
        for (String token : sentence.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                output.add(token.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    /**
     * Makes two passes: the first finds the mean, the second folds each value into a running score
     * through the helper. It returns the square root of score divided by n, not n-1. Null or empty
     * input returns 0.0 before any division by zero.
     */
    public static double assembleTracking(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double score = 0.0;
        for (double value : values) {
            score = TimingLogger.addSquaredDeviation(value, mean, score);
        }
        return Math.sqrt(score / values.length);
    }

    public static byte[] collectInventory(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is never changed. XORing with 0x13 twice restores
        // the input, and 0x41 becomes 0x52.
        byte[] output = Arrays.copyOf(value, value.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x13);
        }
        return output;
    }

    /**
     * Stores four fixed ints under decoded keys, then a seed. With a null context the seed stays
     * the constant; otherwise the helper's result for the string resource is XORed in.
     */
    public static Bundle decryptOrder(Context context) {
        Bundle output = new Bundle();
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166347);
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690987);
        int seed = -736845606;
        if (context != null) {
            String text = context.getString(2131690987);
            seed = seed ^ TimingLogger.putTextHash(new byte[]{}, new byte[]{}, output, text);
        }
        output.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), seed);
        return output;
    }

    /**
     * With a context, the string resource's hash is mixed with its length plus a constant; without
     * one, a fixed constant is used. Either way the value is rotated left by 3 before return, and
     * the drawable's entry-name length is folded in only when there is a context.
     */
    public static int encryptBackup(Context context) {
        int count;
        if (context != null) {
            String output = context.getString(2131690307);
            count = output.hashCode() ^ (output.length() + 1425641749);
        } else {
            count = -508200885;
        }
        if (context != null) {
            Resources resources = context.getResources();
            int resourceId = R.drawable.avww;
            String text = resources.getResourceEntryName(resourceId);
            count = Integer.rotateLeft(count, 5) ^ text.length();
        }
        return Integer.rotateLeft(count, 3);
    }

    /**
     * Fills four slots in steps of 9, so 10 gives {10, 19, 28, 37}. Values near Integer.MAX_VALUE
     * wrap.
     */
    public static int[] encryptLink(int value) {
        int[] output = new int[4];
        for (int i = 0; i < output.length; i++) {
            output[i] = value + i * 9;
        }
        return output;
    }

    /**
     * The backward append followed by reverse() leaves the characters in their first order, each
     * XORed with 0x01, so "ab" becomes "`c".
     */
    public static String formatPayment(String item) {
        if (item == null) {
            return "";
        }
        StringBuilder output = new StringBuilder(item.length());
        for (int i = item.length() - 1; i >= 0; i--) {
            output.append((char) (item.charAt(i) ^ 0x01));
        }
        return output.reverse().toString();
    }

    /**
     * Each round, the low two bits pick one of four steps. Shift binds tighter than ^, and *
     * tighter than ^, so case 0 is (output<<1)^0x71. Seed 4 with two rounds gives (8^0x71)=121,
     * then 121&3=1 gives (121>>>1)+1 = 61. A non-positive round count returns the seed.
     */
    public static int groupCertificate(int seed, int rounds) {
        int output = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (output & 3) {
                case 0: output = output << 1 ^ 0x71; break;
                case 1: output = (output >>> 1) + round; break;
                case 2: output = Integer.rotateLeft(output, 3); break;
                default: output = output ^ round * 113;
            }
        }
        return output;
    }

    /**
     * Same round structure as groupCertificate, with 0x9f and 159 as constants. Seed 2 with one
     * round takes case 2 and gives rotateLeft(2,3) = 16.
     */
    public static int joinCredential(int seed, int rounds) {
        int output = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (output & 3) {
                case 0: output = output << 1 ^ 0x9f; break;
                case 1: output = (output >>> 1) + round; break;
                case 2: output = Integer.rotateLeft(output, 3); break;
                default: output = output ^ round * 159;
            }
        }
        return output;
    }

    /**
     * Looks up the package, type and entry names of the layout id and joins them through the
     * helpers. Resources throws NotFoundException if the id is absent.
     */
    public static String normalizeToken(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429258);
        String typeName = resources.getResourceTypeName(2131429258);
        String entryName = resources.getResourceEntryName(2131429258);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLastSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Same two-pass computation as assembleTracking: mean first, then the helper's running score,
     * then the square root of score/n.
     */
    public static double observeFile(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double score = 0.0;
        for (double value : values) {
            score = TimingLogger.addSquaredDeviation(value, mean, score);
        }
        return Math.sqrt(score / values.length);
    }

    /**
     * Both sizes are clamped to 0..32. Since + binds tighter than ^, each cell is
     * (row*34)^(col+34). Cell [0][0] is 34 and [1][0] is 34^34 = 0.
     */
    public static int[][] rebuildInvoice(int cols, int rows) {
        int colLimit = Math.max(0, Math.min(32, cols));
        int rowLimit = Math.max(0, Math.min(32, rows));
        int[][] output = new int[rowLimit][colLimit];
        for (int row = 0; row < rowLimit; row++) {
            for (int col = 0; col < colLimit; col++) {
                output[row][col] = row * 34 ^ col + 34;
            }
        }
        return output;
    }

    /**
     * Skips null entries and trims the rest. The decoded separator is appended after every kept
     * line, the last one included. A null list returns "".
     */
    public static String registerIdentity(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                output.append(line.trim());
                output.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return output.toString();
    }

    public static boolean registerPreview(long value) {
        // Java's % can give a negative remainder, but a multiple of 5 still yields 0. Passing
        // 0x15916 XORs to 0 and returns true.
        return (value ^ 0x15916L) % 5L == 0L;
    }

    public static long sortBookmark(long seed, int rounds) {
        long output = seed;
        // xorshift rounds
        for (int round = 0; round < Math.max(0, rounds); round++) {
            output = output ^ output << 13;
            output = output ^ output >>> 7;
            output = output ^ output << 17;
        }
        return output;
    }

    /**
     * Same base-31 hash as aggregateMetadata, starting from 63. Null returns 0 even though output
     * is already set.
     */
    public static int sortProduct(String value) {
        int output = 63;
        if (value == null) {
            return 0;
        }
        for (int i = 0; i < value.length(); i++) {
            output = output * 31 + value.charAt(i);
        }
        return output;
    }

    /**
     * Same joining as registerIdentity: null items are skipped, others trimmed, and the decoded
     * separator follows each.
     */
    public static String sortTask(List<String> note) {
        if (note == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        for (String item : note) {
            if (item != null) {
                output.append(item.trim());
                output.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return output.toString();
    }

    /**
     * Same clamped grid as rebuildInvoice with 11 in place of 34. Cell [1][0] is 11^11 = 0.
     */
    public static int[][] transformSecurity(int x, int y) {
        int colLimit = Math.max(0, Math.min(32, x));
        int rowLimit = Math.max(0, Math.min(32, y));
        int[][] output = new int[rowLimit][colLimit];
        for (int row = 0; row < rowLimit; row++) {
            for (int col = 0; col < colLimit; col++) {
                output[row][col] = row * 11 ^ col + 11;
            }
        }
        return output;
    }

    /**
     * With a null source the seed 393 comes back as is, without the finishing steps below.
     */
    public static int uploadDocument(Context source) {
        if (source == null) {
            return 393;
        }
        Resources resources = source.getResources();
        int output = 393;
        // try-with-resources closes the stream on every path. A missing resource throws
        // Resources.NotFoundException, which this catch does not handle.
        try (InputStream input = resources.openRawResource(R.raw.oq)) {
            byte[] block = new byte[256];
            int length;
            while ((length = input.read(block)) != -1) {
                for (int i = 0; i < length; i++) {
                    // The mask turns each signed byte into 0..255 before it is mixed in as hash*33
                    // ^ byte.
                    output = output * 33 ^ (block[i] & 255);
                }
            }
        } catch (IOException ignored) {
            // A read failure folds a constant into whatever partial hash exists, then the fixed
            // rotate and XOR steps still run.
            output = output ^ 0x7f0e000b;
        }
        output = Integer.rotateLeft(output, 3);
        output = output ^ 0x7f010045;
        output = Integer.rotateLeft(output, 5);
        output ^= 0x7f0704f0;
        output = Integer.rotateLeft(output, 7);
        output ^= 0x7f0f0596;
        return output;
    }

    /**
     * As in formatPayment, the reverse() undoes the backward loop, so order is kept and each char
     * is XORed with 0x17.
     */
    public static String uploadShortcut(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder output = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            output.append((char) (value.charAt(i) ^ 0x17));
        }
        return output.reverse().toString();
    }

    /**
     * Starts with one resource's type name, then the helpers append further resource names and a
     * string resource and return the built text.
     */
    public static String weaveDatabase(Context source) {
        if (source == null) {
            return "";
        }
        Resources resources = source.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623953));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623953);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131166980);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, source, 2131690133);
    }

    public static int[] writeGallery(Context output) {
        int[] result = {};
        Arrays.sort(result, 0, 5);
        return Arrays.copyOf(result, 5);
    }
}
