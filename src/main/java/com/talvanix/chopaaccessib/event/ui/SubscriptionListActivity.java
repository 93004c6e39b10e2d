/*
 * Static helpers that transform strings, byte arrays, numbers and Android resources, around a
 * minimal screen that inflates a layout and tags its window. Each helper stands alone and shares
 * no mutable state, so they can be called in any order. Several of them build keys, separators or
 * results through TimingLogger and StringDecoder. The activity itself only uses saveVideo, from
 * onCreate, and forwards new intents to the push auto-track helper.
 */
package com.talvanix.chopaaccessib.event.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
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

public class SubscriptionListActivity extends Activity {
    private static final int[] WEIGHTS = {13, 188, 123};

    /**
     * Trims each non-null entry and follows it with the decoded separator, so the result also ends
     * with a separator; null entries are skipped and a null list gives an empty string.
     */
    public static String aggregateTelemetry(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static boolean applyMetadata(long value) {
        // True when the value XORed with 0xf7a divides evenly by 6; for example 0 gives 3962,
        // remainder 2, so false, while 3962 gives 0, so true.
        long mixed = value ^ 0xf7aL;
        return mixed % 6L == 0L;
    }

    public static byte[] combineChannel(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is untouched; XOR with 0x62 is its own inverse, so
        // a second call restores the input.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x62);
        }
        return copy;
    }

