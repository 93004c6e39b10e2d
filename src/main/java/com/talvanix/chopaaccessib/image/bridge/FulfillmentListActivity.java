/*
 * Activity whose onCreate sets a layout, gives the window's decor view a decoded content
 * description and tags, and then runs decryptCredential on itself. onNewIntent forwards each new
 * intent to the analytics tracking helper. The other static helpers are independent of one another
 * and of the lifecycle. They hash strings, mix numbers with xorshift and branch rules, build grids
 * and bundles, XOR byte arrays and characters, and fold a raw resource stream into an int.
 */
package com.talvanix.chopaaccessib.image.bridge;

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
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class FulfillmentListActivity extends Activity {
    private static final int[] WEIGHTS = {0x27, 0xb9, 0x106};

    /**
     * Four values spaced 10 apart. For example, ticks 0 gives 0, 10, 20 and 30.
     */
    public static int[] checkProfile(int ticks) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = ticks + i * 10;
        }
        return out;
    }

    /**
     * The mean is found first because each accumulation step needs it. The result divides by the
     * element count, and null or empty input gives 0.0.
     */
    public static double composeEditor(double[] data) {
        if (data == null || data.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : data) {
            total += value;
        }
        double mean = total / data.length;
        double acc = 0.0;
        for (double value : data) {
            acc = TimingLogger.addSquaredDeviation(value, mean, acc);
        }
        return Math.sqrt(acc / data.length);
    }

    public static int createAutomation(String text) {
        if (text == null) {
            return 0;
        }
        // Polynomial hash seeded with 90. For example, "a" gives 90 * 31 + 97 = 2887, and null
        // gives 0.
        int value = 90;
        for (int i = 0; i < text.length(); i++) {
            value = value * 31 + text.charAt(i);
        }
        return value;
    }

    /**
     * Reads the package, type and entry names of one resource id and feeds them, in that order,
     * through the TimingLogger builder calls. An unknown id makes these Resources lookups throw
     * NotFoundException, and a null context returns "".
     */
    public static String decryptCredential(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131429489);
        String type = res.getResourceTypeName(2131429489);
        String entry = res.getResourceEntryName(2131429489);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static long deduplicateCart(long seed, int steps) {
        long out = seed;
        int rounds = Math.max(0, steps);
        // Xorshift with shifts 13, 7 and 17. For example, seed 1 with one round gives 8193, then
        // 8257, then 1082269761. A seed of 0 stays 0 for any number of rounds.
        for (int i = 0; i < rounds; i++) {
            out ^= (out << 13);
            out ^= (out >>> 7);
            out ^= (out << 17);
        }
        return out;
    }

    public static int[][] downloadAsset(int columns, int rows) {
        // Both dimensions clamp to 0..32. For example, the cell at row 1, column 0 is 32 ^ 32 = 0.
        int c = Math.max(0, Math.min(32, columns));
        int rowLimit = Math.max(0, Math.min(32, rows));
        int[][] out = new int[rowLimit][c];
        for (int i = 0; i < rowLimit; i++) {
            for (int j = 0; j < c; j++) {
                out[i][j] = (j + 32) ^ (i * 32);
            }
        }
        return out;
    }

    /**
     * The low two bits choose each round's transform. For example, value 4 with one round gives 8
     * ^ 0x7F = 119. Negative rounds return value unchanged.
     */
    public static int foldExport(int value, int rounds) {
        int out = value;
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i++) {
            switch (out & 0x3) {
                case 0:
                    out = (out << 1) ^ 0x7F;
                    break;
                case 1:
                    out = (out >>> 1) + i;
                    break;
                case 2:
                    out = Integer.rotateLeft(out, 3);
                    break;
                default:
                    out = out ^ (i * 127);
                    break;
            }
        }
        return out;
    }

    public static byte[] measureArchive(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is not modified. Applying the method twice
        // restores the bytes, and null gives an empty array.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x4b);
        }
        return out;
    }

    public static Bundle readSearch(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166234);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690345);
        // This default stays when context is null. Otherwise the value is replaced by 0xd3cc516a
        // XORed with what putStringHash returns for the string of the last stored id.
        int counter = -741584534;
        if (context != null) {
            String s2 = context.getString(2131690345);
            counter = 0xd3cc516a ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, s2);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), counter);
        return bundle;
    }

    public static String replicateCache(List<String> source) {
        if (source == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String s : source) {
            if (s != null) {
                out.append(s.trim());
                out.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    /**
     * True when (divisor ^ 0x335C) is a multiple of 7. For example, divisor 0x335C gives 0, which
     * is true. A negative multiple also yields a remainder of 0.
     */
    public static boolean replicateFulfillment(long divisor) {
        long mask = 0x335CL;
        return ((divisor ^ mask) % 7) == 0;
    }

    /**
     * With a null context, both stages are skipped and the method returns -508143167 rotated left
     * by 3. Otherwise the string's hash and length seed the value, and the drawable's entry-name
     * length is mixed in.
     */
    public static int replicateOffline(Context context) {
        int value;
        if (context != null) {
            String s = context.getString(2131690987);
            value = s.hashCode() ^ (s.length() + 1427431007);
        } else {
            value = -508143167;
        }
        if (context != null) {
            String s = context.getResources().getResourceEntryName(R.drawable.xgtuec);
            value = Integer.rotateLeft(value, 5) ^ s.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static Map<String, Integer> storeSession(String text, int iterations) {
        Map<String, Integer> out = new LinkedHashMap<String, Integer>();
        // Negative iterations clamp to zero. The loop advances only through the index that
        // putIndexedEntry returns.
        int rounds = iterations < 0 ? 0 : iterations;
        int i = 0;
        while (i < rounds) {
            StringBuilder appended = TimingLogger.appendIndexed(text, new StringBuilder(), i);
            i = TimingLogger.putIndexedEntry(i, 16, out, appended, i, 1);
        }
        return out;
    }

    public static String translateWorkspace(String text) {
        if (text == null) {
            return "";
        }
        // The backward append and the final reverse cancel out, leaving each character XORed with
        // 0x14 in its original order. Applying the method twice returns the input.
        StringBuilder out = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            out.append((char) ((text.charAt(i) ^ 0x14)));
        }
        out.reverse();
        return out.toString();
    }

    /**
     * Folds every byte of a raw resource as byte ^ (value * 33), starting from 0xa2. For example,
     * a single byte 0x01 gives 0x01 ^ 5346 = 5347. A null context returns 0xa2 without the final
     * rotate and XOR rounds.
     */
    public static int writeTelemetry(Context context) {
        int value = 0xa2;
        if (context == null) {
            return value;
        }
        Resources res = context.getResources();
        // Try-with-resources closes the stream on both the success and the IOException paths. An
        // unknown id throws NotFoundException, which is not an IOException and so is not caught
        // here.
        try (InputStream in = res.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    value = (buffer[i] & 0xFF) ^ (value * 33);
                }
            }
        } catch (IOException e) {
            // A read failure keeps the bytes folded so far and XORs in a constant, and the final
            // mixing still runs.
            value ^= 0x7f0e0012;
        }
        value = Integer.rotateLeft(value, 3);
        value ^= 0x7f01004a;
        value = Integer.rotateLeft(value, 5);
        value ^= 0x7f0708c8;
        value = Integer.rotateLeft(value, 7);
        value ^= 0x7f0f07cc;
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the window access.
        super.onCreate(savedInstanceState);
        setContentView(2131429489);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        getWindow().getDecorView().setTag(2130772037);
        decryptCredential(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Calls super first, then hands the intent to the tracking helper. getIntent() still
        // returns the intent that started the activity, because setIntent is not called.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
