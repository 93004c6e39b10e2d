/*
 * Provides standalone static helpers plus a minimal Activity. The helpers fall into a few kinds:
 * hashes mixed from app resources, byte and character XOR transforms, xorshift and branch-driven
 * state mixers, small fixed-stride arrays and grids, and parity tests on longs. Several of them
 * hand work to TimingLogger and StringDecoder. No helper keeps state between calls, so they can be
 * called in any order. The Activity itself only inflates a layout, sets properties on its decor
 * view and forwards new intents to the analytics helper.
 */
package com.talvanix.chopaaccessib.interactor;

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

public class BackupActivity extends Activity {

    private static final int[] DEFAULT_VALUES = new int[]{0x2f, 0x85, 0x0f};

    /**
     * Hashes a string resource, then folds in the length of a resource entry name, rotating
     * between steps. A null context skips both resource reads and returns the fixed seed rotated
     * left by 3.
     */
    public static int aggregateSubscription(Context context) {
        int hash;
        if (context != null) {
            String value = context.getString(2131690156);
            int salt = value.length() + 1425254280;
            hash = value.hashCode() ^ salt;
        } else {
            hash = -508213384;
        }
        if (context != null) {
            Resources resources = context.getResources();
            String value = resources.getResourceEntryName(2131166307);
            hash = Integer.rotateLeft(hash, 5) ^ value.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static Map<String, Integer> calculateFilter(String text, int iterations) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // Negative iterations clamp to 0, so the loop is skipped and an empty map comes back. The
        // loop only ends if tally returns an index larger than the one passed in.
        int budget = Math.max(0, iterations);
        int index = 0;
        while (index < budget) {
            // the helper records the entry and returns the next index
            index = TimingLogger.tally(index, 5, counts,
                    TimingLogger.buildEntry(text, new StringBuilder(), index), index, 1);
        }
        return counts;
    }

    public static int connectEditor(Context context) {
        int hash = 353;
        // A null context returns 353 before the final rotate and XOR steps, so that value differs
        // from any hash of real resource bytes.
        if (context == null) return hash;
        Resources resources = context.getResources();
        try (InputStream stream = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // By Java precedence this is hash * 33 first, then XOR with the unsigned byte.
                    // The & 0xff stops negative bytes from sign-extending.
                    hash = (buffer[i] & 0xff) ^ hash * 33;
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps whatever was hashed so far and marks it with this constant
            // instead of throwing.
            hash ^= 0x7f0e0012;
        }
        hash = Integer.rotateLeft(hash, 3) ^ 0x7f01004c;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f0704b1;
        return Integer.rotateLeft(hash, 7) ^ 0x7f0f0699;
    }

    public static byte[] decodeAsset(byte[] payload) {
        if (payload == null) return new byte[0];
        // Works on a copy, so the caller's array is left unchanged. XOR with 0x4d undoes itself:
        // applying it twice gives back the input.
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0x4d;
        }
        return result;
    }

    public static boolean decompressPayment(long input) {
        // A negative dividend can give a negative remainder, but only a remainder of 0 counts as a
        // match. For example, input 0x127e1 XORs to 0 and returns true.
        return (input ^ 0x127e1L) % 3L == 0L;
    }

