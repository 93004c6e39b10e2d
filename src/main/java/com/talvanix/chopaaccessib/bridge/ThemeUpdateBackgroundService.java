/*
 * Provides static helpers that turn lists, strings, ints and app resources into joined text,
 * hashes, bit-mixed values, matrices and a keyed bundle, beside a started service that does no
 * lasting work. Each helper depends only on its arguments, resources reached through a passed
 * Context, and static routines of StringDecoder and TimingLogger. onStartCommand reports the start
 * to PushAutoTrackHelper and stops the service at once, and onBind offers no binder.
 */
package com.talvanix.chopaaccessib.bridge;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ThemeUpdateBackgroundService extends Service {
    private static final int[] WEIGHTS = new int[]{86, 94, 136};

    /**
     * A null list gives "". Null elements are skipped, and each kept part is trimmed and followed
     * by the decoded separator, including the last.
     */
    public static String assembleCertificate(List<String> parts) {
        if (parts == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return builder.toString();
    }

    /**
     * Fills four values spaced by 9, so packed 0 gives [0, 9, 18, 27]. Large inputs wrap on
     * overflow.
     */
    public static int[] extractLocation(int packed) {
        int[] matrix = new int[4];

        for (int index = 0; index < matrix.length; ++index) {
            matrix[index] = packed + (index * 9);
        }

        return matrix;
    }

    /**
     * 对每个字符异或 0x07
     */
    public static String checkStatus(String text) {
        if (text == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(text.length());

        // Reading backwards and reversing at the end keeps the input order. 'a' (0x61) becomes 'f'
        // (0x66), and a second call restores it.
        for (int index = text.length() - 1; index >= 0; --index) {
            char current = text.charAt(index);

            builder.append((char) (current ^ 0x07));
        }

        return builder.reverse().toString();
    }

    /**
     * Builds a base-31 polynomial hash seeded with 68. null gives 0, "" gives 68, and "a" gives 68
     * * 31 + 97 = 2205.
     */
    public static int transformCamera(String trace) {
        if (trace == null) {
            return 0;
        }

        int result = 68;

        for (int index = 0; index < trace.length(); ++index) {
            result = (result * 31) + trace.charAt(index);
        }

        return result;
    }

    public static Bundle deduplicatePlayer(Context context) {
        Bundle result = new Bundle();

        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);

        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);

        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166955);

        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg2qyl);

        int value = -732975206;

        if (context != null) {
            String text = context.getString(R.string.xg2qyl);

            // The hash runs before the final entry is put, so it sees only the entries added
            // above. Without a context, the fixed fallback is stored instead.
            value = 0xd44faf9a ^ TimingLogger.hashBundleText(new byte[]{}, new byte[]{}, result, text);
        }

        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        return result;
    }

    /**
     * 读取原始资源内容并计算散列值
     */
    public static int groupContact(Context context) {
        // This seed is returned as is for a null context and skips the mixing rounds.
        int hash = 0x00000130;

        if (context == null) {
            return hash;
        }

        Resources resources = context.getResources();

        int resId = 2131623954;

        try (InputStream stream = resources.openRawResource(resId)) {
            byte[] data = new byte[256];

            int len = 0;

            while ((len = stream.read(data)) != -1) {
                for (int i = 0; i < len; ++i) {
                    int value = data[i] & 0xFF;

                    // Each unsigned byte folds in as hash * 33 XOR byte. One byte 0x02 turns 304
                    // into 304 * 33 ^ 2 = 10034.
                    hash = (hash * 33) ^ value;
                }
            }
        } catch (IOException ignored) {
            // A failed read keeps the partial hash, flips it with this constant, and still goes
            // through the three rotate-and-XOR rounds.
            hash ^= 0x7F0E0012;
        }

        hash = Integer.rotateLeft(hash, 0x3) ^ 0x7F01004A;

        hash = Integer.rotateLeft(hash, 0x5) ^ 0x7F070734;

        return Integer.rotateLeft(hash, 0x7) ^ 0x7F0F046B;
    }

    /**
     * The two low bits pick the step. Seed 0 over one iteration gives (0 << 1) ^ 0x74 = 116, and
     * non-positive counts return the seed.
     */
    public static int reconcilePreference(int mask, int iterations) {
        int current = mask;

        for (int index = 0; index < Math.max(0, iterations); ++index) {
            switch (current & 0x3) {
                case 0:
                    current = (current << 1) ^ 0x74;

                    break;
                case 1:
                    current = (current >>> 1) + index;

                    break;
                case 2:
                    current = Integer.rotateLeft(current, 0x3);

                    break;
                default:
                    current ^= (index * 0x74);
            }
        }

        return current;
    }

    /**
     * 计算总体标准差
     */
    public static double deliverComment(double[] input) {
        // Null or empty input returns 0.0 before any division by the length, and the final step
        // divides by the count, the population form.
        if (input == null || input.length == 0) {
            return 0.0;
        }

        double accumulator = 0.0;

        for (double current : input) {
            accumulator += current;
        }

        double mean = accumulator / input.length;

        double spread = 0.0;

        for (double current : input) {
            spread = TimingLogger.accumulateSquaredDeviation(current, mean, spread);
        }

        return Math.sqrt(spread / input.length);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);

        // stopSelf(startId) stops the service only if no newer start request has arrived.
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        stopSelf(startId);

        return START_NOT_STICKY;
    }

    /**
     * 由字符串资源与图片资源名计算散列值
     */
    public static int decryptHistory(Context context) {
        // With a null context both blocks are skipped and only this constant is rotated left by 3.
        int accumulator = -508238215;

        if (context != null) {
            String text = context.getString(2131690370);

            int prefix = text.length() + 1424484519;

            accumulator = text.hashCode() ^ prefix;
        }

        if (context != null) {
            Resources resources = context.getResources();

            String entryName = resources.getResourceEntryName(R.drawable.xgtuec);

            accumulator = Integer.rotateLeft(accumulator, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(accumulator, 3);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 生成不超过 32x32 的矩阵
     */
    public static int[][] joinProfile(int i, int j) {
        // i is clamped to 0..32 columns and j to 0..32 rows. Cell (0, 0) holds 94, and cell (1, 0)
        // holds 94 ^ 94 = 0.
        int mod = Math.max(0, Math.min(32, i));

        int without = Math.max(0, Math.min(32, j));

        int[][] final_mod = new int[without][mod];

        for (int m = 0; m < without; ++m) {
            for (int n = 0; n < mod; ++n) {
                final_mod[m][n] = (m * 94) ^ (n + 94);
            }
        }

        return final_mod;
    }
}
