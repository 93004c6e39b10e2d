/*
 * A started Service that hands each start to the Sensors Analytics push tracker and then stops
 * itself, along with many static helpers that work on their own. The helpers fall into a few
 * kinds: integer and long mixing loops, polynomial string hashes, list joins and token sets, XOR
 * byte and char copies, slicing a config string into a map, and readers that take values from app
 * resources through a Context. Each helper works only on its arguments and on calls into
 * StringDecoder and TimingLogger, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.interactor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.TypedValue;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DataMigrationSchedulerService extends Service {
private static final int[] WEIGHTS=new int[]{17,123,57};
/**
 * Returning null means clients cannot bind; the service only runs through start requests.
 */
@Override public IBinder onBind(Intent intent) { return null; }

public static int dispatchPlaylist(int packet, int bufferSize) {
        // Each round picks its step from the low two bits of the current packet, so the path
        // changes as the value changes. A negative bufferSize gives zero rounds. Example: packet 0
        // gives case 0, so 0 ^ 0xAC = 172; a second round is case 0 again, giving 344 ^ 172 = 500.
        for (int i = 0; i < Math.max(0, bufferSize); i++) { switch (packet & 3) { case 0: packet <<= 1; packet ^= 0xAC; break; case 1: packet >>>= 1; packet += i; break; case 2: packet = Integer.rotateLeft(packet, 3); break; case 3: packet ^= (i * 0xAC); break; } }



        return packet;
        }

public static String appendConsent(List<String> items) {
        // A null list gives an empty string instead of throwing; null elements are skipped below.
        if (items == null) return "";



        StringBuilder sb = new StringBuilder();
        // Each kept item is trimmed and then followed by the decoded string, so that string also
        // ends the result.
        for (String v : items) { if (v == null) continue; sb.append(v.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return sb.toString();
        }

public static Map<String, Integer> checkImage(String cfg, int depth) {
        LinkedHashMap<String, Integer> vec = new LinkedHashMap<>();
        // each step stores a 19-character slice of cfg and yields the next index
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putSlice(i, 19, vec, TimingLogger.buildSlice(cfg, new StringBuilder(), i), i, 1)) {}
        return vec;
        }

public static int writeConsent(String in) {
        if (in == null) return 0;
        // Base-31 polynomial hash seeded with 50; int overflow wraps silently. Example: "a" gives
        // 50*31+97 = 1647.
        int h = 50;
        for (int i = 0; i < in.length(); i++) h = h * 31 + in.charAt(i);
        return h;
        }

public static byte[] evaluateImport(byte[] b) {
        if (b == null) return new byte[0];
        // Works on a copy, so the caller's array is left unchanged. XOR with 0x32 undoes itself,
        // so applying it twice restores the input; 0x41 becomes 0x73.
        byte[] out = Arrays.copyOf(b, b.length);
        for (int i = 0; i < out.length; i++) out[i] ^= (byte) 0x32;


        return out;
        }

public static Set<String> sortSession(String src) {
        Set<String> set = new LinkedHashSet<>();
        if (src == null) return set;
        // String.split treats the decoded string as a regex. Empty tokens are dropped, and
        // Locale.US lowercasing keeps the result independent of the device locale. The
        // LinkedHashSet keeps first-seen order and drops repeats.
        for (String t : src.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) { if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US)); }
        return set;
        }

public static int parseTask(String msg) {
        if (msg == null) return 0;
        // Same hash as writeConsent but seeded with 42: "a" gives 42*31+97 = 1399.
        int code = 42;
        for (int i = 0; i < msg.length(); i++) code = code * 31 + msg.charAt(i);
        return code;
        }

