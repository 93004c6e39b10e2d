/*
 * Hosts an Activity whose onCreate sets a content view, writes a decoded content description and
 * two integer tags onto the window's decor view, then calls foldNotification with itself, while
 * onNewIntent forwards each new intent to the push auto-track helper. The remaining static helpers
 * share no state: integer mixers built from shift, rotate and xor rounds, polynomial string
 * hashes, a mean-and-spread computation written twice, byte and character xor transforms, and
 * builders that read resource names, strings or raw bytes from a Context and hand the pieces to
 * TimingLogger or StringDecoder. Most helpers taking a Context, String, list or array return an
 * empty or fixed value when it is null.
 */
package com.talvanix.chopaaccessib.ui.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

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

public class ShipmentPreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {47, 131, 32};

    /**
     * Returns an empty string for a null context; otherwise starts a builder with the type name of
     * one resource id, passes the builder, resources and two ids to TimingLogger, and returns the
     * string produced by the final TimingLogger call.
     */
    public static String balanceExport(Context context) {
        String label = "";
        if (context == null) {
            return label;
        }
        Resources resources = context.getResources();
        StringBuilder acc = new StringBuilder();
        acc.append(resources.getResourceTypeName(2131623954));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, acc, resources, 2131623954);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, acc, resources, R.drawable.oqua);
        return TimingLogger.appendString(new byte[]{}, new byte[]{}, acc, context, 2131689994);
    }

    /**
     * Fills a Bundle with integers under decoded keys: four fixed ids, then a fifth value that
     * stays -733511629 when context is null and otherwise is 0xd4478033 xor the int returned by
     * TimingLogger.putStringHash, which also receives the bundle and the string resource.
     */
    public static Bundle collectAuth(Context context) {
        Bundle bundle = new Bundle();

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgtuec);

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690732);

        int key2 = -733511629;
        if(context != null) {
            String sig = context.getString(2131690732);
            key2 = 0xd4478033 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, sig);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);

        return bundle;
    }

    /**
     * Runs max(0, mode1) rounds, each picking its operation from the low two bits of the current
     * value, so the path depends on the data, and a zero or negative count returns key unchanged.
     * Example: key 4, mode1 1 has low bits 0, giving (4 << 1) ^ 0x76 = 8 ^ 118 = 126.
     */
    public static int compressProduct(int key, int mode1) {
        int acc = key;
        for (int round = 0; round < Math.max(0, mode1); round++) {
            int op = acc & 3;
            if (op == 0) {
                acc = (acc << 1) ^ 0x76;
            } else if (op == 1) {
                acc = (acc >>> 1) + round;
            }  else if (op == 2) {
                acc = Integer.rotateLeft(acc, 3);
            } else {
                acc ^= round * 118;
            }
        }
        return acc;
    }

    /**
     * Works on a copy so the caller's array is untouched, and xoring with 0x0A twice restores the
     * input. Example: 0x41 becomes 0x4B.
     */
    public static byte[] copyTelemetry(byte[] mode3) {
        byte[] seed = new byte[0];
        if (mode3 == null) {
            return seed;
        }
        byte[] buffer = Arrays.copyOf(mode3, mode3.length);
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= 0xa;
        }
        return buffer;
    }

    /**
     * Clamps both sizes to 0..32 and builds d rows of h1 columns; for y 1, x 0 the cell is 21 ^ 21
     * = 0.
     */
    public static int[][] decodeWorkspace(int h1, int d) {
        int useW = Math.max(0, Math.min(32, h1));
        int useH = Math.max(0, Math.min(32, d));
        int[][] plane = new int[useH][useW];
        for (int y = 0; y < useH; y++) {
            for (int x = 0; x < useW; x++) {
                plane[y][x] = (y * 21) ^ (x + 21);
            }
        }
        return plane;
    }

    /**
     * Same polynomial as String.hashCode but seeded with 0x34, wrapping on overflow; empty text
     * gives 52, and "a" gives 52 * 31 + 97 = 1709.
     */
    public static int evaluatePlaylist(String text) {
        if (text == null) {
            return 0;
        }
        int seed = 0x34;
        for (int i = 0; i < text.length(); i++) {
            seed = seed * 31 + text.charAt(i);
        }
        return seed;
    }

    /**
     * Reads the package, type and entry name of the id onCreate passes to setContentView and hands
     * them to TimingLogger in that order to build the returned string.
     */
    public static String foldNotification(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        int resId = 2131428315;
        String pkg = resources.getResourcePackageName(resId);
        String resType = resources.getResourceTypeName(resId);
        String name = resources.getResourceEntryName(resId);
        StringBuilder buffer = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, buffer, resType);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, buffer, name);
    }

    /**
     * A state of 0 stays 0 for any number of taps, since every shift and xor of zero is zero; zero
     * or negative taps return sink as is.
     */
    public static long foldReward(long sink, int taps) {
        long checksum = sink;
        for (int i = 0; i < Math.max(0, taps); i++) {
            long x = checksum;
            // xorshift step
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
            checksum = x;
        }
        return checksum;
    }

    /**
     * Example: resolution 5 gives {5, 14, 23, 32}.
     */
    public static int[] indexShare(int resolution) {
        int[] buffer = new int[4];
        for (int i = 0; i < 4; i++) {
            buffer[i] = i * 9 + resolution;
        }
        return buffer;
    }

    /**
     * Drops empty pieces, lowercases under Locale.US so results do not depend on the device
     * locale, and keeps first-seen order while discarding duplicates.
     */
    public static Set<String> inspectInbox(String mode8) {
        Set<String> selection = new LinkedHashSet<>();
        if (mode8 == null) {
            return selection;
        }
        for (String chunk : mode8.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!chunk.isEmpty()) {
                selection.add(chunk.toLowerCase(Locale.US));
            }
        }
        return selection;
    }

    /**
     * Takes the mean in a first pass, folds each sample and the mean into a running total through
     * TimingLogger.addSquaredDeviation in a second, divides that total by the count (not count
     * minus one) and returns its square root.
     */
    public static double joinCoupon(double[] cache) {
        if (cache == null || cache.length == 0) {
            return 0.0;
        }
        double accumulated = 0.0;
        for (double sample : cache) {
            accumulated += sample;
        }
        double mean = accumulated / cache.length;
        double acc2 = 0.0;
        for (double sample : cache) {
            acc2 = TimingLogger.addSquaredDeviation(sample, mean, acc2);
        }
        double variance = acc2 / cache.length;
        return Math.sqrt(variance);
    }

    /**
     * Repeats the steps of joinCoupon, so both return the same value for the same array.
     */
    public static double joinInvoice(double[] cache) {
        if (cache == null || cache.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double sample : cache) {
            sum += sample;
        }
        double avg = sum / cache.length;
        double acc = 0.0;
        for (double sample : cache) {
            acc = TimingLogger.addSquaredDeviation(sample, avg, acc);
        }
        double variance = acc / cache.length;
        return Math.sqrt(variance);
    }

    /**
     * Same round structure as compressProduct, with 0x34 in place of 0x76 and i * 52 in place of
     * round * 118. Example: parity 1, offsets 1 has low bits 1, giving (1 >>> 1) + 0 = 0.
     */
    public static int normalizeMembership(int parity, int offsets) {
        int running = parity;
        for (int i = 0; i < Math.max(0, offsets); i++) {
            int step = running & 3;
            if (step == 0) {
                running = (running << 1) ^ 0x34;
            } else if (step == 1) {
                running = (running >>> 1) + i;
            }  else if (step == 2) {
                running = Integer.rotateLeft(running, 3);
            } else {
                running = running ^ (i * 52);
            }
        }
        return running;
    }

    /**
     * With a context the seed mixes the hash and length of a string resource and then takes the
     * length of a resource entry name; without one it starts from a fixed constant and skips that
     * second step, and both paths end with a rotate by 3.
     */
    public static int normalizeVideo(Context context) {
        int seed;
        if (context != null) {
            String label = context.getString(2131691366);
            int offset = label.length() + 1422787455;
            seed = label.hashCode() ^ offset;
        } else {
            seed = -508292959;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166782);
            seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * Same hash as evaluatePlaylist seeded with 40, so empty text gives 40 while null gives 0.
     */
    public static int parseContent(String text) {
        if (text == null) {
            return 0;
        }
        int charge = 40;
        for (int i = 0; i < text.length(); i++) {
            charge = charge * 31 + text.charAt(i);
        }
        return charge;
    }

    public static boolean resolveVoucher(long fee) {
        // 0x15b9c is even, so the xor leaves the low bit alone and the result is true exactly when
        // fee is even; for odd negative fees % gives -1, which still fails the test.
        return (fee ^ 0x15b9cL) % 2L == 0L;
    }

    /**
     * Characters are read back to front and the builder is reversed at the end, so output keeps
     * input order and each character is just xored with 0x1E. Example: 'A' (0x41) becomes '_'
     * (0x5F), and applying it twice gives back the input.
     */
    public static String savePreference(String key) {
        if (key == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(key.length());
        for (int offset = 0; offset < key.length(); offset++) {
            char element = key.charAt(key.length() - 1 - offset);
            int diff = 0x1e;
            int symbol = element ^ diff;
            builder.append((char) symbol);
        }
        return builder.reverse().toString();
    }

    /**
     * Skips null items, trims the rest and appends each followed by a decoded separator, so any
     * non-empty result ends with that separator.
     */
    public static String selectMembership(List<String> mode9) {
        if (mode9 == null) {
            return "";
        }
        StringBuilder range = new StringBuilder();
        for (String item : mode9) {
            if (item != null) {
                String clipped = item.trim();
                range.append(clipped);
                range.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return range.toString();
    }

    /**
     * The loop body is empty: TimingLogger.putEntry receives the map and a key built from mode10
     * and the layer, and its return value becomes the next layer, so the loop ends only once that
     * value reaches tiers; zero or negative tiers return an empty map.
     */
    public static Map<String, Integer> storeCredential(String mode10, int tiers) {
        LinkedHashMap<String, Integer> projection = new LinkedHashMap<>();
        // each step stores one entry and returns the next layer index
        for (int layer = 0; layer < Math.max(0, tiers); layer = TimingLogger.putEntry(layer, 14,
                projection,
                TimingLogger.buildKey(mode10, new StringBuilder(), layer), layer, 1)) {}
        return projection;
    }

    /**
     * Joins entries with the same null-skipping, trimming and separator steps as selectMembership.
     */
    public static String translateBookmark(List<String> mode11) {
        if (mode11 == null) {
            return "";
        }
        StringBuilder payload = new StringBuilder();
        for (String routeEntry : mode11) {
            if (routeEntry != null) {
                String cleaned = routeEntry.trim();
                payload.append(cleaned);
                payload.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return payload.toString();
    }

    /**
     * Multiplies by 33 and xors in each byte of a raw resource, starting from 435 and reading 256
     * bytes at a time; try-with-resources closes the stream. A null context returns 435 without
     * the final mixing, and an IOException xors a constant into whatever was hashed so far.
     */
    public static int validateEvent(Context context) {
        int hash = 435;
        if (context == null) {
            return 435;
        }
        Resources res = context.getResources();
        try (InputStream raw = res.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int n;
            while ((n = raw.read(buffer)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Masking with 0xFF keeps bytes above 127 from sign-extending into negative
                    // ints.
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException acc) {
            hash ^= 0x7f0e000f;
        }

        // Three rotate-and-xor rounds, by 3, 5 and 7 bits, then one more xor finish the value on
        // both the success and the IOException paths.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004b, 5) ^ 0x7f07077c, 7)
                ^ 0x7f0f05e5;
    }

    /**
     * setTag replaces the earlier tag, so only the second integer stays on the decor view; the
     * string from foldNotification is discarded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428315);
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Window window2 = getWindow();
        View decorView2 = window2.getDecorView();
        Integer tagValue = Integer.valueOf(2131623949);
        decorView2.setTag(tagValue);
        Window window3 = getWindow();
        View decorView3 = window3.getDecorView();
        Integer tagValue2 = Integer.valueOf(2130772045);
        decorView3.setTag(tagValue2);
        foldNotification(this);
    }

    /**
     * The superclass handles the intent first, then the push auto-track helper receives it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
