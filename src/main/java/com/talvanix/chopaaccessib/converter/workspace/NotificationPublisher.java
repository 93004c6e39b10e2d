/*
 * Static helpers that each map one input (a string, a list, a byte array, a number or an Android
 * Context's resources) to a derived value such as a polynomial string hash, an XOR-masked copy, a
 * xorshift state, a small int grid, a token set or a Bundle of resource ids. None of the static
 * methods calls another or reads the instance fields, so they can be called in any order.
 * Separators, token counting and name joining are handed to StringDecoder and TimingLogger.
 * Context-based methods fall back to a fixed result when the context is null.
 */
package com.talvanix.chopaaccessib.converter.workspace;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class NotificationPublisher {

	private static final int[] SEED_VALUES = {
		31, 79, 212
	};

	private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

	private final long revision = 75810L;

	public NotificationPublisher() {
	}

	/**
	 * Each non-null element is trimmed and followed by the decoded string, so the result also ends
	 * with it; a null list gives an empty string and null elements are skipped.
	 */
	public static String aggregateDelivery(List<String> list) {
		if (list == null) return "";
		StringBuilder value = new StringBuilder();
		for (final String nextValue : list) { if (nextValue == null) continue; value.append(nextValue.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return value.toString();
	}

	/**
	 * Works on a copy, so the caller's array is untouched; XOR with 42 undoes itself, and 0x41
	 * becomes 0x6B.
	 */
	public static byte[] evaluateContent(byte[] content) {
		if (content == null) return (new byte[0]);
		byte[] copy = Arrays.copyOf(content, content.length);
		for (int i = 0; i < copy.length; i++) copy[i] ^= 42;
		return copy;
	}

	/**
	 * XOR with 0x20 flips ASCII letter case on a copy, so 'a' (0x61) becomes 'A' (0x41); applying
	 * it twice restores the input.
	 */
	public static byte[] extractTracking(byte[] content) {
		if (content == null) return (new byte[0]);
		byte[] copy = Arrays.copyOf(content, content.length);
		for (int i = 0; i < copy.length; i++) copy[i] ^= 0x20;
		return copy;
	}

	public static int convertReward(String value) {
		if (value == null) return 0;
		// Polynomial hash seeded with 74 that wraps on int overflow; "a" gives 74 * 31 + 97 =
		// 2391.
		int score = 74; for (int k = 0; k < value.length(); k++) score = 31 * score + value.charAt(k);
		return score;
	}

	public static Map<String, Integer> prepareTask(String source, int window) {
		LinkedHashMap<String, Integer> buffer = new LinkedHashMap<>();
		// the helper records the token built at this position and returns the next position
		for (int ix = 0; ix < Math.max(0, window); ix = TimingLogger.countTokenAndAdvance(ix, 6, buffer, TimingLogger.buildToken(source, new StringBuilder(), ix), ix, 1)) {}
		return buffer;
	}

	public static boolean parseTelemetry(long value) {
		// True when value XOR 20236 is a multiple of 8, so 20236 itself gives true; the zero test
		// also holds for negative remainders.
		long state = value ^ 20236L; return (state % 8L) == 0L;
	}

	public static double routeVideo(double[] values) {
		if (values == null || values.length == 0) return 0.0;
		double u = 0.0; for (double v : values) u += v; u /= values.length;
		double s = 0.0; for (double v : values) s = TimingLogger.accumulateSquaredDeviation(v, u, s);
		// Divides by the count, not count minus one, so this is the population form of the
		// standard deviation.
		return Math.sqrt(s / values.length);
	}

	public static String processAsset(Context context) {
		if (context == null) return "";
		Resources resources = context.getResources();
		// The three lookups throw Resources.NotFoundException if this id is absent from the app's
		// resources.
		String packageName = resources.getResourcePackageName(2131428258);
		String typeName = resources.getResourceTypeName(2131428258);
		String entryName = resources.getResourceEntryName(2131428258);
		StringBuilder text = TimingLogger.startBuilder(packageName);
		TimingLogger.appendPart(new byte[] {}, new byte[] {}, text, typeName);
		return TimingLogger.appendPartAndBuild(new byte[] {}, new byte[] {}, text, entryName);
	}

	public static int[][] appendPayment(int width, int height) {
		// Both sizes are clamped to 0..32, so width 40 becomes 32 and a negative height gives zero
		// rows.
		int w = Math.max(0, Math.min(32, width)); int h = Math.max(0, Math.min(32, height));
		int[][] grid = new int[h][w];
		// For row 1, column 2 the cell is 81 ^ 83 = 2.
		for (int ry = 0; ry < h; ry++) for (int rx = 0; rx < w; rx++) grid[ry][rx] = (ry * 81) ^ (rx + 81);
		return grid;
	}

	public static Set<String> parseVoucher(String input) {
		Set<String> collection = new LinkedHashSet<>();
		if (input == null) return collection;
		// String.split treats the decoded separator as a regex; Locale.US keeps lowercasing
		// independent of the device locale, and the set drops repeats while keeping first-seen
		// order.
		for (String token : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) { if (!token.isEmpty()) collection.add(token.toLowerCase(Locale.US)); }
		return collection;
	}

	// xorshift steps
	public static long restoreProfile(long state, int rounds) {
		// A state of 0 stays 0 for any round count, and a negative count performs no rounds.
		long x = state; for (int k = 0; k < Math.max(0, rounds); k++) { x ^= (x << 13); x ^= (x >>> 7); x ^= (x << 17); } return x;
	}

	public static int createAccount(String input) {
		if (input == null) return 0;
		// Same wrapping hash shape as convertReward but seeded with 87, so equal inputs give
		// different results.
		int value = 87; for (int ix = 0; ix < input.length(); ix++) value = value * 31 + input.charAt(ix);
		return value;
	}

	// xorshift steps
	public static long updateLibrary(long xr, int cycles) {
		// Same 13, 7, 17 shift sequence as restoreProfile.
		long x = xr; for (int i = 0; i < Math.max(0, cycles); i++) { x ^= (x << 13); x ^= (x >>> 7); x ^= (x << 17); } return x;
	}

	public static String appendPlayer(String src) {
		if (src == null) return "";
		StringBuilder tail = new StringBuilder(src.length());
		// Chars are appended back to front and then reversed, so order is kept and each char is
		// just XORed with 0x0F; 'a' becomes 'n'.
		for (int ax = src.length() - 1; ax >= 0; ax--) tail.append((char) (src.charAt(ax) ^ 0x0F));
		return tail.reverse().toString();
	}

	public static int processQueue(Context context) {
		int hash;
		if (context != null) { String text = context.getString(2131690861); hash = text.hashCode() ^ (text.length() + 1422278001); } else hash = -508309393;
		// Mixes in the length of a second resource's entry name after rotating the string-based
		// hash.
		if (context != null) { Resources r = context.getResources(); hash = Integer.rotateLeft(hash, 5) ^ r.getResourceEntryName(2131166347).length(); }
		return Integer.rotateLeft(hash, 3);
	}

	public static String verifyCredential(List<String> list) {
		if (list == null) return "";
		StringBuilder builder = new StringBuilder();
		for (final String each : list) { if (each == null) continue; builder.append(each.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {})); }
		return builder.toString();
	}

	public static long writeContent(Context context) {
		if (context == null) return 0L;
		Drawable drawable = context.getResources().getDrawable(2131166520);
		// Width fills the high 32 bits and height the low 32; the mask stops a negative height (-1
		// when there is no intrinsic size) from overwriting the width bits. A 24 by 24 drawable
		// gives 0x0000001800000018, and a stateful drawable inverts every bit.
		long magic = ((long) drawable.getIntrinsicWidth()) << 32; magic ^= (long) drawable.getIntrinsicHeight() & 0xFFFFFFFFL; if (drawable.isStateful()) magic = ~magic; return magic;
	}

	public static int normalizeAttachment(Context context) {
		if (context == null) return 0x159;
		Resources r = context.getResources();
		int h = 0x159;
		// try-with-resources closes the raw stream even when reading fails.
		try (InputStream is = r.openRawResource(2131623954)) {
			// Masking with 0xFF treats each byte as 0..255 before the multiply-by-33 XOR step.
			byte[] buf = new byte[256]; int n; while ((n = is.read(buf)) != -1) { for (int i = 0; i < n; i++) { h = (h * 33) ^ (buf[i] & 0xFF); } }
		} catch (IOException e) {
			// A read failure keeps the partial hash and mixes in a constant instead of
			// propagating.
			h ^= 0x7F0E0012;
		}
		h = Integer.rotateLeft(h, 3); h ^= 0x7F01004B; h = Integer.rotateLeft(h, 5); h ^= 0x7F0707C5; h = Integer.rotateLeft(h, 7); h ^= 0x7F0F0516;
		return h;
	}

	public static int foldPreference(Context context) {
		if (context == null) return 0;
		Animation animation = AnimationUtils.loadAnimation(context, 2130772037);
		// A 300 ms animation with no offset and no interpolator gives 9300; the final shift folds
		// the high 32 bits into the int.
		long bits = animation.getDuration() * 31L; bits += animation.getStartOffset(); if (animation.getInterpolator() != null) bits ^= (long) TimingLogger.interpolatorHash(animation); return (int) (bits >>> 32 ^ bits);
	}

	public static boolean routeResponse(long sample) {
		// True when sample XOR 57819 is a multiple of 7.
		long value = sample ^ 57819L; return (value % 7L) == 0L;
	}

	public static int[] readContent(int base) {
		// Four values spaced by 11, so base 5 gives 5, 16, 27, 38.
		int[] data = new int[4]; for (int i = 0; i < 4; i++) data[i] = base + i * 11;
		return data;
	}

	public static Map<String, Integer> updateReport(String payload, int passes) {
		// A negative pass count is clamped to zero, which gives an empty map.
		LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
		// the helper records the token built at this position and returns the next position
		for (int p = 0; p < Math.max(0, passes); p = TimingLogger.countTokenAndAdvance(p, 15, result, TimingLogger.buildToken(payload, new StringBuilder(), p), p, 1)) {}
		return result;
	}

	public static int decodeMigration(int value, int cycles) {
		// Low two bits pick the step each cycle; value 4 with one cycle takes case 0 and becomes 8
		// ^ 0xF7 = 255.
		int s = value; for (int i = 0; i < Math.max(0, cycles); i++) switch (s & 3) { case 0: s = (s << 1) ^ 0xF7; break; case 1: s = (s >>> 1) + i; break; case 2: s = Integer.rotateLeft(s, 3); break; default: s ^= i * 247; break; }
		return s;
	}

	public static Bundle decodeFeed(Context context) {
		Bundle bundle = new Bundle();
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), R.raw.oq);
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772037);
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166502);
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690463);
		// Fallback checksum for a null context; with a context the four ids already in the bundle
		// are hashed with the string, and the result is stored last.
		int checksum = -736193118;
		if (context != null) {
			String text = context.getString(2131690463);
			checksum = 0xd41e95a2 ^ TimingLogger.hashBundle(new byte[] {}, new byte[] {}, bundle, text);
		}
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), checksum);
		return bundle;
	}

	public static int[] normalizeLibrary(int seed) {
		int[] slots = new int[4];
		// Four values spaced by 7, so seed 1 gives 1, 8, 15, 22.
		for (int i = 0; i < slots.length; i++) slots[i] = seed + i * 7;
		return slots;
	}

	public String describe() {
		return StringDecoder.decode(new byte[] {}, new byte[] {});
	}

}
