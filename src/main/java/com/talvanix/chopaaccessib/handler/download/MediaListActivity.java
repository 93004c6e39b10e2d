/*
 * An Activity that sets a layout on creation, tags its window's decor view and passes each new
 * intent to a push auto-tracking helper, alongside many standalone static helpers. The helpers
 * take plain numbers, byte arrays, strings or a Context and return mixed integers, masked byte
 * copies, grids, token sets or strings built from resources. They share no state with each other
 * or with the activity. onCreate calls syncDelivery with the same layout id it has just set.
 */
package com.talvanix.chopaaccessib.handler.download;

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

public class MediaListActivity extends Activity {

    private static final int[] SEED_VALUES = {52, 21, 261};

    /**
     * Applies the 13/7/17 xorshift step iterations times; a negative count counts as zero and
     * returns the input unchanged, and an input of 0 stays 0 for any count.
     */
    public static long bindPreview(long value, int iterations) {
        long v = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    /**
     * A zero or negative iterations skips the loop and returns an empty map; the constant 19
     * passed to putAndStep is all that differs from copyLink.
     */
    public static Map<String, Integer> checkMessage(String source, int iterations) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the loop update stores the key and yields the next index
        for (int i = 0; i < Math.max(0, iterations);
                i = TimingLogger.putAndStep(i, 19, result, TimingLogger.buildKey(source, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * Returns a masked copy and leaves the caller's array untouched; the XOR undoes itself, so
     * 0x41 becomes 0x3f and back again. Null gives an empty array.
     */
    public static byte[] collectAsset(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x7e;
        }
        return out;
    }

    /**
     * Example: passing 0x115e3 itself XORs to 0, and 0 % 6 is 0, so it returns true.
     */
    public static boolean collectSecurity(long value) {
        return ((value ^ 0x115e3L) % 6L) == 0L;
    }

    public static int[] combineQueue(Context context) {
        int[] values = new int[]{};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Same loop as checkMessage with 3 instead of 19; non-positive iterations return an empty map.
     */
    public static Map<String, Integer> copyLink(String source, int iterations) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the loop update stores the key and yields the next index
        for (int i = 0; i < Math.max(0, iterations);
                i = TimingLogger.putAndStep(i, 3, result, TimingLogger.buildKey(source, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    /**
     * A null context returns "" before any lookup; otherwise the builder starts with one
     * resource's type name and TimingLogger appends text for that id and a second id, returning
     * what appendStringResource produces for a third.
     */
    public static String copyTelemetry(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623948));
        TimingLogger.appendResourceTypeName(new byte[]{}, new byte[]{}, sb, res, 2131623948);
        TimingLogger.appendResourceTypeName(new byte[]{}, new byte[]{}, sb, res, 2131167379);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, sb, context, 2131690015);
    }

    /**
     * Each round picks its transform from the low two bits of the current value. Trace value 4,
     * one round: 4 & 3 is 0, so v becomes 8 ^ 0xeb = 0xe3 = 227.
     */
    public static int deduplicateQueue(int value, int iterations) {
        int v = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (v & 0x3) {
                case 0:
                    v = ((v << 1) ^ 0xeb);
                    break;
                case 1:
                    // The unsigned shift fills with zeros, so a negative v turns positive before
                    // the index is added.
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v = (v ^ (i * 235));
                    break;
            }
        }
        return v;
    }

    /**
     * Each non-null element is trimmed and followed by a separator from StringDecoder, so the
     * result ends with a separator whenever anything was added.
     */
    public static String dispatchAuth(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                result.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    /**
     * With a context the hash is seeded from a string resource's hashCode and length, then rotated
     * by 5 and mixed with a drawable's entry-name length; without one it starts from a constant
     * and skips that mix. Both paths end with a rotation by 3.
     */
    public static int enqueueClipboard(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131691047);
            hash = text.hashCode() ^ (text.length() + 1425380202);
        } else {
            hash = -508209322;
        }
        if (context != null) {
            hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(R.drawable.xg7c1m).length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Hashes the raw resource in 256-byte chunks with multiply-by-33 and XOR, masking bytes with
     * 255 so they count as 0..255. A null context returns the seed 131 without the final mixing.
     */
    public static int estimateHistory(Context context) {
        int hash = 131;
        if (context == null) {
            return 131;
        }
        Resources res = context.getResources();
        try (InputStream in = res.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while (true) {
                read = in.read(buffer);
                if (read == -1) {
                    break;
                }
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 255);
                }
            }
        } catch (IOException e) {
            // An IOException keeps the bytes hashed so far and still goes through the final
            // rotations below.
            hash ^= 0x7f0e0009;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004b, 5) ^ 0x7f070a5a, 7)
                ^ 0x7f0f019d;
    }

    /**
     * String.hashCode-style hash seeded with 81 and wrapping on overflow: "a" gives 81*31+97 =
     * 2608, "" gives 81 and null gives 0.
     */
    public static int filterLocation(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 81;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

    /**
     * Same loop as bindPreview, so equal arguments give equal results.
     */
    public static long groupPermission(long value, int iterations) {
        long v = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    /**
     * Takes the mean, folds each value against it through addSquaredDeviation, then returns the
     * square root of the total over n; null or empty input returns 0.0 before any division.
     */
    public static double loadResponse(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / ((double) values.length);
        double acc = 0.0d;
        for (double v2 : values) {
            acc = TimingLogger.addSquaredDeviation(v2, mean, acc);
        }
        return Math.sqrt(acc / ((double) values.length));
    }

    /**
     * Four values spaced by 7: offset 10 gives {10, 17, 24, 31}.
     */
    public static int[] readIdentity(int offset) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = (i * 7) + offset;
        }
        return result;
    }

    /**
     * Java's signed % still gives 0 for every multiple of 8, so this holds exactly when value ends
     * in binary 001, like 0x40c1; for example 1 and 9 return true.
     */
    public static boolean reconcileCache(long value) {
        return ((value ^ 0x40c1L) % 8L) == 0L;
    }

    /**
     * Sizes are clamped to 0..32 first, so negative or large arguments do not fail. Parameters
     * come cols first but the grid is indexed [row][col]; cell (1, 2) holds 16 ^ 18 = 2.
     */
    public static int[][] reconcileDocument(int cols, int rows) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[r][c];
        for (int rr = 0; rr < r; rr++) {
            for (int cc = 0; cc < c; cc++) {
                grid[rr][cc] = (rr * 16) ^ ((cc + 16));
            }
        }
        return grid;
    }

