/*
 * Hosts an activity whose onCreate inflates a layout, sets a content description and tag on the
 * window's decor view and then looks up that layout's resource names, while onNewIntent passes
 * each new intent to a push auto-track helper. Alongside sit independent static utilities that
 * share no state: resource-based integer hashes, single-byte XOR transforms of byte arrays and
 * strings, splitters that turn delimited text into lowercase sets, mean-based aggregates over
 * doubles, xorshift and switch-driven integer mixers, and small grid and array builders. Only
 * filterNavigation is called from elsewhere in the class, by onCreate.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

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

import unnamed.ValueHelper;
import unnamed.ByteStringDecoder;

public class SecurityActivity extends Activity{
    private static final int[] WEIGHTS = { 62, 115, 111 };

    // Hashes the bytes of a raw resource and mixes the result with fixed constants.
    public static int bindProduct(Context context) {
        // A null context returns the seed 184 as it is, skipping the three rotate-xor rounds
        // below.
        if (context == null) {
            return 184;
        }
        Resources res = context.getResources();
        int value = 184;
        // Try-with-resources closes the stream; a missing id throws Resources.NotFoundException,
        // which is not an IOException and so is not caught here.
        try (InputStream ins = res.openRawResource(2131623954)) {
            int c;
            byte[]        buf = new byte[256];
            while ((c = ins.read(buf)) != -1) {
                // Bounding by c rather than buf.length keeps bytes left over from an earlier,
                // longer read out of the hash. For a first byte 0x41 (65): 184 * 33 = 6072, and
                // 6072 ^ 65 = 6137.
                for (int i = 0; i < c; i++) {
                    value = ((value * 33) ^ (buf[i] & 0xff));
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial hash and marks it with this constant, so failed and
            // successful reads of the same bytes give different results.
            value ^= 0x7f0e0012;
        }
        // Both the success and failure paths go through these three rotate-xor rounds.
        value = Integer.rotateLeft(value, 3) ^ 0x7f01004c;
        value = Integer.rotateLeft(value, 5) ^ 0x7f0703a7;
        value = Integer.rotateLeft(value, 7) ^ 0x7f0f0113;

        return value;
    }

    public static byte[] convertStatus(byte[] src) {
        if (src == null) {
            return    new byte[0];
        }

        // Works on a copy so the caller's array is left unchanged. XOR with 0x7c is its own
        // inverse, so applying the method twice restores the input, e.g. 0x41 -> 0x3d -> 0x41.
        byte[] out = Arrays.copyOf(src, src.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= (byte) 0x7c;
        }
        return out;
    }

    public static Set<String> registerBackup(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) {
            return out;
        }

        // String.split treats the decoded separator as a regular expression. Empty tokens are
        // dropped, and the set keeps the first-seen order while collapsing tokens that differ only
        // in case.
        for (String token : csv.split(ByteStringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static String compressTelemetry(List<String> parts) {
        if (parts == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                // Each non-null part is trimmed and followed by the separator, so the result ends
                // with a separator whenever any part is non-null, and an empty list gives "".
                sb.append(p.trim()).append(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return sb.toString();
    }

    public static Map<String, Integer> balanceBookmark(String input, int k) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        // A negative k is treated as 0 and yields an empty map.
        int                  limit  = Math.max(0, k);
        for (int i = 0; i < limit; ) {
            String key = ValueHelper.buildIndexedKey(input, new StringBuilder(), i);
            // The loop index moves by whatever countAndAdvance returns, so termination depends on
            // that helper returning a larger i.
            i = ValueHelper.countAndAdvance(i, 6, counts, key, i, 1);
        }
        return counts;
    }

    public static boolean deliverInvoice(long seed) {
        // The result is true exactly when (seed ^ 0xb1af) is divisible by 4, which needs the
        // seed's low two bits to be 11. Java's % keeps the dividend's sign, but a zero remainder
        // is still zero. Example: 3 ^ 0xb1af = 0xb1ac, which is divisible by 4, so the result is
        // true.
        return 0 == ((seed ^ 0xb1afL) % 4L);
    }

    public static String compareInventory(String src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(src.length());
        // Walking backwards and then reversing leaves the characters in their original order. XOR
        // with 5 is its own inverse, e.g. 'a' (0x61) becomes 'd' (0x64).
        for (int i = src.length() - 1; i >= 0; i--) {
            sb.append((char) (src.charAt(i) ^ 5));
        }
        return sb.reverse().toString();
    }

    public static String registerTimeline(String src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(src.length());
        for (int i = src.length() - 1; i >= 0; i--) {
            // Same scheme with mask 0x15, e.g. 'a' (0x61) becomes 't' (0x74).
            sb.append((char) (src.charAt(i) ^ 0x15));
        }
        return sb.reverse().toString();
    }

    public static double combineAutomation(double[] vals) {
        if (vals == null || vals.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double v : vals) {
            mean += v;
        }
        // Divides by the count, not by count minus one, here and again before the square root.
        mean /= vals.length;

        double acc = 0.0;
        for (double v : vals) {
            acc = ValueHelper.accumulateSquaredDeviation(v, mean, acc);
        }
        return Math.sqrt(acc / (double) vals.length);
    }

    public static int encodeApp(String input) {
        // A polynomial hash seeded with 54 that wraps on int overflow. Null gives 0 while "" gives
        // 54, and "a" gives 54 * 31 + 97 = 1771.
        int h = 54;
        if (input == null) {
            return 0;
        }
        for (int i = 0; i < input.length(); i++) {
            h = (h * 31 + input.charAt(i));
        }
        return h;
    }

    public static int copyChannel(Context context) {
        int result;
        if (context != null) {
            String name = context.getString(2131690538);
            int offset = name.length() + 1423829210;
            result = name.hashCode() ^ offset;
        } else {
            // Without a context a fixed value is used and the entry-name step below is skipped.
            // Only the final rotate by 3 is applied on both paths.
            result = -508259354;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167028);
            result = Integer.rotateLeft(result, 5) ^ entry.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static byte[] replicateHistory(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            // Same copy-and-XOR scheme as convertStatus, with mask 0x07.
            out[i] ^= (byte) 0x07;
        }
        return out;
    }

    public static int updateMigration(int start, int steps) {
        int x = start;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // The low two bits choose the transform for each step. Shift binds tighter than ^, so
            // case 0 computes (x << 1) ^ 186. Example: start 1 with steps 2 gives 0 after the
            // first step (case 1, i = 0) and 186 after the second (case 0).
            int m = (x & 3);
            switch (m) {
                case 0:
                    x = x << 1 ^ 186;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    // On the first step i is 0, so this case leaves x unchanged.
                    x ^= (i * 186);
                    break;
            }
        }
        return x;
    }

    public static Bundle joinConfig(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), 2131623946);
        bundle.putInt(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), 2130772045);
        bundle.putInt(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), R.drawable.xgo2ca);
        bundle.putInt(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), 2131691244);
        int value = -733154290;
        if (context != null) {
            final String word = context.getString(2131691244);
            // The bundle is hashed before the final entry is put, so the hash never covers that
            // entry.
            value = 0xd44cf40e ^ ValueHelper.hashWithBundle(new byte[] {}, new byte[] {}, bundle, word);
        }
        // Without a context the stored value is the fixed -733154290.
        bundle.putInt(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), value);
        return bundle;
    }

    public static Set<String> routeFeedback(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) {
            return out;
        }

        for (String token : csv.split(ByteStringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    // xorshift steps
    public static long mergeFilter(long state, int steps) {
        long x = state;
        // A state of 0 stays 0 for any step count, and a negative step count returns the state
        // unchanged.
        for (int i = 0; i < Math.max(0, steps); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static double encodeAttachment(double[] vals) {
        if (vals == null || vals.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double v : vals) {
            mean += v;
        }
        mean /= vals.length;

        double acc = 0.0;
        for (double v : vals) {
            acc = ValueHelper.accumulateSquaredDeviation(v, mean, acc);
        }
        return Math.sqrt(acc / (double) vals.length);
    }

    // xorshift steps
    public static long replicateTelemetry(long x, int steps) {
        long s = x;
        for (int i = 0; i < Math.max(0, steps); i++) {
            s ^= (s << 13);
            s ^= (s >>> 7);
            s ^= (s << 17);
        }
        return s;
    }

    public static int[] normalizeResponse(Context context) {
        int[]  data    = new int[0];
        // data is always empty, so the sort does nothing and copyOf pads the array with zeros. The
        // result is always five zeros.
        Arrays.sort(data, 0, Math.min(5, data.length));
        return Arrays.copyOf(data, 5);
    }

    public static int weavePermission(int start, int steps) {
        int x = start;
        for (int i = 0; i < Math.max(0, steps); i++) {
            int m = (x & 3);
            switch (m) {
                case 0:
                    // Same stepping as updateMigration, with 254 in place of 186.
                    x = x << 1 ^ 254;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= (i * 254);
                    break;
            }
        }
        return x;
    }

    public static int[][] syncClipboard(int w, int h) {
        // Each size is capped at 32. A negative size becomes a zero-length dimension, and the
        // loops do not run.
        int  width  = Math.min(32, w);
        int  height = Math.min(32, h);
        int[][] grid = new int[Math.max(0, height)][Math.max(0, width)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rows are indexed by y. Example: x = 1, y = 2 gives 72 ^ 142 = 198.
                grid[y][x] = (x + 71) ^ (y * 71);
            }
        }
        return grid;
    }

    public static int[][] extractStatus(int w, int h) {
        int  width  = Math.min(32, w);
        int  height = Math.min(32, h);
        int[][] grid = new int[Math.max(0, height)][Math.max(0, width)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Same layout with 84. The diagonal start cell x = 0, y = 1 gives 84 ^ 84 = 0.
                grid[y][x] = (x + 84) ^ (y * 84);
            }
        }
        return grid;
    }

    public static int[] verifyDevice(int base) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // Produces base, base + 12, base + 24 and base + 36, wrapping on int overflow.
            out[i] = i * 12 + base;
        }
        return out;
    }

    public static String filterNavigation(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the same id that onCreate passes to setContentView. An unknown id makes these
        // lookups throw Resources.NotFoundException.
        String resourcePackage = resources.getResourcePackageName(2131428030);
        String resourceType    = resources.getResourceTypeName(2131428030);
        String resourceName    = resources.getResourceEntryName(2131428030);
        StringBuilder sb = ValueHelper.startBuilder(resourcePackage);
        ValueHelper.appendPart(new byte[] {}, new byte[] {}, sb, resourceType);
        return ValueHelper.appendLastPart(new byte[] {}, new byte[] {}, sb, resourceName);
    }

    public static String decompressDashboard(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // Starts with the type name of the raw resource that is then passed to appendResourceInfo.
        sb.append(resources.getResourceTypeName(2131623953));
        ValueHelper.appendResourceInfo(new byte[] {}, new byte[] {}, sb, resources, 2131623953);
        ValueHelper.appendResourceInfo(new byte[] {}, new byte[] {}, sb, resources, R.drawable.xgtuec);
        return ValueHelper.appendStringAndBuild(new byte[] {}, new byte[] {}, sb, context, 2131690345);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call; skipping it throws SuperNotCalledException.
        super.onCreate(savedInstanceState);

        setContentView(2131428030);
        final View root = getWindow().getDecorView();
        root.setContentDescription(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        // This second setTag replaces the first, so only this value remains as the decor view's
        // tag.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        filterNavigation(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() keeps returning the intent that first started
        // the activity.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
