/*
 * An Android activity that shows one layout, together with a set of static helpers that hash,
 * scramble or reshape their inputs. The helpers share no mutable state and do not call one
 * another, so each can be called in any order. Some read app resources through a Context and fall
 * back to a fixed value when it is null. Within the activity, onCreate is the only caller, and it
 * invokes formatConfig and discards the result.
 */
package com.talvanix.chopaaccessib.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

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

public class HistoryPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = {0b011011, 0x17, 0b11000111};

    /**
     * The loop walks backwards, and the final reverse restores the original order, so the net
     * effect is XOR 2 on each char in place; for example 'a' (0x61) becomes 'c' (0x63).
     */
    public static String catalogNetwork(String arg) {
        if (arg == null) return "";
        StringBuilder sb = new StringBuilder(arg.length());
        for (int i = arg.length() - 1; i >= 0; i--) {
            sb.append((char)(arg.charAt(i) ^ 2));
        }
        return sb.reverse().toString();
    }

    /**
     * Empty pieces are dropped and the rest are lower-cased with Locale.US. The LinkedHashSet
     * keeps first-seen order and collapses duplicates such as "A" and "a". String.split treats the
     * separator as a regular expression.
     */
    public static Set<String> createTimeline(String arg) {
        Set<String> result = new LinkedHashSet<>();
        if (arg == null) return result;
        for (String s : arg.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!s.isEmpty()) result.add(s.toLowerCase(Locale.US));
        }
        return result;
    }

    /**
     * Produces four values spaced by nine, so 5 gives {5, 14, 23, 32}. Int overflow wraps
     * silently.
     */
    public static int[] decryptLocation(int arg) {
        int[] array = new int[4];
        for (int i = 0; i < 4; i++) {
            array[i] = arg + i * 9;
        }
        return array;
    }

    /**
     * Stores four resource ids under keys and then a fifth int. That fifth value is the constant
     * when the context is null; otherwise it comes from the helper over the bundle filled so far
     * and a resource string.
     */
    public static Bundle deduplicateConfig(Context arg) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                2131167379);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                2131691047);

        int hashCode = -736006644;
        if (arg != null) {
            String string = arg.getString(2131691047);
            hashCode = 0xD4216E0C ^ TimingLogger.computeBundleHash(new byte[]{}, new byte[]{}, bundle, string);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hashCode);
        return bundle;
    }

    /**
     * Runs max(0, arg2) rounds, and the low two bits of x pick each round's step. For example,
     * arg=4 with one round takes case 0: (4<<1)^0x91 = 8^145 = 153.
     */
    public static int downloadCamera(int arg, int arg2) {
        int x = arg;
        for (int i = 0; i < Math.max(0, arg2); i++) {
            switch (x & 0b11) {
                case 0: x = (x << 1) ^ 0x91; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 0b10010001);
            }
        }
        return x;
    }

    /**
     * With a null context this returns 435 at once and skips the final mixing. Otherwise each byte
     * of the raw resource is folded in as hash*33 ^ byte.
     */
    public static int encryptCamera(Context arg) {
        int hash = 435;
        if (arg == null) return 435;

        Resources resources = arg.getResources();
        try (InputStream inputStream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int j = 0; j < read; j++) {
                    hash = hash * 0b100001 ^ (buffer[j] & 0xFF);
                }
            }
        } catch (IOException e) {
            // Bytes already folded in before the failure are kept, then marked by this XOR.
            hash ^= 0x7F0E0009;
        }
        return Integer.rotateLeft(
                Integer.rotateLeft(
                        Integer.rotateLeft(hash, 3) ^ 0x7F01004E, 5)
                        ^ 0x7F0704DF, 7)
                ^ 0x7F0F00EC;
    }

    /**
     * A polynomial hash with seed 69 and multiplier 31. "" gives 69, "A" gives 31*69+65 = 2204,
     * and null gives 0.
     */
    public static int filterArchive(String arg) {
        if (arg == null) return 0;
        int hash = 0b1000101;
        for (int i = 0; i < arg.length(); i++) {
            hash = 0b11111 * hash + arg.charAt(i);
        }
        return hash;
    }

    /**
     * A negative or zero count leaves the map empty. Insertion order follows the loop index.
     */
    public static Map<String, Integer> filterCollection(String arg, int arg2) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, arg2); i = TimingLogger.putIndexedEntry(i, 19,
                map,
                TimingLogger.buildIndexedKey(arg, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Reads the package, type and entry name of the layout id that onCreate also inflates, and
     * joins them with the helpers.
     */
    public static String formatConfig(Context arg) {
        if (arg == null) return "";

        Resources resources = arg.getResources();
        String packageName = resources.getResourcePackageName(2131427944);
        String typeName = resources.getResourceTypeName(2131427944);
        String entryName = resources.getResourceEntryName(2131427944);

        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendLastSegment(new byte[]{}, new byte[]{}, sb, entryName);
    }

    /**
     * The string hash is mixed with its length, then with the entry-name length of a second
     * resource, and finally rotated by 3; a null context starts from the fixed seed and skips the
     * middle step.
     */
    public static int parseAccount(Context arg) {
        int number;

        if (arg != null) {
            String string = arg.getString(2131691334);
            int lengthSeed = string.length() + 1422695137;
            number = string.hashCode() ^ lengthSeed;
        } else {
            number = -508295937;
        }

        if (arg != null) {
            Resources resources = arg.getResources();
            String entryName = resources.getResourceEntryName(2131166431);
            number = Integer.rotateLeft(number, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(number, 3);
    }

    /**
     * Because 0xE883 ends in binary 11, this is true exactly when arg's low two bits are 11. For
     * example, 3 gives 0xE880, which is true, and negative values behave the same.
     */
    public static boolean readTheme(long arg) {
        long disguised = 0xE883L ^ arg;
        return disguised % 4 == 0;
    }

    /**
     * Each round is a 13/7/17 xorshift on 64 bits, so zero stays zero. One round on 1 gives 8193,
     * then 8257, then 1082269761.
     */
    public static long rebuildDelivery(long arg, int arg2) {
        long x = arg;

        for (int i = 0; i < Math.max(0, arg2); i++) {
            x = x ^ (x << 13);
            x = x ^ (x >>> 7);
            x = x ^ (x << 17);
        }

        return x;
    }

    /**
     * Performs the same rounds as rebuildDelivery, with identical results for the same inputs.
     */
    public static long refreshNavigation(long arg, int arg2) {
        long x = arg;
        for (int i = 0; i < Math.max(0, arg2); i++) {
            x = x ^ (x << 13);
            x = x ^ (x >>> 7);
            x = x ^ (x << 17);
        }
        return x;
    }

    /**
     * Works on a copy, so the caller's array is unchanged. Applying it twice gives back the input,
     * since XOR with 0x2D undoes itself.
     */
    public static byte[] saveEditor(byte[] arg) {
        if (arg == null) return new byte[0];

        byte[] result = Arrays.copyOf(arg, arg.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte)(result[i] ^ 0x2D);
        }
        return result;
    }

    /**
     * Skips null items. The separator follows every kept item, including the last.
     */
    public static String selectCatalog(List<String> arg) {
        if (arg == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : arg) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Null or empty input gives 0. The accumulated deviations are divided by the count, not count
     * minus one, before the square root.
     */
    public static double validateSession(double[] arg) {
        if (arg == null || arg.length == 0) return 0;

        double sum = 0.0;
        for (double v : arg) {
            sum += v;
        }
        double average = sum / arg.length;
        double varianceSum = 0.0;
        for (double v : arg) {
            varianceSum = TimingLogger.addSquaredDeviation(v, average, varianceSum);
        }
        return Math.sqrt(varianceSum / arg.length);
    }

    /**
     * Both sides are clamped to 0..32, and rows are indexed by height. Cell (1,1) is (1+58)^(1*58)
     * = 59^58 = 1.
     */
    public static int[][] writeChannel(int arg, int arg2) {
        int width = Math.max(0, Math.min(32, arg));
        int height = Math.max(0, Math.min(32, arg2));
        int[][] matrix = new int[height][width];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                matrix[y][x] = (x + 0b111010) ^ (y * 0b111010);
            }
        }

        return matrix;
    }

    @Override
    public void onCreate(Bundle unused) {
        super.onCreate(unused);
        setContentView(2131427944);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623950);
        getWindow().getDecorView().setTag(2130772040);
        formatConfig(HistoryPreviewActivity.this);
    }

    /**
     * Calls the superclass first, then hands the intent to the analytics SDK's push auto-track
     * helper.
     */
    @Override
    public void onNewIntent(Intent arg) {
        super.onNewIntent(arg);
        PushAutoTrackHelper.onNewIntent(this, arg);
    }
}
