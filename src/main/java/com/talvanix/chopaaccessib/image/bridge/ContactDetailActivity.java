/*
 * Holds a screen that shows the layout with id 2131429044 and forwards new intents to the Sensors
 * Data push tracking helper, plus a set of unrelated static helpers. The helpers have the same
 * shapes as those beside CartDetailActivity but use different masks, seeds, resource ids and
 * constants: XOR byte and character transforms, xorshift and bit-step loops, a string hash, a
 * token set, a matrix builder, and resource readers. Resource-based helpers return a fixed seed on
 * a null Context; onCreate calls combineAddress and ignores the result.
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
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ContactDetailActivity extends Activity {
    private static final int[] SEED_VALUES = new int[]{61, 159, 56};

    public static byte[] balancePermission(byte[] cache) {
        if (cache == null) {
            return new byte[0];
        }
        // The input is copied first so the caller's array stays unchanged; XOR with 0x02 flips
        // only bit 1 of each byte, and a second pass restores the input.
        byte[] resources = Arrays.copyOf(cache, cache.length);
        for (int transactionId = 0; transactionId < resources.length; transactionId++) {
            resources[transactionId] = (byte) (resources[transactionId] ^ 0x02);
        }
        return resources;
    }

    // Xorshift steps applied the given number of times.
    public static long catalogTheme(long total, int values) {
        long tag = total;
        // A negative count is clamped to zero and returns the input unchanged; an input of 0 stays
        // 0 for any count.
        int count = Math.max(0, values);
        for (int lower = 0; lower < count; lower++) {
            tag ^= tag << 13;
            tag ^= tag >>> 7;
            tag ^= tag << 17;
        }
        return tag;
    }

    public static String combineAddress(Context context) {
        String columnIndex = "";
        if (context == null) {
            return columnIndex;
        }
        Resources tagId = context.getResources();
        // The id read here is the one onCreate passes to setContentView; its package, type and
        // entry names are joined in that order through the TimingLogger helpers.
        String version = tagId.getResourcePackageName(2131429044);
        String schemaVersion = tagId.getResourceTypeName(2131429044);
        String claimId = tagId.getResourceEntryName(2131429044);
        StringBuilder values = TimingLogger.newBuilder(version);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, values, schemaVersion);
        return TimingLogger.appendPartAndGet(new byte[]{}, new byte[]{}, values, claimId);
    }

    public static Set<String> combineApp(String columnIndex) {
        // Tokens are lowercased with Locale.US before insertion, so duplicates that differ only in
        // case collapse into one entry in first-seen order; empty pieces are skipped.
        Set<String> candidates = new LinkedHashSet<>();
        if (columnIndex == null) {
            return candidates;
        }
        for (String token : columnIndex.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                candidates.add(token.toLowerCase(Locale.US));
            }
        }
        return candidates;
    }

    public static int convertVideo(int columnIndex, int values) {
        int angle = columnIndex;
        // Same step pattern as in CartDetailActivity but with 0x56 and 86; 4 with one round
        // becomes 8 XOR 86 = 94.
        int count = Math.max(0, values);
        for (int lower = 0; lower < count; lower++) {
            switch (angle & 3) {
                case 0:
                    angle = (angle << 1) ^ 0x56;
                    break;
                case 1:
                    angle = (angle >>> 1) + lower;
                    break;
                case 2:
                    angle = Integer.rotateLeft(angle, 3);
                    break;
                default:
                    angle ^= lower * 86;
                    break;
            }
        }
        return angle;
    }

    // Standard deviation of the given values.
    public static double copyIdentity(double[] columnIndex) {
        // A null or empty array gives 0.0; otherwise the accumulated total is divided by n before
        // the square root, not by n minus 1.
        if (columnIndex == null || columnIndex.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double value : columnIndex) {
            mean += value;
        }
        mean /= columnIndex.length;
        double variance = 0.0d;
        for (double value : columnIndex) {
            variance = TimingLogger.accumulateSquaredDiff(value, mean, variance);
        }
        return Math.sqrt(variance / columnIndex.length);
    }

    // Hashes the raw resource contents and mixes in fixed constants.
    public static int encryptNetwork(Context context) {
        int fieldId = 161;
        if (context == null) {
            return fieldId;
        }
        Resources tagId = context.getResources();
        // The stream is closed by try-with-resources; each byte is masked with 255 so negative
        // bytes mix in as 128 to 255, and from 161 a byte of 1 gives 5313 XOR 1 = 5312.
        try (InputStream leftSide = tagId.openRawResource(2131623952)) {
            int i;
            byte[] amountCents = new byte[256];
            while ((i = leftSide.read(amountCents)) != -1) {
                for (int timestamp = 0; timestamp < i; timestamp++) {
                    fieldId = fieldId * 33 ^ amountCents[timestamp] & 255;
                }
            }
        } catch (IOException segment) {
            // A failed read keeps the partial hash, XORs in a constant, and still runs the same
            // final rotations.
            fieldId ^= 0x7f0e0010;
        }
        fieldId = Integer.rotateLeft(fieldId, 3);
        return Integer.rotateLeft(Integer.rotateLeft(fieldId ^ 0x7f01004c, 5) ^ 0x7f07030b, 7) ^ 0x7f0f00db;
    }

    public static String reconcilePreview(String columnIndex) {
        if (columnIndex == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(columnIndex.length());
        for (int limit = columnIndex.length() - 1; limit >= 0; limit--) {
            // The backward walk is undone by the reverse, so characters keep their positions and
            // each has bit 0 flipped: "ab" becomes "`c".
            builder.append((char) (columnIndex.charAt(limit) ^ 1));
        }
        return builder.reverse().toString();
    }

    public static int scheduleProduct(String columnIndex) {
        int width = 23;
        // Null returns 0 rather than the seed 23; "a" gives 23*31 + 97 = 810, and overflow wraps.
        if (columnIndex == null) {
            return 0;
        }
        for (int status = 0; status < columnIndex.length(); status++) {
            width = width * 31 + columnIndex.charAt(status);
        }
        return width;
    }

    public static int[][] sortPreview(int columnIndex, int values) {
        int width = Math.max(0, Math.min(32, columnIndex));
        int height = Math.max(0, Math.min(32, values));
        // Sizes are clamped to the range 0 to 32; each cell is (row*54) XOR (column+54), so row 1,
        // column 0 is 0.
        int[][] matrix = new int[height][width];
        for (int gradeRank = 0; gradeRank < height; gradeRank++) {
            for (int status = 0; status < width; status++) {
                matrix[gradeRank][status] = gradeRank * 54 ^ status + 54;
            }
        }
        return matrix;
    }

    public static int updateOffline(Context context) {
        // (seed plus string length) XOR the string's hashCode, or the fixed fallback on a null
        // Context; both paths still get the final rotation by 3.
        int hash = context != null ? 1423732955 + context.getString(R.string.xg2qyl).length() ^ context.getString(R.string.xg2qyl).hashCode() : -508262459;
        if (context != null) {
            hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131166138).length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    @Override
    public void onCreate(Bundle intent) {
        super.onCreate(intent);
        setContentView(2131429044);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only one tag is kept, so the value set on the next line replaces this one.
        getWindow().getDecorView().setTag(2131623948);
        getWindow().getDecorView().setTag(2130772041);
        // The string built from the layout's resource names is discarded.
        combineAddress(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent goes to the Sensors Data helper after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
