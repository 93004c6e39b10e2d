/*
 * Groups independent static helpers that hash or mix numbers and strings, build small arrays and
 * grids, join or split text, and fold Android resources into integers, strings or a Bundle. Each
 * method works only from its arguments and the Context's resources, so the static methods share no
 * state and need no call order. Several steps are handed to TimingLogger, and separators, keys and
 * split patterns come from StringDecoder. Many methods come in near-identical pairs that differ
 * only in a constant. describe() is the only instance method.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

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

public final class SessionDispatcher {
    private static final int[] DEFAULT_VALUES = {81, 171, 19};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public SessionDispatcher() {
        revision = 6703L;
    }

    public static Map<String,Integer> aggregateCart(String source, int count){
        Map<String, Integer> result = new LinkedHashMap<>();
        int index = 0;
        // Clamping with Math.max makes a zero or negative count return an empty map without
        // calling the helpers.
        while (index < Math.max(0, count)) {
            String key = TimingLogger.buildKey(source, new StringBuilder(), index);
            // The helper stores the entry and returns the next index
            index = TimingLogger.updateIndex(index, 17, result, key, index, 1);}
        return result;
    }

    /**
     * Trims each non-null item and appends the decoded separator after it, the last item included.
     * A null list gives "" and null items are skipped. joinDelivery runs the same steps.
     */
    public static String checkChannel(List<String> items){
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Seeds the hash from the length and hashCode of a string resource, then rotates it and XORs
     * in the length of a resource entry name. A null Context skips both steps and returns only the
     * seed rotated left by 3.
     */
    public static int compareImport(Context context){
        int hash = -508326813;
        if (context != null) {
            String text = context.getString(2131690321);
            hash = (text.length() + 1421737981) ^ text.hashCode();
        }
        if (context != null) {
            hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131167757).length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Fills four values spaced by 9 from base, e.g. base 10 gives {10, 19, 28, 37}. Large bases
     * wrap on int overflow.
     */
    public static int[] compressCatalog(int base){
        int[] values = new int[4];
        int index = 0;
        while (index < 4) {
            values[index] = base + (index * 9);
            index = index + 1;}
        return values;
    }

    /**
     * XORs every byte of a copy with 103, so the caller's array stays unchanged and applying the
     * method twice restores the input. For example, 0x00 becomes 0x67. A null input gives an empty
     * array.
     */
    public static byte[] copyRequest(byte[] data){
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        int index = 0;
        while (index < copy.length) {
            byte mask = 103;
            copy[index] ^= (byte) (mask & 0xFF);
            index = index + 1;}
        return copy;
    }

    /**
     * Walking backwards and then reversing yields each character XORed with 24 in its original
     * order, e.g. 'A' (65) becomes 'Y' (89).
     */
    public static String decodeMessage(String text){
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        int index = text.length() - 1;
        while (index >= 0) {
            char mask = 24;
            builder.append((char) (text.charAt(index) ^ mask));
            index = index - 1;}
        return builder.reverse().toString();
    }

    /**
     * The low two bits of the current value pick each round's step. For example, seed 4 with one
     * round takes case 0: (4 << 1) ^ 127 = 119. With zero or negative rounds the seed comes back
     * unchanged. dispatchDelivery differs only in its constant 45, so the same seed gives 8 ^ 45 =
     * 37.
     */
    public static int decodeUpload(int seed, int rounds){
        int value = seed;
        int round = 0;
        while (round < Math.max(0, rounds)) {
            int mode = value & 3;
            switch (mode) {
                case 0:
                    int mask = 127;
                    value = (value << 1 ^ mask);
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    // Multiplication binds tighter than XOR, so this is value ^ (round * 127). In
                    // round 0 the value is left unchanged.
                    value = value ^ round * 127;
                    break;
            }
            round = round + 1;
        }
        return value;
    }

    /**
     * Polynomial hash seeded with 45 that wraps on overflow. "a" gives 45 * 31 + 97 = 1492, ""
     * gives 45 and null gives 0.
     */
    public static int decryptAttachment(String text){
        if (text == null) {
            return 0;
        }
        int hash = 45;
        int index = 0;
        while (index < text.length()) {
            hash = hash * 31 + (int) text.charAt(index);
            index = index + 1;
        }
        return hash;
    }

    public static long deduplicateConsent(Context context){
        if (context == null) return 0L;
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167011, value, true);
        // Puts the value type in the high 32 bits and the raw data in the low 32. The string's
        // hash is then XORed in only when the resolved value has a string.
        long packed = ((long) value.type << 32) ^ ((long) value.data & 0xffffffffL);
        CharSequence string = value.string;
        return string != null ? packed ^ (long) string.toString().hashCode() : packed;
    }

    public static int dispatchDelivery(int seed, int rounds){
        int value = seed;
        int round = 0;
        while (round < Math.max(0, rounds)) {
            int mode = value & 3;
            switch (mode) {
                case 0:
                    int mask = 45;
                    value = (value << 1 ^ mask);
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ round * 45;
                    break;
            }
            round = round + 1;
        }
        return value;
    }

    /**
     * With a seed of 0 every round leaves 0, and zero or negative rounds return the seed as it is.
     */
    public static long encodeStorage(long seed, int rounds){
        long value = seed;
        int round = 0;
        // xorshift rounds
        while (round < Math.max(0, rounds)) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
            round = round + 1;
        }
        return value;
    }

    public static Bundle enqueueNavigation(Context context){
        // If the decoded keys are equal, later putInt calls overwrite earlier entries under the
        // same key.
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg2qww);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689859);
        // This default checksum is kept when the Context is null. Otherwise it is replaced by the
        // helper's result XORed with a constant. The checksum is stored last, after the helper has
        // seen the bundle.
        int checksum = -740152075;
        if (context != null) {
            String title = context.getString(2131689859);
            checksum = 0xd3e22cf5 ^ TimingLogger.resolveTitle(new byte[]{}, new byte[]{}, bundle, title);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    public static String joinDelivery(List<String> items){
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Hashes the raw resource in 256-byte chunks, each step being (hash * 33) ^ unsignedByte. A
     * null Context returns the seed 315 without any mixing.
     */
    public static int mapArchive(Context context){
        if (context == null) return 315;
        Resources resources = context.getResources();
        int hash = 315;
        try (InputStream stream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                int index = 0;
                while (index < read) {
                    int unsigned = (buffer[index]) & 0xff;
                    hash = unsigned ^ hash * 33;
                    index = index + 1;
                }
            }
        } catch (IOException e) {
            // Bytes hashed before a read failure stay in the hash. The failure only XORs in a
            // constant, and the final mixing still runs.
            hash ^= 0x7f0e000c;
        }
        int mixed = hash;
        int firstShift = 3;
        mixed = Integer.rotateLeft(mixed, firstShift) ^ 0x7f010045;
        int secondShift = 5;
        mixed = Integer.rotateLeft(mixed, secondShift) ^ 0x7f070463;
        int thirdShift = 7;
        mixed = Integer.rotateLeft(mixed, thirdShift);
        return mixed ^ 0x7f0f027a;
    }

    /**
     * Computes the mean, lets the helper fold each value and that mean into a running total, then
     * returns sqrt(total / n). A null or empty array gives 0.0. registerCalendar repeats these
     * steps exactly.
     */
    public static double mapToken(double[] values){
        double result = 0.0;
        if (values != null && values.length != 0) {
            double sum = 0.0;
            for (double value : values) {
                sum += value;
            }
            double mean = sum / values.length;
            double squares = 0.0;
            for (double value : values) {
                squares = TimingLogger.accumulateSquare(value, mean, squares);
            }
            squares = Math.sqrt(squares / values.length);
            result = squares;
        }
        return result;
    }

    /**
     * Arguments come as columns then rows, but the grid is indexed [row][column]. Both sizes are
     * clamped to 0..32.
     */
    public static int[][] partitionChannel(int columns, int rows){
        int rowCount = Math.max(0, Math.min(32, rows));
        int columnCount = Math.max(0, Math.min(32, columns));
        int[][] grid = new int[rowCount][columnCount];
        int row = 0;
        while (row < rowCount) {
            int column = 0;
            while (column < columnCount) {
                // Addition binds tighter than XOR, so a cell is (row * 92) ^ (column + 92). Cell
                // [0][0] is 92 and cell [1][0] is 92 ^ 92 = 0.
                grid[row][column] = row * 92 ^ column + 92;
                column = column + 1;
            }
            row = row + 1;
        }
        return grid;
    }

    /**
     * The LinkedHashSet drops duplicate tokens after lowercasing and keeps first-seen order. Empty
     * pieces, such as a leading empty match from split, are skipped.
     */
    public static Set<String> rebuildSearch(String text){
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) return tokens;
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if(!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
        }
        return tokens;
    }

    public static int[] reconcileGallery(Context context){
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static int[] refreshInventory(int base){
        int[] values = new int[4];
        int index = 0;
        while (index < 4) {
            values[index] = base + (index * 10);
            index = index + 1;}
        return values;
    }

    /**
     * Starts with the resource's type name and then lets the helpers append further resources. The
     * last helper produces the returned string. A null Context gives "".
     */
    public static String refreshNavigation(Context context){
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623951);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xgo2ca);
        return TimingLogger.appendAttribute(new byte[]{}, new byte[]{}, builder, context, 2131690345);
    }

    public static double registerCalendar(double[] values){
        double result = 0.0;
        if (values != null && values.length != 0) {
            double sum = 0.0;
            for (double value : values) {
                sum += value;
            }
            double mean = sum / values.length;
            double squares = 0.0;
            for (double value : values) {
                squares = TimingLogger.accumulateSquare(value, mean, squares);
            }
            squares = Math.sqrt(squares / values.length);
            result = squares;
        }
        return result;
    }

    /**
     * Same as partitionChannel with 79 in place of 92. Cell [1][1] is 79 ^ 80 = 31.
     */
    public static int[][] resolveFeed(int columns, int rows){
        int rowCount = Math.max(0, Math.min(32, rows));
        int columnCount = Math.max(0, Math.min(32, columns));
        int[][] grid = new int[rowCount][columnCount];
        int row = 0;
        while (row < rowCount) {
            int column = 0;
            while (column < columnCount) {
                grid[row][column] = row * 79 ^ column + 79;
                column = column + 1;}
            row = row + 1;}
        return grid;
    }

    /**
     * Because 13297 leaves remainder 1 mod 4, this is true exactly when the low two bits of value
     * are 01. For example, 1 ^ 13297 = 13296, which is divisible by 4. A negative remainder of
     * -1..-3 counts as false.
     */
    public static boolean syncCheckout(long value){
        long mixed = value ^ 13297;
        return (mixed % 4) == 0L;
    }

    /**
     * Same polynomial hash as decryptAttachment, seeded with 19, so "a" gives 19 * 31 + 97 = 686.
     */
    public static int syncRequest(String text){
        if (text == null) return 0;
        int hash = 19;
        for (int index = 0; index < text.length(); index++) hash = 31 * hash + text.charAt(index);
        return hash;
    }

    public String describe(){ return StringDecoder.decode(new byte[]{}, new byte[]{}); }
}
