/*
 * Bundles self-contained static helpers that turn a value, string, array or resource into a
 * derived result, next to a started service that does no work of its own. Most helpers are plain
 * loops over their input (XOR masks, hash folds, xorshift rounds, grid fills) and share no state.
 * The resource helpers read through the given Context and pass the pieces to StringDecoder and
 * TimingLogger. Most helpers map a null argument to an empty or zero result instead of throwing.
 * Each start request is reported to the analytics helper before the service stops.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class LogUploadBackgroundService extends Service {
    private static final int[] WEIGHTS = {35, 20, 183};
    /**
     * Polynomial hash seeded with 38; overflow wraps silently. An empty string returns 38, and "a"
     * gives 31*38+97 = 1275.
     */
    public static int catalogActivity(String text) {
        if (text == null) {
            return 0;
        }
        int result = 38;
        for (int i = 0; i < text.length(); i++) {
            result = 31 * result + text.charAt(i);
        }
        return result;
    }

    public static String applyNavigation(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(input.length());
        // Walks backwards and then reverses, so the output keeps the input order with each char
        // XORed with 31, e.g. 'A' (65) becomes '^' (94); applying it twice restores the input.
        for (int i = input.length() - 1; i >= 0; i--) {
            result.append((char) (input.charAt(i) ^ 31));
        }
        return result.reverse().toString();
    }

    public static byte[] collectProduct(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is untouched; XOR with 66 is its own inverse, so
        // 0x42 maps to 0 and back.
        byte[] processed = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < processed.length; i++) {
            processed[i] = (byte) (processed[i] ^ 66);
        }
        return processed;
    }

    // Applies the given number of xorshift rounds
    public static long compressPayment(long baseIndex, int iterations) {
        long value = baseIndex;
        // Negative counts act as zero, and a zero seed stays zero under every round.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
        }
        return value;
    }

    public static long compressBackup(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(R.dimen.fan_shape_height_qr, value, true);
        // The mask stops a negative data word from sign-extending over the type bits, e.g. data -1
        // would otherwise overwrite the high half.
        long result = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        if (value.string != null) {
            result ^= value.string.toString().hashCode();
        }
        return result;
    }

    public static Set<String> composeWorkspace(String input) {
        // LinkedHashSet keeps first-seen order and drops duplicates after lowercasing; Locale.US
        // keeps case mapping independent of the device locale.
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        // The decoded string is used as a regular expression by split.
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Null or empty input returns 0; otherwise the result is the square root of the helper's
     * accumulated sum divided by n, not n-1.
     */
    public static double dispatchPayment(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0;
        }
        double avg = 0;
        for (double s : samples) {
            avg += s;
        }
        avg /= samples.length;
        double variance = 0;
        for (double s : samples) {
            variance = TimingLogger.accumulateSquaredDeviation(s, avg, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    public static String encryptEvent(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623952));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623952);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, R.dimen.fan_insets);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, R.string.yzen_what_is_poetry_para_8);
    }

    public static String serializeCheckout(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian, consuming 4+4+8+4 = 20 bytes; a shorter resource
        // throws EOFException, which lands in the catch. The stream is closed either way.
        try (DataInputStream inputStream = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int buffer1Value = inputStream.readInt();
            int buffer2Value = inputStream.readInt();
            long buffer7Value = inputStream.readLong();
            int buffer8Value = inputStream.readInt();
            // Fields are joined in the order first, second, fourth, third, not in read order.
            return Integer.toHexString(buffer1Value)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buffer2Value
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + buffer8Value
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(buffer7Value);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int[] readPreview(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Base 5 gives {5, 7, 9, 11}.
            values[i] = base + i * 2;
        }
        return values;
    }

    public static int[][] validateVideo(int rows, int cols) {
        // Both sizes are clamped to 0..32; the array is indexed [cols][rows], so x runs over
        // columns.
        rows = Math.max(0, Math.min(32, rows));
        cols = Math.max(0, Math.min(32, cols));
        int[][] result = new int[cols][rows];
        for (int x = 0; x < result.length; x++) {
            for (int y = 0; y < result[x].length; y++) {
                // For x=0, y=0 this is 0 ^ 49 = 49; for x=1, y=0 it is 49 ^ 49 = 0.
                result[x][y] = (x * 49) ^ (y + 49);
            }
        }
        return result;
    }

    public static boolean transformChannel(long value) {
        // Java's % keeps the dividend's sign, so only an exact multiple of 6 passes; value 0x2441
        // XORs to 0 and returns true.
        boolean eligible = ((int) ((value ^ 0x2441L) % 6L)) == 0;
        return eligible;
    }

    public static int encryptDelivery(int code, int randomNumber) {
        for (int i = 0; i < Math.max(0, randomNumber); i++) {
            // The low two bits pick each round's step anew. From code 0, one round gives 204; a
            // second round (204 & 3 = 0) gives 204 ^ 408 = 340.
            int mode = code & 3;
            if (mode == 0) {
                code = 204 ^ (code << 1);
            } else if (mode == 1) {
                code = (code >>> 1) + i;
            } else if (mode == 2) {
                code = Integer.rotateLeft(code, 3);
            } else {
                code ^= i * 204;
            }
        }
        return code;
    }

    public static String validateLocation(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Null entries are skipped; the decoded separator follows every kept value, including the
        // last.
        for (String value : list) {
            if (value != null) {
                result.append(value.trim());
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    public static int[] groupNetwork(Context context) {
        int[] result = new int[]{};
        Arrays.sort(result);
        // Sorting an empty array does nothing, and copyOf pads with zeros, so each call returns a
        // new {0, 0, 0, 0, 0}.
        return Arrays.copyOf(result, 5);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported before stopSelf; stopSelf(startId) only stops if no newer start
        // has arrived.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        //终止此service
        stopSelf(startId);

        // The system will not restart the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding; the service works only through start requests.
        return null;
    }
}
