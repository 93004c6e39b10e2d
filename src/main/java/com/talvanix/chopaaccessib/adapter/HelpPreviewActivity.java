/*
 * Sets its layout when created, puts a decoded content description and an Integer tag on the
 * window's decor view, then builds a resource-name string for its own layout and ignores the
 * result. New intents go to the superclass first and are then passed to the push auto-track
 * helper. The remaining static methods are standalone hash, XOR and array helpers that share no
 * state with the activity and follow the same patterns as the `DeviceEngine` helpers.
 */
package com.talvanix.chopaaccessib.adapter;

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

public class HelpPreviewActivity extends Activity {

    private static final int[] SEED_VALUES = {0xF, 0x56, 0xF3};

    /**
     * Returns seed, seed+4, seed+8 and seed+12; `counter` sets both the length and the step.
     */
    public static int[] rebuildIdentity(int seed) {
        int counter = 4;
        int[] values = new int[counter];
        int base = seed;
        for (int i = 0; i < values.length; i++) {
            values[i] = base + (i * counter);
        }
        return values;
    }

    /**
     * The loop advances only through `putAndAdvance`'s return value, with 7 as its step argument.
     * Zero or negative rounds give an empty map.
     */
    public static Map<String, Integer> deduplicateUser(String text, int rounds) {
        Map<String, Integer> remainder = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, rounds); ) {
            String tokens = TimingLogger.buildKey(text, new StringBuilder(), i);
            i = TimingLogger.putAndAdvance(i, 7, remainder, tokens, i, 1);
        }
        return remainder;
    }

    // Hashes the raw resource bytes and mixes the result
    public static int validateCoupon(Context context) {
        // A null context returns the seed 354 unmixed.
        if (context == null) {
            return 354;
        }
        Resources resources = context.getResources();
        int rid = 2131623954;
        int hash = 354;
        // Reads in 256-byte chunks, masking each byte to 0..255 and computing hash*33 XOR byte. An
        // `IOException` is folded in by the XOR below, but a missing id throws uncaught.
        try (InputStream stream = resources.openRawResource(rid)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    int value = buffer[i] & 0xFF;
                    hash = (hash * 33) ^ value;
                }
            }
        } catch (IOException e) {
            hash ^= 0x7f0e0012;
        }
        return (Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7F01004D, 5) ^ 0x7F070441, 7)) ^ 0x7F0F0295;
    }

    /**
     * XOR with 16 flips bit 4 of each byte in a copy; for example, 0x41 becomes 0x51. Calling it
     * twice restores the data, and null gives an empty array.
     */
    public static byte[] normalizeLink(byte[] data) {
        byte key = 16;
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ key);
        }
        return output;
    }

    /**
     * Each non-null item is trimmed and followed by the decoded suffix, the last one included.
     */
    public static String mergeInvoice(List<String> items) {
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
     * True only when `seed ^ 0x1368e` is an exact multiple of 6.
     */
    public static boolean appendIdentity(long seed) {
        return ((seed ^ 0x1368eL) % 6L) == 0L;
    }

    // Xorshift rounds
    public static long encryptTheme(long input, int rounds) {
        long state = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Both context branches run together: string length and hash first, then a rotate by 5 XOR the
     * entry name's length. A null context only rotates the default by 3.
     */
    public static int dispatchCart(Context context) {
        int hash = -508139322;
        if (context != null) {
            String text = context.getString(2131690538);
            hash = (text.length() + 1427550202) ^ text.hashCode();
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131166385);
            hash = Integer.rotateLeft(hash, 5) ^ entry.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    // Standard deviation of the values
    public static double createCredential(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        double avg = total / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, avg, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // `Activity` requires the `super` call before any other setup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xg1mp7);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // `View.setTag(Object)` keeps one tag, so this replaces the previous one.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        // The returned string is discarded; the call only runs the lookups, which throw if the
        // layout id cannot be resolved.
        calculateOrder(this);
    }

    /**
     * Joins the package, type and entry names of the activity's own layout via `TimingLogger`
     * helpers; a null context gives "".
     */
    public static String calculateOrder(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int resourceId = R.layout.xg1mp7;
        String packageName = resources.getResourcePackageName(resourceId);
        String typeName = resources.getResourceTypeName(resourceId);
        String entryName = resources.getResourceEntryName(resourceId);
        StringBuilder joiner = TimingLogger.newBuilder(packageName);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, joiner, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, joiner, entryName);
    }

    /**
     * Each pass picks an operation by the state's low two bits; for example, accumulator 0 and one
     * pass gives (0<<1)^0x76 = 118.
     */
    public static int convertLocation(int accumulator, int passes) {
        int state = accumulator;
        for (int i = 0; i < Math.max(0, passes); i++) {
            switch (state & 3) {
                case 0 -> state = (state << 1) ^ 0x76;
                case 1 -> state = (state >>> 1) + i;
                case 2 -> state = Integer.rotateLeft(state, 3);
                default -> state ^= i * 118;
            }
        }
        return state;
    }

    /**
     * Seeded at 76 with the ×31 recurrence; for example, "a" gives 76*31+97 = 2453, while null
     * gives 0.
     */
    public static int compressGallery(String input) {
        int h = 76;
        if (input == null) {
            return 0;
        }
        for (int i = 0; i < input.length(); i++) {
            h = h * 31 + input.charAt(i);
        }
        return h;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the activity and the new intent to the push tracking helper after the superclass
        // handles it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
