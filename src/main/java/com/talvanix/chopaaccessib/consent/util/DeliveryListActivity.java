/*
 * An Activity that, when created, inflates a layout from a numeric resource id, sets a content
 * description and two successive tags on the window's decor view, and builds a resource-name
 * string that it then discards. On a new intent it passes the intent to PushAutoTrackHelper. The
 * other members are independent static helpers: int and long bit mixers, byte and char XOR
 * transforms, small matrix and array builders, a two-pass spread measure, token-set splitting, and
 * hashes over resource names, strings or a raw resource stream. Among these helpers only
 * deliverOffline is called, from onCreate. Several helpers hand work to TimingLogger and
 * StringDecoder, whose behavior is not shown here.
 */
package com.talvanix.chopaaccessib.consent.util;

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

public class DeliveryListActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {50, 117, 258};

    public static int[][] aggregateIdentity(int width, int height) {
        // Both sizes are clamped to 0..32, so a width of 40 gives 32 columns and a negative width
        // gives rows with no columns.
        int maxW = Math.max(0, Math.min(32, width));
        int maxH = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[maxH][maxW];
        for (int y = 0; y < maxH; y++) {
            for (int x = 0; x < maxW; x++) {
                // Example: y=1, x=2 gives 24 ^ 26 = 2.
                matrix[y][x] = (y * 24) ^ (x + 24);
            }
        }
        return matrix;
    }

    public static boolean aggregateReader(long n) {
        // 0x145f0 is 83440, so n = 83440 XORs to 0 and returns true; Java's signed remainder still
        // yields 0 for negative multiples of 6.
        return (n ^ 0x145f0L) % 6 == 0;
    }

    public static double aggregateVoucher(double[] values) {
        // Null or empty input returns 0 instead of dividing by a zero length.
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double v : values) {
            mean += v;
        }
        // The mean has to be finished before the second pass, because each accumulateVariance call
        // receives it.
        mean /= values.length;
        double variance = 0.0d;
        for (double v2 : values) {
            variance = TimingLogger.accumulateVariance(v2, mean, variance);
        }
        // The accumulated total is divided by the element count, not by count minus one, before
        // the square root is taken.
        return Math.sqrt(variance / values.length);
    }

    public static Bundle bindComment(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623953);
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772043);
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131167132);
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), R.string.bngc);
        // This constant is kept only when context is null; otherwise the value is mixed from the
        // bundle built so far and the resource string.
        int checksum = -737467549;
        if (context != null) {
            String text = context.getString(R.string.bngc);
            // The four puts above have to come first, because the mixing helper is given the
            // bundle as it stands at this point.
            checksum = 0xd40b2363 ^ TimingLogger.mixBundleString(new byte[0], new byte[0], b, text);
        }
        b.putInt(StringDecoder.decode(new byte[0], new byte[0]), checksum);
        return b;
    }

    public static byte[] calculateBilling(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The input is copied, so the caller's array is not modified; XOR with 3 undoes itself, so
        // running the method twice restores the original bytes.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 3);
        }
        return out;
    }

    public static int checkInvoice(Context context) {
        int hash;
        if (context != null) {
            String s = context.getString(2131690732);
            // This combines the string's length and hashCode; when context is null a fixed seed is
            // used and the resource lookups are skipped.
            hash = (s.length() + 1427015917) ^ s.hashCode();
        } else {
            hash = -508156557;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131167057);
            // Resources throws NotFoundException here if the id has no entry.
            hash = Integer.rotateLeft(hash, 5) ^ name.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static Set<String> compressReport(String text) {
        Set<String> out = new LinkedHashSet<>();
        if (text == null) {
            return out;
        }
        // split takes a regular expression; the empty tokens it produces are dropped, and
        // lowercasing with Locale.US keeps case folding the same on every device locale.
        for (String p : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static Map<String, Integer> copyArchive(String text, int topN) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, topN); ) {
            // A topN of zero or less produces an empty map.
            i = TimingLogger.putEntryAndStep(i, 11, out, TimingLogger.buildKey(text, new StringBuilder(), i), i, 1);
        }
        return out;
    }

    public static String decompressPlayer(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(input.length());
        // Characters are appended back to front and then reversed, so the net result keeps the
        // original order with each char XORed by 7, for example 'a' becomes 'f'.
        for (int i = input.length() - 1; i >= 0; i--) {
            out.append((char) (input.charAt(i) ^ 7));
        }
        return out.reverse().toString();
    }

    public static String deliverOffline(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // The package, type and entry names of one resource id are read here, and TimingLogger
        // joins them.
        String pkg = res.getResourcePackageName(2131428732);
        String type = res.getResourceTypeName(2131428732);
        String entry = res.getResourceEntryName(2131428732);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSeparated(new byte[0], new byte[0], builder, type);
        return TimingLogger.appendAndBuild(new byte[0], new byte[0], builder, entry);
    }

    public static int[][] downloadGallery(int w, int h) {
        // This follows the same clamped pattern as aggregateIdentity, with 28 as the factor and
        // offset.
        int W = Math.max(0, Math.min(32, w));
        int H = Math.max(0, Math.min(32, h));
        int[][] matrix = new int[H][W];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                matrix[y][x] = (y * 28) ^ (x + 28);
            }
        }
        return matrix;
    }

    public static int downloadPreview(int n, int rounds) {
        int value = n;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current value choose the step for each round; for example
            // n=4 and rounds=1 gives (8 ^ 240) = 248.
            int s = value & 3;
            if (s == 0) {
                value = (value << 1) ^ 240;
            } else if (s == 1) {
                value = (value >>> 1) + i;
            } else if (s == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= i * 240;
            }
        }
        return value;
    }

    public static int[] encodeAttachment(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // Example: seed 10 gives {10, 16, 22, 28}.
            out[i] = (i * 6) + seed;
        }
        return out;
    }

    public static int encodeChannel(Context context) {
        int h = 129;
        if (context == null) {
            // A null context returns the seed without the final mixing, unlike the read-failure
            // path, which still goes through it.
            return 129;
        }
        Resources res = context.getResources();
        try {
            // On any throwable the stream is closed and any failure from that close is added as
            // suppressed before rethrowing, the same as try-with-resources.
            InputStream is = res.openRawResource(2131623945);
            try {
                byte[] buf = new byte[256];
                while (true) {
                    int r = is.read(buf);
                    if (r == -1) {
                        break;
                    }
                    for (int i = 0; i < r; i++) {
                        // Masking with 255 keeps negative bytes from sign-extending into the hash.
                        h = (h * 33) ^ (buf[i] & 255);
                    }
                }
            } catch (Throwable th) {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            is.close();
        } catch (IOException e) {
            // An IOException from opening, reading or closing is caught here and folded into the
            // hash; other throwables propagate.
            h ^= 0x7f0e0009;
        }
        // There are three rounds of rotate and XOR with fixed constants, followed by a final XOR.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7f01004e, 5) ^ 0x7f070751, 7) ^ 0x7f0f04ec;
    }

    public static byte[] indexMigration(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            // XOR with 124 undoes itself, so applying it twice restores the input.
            out[i] = (byte) (out[i] ^ 124);
        }
        return out;
    }

    public static String publishTheme(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String p : parts) {
            // Null elements are skipped, and a separator follows every kept element, including the
            // last one.
            if (p != null) {
                out.append(p.trim());
                out.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return out.toString();
    }

    // Xorshift steps
    public static long rebuildPreview(long n, int rounds) {
        long value = n;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // These are xorshift steps with shifts 13, 7 and 17; an input of 0 stays 0 for any
            // number of rounds.
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Set<String> saveCertificate(String text) {
        Set<String> out = new LinkedHashSet<>();
        if (text == null) {
            return out;
        }
        for (String p : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static int selectApp(String s) {
        if (s == null) {
            return 0;
        }
        int hash = 56;
        for (int i = 0; i < s.length(); i++) {
            // This matches the String.hashCode recurrence but starts at 56, so "a" gives 56*31+97
            // = 1833; overflow wraps silently.
            hash = (hash * 31) + s.charAt(i);
        }
        return hash;
    }

    /**
     * The step logic is the same as downloadPreview, so equal arguments give equal results.
     */
    public static int storeFeed(int n, int rounds) {
        int value = n;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int s = value & 3;
            if (s == 0) {
                value = (value << 1) ^ 240;
            } else if (s == 1) {
                value = (value >>> 1) + i;
            } else if (s == 2) {
                value = Integer.rotateLeft(value, 3);
            } else {
                value ^= i * 240;
            }
        }
        return value;
    }

    public static int[] storeMedia(Context context) {
        int[] ids = {R.raw.oq, R.anim.xgj2, 2131166317, 2131691244, 2131428732};
        // The context argument is unused; the ids are returned in ascending order.
        Arrays.sort(ids, 0, 5);
        return Arrays.copyOf(ids, 5);
    }

    // Xorshift steps
    public static long translateTelemetry(long n, int rounds) {
        long value = n;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static String updatePlaylist(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // This works like decompressPlayer but XORs each char with 4.
            out.append((char) (input.charAt(i) ^ 4));
        }
        return out.reverse().toString();
    }

    public static String weaveFilter(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The type name of R.raw.oq comes first, and the helpers below append further names and a
        // string resource.
        builder.append(res.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceName(new byte[0], new byte[0], builder, res, R.raw.oq);
        TimingLogger.appendResourceName(new byte[0], new byte[0], builder, res, 2131166062);
        return TimingLogger.appendStringAndBuild(new byte[0], new byte[0], builder, context, 2131691373);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id set here is the same id whose names deliverOffline reads.
        setContentView(2131428732);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // This second setTag replaces the tag set on the previous line.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        // The returned name string is not kept.
        deliverOffline(this);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tracking helper is called only after the superclass has handled the intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
