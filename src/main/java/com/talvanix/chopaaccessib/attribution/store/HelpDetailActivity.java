/*
 * An Android activity that sets its layout from a resource and reports new intents to a push
 * auto-tracking helper, alongside many independent static helpers. The helpers share no state:
 * each takes its arguments and returns a fresh value, covering integer bit mixing, byte and
 * character xors, sets and maps built from strings, and reads of app resources through a Context.
 * Several pairs run the same steps with different constants. Only onCreate calls another member of
 * this class, enqueueCatalog, and it discards the returned string.
 */
package com.talvanix.chopaaccessib.attribution.store;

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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class HelpDetailActivity extends Activity {

    private static final int[] WEIGHTS = {35, 122, 68};
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // Hands the newly delivered intent to the tracking helper with this activity as the
        // source, after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(HelpDetailActivity.this, intent);
    }


    /**
     * Population standard deviation of the given values.
     */
    public static double allocateApp(double[] data) {
        double standardDeviation;
        // Null and empty arrays both give 0, so the later division never uses a zero length.
        if (data == null || data.length == 0) {
            standardDeviation = 0.0;
        } else {
            double sum = 0;
            for (double v : data) {
                sum += v;
            }
            double mean = sum / data.length;

            double variance = 0;
            for (double v : data)
                variance = TimingLogger.accumulateSquaredDeviation(v, mean, variance);
            // Dividing by the count rather than the count minus one gives the population form of
            // the variance.
            variance /= data.length;
            standardDeviation = Math.sqrt(variance);
        }
        return standardDeviation;
    }

    /**
     * Builds an n x m table (both clamped to 0..32) of xor-combined indices.
     */
    public static int[][] appendProduct(int m, int n) {
        // Clamping keeps the table at most 32 by 32, and negative sizes become 0 so the allocation
        // cannot throw.
        m = Math.max(0, Math.min(32, m));
        n = Math.max(0, Math.min(32, n));
        int[][] t = new int[n][m];
        for (int i = 0; i < n; i++) {
            // Example: i = 0, j = 0 gives 0 ^ 73 = 73; i = 1, j = 0 gives 73 ^ 73 = 0.
            for (int j = 0; j < m; j++) t[i][j] = (i * 73) ^ (j + 73);
        }
        return t;
    }

    /**
     * xor shift
     */
    public static long assembleEditor(long seed, int times) {
        long x = seed;
        // A negative times runs no rounds and returns seed unchanged; a zero seed stays zero
        // because every step xors in shifts of zero.
        for (int i = 0; i < Math.max(0, times); i++) {
            // The 13, 7, 17 shift triple is the xorshift64 step; the unsigned shift keeps the sign
            // bit from being copied into the top bits.
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static java.util.Set<String> catalogCamera(String s) {
        java.util.LinkedHashSet<String> set = new java.util.LinkedHashSet<>();
        // Null gives an empty set; otherwise empty pieces are dropped and the rest lowercased with
        // a fixed locale, so results do not vary with device language, and the linked set drops
        // duplicates while keeping first-seen order.
        if (s == null) return set;
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) if (!p.isEmpty()) set.add(p.toLowerCase(java.util.Locale.US));
        return set;
    }

    public static java.util.Map<String, Integer> collectMedia(String text, int rounds) {
        int N = Math.max(0, rounds);
        java.util.LinkedHashMap<String, Integer> map = new java.util.LinkedHashMap<>();
        // The loop body is empty: each round's work and the next value of r come from countToken,
        // which gets the token extracted for round r; a negative rounds yields an empty map.
        for (int r = 0; r < N; r = TimingLogger.countToken(r, 5, map, TimingLogger.extractToken(text, new StringBuilder(), r), r, 1)) {}
        return map;
    }

    public static boolean composeImage(long num) {
        // Example: num = 0x3D90 xors to 0, which is divisible by 6, so the result is true.
        long mixed = num ^ 0x3D90L;
        return mixed % 6L == 0L;
    }

    public static String compressPreview(Context ctx) {
        // A null context gives an empty string; otherwise the builder starts with the type name of
        // the resource id and the helpers append names of two ids before finishing with a string
        // resource.
        if (ctx == null) return "";
        android.content.res.Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623953));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623953);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167623);
        return TimingLogger.finishWithString(new byte[]{}, new byte[]{}, sb, ctx, R.string.mvqq);
    }

    /**
     * mix bits
     */
    public static int downloadBackup(int seed, int times) {
        // The low two bits of x pick each round's step, so the path depends on the data; seed 4
        // with times 1 takes case 0 and gives (4 << 1) ^ 0x84 = 8 ^ 132 = 140.
        int x = seed;
        for (int i = 0; i < Math.max(0, times); i++) {
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 0x84;
                    break;
                case 1:
                    // The unsigned shift fills with zero, so a negative x turns non-negative
                    // before i is added.
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= i * 132;
            }
        }
        return x;
    }

    public static String enqueueCatalog(Context ctx) {
        if (ctx == null) return "";
        android.content.res.Resources res = ctx.getResources();
        // All three parts come from the same id that onCreate passes to setContentView, so they
        // name one resource.
        String pkg = res.getResourcePackageName(2131428628); 
        String type = res.getResourceTypeName(2131428628); 
        String name = res.getResourceEntryName(2131428628); 
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishWithSegment(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * Hashes the bytes of a raw resource and mixes the result with rotations.
     */
    public static int foldDashboard(Context context) {
        int hash = 375;
        // A null context returns 375 without the final rotations that every other path goes
        // through.
        if (context == null) return 375;
        Resources res = context.getResources();
        // try-with-resources closes the stream on both normal and failing reads.
        try (InputStream in = res.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Masking with 0xff turns the signed byte into 0..255; multiplying by 33 can
                // overflow and int arithmetic wraps.
                for (int i = 0; i < read; i++) hash = (buffer[i] & 0xff) ^ (hash * 33);
            }
        } catch (IOException e) {
            // A read failure keeps the partial hash, flips fixed bits and still goes through the
            // final mix.
            hash ^= 0x7f0e000e;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010048, 5) ^ 0x7f0708aa, 7)
                ^ 0x7f0f07cc;
    }

    /**
     * xor shift
     */
    public static long inspectHistory(long seed, int times) {
        // Same steps as assembleEditor, so equal arguments give equal results.
        long x = seed;
        for (int i = 0; i < Math.max(0, times); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Population standard deviation of the given values.
     */
    public static double observeImage(double[] data) {
        // Same computation as allocateApp.
        double standardDeviation;
        if (data == null || data.length == 0) {
            standardDeviation = 0.0;
        } else {
            double sum = 0;
            for (double v : data) {
                sum += v;
            }
            double mean = sum / data.length;

            double variance = 0;
            for (double v : data)
                variance = TimingLogger.accumulateSquaredDeviation(v, mean, variance);
            variance /= data.length;
            standardDeviation = Math.sqrt(variance);
        }
        return standardDeviation;
    }

    public static int[] partitionCheckout(int base) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            // Example: base 5 gives {5, 13, 21, 29}; very large bases wrap on overflow.
            result[i] = i * 8 + base;
        }
        return result;
    }

    public static byte[] prepareAutomation(byte[] data) {
        // Null yields a new empty array; other input is copied first so the caller's array is left
        // as is, and running the method twice restores the bytes because xor with 0xb undoes
        // itself.
        if (data == null) return new byte[0];
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0xb;
        }
        return copy;
    }

    public static Set<String> processBackup(String s) {
        Set<String> set = new LinkedHashSet<>();
        // Same steps as catalogCamera.
        if (s == null) return set;
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US));
        return set;
    }

    public static boolean refreshToken(long num) {
        long mixed = num ^ 0xA5D9L;
        // Only the lowest bit decides: 0xA5D9 is odd, so an odd num gives true and an even num
        // gives false.
        return mixed % 2L == 0L;
    }

    /**
     * mix bits
     */
    public static int registerStorage(int seed, int times) {
        int x = seed;
        // Same structure as downloadBackup, with 0xf1 and 241 as the constants.
        for (int i = 0; i < Math.max(0, times); i++) {
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 0xf1;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x ^= i * 241;
            }
        }
        return x;
    }

    // Characters are xored back to front, then reversed into the original order.
    public static String resolveBackup(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            // The reverse below undoes this backward walk, so the net result is each character
            // xored in its own place; example: 'a' (0x61) becomes 0x6C, 'l', and a second call
            // restores the input.
            sb.append((char) (s.charAt(i) ^ 0xd));
        }
        return sb.reverse().toString();
    }

    public static String restoreAutomation(List<String> list) {
        // Null lists give an empty string and null entries are skipped; each kept entry is trimmed
        // and followed by the decoded separator, so the output also ends with one.
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (s != null) {
                sb.append(s.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Builds an n x m table (both clamped to 0..32) of xor-combined indices.
     */
    public static int[][] restoreDownload(int m, int n) {
        m = Math.max(0, Math.min(32, m));
        n = Math.max(0, Math.min(32, n));
        int[][] t = new int[n][m];
        for (int i = 0; i < n; i++) {
            // Example: i = 1, j = 0 gives 60 ^ 60 = 0.
            for (int j = 0; j < m; j++) t[i][j] = (i * 60) ^ (j + 60);
        }
        return t;
    }

    // Characters are xored back to front, then reversed into the original order.
    public static String scheduleShipment(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            // Same walk as resolveBackup with 0xf as the mask.
            sb.append((char) (s.charAt(i) ^ 0xf));
        }
        return sb.reverse().toString();
    }

    public static int storeBackup(String s) {
        if (s == null) return 0;
        // Same polynomial form as String.hashCode but starting at 81; empty input returns 81 and
        // "a" gives 81 * 31 + 97 = 2608.
        int hash = 81;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    public static int[] storeDevice(Context context) {
        int[] values = {};
        Arrays.sort(values);
        // copyOf pads the empty array with zeros, so the result is five zeros and context is not
        // read.
        return Arrays.copyOf(values, 5);
    }

    public static Bundle storeQueue(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166415);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg46no);
        // With a null context this fixed value is stored; otherwise it becomes the helper's return
        // value for the bundle and text, xored with a constant.
        int hash = -732820901;
        if (context != null) {
            String text = context.getString(R.string.xg46no);
            hash = 0xd4520a5b ^ TimingLogger.putHashedString(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static byte[] updateReader(byte[] data) {
        if (data == null) return new byte[0];
        // Copies before xoring with 0x2f, so the input is left as is and two calls restore it.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x2f;
        }
        return copy;
    }

    public static int updateShare(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690638);
            // Adding the constant can overflow; int arithmetic wraps.
            int lengthMix = text.length() + 1425260945;
            hash = text.hashCode() ^ lengthMix;
        } else {
            hash = -508213169;
        }
        // The second mix needs the context, so a null context returns the fixed value rotated left
        // by 3.
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166520);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428628);
        getWindow().getDecorView()
                .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        // This replaces the tag set on the line above, so the decor view keeps only this one.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        // The returned string is discarded; the call only reads names of the layout resource set
        // above.
        enqueueCatalog(HelpDetailActivity.this);
    }
}