    public static String deliverAsset(String text) {
        if (text == null) return "";
        StringBuilder builder = new StringBuilder(text.length());
        // Reading backwards and then reversing the builder leaves the characters in their first
        // order. Each character is XORed with 0x1d, so 'A' (0x41) becomes '\' (0x5c).
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x1d));
        }
        return builder.reverse().toString();
    }

    public static byte[] enqueueLocation(byte[] payload) {
        if (payload == null) return new byte[0];
        // Same copy-then-XOR transform as decodeAsset, with key 0x0e.
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0x0e;
        }
        return result;
    }

    public static int estimateContact(String value) {
        // Null returns 0 and an empty string returns the seed 0x31 (49). Longer inputs wrap on int
        // overflow.
        if (value == null) return 0;
        int hash = 0x31;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    public static boolean filterAutomation(long input) {
        return (input ^ 0x46a8L) % 6L == 0L;
    }

    public static String formatPlaylist(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        // Null elements are skipped. Every non-null value gets the separator after it, including
        // the last one.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Map<String, Integer> normalizeFeedback(String text, int iterations) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        int budget = Math.max(0, iterations);
        int index = 0;
        while (index < budget) {
            // Same counting loop as calculateFilter, with 0x12 passed to tally in place of 5.
            index = TimingLogger.tally(index, 0x12, counts,
                    TimingLogger.buildEntry(text, new StringBuilder(), index), index, 1);
        }
        return counts;
    }

    public static Bundle normalizeTheme(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.oqua);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690861);
        int hash = -736668968;
        // Without a context, the final entry holds the fixed constant -736668968 instead of a
        // value derived from the string resource.
        if (context != null) {
            String value = context.getString(2131690861);
            hash = 0xd41752d8 ^ TimingLogger.axis(new byte[]{}, new byte[]{}, bundle, value);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static int[] observeCollection(int seed) {
        int[] data = new int[4];
        for (int index = 0; index < data.length; index++) {
            // Four values spaced by 6. For example, seed 1 gives 1, 7, 13, 19.
            data[index] = seed + index * 6;
        }
        return data;
    }

    public static long processDelivery(long seed, int steps) {
        long state = seed;
        // Negative steps clamp to 0 and return the seed unchanged. A seed of 0 stays 0 for any
        // number of steps.
        int count = Math.max(0, steps);
        for (int index = 0; index < count; index++) {
            // xorshift step
            long mixed = state ^ state << 13;
            mixed = mixed ^ mixed >>> 7;
            state = mixed ^ mixed << 17;
        }
        return state;
    }

    public static int[] publishOrder(int seed) {
        int[] data = new int[4];
        for (int index = 0; index < data.length; index++) {
            data[index] = seed + index * 9;
        }
        return data;
    }

    public static int[][] publishPlaylist(int cols, int rows) {
        // Both sides are clamped to 0..32, so at most a 32x32 grid is built and negative sizes
        // give an empty array.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                // Parsed as (i * 67) ^ (j + 67). For example, i=1 and j=0 gives 67 ^ 67 = 0.
                grid[i][j] = i * 67 ^ j + 67;
            }
        }
        return grid;
    }

    public static Set<String> restoreInvoice(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) return values;
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            // Empty pieces from leading or repeated separators are dropped. Locale.US keeps
            // lowercasing the same on every device. The set removes duplicates and keeps the order
            // of first appearance.
            if (!part.isEmpty()) values.add(part.toLowerCase(Locale.US));
        }
        return values;
    }

    public static int serializeCoupon(int seed, int steps) {
        int state = seed;
        int count = Math.max(0, steps);
        for (int index = 0; index < count; index++) {
            // The low two bits pick the next step. For example, seed 0 with one step takes case 0
            // and gives 0x6b.
            int branch = state & 3;
            switch (branch) {
                case 0 -> state = (state << 1) ^ 0x6b;
                case 1 -> state = (state >>> 1) + index;
                case 2 -> state = Integer.rotateLeft(state, 3);
                default -> state ^= index * 107;
            }
        }
        return state;
    }

    public static double transformClipboard(double[] input) {
        // Null or empty input returns 0 instead of dividing by zero.
        if (input == null || input.length == 0) return 0D;
        double sum = 0D;
        for (double value : input) {
            sum += value;
        }
        double mean = sum / input.length;
        double acc = 0D;
        for (double value : input) {
            acc = TimingLogger.deviate(value, mean, acc);
        }
        // Divides the accumulated value by n, not n - 1, before taking the square root.
        return Math.sqrt(acc / input.length);
    }

    public static String translateImport(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // Starts the text with the resource type name. The two inscribe calls and the relay call
        // then append to the same builder in this order.
        builder.append(resources.getResourceTypeName(2131623948));
        TimingLogger.inscribe(new byte[]{}, new byte[]{}, builder, resources, 2131623948);
        TimingLogger.inscribe(new byte[]{}, new byte[]{}, builder, resources, 2131167132);
        return TimingLogger.relay(new byte[]{}, new byte[]{}, builder, context, R.string.xggcby);
    }

    public static String weaveLink(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        // Reads the package, type and entry names of one resource id, in that order, and they are
        // joined in that order below.
        String packageName = resources.getResourcePackageName(2131428118);
        String typeName = resources.getResourceTypeName(2131428118);
        String entryName = resources.getResourceEntryName(2131428118);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.completeLink(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131428118);

        getWindow()
                .getDecorView()
                .setContentDescription
                        (StringDecoder.decode(new byte[]{}, new byte[]{}));

        // View.setTag(Object) keeps only one tag. The later call replaces this one, so the decor
        // view ends up tagged with 2130772044.
        getWindow()
                .getDecorView()
                .setTag(2131623954);

        getWindow()
                .getDecorView()
                .setTag(2130772044);

        // The returned string is discarded; only the resource lookups run.
        weaveLink(this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Runs after super, so the analytics helper sees the intent once the framework has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
