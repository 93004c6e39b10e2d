/*
 * An Android Activity that, on creation, installs a layout, sets a content description and tags on
 * the window's decor view, and then looks up the package, type and entry names of that same layout
 * id. Apart from indexMigration, the static methods are not called by the activity and share no
 * state with it. They turn their arguments, or resource values reached through a Context, into
 * integer checksums, XOR-transformed bytes or characters, xorshift states, clamped tables and
 * ordered collections. Several of them hand work to TimingLogger and StringDecoder helpers.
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class WelcomeDetailActivity extends Activity {

    private static final int[] SEED_VALUES = {26, 123, 134};

    public static int applyAsset(Context ctx) {
        int acc;
        // With a context, the value starts as the string's hashCode XORed with its length plus an
        // offset. Without one, a fixed constant is used and only the final rotation applies.
        if (ctx != null) { String s = ctx.getString(2131690463); acc = (s.length() + 1424720057) ^ s.hashCode(); } else { acc = -508230617; }
        if (ctx != null) { int acc2 = ctx.getResources().getResourceEntryName(2131166751).length(); acc = Integer.rotateLeft(acc, 5) ^ acc2; }
        return Integer.rotateLeft(acc, 3);
    }

    // Population standard deviation of the values.
    public static double calculatePreview(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0;
        for (double v : values) variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        return Math.sqrt(variance / values.length);
    }

    public static int[][] decompressTask(int columns, int rows) {
        // Both sizes are clamped to 0..32, so rows=40 and columns=-3 give a 32-by-0 table. Rows
        // form the first index even though columns is the first parameter.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeColumns = Math.max(0, Math.min(32, columns));
        int[][] table = new int[safeRows][safeColumns];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeColumns; j++) {
                // For example, table[1][2] is 84 ^ 86 = 2.
                table[i][j] = (i * 0x54) ^ (j + 0x54);
            }
        }
        return table;
    }

    public static boolean deliverImage(long value) {
        value ^= 0x4571L;
        // Java's % keeps the sign, but the zero test still judges negatives correctly; an input of
        // 0x4577 becomes 6 and returns true.
        return value % 6 == 0;
    }

    // Xorshift rounds.
    public static long dispatchComment(long seed, int rounds) {
        long state = seed;
        // A zero seed stays zero for any number of rounds, and negative rounds act as zero; the
        // unsigned >>> stops the sign bit from being copied in.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static byte[] extractResponse(byte[] input) {
        if (input == null) return new byte[0];
        // The caller's array is left untouched, and XORing twice with 0x3B restores the original
        // bytes.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x3B;
        return out;
    }

    public static int groupDocument(Context ctx) {
        // A null context returns the start value without the final rotate-and-XOR mixing.
        if (ctx == null) return 0x1CE;
        Resources res = ctx.getResources();
        int checksum = 0x1CE;
        try (InputStream is = res.openRawResource(2131623951)) {
            // Each byte is folded in as checksum*33 ^ byte, since * binds tighter than ^, and the
            // int wraps on overflow; from 0x1CE, a byte 0x01 gives 462*33 = 15246, then 15247.
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) for (int i = 0; i < n; i++) checksum = checksum * 33 ^ (buf[i] & 0xFF);
        } catch (IOException e) { checksum ^= 0x7F0E000F; }
        // An IOException XORs a constant into whatever partial checksum was reached. A missing
        // resource throws Resources.NotFoundException, which is not caught.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7F010045, 5) ^ 0x7F0706F8, 7) ^ 0x7F0F0596;
    }

    public static String indexMigration(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        // This is the same id that onCreate passes to setContentView.
        String pkg = res.getResourcePackageName(2131428063);
        String type = res.getResourceTypeName(2131428063);
        String entry = res.getResourceEntryName(2131428063);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendFinalSegment(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static Map<String, Integer> indexReport(String source, int count) {
        LinkedHashMap<String, Integer> score = new LinkedHashMap<>();
        // The loop body is empty and all work happens in the update clause. Each pass builds a key
        // from source and i, stores it through putScoreAndAdvance, and that call's return value
        // becomes the next i. A count of zero or less yields an empty map.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putScoreAndAdvance(i, 14, score,
                TimingLogger.buildIndexedKey(source, new StringBuilder(), i), i, 1)) {
        }
        return score;
    }

    public static Set<String> measureTelemetry(String raw) {
        Set<String> tokens = new LinkedHashSet<>();
        if (raw == null) return tokens;
        // Empty pieces are dropped, and lowercasing under Locale.US keeps the device locale from
        // changing the mapping. The set keeps first-seen order, so "A" and "a" collapse to one
        // "a".
        for (String part : raw.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
        }
        return tokens;
    }

    public static int observeBilling(String seed) {
        if (seed == null) return 0;
        int h = 0x2D;
        // This is the String.hashCode polynomial but seeded with 0x2D: "a" gives 45*31+97 = 1492,
        // and "" gives 45.
        for (int i = 0; i < seed.length(); i++) h = h * 31 + seed.charAt(i);
        return h;
    }

    public static int routeSubscription(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits pick each round's step; value 4 with 2 rounds goes 4, then 8 ^ 0xEE
            // = 230, then rotateLeft(230, 3) = 1840.
            switch (result & 3) {
                case 0: result = (result << 1) ^ 0xEE; break;
                case 1: result = (result >>> 1) + i; break;
                case 2: result = Integer.rotateLeft(result, 3); break;
                default: result ^= (0xEE * i); break;
            }
        }
        return result;
    }

    public static String translateNavigation(String seedText) {
        if (seedText == null) return "";
        StringBuilder sb = new StringBuilder(seedText.length());
        // Appending backwards and then reversing keeps the original order, so each char is simply
        // XORed with 0x08: 'a' becomes 'i'.
        for (int i = seedText.length() - 1; i >= 0; i--) sb.append((char) (seedText.charAt(i) ^ 0x08));
        return sb.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The second setTag replaces the first, so the decor view keeps only the last tag.
        super.onCreate(savedInstanceState);setContentView(2131428063);getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));getWindow().getDecorView().setTag(Integer.valueOf(2131623945));getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        indexMigration(this);
    }

    /**
     * Calls super before passing the new intent to the Sensors Analytics push tracking helper.
     */
    @Override public void onNewIntent(Intent intent) { super.onNewIntent(intent); PushAutoTrackHelper.onNewIntent(this, intent); }

}
