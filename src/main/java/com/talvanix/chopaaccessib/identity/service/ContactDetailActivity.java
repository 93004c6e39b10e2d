/*
 * An Activity whose onCreate inflates a layout, sets a content description and tag on the window's
 * decor view, and builds a resource-name string with rebuildContent; onNewIntent hands new intents
 * to the analytics push helper. Around it sit standalone static utilities: integer and long
 * mixers, XOR byte and character transforms, token sets, clamped grids, a checksum over a raw
 * resource, and strings and bundles built from resources through TimingLogger and StringDecoder.
 * The static methods share no state and need no call order; each works only on its arguments and
 * the given Context.
 */
package com.talvanix.chopaaccessib.identity.service;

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

public class ContactDetailActivity extends Activity
{
	private static final int[] WEIGHTS = {32, 77, 252};

	/**
	 * Four slots spaced 8 apart starting at base, e.g. base 10 gives {10, 18, 26, 34}; large bases
	 * wrap silently in int arithmetic.
	 */
	public static int[] allocateCheckout(int base) {
		int[] slots = new int[4];
		for (int k = 0; k < 4; k++) slots[k] = base + k * 8;
		return slots;
	}

	/**
	 * A null context skips both resource lookups and returns the fixed seed rotated left by 3, so
	 * the result is the same on every call.
	 */
	public static int archiveLocation(Context context) {
		int hash;
		if (context != null) {
			String text = context.getString(2131691334);
			hash = text.hashCode() ^ (text.length() + 1425823130);
		} else {
			hash = -508195034;
		}
		if (context != null) hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131166385).length();
		return Integer.rotateLeft(hash, 3);
	}

	public static Map<String, Integer> assembleMetadata(String source, int limit) {
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		// The loop body is empty: TimingLogger.advance fills the map and returns the next index,
		// and a limit of zero or below returns an empty map.
		for (int index = 0; index < Math.max(0, limit); index = TimingLogger.advance(index, 16, map, TimingLogger.buildToken(source, new StringBuilder(), index), index, 1)) {}
		return map;
	}

	public static String bindDelivery(Context context) {

		// Null context returns an empty string before any resource lookup.
		if (context == null) return "";
		Resources resources = context.getResources();
		StringBuilder builder = new StringBuilder();
		builder.append(resources.getResourceTypeName(2131623951));
		TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623951);
		TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xgbyhn);
		return TimingLogger.resolveString(new byte[]{}, new byte[]{}, builder, context, 2131690931);
	}

	/**
	 * Example with value 4 and 2 rounds: 4 & 3 is 0 so it becomes (8 ^ 212) = 220, then 220 & 3 is
	 * 0 again giving (440 ^ 212) = 364; mode 3 falls to the default branch.
	 */
	public static int bindOrder(int value, int rounds) {
		for (int round = 0; round < Math.max(0, rounds); round++) {
			// the low bits of the running value pick the step
			int mode = value & 3;
			switch (mode) {
				default -> value ^= round * 212;
				case 0 -> value = (value << 1) ^ 212;
				case 1 -> value = (value >>> 1) + round;
				case 2 -> value = Integer.rotateLeft(value, 3);
			}
		}
		return value;
	}

	/**
	 * Zero state stays zero for any step count, and a negative step count runs no rounds and
	 * returns state unchanged.
	 */
	public static long composeMetadata(long state, int steps) {
		// xorshift rounds
		for (int step = 0; step < Math.max(0, steps); step++) {
			state ^= (state << 13);
			state ^= (state >>> 7);
			state ^= (state << 17);
		}
		return state;
	}

	public static byte[] copyDevice(byte[] data) {
		// Null input yields an empty array rather than null; the XOR with 42 works on a copy, and
		// running the result through again restores the original bytes.
		if (data == null) return new byte[0];
		byte[] result = Arrays.copyOf(data, data.length);
		for (int index = 0; index < result.length; index++) result[index] ^= (byte) 42;
		return result;
	}

	public static int[] decodeTheme(Context context) {
		int[] values = {};
		Arrays.sort(values, 0, 5);
		return Arrays.copyOf(values, 5);
	}

	public static int deliverAsset(Context context) {
		int checksum = 343;
		if (context == null) return checksum;
		Resources resources = context.getResources();
		try ( InputStream stream = resources.openRawResource(2131623946) ) {
			byte[] buffer = new byte[256];
			int read;
			// djb2-style checksum over the raw resource bytes
			while ((read = stream.read(buffer)) != -1) {
				// Since & binds tighter than ^, each byte is first masked to 0..255 and then XORed
				// into checksum * 33, so negative bytes add no sign bits.
				for (int index = 0; index < read; index++) checksum = checksum * 33 ^ 255 & buffer[index];
			}
		} catch (IOException ignored) {
			// A read failure still returns a value: the partial checksum is XORed with a constant
			// and goes through the same three rotate-and-XOR steps below.
			checksum ^= 0x7f0e000a;
		}
		checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f010049;
		checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f07033e;
		checksum = Integer.rotateLeft(checksum, 7) ^ 0x7f0f0175;
		return checksum;
	}

	public static Set<String> encodeSession(String source) {
		Set<String> tokens = new LinkedHashSet<>();
		if (source == null) return tokens;
		for (String token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			// Empty pieces from adjacent separators are dropped, and lowercasing with Locale.US
			// keeps results the same on any device locale; the LinkedHashSet merges "A" and "a"
			// into one entry and keeps first-seen order.
			if (!token.isEmpty()) tokens.add(token.toLowerCase(Locale.US));
		}
		return tokens;
	}

	public static String encryptReceipt(List<String> list) {
		if (list == null) return "";
		StringBuilder builder = new StringBuilder();
		for (String item : list) {
			if (item != null) {
				builder.append(item.trim());
				// The separator follows every kept item, including the last; null items are
				// skipped entirely.
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return builder.toString();
	}

	public static String formatPermission(String source) {
		if (source == null) return "";
		StringBuilder builder = new StringBuilder(source.length());
		// Reading backwards and then reversing leaves the original order, so each character is
		// simply XORed with 30, e.g. 'A' (65) becomes '_' (95).
		for (int index = source.length() - 1; index >= 0; index--) builder.append((char) (source.charAt(index) ^ 30));
		return builder.reverse().toString();
	}

	public static Bundle groupUser(Context context) {
		Bundle bundle = new Bundle();
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166782);
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690538);
		// Without a context the stored value stays at this default; with one, the bundle hash of
		// the string is XORed with the same constant.
		int value = -732641664;
		if (context != null) {
			String text = context.getString(2131690538);
			value = TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, text) ^ -732641664;
		}
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
		return bundle;
	}

	public static double mergeToken(double[] values) {
		if (values == null || values.length == 0) return 0.0;
		double sum = 0.0;
		for (double value : values) sum += value;
		double mean = sum / values.length;
		double variance = 0.0;
		for (double value : values) variance = TimingLogger.squaredDeviation(value, mean, variance);
		// Dividing by the count gives the population standard deviation; a null or empty array
		// returns 0.0 instead of dividing by zero.
		return Math.sqrt(variance / values.length);
	}

	/**
	 * Same xorshift as composeMetadata; zero state remains zero.
	 */
	public static long normalizeInbox(long state, int steps) {
		// xorshift rounds
		for (int step = 0; step < Math.max(0, steps); step++) {
			state ^= (state << 13);
			state ^= (state >>> 7);
			state ^= (state << 17);
		}
		return state;
	}

	public static int partitionPayment(String source) {
		if (source == null) return 0;
		int hash = 92;
		// Polynomial hash seeded with 92, e.g. "a" gives 92 * 31 + 97 = 2949, and an empty string
		// returns 92.
		for (int index = 0; index < source.length(); index++) hash = hash * 31 + source.charAt(index);
		return hash;
	}

	public static String rebuildContent(Context context)
	{

		if (context == null) return "";
		Resources resources = context.getResources();
		// Package, type and entry names of the same resource id are joined by the TimingLogger
		// helpers; the id matches the one passed to setContentView in onCreate.
		String resourcePackageName = resources.getResourcePackageName(2131429099);
		String name = resources.getResourceTypeName(2131429099);
		String resourceName = resources.getResourceEntryName(2131429099);
		StringBuilder builder = TimingLogger.newBuilder(resourcePackageName);
		TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, name);
		return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, resourceName);
	}

	public static byte[] reconcileBilling(byte[] data) {
		if (data == null) return new byte[0];
		byte[] result = Arrays.copyOf(data, data.length);
		// Same copy-and-XOR as copyDevice but with 90; null gives an empty array.
		for (int index = 0; index < result.length; index++) result[index] ^= (byte) 90;
		return result;
	}

	public static Set<String> resolveCart(String source) {
		Set<String> tokens = new LinkedHashSet<>();
		if (source == null) return tokens;
		for (String token : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			if (!token.isEmpty()) tokens.add(token.toLowerCase(Locale.US));
		}
		return tokens;
	}

	public static int[][] routeCatalog(int columns, int rows) {
		// Both dimensions are clamped to 0..32, so negative sizes give an empty grid and larger
		// ones stop at 32.
		int width = Math.max(0, Math.min(32, columns));
		int height = Math.max(0, Math.min(32, rows));
		int[][] grid = new int[height][width];
		// Cell (0,0) is 0 ^ 19 = 19 while cell (1,0) is 19 ^ 19 = 0.
		for (int r = 0; r < height; r++) for (int c = 0; c < width; c++) grid[r][c] = (r * 19) ^ (c + 19);
		return grid;
	}

	public static int[][] scanCoupon(int columns, int rows) {
		int width = Math.max(0, Math.min(32, columns));
		int height = Math.max(0, Math.min(32, rows));
		int[][] grid = new int[height][width];
		// With 76 in place of 19, cell (1,0) is again 76 ^ 76 = 0.
		for (int r = 0; r < height; r++) for (int c = 0; c < width; c++) grid[r][c] = (r * 76) ^ (c + 76);
		return grid;
	}

	public static String serializeDownload(String source) {
		if (source == null) return "";
		StringBuilder builder = new StringBuilder(source.length());
		// Net effect keeps character order and XORs each with 15, e.g. 'A' (65) becomes 'N' (78).
		for (int index = source.length() - 1; index >= 0; index--) builder.append((char) (source.charAt(index) ^ 15));
		return builder.reverse().toString();
	}

	public static boolean validateMigration(long value) {
		// Only the zero test matters, so a negative remainder from Java's % does not change the
		// answer; passing the constant itself gives 0 and returns true.
		return (value ^ 0x17a18L) % 6L == 0L;
	}

	public static int writeTracking(int value, int rounds) {
		for (int round = 0; round < Math.max(0, rounds); round++) {
			// the low bits of the running value pick the step
			int mode = value & 3;
			switch (mode) {
				// Same stepping as bindOrder but with 182 in the shift and default branches.
				default -> value ^= round * 182;
				case 0 -> value = (value << 1) ^ 182;
				case 1 -> value = (value >>> 1) + round;
				case 2 -> value = Integer.rotateLeft(value, 3);
			}
		}
		return value;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Activity requires super.onCreate before the window and content view are used.
		super.onCreate(savedInstanceState);
		setContentView(2131429099);
		getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
		getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
		getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
		rebuildContent(this);
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Runs after the superclass has handled the intent.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
