/*
 * A service that does no ongoing work: each start command is reported to the push-tracking helper
 * and then ends only that start request, and binding returns no interface. Its static helpers are
 * independent of the service and of each other: hashes derived from a drawable's size, a string's
 * characters and an animation's timing, seeded bit-mixing loops, sample statistics, small arrays
 * and matrices, and string and byte transforms. No shown code writes any field.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CredentialRotationSchedulerService extends Service {

    private static final int[] WEIGHTS = {
            54, 14, 184
    };

    /**
     * Same stepping scheme as ContentPreviewActivity.weaveCatalog, with the constant 12. A
     * negative intensity gives an empty map.
     */
    public static Map<String, Integer> checkTelemetry(String input, int intensity) {
        LinkedHashMap<String, Integer> stats = new LinkedHashMap<>();
        int limit = Math.max(0, intensity);
        for (int i = 0; i < limit; i = TimingLogger.step(i, 12, stats, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return stats;
    }

    public static long encryptCache(Context context) {
        if (context == null) {
            return 0;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.flag_usa);
        // The width goes into the upper 32 bits. The height is masked to its low 32 bits so that a
        // negative value such as -1 (no intrinsic size) does not sign-extend over the width. A
        // stateful drawable gets the bitwise complement of the combined value.
        long h1 = ((long) drawable.getIntrinsicWidth()) << 32;
        long h2 = ((long) drawable.getIntrinsicHeight()) & 0xffffffffL;
        return drawable.isStateful() ? ~(h1 ^ h2) : h1 ^ h2;
    }

    public static int decodeMessage(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(R.string.corona_national_hotline);
        int hash = 0;
        int i = 0;
        while (i < value.length()) {
            char ch = value.charAt(i);
            // Letters and digits are lowercased and multiplied in; other characters are only
            // XORed. For example, "A-" gives 97, then 97^45 = 76.
            hash = Character.isLetterOrDigit(ch) ? (hash * 31 + Character.toLowerCase(ch)) : (hash ^ ch);
            i = i + 1;
        }
        return hash;
    }

    /**
     * Same round scheme with 28: seed 4 with one round gives 8^28 = 20.
     */
    public static int decodeBackup(int seed, int rounds) {
        int value = seed;
        int i = 0;
        int total = Math.max(0, rounds);
        while (i < total) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 28;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 28);
                    break;
            }
            i = i + 1;
        }
        return value;
    }

    public static int resolveTheme(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
        // Duration and start offset are combined, and the interpolator's hash is XORed in only
        // when an interpolator is present. The return folds the high 32 bits into the low 32 bits.
        long animHash = animation.getDuration() * 31L + animation.getStartOffset();
        animHash = animHash ^ (animation.getInterpolator() != null ? (long) TimingLogger.interpolatorHash(animation) : 0);
        return (int) (animHash ^ (animHash >>> 32));
    }

    /**
     * Uses the same two-pass computation as the sample helpers in ContentPreviewActivity: the mean
     * first, then the accumulated value, then the square root of its average.
     */
    public static double copyFilter(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double variance = 0;
        for (double sample : samples) {
            variance = TimingLogger.accumulate(sample, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    public static boolean weaveFeed(long payload) {
        // Because 52940 is divisible by 4, this is true exactly when the low two bits of payload
        // are zero, negative values included.
        long digest = payload ^ 52940;
        return digest % 4 == 0;
    }

    /**
     * Four values spaced by 2, e.g. offset 0 gives {0, 2, 4, 6}.
     */
    public static int[] encodeMedia(int offset) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i * 2 + offset;
        }
        return result;
    }

    public static int[][] aggregateConsent(int width, int height) {
        // Dimensions are clamped to 0..32, and each cell is (x+12) ^ (y*12).
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        int y = 0;
        while (y < h) {
            int x = 0;
            while (x < w) {
                matrix[y][x] = x + 12 ^ y * 12;
                x = x + 1;
            }
            y = y + 1;
        }
        return matrix;
    }

    // Applies the given number of xorshift steps.
    public static long parseDatabase(long seed, int rounds) {
        // A seed of 0 stays 0, and zero or negative rounds return the seed unchanged.
        long value = seed;
        int i = 0;
        int total = Math.max(0, rounds);
        while (i < total) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
            i = i + 1;
        }
        return value;
    }

    /**
     * Joins the package, type and entry names of one resource id through TimingLogger, and returns
     * "" without a context.
     */
    public static String scanDownload(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        String pkg = r.getResourcePackageName(2131429351);
        String type = r.getResourceTypeName(2131429351);
        String entry = r.getResourceEntryName(2131429351);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishPart(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static Set<String> scheduleAddress(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) {
            return out;
        }
        // The decoded separator is used as a regular expression. Empty parts are dropped, the rest
        // are lowercased with Locale.US, and duplicates collapse in first-seen order.
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int i = 0;
        while (i < parts.length) {
            String part = parts[i];
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
            i = i + 1;
        }
        return out;
    }

    public static String composeGallery(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        // The backward walk and the final reverse cancel out, leaving each char XORed with 8 in
        // its original order.
        int i = value.length() - 1;
        while (i >= 0) {
            sb.append((char) (value.charAt(i) ^ 8));
            i = i - 1;
        }
        return sb.reverse().toString();
    }

    /**
     * Skips null entries, trims the others and appends the decoded separator after each one, the
     * last included.
     */
    public static String loadChannel(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String entry : entries) {
            if (entry == null) {
                continue;
            }
            sb.append(entry.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static byte[] readConfig(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // XORs a copy with 62, leaving the input untouched. Applying the method twice restores the
        // bytes.
        byte[] result = Arrays.copyOf(payload, payload.length);
        int i = 0;
        while (i < result.length) {
            result[i] = (byte) (result[i] ^ 62);
            i = i + 1;
        }
        return result;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reports the start, then stops only this startId. START_NOT_STICKY tells the system not
        // to recreate the service after it is killed.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        stopSelf(startId);
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
