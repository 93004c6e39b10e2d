/*
 * Shows a layout and tags its decor view on creation, then builds a string from that layout's
 * resource package, type and entry names and discards it. onNewIntent forwards each intent to the
 * Sensors Data push tracking helper. The static methods are independent helpers with no shared
 * state: resource and string hashes, a Bundle of resource ids with a check value, XOR transforms,
 * an xorshift loop, a bit-driven state machine, a clamped matrix, a standard deviation, a token
 * set, a counted key map and a list joiner.
 */
package com.talvanix.chopaaccessib.auditor.importer;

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

public class HistoryActivity extends Activity {

    private static final int[] WEIGHTS = new int[]{54, 126, 236};

    // Hashes the bytes of a raw resource, then mixes in fixed constants.
    public static int balanceMembership(Context ctx) {
        int h = 346;
        // A null context returns 346 without the rotate-and-XOR tail, unlike a failed read.
        if (ctx == null) {
            return 346;
        }
        Resources res = ctx.getResources();
        // try-with-resources closes the stream on every path. Resources.NotFoundException is
        // unchecked and escapes the IOException handler.
        try (InputStream raw = res.openRawResource(2131623951)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = raw.read(buf)) != -1) {
                for (int i = 0; i < n; i++) {
                    // & 0xFF keeps each byte in 0..255 before the XOR, so negative bytes are not
                    // sign-extended.
                    h = h * 33 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // The partial hash is kept, and a fixed constant is mixed in.
            h ^= 0x7f0e000f;
        }
        h = Integer.rotateLeft(h, 3);
        h ^= 0x7f01004b;
        h = Integer.rotateLeft(h, 5);
        h ^= 0x7f0708fb;
        h = Integer.rotateLeft(h, 7);
        h ^= 0x7f0f05a1;
        return h;
    }

    public static long checkSession(long seed, int rounds) {
        long x = seed;
        // Negative rounds return the seed unchanged, and seed 0 stays 0 however many rounds run.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static boolean deliverExport(long value) {
        long v = value ^ 0xB764L;
        // Value 0xB764 gives v = 0 and true; value 0 gives 46948 % 10 = 8 and false.
        return (v % 10L) == 0L;
    }

    public static double foldNetwork(double[] data) {
        if (data == null) {
            return 0.0;
        }
        // Returning here avoids dividing by a zero length.
        if (data.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double d : data) {
            sum += d;
        }
        double mean = sum / data.length;
        double var = 0.0;
        for (double d : data) {
            var = TimingLogger.addSquaredDeviation(d, mean, var);
        }
        // The accumulated value is divided by n, not n - 1.
        return Math.sqrt(var / data.length);
    }

    public static Bundle loadPlayer(Context ctx) {
        Bundle b = new Bundle();
        // A putInt whose key equals an earlier one replaces that value, so the Bundle keeps one
        // int per distinct key.
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166479);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691180);
        // This default is stored when ctx is null. With a context, a constant is XORed with the
        // helper's result for the string of id 2131691180, the same id stored as a plain int
        // above.
        int check = -736876164;
        if (ctx != null) {
            String cs = ctx.getString(2131691180);
            check = 0xd414297c ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, b, cs);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), check);
        return b;
    }

    public static int partitionFile(String text) {
        if (text == null) {
            return 0;
        }
        // Seeded with 57 and wraps on overflow; "a" gives 57 * 31 + 97 = 1864.
        int h = 57;
        for (int i = 0; i < text.length(); i++) {
            h = h * 31 + text.charAt(i);
        }
        return h;
    }

    public static Map<String, Integer> processVideo(String text, int topN) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // A negative topN clamps to zero and leaves the map empty.
        int keep = Math.max(0, topN);
        // The helper stores the entry for the current index and returns the next index.
        for (int i = 0; i < keep;
                i = TimingLogger.putCountAndAdvance(i, 17, counts,
                        TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return counts;
    }

    public static int publishMembership(int seed, int limit) {
        int s = seed;
        for (int i = 0; i < Math.max(0, limit); i++) {
            // The low two bits of the state choose each step. Seed 0 with limit 2: bits 0 give 0 ^
            // 0x30 = 48, then bits 0 again give 96 ^ 48 = 80.
            switch (s & 0x3) {
                case 0:
                    s = (s << 1) ^ 0x30;
                    break;
                case 1:
                    s = (s >>> 1) + i;
                    break;
                case 2:
                    s = Integer.rotateLeft(s, 3);
                    break;
                default:
                    s ^= (i * 48);
                    break;
            }
        }
        return s;
    }

    public static Set<String> reconcileVoucher(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US lowercasing merges case variants into one entry in first-seen order;
                // null input and empty pieces add nothing.
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static String refreshMembership(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        // This is the same layout id that onCreate passes to setContentView.
        int id = R.layout.xgj2j2;
        String pkg = res.getResourcePackageName(id);
        String type = res.getResourceTypeName(id);
        String name = res.getResourceEntryName(id);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, name);
    }

    public static String registerDashboard(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        // Back-to-front XOR followed by a reverse keeps the input order. 'A' (0x41) becomes 0x5C,
        // and a second call restores it.
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x1D));
        }
        return sb.reverse().toString();
    }

    public static int scanLink(Context ctx) {
        // The fixed seed is used only when ctx is null; otherwise the string resource's length and
        // hashCode replace it.
        int hash = -508133653;
        if (ctx != null) {
            CharSequence cs = ctx.getString(2131691085);
            hash = cs.length() + 1427725941;
            hash ^= cs.hashCode();
        }
        if (ctx != null) {
            int id = 2131166760;
            CharSequence cs = ctx.getResources().getResourceEntryName(id);
            hash = java.lang.Integer.rotateLeft(hash, 5) ^ cs.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static byte[] sortMembership(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The copy leaves the input untouched, and XOR with 0x06 is its own inverse.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x06);
        }
        return out;
    }

    public static int[][] transformTask(int cols, int rows) {
        // Both sizes clamp to 0..32, and the array is rows by cols. Example: m[1][2] = 42 ^ 44 =
        // 6.
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++) {
            int row = i;
            for (int j = 0; j < c; j++) {
                m[i][j] = (row * 42) ^ (j + 42);
            }
        }
        return m;
    }

    public static String validateProfile(List<String> data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : data) {
            if (s != null) {
                // The separator follows every kept element, including the last. Null elements are
                // skipped with no separator, and a null list gives "".
                sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgj2j2);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        // A View holds one plain tag, so this replaces the tag set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772043));
        Context ctx = this;
        refreshMembership(ctx);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
