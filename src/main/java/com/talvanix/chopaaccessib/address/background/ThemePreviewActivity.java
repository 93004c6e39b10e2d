/*
 * Activity that shows one layout when created and tags its root view, alongside static helpers
 * that each stand alone. The helpers build a string from resource names, fill a map through
 * TimingLogger, split text into a lowercase set, test parity, scramble a long with xorshift and
 * XOR a byte array. The only call between members is onCreate passing the activity to
 * appendNavigation, and it discards the result. onNewIntent hands each new intent to the analytics
 * push helper after the platform handler runs.
 */
package com.talvanix.chopaaccessib.address.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ThemePreviewActivity extends Activity {

    private static final int[] WEIGHTS = new int[]{0x29, 0x8E, 0x29};

    /**
     * Returns an empty string for a null context. Otherwise it looks up the package, type and
     * entry names of the resource id that onCreate uses as its layout. It seeds a builder with the
     * package name and passes the type and then the entry name to TimingLogger, which returns the
     * finished string.
     */
    public static String appendNavigation(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428181);
        String type = resources.getResourceTypeName(2131428181);
        String name = resources.getResourceEntryName(2131428181);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, builder, name);
    }

    public static Map<String, Integer> evaluateFeedback(String code, int iterations) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // Negative counts are clamped to zero, so they give an empty map.
        int rounds = Math.max(0, iterations);
        // the helper stores the entry and returns the next index
        for (int i = 0; i < rounds; ) {
            i = TimingLogger.putAndAdvance(i, 6, map, TimingLogger.buildKey(code, new StringBuilder(), i), i, 1);
        }
        return map;
    }

    public static boolean inspectStatus(long value) {
        // The mask is odd, so the XOR flips the low bit and the result is true exactly when value
        // is odd. Negative values work too, because % 2 then yields 0 or -1, never a false 0.
        return ((value ^ (long) 0xA069) % 2L) == 0L;
    }

    public static Set<String> normalizeInventory(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) {
            return set;
        }
        // Empty pieces are dropped. Lowercasing with Locale.US keeps the result the same on any
        // device locale, and the LinkedHashSet removes duplicates while keeping first-seen order.
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int[] processMetadata(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Example: seed 10 yields {10, 16, 22, 28}. Large seeds wrap silently on int overflow.
            result[i] = seed + i * 6;
        }
        return result;
    }

    /**
     * Starts from the string resource's hash XOR (its length plus a constant), or from a fixed
     * constant when context is null. With a context it then rotates left by 5 and XORs in the
     * length of another resource's entry name. Both paths end with a left rotation by 3.
     */
    public static int reconcileContent(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690861);
            hash = text.hashCode() ^ (text.length() + 1426301770);
        } else {
            hash = -508179594;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166062);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static long registerStorage(long value, int cycles) {
        long state = value;
        int loops = Math.max(0, cycles);
        // xorshift steps
        for (int i = 0; i < loops; i++) {
            // Shifts of 13, 7 and 17 are applied in this order each round. A zero input stays
            // zero, and zero or negative cycles return the input unchanged.
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static byte[] weaveFulfillment(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched. Applying the method twice restores
        // the input; for example, 0x41 becomes 0x48 and back.
        byte[] bytes = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0x09;
        }
        return bytes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428181);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(R.raw.oq);
        // setTag without a key holds a single tag, so this call replaces the one set just above.
        getWindow().getDecorView().setTag(2130772044);
        // The returned string is not used here.
        appendNavigation(ThemePreviewActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(ThemePreviewActivity.this, intent);
    }
}
