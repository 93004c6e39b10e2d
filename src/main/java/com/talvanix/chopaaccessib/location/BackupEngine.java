/*
 * Groups stateless static helpers that each turn an input (a list, string, byte array, sample
 * array, number, or Android resources reached through a Context) into a derived value. The derived
 * values include reversible character and byte XORs, wrapping integer and 64-bit mixers, a spread
 * over samples, and hashes over a raw resource, an animation, a string and resource names. No
 * method calls another or reads the fields, so calls can come in any order. Where a method checks
 * a null argument it returns a fixed fallback before touching resources.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class BackupEngine {
    private static final int[] WEIGHTS = new int[]{42, 65, 227};
    private final String marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});
    private final long revision;

    public BackupEngine() {
        revision = 90101L;
    }

    /**
     * Appends each non-null entry, trimmed, followed by the separator StringDecoder yields, so the
     * separator also trails the last entry; a null or empty list gives "".
     */
    public static String archiveDocument(List<String> tasks) {
        if (tasks == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : tasks) {
            if (item == null) continue;
            sb.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static int composeSubscription(Context context) {
        if (context == null) return 0;
        Animation animation = AnimationUtils.loadAnimation(context, 2130772046);
        long v = 31L * (long) animation.getDuration();
        v += (long) animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            v ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // Folds the high 32 bits into the low ones before narrowing: a 300 ms duration with zero
        // offset and no interpolator gives v = 9300, whose high half is zero, so 9300 is returned.
        return (int) (v ^ v >>> 32);
    }

    public static String copyHistory(String source) {
        if (source == null) return "";
        StringBuilder out = new StringBuilder(source.length());
        // The backward walk plus the final reverse keeps the original order, so each character is
        // just XORed with 12: 'A' (65) becomes 'M' (77), and a second call restores the input.
        for (int i = source.length() - 1; i >= 0; --i) {
            out.append((char) (source.charAt(i) ^ 12));
        }
        return out.reverse().toString();
    }

    public static String decodeFeedback(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428892);
        String type = res.getResourceTypeName(2131428892);
        String entry = res.getResourceEntryName(2131428892);
        StringBuilder out = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, out, type);
        return TimingLogger.appendLabel(new byte[]{}, new byte[]{}, out, entry);
    }

    public static Map<String, Integer> decompressQueue(String csv, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<String, Integer>();
        int idx = 0;
        // A negative limit clamps to zero and returns an empty map; the loop ends only once
        // advanceCursor returns an index at or past max.
        int max = Math.max(0, limit);
        // each step stores the scanned chunk in the map and yields the next index
        while (idx < max) {
            idx = TimingLogger.advanceCursor(idx, 3, map, TimingLogger.scanChunk(csv, new StringBuilder(), idx), idx, 1);
        }
        return map;
    }

    public static int[][] indexAccount(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        // The outer dimension follows the clamped cols and the inner the clamped rows, each held
        // to 0..32, so indexAccount(2, 3) gives three arrays of length two.
        int[][] table = new int[safeCols][safeRows];
        int r = 0;
        while (r < safeCols) {
            int c = 0;
            while (c < safeRows) {
                // Parsed as (r * 84) ^ (c + 84): r = 1, c = 0 gives 84 ^ 84 = 0, and r = 2, c = 1
                // gives 168 ^ 85 = 253.
                table[r][c] = r * 84 ^ c + 84;
                ++c;
            }
            ++r;
        }
        return table;
    }

    public static int loadInvoice(Context context) {
        int seed = 144;
        if (context == null) return seed;
        Resources res = context.getResources();
        // try-with-resources closes the stream even when reading fails; an unknown id throws
        // Resources.NotFoundException, which is not an IOException and leaves the method.
        try (InputStream stream = res.openRawResource(2131623950);){
            byte[] buffer = new byte[256];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                int i = 0;
                while (i < n) {
                    // Parsed as (seed * 33) ^ (buffer[i] & 255); the mask turns a signed byte such
                    // as -1 into 255, and from 144 a first byte of 1 gives 4752 ^ 1 = 4753.
                    seed = seed * 33 ^ buffer[i] & 255;
                    ++i;
                }
            }
        }
        catch (IOException ignored) {
            // A failed read keeps the seed built from the bytes read so far and only flips in this
            // constant.
            seed ^= 0x7f0e000e;
        }
        // These rounds run after both a full and a failed read; a null Context returns the bare
        // 144 instead.
        seed = Integer.rotateLeft(seed, 3);
        seed ^= 0x7f010046;
        seed = Integer.rotateLeft(seed, 5);
        seed ^= 0x7f0706f8;
        seed = Integer.rotateLeft(seed, 7);
        return seed ^ 0x7f0f019d;
    }

    public static byte[] rebuildCache(byte[] source) {
        if (source == null) return new byte[0];
        // Works on a copy, leaving the caller's array untouched; XOR with 85 undoes itself on a
        // second pass.
        byte[] out = Arrays.copyOf(source, source.length);
        byte[] target = out;
        int length = target.length;
        int index = 0;
        while (index < length) {
            target[index] = (byte)(target[index] ^ 85);
            ++index;
        }
        return out;
    }

    public static boolean registerExport(long seed) {
        long x = seed ^ 29814L;
        // Only a zero remainder counts, so this is true when seed ^ 29814 is a multiple of 10:
        // seed 29814 gives x = 0 and true, seed 29815 gives x = 1 and false.
        long r = x % 10L;
        return r == 0L;
    }

    public static int[] replicateTask(int base) {
        int[] frame = new int[4];
        int i = 0;
        while (i < frame.length) {
            // Fills base, base + 11, base + 22, base + 33, wrapping past Integer.MAX_VALUE.
            frame[i] = base + i * 11;
            ++i;
        }
        return frame;
    }

    public static int resolveCalendar(int seed, int rounds) {
        int value = seed;
        int i = 0;
        int limit = Math.max(0, rounds);
        while (i < limit) {
            // The low two bits of the running value pick each round's step; seed 4 with one round
            // takes case 0 and gives 8 ^ 40 = 32, and non-positive rounds return seed.
            switch (value & 3) {
                case 0: {
                    value = value << 1 ^ 40;
                    break;
                }
                case 1: {
                    value = (value >>> 1) + i;
                    break;
                }
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                    break;
                }
                default: {
                    value ^= i * 40;
                }
            }
            ++i;
        }
        return value;
    }

    public static double restoreLocation(double[] samples) {
        if (samples == null || samples.length == 0) return 0.0;
        double sum = 0.0;
        double[] sumSource = samples;
        int sumCount = sumSource.length;
        int sumIndex = 0;
        while (sumIndex < sumCount) {
            double sample = sumSource[sumIndex];
            sum += sample;
            ++sumIndex;
        }
        double mean = sum / (double)samples.length;
        double acc = 0.0;
        double[] deviationSource = samples;
        int deviationCount = deviationSource.length;
        int deviationIndex = 0;
        while (deviationIndex < deviationCount) {
            double sample = deviationSource[deviationIndex];
            // acc passes through the helper once per sample against the first-pass mean, and the
            // root divides by the count n, not n - 1.
            acc = TimingLogger.accumulateSquaredDeviation(sample, mean, acc);
            ++deviationIndex;
        }
        return Math.sqrt(acc / (double)samples.length);
    }

    public static int saveBilling(Context context) {
        // A null Context skips both resource steps, leaving only this constant rotated left by 3.
        int hash = -508262269;
        if (context != null) {
            String text = context.getString(R.string.dj30);
            hash = text.length() + 1423738845;
            hash ^= text.hashCode();
        }
        if (context != null) {
            // Runs after the string step so the rotation mixes in its hash; an unknown id throws
            // Resources.NotFoundException.
            String entry = context.getResources().getResourceEntryName(2131167100);
            hash = Integer.rotateLeft(hash, 5);
            hash ^= entry.length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;
    }

    public static long storeCatalog(long seed, int rounds) {
        long x = seed;
        int i = 0;
        int limit = Math.max(0, rounds);
        // xorshift rounds
        while (i < limit) {
            // One round from seed 1: 1 ^ (1 << 13) = 8193, then 8193 ^ 64 = 8257, then 8257 ^
            // (8257 << 17) = 1082269761; seed 0 stays 0 forever.
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
            ++i;
        }
        return x;
    }

    public static int transformReader(String source) {
        if (source == null) return 0;
        // Same 31 multiplier as String.hashCode but starting from 87: "" gives 87 and "a" gives 87
        // * 31 + 97 = 2794, with overflow wrapping.
        int h = 87;
        int i = 0;
        while (i < source.length()) {
            h = h * 31 + source.charAt(i);
            ++i;
        }
        return h;
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }
}
