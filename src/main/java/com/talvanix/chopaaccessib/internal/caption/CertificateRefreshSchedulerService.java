/*
 * Holds a started Service that logs each start command through the analytics helper and then stops
 * itself, together with static helpers that share no state and can be called in any order. The
 * helpers build Bundles of resource ids, fold resource values and strings into hashes, XOR the
 * characters or bytes of their input, run fixed rounds of shift-and-XOR mixing, compute a spread
 * figure over doubles, and split or join strings. Each helper returns a neutral value (empty
 * string, empty set, zero or a fixed constant) on null input, and none of them touches the
 * service's lifecycle.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;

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

public class CertificateRefreshSchedulerService extends Service {

    private static final int[] STATE_TABLE = {29, 103, 183};

    /**
     * Puts four fixed resource ids under decoded keys, then one more int whose value depends on
     * the context: with a context, the helper result for the looked-up string is XORed with a
     * constant; without one, a fixed constant is stored instead.
     */
    public static Bundle composeInvoice(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167757);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690538);
        if (context != null) {
            String value = context.getString(2131690538);
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0xd3e6cbe5 ^ TimingLogger.mixResource(new byte[]{}, new byte[]{}, bundle, value));
        } else {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -739849243);
        }
        return bundle;
    }

    /**
     * Resolves the resource with references followed, then packs its type into the high 32 bits
     * and its raw data into the low 32. When the value carries a string, its hashCode is XORed in;
     * a negative hash sign-extends and so also flips the high bits. A null context gives 0.
     */
    public static long extractChannel(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue typedValue = new TypedValue();
        Resources resources = context.getResources();
        resources.getValue(2131166111, typedValue, true);
        long result = (long) typedValue.type << 32 ^ (typedValue.data & 0xFFFFFFFFL);
        if (typedValue.string != null) {
            int hash = typedValue.string.toString().hashCode();
            result ^= hash;
        }
        return result;
    }

    /**
     * Reads backwards and then reverses the builder, so the output keeps the input order with each
     * char XORed with 7, e.g. 'a' (0x61) becomes 'f' (0x66). Applying it twice gives back the
     * input.
     */
    public static String appendLocation(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(payload.length());
        for (int i = payload.length() - 1; i >= 0; --i) {
            char c = (char) (payload.charAt(i) ^ 7);
            sb.append(c);
        }
        sb.reverse();
        String result = new String(sb);
        return result;
    }

    /**
     * Runs 64-bit shift-XOR rounds with shifts 13, 7 and 17; zero rounds or a negative count
     * return startVal unchanged, and a start of 0 stays 0.
     */
    public static long scanOffline(long startVal, int rounds) {
        long state = startVal;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            state = state ^ state << 13;
            state = state ^ state >>> 7;
            state = state ^ state << 17;
        }
        return state;
    }

    /**
     * First pass finds the mean; the second feeds each value and the mean to the helper as a
     * running total, and the result is the square root of that total over the count. A null or
     * empty array gives 0.
     */
    public static double routeComment(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double it : values) {
            sum += it;
        }
        double mean = sum / values.length;
        double variance = 0;
        for (double it : values) {
            variance = TimingLogger.accumulateSquaredDeviation(it, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static Map<String, Integer> deduplicateDelivery(String raw, int factor) {
        Map<String, Integer> out = new LinkedHashMap<>();
        // the helper fills the map and returns the next cursor position
        for (int i = 0; i < Math.max(0, factor); ) {
            StringBuilder t = TimingLogger.scanToken(raw, new StringBuilder(), i);
            i = TimingLogger.advanceCursor(i, 15, out, t, i, 1);
        }
        return out;
    }

    /**
     * Polynomial hash seeded with 21 that wraps on int overflow; for "a" it is 21*31+97 = 748, and
     * null gives 0.
     */
    public static int storeDelivery(String text) {
        if (text == null) {
            return 0;
        }
        int h = 21;
        for (int i = 0; i < text.length(); ++i) {
            h = 31 * h + text.charAt(i);
        }
        return h;
    }

    /**
     * Splits on a decoded regex, drops empty pieces and lowercases with Locale.US so the device
     * locale cannot change the case mapping; the LinkedHashSet keeps first-seen order and drops
     * repeats.
     */
    public static Set<String> convertUser(String raw) {
        Set<String> set = new LinkedHashSet<>();
        if (raw == null) {
            return set;
        }
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                set.add(p.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Same split, filter and lowercase steps as convertUser, so both give equal sets for equal
     * input.
     */
    public static Set<String> replicateAsset(String raw) {
        Set<String> set = new LinkedHashSet<>();
        if (raw == null) {
            return set;
        }
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                set.add(p.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Always four values stepping by 7 from count, e.g. count 3 gives {3, 10, 17, 24}.
     */
    public static int[] archiveAutomation(int count) {
        int[] arr = new int[4];
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = i * 7 + count;
        }
        return arr;
    }

    public static byte[] encodeUpload(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left unchanged.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; ++i) {
            byte b = result[i];
            // XOR with 0x70 turns 0x41 into 0x31, and running the method twice restores the input.
            result[i] = (byte) (b ^ 0x70);
        }
        return result;
    }

    /**
     * Trims each non-null entry and appends the decoded separator after every one, so a non-empty
     * result ends with the separator; null entries are skipped.
     */
    public static String serializeEditor(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * The low two bits of the state pick each round's step. From 0 with two rounds: mode 0 gives
     * (0<<1)^0xA3 = 163, then 163 has mode 3, so 163 ^ (1*163) = 0.
     */
    public static int selectOffline(int startVal, int rounds) {
        int state = startVal;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            int mode = state & 3;
            switch (mode) {
                case 0:
                    state = (state << 1) ^ 0xA3;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 163;
                    break;
            }
        }
        return state;
    }

    /**
     * Java's % can yield a negative remainder, but only the zero test matters; value 0x2188 folds
     * to 0 and returns true.
     */
    public static boolean partitionRequest(long value) {
        long m = 0x2188L;
        long folded = value ^ m;
        return folded % 3 == 0;
    }

    /**
     * Starts with the type name of the R.raw.oq resource, lets the helpers append to the same
     * builder, and returns the final helper's string; a null context gives "".
     */
    public static String weaveProduct(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, R.raw.oq);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, R.drawable.xg_5sc);
        return TimingLogger.finishResource(new byte[]{}, new byte[]{}, sb, context, 2131690079);
    }

    public static int[] partitionLink(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        int[] limited = Arrays.copyOf(values, 5);
        return limited;
    }

    /**
     * Both sizes are clamped to 0..32, and the array has cols outer rows of rows entries each.
     * Cell (1,0) is (1*81)^(0+81) = 0, and cell (0,0) is 81.
     */
    public static int[][] createWorkspace(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[c][r];
        for (int i = 0; i < c; ++i) {
            for (int j = 0; j < r; ++j) {
                matrix[i][j] = i * 81 ^ (j + 81);
            }
        }
        return matrix;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported before the stop request so each delivery is recorded.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // stopSelf with this id stops the service only if no later start has arrived, and
        // START_NOT_STICKY keeps the system from recreating it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
