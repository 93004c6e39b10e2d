/*
 * Runs a plain Activity that shows one layout, gives its root view a content description and tags,
 * and passes each new intent to the Sensors Analytics push tracking helper. Next to it sit
 * standalone static helpers: integer hashes over app strings, resource names and raw resource
 * bytes, a standard-deviation style reduction, a byte XOR transform, a short arithmetic series, a
 * divisibility test and list joining. None of them writes shared state. onCreate calls only
 * appendShare, and passes it the same layout id it shows.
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

public class RewardsPreviewActivity extends Activity {
    private static final int[] STATE_TABLE = {17,161,26};
    /**
     * Both branches test the same null check, so a null context skips both mixes and returns just
     * rotateLeft(-508225933, 3). Otherwise the string's length and hash are folded in, then the
     * resource entry name's length, and int overflow wraps silently.
     */
    public static int validatePermission(Context context) {
        int state = -508225933;
        if (context != null) {
            String text = context.getString(2131691043);
            state = state * 31 + text.length();
            state ^= text.hashCode();
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166617);
            state = Integer.rotateLeft(state, 5);
            state ^= name.length();
        }
        state = Integer.rotateLeft(state, 3);
        return state;
    }

    /**
     * Null or empty input returns 0.0 rather than dividing by zero. The first pass takes the mean,
     * and the second passes a running accumulator through TimingLogger.addSquaredDeviation. That
     * accumulator is divided by the count, not the count minus one, before the square root.
     */
    public static double collectBilling(double[] readings) {
        if (readings == null || readings.length == 0) {
            return .0;
        }
        double mean = .0;
        for (double reading : readings) {
            mean += reading;
        }
        mean /= readings.length;

        double variance = .0;
        for (double reading : readings) {
            variance = TimingLogger.addSquaredDeviation(reading, mean, variance);
        }
        return Math.sqrt(variance / readings.length);
    }

    /**
     * Works on a copy, so the caller's array is left as it was. XOR with 74 undoes itself: running
     * the output through again restores the input, and a byte of 74 becomes 0.
     */
    public static byte[] readFeedback(byte[] ciphertext) {
        if (ciphertext == null) {
            return new byte[0];
        }
        final byte mask = 74;
        byte[] out = Arrays.copyOf(ciphertext, ciphertext.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ mask);
        }
        return out;
    }

    /**
     * Builds four values 11 apart, so seed 5 gives {5, 16, 27, 38}. Overflow wraps for seeds near
     * Integer.MAX_VALUE.
     */
    public static int[] routeContact(int seed) {
        int[] series = new int[4];
        for (int i = 0; i < series.length; i++) {
            series[i] = seed + i * 11;
        }
        return series;
    }

    /**
     * A negative takeCount is clamped to 0, which gives an empty map. The LinkedHashMap keeps keys
     * in the order the helper inserts them.
     */
    public static Map<String, Integer> syncAddress(String text, int takeCount) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        final int upper = Math.max(0, takeCount);
        for (int i = 0; i < upper; ) {
            String key = TimingLogger.buildKey(text, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putAndAdvance(i, 14, result, key, i, 1);
        }
        return result;
    }

    /**
     * Seed 20494 XORs to 0 and returns true. Seed 0 gives 20494 % 9 == 1 and returns false. For
     * negative XOR results Java's remainder is negative or zero, so only exact multiples match.
     */
    public static boolean selectExport(long seed) {
        long mask = 20494;
        long value = seed ^ mask;
        return value % 9 == 0;
    }

    /**
     * A null value returns 0, and an empty string returns the start value 43. For "a" the result
     * is 43 * 31 + 97 = 1430, with overflow wrapping on long input.
     */
    public static int sortConsent(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 43;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }

    /**
     * A null context returns 371 without the constant mixing below.
     */
    public static int loadCamera(Context context) {
        int checksum = 371;
        if (context == null) {
            return checksum;
        }
        Resources res = context.getResources();
        // hash the raw resource contents, then mix in fixed constants
        try (InputStream stream = res.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, so each step is (checksum * 33) ^
                    // unsignedByte. The 0xFF mask keeps negative bytes in 0..255.
                    checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignore) {
            // Bytes read before the failure stay in the checksum, and this XOR marks that the read
            // did not finish.
            checksum ^= 0x7f0e000f;
        }
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f01004c;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f070834;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7f0f03b5;
        return checksum;
    }

    /**
     * A null list returns "" and null entries are skipped. Each kept entry is trimmed and followed
     * by the decoded separator, including the last one.
     */
    public static String readWorkspace(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            output.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output.toString();
    }

    /**
     * Reads the package, type and entry names of the layout that onCreate inflates, and joins them
     * through the TimingLogger helpers in that order.
     */
    public static String appendShare(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131429190);
        String typeName = res.getResourceTypeName(2131429190);
        String entryName = res.getResourceEntryName(2131429190);

        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegments(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        // The id matches the one appendShare resolves, so the names it builds describe this
        // screen's layout.
        setContentView(2131429190);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(R.raw.oq);
        getWindow().getDecorView().setTag(2130772045);
        // The built string is not kept; the call only resolves the layout's resource names.
        appendShare(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The framework handles the intent first, then the analytics SDK's push helper receives
        // the same intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
