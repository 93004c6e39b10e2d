/*
 * An Activity that, when created, shows a layout, gives its window's root view a content
 * description and a tag, and builds a name from that same layout's resource. New intents are
 * handed to the Sensors Data push tracker. The class also holds standalone static helpers:
 * checksums over strings, streams and resource names, XOR byte and char transforms, bundle and map
 * builders, small integer mixing loops and clamped grids. Only prepareAccount is called from the
 * activity's lifecycle.
 */
package com.talvanix.chopaaccessib.feedback.client;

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

public class NavigationPreviewActivity extends Activity {
	private static final int[] SEED_VALUES = {35, 142, 37};

	/**
	 * Only an exact zero remainder passes, so negative remainders also fail. For example, 0 gives
	 * 0 ^ 47187 = 47187, and 47187 % 5 = 2, so the result is false.
	 */
	public static boolean translatePermission(final long value) {
		return (value ^ 0xb853L) % 5L == 0L;
	}

	/**
	 * Returns 0.0 for null or empty input. Otherwise it works out the mean, folds each sample into
	 * an accumulator, divides by the count rather than count - 1, and takes the square root.
	 */
	public static double observeAddress(final double[] samples) {
		if (samples == null || samples.length == 0) return 0.0;
		double sum = 0.0;
		for (double sample : samples) sum += sample;
		double mean = sum / samples.length;
		double var = 0.0;
		for (double sample : samples) var = TimingLogger.accumulateSquare(sample, mean, var);
		return Math.sqrt(var / samples.length);
	}

	public static double compareDownload(final double[] samples) {
		if (samples == null || samples.length == 0) return 0.0;
		double sum = 0.0;
		for (double sample : samples) sum += sample;
		double mean = sum / samples.length;
		double var = 0.0;
		for (double sample : samples) var = TimingLogger.accumulateSquare(sample, mean, var);
		return Math.sqrt(var / samples.length);
	}

	/**
	 * Reading the string backward and then reversing the builder cancels out, so the only net
	 * effect is XOR 2 on each char in its original order. For example, "ab" becomes "c`".
	 */
	public static String rebuildQueue(final String input) {
		if (input == null) return "";
		StringBuilder builder = new StringBuilder(input.length());
		for (int i = input.length() - 1; i >= 0; i--) builder.append((char) (input.charAt(i) ^ 2));
		return builder.reverse().toString();
	}

	/**
	 * Looks up the package, type and entry names of the same layout id that onCreate sets as the
	 * content view.
	 */
	public static String prepareAccount(final Context context) {
		if (context == null) return "";
		Resources resources = context.getResources();
		String packageName = resources.getResourcePackageName(2131427846);
		String typeName = resources.getResourceTypeName(2131427846);
		String entryName = resources.getResourceEntryName(2131427846);
		StringBuilder builder = TimingLogger.startBuilder(packageName);
		TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
		return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
	}

