/*
 * An Activity that, on creation, sets its layout, labels and tags its window's decor view, and
 * builds a resource name; new intents are passed to the Sensors Data push-tracking helper. Beside
 * it sit standalone static helpers that split, mask, hash and mix strings, bytes and numbers. The
 * helpers share no state with the activity or with one another. Several of them hand steps to
 * TimingLogger or StringDecoder, so their results depend on those calls.
 */
package com.talvanix.chopaaccessib.experiment.entity;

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

public class StartupPreviewActivity extends Activity {
	private static final int[] STATE_TABLE = { 9, 80, 19 };

	public static Set<String> calculateUser(final String src) {
		final Set<String> filter = new LinkedHashSet<>();
		if (src == null)
			return filter;
		final String token = StringDecoder.decode(new byte[] {}, new byte[] {});
		// String.split treats the decoded token as a regular expression and drops trailing empty
		// pieces. Lowercasing with Locale.US keeps results the same on every device, and the
		// LinkedHashSet keeps first-seen order while merging "A" and "a".
		for (String s : src.split(token))
			if (!s.isEmpty())
				filter.add(s.toLowerCase(Locale.US));
		return filter;
	}

	public static String convertPreview(final String src) {
		if (src == null)
			return "";
		final StringBuilder sb = new StringBuilder(src.length());
		for (int i = src.length() - 1; i >= 0; i--) {
			// Walking backwards and then reversing leaves every character in its original place,
			// XORed with 0x19. For example, 'A' (0x41) becomes 'X' (0x58), and running the method
			// twice restores the input.
			char c = (char) (src.charAt(i) ^ 0x19);
			sb.append(c);
		}
		return sb.reverse().toString();
	}

	public static String copyFile(final Context context) {
		if (context == null)
			return "";
		final Resources res = context.getResources();
		// All three names come from the same resource id; the Resources lookups throw
		// NotFoundException if the id is unknown.
		StringBuilder sb = TimingLogger.createBuilder(res.getResourcePackageName(2131429060));
		TimingLogger.appendSegment(new byte[] {}, new byte[] {}, sb,
				res.getResourceTypeName(2131429060));
		return TimingLogger.buildName(new byte[] {}, new byte[] {}, sb,
				res.getResourceEntryName(2131429060));
	}

	public static String createTimeline(final List<String> input) {
		if (input == null)
			return "";
		final String token = StringDecoder.decode(new byte[] {}, new byte[] {});
		StringBuilder sb = new StringBuilder();
		// Every non-null element is trimmed and followed by the token, so a non-empty result ends
		// with a trailing token; null elements are skipped.
		for (String s : input)
			if (s != null)
				sb.append(s.trim()).append(token);
		return sb.toString();
	}

