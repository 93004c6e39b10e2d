/*
 * An Activity whose onCreate shows a layout, sets a content description and tag on the window's
 * decor view and then calls allocateCart on itself; onNewIntent passes new intents to the push
 * tracking helper after the superclass handles them. The other members are static helpers that
 * work only on their arguments: string hashes, byte and character XOR scrambles, a clamped grid, a
 * spread statistic, xorshift and branching mixers, and folds over resource names, strings and raw
 * resource bytes. Helpers that take a Context fall back to a fixed value when it is null.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class UploadActivity extends Activity {

    private static final int[] WEIGHTS = {71, 14, 200};

    public static int compressCamera(String streamSeries) {
        if (streamSeries == null) {
            return 0;
        }
        // Seed 87 and multiplier 31 with int wraparound; the empty string gives 87, and "a" gives
        // 87*31+97 = 2794.
        int deliverySeqNum = 87;
        int seriesSegment = 0;
        while (seriesSegment < streamSeries.length()) {
            deliverySeqNum = deliverySeqNum * 31 + streamSeries.charAt(seriesSegment);
            seriesSegment++;
        }
        return deliverySeqNum;
    }

    public static Map<String, Integer> bindPlayer(String publisher, int position) {
        LinkedHashMap<String, Integer> cache = new LinkedHashMap<>();
        // The loop body is empty, and the counter advances only by what putAndAdvance returns, so
        // that return value decides how many entries are made.
        for (int m = 0; m < Math.max(0, position); m = TimingLogger.putAndAdvance(m, 14,
                cache,
                TimingLogger.buildKey(publisher, new StringBuilder(), m), m, 1)) {
        }
        return cache;
    }

    public static int[][] convertPermission(int stock, int frame) {
        // Both sides are clamped to 0..32; a value of 40 becomes 32, and -3 becomes 0, which gives
        // an outer array of length 0.
        int w = Math.max(0, Math.min(32, stock));
        int h = Math.max(0, Math.min(32, frame));
        int[][] k = new int[h][w];
        for (int i = 0; i < h; i++) {
            // Cell (0,0) is 0 ^ 53 = 53, while cell (1,0) is 53 ^ 53 = 0.
            for (int j = 0; j < w; j++) k[i][j] = (i * 53) ^ (j + 53);
        }
        return k;
    }

    // Root of the averaged accumulated deviations from the mean.
    public static double extractInventory(double[] budget) {
        // Null or empty input returns 0 before dividing by the length.
        if (budget == null || budget.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : budget) mean += v;
        mean /= budget.length;
        double sd = 0.0;
        for (double v : budget) sd = TimingLogger.accumulateDeviation(v, mean, sd);
        return Math.sqrt(sd / budget.length);
    }

    public static String allocateCart(Context ctx) {
        if (ctx == null) return "";
        Resources sources = ctx.getResources();
        // All three lookups use the same id and throw Resources.NotFoundException if it does not
        // exist; the builder is passed along so each helper extends the same text.
        String pkg = sources.getResourcePackageName(2131428633);
        String type = sources.getResourceTypeName(2131428633);
        String name = sources.getResourceEntryName(2131428633);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, name);
    }

    // Xorshift steps applied the given number of times.
    public static long measureHistory(long fingerprint, int vector) {
        long label = fingerprint;
        // A negative count means no rounds, and an input of 0 stays 0.
        for (int r = 0; r < Math.max(0, vector); r++) {
            label ^= (label << 13);
            label ^= (label >>> 7);
            label ^= (label << 17);
        }
        return label;
    }

    public static Set<String> prepareAsset(String map) {
        Set<String> claimed = new LinkedHashSet<>();
        if (map == null) return claimed;
        for (String value : map.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!value.isEmpty()) claimed.add(value.toLowerCase(Locale.US));
        }
        return claimed;
    }

    public static byte[] aggregateExport(byte[] cursor) {
        if (cursor == null) return new byte[0];
        // Works on a copy, so the caller's bytes stay as they were; XOR with 0x6D applied twice
        // restores them.
        byte[] chosen = Arrays.copyOf(cursor, cursor.length);
        int index = 0;
        while (index < chosen.length) {
            chosen[index] = (byte) (chosen[index] ^ 0x6D);
            index++;
        }
        return chosen;
    }

    public static Bundle reconcileDelivery(Context result) {
        Bundle reference = new Bundle();
        reference.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        reference.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        reference.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166431);
        reference.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690106);
        // Fixed value used when there is no context; otherwise it is replaced by the label hash
        // from the helper XORed with a constant.
        int anchorId = -737444380;
        if (result != null) {
            String label = result.getString(2131690106);
            anchorId = TimingLogger.putLabelHash(new byte[]{}, new byte[]{}, reference, label) ^ 0xD40B7DE4;
        }
        // This entry is written last, after the helper has had the bundle.
        reference.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), anchorId);
        return reference;
    }

    public static String weaveStatus(List<String> inventory) {
        if (inventory == null) return "";
        StringBuilder phrase = new StringBuilder();
        for (String part : inventory) {
            if (part != null) {
                // Each non-null part is trimmed and followed by the separator, including the last
                // one.
                phrase.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return phrase.toString();
    }

    public static int[] collectDocument(int seed) {
        int[] limit = new int[4];
        int idx = 0;
        while (idx < 4) {
            // Values step by 10, so seed 5 gives {5, 15, 25, 35}.
            limit[idx] = seed + idx * 10;
            idx++;
        }
        return limit;
    }

    public static String reconcileQueue(String payload) {
        if (payload == null) return "";
        StringBuilder reversedGuard = new StringBuilder(payload.length());
        int cursor = payload.length() - 1;
        while (cursor >= 0) {
            // After the final reverse, each character keeps its position and is XORed with 0x12;
            // 'a' (0x61) becomes 's' (0x73).
            reversedGuard.append((char) (payload.charAt(cursor) ^ 0x12));
            cursor--;
        }
        return reversedGuard.reverse().toString();
    }

    public static int publishActivity(int cycle, int adapter) {
        int deriv = cycle;
        for (int t = 0; t < Math.max(0, adapter); t++) {
            // The low two bits pick the step on every round; for cycle 4 and one round, 4 & 3 = 0
            // gives (8) ^ 0x5F = 87. Branch 1 uses an unsigned shift, so negative values become
            // positive.
            int branch = (deriv & 0x3);
            switch (branch) {
                case 0:
                    deriv = (deriv << 1) ^ 0x5F;
                    break;
                case 1:
                    deriv = (deriv >>> 1) + t;
                    break;
                case 2:
                    deriv = Integer.rotateLeft(deriv, 3);
                    break;
                default:
                    deriv = deriv ^ (t * 95);
                    break;
            }
        }
        return deriv;
    }

    public static int publishBilling(Context doc) {
        int sum = -508243916;
        if (doc != null) {
            String l0 = doc.getString(2131690931);
            // The string's hash is mixed with its length; a null context skips both blocks and
            // leaves the seed.
            sum = l0.hashCode() ^ (l0.length() + 1424307788);
        }
        if (doc != null) {
            String l1 = doc.getResources().getResourceEntryName(2131167039);
            sum = Integer.rotateLeft(sum, 5) ^ l1.length();
        }
        return Integer.rotateLeft(sum, 3);
    }

    public static int writeInventory(Context resources) {
        if (resources == null) return 218;
        Resources x = resources.getResources();
        int acc = 218;
        try (InputStream s = x.openRawResource(2131623945)) {
            byte[] p = new byte[256];
            int n;
            while ((n = s.read(p)) != -1) {
                // Multiplication binds before XOR, so each byte is XORed into acc*33; only the n
                // bytes read in each chunk are used.
                for (int i = 0; i < n; i++) acc = (p[i] & 0xFF) ^ acc * 33;
            }
        } catch (IOException ignored) {
            // A read failure XORs a constant into whatever had been accumulated, and the three
            // mixing rounds below still run.
            acc ^= 0x7F0E0009;
        }
        int k1 = Integer.rotateLeft(acc, 3) ^ 0x7F01004A;
        int k2 = Integer.rotateLeft(k1, 5) ^ 0x7F0706F8;
        int k3 = Integer.rotateLeft(k2, 7) ^ 0x7F0F0757;
        return k3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called, and calling it before setContentView lets
        // the base class restore its state first.
        super.onCreate(savedInstanceState);
        this.setContentView(2131428633);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // A view holds a single untyped tag, so this call replaces the tag set on the line above.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        allocateCart(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The superclass runs first, and then the tracking helper receives the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
