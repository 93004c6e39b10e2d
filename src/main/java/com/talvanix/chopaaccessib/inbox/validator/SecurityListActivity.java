/*
 * Groups independent static helpers inside an Activity: string hashing and per-character XOR
 * transforms, integer and long bit-mixing loops, grid builders, a spread measure over doubles, map
 * and set builders, and routines that turn Android resource names, strings or raw resource bytes
 * into strings or integer fingerprints. The helpers keep no mutable state between calls, and none
 * of them calls another except through onCreate. On creation the activity inflates its layout,
 * labels and tags the decor view, then calls checkComment on itself and discards the result. New
 * intents are handed to the analytics push helper after the superclass has handled them.
 */
package com.talvanix.chopaaccessib.inbox.validator;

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

public class SecurityListActivity extends Activity {

    private static final int[] STATE_TABLE = new int[]{
        9, 136, 114
    };

    /**
     * The loop body is empty because all the work happens in the update step. putAndAdvance
     * receives the index, the constant 17, the map and a key that buildIndexedKey builds from text
     * and i, and its return value becomes the next index. A depth of zero or below returns an
     * empty map.
     */
    public static Map<String, Integer> appendBackup(String text, int depth) {
        Map<String, Integer> result = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 17, result, TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * Both sizes are clamped to 0..32. rows sets the width and cols sets the height, so the grid
     * is indexed [y][x] with cols rows. Example: x=1, y=2 gives 45 ^ 88 = 117.
     */
    public static int[][] applyCredential(int rows, int cols) {
        int w = Math.max(0, Math.min(32, rows));
        int h = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (x + 44) ^ (y * 44);
            }
        }
        return grid;
    }

    /**
     * Empty tokens are dropped. Lowercasing with Locale.US keeps the result the same on every
     * device locale. The LinkedHashSet keeps first-seen order and merges tokens that differ only
     * in case, so "A" and "a" yield one entry. split treats the decoded separator as a regular
     * expression.
     */
    public static Set<String> archiveBilling(String text) {
        Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Keys come from StringDecoder, and a later put under an equal key replaces the earlier value.
     * The fifth entry stays the bare constant when context is null; otherwise it is
     * putStringAndHash's result over the label, XORed with that constant.
     */
    public static Bundle assembleDocument(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166479);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg_55l);
        int value = -737324207;
        if (context != null) {
            String label = context.getString(R.string.xg_55l);
            value = TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, label) ^ -737324207;
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Same index-driven fill as appendBackup, with 18 passed as the constant; non-positive depth
     * yields an empty map.
     */
    public static Map<String, Integer> balancePlayer(String text, int depth) {
        Map<String, Integer> result = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 18, result, TimingLogger.buildIndexedKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * Joins the package, type and entry names of one resource through TimingLogger's segment
     * helpers. Null context returns "". Each getResource*Name call throws
     * Resources.NotFoundException if the id is absent.
     */
    public static String checkComment(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        String packageName = r.getResourcePackageName(2131428287);
        String typeName = r.getResourceTypeName(2131428287);
        String entryName = r.getResourceEntryName(2131428287);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int[] collectWeb(Context context) {
        int[] values = new int[]{};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * A null context skips both resource steps: the seed is the fixed constant and only the final
     * rotate by 3 is applied. Otherwise the string's hash is mixed with its length, then rotated
     * by 5 and XORed with the resource entry name's length.
     */
    public static int compressAsset(Context context) {
        int result;
        if (context != null) {
            String s = context.getString(2131689977);
            result = s.hashCode() ^ (s.length() + 1425825052);
        } else {
            result = -508194972;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131167028);
            result = Integer.rotateLeft(result, 5) ^ name.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * Works on a copy, so the caller's array is unchanged. XOR with 0x78 is its own inverse, so
     * two calls restore the input. Example: 0x41 becomes 0x39. Null input gives an empty array.
     */
    public static byte[] connectCredential(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x78);
        }
        return out;
    }

    /**
     * Takes the mean first, then folds each value, the mean and the running total through
     * addSquaredDeviation, and divides by n, not n-1, before the square root. Null or empty input
     * returns 0.
     */
    public static double decodeUpload(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double avg = 0;
        for (double value : values) {
            avg += value;
        }
        avg /= values.length;
        double variance = 0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, avg, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Trims each non-null entry and appends the decoded separator after every one, the last
     * included. Null entries are skipped, and a null list returns "".
     */
    public static String encodeInbox(List<String> values) {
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
     * Java's % keeps the sign of the dividend, so a negative XOR result can still leave remainder
     * 0. Example: passing 0xEDF0 XORs to 0 and returns true.
     */
    public static boolean estimateChannel(long value) {
        return ((value ^ 0xEDF0L) % 10L) == 0L;
    }

    /**
     * Returns seed, seed+4, seed+8 and seed+12; int overflow wraps silently.
     */
    public static int[] filterChannel(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = seed + i * 4;
        }
        return values;
    }

    /**
     * Same computation as decodeUpload: mean, summed deviations through TimingLogger, division by
     * n, square root; 0 for null or empty input.
     */
    public static double filterDownload(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double avg = 0;
        for (double value : values) {
            avg += value;
        }
        avg /= values.length;
        double variance = 0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, avg, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Zero stays zero for any number of rounds, and non-positive rounds return the input
     * unchanged.
     */
    public static long foldReport(long value, int rounds) {
        long out = value;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            out ^= (out << 13);
            out ^= (out >>> 7);
            out ^= (out << 17);
        }
        return out;
    }

    /**
     * A String.hashCode-style polynomial seeded with 82 instead of 0, wrapping on overflow.
     * Example: "a" gives 31*82+97 = 2639; "" gives 82 and null gives 0.
     */
    public static int inspectReward(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 82;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    /**
     * Same clamping and [y][x] layout as applyCredential, with 32 as the factor. Example: x=1, y=1
     * gives 33 ^ 32 = 1.
     */
    public static int[][] loadComment(int rows, int cols) {
        int w = Math.max(0, Math.min(32, rows));
        int h = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (x + 32) ^ (y * 32);
            }
        }
        return grid;
    }

    /**
     * Each round picks its branch from the low two bits of the current result, so the path depends
     * on the data. Example: value 4 with 2 rounds: 4&3=0 gives 8^41=33, then 33&3=1 gives
     * (33>>>1)+1=17.
     */
    public static int mergeCollection(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 41;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= i * 41;
                    break;
            }
        }
        return result;
    }

    /**
     * Returns seed, seed+4, seed+8 and seed+12, wrapping on int overflow.
     */
    public static int[] parseShortcut(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = seed + i * 4;
        }
        return values;
    }

    /**
     * Walks the text backwards and then reverses the builder, so characters keep their original
     * order. Each is XORed with 20, and a second call restores the text. Example: 'A' (65) becomes
     * 'U' (85).
     */
    public static String readPlaylist(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 20));
        }
        return builder.reverse().toString();
    }

    /**
     * Same order-preserving walk with XOR 30. Example: 'A' (65) becomes '_' (95); applying it
     * twice gives back the input.
     */
    public static String storePreview(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 30));
        }
        return builder.reverse().toString();
    }

    /**
     * Starts from one resource's type name, appends two resource entries through
     * appendResourceEntry, then a string resource via appendStringAndBuild, which returns the
     * result. Null context returns "".
     */
    public static String transformCoupon(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(r.getResourceTypeName(2131623954));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, r, 2131623954);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, r, R.drawable.xg7c1m);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131689708);
    }

    /**
     * Polynomial hash with seed 54, wrapping on overflow; null gives 0 and "" gives 54.
     */
    public static int transformCredential(String text) {
        if (text == null) {
            return 0;
        }
        int out = 54;
        for (int i = 0; i < text.length(); i++) {
            out = 31 * out + text.charAt(i);
        }
        return out;
    }

    /**
     * Null context returns 491 without the rotate and XOR chain below.
     */
    public static int uploadFilter(Context context) {
        if (context == null) {
            return 491;
        }
        Resources r = context.getResources();
        int value = 491;
        // Reads in 256-byte chunks and folds each unsigned byte as value*33 ^ b, with the multiply
        // binding before the XOR. On IOException the partial value is XORed with a constant.
        // try-with-resources closes the stream either way.
        try (InputStream input = r.openRawResource(2131623953)) {
            int read;
            byte[] tmp = new byte[256];
            while ((read = input.read(tmp)) != -1) {
                for (int i = 0; i < read; i++) {
                    value = value * 33 ^ (tmp[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            value ^= 0x7f0e0011;
        }
        // This fixed rotate and XOR chain runs after both a normal read and an IOException.
        value = Integer.rotateLeft(value, 3);
        value ^= 0x7f010047;
        value = Integer.rotateLeft(value, 5);
        value ^= 0x7f07073f;
        value = Integer.rotateLeft(value, 7);
        value ^= 0x7f0f0753;
        return value;
    }

    /**
     * Same branch-by-low-bits scheme as mergeCollection, with 8 as the constant. Example: value 4
     * with 1 round gives 8^8=0, and a second round turns 0 into 8.
     */
    public static int validatePreference(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 8;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= i * 8;
                    break;
            }
        }
        return result;
    }

    /**
     * Trims each non-null entry and appends the decoded separator after each one. Null entries are
     * skipped, and a null list returns "".
     */
    public static String verifyHistory(List<String> values) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428287);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // View.setTag(Object) holds one tag, so this replaces the tag set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772040));
        // Called only for its effects; the returned string is dropped, and a missing layout id
        // would throw here.
        checkComment(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass call so the activity has already handled the intent before it
        // is reported.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
