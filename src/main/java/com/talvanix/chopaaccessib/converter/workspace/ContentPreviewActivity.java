/*
 * An Android screen that, when created, shows its layout, sets a content description and a tag on
 * the window's root view, and builds a resource-name string from that layout; new intents are
 * passed on to a push-tracking helper. The remaining static helpers work independently of each
 * other and of the screen: statistics over samples, integer and string hashes, seeded bit-mixing
 * loops, small array and matrix builders, list joiners, and XOR transforms of bytes and
 * characters. Most helpers return zero, an empty string or an empty collection on null input, and
 * no shown code writes any field.
 */
package com.talvanix.chopaaccessib.converter.workspace;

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

    private static final int[] DEFAULT_VALUES = {
            23, 48, 262
    };

    /**
     * Returns 0 for null or empty input. The first pass computes the mean, which must be known
     * before the second pass folds each sample and the mean through TimingLogger.accumulate. The
     * result is the square root of that total divided by the sample count.
     */
    public static double connectFeedback(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double variance = 0;
        for (double sample : samples) {
            variance = TimingLogger.accumulate(sample, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    /**
     * Uses the same two-pass computation as connectFeedback: the mean first, then the accumulated
     * value, then the square root of its average.
     */
    public static double observeReport(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double sample : samples) {
            sum += sample;
        }
        double mean = sum / samples.length;
        double variance = 0;
        for (double sample : samples) {
            variance = TimingLogger.accumulate(sample, mean, variance);
        }
        return Math.sqrt(variance / samples.length);
    }

    /**
     * Returns "" without a context. Otherwise it starts the builder with the type name of the
     * page_index resource and lets TimingLogger append entries for two resource ids. The returned
     * text comes from lookupString on the same builder.
     */
    public static String archiveEvent(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources r = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(r.getResourceTypeName(R.raw.page_index));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, r, R.raw.page_index);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, r, 2131167106);
        return TimingLogger.lookupString(new byte[]{}, new byte[]{}, sb, ctx, R.string.chd_static_emergency_only);
    }

    /**
     * A negative intensity is clamped to 0, which gives an empty map. The loop body is empty:
     * TimingLogger.step receives the index, the constant 15, the map and a key built from the
     * input and the index, and returns the next index. LinkedHashMap keeps the keys in insertion
     * order.
     */
    public static Map<String, Integer> weaveCatalog(String input, int intensity) {
        LinkedHashMap<String, Integer> stats = new LinkedHashMap<>();
        int limit = Math.max(0, intensity);
        for (int i = 0; i < limit; i = TimingLogger.step(i, 15, stats, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return stats;
    }

    /**
     * The four plain entries go in before the signature is computed, so hashBundle sees a bundle
     * that already holds them. Without a context the fixed default signature is stored instead.
     */
    public static Bundle decodeBookmark(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166751);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.adults_name);
        int signature = -733625976;
        if (context != null) {
            String label = context.getString(R.string.adults_name);
            signature = 0xd445c188 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, b, label);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        return b;
    }

    /**
     * Four values spaced by 10 from the offset, e.g. offset 5 gives {5, 15, 25, 35}.
     */
    public static int[] decodeInbox(int offset) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i * 10 + offset;
        }
        return result;
    }

    // Hashes the bytes of a raw resource; a read failure folds the resource id into the hash instead.
    public static int mergeToken(Context context) {
        // A null context returns the bare seed, without the final rotate and XOR mixing used on
        // every other path.
        int hash = 338;
        if (context == null) {
            return 338;
        }
        Resources r = context.getResources();
        try {
            InputStream in = r.openRawResource(2131623949);
            Throwable err = null;
            try {
                byte buf[] = new byte[256];
                int read;
                while ((read = in.read(buf)) != -1) {
                    int i = 0;
                    while (i < read) {
                        // Each byte is masked to 0..255 so negative bytes don't sign-extend.
                        // Multiplication binds tighter than ^, so this computes (hash * 33) ^
                        // byte.
                        hash = hash * 33 ^ (buf[i] & 0xff);
                        i = i + 1;
                    }
                }
            } catch (Throwable t) {
                // The failure is remembered so that a later failure in close is attached to it as
                // suppressed and doesn't hide it.
                err = t;
                throw t;
            } finally {
                if (err != null) {
                    try {
                        in.close();
                    } catch (Throwable t2) {
                        err.addSuppressed(t2);
                    }
                } else {
                    in.close();
                }
            }
        } catch (IOException e) {
            // Only an IOException from opening, reading or closing is folded in here. Any other
            // Throwable propagates out of the method.
            hash ^= 0x7f0e000d;
        }
        // Rotates by 3, 5 and 7 bits, with an XOR after each rotation. Both the read path and the
        // IOException path end here.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010045, 5) ^ 0x7f0708c5, 7) ^ 0x7f0f04a8;
    }

    /**
     * Null entries are skipped and the rest are trimmed. The decoded separator follows every
     * entry, including the last, and an empty list gives "".
     */
    public static String estimateInventory(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String entry : entries) {
            if (entry == null) {
                continue;
            }
            sb.append(entry.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Same joining as estimateInventory: null entries dropped, the rest trimmed, each followed by
     * the decoded separator.
     */
    public static String archiveAutomation(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String entry : entries) {
            if (entry == null) {
                continue;
            }
            sb.append(entry.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Polynomial hash with base 31 and seed 83, wrapping on overflow. For example, "a" gives
     * 83*31+97 = 2670, an empty string gives 83 and null gives 0.
     */
    public static int readCollection(String text) {
        if (text == null) {
            return 0;
        }
        int h = 83;
        int i = 0;
        while (i < text.length()) {
            h = h * 31 + text.charAt(i);
            i = i + 1;
        }
        return h;
    }

    /**
     * Joins the package, type and entry names of the same layout resource that onCreate shows,
     * through TimingLogger's builder helpers.
     */
    public static String restorePlayer(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        String pkg = r.getResourcePackageName(R.layout.activity_covid_19_main);
        String type = r.getResourceTypeName(R.layout.activity_covid_19_main);
        String entry = r.getResourceEntryName(R.layout.activity_covid_19_main);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishPart(new byte[]{}, new byte[]{}, sb, entry);
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty parts are dropped,
     * and Locale.US keeps lowercasing independent of the device locale. The set removes duplicates
     * and keeps first-seen order.
     */
    public static Set<String> readPlayer(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) {
            return out;
        }
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int i = 0;
        while (i < parts.length) {
            String part = parts[i];
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
            i = i + 1;
        }
        return out;
    }

    public static byte[] routeLink(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is left unchanged. XORing with 64 twice restores
        // the original bytes.
        byte[] result = Arrays.copyOf(payload, payload.length);
        int i = 0;
        while (i < result.length) {
            result[i] = (byte) (result[i] ^ 64);
            i = i + 1;
        }
        return result;
    }

    /**
     * Each round picks a step from the low two bits of the current value. For example, seed 4 with
     * one round takes case 0 and gives (4<<1)^32 = 40. Zero or negative rounds return the seed.
     */
    public static int compressHistory(int seed, int rounds) {
        int value = seed;
        int i = 0;
        int total = Math.max(0, rounds);
        while (i < total) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 32;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 32);
                    break;
            }
            i = i + 1;
        }
        return value;
    }

    public static boolean deliverContent(long payload) {
        // This is true only when the low three bits of payload equal those of 0x17dc6 (binary
        // 110). For example, payload 6 gives 0x17dc0, which is divisible by 8.
        long digest = payload ^ 0x17dc6L;
        return digest % 8 == 0;
    }

    // Applies the given number of xorshift steps.
    public static long updateUpload(long seed, int rounds) {
        // A seed of 0 stays 0 through every round, because each step only XORs in shifted copies
        // of the value. Zero or negative rounds return the seed.
        long value = seed;
        int i = 0;
        int total = Math.max(0, rounds);
        while (i < total) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
            i = i + 1;
        }
        return value;
    }

    /**
     * Four values spaced by 7, e.g. offset 1 gives {1, 8, 15, 22}.
     */
    public static int[] scanDevice(int offset) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i * 7 + offset;
        }
        return result;
    }

    public static String decodeTheme(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        // The string is walked backwards, and the builder is reversed afterwards. The net result
        // is the input in its original order with each char XORed with 25, so applying the method
        // twice restores the input.
        int i = value.length() - 1;
        while (i >= 0) {
            sb.append((char) (value.charAt(i) ^ 25));
            i = i - 1;
        }
        return sb.reverse().toString();
    }

    /**
     * Same round scheme as compressHistory, with 163 in place of 32. For example, seed 4 with one
     * round gives 8^163 = 171.
     */
    public static int syncEditor(int seed, int rounds) {
        int value = seed;
        int i = 0;
        int total = Math.max(0, rounds);
        while (i < total) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 163;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (i * 163);
                    break;
            }
            i = i + 1;
        }
        return value;
    }

    public static int[] dispatchResponse(Context context) {
        int[] values = new int[]{
        };
        Arrays.sort(values);
        // Sorting an empty array changes nothing, and copyOf pads with zeros, so the result is
        // five zeros.
        return Arrays.copyOf(values, 5);
    }

    /**
     * With a context, the hash starts from the label's length plus a constant and is XORed with
     * the label's hashCode. It is then rotated by 5 and mixed with the length of a drawable entry
     * name. Without a context a fixed constant is used. Both paths end with a rotation by 3.
     */
    public static int combineToken(Context ctx) {
        int h;
        if (ctx != null) {
            String label = ctx.getString(R.string.corona_other_locations);
            h = label.length() + 1425671385;
            h = h ^ label.hashCode();
        } else {
            h = -508199929;
        }
        if (ctx != null) {
            String entry = ctx.getResources().getResourceEntryName(R.drawable.button_copybtn);
            h = Integer.rotateLeft(h, 5) ^ entry.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    public static int[][] checkInvoice(int width, int height) {
        // Both dimensions are clamped to 0..32. Because + and * bind tighter than ^, each cell is
        // (x+27) ^ (y*27), e.g. cell (x=0, y=1) is 27^27 = 0.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        int y = 0;
        while (y < h) {
            int x = 0;
            while (x < w) {
                matrix[y][x] = x + 27 ^ y * 27;
                x = x + 1;
            }
            y = y + 1;
        }
        return matrix;
    }

    /**
     * Same as checkInvoice with 12: cell (x=1, y=0) is 13^0 = 13 and cell (x=0, y=1) is 0.
     */
    public static int[][] copyVoucher(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        int y = 0;
        while (y < h) {
            int x = 0;
            while (x < w) {
                matrix[y][x] = x + 12 ^ y * 12;
                x = x + 1;
            }
            y = y + 1;
        }
        return matrix;
    }

    /**
     * Same base-31 hash as readCollection with seed 28: an empty string gives 28, and null gives
     * 0.
     */
    public static int checkMessage(String value) {
        if (value == null) {
            return 0;
        }
        int h = 28;
        int i = 0;
        while (i < value.length()) {
            h = h * 31 + value.charAt(i);
            i = i + 1;
        }
        return h;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid_19_main);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The one-argument setTag stores a single object tag, so the second call replaces this
        // boxed value and the root view keeps only the last one.
        getWindow().getDecorView().setTag(R.raw.page_link);
        getWindow().getDecorView().setTag(2130772040);
        restorePlayer(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The superclass runs first, and then the new intent is forwarded to the tracking helper.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