    public static Map<String, Integer> composeNetwork(String text, int count) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, count); ) {
            String key = TimingLogger.buildKey(text, new StringBuilder(), i);
            i = TimingLogger.advance(i, 4, counts, key, i, 1);
        }
        return counts;
    }

    public static long connectArchive(long seed, int rounds) {
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long x = seed;
            x = x ^ (x << 13);
            x = x ^ (x >>> 7);
            x = x ^ (x << 17);
            seed = x;
        }
        return seed;
    }

    public static Map<String, Integer> downloadContent(String text, int count) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, count); ) {
            String key = TimingLogger.buildKey(text, new StringBuilder(), i);
            i = TimingLogger.advance(i, 4, counts, key, i, 1);
        }
        return counts;
    }

    public static String evaluateProfile(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The text starts with the type name of the first resource id, which is then appended
        // again by the helper alongside the other two ids.
        builder.append(res.getResourceTypeName(2131623946));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, res, 2131623946);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, res, 2131166502);
        return TimingLogger.appendContextString(new byte[]{}, new byte[]{}, builder, context, 2131691047);
    }

    public static String filterAuth(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        // Walking backwards and then reversing leaves the characters in their original order, each
        // XORed with 0x10; for example 'A' (0x41) becomes 'Q' (0x51).
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x10));
        }
        return builder.reverse().toString();
    }

    public static Bundle groupShipment(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.tvqq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690665);
        // Fallback used when no context is given; otherwise the string resource's hash from the
        // helper is XORed with a fixed mask.
        int hash = -733810503;
        if (context != null) {
            String text = context.getString(2131690665);
            hash = 0xd442f0b9 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static int indexReport(String text) {
        if (text == null) {
            return 0;
        }
        int value = 41;
        for (int i = 0; i < text.length(); i++) {
            // Polynomial hash seeded with 41 that wraps on overflow; for "a" it is 31*41+97 =
            // 1368, and an empty string returns 41.
            value = 31 * value + text.charAt(i);
        }
        return value;
    }

    public static int inspectTracking(Context context) {
        if (context == null) {
            // A null context returns the bare seed, without the final rotate and XOR mixing that
            // every other path gets.
            return 444;
        }
        Resources res = context.getResources();
        int value = 444;
        try {
            InputStream stream = res.openRawResource(2131623952);
            Throwable throwable = null;
            try {
                byte[] buffer = new byte[256];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        // Multiplication binds tighter than XOR, so each unsigned byte is XORed
                        // into 33 times the running value.
                        value = 33 * value ^ (buffer[i] & 0xff);
                    }
                }
            } catch (Throwable t) {
                throwable = t;
                throw t;
            } finally {
                if (stream != null) {
                    // If the body already threw, a failing close is attached to that exception as
                    // suppressed instead of replacing it.
                    if (throwable != null) {
                        try {
                            stream.close();
                        } catch (Throwable t2) {
                            throwable.addSuppressed(t2);
                        }
                    } else {
                        stream.close();
                    }
                }
            }
        } catch (IOException e) {
            // An I/O failure still yields a value, built from whatever was folded so far, and the
            // final mixing below is still applied.
            value = value ^ 0x7f0e0010;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(value, 3) ^ 0x7f01004b, 5) ^ 0x7f0704ba, 7) ^ 0x7f0f0154;
    }

    public static double measureFeed(double[] values) {
        // Null or empty input returns 0.0 so the division by length below never sees zero.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.accumulateSquaredDiff(v, mean, variance);
        }
        // Divides by n, not n-1, before taking the square root.
        return Math.sqrt(variance / values.length);
    }

    public static boolean observeSecurity(long value) {
        // Same test as applyMetadata with mask 0x1828d and divisor 7; a negative remainder is
        // never zero, so it gives false.
        long mixed = value ^ 0x1828dL;
        return mixed % 7L == 0L;
    }

    public static String saveVideo(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // The package, type and entry name all come from the layout id that onCreate inflates.
        String pkg = res.getResourcePackageName(2131428890);
        String type = res.getResourceTypeName(2131428890);
        String name = res.getResourceEntryName(2131428890);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, name);
    }

    public static int[][] scheduleToken(int rows, int cols) {
        // Both sizes are clamped to 0..32; the outer array length comes from the clamped cols
        // value and the inner length from rows.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeCols][safeRows];
        for (int r = 0; r < safeCols; r++) {
            for (int c = 0; c < safeRows; c++) {
                // For r=1, c=2 this is 56^54 = 14; row 0 holds c+54.
                grid[r][c] = (c + 54) ^ (r * 54);
            }
        }
        return grid;
    }

    public static String serializePlaylist(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                // Same contract as aggregateTelemetry: trimmed non-null entries, each followed by
                // the separator.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int serializeStatus(int state, int rounds) {
        int current = state;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // the low bits of the current state pick the step
            int mode = current & 3;
            if (mode == 0) {
                current = (current << 1) ^ 0x55;
            } else if (mode == 1) {
                current = (current >>> 1) + i;
            } else if (mode == 2) {
                current = Integer.rotateLeft(current, 3);
            } else {
                current = current ^ (i * 85);
            }
        }
        return current;
    }

    public static int[] storeAsset(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Four values spaced by 4: base, base+4, base+8, base+12; large bases wrap on
            // overflow.
            values[i] = base + i * 4;
        }
        return values;
    }

    public static int[] verifyBookmark(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Four values spaced by 9: base, base+9, base+18, base+27.
            values[i] = base + i * 9;
        }
        return values;
    }

    public static int weaveResponse(Context context) {
        // With a null context, both blocks are skipped and the result is just this constant
        // rotated left by 3.
        int value = -508125871;
        if (context != null) {
            String text = context.getString(2131691180);
            value = 1427967183 + text.length();
            value ^= text.hashCode();
        }
        if (context != null) {
            Resources res = context.getResources();
            String name = res.getResourceEntryName(2131167432);
            // Mixes in the length of the resource entry name after a 5-bit rotation.
            value = Integer.rotateLeft(value, 5) ^ name.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static Set<String> writeDownload(String text) {
        LinkedHashSet<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        // The decoded separator is treated as a regular expression by split.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            // split keeps leading empty parts, so they are dropped here; the set removes
            // duplicates and keeps the first-seen order.
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing stable whatever the device locale is.
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428890);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setTag holds a single object, so the next call replaces this tag and only the second
        // value stays on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        // Reads the name parts of the same layout that was just set as the content view.
        saveVideo(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass has handled the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
