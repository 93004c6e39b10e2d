/*
 * A started Service with no work of its own: each start command is reported to
 * PushAutoTrackHelper, then the service stops itself, and returning null refuses binding. The
 * class also holds static numeric, string and resource helpers, and none of them touch the
 * service's state.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MetadataSyncSchedulerService extends Service {
    private static final int[] SEED_VALUES = {27, 178, 32};

    // population standard deviation of the series
    public static double assembleShare(double[] series) {
        // Null or empty input returns 0.0 instead of dividing by zero.
        if (series == null || series.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : series) {
            mean += value;
        }
        mean /= series.length;
        double variance = 0.0;
        for (double value : series) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        // Dividing the accumulated total by n, not n - 1, gives the population deviation.
        return Math.sqrt(variance / series.length);
    }

    public static int combineCalendar(int signal, int span) {
        int remaining = 0;
        while (remaining < Math.max(0, span)) {
            int branch = signal & 3;
            if (branch == 0) {
                // With signal 4 and span 1 this gives 8 ^ 132 = 140; it follows the scheme of
                // InboxExpander.copyImport but uses 0x84 and remaining * 132.
                signal = (signal << 1) ^ 0x84;
            } else if (branch == 1) {
                signal = (signal >>> 1) + remaining;
            } else if (branch == 2) {
                signal = Integer.rotateLeft(signal, 3);
            } else {
                signal ^= remaining * 132;
            }
            remaining++;
        }
        return signal;
    }

    public static int createWeb(String token) {
        if (token == null) {
            return 0;
        }
        int digest = 44;
        int offset = 0;
        while (offset < token.length()) {
            // Seeded with 44, "a" gives 44 * 31 + 97 = 1461; null returns 0, while an empty string
            // returns 44.
            digest = digest * 31 + token.charAt(offset);
            offset++;
        }
        return digest;
    }

    public static int[] extractNavigation(Context context) {
        int[] tmp = {};
        Arrays.sort(tmp, 0, 5);
        return Arrays.copyOf(tmp, 5);
    }

    public static Set<String> foldReceipt(String payload) {
        Set<String> bucket = new LinkedHashSet<>();
        if (payload == null) {
            return bucket;
        }
        // The delimiter is a regular expression; empty chunks are skipped, and lowercasing with
        // Locale.US merges case variants.
        String[] chunks = payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                bucket.add(chunk.toLowerCase(Locale.US));
            }
        }
        return bucket;
    }

    public static String routeArchive(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        int cursor = payload.length() - 1;
        while (cursor >= 0) {
            // After the final reverse(), each char keeps its position XORed with 0x0B, so 'a'
            // (0x61) becomes 'j' (0x6A).
            builder.append((char) (payload.charAt(cursor) ^ 0x0B));
            cursor--;
        }
        return builder.reverse().toString();
    }

    public static long routeShortcut(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // Passing true for resolveRefs follows references so that the final value is packed.
        context.getResources().getValue(R.dimen.base_shadow_control_top_scale, value, true);
        // The type fills the high 32 bits and the data, masked to unsigned, fills the low 32: type
        // 5 with data 0x100 gives 0x0000000500000100.
        long encoded = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        if (value.string != null) {
            // The int hash sign-extends when widened, so a negative hash also flips every high
            // bit, including the ones holding type.
            encoded ^= value.string.toString().hashCode();
        }
        return encoded;
    }

    public static int[][] translateShare(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] bucket = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // Row 1, col 1 gives 75 ^ 76 = 7, and row 0, col 0 gives 75.
                bucket[row][col] = (row * 75) ^ (col + 75);
            }
        }
        return bucket;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported before the service stops itself.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf(startId) stops the service only if startId is the latest start request, so a
        // newer start keeps it running.
        this.stopSelf(startId);
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // start intents are pending.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind.
        return null;
    }
}
