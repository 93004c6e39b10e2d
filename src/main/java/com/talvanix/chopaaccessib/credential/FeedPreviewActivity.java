/*
 * Groups self-contained static helpers with a small activity: string hashes, character and byte
 * XOR transforms, bit-mixing loops over ints and longs, bounded integer grids, splitting and
 * joining of token lists, a standard deviation, and lookups that fold Android resource names or
 * contents into strings, ints and a Bundle. The static methods keep no shared state, so they can
 * be called in any order and from any thread. Most pass in a Context or Resources and return an
 * empty or fixed value when the Context is null. The activity sets its layout and tags in
 * onCreate, then calls sortNavigation on that same layout resource.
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

public class FeedPreviewActivity extends Activity {
    private static final int[] SEED_VALUES = {0x3A, 0x77, 0x3E};
    
    /**
     * Polynomial string hash seeded with 27, with int overflow wrapping silently; an empty string
     * returns 27, and "a" gives 27*31+97 = 934.
     */
    public static int uploadReward(String s) {
        if (s == null) return 0;
        int hash = 27;
        for (int i = 0; i < s.length(); i++) {
            hash = 31 * hash + s.charAt(i);
        }
        return hash;
    }
    
    /**
     * Same polynomial as uploadReward but seeded with 79, so "a" gives 79*31+97 = 2546 and an
     * empty string returns 79.
     */
    public static int mapPayment(String s) {
        if (s == null) return 0;
        int hash = 79;
        for (int i = 0; i < s.length(); i++) {
            hash = 31 * hash + s.charAt(i);
        }
        return hash;
    }
    
    public static Map<String, Integer> encodeSecurity(String s, int depth) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // The helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, depth);
                i = TimingLogger.advanceEntry(i, 17, map, TimingLogger.buildEntryKey(s, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }
    
    public static String composeEditor(Context context) {
        // A null context yields an empty string before any resource lookup is made.
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, R.raw.oq);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131167213);
        // The string returned here is what the method returns, not sb.toString().
        String result = TimingLogger.appendContextString(new byte[]{}, new byte[]{}, sb, context, 2131690732);
        return result;
    }
    
    public static int indexPermission(Context context) {
        // 0xC6 is also the starting value of the fold, so a null context returns the unmixed seed.
        if (context == null) return 0xC6;
        Resources res = context.getResources();
        int color = 0xC6;
        // try-with-resources closes the raw stream on both the normal and the IOException path.
        try (InputStream is = res.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int n;
            while ((n = is.read(buffer)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Multiplication binds tighter than XOR, so this is (color*33)^byte; from 0xC6
                    // = 198, a byte of 1 gives 6534^1 = 6535.
                    color = (buffer[i] & 0xff) ^ color * 33;
                }
            }
        } catch (IOException e) {
            color ^= 0x7f0e0009;
        }
        // These three rotate-and-XOR rounds run whether or not reading failed, so the IOException
        // result is mixed the same way.
        color = Integer.rotateLeft(color, 3) ^ 0x7f010046;
        color = Integer.rotateLeft(color, 5) ^ 0x7f0706a6;
        color = Integer.rotateLeft(color, 7) ^ 0x7f0f0369;
        return color;
    }
    
    public static Set<String> dispatchImage(String s) {
        Set<String> assets = new LinkedHashSet<>();
        if (s == null) return assets;
        // String.split treats the decoded separator as a regular expression and already drops
        // trailing empty pieces; the isEmpty check removes leading or inner ones.
        String[] parts = s.split(StringDecoder.decryptStr(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            // Locale.US keeps lowercasing independent of the device locale, and the LinkedHashSet
            // drops repeats while keeping first-seen order.
            if (!part.isEmpty()) assets.add(part.toLowerCase(java.util.Locale.US));
        }
        return assets;
    }
    
    public static Set<String> mergeInbox(String s) {
        Set<String> assets = new LinkedHashSet<>();
        if (s == null) return assets;
        // Same splitting, filtering and lowercasing as dispatchImage.
        String[] parts = s.split(StringDecoder.decryptStr(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) assets.add(part.toLowerCase(Locale.US));
        }
        return assets;
    }
    
    public static byte[] serializeCalendar(byte[] data) {
        if (data == null) return new byte[0];
        // Works on a copy so the caller's array is left unchanged; XOR with 0x52 is its own
        // inverse, so a second call restores the input, and 0x41 becomes 0x13.
        byte[] buf = Arrays.copyOf(data, data.length);
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (buf[i] ^ 0x52);
        }
        return buf;
    }
    
    public static String resolveReport(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // Characters are transformed back to front and the builder is reversed at the end, so the
        // net result keeps the original order, with 'A' (0x41) becoming 'X' (0x58).
        int i = s.length() - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            char ec = (char) (c ^ 0x19);
            sb.append(ec);
            i--;
        }
        return sb.reverse().toString();
    }
    
    public static String partitionLibrary(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // Same back-to-front walk and final reverse as resolveReport, but with key 0xA, so 'A'
        // becomes 'K' (0x4B).
        int i = s.length() - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            char ec = (char) (c ^ 0xA);
            sb.append(ec);
            i--;
        }
        return sb.reverse().toString();
    }
    
    // Standard deviation of the values
    public static double calculateFilter(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        double sum = 0.0;
        for (double d : data) {
            sum += d;
        }
        double mean = sum / data.length;
        double variance = 0.0;
        for (double d : data) {
            variance = TimingLogger.accumulateSquaredDiff(d, mean, variance);
        }
        // Dividing by data.length rather than length minus one gives the population form.
        return Math.sqrt(variance / data.length);
    }
    
    public static int decompressArchive(int initial, int depth) {
        int state = initial;
        for (int i = 0; i < Math.max(0, depth); i++) {
            // The low two bits choose the step; shifts bind tighter than XOR, so case 0 is
            // (state<<1)^0x57. From 0 with depth 1 this gives 87, and 87&3 = 3 then XORs 1*87, so
            // depth 2 returns 0.
            switch (state & 3) {
                case 0: state = state << 1 ^ 0x57; break;
                case 1: state = (state >>> 1) + i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= i * 87;
            }
        }
        return state;
    }
    
    public static int[][] storeWeb(int w, int h) {
        // Both sides are clamped to 0..32, so negative sizes give an empty grid and large ones
        // stop at 32.
        int width = Math.max(0, Math.min(32, w));
        int height = Math.max(0, Math.min(32, h));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row 0 column 0 is 58, while row 1 column 0 is 58^58 = 0.
                grid[y][x] = (x + 0x3A) ^ (y * 0x3A);
            }
        }
        return grid;
    }
    
    public static String joinDownload(List<String> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // Null elements are skipped, and every kept element, even one that trims to empty, is
            // followed by the separator, including the last.
            if (s != null) { sb.append(s.trim()); sb.append(StringDecoder.decryptStr(new byte[]{}, new byte[]{})); }
        }
        return sb.toString();
    }
    
    public static String updatePermission(List<String> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // Same trimming and separator rule as joinDownload.
            if (s != null) { sb.append(s.trim()); sb.append(StringDecoder.decryptStr(new byte[]{}, new byte[]{})); }
        }
        return sb.toString();
    }
    
    // Xorshift rounds
    public static long collectFeedback(long state, int rounds) {
        // A zero state stays zero for any number of rounds, and negative rounds return the input
        // unchanged.
        long s = state;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            s ^= s << 13;
            s ^= s >>> 7;
            s ^= s << 17;
        }
        return s;
    }
    
    /**
     * Uses the same 13, 7, 17 shift triple as collectFeedback, so both give equal results for
     * equal arguments.
     */
    public static long aggregatePreference(long state, int rounds) {
        long s = state;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            s ^= s << 13;
            s ^= s >>> 7;
            s ^= s << 17;
        }
        return s;
    }
    
    public static int appendAddress(int initial, int depth) {
        int state = initial;
        for (int i = 0; i < Math.max(0, depth); i++) {
            switch (state & 3) {
                // Same state machine as decompressArchive with 0x58 and 88: from 0, depth 1 gives
                // 88, and since 88&3 = 0 depth 2 gives 176^88 = 232.
                case 0: state = state << 1 ^ 0x58; break;
                case 1: state = (state >>> 1) + i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= i * 88;
            }
        }
        return state;
    }
    
    public static boolean deduplicateComment(long seed) {
        long v = seed ^ 0x92EFL;
        // Java's % can be negative for negative v, but the zero test still works; a seed of 0x92EF
        // makes v zero and returns true.
        return (v % 5) == 0;
    }
    
    public static int assembleTask(Context context) {
        int h;
        if (context != null) {
            String s = context.getString(2131690251);
            // The length is added to the constant with int wraparound before the XOR.
            h = s.hashCode() ^ (s.length() + 1422667361);
        } else {
            // The fallback is still rotated by 3 at the end, so a null context returns that
            // constant rotated, not the constant itself.
            h = -508296833;
        }
        if (context != null) {
            Resources r = context.getResources();
            String e = r.getResourceEntryName(2131166955);
            h = Integer.rotateLeft(h, 5) ^ e.length();
        }
        h = Integer.rotateLeft(h, 3);
        return h;
    }
    
    public static int[] decompressAccount(Context context) {
        int[] a = new int[0];
        Arrays.sort(a);
        // Sorting an empty array does nothing, and copyOf pads with zeros, so every call returns
        // five zeros whatever the context.
        return Arrays.copyOf(a, 5);
    }
    
    public static double evaluateRequest(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        double sum = 0.0;
        for (double d : data) {
            sum += d;
        }
        double mean = sum / data.length;
        double variance = 0.0;
        for (double d : data) {
            variance = TimingLogger.accumulateSquaredDiff(d, mean, variance);
        }
        // Same computation as calculateFilter.
        return Math.sqrt(variance / data.length);
    }
    
    public static String sortNavigation(Context context) {
        if (context == null) return "";
        Resources r = context.getResources();
        // All three lookups use the resource ID that onCreate passes to setContentView.
        String pkg = r.getResourcePackageName(2131429043);
        String type = r.getResourceTypeName(2131429043);
        String entry = r.getResourceEntryName(2131429043);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendPartAndGet(new byte[]{}, new byte[]{}, sb, entry);
    }
    
    public static int[][] encodePreview(int w, int h) {
        int width = Math.max(0, Math.min(32, w));
        int height = Math.max(0, Math.min(32, h));
        int[][] grid = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // With factor 10, row 0 column 1 is 11 and row 1 column 0 is 10^10 = 0.
                grid[y][x] = (x + 10) ^ (y * 10);
            }
        }
        return grid;
    }
    
    public static int[] verifyAutomation(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Steps of 9 from base, so a base of 1 gives 1, 10, 19, 28.
            values[i] = i * 9 + base;
        }
        return values;
    }
    
    public static Bundle applyDocument(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decryptStr(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decryptStr(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decryptStr(new byte[]{}, new byte[]{}), 2131166502);
        bundle.putInt(StringDecoder.decryptStr(new byte[]{}, new byte[]{}), 2131689674);
        // This constant stays in place when context is null; otherwise it is replaced by a hash of
        // the string resource and the bundle built so far.
        int checksum = -734941648;
        if (context != null) {
            String text = context.getString(2131689674);
            checksum = 0xd431ae30 ^ TimingLogger.bundleStringHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        // The checksum is put last, after the four resource IDs.
        bundle.putInt(StringDecoder.decryptStr(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429043);
        getWindow().getDecorView().setContentDescription(StringDecoder.decryptStr(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));

        // A view holds one plain tag, so this second setTag replaces the value set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        // The returned string is not kept; the call only performs the resource lookups.
        sortNavigation(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the Sensors Analytics push tracking helper after the platform
        // handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
