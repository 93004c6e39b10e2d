/*
 * An Android activity that, when created, loads a layout and sets a content description and tags
 * on the window's decor view. It then builds a string from resource names through `connectWeb`.
 * New intents are handed to the analytics SDK's push helper. The class also offers independent
 * static helpers for string hashes, byte and char XOR, bit mixing, standard deviation, token sets
 * and strings built from resource names. None of the helpers read or write shared state.
 */
package com.talvanix.chopaaccessib.credential;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ContactActivity extends Activity {

    private static final int[] WEIGHTS = new int[]{0x53, 0xA5, 0x7F};

    
    /**
     * Polynomial hash seeded with 0x58 (88): for "A" it gives 88*31+65 = 2793. Long inputs
     * overflow and wrap silently, and null returns 0.
     */
    public static int balanceIdentity(String input) {
        if (input == null) return 0;
        int hash = 0x58;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /** Hashes the bytes of a raw resource and scrambles the result. */
    public static int balanceSearch(android.content.Context context) {
        if (context == null) return 0x159;
        android.content.res.Resources res = context.getResources();
        int value = 0x159;
        // The raw resource is read in 256-byte chunks, and each byte is masked to 0..255 before it
        // is folded in by multiply-by-33 then XOR. If the read fails, the value is XORed with a
        // constant, and the three rotate/XOR rounds below still run.
        try (java.io.InputStream is = res.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int n;
            while ((n = is.read(buffer)) != -1) {
                for (int i = 0; i < n; i++) value = ((value * 33) ^ (buffer[i] & 0xFF));
            }
        } catch (java.io.IOException ignored) {
            value ^= 0x7F0E000D;
        }
        value = java.lang.Integer.rotateLeft(value, 3) ^ 0x7F010049;
        value = java.lang.Integer.rotateLeft(value, 5) ^ 0x7F070987;
        value = java.lang.Integer.rotateLeft(value, 7) ^ 0x7F0F07CC;
        return value;
    }

    
    /**
     * Returns four ids spaced by 3, so 10 yields {10, 13, 16, 19}; values near Integer.MAX_VALUE
     * wrap.
     */
    public static int[] bindPermission(int id) {
        int[] ids = new int[4];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = id + i * 3;
        }
        return ids;
    }

    
    /**
     * A null list gives "", null elements are skipped, and each kept chunk is trimmed and followed
     * by the decoder's result.
     */
    public static String checkInventory(java.util.List<String> chunks) {
        if (chunks == null) return "";
        StringBuilder result = new StringBuilder();
        for (String chunk : chunks) {
            if (chunk != null) {
                result.append(chunk.trim());
                result.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    
    /**
     * Both sizes are clamped to 0..32, so a negative size gives an empty matrix. The outer array
     * holds rows (height). Each cell is (i*13) ^ (j+13), for example 13 at [0][0] and 0 at [1][0].
     */
    public static int[][] combineShortcut(int w, int h) {
        int width = Math.max(0, Math.min(32, w));
        int height = Math.max(0, Math.min(32, h));
        int[][] matrix = new int[height][width];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                matrix[i][j] = (i * 13) ^ (j + 13);
            }
        }
        return matrix;
    }

    
    /**
     * The same resource id is split into package, type and entry names, which the builder calls
     * then join. The Resources lookups throw if the id is not present.
     */
    public static String connectWeb(android.content.Context context) {
        if (context == null) return "";
        android.content.res.Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428581);
        String type = res.getResourceTypeName(2131428581);
        String name = res.getResourceEntryName(2131428581);
        StringBuilder builder = unnamed.TimingLogger.newBuilder(pkg);
        unnamed.TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return unnamed.TimingLogger.appendFinal(new byte[]{}, new byte[]{}, builder, name);
    }

    
    /**
     * Each round, the low two bits of the current value pick the step. Seed 4 with one round takes
     * case 0: (4<<1) ^ 0x7B = 8 ^ 123 = 115. With zero or negative rounds the seed is returned
     * unchanged.
     */
    public static int convertTimeline(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (value & 0x3) {
                case 0: value = (value << 1) ^ 0x7B; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = java.lang.Integer.rotateLeft(value, 3); break;
                default: value = value ^ (i * 123);
            }
        }
        return value;
    }

    
    /**
     * The string starts with the type name of the first id, and the helpers then append further
     * resource names and a resource string. A null context gives "".
     */
    public static String decryptCart(android.content.Context context) {
        if (context == null) return "";
        android.content.res.Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623953));
        unnamed.TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623953);
        unnamed.TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167524);
        return unnamed.TimingLogger.appendResourceString(new byte[]{}, new byte[]{}, sb, context, 2131691193);
    }

    
    /**
     * The low two bits of 0x11B80 are zero, so the XOR leaves divisibility by 4 unchanged. The
     * result is true exactly when value is a multiple of 4: 8 and -4 give true, 6 gives false.
     */
    public static boolean downloadShare(long value) {
        return ((value ^ 0x11B80L) % 4L) == 0L;
    }

    
    /**
     * Works on a copy, so the caller's array is untouched. XOR with 0x38 turns 0x41 into 0x79, and
     * applying it twice restores the input.
     */
    public static byte[] encodeCatalog(byte[] data) {
        if (data == null) return new byte[0];
        byte[] copy = java.util.Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x38);
        }
        return copy;
    }

    
    /**
     * The loop body is empty: each step runs in the update clause, where advanceIndex fills the
     * map using a freshly prepared key and returns the next index. Zero or negative iterations
     * leave the map empty, and LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> encryptImport(String key, int iterations) {
        Map<String, Integer> map = new java.util.LinkedHashMap<>();
        for (int iteration = 0; iteration < iterations; iteration = unnamed.TimingLogger.advanceIndex(iteration, 5, map, unnamed.TimingLogger.prepareKey(key, new StringBuilder(), iteration), iteration, 1)) {
        }
        return map;
    }

    
    /**
     * With a context, the label's hash is mixed with its length, rotated left by 5 and XORed with
     * the entry name's length. Without one, only the fixed constant is rotated.
     */
    public static int enqueuePlayer(android.content.Context context) {
        int sum;
        if (context != null) {
            String label = context.getString(2131689771);
            sum = label.hashCode() ^ (label.length() + 1424039700);
        } else {
            sum = -508252564;
        }
        if (context != null) {
            android.content.res.Resources res = context.getResources();
            String entryName = res.getResourceEntryName(2131167606);
            sum = java.lang.Integer.rotateLeft(sum, 5) ^ entryName.length();
        }
        return java.lang.Integer.rotateLeft(sum, 3);
    }

    
    /**
     * Chars are appended from last to first, and reverse() then restores the original order. The
     * net effect is each char XORed with 0x13 in place, for example 'a' (0x61) becomes 'r' (0x72).
     */
    public static String inspectMembership(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char c = input.charAt(i);
            sb.append((char) (c ^ 0x13));
        }
        return sb.reverse().toString();
    }

    
    public static String observeNetwork(java.util.List<String> chunks) {
        if (chunks == null) return "";
        StringBuilder result = new StringBuilder();
        for (String chunk : chunks) {
            if (chunk != null) {
                result.append(chunk.trim());
                result.append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    
    /**
     * Divides by the count, not count-1, after folding each value against the mean with the
     * helper. Null or empty input returns 0.
     */
    public static double publishCertificate(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double sum = 0d;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double sqSum = 0d;
        for (double v : values) sqSum = unnamed.TimingLogger.accumulateSquaredDeviation(v, mean, sqSum);
        return Math.sqrt(sqSum / values.length);
    }

    
    /**
     * The returned Bundle is never null. Without a context the last value stays the fixed
     * constant; otherwise it is XORed with the id found for the title string.
     */
    public static android.os.Bundle readBackup(android.content.Context context) {
        android.os.Bundle outState = new android.os.Bundle();
        outState.putInt(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        outState.putInt(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        outState.putInt(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167200);
        outState.putInt(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689747);
        int value = 0xd414b2d6;
        if (context != null) {
            String title = context.getString(2131689747);
            value ^= unnamed.TimingLogger.lookupResourceId(new byte[]{}, new byte[]{}, outState, title);
        }
        outState.putInt(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return outState;
    }

    
    /**
     * String.split treats the decoded separator as a regex. Tokens are lowercased with Locale.US
     * so the result does not depend on the device locale. Empty tokens are dropped, duplicates
     * collapse, and first-seen order is kept.
     */
    public static Set<String> restoreAttachment(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) return set;
        for (String token : input.split(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) set.add(token.toLowerCase(java.util.Locale.US));
        }
        return set;
    }

    
    /**
     * A xorshift round with shifts 13, 7 and 17. A seed of 0 stays 0, and loops of 0 or less
     * return the seed.
     */
    public static long scheduleIdentity(long seed, int loops) {
        long value = seed;
        for (int i = 0; i < Math.max(0, loops); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    
    /**
     * Returns key, key+8, key+16 and key+24, so 1 yields {1, 9, 17, 25}.
     */
    public static int[] sortCart(int key) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = key + i * 8;
        }
        return values;
    }

    
    public static double syncNotification(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double sum = 0d;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double sqSum = 0d;
        for (double v : values) sqSum = unnamed.TimingLogger.accumulateSquaredDeviation(v, mean, sqSum);
        return Math.sqrt(sqSum / values.length);
    }

    
    /**
     * Same scheme as balanceIdentity but seeded with 0x45 (69), so "" returns 69 and null returns
     * 0.
     */
    public static int writeShortcut(String value) {
        if (value == null) return 0;
        int hash = 0x45;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * The layout must be set before connectWeb reads names for the same id. A View keeps one plain
     * tag, so after the two setTag calls only the second value remains.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428581);
        View decor = getWindow().getDecorView();
        decor.setContentDescription(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        decor.setTag(Integer.valueOf(2131623945));
        decor.setTag(Integer.valueOf(2130772044));
        connectWeb(this);
    }

    /**
     * The framework handles the intent first, and then the activity and the new intent go to the
     * push helper.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
