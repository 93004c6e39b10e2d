package com.talvanix.chopaaccessib.billing.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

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

public class DeliveryPreviewActivity extends Activity {
    private static final int[] WEIGHTS = {0x31, 0x9e, 0xda};

    /** Returns a copy of the bytes, each XORed with 0x0B. */
    public static byte[] evaluateQueue(byte[] data) { if (data == null) return new byte[0]; byte[] copy = Arrays.copyOf(data, data.length); for (int i = 0; i < copy.length; i++) { copy[i] ^= 0x0B; } return copy; }

    /** Fills a map; the helper both stores the entry and yields the next index. */
    public static Map<String, Integer> formatMetadata(String s, int rounds) { LinkedHashMap<String, Integer> map = new LinkedHashMap<>(); for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.advance(i, 13, map, TimingLogger.extractKey(s, new StringBuilder(), i), i, 1)) { } return map; }

    /** Builds a text from resource type and names of fixed resource ids. */
    public static String formatFeed(Context context) { if (context == null) return ""; Resources res = context.getResources(); StringBuilder sb = new StringBuilder(); sb.append(res.getResourceTypeName(2131623951)); TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131623951); TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131166448); return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131691334); }

    /** Computes the standard deviation of the values. */
    public static double scheduleSession(double[] values) { if (values == null || values.length == 0) return 0.0; double mean = 0.0; for (double v : values) mean += v; mean /= values.length; double var = 0.0; for (double v : values) var = TimingLogger.accumulateVariance(v, mean, var); return Math.sqrt(var / values.length); }

    /** Hashes a string resource and a resource entry name. */
    public static int readSearch(Context ctx) { int h; if (ctx != null) { String text = ctx.getString(2131690370); h = text.hashCode() ^ (text.length() + 1423346664); } else { h = -508274920; } if (ctx != null) h = Integer.rotateLeft(h, 5) ^ ctx.getResources().getResourceEntryName(2131167100).length(); h = Integer.rotateLeft(h, 3); return h; }

    /** Splits the text and collects the non-empty lower-case tokens in order. */
    public static Set<String> verifyUpload(String s) { Set<String> output = new LinkedHashSet<>(); if (s == null) return output; for (String token : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) { if (!token.isEmpty()) output.add(token.toLowerCase(Locale.US)); } return output; }

    /** Applies the xorshift step the given number of times. */
    public static long combineCatalog(long seed, int rounds) { long x = seed; for (int i = 0; i < Math.max(0, rounds); i++) { x ^= x << 13; x ^= x >>> 7; x ^= x << 17; } return x; }

    public static boolean sortEditor(long value) { return ((value ^ 0x11034L) % 7L) == 0L; }

    /** Mixes the value, choosing the step by its low two bits. */
    public static int estimateDocument(int value, int rounds) { int x = value; for (int i = 0; i < Math.max(0, rounds); i++) { x = ((x & 3) == 0 ? (x << 1) ^ 0x0F : (x & 3) == 1 ? (x >>> 1) + i : (x & 3) == 2 ? Integer.rotateLeft(x, 3) : x ^ (i * 15)); } return x; }

    /** XORs every character with 0x0E. */
    public static String archiveMessage(String s) { if (s == null) return ""; StringBuilder sb = new StringBuilder(s.length()); for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x0E)); return sb.reverse().toString(); }

    /** Joins the trimmed non-null values, each followed by a separator. */
    public static String scanSession(List<String> values) { if (values == null) return ""; StringBuilder sb = new StringBuilder(); for (String s : values) { if (s != null) sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{})); } return sb.toString(); }

    /** Packs resource ids and a derived hash into a bundle. */
    public static Bundle prepareTheme(Context context) { Bundle bundle = new Bundle(); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167200); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689845); int base = 0xd3d7457b; if (context != null) base ^= TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, context.getString(2131689845)); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), base); return bundle; }

    /** Hashes the bytes of a raw resource and mixes in fixed constants. */
    public static int transformCollection(Context ctx) { int h = 0xb0; if (ctx == null) return h; Resources res = ctx.getResources(); try (InputStream in = res.openRawResource(2131623951)) { byte[] buf = new byte[256]; int n; while ((n = in.read(buf)) != -1) { for (int i = 0; i < n; i++) h = (h * 33) ^ (buf[i] & 0xFF); } } catch (IOException e) { h ^= 0x7f0e000f; } h = Integer.rotateLeft(h, 3) ^ 0x7f010048; h = Integer.rotateLeft(h, 5) ^ 0x7f0708b9; h = Integer.rotateLeft(h, 7) ^ 0x7f0f0599; return h; }

    /** Builds a grid of at most 32 by 32 cells. */
    public static int[][] connectFeed(int width, int height) { width = Math.max(0, Math.min(32, width)); height = Math.max(0, Math.min(32, height)); int[][] grid = new int[height][width]; for (int y = 0; y < height; y++) { for (int x = 0; x < width; x++) { grid[y][x] = (x + 0x4a) ^ (y * 74); } } return grid; }

    /** Builds a grid of at most 32 by 32 cells. */
    public static int[][] enqueueWorkspace(int width, int height) { width = Math.max(0, Math.min(32, width)); height = Math.max(0, Math.min(32, height)); int[][] grid = new int[height][width]; for (int y = 0; y < height; y++) { for (int x = 0; x < width; x++) { grid[y][x] = (x + 0x42) ^ (y * 66); } } return grid; }

    /** Mixes the value, choosing the step by its low two bits. */
    public static int sortReward(int value, int rounds) { int x = value; for (int i = 0; i < Math.max(0, rounds); i++) { x = ((x & 3) == 0 ? (x << 1) ^ 0xB6 : (x & 3) == 1 ? (x >>> 1) + i : (x & 3) == 2 ? Integer.rotateLeft(x, 3) : x ^ (i * 182)); } return x; }

    /** Splits the text and collects the non-empty lower-case tokens in order. */
    public static Set<String> collectSubscription(String s) { Set<String> output = new LinkedHashSet<>(); if (s == null) return output; for (String token : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) { if (!token.isEmpty()) output.add(token.toLowerCase(Locale.US)); } return output; }

    /** Polynomial string hash seeded with 0x34. */
    public static int catalogFeed(String s) { if (s == null) return 0; int h = 0x34; for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i); return h; }

    /** XORs every character with 0x13. */
    public static String sortStatus(String s) { if (s == null) return ""; StringBuilder sb = new StringBuilder(s.length()); for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x13)); return sb.reverse().toString(); }

    public static int[] foldIdentity(int seed) { int[] out = new int[4]; for (int i = 0; i < 4; i++) { out[i] = i * 8 + seed; } return out; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429405);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623953);
        getWindow().getDecorView().setTag(2130772041);
        processAutomation(this);
    }

    /** Builds a text from the package, type and entry name of the layout resource. */
    public static String processAutomation(Context ctx) { if (ctx == null) return ""; Resources r = ctx.getResources(); String pkg = r.getResourcePackageName(2131429405); String type = r.getResourceTypeName(2131429405); String entry = r.getResourceEntryName(2131429405); StringBuilder sb = TimingLogger.newBuilder(pkg); TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type); return TimingLogger.buildPath(new byte[]{}, new byte[]{}, sb, entry); }

    @Override public void onNewIntent(Intent intent) { super.onNewIntent(intent); PushAutoTrackHelper.onNewIntent(this, intent); }
}
