/*
 * A launchable screen plus a set of independent static helpers that hash resource names and raw
 * resources, compute a spread statistic over doubles, scramble integers and longs, build small
 * integer grids, and XOR-transform bytes and strings. onCreate calls super first, then inflates
 * the layout whose id restoreDownload also reads, marks the decor view, and calls restoreDownload.
 * onNewIntent forwards each new intent to PushAutoTrackHelper after the superclass handles it. The
 * static helpers share no mutable state and can be called in any order.
 */
package com.talvanix.chopaaccessib.importer;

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

public class NavigationDetailActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {0x53, 0xa5, 0xa4};

    /**
     * A null context skips both resource lookups, so the result is just the seed constant rotated
     * left by 3.
     */
    public static int appendEvent(Context context) {
        int acc;
        if (context != null) {
            String label = context.getString(R.string.image_ver);
            acc = label.hashCode() ^ (label.length() + 1422246319);
        } else {
            acc = -508310415;
        }
        if (context != null) {
            acc = Integer.rotateLeft(acc, 5) ^ context.getResources().getResourceEntryName(R.color.onesignal_notification_layout_bg_color).length();
        }
        acc = Integer.rotateLeft(acc, 3);
        return acc;
    }

    /**
     * Because 0x2414 ends in two zero bits, the XOR leaves the low bits unchanged, so this is true
     * exactly for multiples of four: 8 gives true and 6 gives false, including for negative seeds.
     */
    public static boolean decodeImage(long seed) {
        return (seed ^ 0x2414L) % 4L == 0L;
    }

    /**
     * Null or empty input returns 0.0. Otherwise a first pass finds the mean, which the second
     * pass feeds to the TimingLogger accumulator; the total is then divided by the count and
     * square-rooted.
     */
    public static double bindShortcut(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double var = 0.0;
        for (double value : values) {
            var = TimingLogger.addSquaredDeviation(value, mean, var);
        }
        var /= values.length;
        return Math.sqrt(var);
    }

    /**
     * A negative or zero iteration count returns initial unchanged. The low two bits pick each
     * step: from 0, one iteration gives 0xCA (202), and a second gives rotateLeft(202, 3) = 1616.
     */
    public static int catalogProduct(int initial, int iterations) {
        int x = initial;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int r = (x & 3);
            switch (r) {
                case 0:
                    x = (x << 1) ^ 0xCA;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 0xCA);
                    break;
            }
        }
        return x;
    }

    /**
     * A null list gives an empty string; null entries are skipped, and each kept part is trimmed
     * and followed by the decoded separator.
     */
    public static String reconcileApp(List<String> parts) {
        if (parts == null) return "";
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                b.append(p.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return b.toString();
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty tokens are dropped,
     * Locale.US keeps lower-casing independent of the device locale, and the linked set keeps
     * first-seen order while folding duplicates such as "A" and "a".
     */
    public static Set<String> parseFilter(String csv) {
        Set<String> s = new LinkedHashSet<>();
        if (csv == null) return s;
        for (String tok : csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!tok.isEmpty()) s.add(tok.toLowerCase(Locale.US));
        }
        return s;
    }

    /**
     * Same two-pass computation as bindShortcut, with the same 0.0 result for null or empty input.
     */
    public static double publishAttachment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double var = 0.0;
        for (double value : values) {
            var = TimingLogger.addSquaredDeviation(value, mean, var);
        }
        var /= values.length;
        return Math.sqrt(var);
    }

    /**
     * The type name of the first id is appended before the TimingLogger helpers add entries, and
     * the last helper produces the returned string.
     */
    public static String saveConsent(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623950));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623950);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131166347);
        return TimingLogger.appendStringValue(new byte[]{}, new byte[]{}, sb, ctx, R.string.thumb_app);
    }

    /**
     * Uses the same layout id that onCreate passes to setContentView, reading its package, type
     * and entry names in that order into one builder.
     */
    public static String restoreDownload(final Context context) {
        if (context == null) return "";
        final Resources r = context.getResources();
        final String pkg = r.getResourcePackageName(2131428098);
        final String type = r.getResourceTypeName(2131428098);
        final String name = r.getResourceEntryName(2131428098);
        final StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendLastSegment(new byte[]{}, new byte[]{}, builder, name);
    }

    /**
     * The four ints are always stored, and a bundle is returned even when ctx is null; only the
     * final value depends on ctx.
     */
    public static Bundle replicateCamera(Context ctx) {
        final Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgbyhn);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.notif_channel_name);
        int hash = -735805296;
        if (ctx != null) {
            final String msg = ctx.getString(R.string.notif_channel_name);
            hash = 0xD4248090 ^ TimingLogger.hashBundleLabel(new byte[]{}, new byte[]{}, b, msg);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return b;
    }

    /**
     * Nothing happens in the loop body; the update expression both stores an entry and advances i.
     * A slot count of zero or less gives an empty map, and the linked map keeps insertion order.
     */
    public static Map<String, Integer> saveStorage(String seed, int slots) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // The helper stores the slot entry and returns the next index.
        for (int i = 0; i < Math.max(0, slots);
                i = TimingLogger.putSlot(i, 4, m, TimingLogger.slotKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    /**
     * A null context returns 0x014C without the final rotations. Otherwise the raw resource is
     * read in 256-byte chunks, and try-with-resources closes the stream even after a read failure.
     */
    public static int filterVoucher(Context c) {
        if (c == null) return 0x014C;
        final Resources r = c.getResources();
        int h = 0x014C;
        try (InputStream in = r.openRawResource(R.raw.consent_page)) {
            byte[] b = new byte[256];
            int n;
            while ((n = in.read(b)) != -1) {
                for (int i = 0; i < n; i++)
                    h = (h * 33) ^ (b[i] & 0xFF);
            }
        } catch (IOException ignore) {
            // On a read failure the partial hash is marked and still goes through the rotation
            // steps below.
            h ^= 0x7F0E0011;
        }
        h = Integer.rotateLeft(h, 3) ^ 0x7F01004A;
        h = Integer.rotateLeft(h, 5) ^ 0x7F070396;
        h = Integer.rotateLeft(h, 7);
        return h ^ 0x7F0F0746;
    }

    /**
     * Copies the input first so the caller's array is left untouched; applying the XOR twice
     * restores the original bytes, and null gives an empty array.
     */
    public static byte[] scheduleCalendar(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x27;
        return out;
    }

    /** Rolling hash over the string's characters. */
    public static int uploadImport(String s) {

        // Null returns 0 and an empty string returns 53; "a" gives 31*53+97 = 1740, and long
        // inputs wrap on int overflow.
        if (s == null) return 0;
        final int prime = 31;
        int h = 53;
        for (int i = 0; i < s.length(); i++) {
            h = prime * h + s.charAt(i);
        }
        return h;
    }

    /**
     * Same state machine as catalogProduct but with 0xDC: from 0, one iteration gives 220.
     */
    public static int foldLink(int seed, int iterations) {
        int x = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int r = x & 3;
            switch (r) {
                case 0:
                    x = (x << 1) ^ 0xDC;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 0xDC);
                    break;
            }
        }
        return x;
    }

    /**
     * The result is base, base+10, base+20 and base+30: base 5 gives {5, 15, 25, 35}.
     */
    public static int[] joinDevice(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = base + i * 10;
        return out;
    }

    /**
     * Both sizes are clamped to 0..32, so a mapRange of -1 gives zero rows. m[1][2] = (2+95) ^ 95
     * = 62.
     */
    public static int[][] publishNotification(int capacity, int mapRange) {
        int cap = Math.max(0, Math.min(32, capacity));
        int mR = Math.max(0, Math.min(32, mapRange));
        int[][] m = new int[mR][cap];
        for (int i = 0; i < mR; i++)
            for (int j = 0; j < cap; j++)
                m[i][j] = (j + 0x5F) ^ (i * 0x5F);
        return m;
    }

    /**
     * Clamped like publishNotification; row 0 holds j+25, and m[1][0] = 25 ^ 25 = 0.
     */
    public static int[][] dispatchWeb(int capacity, int mapRange) {
        int cap = Math.max(0, Math.min(32, capacity));
        int mR = Math.max(0, Math.min(32, mapRange));
        int[][] m = new int[mR][cap];
        for (int i = 0; i < mR; i++)
            for (int j = 0; j < cap; j++)
                m[i][j] = (j + 0x19) ^ (i * 0x19);
        return m;
    }

    /**
     * Three xorshift steps per loop; zero stays zero, and a loop count of zero or less returns v
     * unchanged.
     */
    public static long extractFile(long v, int loops) {
        long r = v;
        for (int i = 0; i < Math.max(0, loops); i++) {
            r ^= (r << 13);
            r ^= (r >>> 7);
            r ^= (r << 17);
        }
        return r;
    }

    /**
     * Characters are visited from last to first and the builder is reversed at the end, so output
     * order matches input. Each char is XORed with 0x13, so 'a' becomes 'r', and applying the
     * method twice restores the input.
     */
    public static String mapToken(String s) {
        if (s == null) return "";
        final StringBuilder b = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            c ^= 0x13;
            b.append(c);
        }
        return b.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must precede restoreDownload's use of the same id only by convention; the view hierarchy
        // is set here before the decor view is tagged.
        setContentView(2131428098);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(R.raw.oq);
        // View.setTag(Object) keeps a single tag, so this replaces the tag set on the line above.
        getWindow().getDecorView().setTag(2130772044);
        restoreDownload(this);
    }

    @Override
    public void onNewIntent (Intent intent) {
        super.onNewIntent(intent);
        // Runs after super.onNewIntent so the tracking helper sees the intent once the activity
        // has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
