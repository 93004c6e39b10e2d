/*
 * An Activity that sets its layout, gives the window's root view a content description and tag,
 * and passes any new intent to the analytics push helper. The other methods are static helpers
 * that share no mutable state: bit mixers and string hashes, a byte XOR, CSV splitting, a standard
 * deviation, and lookups of resource names and raw resource bytes. onCreate runs scanReader on the
 * same layout id it inflates.
 */
package com.talvanix.chopaaccessib.formatter.profile;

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

public class AuthenticationDetailActivity extends Activity {
    private static final int[] SEED_VALUES = {46, 172, 249};

    /**
     * The super call runs first, then the analytics helper receives this activity and the intent
     * that arrived.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427957);

        getWindow().getDecorView()
                .setContentDescription(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        // View.setTag(Object) holds one tag, so the second call replaces this value and only the
        // last one stays on the decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));

        scanReader(this);

    }
    /**
     * Builds four values spaced four apart from offset, for example offset 2 gives {2, 6, 10, 14};
     * large offsets wrap on int overflow.
     */
    public static int[] registerSearch(int offset) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i * 4 + offset;
        }
        return result;
    }

    /**
     * Each round applies xorshift steps of 13, 7 and 17 bits; zero or negative rounds return seed
     * unchanged, and a seed of 0 stays 0 for any number of rounds.
     */
    public static long assembleNavigation(long seed, int rounds) {
        long value = seed;
        int safeRounds = Math.max(0, rounds);
        for (int i = 0; i < safeRounds; i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * A null list gives an empty string, null items are skipped, and every kept item is trimmed
     * and followed by the decoded separator, including the last one.
     */
    public static String deliverDatabase(List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Bundle.putInt overwrites an existing key, so if any decoded keys are equal, the later put
     * wins.
     */
    public static Bundle loadMigration(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(
                StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                2131623954
        );
        bundle.putInt(
                StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                R.anim.xgj2
        );
        bundle.putInt(
                StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                2131167806
        );

        int localStringId = 2131690015;
        bundle.putInt(
                StringDecoder.decodeString(new byte[]{}, new byte[]{}),
                localStringId
        );
        // Without a context the last key gets a fixed constant; with one, it gets the helper's
        // result for the resolved string XORed with 0xd3d256e7.
        if (context != null) {
            String isoText = context.getString(localStringId);
            int isoLen = 0xd3d256e7 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, isoText);
            bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), isoLen);
        } else {
            bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), -741189913);
        }
        return bundle;
    }

    /**
     * Both sizes are clamped to 0..32, and the array is indexed [column][row]. For example, cell
     * [1][0] is (1*83)^(0+83) = 0, and cell [0][0] is 0^83 = 83.
     */
    public static int[][] deliverConfig(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[c][r];
        for (int x = 0; x < c; x++) {
            for (int y = 0; y < r; y++) {
                matrix[x][y] = (x * 83) ^ (y + 83);
            }
        }
        return matrix;
    }

    public static Map<String, Integer> encryptImport(String prefix, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int safeSize = Math.max(0, size);
        // advanceImport yields the next index
        for (int i = 0; i < safeSize; ) {
            StringBuilder keyBuilder = new StringBuilder();
            String key = TimingLogger.buildImportKey(prefix, keyBuilder, i);
            int idx = TimingLogger.advanceImport(i, 9, map, key, i, 1);
            i = idx;
        }
        return map;
    }

    public static Set<String> refreshVoucher(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) {
            return set;
        }
        // String.split treats the decoded separator as a regular expression. Empty parts are
        // dropped and the rest are lowercased with Locale.US, so parts "A", "a", "b" give the
        // insertion-ordered set {a, b}.
        String[] parts = csv.split(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * A null or empty array returns 0. Otherwise the result is the square root of the accumulated
     * total divided by n, not by n - 1.
     */
    public static double compressDashboard(double[] data) {
        if (data == null || data.length == 0) return 0;
        double sum = 0;
        for (double v : data) {
            sum += v;
        }
        double mean = sum / data.length;
        double sq = 0;
        for (double v : data) {
            sq = TimingLogger.accumulateSquaredDiff(v, mean, sq);
        }
        return Math.sqrt(sq / data.length);
    }

    public static String decompressUser(Context context) {
        if (context == null) return "";

        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();

        sb.append(res.getResourceTypeName(2131623946));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623946);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131167293);
        return TimingLogger.buildResourceLabel(new byte[]{}, new byte[]{}, sb, context, R.string.hano);
    }

    /**
     * The low two bits of v choose each step. For example, seed 4 with one step takes mode 0 and
     * gives (4<<1)^0xB2 = 8^178 = 186. Mode 1 uses an unsigned shift, so it clears the sign bit
     * before adding i.
     */
    public static int prepareVideo(int seed, int steps) {
        int v = seed;
        int safeSteps = Math.max(0, steps);
        for (int i = 0; i < safeSteps; i++) {
            int mode = v & 3;
            switch (mode) {
                case 0:
                    v = (v << 1) ^ 0xB2;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= (i * 178);
            }
        }
        return v;
    }

    /**
     * Same computation as compressDashboard: null or empty gives 0, otherwise the square root of
     * the accumulated total over n.
     */
    public static double scanCache(double[] arr) {
        if (arr == null || arr.length == 0) return 0;
        double total = 0;
        for (double d : arr) total += d;
        double mean = total / arr.length;
        double var = 0;
        for (double d : arr) var = TimingLogger.accumulateSquaredDiff(d, mean, var);
        return Math.sqrt(var / arr.length);
    }

    /**
     * The string is read backwards and then reversed, so character order is kept. Each char has
     * its low four bits flipped, 'a' (0x61) becomes 'n' (0x6E), and a second call restores the
     * input.
     */
    public static String scanPreview(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            sb.append((char) (text.charAt(i) ^ 0xf));
        }
        return sb.reverse().toString();
    }

    /**
     * Resources name lookups throw NotFoundException for an unknown id; a null context returns an
     * empty string before any lookup.
     */
    public static String scanReader(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();

        String pkg = res.getResourcePackageName(2131427957);
        String type = res.getResourceTypeName(2131427957);
        String entry = res.getResourceEntryName(2131427957);

        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, sb, entry);
    }


    /**
     * The remainder is zero exactly when the low two bits of value ^ 0x407f are clear, which
     * happens when value's own low two bits are both set. So 3 gives true and 4 gives false, for
     * negative values as well.
     */
    public static boolean allocateDelivery(long value) {
        return (value ^ 0x407fL) % 4L == 0L;
    }

    /**
     * Polynomial hash with multiplier 31 starting from 30; it wraps on overflow, an empty string
     * gives 30, and null gives 0.
     */
    public static int syncWeb(String text) {
        if (text == null) return 0;
        int hash = 30;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * Works on a copy, so the input array is left unchanged. XOR with 0x49 is its own inverse, so
     * applying the method twice returns the original bytes.
     */
    public static byte[] uploadApp(byte[] in) {
        if (in == null) return new byte[0];
        byte k = 0x49;
        byte[] out = Arrays.copyOf(in, in.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= k;
        }
        return out;
    }

    /**
     * A null context returns 120 with no final mixing. try-with-resources closes the stream, but
     * only IOException is caught, so a missing resource's NotFoundException propagates.
     */
    public static int measureBackup(Context context) {
        int h = 120;
        if (context == null) return 120;
        Resources r = context.getResources();
        try (InputStream in = r.openRawResource(2131623953)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Masking with 0xFF makes each byte count as 0..255 instead of a signed value.
                    h = (h * 33) ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            h ^= 0x7f0e0011;
        }
        // After all bytes are read, three left rotations (3, 5 and 7 bits), each followed by an
        // XOR with a constant, spread the bits of h.
        int x = Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7f01004a, 5) ^ 0x7f0705cf, 7);
        return x ^ 0x7f0f01f9;
    }

    public static int rebuildUser(Context context) {
        int code = 0;
        // With a context, the code starts from the string's length plus a constant, XORed with its
        // hashCode. With no context, it is 0 XOR -508310414, and only the final rotation by 3 is
        // applied.
        if (context != null) {
            String name = context.getString(2131691334);
            code = (name.length() + 1422246350) ^ name.hashCode();
        } else {
            code ^= -508310414;
        }

        if (context != null) {
            Resources res = context.getResources();
            int id = (R.drawable.avww);
            String entry = res.getResourceEntryName(id);
            code = Integer.rotateLeft(code, 5) ^ entry.length();
        }
        return Integer.rotateLeft(code, 3);
    }


    /**
     * Same polynomial hash as syncWeb but starting from 80, so equal inputs give different results
     * in the two methods.
     */
    public static int allocateOrder(String in) {
        if (in == null) return 0;
        int h = 80;
        for (int i = 0; i < in.length(); i++) {
            h = h * 31 + in.charAt(i);
        }
        return h;
    }



}