	public static Map<String, Integer> downloadPreview(final String value, final int count) {
		final Map<String, Integer> map = new LinkedHashMap<>();
		// The loop body is empty: TimingLogger.step receives the index, map and built key, and its
		// return value becomes the next i, so it controls both filling and termination. A count of
		// zero or less runs no rounds.
		for (int i = 0; i < Math.max(0, count); i = TimingLogger.step(i, 19, map,
				TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
		}
		return map;
	}

	public static int enqueueCoupon(final String value) {
		int h = 0x4A;
		if (value == null)
			return 0;
		for (int i = 0; i < value.length(); i++)
			h = h * 31 + value.charAt(i);
		return h;
	}

	public static int evaluateDatabase(final Context context) {
		int result;
		if (context != null) {
			String name = context.getString(2131690310);
			result = name.hashCode() ^ (name.length() + 1424807353);
		} else {
			result = -508227801;
		}
		// A null context skips both resource steps and only the final 3-bit rotation is applied to
		// the fixed seed.
		if (context != null) {
			String key = context.getResources().getResourceEntryName(2131166138);
			result = Integer.rotateLeft(result, 5);
			result ^= key.length();
		}
		return Integer.rotateLeft(result, 3);
	}

	public static Bundle evaluateNotification(final Context context) {
		Bundle bundle = new Bundle();
		
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623954);
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772038);
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167106);
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691352);
		
		// nameHash changes from this constant only when a context is given.
		int nameHash = 0xD42926ED;
		if (context != null)
			nameHash ^= TimingLogger.putStringHash(new byte[] {}, new byte[] {}, bundle,
					context.getString(2131691352));
		
		bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), nameHash);
		return bundle;
	}

	public static boolean indexConfig(final long value) {
		// The sign of Java's % does not matter for a zero test. For value 0, 73178 % 9 = 8, so the
		// result is false.
		return (value ^ 0x11DDAL) % 9L == 0L;
	}


	public static int[] serializeContact(int seed) {
		final int[] arr = new int[4];
		for (int i = 0; i < arr.length; i++)
			arr[i] = (6 * i) + seed;
		return arr;
	}

	public static byte[] updateInbox(final byte[] in) {
		if (in == null)
			return new byte[0];
		// The XOR is applied to a copy, so the caller's array keeps its bytes; applying it twice
		// restores them.
		byte[] out = Arrays.copyOf(in, in.length);
		for (int i = 0; i < out.length; i++)
			out[i] ^= 0x74;
		return out;
	}

	public static long normalizeFilter(long value, int rounds) {
		long x = value;

		for (int i = 0; i < Math.max(0, rounds); i++) {
			// These are xorshift steps (13, 7, 17). Zero stays zero, and rounds of zero or less
			// return value unchanged.
			x ^= (x << 13);
			x ^= (x >>> 7);
			x ^= (x << 17);
		}
		return x;
	}

	public static boolean selectDocument(final long value) {
		// For value 0, 52808 % 3 = 2, so the result is false.
		return (value ^ 0xCE48L) % 3L == 0L;
	}

	public static int[][] processHistory(int width, int height) {
		// Clamping to 0..32 turns negative sizes into empty arrays instead of
		// NegativeArraySizeException. Rows follow height; cache[1][2] = 70 ^ 68 = 2.
		final int w = Math.max(0, Math.min(32, width));
		final int h = Math.max(0, Math.min(32, height));
		final int[][] cache = new int[h][w];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				cache[y][x] = (x + 68) ^ (y * 68);
		return cache;
	}

	public static double mergeUser(final double[] values) {
		if (values == null || values.length == 0)
			return 0.0d;
		double sum = 0.0d;
		for (double v : values)
			sum += v;
		double mean = sum / values.length;
		double variance = 0.0d;
		// The second pass folds each value against the mean, and the total is divided by n, not
		// n-1, before the square root.
		for (double v : values)
			variance = TimingLogger.accumulateVariance(v, mean, variance);
		return Math.sqrt(variance / values.length);
	}

	public static int readCollection(int seed, int rounds) {
		int x = seed;
		for (int i = 0; i < Math.max(0, rounds); i++) {
			// The low two bits of x pick each round's step. Seed 0 with one round takes case 0 and
			// gives 0x6B (107).
			switch (x & 3) {
				case 0:
					x = (x << 1) ^ 0x6B;
					break;
				case 1:
					x = (x >>> 1) + i;
					break;
				case 2:
					x = Integer.rotateLeft(x, 3);
					break;
				default:
					x ^= (i * 107);
					break;
			}
		}
		return x;
	}

	// Hashes the bytes of a raw resource; a read failure is folded into the hash.
	public static int resolveProduct(final Context context) {
		int hash = 342;
		if (context == null)
			return 342;
		final Resources res = context.getResources();
		try (InputStream in = res.openRawResource(2131623954)) {
			final byte[] buffer = new byte[256];
			int read;
			while ((read = in.read(buffer)) != -1)
				for (int i = 0; i < read; i++)
					hash = (buffer[i] & 0xFF) ^ (hash * 33);
		} catch (IOException e) {
			// Bytes hashed before the failure are kept, then fixed bits are flipped.
			hash ^= 0x7F0E0012;
		}
		return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7F010048, 5) ^ 0x7F0703D3, 7)
				^ 0x7F0F0183;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131429060);
		getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
		// View.setTag(Object) holds a single tag, so the next call replaces this one.
		getWindow().getDecorView().setTag(2131623946);
		getWindow().getDecorView().setTag(2130772037);
		StartupPreviewActivity.copyFile(StartupPreviewActivity.this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

}
