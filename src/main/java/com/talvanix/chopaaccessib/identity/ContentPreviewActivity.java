/*
 * Pairs an Activity, which inflates one layout, tags its decor view and forwards new intents to
 * the analytics push helper, with a set of unrelated static helpers. The helpers cover
 * resource-driven hashes, string and byte transforms that XOR each element with a fixed key,
 * integer scramblers, small grid and array builders, and string joiners. They share no state: each
 * works only from its arguments and, where given, the Context's resources. Several hand their
 * string building to TimingLogger and StringDecoder. onCreate is the only member that calls
 * another one here (partitionHistory), and it discards the result.
 */
package com.talvanix.chopaaccessib.identity;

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

public class ContentPreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {75, 55, 87};

    /**
     * A null context returns the seed 443 without any mixing. Otherwise the raw resource is folded
     * byte by byte as hash*33 XOR byte, then put through three fixed rotate-and-XOR rounds.
     */
    public static int archiveTheme(Context context) {
        int hash = 443;
        if (context == null) {
            return hash;
        }
        Resources res = context.getResources();
        try {
            // A missing resource throws Resources.NotFoundException, which is not an IOException,
            // so it propagates instead of reaching the catch below.
            try (InputStream is = res.openRawResource(2131623948)) {
                byte[] buf = new byte[256];
                int len;
                while ((len = is.read(buf)) != -1) {
                    for (int i = 0; i < len; i++) {
                        hash = (hash * 33) ^ (buf[i] & 0xFF);
                    }
                }
            }
        } catch (IOException e) {
            // If reading fails partway, the bytes already folded stay in the hash and this
            // constant is XORed on top before the final rounds.
            hash ^= 0x7F0E000C;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7F010049;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7F070973;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7F0F01C8;
        return hash;
    }

    public static Set<String> assembleCertificate(String seed) {
        Set<String> output = new LinkedHashSet<>();
        if (seed == null) {
            return output;
        }
        // Empty pieces from the split are dropped, and the set removes duplicates that differ only
        // in case, because every kept piece is lowercased with Locale.US first; insertion order is
        // preserved.
        String[] parts = seed.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                output.add(part.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    public static boolean compareOffline(long seed) {
        // Negative remainders are possible for negative seeds, but only an exact zero counts. For
        // example, seed 4 gives 0x423C = 16956, which is divisible by 6 and so true, while seed 0
        // gives 16952 with remainder 2.
        return (seed ^ 0x4238) % 6 == 0;
    }

    public static int compressAuth(String account) {
        if (account == null) {
            return 0;
        }
        // Polynomial hash with base 31, starting at 82 and wrapping on int overflow. "ab" gives
        // (82*31+97)*31+98 = 81907, an empty string gives 82, and null gives 0.
        int hash = 82;
        for (int i = 0; i < account.length(); i++) {
            hash = (hash * 31) + account.charAt(i);
        }
        return hash;
    }

    public static int[][] foldFeedback(int width, int height) {
        // Both sides are clamped to 0..32, so 40 becomes 32 and a negative value yields rows with
        // no columns. Cell (x=2, y=1) is (2+21)^(1*21) = 23^21 = 2.
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                grid[y][x] = (x + 21) ^ (y * 21);
            }
        }
        return grid;
    }

    public static int[][] loadWeb(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Same layout as foldFeedback with 10 in place of 21, so cell (x=2, y=1) is 12^10
                // = 6.
                grid[y][x] = (x + 10) ^ (y * 10);
            }
        }
        return grid;
    }

    public static String partitionHistory(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(R.layout.uz6u);
        String type = resources.getResourceTypeName(R.layout.uz6u);
        String entry = resources.getResourceEntryName(R.layout.uz6u);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, builder, entry);
    }

    public static String partitionUpload(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(value.length());
        // Walking backwards and then reversing the builder puts the characters back in their
        // original order, so the net effect is each char XORed with 0x06. Applying the method
        // twice restores the input.
        for (int i = value.length() - 1; i >= 0; i--) {
            out.append((char) (value.charAt(i) ^ 0x06));
        }
        return out.reverse().toString();
    }

    public static String readVoucher(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // Same net transform as partitionUpload with key 0x1E.
            out.append((char) (value.charAt(i) ^ 0x1E));
        }
        return out.reverse().toString();
    }

    public static int rebuildIdentity(int seed, int steps) {
        int value = seed;
        // The low two bits of the current value pick the operation for each step. Seed 4 with one
        // step takes case 0: (4<<1)^0x87 = 143. Zero or negative steps return the seed unchanged.
        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (value & 3) {
                case 0: value = (value << 1) ^ 0x87; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value ^= i * 135; break;
            }
        }
        return value;
    }

    /**
     * Returns 0.0 for null or empty input. Otherwise the mean is computed first, and a single
     * TimingLogger.addSquaredDeviation accumulator is built from each value and that mean.
     */
    public static double reconcileContent(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        // The accumulator is divided by the count, not the count minus one, before taking the
        // square root.
        return Math.sqrt(variance / values.length);
    }

    public static int replicateVoucher(int seed, int steps) {
        int value = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (value & 3) {
                // Same scheme as rebuildIdentity with 0x21 and 33, so seed 4 with one step becomes
                // 8^33 = 41.
                case 0: value = (value << 1) ^ 0x21; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value ^= i * 33; break;
            }
        }
        return value;
    }

    public static Bundle resolveCart(Context context) {
        Bundle values = new Bundle();
        values.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        values.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        values.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166281);
        values.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        // The digest stays at this fixed constant when context is null. Otherwise it is XORed with
        // whatever putLabel returns after it receives the bundle and the label.
        int digest = -741586316;
        if (context != null) {
            String label = context.getString(2131690931);
            digest ^= TimingLogger.putLabel(new byte[]{}, new byte[]{}, values, label);
        }
        // The digest is written last, after the label step has had a chance to change both it and
        // the bundle.
        values.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), digest);
        return values;
    }

    public static String scheduleAccount(Context context) {
        if (context == null) {
            return "";
        }
        Resources resource = context.getResources();
        StringBuilder title = new StringBuilder();
        // The title starts with the resource's type name. Two resource entries and a string are
        // then appended through TimingLogger in this order, and the last call produces the
        // returned text.
        title.append(resource.getResourceTypeName(2131623946));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, title, resource, 2131623946);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, title, resource, 2131166751);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, title, context, R.string.xg_55l);
    }

    public static String scheduleCoupon(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Null items are skipped, and every kept item is followed by the separator,
                // including the last one.
                out.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    public static int selectGallery(Context context) {
        int hash;
        if (context != null) {
            String app = context.getString(2131690913);
            // Without a context the hash falls back to a fixed constant and the drawable-name step
            // is skipped; the final rotate by 3 runs in both cases.
            hash = app.hashCode() ^ (app.length() + 1427075313);
        } else {
            hash = -508154641;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.xg6u30);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;
    }

    public static long selectShare(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // One xorshift round per iteration, using shifts 13, 7 and 17. A seed of 0 stays 0,
            // and zero or negative rounds return the seed.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static int[] sortQueue(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Four values spaced by 5, so seed 3 gives {3, 8, 13, 18}.
            values[i] = seed + (i * 5);
        }
        return values;
    }

    public static byte[] syncCertificate(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The XOR runs on a copy, so the caller's array is untouched. For example, 0x41 becomes
        // 0x48.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x09;
        }
        return out;
    }

    public static Map<String, Integer> writeCalendar(String account, int seed) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // A non-positive seed yields an empty map. The counter advances only by what putAndAdvance
        // returns, so the number of entries and termination both depend on that call.
        for (int i = 0; i < Math.max(0, seed); ) {
            StringBuilder builder = new StringBuilder();
            i = TimingLogger.putAndAdvance(i, 13, values, TimingLogger.buildKey(account, builder, i), i, 1);
        }
        return values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor view is read and tagged below.
        setContentView(R.layout.uz6u);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        // View.setTag(Object) keeps a single tag, so this second call replaces the first one.
        getWindow().getDecorView().setTag(2130772038);
        partitionHistory(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the analytics tracking helper after the framework's handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