    /**
     * Same copy-and-mask as collectAsset with 0x0d.
     */
    public static byte[] restoreShare(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0xd;
        }
        return out;
    }

    /**
     * Empty tokens are dropped and Locale.US keeps the lowercasing independent of the device
     * locale; the LinkedHashSet keeps first-seen order and merges tokens that differ only in case.
     */
    public static Set<String> saveConfig(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        String[] tokens = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String t : tokens) {
            if (!t.isEmpty()) {
                result.add(t.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Puts four resource ids under StringDecoder keys, then a salt under a fifth. Without a
     * context the salt is a constant; with one it is XORed with bundleHash, which receives the
     * bundle as filled so far, so the order of the puts matters.
     */
    public static Bundle saveVideo(Context context) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167693);
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691363);
        int salt = -734195651;
        if (context != null) {
            String text = context.getString(2131691363);
            salt = -734195651 ^ TimingLogger.bundleHash(new byte[]{}, new byte[]{}, args, text);
        }
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), salt);
        return args;
    }

    /**
     * Reading backwards and then reversing leaves the original order, so each char is simply XORed
     * with 10: 'a' (97) becomes 'k' (107).
     */
    public static String scheduleCertificate(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            result.append((char) (value.charAt(i) ^ '\n'));
        }
        return result.reverse().toString();
    }

    /**
     * Same clamped grid as reconcileDocument with 51 in place of 16; cell (0, 0) holds 51.
     */
    public static int[][] serializePlayer(int cols, int rows) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[r][c];
        for (int rr = 0; rr < r; rr++) {
            for (int cc = 0; cc < c; cc++) {
                grid[rr][cc] = (rr * 51) ^ ((cc + 51));
            }
        }
        return grid;
    }

    /**
     * Same walk as scheduleCertificate with mask 25: '@' (64) becomes 'Y' (89).
     */
    public static String storeSearch(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            result.append((char) (value.charAt(i) ^ 25));
        }
        return result.reverse().toString();
    }

    /**
     * Joins the package, type and entry names of one resource id through TimingLogger's builder
     * helpers; a null context returns "".
     */
    public static String syncDelivery(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String packageName = res.getResourcePackageName(2131428027);
        String typeName = res.getResourceTypeName(2131428027);
        String entryName = res.getResourceEntryName(2131428027);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendLastSegment(new byte[]{}, new byte[]{}, sb, entryName);
    }

    public static Set<String> weaveHistory(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        String[] tokens = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String t : tokens) {
            if (!t.isEmpty()) {
                result.add(t.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor-view calls and before syncDelivery looks up the
        // same id.
        setContentView(2131428027);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623949);
        // View.setTag(Object) holds a single tag, so this boxed int replaces the one set just
        // before.
        getWindow().getDecorView().setTag(2130772041);
        syncDelivery(this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called here, so getIntent still returns the launching intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
