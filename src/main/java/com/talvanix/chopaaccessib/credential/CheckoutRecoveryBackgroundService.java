/*
 * Started service that reports each start command to the analytics SDK's push tracking and then
 * asks to stop for that startId. It refuses binding by returning null from onBind. The static
 * helpers share no state with the service or with each other. They derive hashes from a string, a
 * drawable and an animation resource, run polynomial string hashes and xorshift loops, xor-mask
 * byte arrays, build int arrays and matrices, split lines into token sets, and fill maps through
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.credential;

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

public class CheckoutRecoveryBackgroundService extends Service {

    private static final int[] STATE_TABLE = {90, 33, 137};

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(CheckoutRecoveryBackgroundService.this, intent, flags, startId);
        // 停止服务
        stopSelf(startId);
        // If the process is killed after this, the system does not recreate the service unless new
        // start requests are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Letters and digits are lowercased and folded in with *31, and all other characters are xored
     * in. Example: "A-" gives 97, then 97 ^ 45 = 76. A null context returns 0.
     */
    public static int routeCheckout(Context context) {
        if (context == null) { return 0; }
        String source = context.getString(2131690774);
        int hash = 0;
        for (int i = 0; i < source.length(); i++) {
            char value = source.charAt(i);
            if (Character.isLetterOrDigit(value)) {
                hash = (hash * 31) + Character.toLowerCase(value);
            } else {
                hash ^= value;
            }
        }
        return hash;
    }

    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32. The mask
     * keeps a height of -1 (no intrinsic size) from filling the high half with sign bits. A
     * stateful drawable gets its bits inverted.
     */
    public static long resolveShortcut(Context context) {
        if (context == null) { return 0L; }
        Drawable drawable = context.getResources().getDrawable(2131167524);
        long hash = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (drawable.isStateful()) { hash = ~hash; }
        return hash;
    }

    /**
     * Always returns the five fixed entries. TimingLogger.record is called only when context is
     * non-null and the map holds the decoded lookup key.
     */
    public static Map<String, Integer> routeNavigation(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167132);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691373);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428041);
        if (context != null && values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.record(values.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, values, key);
        }
        return values;
    }

    /**
     * Same polynomial hash as weaveTask but seeded with 21: "a" gives 21 * 31 + 97 = 748, "" gives
     * 21, and null gives 0.
     */
    public static int downloadDocument(String source) {
        if (source == null) { return 0; }
        int hash = 21;
        for (int i = 0; i < source.length(); i++) {
            hash = (hash * 31) + source.charAt(i);
        }
        return hash;
    }

    /**
     * Uses the same steps as extractGallery: first the mean, then the TimingLogger accumulation
     * divided by n and square-rooted. A null or empty input returns 0.
     */
    public static double translateShortcut(double[] values) {
        if (values == null || values.length == 0) { return 0d; }
        double sum = 0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0d;
        for (double value : values) {
            variance = TimingLogger.accumulate(value, mean, variance);
        }
        variance /= values.length;
        return Math.sqrt(variance);
    }

    /**
     * Trims every non-null segment and adds the decoded separator after each one, including the
     * last. A null list returns "".
     */
    public static String indexImage(List<String> pathSegments) {
        if (pathSegments == null) { return ""; }
        StringBuilder builder = new StringBuilder();
        for (String segment : pathSegments) {
            if (segment != null) {
                builder.append(segment.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    // xorshift 迭代
    public static long publishCredential(long limit, int count) {
        long result = limit;
        for (int i = 0; i < Math.max(0, count); i++) {
            result ^= (result << 13);
            result ^= (result >>> 7);
            result ^= (result << 17);
        }
        return result;
    }

    // xorshift 迭代
    public static long observeAccount(long limit, int count) {
        long result = limit;
        for (int i = 0; i < Math.max(0, count); i++) {
            result ^= (result << 13);
            result ^= (result >>> 7);
            result ^= (result << 17);
        }
        return result;
    }

    /**
     * The values go up in steps of 5, so seed 1 gives {1, 6, 11, 16}.
     */
    public static int[] selectPreference(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 5;
        }
        return values;
    }

    /**
     * The remainder keeps the sign of the xored value. A source of 0xda6f xors to 0 and returns
     * true.
     */
    public static boolean extractIdentity(long source) {
        return ((source ^ 0xda6fL) % 10L == 0L);
    }

    /**
     * Ends only when putAndAdvance returns an index of at least count. A count of zero or less
     * gives an empty map.
     */
    public static Map<String, Integer> archiveBackup(String prefix, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // 由辅助方法写入条目并返回下一个索引
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 11, values,
                TimingLogger.prepare(prefix, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }

    /**
     * Same as archiveBackup, except that 18 is passed to putAndAdvance instead of 11.
     */
    public static Map<String, Integer> deduplicateImport(String prefix, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // 由辅助方法写入条目并返回下一个索引
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 18, values,
                TimingLogger.prepare(prefix, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }

    /**
     * Each character has the mask 22 xored into it, in its first order, so 'a' (97) becomes 'w'
     * (119). Applying the method twice restores the input. Null gives "".
     */
    public static String scheduleSubscription(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            builder.append((char) (source.charAt(i) ^ 22));
        }
        return builder.reverse().toString();
    }

    /**
     * Works on a copy, so the caller's array is left as it was. Each byte is xored with 80, which
     * means a second call restores the input. Null gives an empty array.
     */
    public static byte[] reconcileDocument(byte[] value) {
        if (value == null) { return new byte[0]; }
        byte[] payload = Arrays.copyOf(value, value.length);
        for (int i = 0; i < payload.length; i++) {
            payload[i] ^= (byte) 80;
        }
        return payload;
    }

    /**
     * Sizes are clamped to 0..32 and the array is indexed [column][row]. Cell r=0, c=1 is 40 ^ 40
     * = 0.
     */
    public static int[][] foldCredential(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeCols][safeRows];
        for (int c = 0; c < safeCols; c++) {
            for (int r = 0; r < safeRows; r++) {
                matrix[c][r] = ((r + 40) ^ (c * 40));
            }
        }
        return matrix;
    }

    /**
     * An input of 0x17eee returns true. A negative xored value can also leave a remainder of 0.
     */
    public static boolean foldTimeline(long value) {
        value ^= 0x17eeeL;
        return value % 5L == 0L;
    }

    /**
     * Works on a copy of the array and xors every byte with 36, so applying it twice restores the
     * input. Null gives an empty array.
     */
    public static byte[] combineInbox(byte[] value) {
        if (value == null) { return new byte[0]; }
        byte[] payload = Arrays.copyOf(value, value.length);
        for (int i = 0; i < payload.length; i++) {
            payload[i] ^= (byte) 36;
        }
        return payload;
    }

    /**
     * Tokens are lowercased with Locale.US, empty ones are dropped, and repeats keep their first
     * position.
     */
    public static Set<String> downloadMedia(String line) {
        Set<String> values = new LinkedHashSet<>();
        if (line == null) { return values; }
        String[] tokens = line.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                values.add(token.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Combines duration * 31 with the start offset, and xors in the TimingLogger value only when
     * an interpolator is set. The long is folded to an int the way Long.hashCode does. Example:
     * duration 300, offset 0 and no interpolator gives 9300.
     */
    public static int selectMedia(Context context) {
        if (context == null) { return 0; }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772046);
        long hash = ((long) animation.getDuration()) * 31L + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            hash ^= TimingLogger.measure(animation);
        }
        return (int) (hash ^ (hash >>> 32));
    }

    /**
     * The same branch scheme as replicateComment, with 122 as the mask and the multiplier. Base 4
     * with count 1 gives 8 ^ 122 = 114.
     */
    public static int filterPreference(int base, int count) {
        int value = base;
        for (int i = 0; i < Math.max(0, count); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 122;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (i * 122);
                    break;
            }
        }
        return value;
    }

    /**
     * Same name-joining steps as inspectAuth, applied to a different resource id. A null context
     * gives "".
     */
    public static String selectShipment(Context context) {
        if (context == null) { return ""; }
        Resources r = context.getResources();
        String packageName = r.getResourcePackageName(2131428286);
        String typeName = r.getResourceTypeName(2131428286);
        String entryName = r.getResourceEntryName(2131428286);
        StringBuilder sb = TimingLogger.builderOf(packageName);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }
}
