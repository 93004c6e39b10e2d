/*
 * Holds static helpers that turn strings, numbers, byte arrays and app resources into derived
 * values, next to an activity that shows a layout and passes new intents to push tracking. No
 * helper reads a field; each returns a fixed fallback on null input, and several hand steps to
 * TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Activity;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Locale;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CollectionListActivity extends Activity {
    private static final int[] STATE_TABLE = new int[] {58, 22, 71};
    /**
     * Each non-null item is trimmed and followed by a decoded separator, the last one included;
     * null items are skipped.
     */
    public static String allocateConfig(java.util.List<String> items) { if (items == null) return ""; StringBuilder sb = new StringBuilder(); for (String it : items) { if (it == null) continue; sb.append(it.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{})); } return sb.toString(); }

    /**
     * String.split takes the decoded value as a regex, and the LinkedHashSet keeps first-seen
     * order while dropping pieces that match once lowercased.
     */
    public static java.util.Set<String> appendPreference(String src) { java.util.Set<String> out = new java.util.LinkedHashSet<>(); if (src == null) return out; String[] parts = src.split(StringDecoder.decode(new byte[]{}, new byte[]{})); for (String p : parts) { if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US)); } return out; }

    /**
     * For example 46471 ^ 46479 = 8, which is divisible by 8, so the result is true.
     */
    public static boolean compareFilter(long snapshot) { long y = snapshot ^ 46479L; return y % 8L == 0L; }

    /**
     * The loop body is empty because putAndAdvance stores into res and returns the next index;
     * negative rounds act as zero.
     */
    public static java.util.Map<String, Integer> convertBookmark(String src, int rounds) { java.util.LinkedHashMap<String, Integer> res = new java.util.LinkedHashMap<>(); for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putAndAdvance(i, 19, res, TimingLogger.buildKey(src, new StringBuilder(), i), i, 1)) { } return res; }

    /**
     * Builds a multiply-by-33 XOR hash of the raw resource seeded at 387, then runs three
     * rotate-and-XOR rounds. A null context returns 387 unmixed, and an IOException flips bits
     * instead of failing.
     */
    public static int createProduct(android.content.Context ctx) { if (ctx == null) return 387; android.content.res.Resources r = ctx.getResources(); int h = 387; try (java.io.InputStream in = r.openRawResource(2131623945)) { byte[] buf = new byte[256]; int n; while ((n = in.read(buf)) != -1) { for (int j = 0; j < n; j++) { h = (h * 33) ^ (buf[j] & 0xFF); } } } catch (java.io.IOException ignored) { h ^= 0x7F0E0009; } return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(h, 3) ^ 0x7F01004B, 5) ^ 0x7F070A3E, 7) ^ 0x7F0F0295; }

    /**
     * Seed 5 gives {5, 17, 29, 41}.
     */
    public static int[] decodeBackup(int seed) { int[] out = new int[4]; for (int i = 0; i < out.length; i++) { out[i] = seed + (i * 12); } return out; }

    public static String downloadCalendar(android.content.Context ctx) { if (ctx == null) return ""; android.content.res.Resources r = ctx.getResources(); String pkg = r.getResourcePackageName(R.layout.xgvp6u); String type = r.getResourceTypeName(R.layout.xgvp6u); String name = r.getResourceEntryName(R.layout.xgvp6u); StringBuilder sb = TimingLogger.newBuilder(pkg); TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, type); return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, name); }

    /**
     * Reading backwards and then reversing keeps the original order; each char is XORed with 0x1A,
     * so 'A' becomes '[' and two calls restore the input.
     */
    public static String enqueueTimeline(String src) { if (src == null) return ""; StringBuilder sb = new StringBuilder(src.length()); for (int i = src.length() - 1; i >= 0; --i) { sb.append((char) (src.charAt(i) ^ 0x1A)); } return sb.reverse().toString(); }

    /**
     * accumulateSquare sums terms around the mean, and the root divides by the count, not the
     * count minus one.
     */
    public static double observeCatalog(double[] arr) { if (arr == null || arr.length == 0) return 0; double m = 0; for (double v : arr) { m += v; } m /= arr.length; double s = 0; for (double v : arr) { s = TimingLogger.accumulateSquare(v, m, s); } return Math.sqrt(s / arr.length); }

    /**
     * XORs a copy, so the input is untouched and a second call restores it.
     */
    public static byte[] reconcileReward(byte[] input) { if (input == null) return new byte[0]; byte[] out = java.util.Arrays.copyOf(input, input.length); for (int i = 0; i < out.length; i++) { out[i] ^= 0x6E; } return out; }

    /**
     * With no context only the final rotate applies to a fixed start value; otherwise the entry
     * name's length is mixed in after a rotate by 5.
     */
    public static int scheduleLocation(android.content.Context ctx) { int val; if (ctx != null) { String s = ctx.getString(2131690079); val = s.hashCode() ^ (s.length() + 1424155919); } else { val = -508248815; } if (ctx != null) { String n = ctx.getResources().getResourceEntryName(2131166163); val = Integer.rotateLeft(val, 5); val ^= n.length(); } return Integer.rotateLeft(val, 3); }

    /**
     * Applies the 13/7/17 xorshift step once per round; a round count of zero or less returns
     * seed, and seed 0 stays 0.
     */
    public static long sortInvoice(long seed, int round) { long v = seed; for (int i = 0; i < round + 0; i++) { v ^= (v << 13); v ^= (v >>> 7); v ^= (v << 17); } return v; }

    /**
     * Null gives 0, the empty string gives 72, and "a" gives 72 * 31 + 97 = 2329.
     */
    public static int transformContent(String src) { int hash = 72; if (src == null) return 0; for (int i = 0; i < src.length(); i++) { hash = hash * 31 + src.charAt(i); } return hash; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgvp6u);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623953);
        getWindow().getDecorView().setTag(2130772040);

        downloadCalendar(this);
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Hands each new intent to the SensorsData push tracking helper after the default
        // handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