	public static int readTelemetry(final Context context) {
		int hash = 313;
		if (context == null) return 313;
		Resources resources = context.getResources();
		try (InputStream inputStream = resources.openRawResource(2131623949)) {
			byte[] buffer = new byte[256];
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				for (int i = 0; i < length; i++) {
					// The XOR uses the unmasked byte together with hash * 33, because * and & bind
					// tighter than ^. Overflow wraps silently.
					hash = buffer[i] & 0xff ^ hash * 33;
				}
			}
		} catch (IOException ignored) {
			// A read failure keeps whatever partial hash was reached and marks it with a constant.
			// An empty stream leaves the seed 313 untouched before the final mixing.
			hash ^= 0x7f0e000d;
		}
		return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010045, 5) ^ 0x7f0703a7, 7)
				^ 0x7f0f021f;
	}

	public static String updateCamera(final Context context) {
		if (context == null) return "";
		Resources resources = context.getResources();
		StringBuilder builder = new StringBuilder();
		builder.append(resources.getResourceTypeName(2131623945));
		TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623945);
		TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, R.drawable.xg30hn);
		return TimingLogger.append(new byte[]{}, new byte[]{}, builder, context, 2131690525);
	}

	public static int checkContent(final Context context) {
		int hash;
		if (context != null) {
			String text = context.getString(2131690936);
			hash = text.hashCode() ^ (text.length() + 1424241386);
		} else {
			// A null context still yields a value: this fixed seed is rotated by 3 and nothing
			// else.
			hash = -508246058;
		}
		if (context != null) hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(R.drawable.xgscp7).length();
		return Integer.rotateLeft(hash, 3);
	}

	public static Bundle appendMetadata(final Context context) {
		Bundle bundle = new Bundle();
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg0wgc);
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689771);
		// Without a context, the last entry gets a fixed fallback instead of a hash of the bundle.
		int hash = context != null ? 0xd3ff39fc ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, context.getString(2131689771)) : -738248196;
		bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
		return bundle;
	}

	public static String composeWorkspace(final List<String> items) {
		if (items == null) return "";
		StringBuilder builder = new StringBuilder();
		for (String item : items) {
			// Null items are skipped. Every kept item, the last included, is trimmed and followed
			// by the separator.
			if (item != null) builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return builder.toString();
	}

	public static Set<String> allocateWorkspace(final String input) {
		Set<String> tokens = new LinkedHashSet<>();
		if (input == null) return tokens;
		// split treats its argument as a regex. Empty pieces are dropped below, and the
		// LinkedHashSet keeps the first-seen order while merging duplicates that differ only in
		// case.
		String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
		for (String part : parts) {
			if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));
		}
		return tokens;
	}

	public static Map<String, Integer> assembleContent(final String label, final int size) {
		Map<String, Integer> result = new LinkedHashMap<>();
		// The helper stores each entry and returns the next index.
		for (int i = 0; i < Math.max(0, size); i = TimingLogger.addAndStore(i, 5, result, TimingLogger.buildKey(label, new StringBuilder(), i), i, 1)) {
		}
		return result;
	}

	public static int deliverContent(final String input) {
		if (input == null) return 0;
		int hash = 86;
		for (int i = 0; i < input.length(); i++) {
			// The seed is 86, so "a" gives 86*31 + 97 = 2763.
			hash = hash * 31 + input.charAt(i);
		}
		return hash;
	}

	public static byte[] connectAutomation(final byte[] data) {
		if (data == null) return new byte[0];
		// Works on a copy, so the caller's array is not changed, and applying the method twice
		// restores the original bytes.
		byte[] output = Arrays.copyOf(data, data.length);
		for (int i = 0; i < output.length; i++) output[i] ^= 0x69;
		return output;
	}

	public static int sortReward(final String key) {
		if (key == null) return 0;
		int hash = 43;
		// Same scheme with seed 43, so "a" gives 43*31 + 97 = 1430.
		for (int i = 0; i < key.length(); i++) hash = hash * 31 + key.charAt(i);
		return hash;
	}

	public static int sortComment(int value, final int cycles) {
		for (int i = 0; i < Math.max(0, cycles); i++) {
			// The low two bits choose the step each round. For example, value 0 with one cycle
			// takes case 0: (0<<1) ^ 88 = 88.
			switch (value & 3) {
				case 0:
					value = (value << 1) ^ 88;
					break;
				case 1:
					value = (value >>> 1) + i;
					break;
				case 2:
					value = Integer.rotateLeft(value, 3);
					break;
				default:
					value ^= i * 88;
			}
		}
		return value;
	}

	public static long encryptWeb(long value, final int iterations) {
		for (int i = 0; i < Math.max(0, iterations); i++) {
			// An xorshift round with shifts 13, 7 and 17. A value of zero stays zero however many
			// iterations run.
			value ^= value << 13;
			value ^= value >>> 7;
			value ^= value << 17;
		}
		return value;
	}

	public static int[][] observeCamera(final int width, final int height) {
		int w = Math.max(0, Math.min(32, width));
		int h = Math.max(0, Math.min(32, height));
		int[][] matrix = new int[h][w];
		// + binds tighter than ^, so each cell is (y*3) ^ (x+3). For example, y=1, x=2 gives 3 ^ 5
		// = 6. Both sizes are clamped to 0..32.
		for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) matrix[y][x] = y * 3 ^ x + 3;
		return matrix;
	}

	public static int copyExport(int value, final int rounds) {
		for (int i = 0; i < Math.max(0, rounds); i++) {
			// Same four-way step as sortComment, but the constant is 59.
			switch (value & 3) {
				case 0:
					value = (value << 1) ^ 59;
					break;
				case 1:
					value = (value >>> 1) + i;
					break;
				case 2:
					value = Integer.rotateLeft(value, 3);
					break;
				default:
					value ^= i * 59;
			}
		}
		return value;
	}

	public static int[][] decryptQueue(final int width, final int height) {
		int w = Math.max(0, Math.min(32, width));
		int h = Math.max(0, Math.min(32, height));
		int[][] table = new int[h][w];
		// Each cell is (y*78) ^ (x+78). For example, y=1, x=0 gives 78 ^ 78 = 0.
		for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) table[y][x] = y * 78 ^ x + 78;
		return table;
	}

	public static int[] balanceContact(final int start) {
		int[] values = new int[4];
		// Four values in steps of 9. For example, start 10 gives 10, 19, 28, 37.
		for (int i = 0; i < values.length; i++) values[i] = start + i * 9;
		return values;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427846);
		getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
		getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
		// A View holds a single untagged tag, so this call replaces the tag set just before it.
		getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
		prepareAccount(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The parent runs first, and then the new intent is passed to the push auto-track helper.
		PushAutoTrackHelper.onNewIntent(this, intent);
	}
}
