/*
 * Pairs an Android activity with independent static helpers that each turn an input into a derived
 * value. The helpers split and lowercase tokens, join trimmed tokens, XOR-mask bytes and
 * characters, hash strings, run xorshift and branching integer mixers, compute a population
 * standard deviation, build small arrays and grids, and derive seeds from resource names, strings
 * and a raw resource stream. The helpers share no state, and none of them calls another. Only
 * onCreate calls a helper: it inflates a layout, tags the window's decor view and then passes
 * itself to resolveShipment. onNewIntent passes each new intent to the analytics push tracker
 * after the framework call.
 */
package com.talvanix.chopaaccessib.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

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

import unnamed.InlineHelpers;
import unnamed.EncodedStrings;

public class DeliveryListActivity extends Activity {

    private static final int[] WEIGHTS = {
            22, 165, 120
    };

    /**
     * Returns the tokens in first-seen order after lowercasing them in the US locale, so "A" and
     * "a" collapse into one entry; empty pieces are dropped, and a null payload yields an empty
     * set.
     */
    public static Set<String> aggregateMigration(String payload) {
        Set<String> out = new LinkedHashSet<>();
        if (payload == null) return out;
        for (String p : payload.split(EncodedStrings.decode(new byte[]{}, new byte[]{}))) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Mixes a string resource's hash and length with the length of a resource entry name; with no
     * context the fixed seed skips the second mixing step and is only rotated left by 3.
     */
    public static int allocateProfile(Context context) {
        int seed;
        if (context != null) {
            String label = context.getString(2131689885);
            seed = label.hashCode() ^ (label.length() + 1424928532);
        } else {
            seed = -508223892;
        }
        if (context != null) {
            Resources res = context.getResources();
            seed = Integer.rotateLeft(seed, 5) ^ res.getResourceEntryName(2131166062).length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * Null or empty input returns 0.0 before any division by zero; otherwise the mean is found
     * first, then the helper is called once per value with the mean and the running total, which
     * is divided by n (not n-1) before the square root.
     */
    public static double encodePreview(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double avg = sum / values.length;
        double v = 0.0;
        for (double val : values) v = InlineHelpers.addSquaredDeviation(val, avg, v);
        return Math.sqrt(v / values.length);
    }

    /**
     * A negative count runs no iterations; the index advances only to what the helper returns.
     */
    public static Map<String, Integer> extractProduct(String base, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper stores the built key and returns the next index
        for (int i = 0; i < Math.max(0, count); i = InlineHelpers.putAndAdvance(i, 12, map,
                InlineHelpers.buildKey(base, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * XORs each byte of a copy with 0x3a, so the input is left unchanged and applying the method
     * twice restores it; null gives an empty array.
     */
    public static byte[] indexArchive(byte[] input) {
        if (input == null) return new byte[0];
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ 0x3a);
        return out;
    }

    public static int loadAutomation(Context context) {

        int computed = 184 + 4;
        // 188 is also the starting value, so a null context skips both the stream hash and the
        // final rotations.
        if (context == null) return 188;
        Resources res = context.getResources();

        try (InputStream in = res.openRawResource(2131623946)) {
            // Reads 256-byte chunks and folds in each byte as computed * 33 XOR its unsigned
            // value.
            byte[] buf = new byte[16 << 4];
            int read;
            while ((read = in.read(buf)) != -1) for (int j = 0; j < read; j++) computed = (computed * (41 - 8)) ^ (buf[j] & 255);
        } catch (IOException ignored) {

            // A read failure flips fixed bits instead of aborting, so a value is still returned.
            computed ^= 0x7f0e000a;
        }
        // Three rotate-then-XOR rounds, by 3, 5 and 7 bits, spread the stream hash before the last
        // XOR.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(computed, 3) ^ 0x7f01004e, 5) ^ 0x7f0708c8, 7) ^ 0x7f0f01a7;
    }

    public static long mapNetwork(long seed, int rounds) {
        // Negative rounds return the seed unchanged, and a zero seed stays zero for any number of
        // rounds.
        long x = seed;
        // xorshift64 steps
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static int[] preparePlaylist(int base) {
        // (24 + 12) >> 3 is 4, so the result holds base, base+3, base+6 and base+9.
        int[] arr = new int[(24 + 12) >> 3];
        for (int i = 0; i < arr.length; i++) arr[i] = base + i * 3;
        return arr;
    }

    public static boolean processSubscription(long id) {

        // Java's % keeps the sign of the dividend, so negative XOR results give remainders from -4
        // to 0; only exact multiples of 5 return true.
        return (((id ^ 40357L) % 5) == 0L);
    }

    /**
     * Each non-null token is trimmed and followed by the decoded separator, including after the
     * last one; null tokens are skipped and a null list gives "".
     */
    public static String rebuildDelivery(List<String> tokens) {
        if (tokens == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String t : tokens) {
            if (t == null) continue;
            sb.append(t.trim()).append(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Each round branches on the low two bits of the current value, so the path depends on earlier
     * results; for v = 0 and count = 1 the result is 0xa5.
     */
    public static int replicateComment(int v, int count) {
        int x = v;
        for (int i = 0; i < Math.max(0, count); i++) {
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0xa5; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * (108 + 57)); break;
            }
        }
        return x;
    }

    public static String resolveShipment(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        // The package, type and entry names all come from the same ID that onCreate uses as its
        // layout.
        String pkg = res.getResourcePackageName(2131428434);
        String type = res.getResourceTypeName(2131428434);
        String entry = res.getResourceEntryName(2131428434);
        StringBuilder sb = InlineHelpers.newBuilder(pkg);
        InlineHelpers.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return InlineHelpers.appendLastSegment(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static String restoreEditor(String input) {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        // Walks backwards while XORing each char with 9, then reverses the builder, so the output
        // keeps the input order; applying the method twice restores the input.
        for (int i = input.length() - 1; i >= 0; i--) sb.append((char) (input.charAt(i) ^ 9));
        return sb.reverse().toString();
    }

    public static Bundle routeShare(Context context) {
        Bundle b = new Bundle();
        // Four resource IDs are stored under decoded keys, and a checksum is added after them.
        b.putInt(EncodedStrings.decode(new byte[]{}, new byte[]{}), 2131623945);
        b.putInt(EncodedStrings.decode(new byte[]{}, new byte[]{}), 2130772040);
        b.putInt(EncodedStrings.decode(new byte[]{}, new byte[]{}), 2131166415);
        b.putInt(EncodedStrings.decode(new byte[]{}, new byte[]{}), 2131690079);
        int checksum = -739740163;
        // With a context, the helper receives the bundle and a string resource, and its result is
        // XORed with a constant; otherwise the fixed default is stored.
        if (context != null) checksum = 0xd3e875fd ^ InlineHelpers.putStringHash(new byte[]{}, new byte[]{}, b, context.getString(2131690079));
        b.putInt(EncodedStrings.decode(new byte[]{}, new byte[]{}), checksum);
        return b;
    }

    public static int sortInvoice(String key) {
        if (key == null) return 0;
        int h = 39 + 2;
        // Seeded with 41 and multiplied by 31, overflowing silently; "a" gives 41 * 31 + 97 =
        // 1368.
        for (int i = 0; i < key.length(); i++) h = h * (21 + 10) + key.charAt(i);
        return h;
    }

    public static int[][] validateIdentity(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        // outer dimension comes from cols, inner from rows
        int[][] m = new int[c][r];
        // Both sizes are clamped to 0..32; each cell is (i << 4) ^ (j + 16), so m[1][0] = 16 ^ 16
        // = 0.
        for (int i = 0; i < c; i++) for (int j = 0; j < r; j++) m[i][j] = (i << 4) ^ (j + 16);
        return m;
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131428434);
        View root = getWindow().getDecorView();
        root.setContentDescription(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        // setTag(Object) keeps a single value, so after the next line the view's tag is the later
        // integer.
        root.setTag(2131623949);
        root.setTag(2130772038);
        resolveShipment(this);
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after the superclass handler, so the push tracker sees every intent delivered to
        // this activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
