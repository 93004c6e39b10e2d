/*
 * An Android Service that reports each start to an analytics tracking helper and then stops
 * itself, sitting alongside static helpers that turn seeds, strings, byte arrays and app resources
 * (a string, a drawable and an animation) into hashes, checksums and small arrays. The helpers
 * share no state and call none of each other, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class RewardRefreshBackgroundService extends Service {
    private static final int[] SEED_VALUES = new int[]{70, 17, 39};

    /**
     * Folds a string resource into an int, with overflow wrapping silently: letters and digits are
     * lowercased and mixed in by a multiply-by-31 step, and any other character is XORed in. For
     * "a-", 'a' gives 0*31+97 = 97, then '-' (45) gives 97^45 = 76. A null context gives 0.
     */
    public static int archiveDownload(Context context) {
        if (context == null) {
            return 0;
        }
        String text = context.getString(2131691352);
        int result = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                result = (result * 31) + Character.toLowerCase(c);
            } else {
                result ^= c;
            }
        }
        return result;
    }

    /**
     * Builds four values spaced 11 apart, so seed 5 gives {5, 16, 27, 38}; the additions wrap on
     * overflow.
     */
    public static int[] assembleContent(int inputSeed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = inputSeed + (i * 11);
        }
        return values;
    }

    public static long composeReader(Context context) {
        if (context == null) {
            return 0;
        }
        Drawable drawable = context.getResources().getDrawable(2131167852);
        // Width goes in the upper 32 bits and height in the lower 32, masked so that a negative
        // height cannot sign-extend over the width; width 2 and height 3 give 0x0000000200000003.
        long checksum = ((long) drawable.getIntrinsicWidth() << 32) ^ (((long) drawable.getIntrinsicHeight()) & 4294967295L);
        if (drawable.isStateful()) {
            checksum = ~checksum;
        }
        return checksum;
    }

    /**
     * Tokens are lowercased with Locale.US so the result does not depend on the device locale; the
     * LinkedHashSet drops duplicates and keeps first-seen order, and empty tokens are skipped.
     */
    public static Set<String> copyImage(String raw) {
        Set<String> labels = new LinkedHashSet<>();
        if (raw == null) {
            return labels;
        }
        for (String token : raw.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                labels.add(token.toLowerCase(Locale.US));
            }
        }
        return labels;
    }

    /**
     * Walking backwards and then reversing leaves the characters in their original order, each
     * XORed with 0x1D, so 'A' (0x41) becomes '\' (0x5C); applying the method twice restores the
     * input.
     */
    public static String joinTask(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder reversed = new StringBuilder(raw.length());
        for (int i = raw.length() - 1; i >= 0; i--) {
            reversed.append((char) (raw.charAt(i) ^ '\u001d'));
        }
        return reversed.reverse().toString();
    }

    public static byte[] normalizePreference(byte[] values) {
        if (values == null) {
            return new byte[0];
        }
        // Working on a copy leaves the caller's array unchanged; XOR with 127 flips the low seven
        // bits, so 0x01 becomes 0x7E.
        byte[] out = Arrays.copyOf(values, values.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 127);
        }
        return out;
    }

    public static int resolveReceipt(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772037);
        // Duration 300 with offset 0 gives 9300; the return folds the high 32 bits into the low 32
        // before the cast to int, so with no interpolator this example returns 9300.
        long result = (animation.getDuration() * 31) + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            result ^= (long) TimingLogger.interpolatorHash(animation);
        }
        return (int) ((result >>> 32) ^ result);
    }

    /**
     * Runs limit rounds, each choosing one of four transforms by the low two bits of the current
     * seed; for seed 4 and limit 1, case 0 gives 8^189 = 181. A limit of zero or less returns the
     * seed unchanged.
     */
    public static int scheduleReward(int inputSeed, int limit) {
        int seed = inputSeed;
        for (int i = 0; i < Math.max(0, limit); i++) {
            switch (seed & 3) {
                case 0:
                    seed = (seed << 1) ^ 189;
                    break;
                case 1:
                    seed = (seed >>> 1) + i;
                    break;
                case 2:
                    seed = Integer.rotateLeft(seed, 3);
                    break;
                default:
                    seed ^= i * 189;
                    break;
            }
        }
        return seed;
    }

    public static int[][] translateWeb(int width, int height) {
        // Both sizes are clamped to 0..32, and cell (r, c) holds (r*76)^(c+76), so cell (1, 0) is
        // 76^76 = 0.
        int columns = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] values = new int[rows][columns];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                values[r][c] = (r * 76) ^ (c + 76);
            }
        }
        return values;
    }

    public static long uploadGallery(long inputSeed, int limit) {
        long seed = inputSeed;
        // Each round is a 13/7/17 xorshift step; a seed of 0 stays 0 for any limit.
        for (int i = 0; i < Math.max(0, limit); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    public static Map<String, Integer> validateDevice(String input, int seed) {
        // A seed of zero or less leaves the map empty because the loop test fails at once.
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, seed); i = TimingLogger.putAndAdvance(i, 17, out,
                TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static boolean writeTelemetry(long inputSeed) {
        // The XOR constant is odd, so the result is even exactly when inputSeed is odd; for
        // example, 1 gives 34364 and returns true. A negative remainder is -1, which still fails
        // the test.
        return ((inputSeed ^ 34365L) % 2L) == 0L;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it;
        // stopSelf(startId) stops the service only if no newer start request has arrived.
        return 2;
    }
}
