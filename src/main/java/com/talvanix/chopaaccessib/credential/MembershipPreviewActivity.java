/*
 * MembershipPreviewActivity inflates its layout in onCreate, labels and tags the window's decor
 * view, and then runs bindRequest on itself. When a new intent arrives for the running activity,
 * it forwards that intent to PushAutoTrackHelper. The remaining static helpers repeat the patterns
 * of LibraryRowView with different constants: xorshift and mode-switched mixers, XOR string and
 * byte masks, mean-based reductions, clamped matrices, CSV splitting, and TimingLogger-built
 * Bundles and names. mergeAsset additionally hashes a raw resource stream. None of the static
 * helpers read or write activity state.
 */
package com.talvanix.chopaaccessib.credential;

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

public class MembershipPreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {28, 27, 202};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428207);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        // View.setTag(Object) holds a single value, so the second call replaces this one and the
        // decor view ends up tagged with 2130772044.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        // bindRequest only resolves resource names here; its returned string is not kept.
        bindRequest(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not call setIntent, so getIntent() still returns the intent that first
        // started the activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static String bindRequest(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        // All three lookups use the same layout id that onCreate inflates. Each lookup throws
        // Resources.NotFoundException if the id is unknown.
        String pkg = res.getResourcePackageName(2131428207);
        String typeName = res.getResourceTypeName(2131428207);
        String entry = res.getResourceEntryName(2131428207);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[0], new byte[0], sb, typeName);
        return TimingLogger.appendFinal(new byte[0], new byte[0], sb, entry);
    }

    public static int weaveComment(int seed, int steps) {
        int value = seed;
        for (int step = 0; step < Math.max(0, steps); step++) {
            // This uses the same four-mode scheme as catalogAttachment, but with 0xB8. For
            // example, seed 1 with 2 steps goes to (0 + 0) = 0, then (0 << 1) ^ 0xB8 = 184.
            int mode = (value & 0x03);
            switch (mode) {
                case 1: value = (value >>> 1) + step; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                case 0: value = (value << 1) ^ 0xB8; break;
                default: value = value ^ (step * 0xB8); break;
            }
        }
        return value;
    }

    public static double scheduleTheme(double[] xs) {
        // Empty or null input returns 0.0 before the division by length could produce NaN.
        if (xs == null || xs.length == 0) return 0.0;
        double sum = 0.0;
        for (double x : xs) sum += x;
        double meanVal = sum / xs.length;
        double acc = 0.0;
        // The first pass fixes the mean. Each element and that mean are then folded into acc by
        // TimingLogger, and the result is sqrt(acc / n).
        for (double x : xs) acc = TimingLogger.squaredDeviationSum(x, meanVal, acc);
        return Math.sqrt(acc / xs.length);
    }

    public static byte[] downloadEditor(byte[] data) {
        if (data == null) return new byte[0];
        // The 0x24 mask is applied to a copy. Masking twice returns the original bytes.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ 0x24);
        return out;
    }

    public static double deduplicateConsent(double[] xs) {
        // This is the same computation as scheduleTheme, so equal inputs give equal results.
        if (xs == null || xs.length == 0) return 0.0;
        double sum = 0.0;
        for (double x : xs) sum += x;
        double meanVal = sum / xs.length;
        double acc = 0.0;
        for (double x : xs) acc = TimingLogger.squaredDeviationSum(x, meanVal, acc);
        return Math.sqrt(acc / xs.length);
    }

    public static String rebuildShipment(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        // As in the other maskers, the backward walk plus the final reverse preserves order. For
        // example, 'A' (0x41) maps to 'N' (0x4E).
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            c = (char) (c ^ 0x0F);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    public static String syncImport(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        // XOR with 0x10 flips a single bit, so 'a' becomes 'q' and '0' becomes a space.
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            c = (char) (c ^ 0x10);
            sb.append(c);
        }
        return sb.reverse().toString();
    }

    // xorshift steps
    public static long joinMedia(long seed, int steps) {
        long v = seed;
        // A seed of 0 stays 0 whatever the number of steps.
        for (int s = 0; s < Math.max(0, steps); s++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    public static Map<String, Integer> joinToken(String text, int count) {
        // The map keeps insertion order. The constant 19 passed to the helper is the only thing
        // that differs from reconcileMetadata.
        LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
        // the helper stores the entry and yields the next index
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putAndAdvance(i, 19, map,
                TimingLogger.buildSegment(text, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    public static int[][] evaluateQueue(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        // The dimensions are swapped relative to the arguments: the outer length is the clamped
        // cols and the inner length is the clamped rows. So (2, 5) yields five arrays of length 2,
        // and cell (1, 0) holds 12 ^ 12 = 0.
        int[][] matrix = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                matrix[i][j] = (i * 12) ^ (j + 12);
            }
        }
        return matrix;
    }

    public static boolean selectConsent(long number) {
        long v = number;
        v ^= 0xF445L;
        // For example, number 0 becomes 0xF445 = 62533, which leaves remainder 1 and so returns
        // false.
        return v % 6L == 0L;
    }

    public static int[] resolvePlayer(Context context) {
        int[] data = new int[5];
        data[0] = 2131623951;
        data[1] = R.anim.xgj2;
        data[2] = R.drawable.xgtuec;
        data[3] = R.string.djca;
        data[4] = 2131428207;
        // Sorting orders the five ids by numeric value rather than by listing order. The copy
        // hands back a fresh array, and context is not consulted.
        Arrays.sort(data, 0, 5);
        return Arrays.copyOf(data, 5);
    }

    public static Bundle reconcileTracking(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131166415);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131690665);
        int value = -735117815;
        // This follows the extractReward pattern: a fixed fallback without a Context, otherwise a
        // constant XORed with the TimingLogger mix of the bundle and the looked-up string.
        if (context != null) {
            String text = context.getString(2131690665);
            value = 0xD42EFE09 ^ TimingLogger.mixBundle(new byte[0], new byte[0], bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), value);
        return bundle;
    }

    public static String calculateReader(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623948));
        TimingLogger.appendResource(new byte[0], new byte[0], sb, res, 2131623948);
        TimingLogger.appendResource(new byte[0], new byte[0], sb, res, 2131166968);
        return TimingLogger.finishName(new byte[0], new byte[0], sb, context, 2131690679);
    }

    public static Set<String> collectMedia(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null) return set;
        // This is the same split-lowercase-deduplicate logic as formatCalendar and routeProduct.
        String[] parts = text.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String p : parts) {
            String t = p;
            if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int mergeAsset(Context context) {
        // A null Context returns the raw seed, skipping the final rotate-and-XOR mix.
        if (context == null) return 0x17A;
        Resources res = context.getResources();
        boolean err = false;
        int hash = 0x17A;
        // try-with-resources closes the stream even when reading fails. A missing resource throws
        // Resources.NotFoundException, which is not an IOException and so is not caught.
        try (InputStream in = res.openRawResource(2131623953)) {
            byte[] buf = new byte[256];
            int r;
            while ((r = in.read(buf)) != -1) {
                for (int i = 0; i < r; i++) {
                    // Multiplication binds tighter than XOR, and & 0xFF treats each byte as
                    // unsigned. For example, 0x17A = 378 with byte 0x01 gives 12474 ^ 1 = 12475.
                    hash = 33 * hash ^ (buf[i] & 0xFF);
                }
            }
        } catch (IOException ignore) {
            err = true;
        }
        // After an I/O error, the hash of the bytes read so far is kept and then XORed with an
        // extra key.
        if (err) {
            int key = 0x7F0E0011;
            hash = hash ^ key;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash = hash ^ 0x7F010049;
        hash = Integer.rotateLeft(hash, 5);
        hash = hash ^ 0x7F070377;
        hash = Integer.rotateLeft(hash, 7);
        return hash ^ 0x7F0F05E5;
    }

    public static int[] replicateTelemetry(int seed) {
        int base = seed;
        int[] result = new int[4];
        // This yields four values spaced 4 apart, so seed 10 gives {10, 14, 18, 22}.
        for (int i = 0; i < 4; i++) result[i] = base + i * 4;
        return result;
    }

    public static int evaluateLibrary(Context context) {
        int h = 0;
        if (context != null) {
            String s1 = context.getString(2131691244);
            h = h ^ (1427376199 + s1.length());
            h ^= s1.hashCode();
        } else {
            h ^= -508144935;
        }
        if (context != null) {
            String s2 = context.getResources().getResourceEntryName(2131167107);
            h = Integer.rotateLeft(h, 5) ^ s2.length();
        }
        return Integer.rotateLeft(h, 3);
    }

    public static int[][] applyAuth(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        // This uses the same swapped outer/inner sizes as evaluateQueue, with 35 in place of 12.
        int[][] matrix = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                matrix[i][j] = (i * 35) ^ (j + 35);
            }
        }
        return matrix;
    }

    public static String weaveFile(List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String it : items) {
            // Null items are skipped and the rest are trimmed. The separator follows every
            // appended item, including the last.
            if (it == null) continue;
            String t = it.trim();
            sb.append(t);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sb.toString();
    }

    public static Set<String> routeProduct(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) return set;
        String[] parts = csv.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String p : parts) {
            String t = p;
            if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
        }
        return set;
    }

    public static int indexTracking(String text) {
        if (text == null) return 0;
        int h = 29;
        for (int i = 0; i < text.length(); i++) {
            // The hash starts at 29 and multiplies by 31 per char, wrapping on overflow. "" gives
            // 29 and "a" gives 29 × 31 + 97 = 996.
            h = h * 31 + text.charAt(i);
        }
        return h;
    }

    public static int processCoupon(int seed, int steps) {
        int value = seed;
        for (int step = 0; step < Math.max(0, steps); step++) {
            // This is the same four-mode scheme with 0x4D. For example, seed 3 with one step hits
            // mode 3 and stays 3, because step 0 × 0x4D is 0.
            int mode = (value & 0x03);
            switch (mode) {
                case 1: value = (value >>> 1) + step; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                case 0: value = (value << 1) ^ 0x4D; break;
                default: value = value ^ (step * 0x4D); break;
            }
        }
        return value;
    }
}
