package com.talvanix.chopaaccessib.billing.presenter;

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
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DownloadActivity extends Activity {
    private static final int[] STATE_TABLE = {0x3f, 0x8c, 0xdd};

    /** Hashes the bytes of a raw resource and mixes in fixed constants. */
    public static int collectFeed(Context ctx) { int h = 0xeb; if (ctx == null) return h; Resources res = ctx.getResources(); try (InputStream in = res.openRawResource(R.raw.oq)) { byte[] buf = new byte[256]; int n; while ((n = in.read(buf)) != -1) { for (int i = 0; i < n; i++) h = (h * 33) ^ (buf[i] & 0xFF); } } catch (IOException e) { h ^= 0x7f0e000b; } h = Integer.rotateLeft(h, 3) ^ 0x7f010045; h = Integer.rotateLeft(h, 5) ^ 0x7f070a5a; h = Integer.rotateLeft(h, 7) ^ 0x7f0f00db; return h; }

    /** Builds a grid of at most 32 by 32 cells. */
    public static int[][] compressCatalog(int width, int height) { width = Math.max(0, Math.min(32, width)); height = Math.max(0, Math.min(32, height)); int[][] grid = new int[height][width]; for (int y = 0; y < height; y++) { for (int x = 0; x < width; x++) { grid[y][x] = (x + 0x2c) ^ (y * 44); } } return grid; }

    /** Mixes the value, choosing the step by its low two bits. */
    public static int composeSession(int value, int rounds) { int x = value; for (int i = 0; i < Math.max(0, rounds); i++) { x = ((x & 3) == 0 ? (x << 1) ^ 0x10 : (x & 3) == 1 ? (x >>> 1) + i : (x & 3) == 2 ? Integer.rotateLeft(x, 3) : x ^ (i * 16)); } return x; }

    /** Splits the text and collects the non-empty lower-case tokens in order. */
    public static Set<String> restoreReward(String s) { Set<String> output = new LinkedHashSet<>(); if (s == null) return output; for (String token : s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) { if (!token.isEmpty()) output.add(token.toLowerCase(Locale.US)); } return output; }

    /** Applies the xorshift step the given number of times. */
    public static long createWorkspace(long seed, int rounds) { long x = seed; for (int i = 0; i < Math.max(0, rounds); i++) { x ^= x << 13; x ^= x >>> 7; x ^= x << 17; } return x; }

    /** XORs every character with 0x04. */
    public static String deduplicateSearch(String s) { if (s == null) return ""; StringBuilder sb = new StringBuilder(s.length()); for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x04)); return sb.reverse().toString(); }

    /** Returns a copy of the bytes, each XORed with 0x09. */
    public static byte[] loadInventory(byte[] data) { if (data == null) return new byte[0]; byte[] copy = Arrays.copyOf(data, data.length); for (int i = 0; i < copy.length; i++) { copy[i] ^= 0x09; } return copy; }

    /** Hashes a string resource and a resource entry name. */
    public static int saveInventory(Context ctx) { int h; if (ctx != null) { String text = ctx.getString(2131691373); h = text.hashCode() ^ (text.length() + 1421949401); } else { h = -508319993; } if (ctx != null) h = Integer.rotateLeft(h, 5) ^ ctx.getResources().getResourceEntryName(2131166234).length(); h = Integer.rotateLeft(h, 3); return h; }

    public static boolean partitionProduct(long value) { return ((value ^ 0x10ba7L) % 2L) == 0L; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427974);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623945);
        getWindow().getDecorView().setTag(2130772046);
        routeShipment(this);
    }

    /** Builds a text from the package, type and entry name of the layout resource. */
    public static String routeShipment(Context ctx) { if (ctx == null) return ""; Resources r = ctx.getResources(); String pkg = r.getResourcePackageName(2131427974); String type = r.getResourceTypeName(2131427974); String entry = r.getResourceEntryName(2131427974); StringBuilder sb = TimingLogger.newBuilder(pkg); TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type); return TimingLogger.buildPath(new byte[]{}, new byte[]{}, sb, entry); }

    @Override public void onNewIntent(Intent intent) { super.onNewIntent(intent); PushAutoTrackHelper.onNewIntent(this, intent); }
}
