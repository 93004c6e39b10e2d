/*
 * A started service that does no work of its own: each start is passed to a push auto-track
 * helper, that start id is stopped, and no restart is requested, while binding is refused.
 * Alongside it sit independent static helpers that share no state and never call one another:
 * string hashes, XOR masks, mean and spread of a sample, small grids and sequences, and readers
 * that fold app resource values into strings or numbers.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.TypedValue;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;

public class MediaDownloadService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The tracking helper is given the start before stopSelf(startId), which ends the service
		// only if no newer start has arrived since; START_NOT_STICKY keeps the system from
		// recreating it after it is killed.
		PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private static final int[] STATE_TABLE = new int[]{97, 153, 214};

	public static boolean collectFeedback(long id) {
		// 0x7CAB is odd, so the XOR flips the lowest bit, and the result is true for odd ids of
		// either sign; for example, 1 becomes 0x7CAA, which is even.
		return (id ^ 0x7CAB) % 2 == 0;
	}

	public static String combineEditor(List<String> values) {
		if (values == null) return "";
		StringBuilder sb = new StringBuilder();
		for (String v : values) {
			// Null elements are skipped; each kept value is trimmed and followed by the decoded
			// separator, including the last one.
			if (v != null) sb.append(v.trim()).append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
		}
		return sb.toString();
	}

	public static Map<String, Integer> createTelemetry(String input, int iterations) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		// The loop has no body: each step passes the counter, the map and a key built from input
		// and i to advance, and its return value becomes the next i, so the map's contents and
		// when the loop stops both rest on advance; negative iterations give an empty map.
		for (int i = 0; i < Math.max(0, iterations); i = unnamed.TimingLogger.advance(i, 3, map, unnamed.TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) ;
		return map;
	}

	public static int[] decompressInvoice(int seed) {
		int[] a = new int[4];
		// Gives seed, seed+2, seed+4, seed+6, so seed 5 gives [5, 7, 9, 11]; int overflow wraps.
		for (int i = 0; i < 4; i++) a[i] = seed + i * 2;
		return a;
	}

	public static double decompressReport(double[] data) {
		if (data == null || data.length == 0) return 0.0;
		double mean = 0;
		for (double v : data) mean += v;
		// The mean needs its own full pass before any deviation can be accumulated.
		mean /= data.length;
		double variance = 0;
		for (double v : data) variance = unnamed.TimingLogger.accumulateSquare(v, mean, variance);
		// The sum is divided by the count, not the count minus one.
		return Math.sqrt(variance / data.length);
	}

	public static String decryptInventory(Context ctx) {
		if (ctx == null) return StringDecoder.decodeString(new byte[]{}, new byte[]{});
		// Reads a big-endian header from a raw resource: an int, an int, a long, then an int. A
		// resource shorter than that ends in an EOFException, which is an IOException, so it takes
		// the fallback below.
		try (java.io.DataInputStream dis = new java.io.DataInputStream(ctx.getResources().openRawResource(2131623952))) {
			int magic = dis.readInt();
			int version = dis.readInt();
			long timestamp = dis.readLong();
			int count = dis.readInt();
			return Integer.toHexString(magic) + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + version + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + count + StringDecoder.decodeString(new byte[]{}, new byte[]{}) + Long.toHexString(timestamp);
		} catch (java.io.IOException e) {
			return StringDecoder.decodeString(new byte[]{}, new byte[]{});
		}
	}

	public static String deliverInbox(String s) {
		if (s == null) return "";
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 0x16));
		// The loop walks the string backwards and reverse() restores the order, so each character
		// is XORed with 0x16 in place: 'A' (0x41) becomes 'W' (0x57). Applying it twice gives back
		// the input.
		return sb.reverse().toString();
	}

	public static int dispatchImport(String s) {
		if (s == null) return 0;
		int h = 94;
		// Overflow wraps silently; an empty string gives 94 and "a" gives 94*31+97 = 3011.
		for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
		return h;
	}

	public static double dispatchMetadata(double[] data) {
		if (data == null || data.length == 0) return 0.0;
		double mean = 0;
		for (double v : data) mean += v;
		mean /= data.length;
		double variance = 0;
		for (double v : data) variance = unnamed.TimingLogger.accumulateSquare(v, mean, variance);
		return Math.sqrt(variance / data.length);
	}

	public static int[][] evaluateAutomation(int cols, int rows) {
		int c = Math.max(0, Math.min(32, cols));
		int r = Math.max(0, Math.min(32, rows));
		int[][] grid = new int[r][c];
		for (int i = 0; i < r; i++) {
			// * binds tighter than + and + tighter than ^, so this is (i*20) ^ (j+20): cell [1][0]
			// is 20^20 = 0. The outer index is rows, although cols is the first parameter.
			for (int j = 0; j < c; j++) grid[i][j] = i * 20 ^ j + 20;
		}
		return grid;
	}

	public static int normalizeCollection(String s) {
		if (s == null) return 0;
		int h = 28;
		// Same scheme with seed 28: "a" gives 28*31+97 = 965.
		for (int i = 0; i < s.length(); i++) h = h * 31 + s.charAt(i);
		return h;
	}

	public static android.os.Bundle normalizeExport(Context ctx) {
		android.os.Bundle bundle = new android.os.Bundle();
		bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131623946);
		bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2130772042);
		bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131167402);
		bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131690115);
		int acc = -735984487;
		if (ctx != null) {
			String val = ctx.getString(2131690115);
			// With a null context this is skipped, and the starting constant is stored unchanged.
			acc ^= unnamed.TimingLogger.resolveBundleValue(new byte[]{}, new byte[]{}, bundle, val);
		}
		bundle.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), acc);
		return bundle;
	}

	public static byte[] partitionCheckout(byte[] data) {
		if (data == null) return new byte[0];
		// Works on a copy, so the caller's array is left unchanged; XOR with 0x7E is undone by a
		// second call.
		byte[] out = Arrays.copyOf(data, data.length);
		for (int i = 0; i < out.length; i++) out[i] ^= 0x7E;
		return out;
	}

	public static Map<String, Integer> refreshAccount(String input, int iterations) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		// Same as createTelemetry except that advance receives 18 instead of 3.
		for (int i = 0; i < Math.max(0, iterations); i = unnamed.TimingLogger.advance(i, 18, map, unnamed.TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) ;
		return map;
	}

	public static long resolveComment(Context ctx) {
		if (ctx == null) return 0;
		TypedValue tv = new TypedValue();
		ctx.getResources().getValue(2131167172, tv, true);
		// The mask stops a negative data value from sign-extending over the type bits: type 5 and
		// data -1 give 0x00000005FFFFFFFF. The string hash below is sign-extended, so a negative
		// hash flips the upper half.
		long acc = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL);
		if (tv.string != null) acc ^= tv.string.toString().hashCode();
		return acc;
	}

	public static int resolveUpload(Context ctx) {
		int acc = 458;
		// A null context returns 458 without the final rotations below.
		if (ctx == null) return acc;
		android.content.res.Resources res = ctx.getResources();
		try (java.io.InputStream is = res.openRawResource(2131623945)) {
			byte[] buffer = new byte[256];
			int n;
			while ((n = is.read(buffer)) != -1) {
				// Only the first n bytes of each read are folded in, and & 0xFF treats each byte
				// as 0 to 255.
				for (int i = 0; i < n; i++) acc = (acc * 33) ^ (buffer[i] & 0xFF);
			}
		} catch (java.io.IOException e) {
			// Bytes hashed before the failure stay in acc; both paths then go through the same
			// three rotate-and-XOR rounds.
			acc ^= 0x7F0E0009;
		}
		acc = Integer.rotateLeft(acc, 3) ^ 0x7F01004C;
		acc = Integer.rotateLeft(acc, 5) ^ 0x7F0709F3;
		acc = Integer.rotateLeft(acc, 7) ^ 0x7F0F0763;
		return acc;
	}

	public static int[] routeTimeline(int seed) {
		int[] a = new int[4];
		for (int i = 0; i < 4; i++) a[i] = seed + i * 2;
		return a;
	}

	// Applies the given number of xorshift rounds.
	public static long routeTracking(long x, int iterations) {
		for (int i = 0; i < Math.max(0, iterations); i++) {
			// >>> keeps the sign bit from spreading into the high bits; an input of 0 stays 0, and
			// negative iterations return x unchanged.
			x ^= x << 13;
			x ^= x >>> 7;
			x ^= x << 17;
		}
		return x;
	}

	public static String schedulePermission(List<String> values) {
		if (values == null) return "";
		StringBuilder sb = new StringBuilder();
		for (String v : values) {
			if (v != null) sb.append(v.trim()).append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
		}
		return sb.toString();
	}

	public static boolean uploadCheckout(long id) {
		// Id 3 gives 0x112A1 = 70305, which is divisible by 3, so the result is true; ids 0, 1 and
		// 2 give false.
		return (id ^ 0x112A2) % 3 == 0;
	}

	public static int[] uploadEvent(Context ctx) {
		int[] a = {};
		Arrays.sort(a);
		// ctx is not read; copyOf pads the empty array, so the result is five zeros.
		return Arrays.copyOf(a, 5);
	}

	public static String verifyMessage(Context ctx) {
		if (ctx == null) return "";
		android.content.res.Resources res = ctx.getResources();
		StringBuilder sb = new StringBuilder();
		// getResourceTypeName throws Resources.NotFoundException if the id does not resolve.
		sb.append(res.getResourceTypeName(2131623946));
		unnamed.TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131623946);
		unnamed.TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, res, 2131167852);
		return unnamed.TimingLogger.describeContext(new byte[]{}, new byte[]{}, sb, ctx, 2131690913);
	}

	public static Set<String> verifyToken(String s) {
		Set<String> set = new LinkedHashSet<>();
		if (s == null) return set;
		// String.split treats the decoded separator as a regular expression.
		for (String t : s.split(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
			// Locale.US keeps lowercasing the same on every device locale; the linked set keeps
			// first-seen order, and "A" and "a" collapse into one entry.
			if (!t.isEmpty()) set.add(t.toLowerCase(Locale.US));
		}
		return set;
	}

	// Each step picks one of four transforms from the low two bits of the current value.
	public static int weaveUpload(int seed, int steps) {
		int x = seed;
		for (int i = 0; i < Math.max(0, steps); i++) {
			// Worked example: seed 0 with 2 steps goes 0 -> (0<<1)^0x72 = 114, then 114&3 = 2 ->
			// rotateLeft by 3 = 912. Case 3 XORs with i*114, so on step 0 it leaves x unchanged;
			// negative steps return the seed.
			switch (x & 3) {
				case 0:
					x = (x << 1) ^ 0x72;
					break;
				case 1:
					x = (x >>> 1) + i;
					break;
				case 2:
					x = Integer.rotateLeft(x, 3);
					break;
				default:
					x ^= i * 114;
					break;
			}
		}
		return x;
	}
}
