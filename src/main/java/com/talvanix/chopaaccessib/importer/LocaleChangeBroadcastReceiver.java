/*
 * A broadcast receiver whose onReceive first reports each broadcast to the Sensors Analytics push
 * auto-track helper and then hands any non-null intent to PerfLogger.logIntent. Alongside it sit
 * many static helpers that share no state with each other or with onReceive: xor masking of
 * strings and byte arrays, integer hashes over strings, raw resource bytes, an animation and
 * resource names, xorshift and branching mixers, small arithmetic series and a matrix, a
 * population standard deviation, token splitting, and map building through PerfLogger.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class LocaleChangeBroadcastReceiver extends BroadcastReceiver {

    private static final int[] DEFAULT_VALUES = {0x45, 0x24, 0xFD};

    /**
     * Builds an insertion-ordered map. For each index, PerfLogger.prepareEntry derives an entry
     * string from slug and the index, and PerfLogger.nextIndex stores it with the constant 0x0f
     * and returns the index to continue from. A negative limit counts as zero and yields an empty
     * map. The loop ends only once the returned index reaches limit.
     */
    public static java.util.Map<String, Integer> calculateExport(String slug, int limit) {
        java.util.LinkedHashMap<String, Integer> slugMap = new java.util.LinkedHashMap<>();

        // The helper fills the map and returns the next index to process.
        for (int i = 0; i < Math.max(0, limit); ) {
            String variant = PerfLogger.prepareEntry(slug, new StringBuilder(), i);
            i = PerfLogger.nextIndex(i, 0x0f, slugMap, variant, i, 1);
        }

        return slugMap;
    }

    /**
     * Joins the package, type and entry names of one fixed resource id through PerfLogger's
     * builder calls. A null context gives an empty string; an id the resources do not know makes
     * these lookups throw Resources.NotFoundException.
     */
    public static String catalogDatabase(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        int targetId = 2131428650;

        String packageName = resources.getResourcePackageName(targetId);
        String typeName = resources.getResourceTypeName(targetId);
        String entryName = resources.getResourceEntryName(targetId);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return PerfLogger.finishPart(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Java's % keeps the dividend's sign, so negative inputs can leave -1 or -2; only an xor
     * result divisible by 3 returns true. For example, 0x2C61 xors to 0, and 0 % 3 is 0, so it
     * returns true.
     */
    public static boolean compareTask(long value) {
        long mixed = (value ^ 0x2C61L) % 3L;
        return mixed == 0L;
    }

    /**
     * Mixes the loaded animation's duration times 31 with its start offset, xors in
     * PerfLogger.animationHash only when an interpolator is set, then folds the high 32 bits into
     * the low ones. For example, duration 300 with offset 0 and no interpolator gives 9300.
     */
    public static int composeEvent(Context context) {
        if (context == null) {
            return 0;
        }

        Animation animation = AnimationUtils.loadAnimation(context, 2130772045);
        long duration = (long) animation.getDuration() * 31L;
        duration += (long) animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            duration ^= (long) PerfLogger.animationHash(animation);
        }

        return (int) (duration ^ (duration >>> 32));
    }

    /**
     * Same test as compareTask with a different xor constant; exact multiples of 3 pass.
     */
    public static boolean connectFilter(long value) {
        long mixed = (value ^ 0x16A37L) % 3L;
        return mixed == 0L;
    }

    /**
     * Returns length, length+2, length+4 and length+6, so 10 gives {10,12,14,16}; large inputs
     * wrap around on overflow.
     */
    public static int[] convertIdentity(int length) {
        int[] series = new int[4];
        for (int i = 0; i < series.length; i++) {
            series[i] = (i * 2) + length;
        }

        return series;
    }

    /**
     * Same loop as calculateExport, except that nextIndex receives 0x0d instead of 0x0f.
     */
    public static java.util.Map<String, Integer> downloadClipboard(String slug, int limit) {
        java.util.LinkedHashMap<String, Integer> slugMap = new java.util.LinkedHashMap<>();

        // The helper fills the map and returns the next index to process.
        for (int i = 0; i < Math.max(0, limit); ) {
            String variant = PerfLogger.prepareEntry(slug, new StringBuilder(), i);
            i = PerfLogger.nextIndex(i, 0x0d, slugMap, variant, i, 1);
        }

        return slugMap;
    }

    /**
     * Each char is xored with 0x19, so 'A' (0x41) becomes 'X' (0x58), and applying the method
     * twice restores the input.
     */
    public static String encodeCache(String value) {
        if (value == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(value.length());
        int index = value.length() - 1;

        // Walks backwards and reverses at the end, so the original order is kept.
        while (index >= 0) {
            char decoded = (char) (value.charAt(index) ^ 0x19);
            builder.append(decoded);
            index--;
        }

        return builder.reverse().toString();
    }

    /**
     * Hashes the raw resource in 256-byte chunks as hash*33 xor byte, starting from 0xF9, then
     * applies a fixed chain of rotations and xors. A null context returns 0xF9 without that chain.
     * An IOException xors a constant into the partial hash instead of failing, while a missing
     * resource throws before the try body runs.
     */
    public static int extractActivity(Context context) {
        if (context == null) {
            return 0xF9;
        }

        Resources resources = context.getResources();
        int hash = 0xF9;

        try (InputStream stream = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException error) {
            hash ^= 0x7F0E000D;
        }

        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7F01004C;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7F070528;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7F0F0534;
        return hash;
    }

    /**
     * Xorshift with shifts 13, 7 and 17. A zero seed stays zero in every round, and a rounds value
     * of zero or less returns the seed unchanged.
     */
    public static long groupMetadata(long seed, int rounds) {
        long state = seed;

        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }

        return state;
    }

    /**
     * Both sides are clamped to 0..32. Each cell is row*72 xor (column+72), so row 1, column 0
     * gives 72 xor 72 = 0.
     */
    public static int[][] mapPlayer(int columns, int rows) {
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[height][width];

        int count = 0;
        while (count < height) {
            int sample = 0;

            while (sample < width) {
                matrix[count][sample] = (count * 72) ^ (sample + 72);
                sample++;
            }

            count++;
        }

        return matrix;
    }

    /**
     * Xors a copy with 0x59, so the caller's array is left as it was and a second pass restores
     * the bytes.
     */
    public static byte[] measureBackup(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }

        byte[] clone = java.util.Arrays.copyOf(payload, payload.length);
        int i = 0;

        while (i < clone.length) {
            clone[i] ^= 0x59;
            i++;
        }

        return clone;
    }

    /**
     * Stores four resource ids under keys returned by StringDecoder, then one value mixed from a
     * string resource. If two decoded keys are equal, the later put replaces the earlier one.
     * Without a context, the last value is the bare constant.
     */
    public static Bundle normalizeCoupon(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131166146);
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131691281);

        int fallback = context != null
                ? 0xD40C03EB ^ PerfLogger.bundleKeyHash(new byte[]{}, new byte[]{}, bundle, context.getString(2131691281))
                : 0xD40C03EB;
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), fallback);
        return bundle;
    }

    /**
     * Returns offset, offset+4, offset+8 and offset+12.
     */
    public static int[] normalizeShare(int offset) {
        int[] series = new int[4];
        for (int i = 0; i < series.length; i++) {
            series[i] = (i * 4) + offset;
        }

        return series;
    }

    /**
     * String.split treats the decoded separator as a regex and drops trailing empty strings, and
     * empty strings in the middle are skipped. Lowercasing uses Locale.US so the output does not
     * depend on the device locale. The set keeps first-seen order and drops tokens that match
     * after lowercasing.
     */
    public static java.util.Set<String> publishExport(String value) {
        java.util.Set<String> tokens = new java.util.LinkedHashSet<>();

        if (value == null) {
            return tokens;
        }

        String[] tokenArray = value.split(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        for (String token : tokenArray) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }

        return tokens;
    }

    /**
     * Each round branches on the state's low two bits. For example, value 0 with one round takes
     * case 0 and returns 0xD8 (216).
     */
    public static int routeNotification(int value, int rounds) {
        int state = value;

        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (state & 0x03) {
                case 0:
                    state = (state << 1) ^ 0xD8;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= (i * 216);
                    break;
            }
        }

        return state;
    }

    /**
     * A String.hashCode-style polynomial that starts at 0x12 rather than 0, so "a" gives 18*31+97
     * = 655; overflow wraps.
     */
    public static int storeAccount(String value) {
        if (value == null) {
            return 0;
        }

        int hash = 0x12;
        int i = 0;

        while (i < value.length()) {
            hash = (hash * 31) + value.charAt(i);
            i++;
        }

        return hash;
    }

    /**
     * Same as measureBackup but with the mask 0x44.
     */
    public static byte[] storeExport(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }

        byte[] clone = java.util.Arrays.copyOf(payload, payload.length);
        int i = 0;

        while (i < clone.length) {
            clone[i] ^= 0x44;
            i++;
        }

        return clone;
    }

    /**
     * Two passes: the first finds the mean, the second builds a total through
     * PerfLogger.accumulateSquare. The result is the square root of that total divided by n, not
     * n-1. A null or empty array gives 0.
     */
    public static double syncPreview(double[] series) {
        if (series == null || series.length == 0) {
            return 0d;
        }

        double sum = 0d;
        for (double value : series) {
            sum += value;
        }

        double mean = sum / series.length;
        double variance = 0d;

        for (double value : series) {
            variance = PerfLogger.accumulateSquare(value, mean, variance);
        }

        return Math.sqrt(variance / series.length);
    }

    /**
     * Trims each non-null segment and appends the decoded separator after every one, including the
     * last. Null elements are skipped, and a null list gives an empty string.
     */
    public static String syncSession(java.util.List<String> segments) {
        if (segments == null) {
            return "";
        }

        StringBuilder session = new StringBuilder();

        for (String segment : segments) {
            if (segment != null) {
                session.append(segment.trim());
                session.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }

        return session.toString();
    }

    /**
     * With a context, the label's hash is mixed with its length, rotated, xored with a resource
     * entry name's length and rotated again. Without a context, only the final rotation by 3 is
     * applied to a constant.
     */
    public static int verifyConfig(Context context) {
        int hash;
        if (context != null) {
            String label = context.getString(2131690079);
            hash = label.hashCode() ^ (label.length() + 1427882646);
        } else {
            hash = -508128598;
        }
        hash = context != null ? Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131166307).length() : hash;
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * The analytics helper is called for every broadcast, before the intent null check, so it also
     * sees broadcasts that carry no intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        if (intent != null) {
            PerfLogger.logIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
