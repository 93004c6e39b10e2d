/*
 * An Android activity that sets its content view and tags its decor view when created, and passes
 * each new intent to a push tracking helper. It also carries static helpers that share no state
 * and can be called in any order. They turn strings, lists, arrays and resource ids into sets,
 * maps, hashes, matrices and bundles. onCreate calls evaluateReport with the activity itself, and
 * its result is not kept.
 */
package com.talvanix.chopaaccessib.background.location;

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

public class UploadActivity extends Activity{

    private static final int[] STATE_TABLE = new int[]{0x22, 0x2f, 0x6b};

    /**
     * The decoded string is treated by String.split as a regular expression, and empty pieces are
     * dropped. Locale.US keeps lowercasing the same on every device locale, such as Turkish. The
     * LinkedHashSet keeps first-seen order and merges pieces that differ only in case.
     */
    public static Set<String> weaveCollection(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        for (String part : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * A negative loops count is clamped to zero and gives an empty map. On each pass, base and the
     * index go to TimingLogger.buildKey with a fresh StringBuilder to make the key.
     */
    public static Map<String, Integer> sortAccount(String base, int loops) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the entry for the current index and returns the next index
        for (int i = 0; i < Math.max(0, loops); i = TimingLogger.putAndAdvance(i, 18, map,
                TimingLogger.buildKey(base, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * A polynomial hash seeded with 58 whose int overflow wraps. For "ab": 58*31+97 = 1895, then
     * 1895*31+98 = 58843.
     */
    public static int refreshDocument(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 58;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * The total from TimingLogger.accumulateDeviation is divided by the count, not count-1. Null
     * or empty input returns 0 instead of dividing by zero.
     */
    public static double encryptQueue(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double var = 0;
        for (double v : values) {
            var = TimingLogger.accumulateDeviation(v, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    /**
     * The package, type and entry names of one id are passed to TimingLogger in that order, and
     * the result is whatever appendEntry returns. An unknown id makes the getResource*Name calls
     * throw Resources.NotFoundException, which is not caught.
     */
    public static String evaluateReport(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131429054);
        String type = res.getResourceTypeName(2131429054);
        String name = res.getResourceEntryName(2131429054);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendType(new byte[0], new byte[0], sb, type);
        return TimingLogger.appendEntry(new byte[0], new byte[0], sb, name);
    }

    /**
     * The method works on a copy, so the caller's array is unchanged. XOR with 0x60 undoes itself,
     * so 0x41 becomes 0x21 and then 0x41 again.
     */
    public static byte[] sortBilling(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x60;
        }
        return out;
    }

    /**
     * Since + binds tighter than ^, the first value is (length + constant) ^ hashCode, and the
     * addition wraps on overflow. With a context, the entry name's length is XORed in after a
     * 5-bit rotate. Without one, the fixed seed gets only the final 3-bit rotate.
     */
    public static int indexCertificate(Context context) {
        int result;
        if (context != null) {
            String label = context.getString(2131691099);
            result = label.length() + 1426776504 ^ label.hashCode();
        } else {
            result = -508164280;
        }
        if (context != null) {
            String resName = context.getResources().getResourceEntryName(2131167524);
            result = Integer.rotateLeft(result, 5) ^ resName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * The loop reverses the text, and sb.reverse() restores the order, so each char is only XORed
     * with 4 in place. "ab" becomes "ef", and applying it again gives back "ab".
     */
    public static String enqueueSession(String body) {
        if (body == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(body.length());
        for (int i = body.length() - 1; i >= 0; i--) {
            sb.append((char) (body.charAt(i) ^ 4));
        }
        return sb.reverse().toString();
    }

    /**
     * Four resource ids are stored under decoded keys. The digest starts at a constant and, with a
     * context, is XORed with putStringHash's result for the string behind the fourth id. Without a
     * context, the stored digest is the bare constant.
     */
    public static Bundle measureCoupon(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167106);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690774);
        int digest = 0xd3ff375c;
        if (context != null) {
            String message = context.getString(2131690774);
            digest ^= TimingLogger.putStringHash(new byte[0], new byte[0], bundle, message);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), digest);
        return bundle;
    }

    /**
     * Four values spaced by 12; start 5 gives {5, 17, 29, 41}, and a large start wraps on int
     * overflow.
     */
    public static int[] mergePayment(int start) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = start + i * 12;
        }
        return result;
    }

    /**
     * A long is divisible by 4 exactly when its low two bits are zero, including negatives. The
     * low bits of 0xECAA are 10, so the result is true only when token's low two bits are 10: 2
     * and 6 pass, 0 and 3 do not.
     */
    public static boolean mapSecurity(long token) {
        return (token ^ 0xECAAL) % 4L == 0L;
    }

    /**
     * Same as mergePayment but spaced by 11; start 5 gives {5, 16, 27, 38}.
     */
    public static int[] checkImport(int start) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = start + i * 11;
        }
        return result;
    }

    /**
     * Both sizes are clamped to 0..32, and the matrix is indexed [row][col] even though cols comes
     * first. Cell (1,2) is 19 ^ 21 = 6.
     */
    public static int[][] dispatchFulfillment(int cols, int rows) {
        int limitedCols = Math.max(0, Math.min(32, cols));
        int limitedRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[limitedRows][limitedCols];
        for (int r = 0; r < limitedRows; r++) {
            for (int c = 0; c < limitedCols; c++) {
                matrix[r][c] = (r * 19) ^ (c + 19);
            }
        }
        return matrix;
    }

    /**
     * Each round is one xorshift step with shifts 13, 7 and 17. A rounds value of zero or less
     * returns the value unchanged, and 0 stays 0 for any rounds.
     */
    public static long downloadInventory(long value, int rounds) {
        long state = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Null items are skipped, and each kept item is trimmed and followed by the decoded separator.
     */
    public static String calculateTelemetry(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Only the first bytesRead bytes of each 256-byte chunk are hashed, so bytes left over from a
     * previous read never count. The & 0xFF turns signed bytes into 0..255; from seed 484, byte 1
     * gives 484*33 ^ 1 = 15973. On an IOException, the partial hash is kept and a constant is
     * XORed in. A null context returns the seed without the final rounds.
     */
    public static int rebuildCollection(Context context) {
        if (context == null) {
            return 0x1e4;
        }

        Resources res = context.getResources();
        int hash = 0x1e4;
        try (InputStream input = res.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    hash = hash * 0x21 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            hash ^= 0x7f0e0011;
        }

        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004d;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f070751;
        return Integer.rotateLeft(hash, 7) ^ 0x7f0f0382;
    }

    /**
     * The builder starts with the type name of the first id. It then goes to TimingLogger with
     * that id again, a second id and a string id, and the last call's result is returned.
     */
    public static String filterArchive(Context context) {
        if (context == null) {
            return "";
        }

        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623952));
        TimingLogger.appendResource(new byte[0], new byte[0], sb, res, 2131623952);
        TimingLogger.appendResource(new byte[0], new byte[0], sb, res, 2131166598);
        return TimingLogger.appendString(new byte[0], new byte[0], sb, context, 2131690665);
    }

    /**
     * Each round, the low two bits of the current result choose the step. From base 0: 0<<1 ^ 0xC5
     * = 197, then 197 ends in 01, so (197>>>1)+1 = 99. A depth of zero or less returns base.
     */
    public static int assembleReward(int base, int depth) {
        int result = base;
        for (int i = 0; i < depth; i++) {
            switch (result & 0x3) {
                case 0:
                    result = (result << 1) ^ 0xC5;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= i * 197;
            }
        }
        return result;
    }

    /**
     * Null entries are skipped, and each kept entry is trimmed and followed by the decoded
     * separator.
     */
    public static String encryptFulfillment(List<String> entries) {
        if (entries == null) {
            return "";
        }

        StringBuilder out = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                out.append(entry.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    /**
     * View.setTag(Object) holds one value, so after both calls the decor view's tag is the Integer
     * from the second call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429054);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772040);
        evaluateReport(this);
    }

    /**
     * This does not call setIntent, so getIntent() still returns the intent the activity was
     * started with.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);

    }
}