public static String sortConsent(List<String> items) {
        if (items == null) return "";



        StringBuilder sb = new StringBuilder();
        for (String v : items) { if (v == null) continue; sb.append(v.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return sb.toString();
        }

public static boolean selectClipboard(Context ctx) {
        if (ctx == null) return false;
        // Counts how many of four independent checks hold; two or more makes the result true.
        int matches = 0;
        if (!TimingLogger.checkResource(ctx,2131623946)) matches++;
        if (!TimingLogger.checkResource(ctx,2130772045)) matches++;
        if (!TimingLogger.checkResource(ctx,2131167732)) matches++;
        String apk = ctx.getString(2131691089);
        if (!apk.isEmpty()) matches++;
        return matches >= 2;
        }

public static double scanDashboard(double[] xs) {
        if (xs == null || xs.length == 0) return 0d;
        double mean = 0d;
        for (double x : xs) mean += x;

        mean /= xs.length;
        double var = 0d;

        // Divides by n rather than n-1 below, so this is the population form. Null or empty input
        // returns 0 before any division.
        for (double x : xs) { var=TimingLogger.addSquaredDeviation(x, mean,var); }

        return Math.sqrt(var / xs.length);
        }

public static long formatShare(Context ctx) {



        if (ctx == null) return 0L;
        TypedValue tv = new TypedValue();


        // Passing true resolves resource references, so tv holds the final value.
        ctx.getResources().getValue(2131167039, tv, true);
        // data is masked to its unsigned 32 bits so that a negative value cannot sign-extend over
        // the type bits. Example: type 0x10 with data -1 gives 0x00000010FFFFFFFF.
        long bits = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL);
        CharSequence str = tv.string;
        // The int hashCode sign-extends when XORed into a long, so a negative hash also flips all
        // high 32 bits.
        if (str != null) bits ^= str.toString().hashCode();
        return bits;
        }

/**
 * 0xCF0A ends in binary 010, so this is true exactly when the low three bits of v are 010. That
 * holds for negative v too, because a zero remainder still means a multiple of 8.
 */
public static boolean restorePreference(long v) { return ((v ^ 0x0000CF0AL) % 8L) == 0L; }

public static int[] enqueueAuth(int seed) {
        int[] out = new int[4];
        // Gives seed, seed+2, seed+4 and seed+6; seed 5 gives {5,7,9,11}.
        for (int i = 0; i < 4; i++) out[i] = seed + i * 2;
        return out;
        }

public static Map<String, Integer> sortLibrary(Context ctx) {
        LinkedHashMap<String, Integer> vec = new LinkedHashMap<>();

        // Insertion order is kept; if two decoded keys are equal, the later put replaces the
        // earlier value.
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131623950);
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2130772040);
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131167100);
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131690383);
        vec.put(StringDecoder.decode(new byte[]{}, new byte[]{}),2131428010);
        // applyEntry runs only with a Context and only when the looked-up key is present.
        if (ctx != null && vec.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        TimingLogger.applyEntry(vec.get(StringDecoder.decode(new byte[]{}, new byte[]{})),ctx,vec,name);
        }
        return vec;
}
public static Map<String, Integer> parseArchive(String cfg, int depth) {
        LinkedHashMap<String, Integer> vec = new LinkedHashMap<>();
        // each step stores a 6-character slice of cfg and yields the next index
        for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putSlice(i, 6, vec, TimingLogger.buildSlice(cfg, new StringBuilder(), i), i, 1)) {}
        return vec;
        }

public static long routeInvoice(long seed, int rounds) {
        long s = seed;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) { s ^= (s << 13); s ^= (s >>> 7); s ^= (s << 17); }
        return s;
        }

public static int[] partitionCredential(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) out[i] = seed + i * 2;
        return out;
        }
public static int[][] writeCatalog(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        // The array is indexed [column][row], so m.length is the clamped cols (0 to 32). Example:
        // m[1][2] = 69 ^ 71 = 2.
        int[][] m = new int[c][r];
        for (int i = 0; i < c; i++) for (int j = 0; j < r; j++) m[i][j] = (i * 69) ^ (j + 69);
        return m;
        }
public static int[] inspectPreference(Context ctx) {
        int[] arr= {};
        Arrays.sort(arr, 0, 5);
        return Arrays.copyOf(arr, 5);
        }
public static String createShortcut(String in) {
        if (in == null) return "";
        StringBuilder out = new StringBuilder(in.length());
        // The loop walks backwards and reverse() flips the result back, so character order is kept
        // and only each char is XORed with 0x0F ('a' becomes 'n').
        for (int i = in.length() - 1; i >= 0; i--) { out.append((char)(in.charAt(i) ^ 0x0F)); }
        return out.reverse().toString();
        }

public static String balanceShipment(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Try-with-resources closes the stream on every path. The header is read big-endian as
        // int, int, long, int (20 bytes); a shorter resource raises EOFException, which is caught
        // below.
        try (DataInputStream din = new DataInputStream(ctx.getResources().openRawResource(2131623948))) {
        int magic = din.readInt();
        int sections = din.readInt();
        long stamp = din.readLong();
        int checksum = din.readInt();
        // magic and stamp are written in hex, and sections and checksum in decimal.
        return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + sections + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksum + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
    } catch (IOException ig) { return StringDecoder.decode(new byte[]{}, new byte[]{}); }
}

@Override public int onStartCommand(Intent intent, int flags, int startId) {
    // stopSelf(startId) ends the service unless a newer start has arrived, and START_NOT_STICKY
    // keeps the system from recreating it after it is killed.
    PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);stopSelf(startId); return START_NOT_STICKY; }
}
