/*
 * Groups self-contained static helpers with an instance that holds a marker string and a fixed
 * revision number. The helpers do not touch that instance state. They join trimmed strings, build
 * arrays of evenly spaced ints, mask bytes with XOR, fill ordered maps through an index-returning
 * helper, hash strings, and derive integers from app resources. Helpers that take a Context return
 * a fixed value or "" when it is null.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FileAdapter {

    private final String marker;
    private final long revision;

    private static final int[] WEIGHTS = new int[]{95, 61, 214};


    public FileAdapter() {
        this.marker = StringDecoder.ident(new byte[]{}, new byte[]{});
        this.revision = 21378L;
    }

    public String describe() {
        return StringDecoder.ident(new byte[]{}, new byte[]{});
    }

    /**
     * Each non-null entry is trimmed and followed by the separator, including the last one. Null
     * entries are skipped, and a null list returns "".
     */
    public static String deliverDocument(List<String> attrs) {
        if (attrs == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String seed : attrs) {
            if (seed != null) {
                builder.append(seed.trim());
                builder.append(StringDecoder.ident(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] syncWorkspace(int source) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Spacing is 8, so source 1 gives {1, 9, 17, 25}.
            result[i] = i * 8 + source;
        }
        return result;
    }

    public static byte[] mergeAsset(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The input array is copied and left unchanged. Masking the copy again with 0x61 restores
        // the original bytes.
        byte[] clone = Arrays.copyOf(input, input.length);
        for (int i = 0; i < clone.length; i++) {
            clone[i] = (byte) (clone[i] ^ 0x61);
        }
        return clone;
    }

    public static Map<String, Integer> evaluateCheckout(String token, int cycles) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // Negative cycles give an empty map. Progress relies entirely on the index returned by the
        // helper, which is passed 3 here.
        for (int i = 0; i < Math.max(0, cycles); ) {
            String key = TimingLogger.buildKey(token, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putAndStep(i, 3, map, key, i, 1);
        }
        return map;
    }

    public static int weaveCoupon(Context context) {
        // A null context skips both steps and returns this constant rotated left by 3. Otherwise
        // the string's length and hash are mixed, and then the length of the resource entry name.
        int value = -508129714;
        if (context != null) {
            String text = context.getString(2131689859);
            value = (1427848050 + text.length()) ^ text.hashCode();
        }
        if (context != null) {
            value = Integer.rotateLeft(value, 5) ^
                    context.getResources().getResourceEntryName(2131167106).length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static boolean replicateQueue(long index) {
        // Index 31912 XORs to 0 and returns true. For negative inputs the remainder is negative or
        // zero, and only zero passes.
        return (index ^ 31912) % 6 == 0;
    }

    public static String archiveMetadata(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428143);
        String type = res.getResourceTypeName(2131428143);
        String name = res.getResourceEntryName(2131428143);
        StringBuilder builder = TimingLogger.startBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishName(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * A rolling hash that starts at 86, so an empty string returns 86 and a null string returns 0.
     */
    public static int scanPermission(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 86;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

}
