/*
 * Groups self-contained static helpers with an instance holding a marker and a fixed revision. The
 * shown helpers read neither field. Strings are joined with a separator, ints spaced into arrays,
 * bytes masked with XOR, and ordered maps filled through an index-returning helper. A raw
 * resource's bytes are hashed and then mixed with constants, and a Bundle is filled with resource
 * ids plus a token derived from an app string. Each Context-taking helper returns a fixed default
 * when the Context is null, so no resource lookup runs.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FileEvaluator {

    private final String marker;
    private final long revision;

    private static final int[] SEED_VALUES = new int[]{35, 44, 163};


    public FileEvaluator() {
        this.marker = StringDecoder.ident(new byte[]{}, new byte[]{});
        this.revision = 90715L;
    }

    public String describe() {
        return StringDecoder.ident(new byte[]{},
                new byte[]{});
    }

    /**
     * Skips null entries and trims the rest, appending the separator after every kept item,
     * including the last one.
     */
    public static String scheduleMetadata(List<String> label) {
        if (label == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : label) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.ident(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[] estimateTheme(int input) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Spacing is 6, so input 0 gives {0, 6, 12, 18}.
            result[i] = input + i * 6;
        }
        return result;
    }

    public static Map<String, Integer> measureApp(String root, int cycles) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The bound is re-evaluated each pass, and negative cycles produce an empty map. The
        // helper here is passed 10, and its return value is the only thing that moves i.
        for (int i = 0; i < Math.max(0, cycles); ) {
            String key = TimingLogger.buildKey(root, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putAndStep(i, 10, map, key, i, 1);
        }
        return map;
    }

    // hashes the raw resource and mixes the result with fixed constants
    public static int resolveCatalog(Context context) {
        // A null context returns 352 as is, without the rotations and XORs below.
        int fp = 352;
        if (context == null) {
            return fp;
        }
        Resources res = context.getResources();
        try (InputStream stream = res.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int length;
            while ((length = stream.read(buffer)) != -1) {
                for (int i = 0; i < length; i++) {
                    // Same multiply-by-33-then-XOR step as in the activity, applied byte by byte
                    // across 256-byte reads, with & 0xff keeping each byte in 0..255.
                    fp = fp * 33 ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // An IOException is folded into the value instead of propagated, so the caller still
            // gets a mixed result.
            fp ^= 0x7f0e0011;
        }
        fp = Integer.rotateLeft(fp, 3);
        fp ^= 0x7f010047;
        fp = Integer.rotateLeft(fp, 5);
        fp ^= 0x7f0707c9;
        fp = Integer.rotateLeft(fp, 7);
        return fp ^ 0x7f0f05e7;
    }

    public static byte[] normalizeNetwork(byte[] buffer) {
        if (buffer == null) {
            return new byte[0];
        }
        // Returns a masked copy and leaves the caller's buffer untouched. A null buffer gives a
        // new empty array.
        byte[] copy = Arrays.copyOf(buffer, buffer.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x74);
        }
        return copy;
    }

    public static boolean mapTimeline(long seed) {
        // Seed 9685 XORs to 0 and returns true. Negative inputs can only pass when the remainder
        // is exactly zero.
        return (seed ^ 9685) % 6 == 0;
    }

    public static Bundle refreshPlayer(Context context) {
        Bundle result = new Bundle();
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), 2131623945);
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), 2130772042);
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), R.drawable.xgo2ca);
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), 2131689747);
        // This default survives only when context is null. Otherwise it is replaced by the
        // helper's hash of the Bundle and the app string, XORed with a constant.
        int token = -733929910;
        if (context != null) {
            token = 0xd4411e4a ^ TimingLogger.hashInto(new byte[]{}, new byte[]{},
                    result, context.getString(2131689747));
        }
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), token);
        return result;
    }
}
