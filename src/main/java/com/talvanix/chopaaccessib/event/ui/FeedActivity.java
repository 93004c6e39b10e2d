/*
 * An Activity whose onCreate shows a layout, sets the decor view's content description and tag,
 * then calls serializeStorage on itself, while onNewIntent hands each new intent to the Sensors
 * Analytics push helper. The other members are independent static helpers: XOR masks over strings
 * and byte arrays, xorshift and switch-driven integer mixers, fixed-formula grids, a tokenizer, a
 * joiner, a deviation calculation, and functions that fold resource names, strings or raw resource
 * bytes into Bundles, strings or int codes, partly through TimingLogger. None of these helpers
 * writes a field of this class.
 */
package com.talvanix.chopaaccessib.event.ui;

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

public class FeedActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429166);
        getWindow().getDecorView()
            .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772040);
        serializeStorage(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Gives the Sensors Analytics push auto-track helper every intent delivered to an already
        // running instance.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * The XOR keeps the low three bits in place, so this is true exactly when imageId's low three
     * bits are 011; for example 3 gives 0x10cf0, divisible by 8, so true. Negative ids work the
     * same, since a remainder of zero stays zero.
     */
    public static boolean deduplicateAddress(long imageId) {
        return (imageId ^ 0x10cf3L) % 8 == 0;
    }

    /**
     * Walking backwards and then reversing leaves the characters in their original order, so the
     * net effect is XOR 7 on each char and applying it twice restores the input; 'a' (0x61)
     * becomes 'f' (0x66). Null gives "".
     */
    public static String estimateSubscription(String label) {
        if (label == null) {
            return "";
        }
        StringBuilder mixed = new StringBuilder(label.length());
        for (int i = label.length() - 1; i >= 0; i--) {
            mixed.append((char) (label.charAt(i) ^ 7));
        }
        return mixed.reverse().toString();
    }

    /**
     * Stores four fixed resource ids under decoded keys, then one more int: a constant when
     * context is null, otherwise a constant XORed with what TimingLogger.putLabel returns for this
     * bundle and the looked-up string.
     */
    public static Bundle sortPreference(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166214);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691352);
        int size = -732466493;
        if (context != null) {
            String text = context.getString(2131691352);
            size = 0xd45772c3 ^ TimingLogger.putLabel(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        return bundle;
    }

    /**
     * Pieces are lowercased with Locale.US and empty pieces dropped; the LinkedHashSet keeps
     * first-seen order and stores pieces equal after lowercasing, such as "A" and "a", only once.
     * Null gives an empty set.
     */
    public static Set<String> downloadLink(String raw) {
        Set<String> tokens = new LinkedHashSet<>();
        if (raw == null) {
            return tokens;
        }
        // String.split reads the decoded separator as a regular expression.
        for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Null entries are skipped entirely; every other entry is trimmed and followed by the decoded
     * separator, the last one included. A null list gives "".
     */
    public static String decryptDashboard(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder combined = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                combined.append(entry.trim());
                combined.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return combined.toString();
    }

    /**
     * A k of zero or less runs no rounds and returns an empty map; the map keeps entries in
     * insertion order.
     */
    public static Map<String, Integer> collectVideo(String text, int k) {
        LinkedHashMap<String, Integer> freq = new LinkedHashMap<>();
        // the helper stores the entry for each index and returns the next index
        for (int i = 0; i < Math.max(0, k); i = TimingLogger.putAndAdvance(i, 16, freq,
                TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return freq;
    }

    /**
     * Net effect is XOR 23 on each char in original order, and it undoes itself; 'A' (0x41)
     * becomes 'V' (0x56).
     */
    public static String mapBilling(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder onion = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            onion.append((char) (value.charAt(i) ^ 23));
        }
        return onion.reverse().toString();
    }

    /**
     * Both sizes are clamped to 0..32 and the array has c rows of r columns. Precedence makes each
     * cell (i*74) ^ (j+74): cell [0][0] is 74 and [1][0] is 74^74 = 0.
     */
    public static int[][] syncResponse(int r, int c) {
        r = Math.max(0, Math.min(32, r));
        c = Math.max(0, Math.min(32, c));
        int[][] mat = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                mat[i][j] = i * 74 ^ j + 74;
            }
        }
        return mat;
    }

    /**
     * Applies the 13/7/17 xorshift step r times; r of zero or less returns v unchanged, and v = 0
     * stays 0 for any r.
     */
    public static long replicateEditor(long v, int r) {
        long val = v;
        int times = Math.max(0, r);
        for (int i = 0; i < times; i++) {
            val ^= (val << 13);
            val ^= (val >>> 7);
            val ^= (val << 17);
        }
        return val;
    }

    /**
     * Starts with the type name of R.raw.oq and hands the builder to TimingLogger, whose last call
     * returns the result. Null context gives ""; an unknown id throws Resources.NotFoundException.
     */
    public static String compressConfig(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(res.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, res, R.raw.oq);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, res, 2131166751);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690156);
    }

    /**
     * Works on a copy, so src is left as is; XOR 0x04 undoes itself, e.g. 0x41 becomes 0x45 and
     * back. Null gives an empty array.
     */
    public static byte[] applyMetadata(byte[] src) {
        if (src == null) {
            return new byte[0];
        }
        byte[] dup = Arrays.copyOf(src, src.length);
        for (int i = 0; i < dup.length; i++) {
            dup[i] ^= 0x04;
        }
        return dup;
    }

    private static final int[] WEIGHTS = new int[] {27, 39, 30};

    /**
     * Null context returns 227 without the final rounds. Otherwise each raw byte is folded as
     * acc*33 ^ byte, e.g. first byte 1 gives 227*33 = 7491, ^1 = 7490; an empty resource keeps 227
     * before the three rotate/XOR rounds.
     */
    public static int catalogPlaylist(Context context) {
        int acc = 227;
        if (context == null) {
            return acc;
        }
        Resources res = context.getResources();
        // Try-with-resources closes the stream on every path; an IOException from reading or
        // closing keeps the partial hash and XORs it with a constant, but a missing resource
        // throws Resources.NotFoundException, which is not caught here.
        try (InputStream in = res.openRawResource(2131623946)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    acc = acc * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            acc ^= 0x7f0e000a;
        }
        acc = Integer.rotateLeft(acc, 3) ^ 0x7f010048;
        acc = Integer.rotateLeft(acc, 5) ^ 0x7f070a6c;
        acc = Integer.rotateLeft(acc, 7) ^ 0x7f0f0711;
        return acc;
    }

    /**
     * Null or empty input returns 0.0 before any division. The mean is found first, then every
     * sample is folded with it through TimingLogger.accumulateDeviation, and the square root of
     * the total divided by the count is returned.
     */
    public static double parseDashboard(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double s : samples) {
            sum += s;
        }
        double mean = sum / samples.length;
        double accum = 0.0;
        for (double s : samples) {
            accum = TimingLogger.accumulateDeviation(s, mean, accum);
        }
        double variance = accum / samples.length;
        return Math.sqrt(variance);
    }

    /**
     * With a context, the string's hash is XORed with its length plus a constant, then rotated by
     * 5 and XORed with the entry name's length; without one a constant skips that step. Both paths
     * end with a rotate by 3.
     */
    public static int scheduleAddress(Context context) {
        int code;
        if (context != null) {
            String msg = context.getString(2131690732);
            code = msg.hashCode() ^ (msg.length() + 1422634718);
        } else {
            code = -508297886;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167057);
            code = Integer.rotateLeft(code, 5) ^ entry.length();
        }
        return Integer.rotateLeft(code, 3);
    }

    /**
     * The low two bits of val choose each round's step, and i feeds two of them. Seed 0, n 2:
     * round 0 gives 0<<1 ^ 0xC6 = 198, whose low bits 10 rotate it to 1584. An n of zero or less
     * returns seed.
     */
    public static int selectInventory(int seed, int n) {
        int val = seed;
        int c = Math.max(0, n);
        for (int i = 0; i < c; i++) {
            switch (val & 3) {
            case 0:
                val <<= 1;
                val ^= 0xC6;
                break;
            case 1:
                val >>>= 1;
                val += i;
                break;
            case 2:
                val = Integer.rotateLeft(val, 3);
                break;
            default:
                val ^= (i * 0xC6);
            }
        }
        return val;
    }

    /**
     * Clamped to 0..32, y rows of x columns, each cell (row*16) ^ (col+16); cell [1][0] is 16^16 =
     * 0.
     */
    public static int[][] uploadShare(int x, int y) {
        x = Math.max(0, Math.min(32, x));
        y = Math.max(0, Math.min(32, y));
        int[][] grid = new int[y][x];
        for (int row = 0; row < y; row++) {
            for (int col = 0; col < x; col++) {
                grid[row][col] = row * 16 ^ col + 16;
            }
        }
        return grid;
    }

    /**
     * Gives base, base+10, base+20, base+30, wrapping on int overflow.
     */
    public static int[] processBackup(int base) {
        int[] seq = new int[4];
        for (int pass = 0; pass < seq.length; pass++) {
            seq[pass] = base + pass * 10;
        }
        return seq;
    }

    /**
     * Polynomial hash with multiplier 31, as in String.hashCode but starting from 47: "" gives 47
     * and "a" gives 47*31+97 = 1554. Overflow wraps; null gives 0.
     */
    public static int encryptPlayer(String payload) {
        if (payload == null) {
            return 0;
        }
        int hash = 47;
        for (int i = 0; i < payload.length(); i++) {
            hash = hash * 31 + payload.charAt(i);
        }
        return hash;
    }

    /**
     * Same round scheme as selectInventory with 0x2A and 42; base 1, n 1: low bits 01 give
     * (1>>>1)+0 = 0.
     */
    public static int decryptToken(int base, int n) {
        int s = base;
        int rounds = Math.max(0, n);
        for (int i = 0; i < rounds; i++) {
            int idx = s & 3;
            switch (idx) {
                case 0:
                    s = (s << 1) ^ 0x2A;
                    break;
                case 1:
                    s = (s >>> 1) + i;
                    break;
                case 2:
                    s = Integer.rotateLeft(s, 3);
                    break;
                default:
                    s ^= (i * 42);
            }
        }
        return s;
    }

    /**
     * Reads the package, type and entry names of the layout id shown by onCreate and joins them
     * through TimingLogger, which returns the string. Null context gives ""; an unknown id throws
     * Resources.NotFoundException.
     */
    public static String serializeStorage(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String pcg = res.getResourcePackageName(2131429166);
        String type = res.getResourceTypeName(2131429166);
        String entry = res.getResourceEntryName(2131429166);
        StringBuilder builder = TimingLogger.startBuilder(pcg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, entry);
    }
}
