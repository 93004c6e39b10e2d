/*
 * This Activity inflates a layout in onCreate, sets a content description and a tag on the decor
 * view, and calls catalogReport; onNewIntent passes new intents to the Sensors Analytics push
 * helper. The static helpers work on their own and mirror the ones in MediaActivity, with
 * different constants: splitting to a set, a byte XOR mask, seeded hashes, an xorshift, offset
 * arrays and parity tests. Context-based helpers read resources and return fixed fallbacks when
 * the context is null.
 */
package com.talvanix.chopaaccessib.identity.interactor;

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
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class NotificationPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = { 86, 124, 187 };

    public static Set<String> archiveClipboard(String text) {
        Set<String> output = new LinkedHashSet<String>();
        if (text == null) {
            return output;
        }

        // Splitting uses regex rules, empty pieces are dropped, and the LinkedHashSet keeps
        // first-seen order and collapses duplicates after lowercasing.
        for (String item : text.split(StringDecoder.lookup(new byte[] {}, new byte[] {}))) {
            if (!item.isEmpty()) {
                output.add(item.toLowerCase(java.util.Locale.US));
            }
        }
        return output;
    }

    public static Map<String, Integer> catalogLibrary(String text, int limit) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<String, Integer>();
        // The update helper stores each entry and returns the next index.
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putAndAdvance(i, 5, output,
                TimingLogger.parseToken(text, new StringBuilder(), i), i, 1)) {
        }
        return output;
    }

    public static String catalogReport(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        // This is the same resource id as the layout set in onCreate.
        String packageName = resources.getResourcePackageName(2131429182);
        String typeName = resources.getResourceTypeName(2131429182);
        String entryName = resources.getResourceEntryName(2131429182);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[] {}, new byte[] {}, builder, typeName);
        return TimingLogger.finishPath(new byte[] {}, new byte[] {}, builder, entryName);
    }

    public static byte[] convertComment(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // The input array is copied and left untouched; XOR with 0x23 is self-inverse, so 0x41
        // becomes 0x62 and back again.
        byte[] output = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x23);
        }
        return output;
    }

    public static int estimateReceipt(Context context) {
        int hash = -508142300;
        if (context != null) {
            String text = context.getString(2131690987);
            // With a context, the seed is replaced by the string's hash mixed with its length,
            // then rotated and XORed with the entry name's length.
            hash = text.hashCode() ^ (text.length() + 1427457884);
        }
        if (context != null) {
            String text = context.getResources().getResourceEntryName(2131167173);
            hash = Integer.rotateLeft(hash, 5) ^ text.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static int readVideo(Context context) {
        if (context == null) {
            // A null context returns 321 directly, skipping the rotate and XOR mixing at the end.
            return 321;
        }

        Resources resources = context.getResources();
        int value = 321;
        try (InputStream input = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = input.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // & 0xFF makes each byte unsigned before the multiply-by-33 step, and only the
                    // bytes actually read are hashed.
                    value = (value * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException exception) {
            value ^= 0x7F0E0009;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(value, 3) ^ 0x7F01004A, 5)
                ^ 0x7F070A3E, 7) ^ 0x7F0F05EB;
    }

    public static long refreshDevice(long seed, int iterations) {
        long value = seed;
        // Zero or negative iterations return the seed as is; a seed of 0 stays 0.
        for (int round = 0; round < Math.max(0, iterations); round++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static String syncComment(List<String> list) {
        if (list == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // Every non-null item is trimmed and followed by the separator, including the last one.
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.lookup(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static int translateActivity(String text) {
        if (text == null) {
            return 0;
        }

        // With a start value of 74, "a" hashes to 74*31+97 = 2391; overflow wraps silently.
        int hash = 74;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

    public static int[] updateCatalog(int seed) {
        int[] partitions = new int[4];
        for (int index = 0; index < partitions.length; index++) {
            // The result is always seed, seed+12, seed+24 and seed+36.
            partitions[index] = seed + (index * 12);
        }
        return partitions;
    }

    public static boolean writeAddress(long value) {
        // 21022 is even, so the XOR keeps the parity of value and the result is true exactly when
        // value is even; odd negatives give -1, which still returns false.
        return ((value ^ 21022L) % 2L) == 0;
    }

    /**
     * The second setTag overwrites the first, since a View holds one unkeyed tag, and
     * catalogReport's return value is not used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429182);
        getWindow().getDecorView().setContentDescription(StringDecoder.lookup(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772040));
        catalogReport(NotificationPreviewActivity.this);
    }

    /**
     * Without setIntent, getIntent() keeps returning the launching intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
