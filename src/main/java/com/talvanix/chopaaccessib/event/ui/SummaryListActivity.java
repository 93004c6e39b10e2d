/*
 * An activity that shows one layout, tags its decor view and then calls processShortcut, which
 * builds a string from that layout's package, type and entry names and whose result is ignored.
 * New intents go to the superclass and then to the PushAutoTrackHelper hook. The other static
 * methods share no state with the activity or with each other. They are small helpers: integer and
 * bit mixers, map and array builders, hashes of resources, and string and byte transforms.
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

public class SummaryListActivity extends Activity {

    private static final int[] DEFAULT_VALUES = new int[]{62, 109, 74};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // processShortcut looks up this same layout id by name, so a change here must also be made
        // there.
        setContentView(2131428005);

        getWindow().getDecorView().setContentDescription(
                StringDecoder.decodeString(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));

        // A view holds one untagged tag, so this value replaces the one set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        // This call comes after setContentView and needs only the activity as a Context.
        processShortcut(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(SummaryListActivity.this, intent);
    }

    /**
     * Builds four values that step by 7 from the seed, so seed 10 gives {10, 17, 24, 31}. A very
     * large seed wraps on int overflow.
     */
    public static int[] partitionCoupon(int seed) {
        int[] arr = new int[4];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = seed + i * 7;
        }
        return arr;
    }

    /**
     * Each round applies three xor-shifts by 13, 7 and 17 bits. A negative round count is treated
     * as zero, so the state comes back unchanged. A zero state stays zero, because each step only
     * xors in shifted zeros.
     */
    public static long transformClipboard(long state, int rounds) {
        long x = state;
        int n = Math.max(0, rounds);
        // xorshift rounds
        for (int i = 0; i < n; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static Map<String, Integer> publishOrder(String fallback, int count) {
        Map<String, Integer> map = new LinkedHashMap<>();
        int total = Math.max(0, count);
        // The loop body is empty. TimingLogger.advanceEntries fills the map and returns the next
        // index, and its key comes from buildEntryKey with the fallback and the current index. A
        // count of zero or less returns an empty map, and the LinkedHashMap keeps insertion order.
        for (int i = 0; i < total; i = TimingLogger.advanceEntries(i, 16, map,
                TimingLogger.buildEntryKey(fallback, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static int[][] decodeCache(int columns, int rows) {
        // Both sizes are clamped to the range 0 to 32, so a negative input gives an empty grid.
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[height][width];
        for (int r = 0; r < height; r++) {
            for (int c = 0; c < width; c++) {
                // Row 0, column 0 gives 0 ^ 71 = 71. Row 1, column 0 gives 71 ^ 71 = 0.
                grid[r][c] = (r * 71) ^ (c + 71);
            }
        }
        return grid;
    }

    public static Bundle filterClipboard(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131167106);

        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131691307);

        // With a null context this fixed value is stored. Otherwise it is replaced by the resolved
        // value xored with a constant.
        int value = -740060477;
        if (context != null) {
            String label = context.getString(2131691307);
            // The bundle already holds the four entries above when it is passed here, so their
            // order matters.
            value = 0xd3e392c3 ^ TimingLogger.resolveBundleValue(new byte[]{}, new byte[]{},
                    bundle, label);
        }
        bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    public static boolean connectPayment(long value) {
        // value 0 gives 0x1122F = 70191, and 70191 % 5 is 1, so the result is false. For a
        // negative xor result the long remainder is in -4..0, so only exact multiples of 5 return
        // true.
        return ((value ^ 0x1122F) % 5) == 0;
    }

    public static int createPlaylist(int seed, int cycles) {
        int x = seed;
        int total = Math.max(0, cycles);
        for (int i = 0; i < total; i++) {
            // The low two bits of x choose each cycle's operation. With seed 0 and two cycles,
            // case 0 gives 18, and then 18 & 3 = 2 rotates it to 144.
            int op = (x & 0b11);
            switch (op) {
                case 0: x = (x << 1) ^ 0x12; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= i * 18; break;
            }
        }
        return x;
    }

    public static int dispatchConsent(Context context) {
        if (context == null) {
            // This is the same starting value as the accumulator (0x0115). It is returned without
            // the finishing rotate and xor rounds.
            return 277;
        }
        Resources resources = context.getResources();
        int accumulator = 0x0115;
        // hash the raw resource bytes
        try (InputStream is = resources.openRawResource(2131623950)) {
            byte[] buf = new byte[256];
            int read;
            while ((read = is.read(buf)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The byte is masked to 0..255 so that negative bytes do not sign-extend. The
                    // accumulator is multiplied by 33 and then xored with it.
                    accumulator = accumulator * 0x21 ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure keeps whatever partial hash was built and marks it with this xor. A
            // missing resource throws Resources.NotFoundException, which is not caught here.
            accumulator ^= 0x7f0e000e;
        }

        accumulator = Integer.rotateLeft(accumulator, 3);
        accumulator ^= 0x7f01004d;
        accumulator = Integer.rotateLeft(accumulator, 5);
        accumulator ^= 0x7f070987;
        accumulator = Integer.rotateLeft(accumulator, 7);
        accumulator ^= 0x7f0f06ad;
        return accumulator;
    }

    public static String transformContent(String content) {
        if (content == null) return "";
        StringBuilder output = new StringBuilder(content.length());
        // Characters are appended back to front and then reversed. The net effect is each
        // character xored with 0x0A in its first order, so 'a' (0x61) becomes 'k' (0x6B). Applying
        // the method twice returns the input.
        for (int i = content.length() - 1; i >= 0; i--) {
            char c = content.charAt(i);
            output.append((char) (c ^ 0x0A));
        }
        return output.reverse().toString();
    }

    public static int formatFeed(String seed) {
        if (seed == null) return 0;
        int salt = 0x29;
        for (int i = 0; i < seed.length(); i++) {
            // A base-31 polynomial hash seeded with 41 that wraps on overflow. "a" gives 41 * 31 +
            // 97 = 1368, and an empty string gives 41.
            salt = salt * 31 + seed.charAt(i);
        }
        return salt;
    }

    public static byte[] loadCollection(byte[] payload) {
        if (payload == null) return new byte[0];
        // The input array is left unchanged. Each byte of the copy is xored with 0x45, so a second
        // pass restores the original bytes.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x45;
        }
        return copy;
    }

    public static int readImage(Context context) {
        int hash;
        if (context != null) {
            String pkg = context.getString(2131691244);
            hash = pkg.hashCode() ^ (pkg.length() + 1423557123);
        } else {
            // With a null context the result is this constant rotated left by 3.
            hash = -508268131;
        }
        if (context != null) {
            // A missing string or entry id throws Resources.NotFoundException.
            String entry = context.getResources().getResourceEntryName(2131166782);
            hash = Integer.rotateLeft(hash, 5) ^ entry.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static double deliverNotification(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double avg = 0.0;
        for (double value : values) {
            avg += value;
        }
        avg /= values.length;

        double acc = 0.0;
        for (double value : values) {
            // The mean is found first and then passed with each value and the running total. The
            // total is divided by the count, not the count minus one, before the square root.
            acc = TimingLogger.accumulateSquaredDiff(value, avg, acc);
        }
        acc /= values.length;
        return Math.sqrt(acc);
    }

    public static Set<String> mergeUpload(String upload) {
        Set<String> colors = new LinkedHashSet<>();
        if (upload == null) {
            return colors;
        }
        String sep = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        // String.split treats the separator as a regex and drops trailing empty strings. Empty
        // inner parts are skipped.
        String[] parts = upload.split(sep);
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US avoids locale-specific case rules. The set then
                // merges "A" and "a" into one entry and keeps first-seen order.
                colors.add(part.toLowerCase(Locale.US));
            }
        }
        return colors;
    }

    public static String composeFeedback(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                sb.append(item.trim());
                // A separator follows each non-null item, the last one included. Null items are
                // skipped entirely.
                sb.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static String processShortcut(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // These names come from the layout set in onCreate. A builder seeded with the package gets
        // the type appended and is finished with the entry name.
        String pack = resources.getResourcePackageName(2131428005);
        String type = resources.getResourceTypeName(2131428005);
        String name = resources.getResourceEntryName(2131428005);
        java.lang.StringBuilder sb = TimingLogger.createBuilder(pack);
        TimingLogger.appendSection(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishEntry(new byte[]{}, new byte[]{}, sb, name);
    }
}
