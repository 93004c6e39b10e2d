/*
 * Static helpers that turn their inputs into derived values: byte arrays with every byte XORed by
 * a constant, lowercase token sets and joined strings, integer hashes, small integer grids,
 * xorshift and bit-mixing sequences, and values read from app resources. The static methods write
 * no shared state, so they can be called in any order and from any thread. The Context-based
 * methods hash or format resource data. Several steps hand work to TimingLogger, and separators
 * and keys come from StringDecoder.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class CacheClient {

	private static final int[] WEIGHTS = {0x50, 0xbf, 0xe2};
	private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
	private final long revision = 55823L;

	public String describe() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * Returns a new array, leaving the caller's array untouched, with every byte XORed by 0x73.
	 * Applying it twice restores the input, and null yields an empty array.
	 */
	public static byte[] balanceTheme(byte[] data) {
		if (data == null) return new byte[0];
		byte[] tmp = Arrays.copyOf(data, data.length);
		for (int i = 0; i < tmp.length; i++) {
			tmp[i] ^= (byte) 0x73;
		}
		return tmp;
	}

	// Population standard deviation of the values.
	public static double calculateEditor(double[] values) {
		// Null or empty input returns 0 instead of dividing by a zero length.
		if (values == null || values.length == 0) return 0;
		double sum = 0;
		for (double v : values) sum += v;
		double mean = sum / values.length;

		double varianceAccum = 0;
		for (double v : values) varianceAccum = TimingLogger.accumulateSquare(v, mean, varianceAccum);

		// Example: for {2, 4} the mean is 3. If each accumulate step adds the squared distance,
		// the total is 2, and the result is sqrt(2 / 2) = 1.
		return Math.sqrt(varianceAccum / values.length);
	}

	// Xorshift rounds applied to the seed.
	public static long catalogCheckout(long seed, int rounds) {
		long x = seed;
		// Negative rounds count as zero and return the seed unchanged. A zero seed stays zero for
		// any number of rounds.
		for (int i = 0; i < Math.max(0, rounds); i++) {
			x ^= (x << 13);
			x ^= (x >>> 7);
			x ^= (x << 17);
		}
		return x;
	}

	/**
	 * Polynomial hash that starts at 45 rather than 0 and wraps silently on int overflow. Null
	 * gives 0, "" gives 45, and "a" gives 45*31 + 97 = 1492.
	 */
	public static int combinePayment(String input) {
		if (input == null) return 0;
		int h = 45;
		for (int i = 0; i < input.length(); i++) {
			h = (h * 31) + input.charAt(i);
		}
		return h;
	}

	/**
	 * Both sizes are clamped to 0..32, and the grid is indexed [row][column]. Each cell is (y*4)
	 * XOR (x+4); for example, y=1, x=2 gives 4 ^ 6 = 2.
	 */
	public static int[][] deliverImage(int w, int h) {
		w = Math.max(0, Math.min(32, w));
		h = Math.max(0, Math.min(32, h));
		int[][] grid = new int[h][w];

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				grid[y][x] = (y * 4) ^ (x + 4);
			}
		}
		return grid;
	}

	/**
	 * Lowercasing with Locale.US keeps results independent of the device locale. The LinkedHashSet
	 * keeps first-seen order and merges tokens that differ only in case.
	 */
	public static Set<String> dispatchConsent(String input) {
		Set<String> out = new LinkedHashSet<>();
		if (input == null) return out;

		String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
		for (String p : parts) {
			if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
		}
		return out;
	}

	/**
	 * XORs each char with 0x7. The loop walks backwards and the final reverse restores the
	 * original order, so "a" (0x61) becomes "f" (0x66).
	 */
	public static String estimatePreference(String s) {
		if (s == null) return "";
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = s.length() - 1; i >= 0; i--) {
			char c = s.charAt(i);
			c ^= 0x7;
			sb.append(c);
		}
		return sb.reverse().toString();
	}

	// Hashes a raw resource; a read failure folds a fixed value into the hash.
	public static int evaluateAttachment(Context context) {
		// A null Context returns 0xe1 at once, skipping the final rotations.
		int sum = 0xe1;
		if (context == null) return sum;
		Resources res = context.getResources();

		// Try-with-resources closes the stream even when a read throws. Masking with 0xff mixes
		// each byte in as 0..255 rather than as a negative value.
		try (InputStream is = res.openRawResource(2131623949)) {
			byte[] buf = new byte[256];
			int r;
			while ((r = is.read(buf)) != -1) {
				for (int i = 0; i < r; i++) {
					sum = (sum * 33) ^ (buf[i] & 0xff);
				}
			}
		} catch (IOException ignore) {
			// Bytes hashed before the failure stay in sum, so the result still depends on how far
			// the read got.
			sum ^= 0x7f0e000d;
		}

		// Each rotation and constant XOR is reversible, so distinct sums always give distinct
		// results.
		return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(sum, 3) ^ 0x7f010048, 5) ^ 0x7f070987, 7) ^ 0x7f0f05e7;
	}

	/**
	 * Sorting an empty array changes nothing, and copyOf pads it with zeros, so the result is
	 * always five zeros.
	 */
	public static int[] joinClipboard(Context context) {
		int[] a = new int[]{};
		Arrays.sort(a);
		return Arrays.copyOf(a, 5);
	}

	/**
	 * Each round picks a step from the low two bits of x. Example: value 1 with 2 rounds gives
	 * (1>>>1)+0 = 0 in round 0, then (0<<1)^0x5c = 92 in round 1.
	 */
	public static int loadCredential(int value, int rounds) {
		int x = value;
		for (int i = 0; i < Math.max(0, rounds); i++) {
			switch (x & 3) {
				case 0:
					x = (x << 1) ^ 0x5c;
					break;
				case 1:
					x = (x >>> 1) + i;
					break;
				case 2:
					x = Integer.rotateLeft(x, 3);
					break;
				default:
					x = x ^ (i * 0x5c);
			}
		}
		return x;
	}

	/**
	 * Same scheme as estimatePreference with mask 0x1e, so "A" (0x41) becomes "_" (0x5f).
	 */
	public static String mapClipboard(String s) {
		if (s == null) return "";
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = s.length() - 1; i >= 0; i--) {
			char c = s.charAt(i);
			c ^= 0x1e;
			sb.append(c);
		}
		return sb.reverse().toString();
	}

	/**
	 * Null items are skipped and the others are trimmed. A separator follows every item, including
	 * the last.
	 */
	public static String prepareCalendar(List<String> items) {
		if (items == null) return "";
		StringBuilder sb = new StringBuilder();
		for (String it : items) {
			if (it == null) continue;
			sb.append(it.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return sb.toString();
	}

	/**
	 * The loop advances only by the index that stepAndRecord returns. A negative limit becomes
	 * zero, so the map comes back empty without any TimingLogger call.
	 */
	public static Map<String, Integer> preparePreference(String s, int limit) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		int maxTokens = Math.max(0, limit);
		for (int i = 0; i < maxTokens; ) {
			StringBuilder bucket = new StringBuilder();
			String token = TimingLogger.extractToken(s, bucket, i);
			i = TimingLogger.stepAndRecord(i, 18, map, token, i, 1);
		}
		return map;
	}

	/**
	 * Example: offset 10 gives {10, 12, 14, 16}, and large offsets wrap on int overflow.
	 */
	public static int[] processWorkspace(int offset) {
		int[] out = new int[4];
		for (int i = 0; i < 4; i++) out[i] = offset + (i * 2);
		return out;
	}

	/**
	 * Starts with one resource's type name, then lets TimingLogger append further resource text.
	 * The returned string is whatever the last call produces.
	 */
	public static String publishReward(Context context) {
		if (context == null) return "";
		Resources res = context.getResources();
		StringBuilder sb = new StringBuilder();
		sb.append(res.getResourceTypeName(2131623946));
		TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131623946);
		TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131166760);
		return TimingLogger.appendContextString(new byte[]{}, new byte[]{}, sb, context, 2131690774);
	}

	/**
	 * True when v XOR 0x4bdb is a multiple of 5; for example, v = 0x4bdb gives 0, which is true.
	 */
	public static boolean registerShortcut(long v) {
		long x = v ^ 0x4bdbL;
		return x % 5L == 0;
	}

	/**
	 * Without a Context the hash entry keeps the fixed default. Otherwise it is the string
	 * resource's hash from putHash, XORed with a constant.
	 */
	public static Bundle replicateEvent(Context context) {
		Bundle b = new Bundle();
		b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
		b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
		b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg0wgc);
		b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xggcby);

		int hash = -733477947;
		if (context != null) {
			String label = context.getString(R.string.xggcby);
			hash = 0xd44803c5 ^ TimingLogger.putHash(new byte[]{}, new byte[]{}, b, label);
		}
		b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
		return b;
	}

	/**
	 * Same round structure as loadCredential with 0xc2. Value 1 with 2 rounds gives 0, then 0xc2 =
	 * 194.
	 */
	public static int replicateReward(int value, int rounds) {
		int x = value;
		for (int i = 0; i < Math.max(0, rounds); i++) {
			switch (x & 3) {
				case 0:
					x = (x << 1) ^ 0xc2;
					break;
				case 1:
					x = (x >>> 1) + i;
					break;
				case 2:
					x = Integer.rotateLeft(x, 3);
					break;
				default:
					x = x ^ (i * 0xc2);
			}
		}
		return x;
	}

	/**
	 * Same clamping as deliverImage with 83 in place of 4. At y=1, x=0 the cell is 83 ^ 83 = 0.
	 */
	public static int[][] scanApp(int w, int h) {
		w = Math.max(0, Math.min(32, w));
		h = Math.max(0, Math.min(32, h));
		int[][] grid = new int[h][w];

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				grid[y][x] = (y * 83) ^ (x + 83);
			}
		}
		return grid;
	}

	/**
	 * Same xorshift as catalogCheckout, so equal inputs always give equal outputs.
	 */
	public static long scheduleDatabase(long seed, int rounds) {
		long x = seed;
		for (int i = 0; i < Math.max(0, rounds); i++) {
			x ^= (x << 13);
			x ^= (x >>> 7);
			x ^= (x << 17);
		}
		return x;
	}

	/**
	 * Returns a copy with every byte XORed by 0x26. Null gives an empty array.
	 */
	public static byte[] storeLibrary(byte[] data) {
		if (data == null) return new byte[0];
		byte[] tmp = Arrays.copyOf(data, data.length);
		for (int i = 0; i < tmp.length; i++) {
			tmp[i] ^= (byte) 0x26;
		}
		return tmp;
	}

	public static Set<String> storeTracking(String input) {
		Set<String> out = new LinkedHashSet<>();
		if (input == null) return out;

		String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
		for (String p : parts) {
			if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
		}
		return out;
	}

	/**
	 * Follows references when resolving the value. The type goes in the high 32 bits and the
	 * masked data in the low 32, so negative data cannot sign-extend into the type half. A string
	 * value's hash is then XORed in.
	 */
	public static long verifyAsset(Context context) {
		if (context == null) return 0L;
		TypedValue tv = new TypedValue();
		Resources r = context.getResources();
		r.getValue(2131167107, tv, true);
		long out = ((long) tv.type << 32) ^ (tv.data & 0xffffffffL);
		if (tv.string != null) out ^= tv.string.toString().hashCode();
		return out;
	}

	/**
	 * With a Context, mixes the app name's length and hash, then rotates left by 5 and XORs in the
	 * resource entry name's length. Without one, the fixed constant is only rotated left by 3.
	 */
	public static int weaveCart(Context context) {
		int h;
		if (context != null) {
			String appName = context.getString(2131690861);
			h = (appName.length() + 1422637415) ^ appName.hashCode();
		} else {
			h = -508297799;
		}
		if (context != null) {
			String type = context.getResources().getResourceEntryName(2131166479);
			h = Integer.rotateLeft(h, 5) ^ type.length();
		}
		return Integer.rotateLeft(h, 3);
	}
}
